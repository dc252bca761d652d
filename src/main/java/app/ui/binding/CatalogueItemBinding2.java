/*
 * Wraps the catalogue_item layout, whose root must be a CardView, and holds a nested
 * PromotionItemBinding built from its one required child. inflate creates the views and hands them
 * to bind. bind looks up that child and throws with the missing id's resource name when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class CatalogueItemBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PromotionItemBinding innerItem;

  private CatalogueItemBinding2(@NonNull CardView rootView, @NonNull PromotionItemBinding innerItem
      ) {
    this.rootView = rootView;
    this.innerItem = innerItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // receives the CardView. The parent still supplies the layout params, and the view is attached
    // by hand just below only when attachToParent is true.
    View root = inflater.inflate(R.layout.catalogue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogueItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.catalogueInnerItem;
      View innerItem = ViewBindings.findChildViewById(rootView, id);
      if (innerItem == null) {
        break missingId;
      }
      PromotionItemBinding binding_innerItem = PromotionItemBinding.bind(innerItem);

      return new CatalogueItemBinding2((CardView) rootView, binding_innerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
