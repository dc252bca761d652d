/*
 * Binds a home-screen order-list item whose ConstraintLayout root holds a headline, a recycler
 * view and a show-more button. inflate creates the layout and passes its root to bind. bind finds
 * the three children by id and throws, naming the first missing one, when any lookup returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class OrderListViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are shorter than their ids: headline, recyclerView and showMoreButton are looked
   * up under the orderLists-prefixed ids in bind.
   */
  @NonNull
  public final TextView headline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton showMoreButton;

  private OrderListViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headline, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton showMoreButton) {
    this.rootView = rootView;
    this.headline = headline;
    this.recyclerView = recyclerView;
    this.showMoreButton = showMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_order_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderListsHeadline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.orderListsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.orderListsShowMoreButton;
      MaterialButton showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      return new OrderListViewHolderBinding((ConstraintLayout) rootView, headline, recyclerView,
          showMoreButton);
    }
    // The numeric id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
