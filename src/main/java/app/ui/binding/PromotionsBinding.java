/*
 * Binds the promotions screen. Its ConstraintLayout root holds catalogue and offer cards, titles,
 * lists and show-more buttons, a scroll view, two swipe-refresh layouts, an empty-state view, a
 * progress animation, two barriers, a VelviLioComponent and an included toolbar. bind walks
 * seventeen ids in a fixed order and fails on the first absent one with a NullPointerException
 * that names it. The toolbar is resolved last and handed to ToolbarBinding.bind. Its own children
 * are therefore checked only after every other view here has been found, and the resulting nested
 * binding is stored in this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.velvilio.VelviLioComponent;
import com.pelratro.app.companion.utils.customviews.EmptyState;
import com.pelratro.app.companion.utils.customviews.OnlyVerticalSwipeRefreshLayout;

import de.metro.alex.customer.priterix.makro.R;

public final class PromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id catalogsHeadBarBarrier, which differs from this field's name.
   */
  @NonNull
  public final Barrier catalogsHeadBarrier;

  @NonNull
  public final RecyclerView catalogueRecyclerView;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final CardView promotionCataloguesCardView;

  @NonNull
  public final MaterialButton promotionCataloguesShowMoreButton;

  @NonNull
  public final TextView promotionCataloguesTitle;

  @NonNull
  public final EmptyState promotionEmptyStateContainer;

  /**
   * Typed as the plain SwipeRefreshLayout, while promotionSwipeRefreshLayout uses
   * OnlyVerticalSwipeRefreshLayout. Each lookup yields whichever type its field declares.
   */
  @NonNull
  public final SwipeRefreshLayout promotionErrorSwipeRefreshLayout;

  @NonNull
  public final CardView promotionOffersCardView;

  @NonNull
  public final RecyclerView promotionOffersRecyclerView;

  @NonNull
  public final MaterialButton promotionOffersShowMoreButton;

  @NonNull
  public final TextView promotionOffersTitle;

  @NonNull
  public final ScrollView promotionScrollView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout promotionSwipeRefreshLayout;

  @NonNull
  public final Barrier promotionsHeadBarBarrier;

  @NonNull
  public final VelviLioComponent velviLioComponent;

  /**
   * A nested binding, not a view. It is built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Private, so the only way to obtain an instance is bind, after every lookup has succeeded.
   */
  private PromotionsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier catalogsHeadBarrier,
      @NonNull RecyclerView catalogueRecyclerView, @NonNull LottieProgressView lottieProgress,
      @NonNull CardView promotionCataloguesCardView,
      @NonNull MaterialButton promotionCataloguesShowMoreButton,
      @NonNull TextView promotionCataloguesTitle, @NonNull EmptyState promotionEmptyStateContainer,
      @NonNull SwipeRefreshLayout promotionErrorSwipeRefreshLayout,
      @NonNull CardView promotionOffersCardView, @NonNull RecyclerView promotionOffersRecyclerView,
      @NonNull MaterialButton promotionOffersShowMoreButton, @NonNull TextView promotionOffersTitle,
      @NonNull ScrollView promotionScrollView,
      @NonNull OnlyVerticalSwipeRefreshLayout promotionSwipeRefreshLayout,
      @NonNull Barrier promotionsHeadBarBarrier, @NonNull VelviLioComponent velviLioComponent,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.catalogsHeadBarrier = catalogsHeadBarrier;
    this.catalogueRecyclerView = catalogueRecyclerView;
    this.lottieProgress = lottieProgress;
    this.promotionCataloguesCardView = promotionCataloguesCardView;
    this.promotionCataloguesShowMoreButton = promotionCataloguesShowMoreButton;
    this.promotionCataloguesTitle = promotionCataloguesTitle;
    this.promotionEmptyStateContainer = promotionEmptyStateContainer;
    this.promotionErrorSwipeRefreshLayout = promotionErrorSwipeRefreshLayout;
    this.promotionOffersCardView = promotionOffersCardView;
    this.promotionOffersRecyclerView = promotionOffersRecyclerView;
    this.promotionOffersShowMoreButton = promotionOffersShowMoreButton;
    this.promotionOffersTitle = promotionOffersTitle;
    this.promotionScrollView = promotionScrollView;
    this.promotionSwipeRefreshLayout = promotionSwipeRefreshLayout;
    this.promotionsHeadBarBarrier = promotionsHeadBarBarrier;
    this.velviLioComponent = velviLioComponent;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.catalogsHeadBarBarrier;
      // findChildViewById hands back the view as the declared type without checking it. An id that
      // resolves to a view of another class therefore throws ClassCastException at this assignment
      // instead of taking the missing-view path.
      Barrier catalogsHeadBarrier = ViewBindings.findChildViewById(rootView, id);
      if (catalogsHeadBarrier == null) {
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

      id = R.id.promotionCataloguesCardView;
      CardView promotionCataloguesCardView = ViewBindings.findChildViewById(rootView, id);
      if (promotionCataloguesCardView == null) {
        break missingId;
      }

      id = R.id.promotionCataloguesShowMoreButton;
      MaterialButton promotionCataloguesShowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionCataloguesShowMoreButton == null) {
        break missingId;
      }

      id = R.id.promotionCataloguesTitle;
      TextView promotionCataloguesTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionCataloguesTitle == null) {
        break missingId;
      }

      id = R.id.promotionEmptyStateContainer;
      EmptyState promotionEmptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionEmptyStateContainer == null) {
        break missingId;
      }

      id = R.id.promotionErrorSwipeRefreshLayout;
      SwipeRefreshLayout promotionErrorSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionErrorSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.promotionOffersCardView;
      CardView promotionOffersCardView = ViewBindings.findChildViewById(rootView, id);
      if (promotionOffersCardView == null) {
        break missingId;
      }

      id = R.id.promotionOffersRecyclerView;
      RecyclerView promotionOffersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionOffersRecyclerView == null) {
        break missingId;
      }

      id = R.id.promotionOffersShowMoreButton;
      MaterialButton promotionOffersShowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionOffersShowMoreButton == null) {
        break missingId;
      }

      id = R.id.promotionOffersTitle;
      TextView promotionOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionOffersTitle == null) {
        break missingId;
      }

      id = R.id.promotionScrollView;
      ScrollView promotionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (promotionScrollView == null) {
        break missingId;
      }

      id = R.id.promotionSwipeRefreshLayout;
      // The view under this id must really be an OnlyVerticalSwipeRefreshLayout, or the assignment
      // fails with a cast error.
      OnlyVerticalSwipeRefreshLayout promotionSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.promotionsHeadBarBarrier;
      Barrier promotionsHeadBarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (promotionsHeadBarBarrier == null) {
        break missingId;
      }

      id = R.id.velviLioComponent;
      VelviLioComponent velviLioComponent = ViewBindings.findChildViewById(rootView, id);
      if (velviLioComponent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it serves only as the root of the included toolbar layout;
      // ToolbarBinding supplies its typed children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind passes straight out. This call lies outside the
      // break path that builds the message below.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The root is cast only now. A root of the wrong class fails here with ClassCastException
      // after every child lookup has already succeeded.
      return new PromotionsBinding((ConstraintLayout) rootView, catalogsHeadBarrier,
          catalogueRecyclerView, lottieProgress, promotionCataloguesCardView,
          promotionCataloguesShowMoreButton, promotionCataloguesTitle, promotionEmptyStateContainer,
          promotionErrorSwipeRefreshLayout, promotionOffersCardView, promotionOffersRecyclerView,
          promotionOffersShowMoreButton, promotionOffersTitle, promotionScrollView,
          promotionSwipeRefreshLayout, promotionsHeadBarBarrier, velviLioComponent,
          toolbarBinding);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, a
    // layout lacking promotionOffersTitle reports that id, even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
