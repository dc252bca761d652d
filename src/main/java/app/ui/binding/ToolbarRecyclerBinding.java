/*
 * Binds a screen layout with an app bar, a basket item, a swipe-to-refresh wrapper, a recycler and
 * a switch button under a CoordinatorLayout root. It offers only bind, which looks up five
 * children by id in a fixed order and throws naming the first missing one. The root is cast and
 * stored both as rootView and as coordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelratro.app.companion.ui.basket.BasketToolbarItem;

import de.metro.alex.customer.priterix.makro.R;

public final class ToolbarRecyclerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  /**
   * Filled from the id homeBasketToolbarItem; the field name differs from the id.
   */
  @NonNull
  public final BasketToolbarItem basketItem;

  /**
   * The same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageButton switchTrigger;

  /**
   * Parameter order differs from field order, with swipeRefresh before recyclerView and
   * coordinatorLayout second-to-last, so arguments are matched by position as bind passes them.
   */
  private ToolbarRecyclerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull BasketToolbarItem basketItem,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton switchTrigger) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.basketItem = basketItem;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.switchTrigger = switchTrigger;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.actionBar;
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.homeBasketToolbarItem;
      BasketToolbarItem basketItem = ViewBindings.findChildViewById(rootView, id);
      if (basketItem == null) {
        break missingId;
      }

      // Filled from the id parentSwipeRefreshView; a missing-view message reports that id, not the
      // field name.
      id = R.id.parentSwipeRefreshView;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after four successful lookups, so a root of another type fails here with
      // ClassCastException, before switchTrigger is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Looked up last; if it alone is missing, id still holds R.id.switchTrigger when the block
      // is left.
      id = R.id.switchTrigger;
      ImageButton switchTrigger = ViewBindings.findChildViewById(rootView, id);
      if (switchTrigger == null) {
        break missingId;
      }

      return new ToolbarRecyclerBinding((CoordinatorLayout) rootView, actionBar, basketItem,
          swipeRefresh, recyclerView, coordinatorLayout, switchTrigger);
    }
    // Example: a layout without homeBasketToolbarItem breaks out with id at that resource, so the
    // message names it even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
