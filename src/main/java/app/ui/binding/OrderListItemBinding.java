/*
 * Binds a CardView list item whose single required child is itself bound by OrderListItemBinding3.
 * inflate creates the view from the order_lists_item layout and passes it to bind. bind finds the
 * child with id item, hands it to the nested bind and stores the result as item, while container
 * is the root card itself.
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

public final class OrderListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final OrderListItemBinding3 item;

  private OrderListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull OrderListItemBinding3 orderItem) {
    this.rootView = rootView;
    this.container = cardView;
    this.item = orderItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, but attaching is left to the next
    // step. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_lists_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if that view is missing.
    int id;
    missingId: {
      // container and rootView end up as the same CardView. The cast comes before any lookup, so a
      // root that is not a CardView fails with ClassCastException rather than with the
      // missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.item;
      View orderItem = ViewBindings.findChildViewById(rootView, id);
      if (orderItem == null) {
        break missingId;
      }
      OrderListItemBinding3 binding_orderItem = OrderListItemBinding3.bind(orderItem);

      return new OrderListItemBinding((CardView) rootView, cardView, binding_orderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
