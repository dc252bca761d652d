/*
 * Holds typed references to the basket icon and its label inside the basket toolbar item layout.
 * bind looks up both children under a given root and throws a NullPointerException naming the
 * first id it cannot find. inflate first adds the layout to the parent and then binds against that
 * parent, so the parent itself becomes the root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

import java.util.Objects;

public final class BasketToolbarItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts any view; when built through inflate it is the
   * caller's parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView basketFab;

  @NonNull
  public final TextView basketLabel;

  private BasketToolbarItemBinding(@NonNull View rootView, @NonNull ImageView basketFab,
      @NonNull TextView basketLabel) {
    this.rootView = rootView;
    this.basketFab = basketFab;
    this.basketLabel = basketLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketToolbarItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.productBasketFab;
      ImageView basketFab = ViewBindings.findChildViewById(rootView, id);
      // Lookup order decides which id is reported when both are absent: the icon is checked before
      // the label.
      if (basketFab == null) {
        break missingId;
      }

      id = R.id.productBasketLabel;
      TextView basketLabel = ViewBindings.findChildViewById(rootView, id);
      if (basketLabel == null) {
        break missingId;
      }

      return new BasketToolbarItemBinding(rootView, basketFab, basketLabel);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // throws its own NotFoundException if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BasketToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException labelled parent, because the layout is added to this
    // group and later searched from it.
    Objects.requireNonNull(parent, "parent");
    // The layout is merged straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.basket_toolbar_item, parent);
    // Lookups search the whole parent, including any children it held before inflation, and take
    // the first match for each id.
    return bind(parent);
  }
}
