/*
 * Holds typed references to a promotions screen whose root must be a ConstraintLayout. Its
 * children are an empty-list text, a progress view, a toolbar, a basket toolbar item, a ranked
 * RecyclerView, a headline, a VelviLioComponent and a SwipeRefreshLayout. bind resolves all eight
 * by id in declaration order, stops at the first absent one and throws with its resource name.
 * Otherwise it casts the root and passes every view to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.basket.BasketToolbarItem;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.velvilio.VelviLioComponent;

import de.metro.alex.customer.priterix.makro.R;

public final class PromotionsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final Toolbar promotionToolbar;

  @NonNull
  public final BasketToolbarItem promotionsBasketItem;

  @NonNull
  public final RecyclerView rankedPromotionRecycler;

  @NonNull
  public final TextView searchBarHeadline;

  @NonNull
  public final VelviLioComponent velviLioComponent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments are positional, and two of them share the type TextView: emptyListText and
   * searchBarHeadline. Swapping those two in bind would compile and bind each field to the other
   * view.
   */
  private PromotionsBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView emptyListText,
      @NonNull LottieProgressView lottieProgress, @NonNull Toolbar promotionToolbar,
      @NonNull BasketToolbarItem promotionsBasketItem,
      @NonNull RecyclerView rankedPromotionRecycler, @NonNull TextView searchBarHeadline,
      @NonNull VelviLioComponent velviLioComponent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.lottieProgress = lottieProgress;
    this.promotionToolbar = promotionToolbar;
    this.promotionsBasketItem = promotionsBasketItem;
    this.rankedPromotionRecycler = rankedPromotionRecycler;
    this.searchBarHeadline = searchBarHeadline;
    this.velviLioComponent = velviLioComponent;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Ids here mix snake_case and camelCase, and several differ from the field names. For
      // example, emptyListText comes from empty_list_text_view and promotionsBasketItem from
      // promotionsBasketToolbarItem, so each lookup must match the layout id.
      id = R.id.empty_list_text_view;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.promotionToolbar;
      Toolbar promotionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionToolbar == null) {
        break missingId;
      }

      id = R.id.promotionsBasketToolbarItem;
      BasketToolbarItem promotionsBasketItem = ViewBindings.findChildViewById(rootView, id);
      if (promotionsBasketItem == null) {
        break missingId;
      }

      id = R.id.ranked_promotion_recycler;
      RecyclerView rankedPromotionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rankedPromotionRecycler == null) {
        break missingId;
      }

      id = R.id.searchBarHeadline;
      TextView searchBarHeadline = ViewBindings.findChildViewById(rootView, id);
      if (searchBarHeadline == null) {
        break missingId;
      }

      id = R.id.velviLioComponent;
      // The view under this id must be a VelviLioComponent or a subclass of it, because the
      // assignment casts the result. Any other class throws ClassCastException here.
      VelviLioComponent velviLioComponent = ViewBindings.findChildViewById(rootView, id);
      if (velviLioComponent == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is a child found by id, not the root. The root must still be the
      // ConstraintLayout cast in the return below.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new PromotionsBinding2((ConstraintLayout) rootView, emptyListText, lottieProgress,
          promotionToolbar, promotionsBasketItem, rankedPromotionRecycler, searchBarHeadline,
          velviLioComponent, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
