/*
 * Binds an order list row made of an amount TextView and a title TextView on a ConstraintLayout
 * root. Only bind is offered, so the row must already be inflated. bind finds both text views by
 * id and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class OrderListItemBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderListAmount;

  @NonNull
  public final TextView orderListTitle;

  private OrderListItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderListAmount, @NonNull TextView orderListTitle) {
    this.rootView = rootView;
    this.orderListAmount = orderListAmount;
    this.orderListTitle = orderListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemBinding3 bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each break skips the return and lands on the throw, with id holding
    // the id just searched for.
    missingId: {
      id = R.id.orderListAmount;
      TextView orderListAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderListAmount == null) {
        break missingId;
      }

      id = R.id.orderListTitle;
      TextView orderListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderListTitle == null) {
        break missingId;
      }

      // Casting the root here requires the row's top view to be a ConstraintLayout.
      return new OrderListItemBinding3((ConstraintLayout) rootView, orderListAmount,
          orderListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
