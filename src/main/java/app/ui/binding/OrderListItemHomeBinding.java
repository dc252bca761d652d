/*
 * Binds a CardView row that wraps an inner order item layout, exposing the card and a nested
 * OrderListItemBinding2. inflate builds the layout detached, optionally adds it to the parent,
 * then runs bind. bind resolves the inner item by id and throws a NullPointerException naming it
 * when it is absent.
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

public final class OrderListItemHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final OrderListItemBinding2 innerItem;

  private OrderListItemHomeBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull OrderListItemBinding2 innerItem) {
    this.rootView = rootView;
    this.container = container;
    this.innerItem = innerItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Only one lookup can fail, so a throw after this block always names the inner item id.
    missingId: {
      CardView container = (CardView) rootView;

      id = R.id.orderListInnerItemHome;
      View innerItem = ViewBindings.findChildViewById(rootView, id);
      if (innerItem == null) {
        break missingId;
      }
      // The inner view is wrapped in its own binding, which can throw for views missing inside it.
      OrderListItemBinding2 binding_innerItem = OrderListItemBinding2.bind(innerItem);

      return new OrderListItemHomeBinding((CardView) rootView, container, binding_innerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderListItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent supplies layout params while bind still
    // receives this root rather than the parent.
    View root = inflater.inflate(R.layout.orderlist_item_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
