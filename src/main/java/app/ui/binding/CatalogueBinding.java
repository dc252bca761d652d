/*
 * Resolves the views of a catalogue and promotions screen, rooted in a ConstraintLayout, into one
 * typed object that includes a nested toolbar binding. bind searches the given root for each
 * required child by ID in a fixed order and stops at the first absent one with an exception naming
 * it. Once the toolbar container is found, its own children are resolved by
 * PromotionsToolbarBinding.bind, and that binding, not the raw view, is stored. Callers reach the
 * top-level view through getRoot and drive the list, tabs, refresh layouts, progress view and
 * empty state through the public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.velvilio.VelviLioComponent;
import com.pelratro.app.companion.utils.customviews.EmptyState;

import de.metro.alex.customer.priterix.makro.R;

/**
 * All fields are final and non-null after construction. The two SwipeRefreshLayout fields come
 * from different IDs and are separate views, so code must use the one it means.
 */
public final class CatalogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyState catalogueEmptyState;

  @NonNull
  public final SwipeRefreshLayout catalogueErrorSwipeRefreshLayout;

  @NonNull
  public final RecyclerView catalogueRecyclerView;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final CoordinatorLayout promotionRoot;

  @NonNull
  public final SwipeRefreshLayout promotionSwipeRefreshLayout;

  @NonNull
  public final TabLayout promotionTabLayout;

  @NonNull
  public final VelviLioComponent velviLioComponent;

  @NonNull
  public final PromotionsToolbarBinding toolbarLayout;

  /**
   * Reachable only through bind, after every lookup has succeeded.
   */
  private CatalogueBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyState catalogueEmptyState,
      @NonNull SwipeRefreshLayout catalogueErrorSwipeRefreshLayout,
      @NonNull RecyclerView catalogueRecyclerView, @NonNull LottieProgressView lottieProgress,
      @NonNull CoordinatorLayout promotionRoot,
      @NonNull SwipeRefreshLayout promotionSwipeRefreshLayout,
      @NonNull TabLayout promotionTabLayout,
      @NonNull VelviLioComponent velviLioComponent, @NonNull PromotionsToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.catalogueEmptyState = catalogueEmptyState;
    this.catalogueErrorSwipeRefreshLayout = catalogueErrorSwipeRefreshLayout;
    this.catalogueRecyclerView = catalogueRecyclerView;
    this.lottieProgress = lottieProgress;
    this.promotionRoot = promotionRoot;
    this.promotionSwipeRefreshLayout = promotionSwipeRefreshLayout;
    this.promotionTabLayout = promotionTabLayout;
    this.velviLioComponent = velviLioComponent;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other lookups, the toolbar child is found as a plain View and then wrapped. A
   * missing toolbar container is reported by this method, while the handling of its inner children
   * belongs to the nested bind.
   */
  @NonNull
  public static CatalogueBinding bind(@NonNull View rootView) {
    // A missing required child view aborts with its resource name.
    int id;
    missingId: {
      id = R.id.catalogueEmptyState;
      EmptyState catalogueEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (catalogueEmptyState == null) {
        break missingId;
      }

      id = R.id.catalogueErrorSwipeRefreshLayout;
      SwipeRefreshLayout catalogueErrorSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogueErrorSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.catalogueRecyclerView;
      RecyclerView catalogueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (catalogueRecyclerView == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.promotionRoot;
      CoordinatorLayout promotionRoot = ViewBindings.findChildViewById(rootView, id);
      if (promotionRoot == null) {
        break missingId;
      }

      id = R.id.promotionSwipeRefreshLayout;
      SwipeRefreshLayout promotionSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.promotionTabLayout;
      TabLayout promotionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionTabLayout == null) {
        break missingId;
      }

      id = R.id.velviLioComponent;
      VelviLioComponent velviLioComponent = ViewBindings.findChildViewById(rootView, id);
      if (velviLioComponent == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The check of the toolbar's own children is left to PromotionsToolbarBinding. The toolbarLayout field
      // holds that binding, not the View.
      PromotionsToolbarBinding binding_toolbarLayout = PromotionsToolbarBinding.bind(toolbarLayout);

      // The root is cast to ConstraintLayout; promotionRoot, by contrast, is a CoordinatorLayout
      // child found by ID. Passing a root of another type fails here with ClassCastException.
      return new CatalogueBinding((ConstraintLayout) rootView, catalogueEmptyState,
          catalogueErrorSwipeRefreshLayout, catalogueRecyclerView, lottieProgress, promotionRoot,
          promotionSwipeRefreshLayout, promotionTabLayout, velviLioComponent,
          binding_toolbarLayout);
    }
    // Only break reaches this line, and id still holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
