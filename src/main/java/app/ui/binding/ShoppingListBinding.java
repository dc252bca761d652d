/*
 * Binds twenty descendants of a ConstraintLayout root, among them two RecyclerViews, a
 * SwipeRefreshLayout, a CoordinatorLayout, several custom view types and a nested toolbar binding.
 * bind searches the twenty ids below the root in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The view under the shoppingListMainToolbar id is wrapped in
 * its own SearchBarToolbarBinding during the lookup, so that field holds a binding rather than a
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelratro.app.companion.ui.login.LoginSuggestionView;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.velvilio.VelviLioComponent;

import de.metro.alex.customer.priterix.makro.R;

public final class ShoppingListBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Every other field is a descendant of it, found by id in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cartAnimationView;

  /**
   * A descendant CoordinatorLayout, not the root; bind finds it by id like the other views.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView dotArrowImageView;

  @NonNull
  public final TextView emptyShoppingListTextView;

  @NonNull
  public final LoginSuggestionView loginSuggestion;

  @NonNull
  public final LottieProgressView lottieProgress;

  /**
   * A ConstraintLayout Group helper, found by id like any view; bind does not read or change the
   * ids it references.
   */
  @NonNull
  public final Group shoppingListEmptyStateGroup;

  /**
   * Holds the nested binding that bind builds from the view found under this id, rather than that
   * view itself.
   */
  @NonNull
  public final SearchBarToolbarBinding shoppingListMainToolbar;

  @NonNull
  public final SwipeRefreshLayout shoppingListPullToRefresh;

  @NonNull
  public final RecyclerView shoppingListRecyclerView;

  @NonNull
  public final FloatingActionButton shoppingListSearchToggle;

  @NonNull
  public final VelviLioComponent shoppingListVelviLioComponent;

  @NonNull
  public final AppBarLayout shoppingListVelviLioComponentAppBarLayout;

  @NonNull
  public final ImageView suggestionsArrowImageView;

  @NonNull
  public final TextView suggestionsBodyTextView;

  @NonNull
  public final LinearLayout suggestionsBottomSheet;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View suggestionsBottomSheetShadow;

  /**
   * A LinearLayout, not a constraint Group as shoppingListEmptyStateGroup is; bind finds it by id
   * all the same.
   */
  @NonNull
  public final LinearLayout suggestionsEmptyStateGroup;

  @NonNull
  public final TextView suggestionsHeaderTextView;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  /**
   * Takes twenty-one parameters, the root plus one per field, which bind passes in the same order
   * as its lookups.
   */
  private ShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView cartAnimationView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView dotArrowImageView, @NonNull TextView emptyShoppingListTextView,
      @NonNull LoginSuggestionView loginSuggestion, @NonNull LottieProgressView lottieProgress,
      @NonNull Group shoppingListEmptyStateGroup,
      @NonNull SearchBarToolbarBinding shoppingListMainToolbar,
      @NonNull SwipeRefreshLayout shoppingListPullToRefresh,
      @NonNull RecyclerView shoppingListRecyclerView,
      @NonNull FloatingActionButton shoppingListSearchToggle,
      @NonNull VelviLioComponent shoppingListVelviLioComponent,
      @NonNull AppBarLayout shoppingListVelviLioComponentAppBarLayout,
      @NonNull ImageView suggestionsArrowImageView, @NonNull TextView suggestionsBodyTextView,
      @NonNull LinearLayout suggestionsBottomSheet, @NonNull View suggestionsBottomSheetShadow,
      @NonNull LinearLayout suggestionsEmptyStateGroup, @NonNull TextView suggestionsHeaderTextView,
      @NonNull RecyclerView suggestionsRecyclerView) {
    this.rootView = rootView;
    this.cartAnimationView = cartAnimationView;
    this.coordinatorLayout = coordinatorLayout;
    this.dotArrowImageView = dotArrowImageView;
    this.emptyShoppingListTextView = emptyShoppingListTextView;
    this.loginSuggestion = loginSuggestion;
    this.lottieProgress = lottieProgress;
    this.shoppingListEmptyStateGroup = shoppingListEmptyStateGroup;
    this.shoppingListMainToolbar = shoppingListMainToolbar;
    this.shoppingListPullToRefresh = shoppingListPullToRefresh;
    this.shoppingListRecyclerView = shoppingListRecyclerView;
    this.shoppingListSearchToggle = shoppingListSearchToggle;
    this.shoppingListVelviLioComponent = shoppingListVelviLioComponent;
    this.shoppingListVelviLioComponentAppBarLayout = shoppingListVelviLioComponentAppBarLayout;
    this.suggestionsArrowImageView = suggestionsArrowImageView;
    this.suggestionsBodyTextView = suggestionsBodyTextView;
    this.suggestionsBottomSheet = suggestionsBottomSheet;
    this.suggestionsBottomSheetShadow = suggestionsBottomSheetShadow;
    this.suggestionsEmptyStateGroup = suggestionsEmptyStateGroup;
    this.suggestionsHeaderTextView = suggestionsHeaderTextView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of field name, which is also the constructor
      // order. For example, if both lottieProgress and suggestionsRecyclerView are absent, only
      // lottieProgress is named.
      id = R.id.cartAnimationView;
      // findChildViewById is generic, so the assignment target sets the expected type. A view
      // found under this id but of another class fails with ClassCastException at the assignment
      // rather than with the missing-view message.
      LottieAnimationView cartAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cartAnimationView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dotArrowImageView;
      ImageView dotArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (dotArrowImageView == null) {
        break missingId;
      }

      id = R.id.emptyShoppingListTextView;
      TextView emptyShoppingListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppingListTextView == null) {
        break missingId;
      }

      id = R.id.loginSuggestion;
      // Custom view types are found the same way, and bind does no setup on them beyond the typed
      // lookup.
      LoginSuggestionView loginSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (loginSuggestion == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.shoppingListEmptyStateGroup;
      Group shoppingListEmptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListEmptyStateGroup == null) {
        break missingId;
      }

      id = R.id.shoppingListMainToolbar;
      // Looked up as a plain View because the typed object kept is the nested binding built just
      // below.
      View shoppingListMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListMainToolbar == null) {
        break missingId;
      }
      // The nested bind runs at this point and is not caught here. Any exception it throws
      // surfaces before the later ids, from shoppingListPullToRefresh onward, are checked.
      SearchBarToolbarBinding binding_shoppingListMainToolbar = SearchBarToolbarBinding.bind(shoppingListMainToolbar);

      id = R.id.shoppingListPullToRefresh;
      SwipeRefreshLayout shoppingListPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListPullToRefresh == null) {
        break missingId;
      }

      id = R.id.shoppingListRecyclerView;
      RecyclerView shoppingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.shoppingListSearchToggle;
      FloatingActionButton shoppingListSearchToggle = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListSearchToggle == null) {
        break missingId;
      }

      id = R.id.shoppingListVelviLioComponent;
      // This custom component and its AppBarLayout are separate ids, each checked on its own;
      // finding one says nothing about the other.
      VelviLioComponent shoppingListVelviLioComponent = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListVelviLioComponent == null) {
        break missingId;
      }

      id = R.id.shoppingListVelviLioComponentAppBarLayout;
      AppBarLayout shoppingListVelviLioComponentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListVelviLioComponentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.suggestionsArrowImageView;
      ImageView suggestionsArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsArrowImageView == null) {
        break missingId;
      }

      id = R.id.suggestionsBodyTextView;
      TextView suggestionsBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsBodyTextView == null) {
        break missingId;
      }

      id = R.id.suggestionsBottomSheet;
      // The bottom sheet and its shadow are separate descendants, so a layout change that drops
      // only the shadow still makes bind fail.
      LinearLayout suggestionsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsBottomSheet == null) {
        break missingId;
      }

      id = R.id.suggestionsBottomSheetShadow;
      View suggestionsBottomSheetShadow = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsBottomSheetShadow == null) {
        break missingId;
      }

      id = R.id.suggestionsEmptyStateGroup;
      LinearLayout suggestionsEmptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsEmptyStateGroup == null) {
        break missingId;
      }

      id = R.id.suggestionsHeaderTextView;
      TextView suggestionsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      // This is the last lookup; reaching the return below means every one of the twenty ids
      // resolved to a non-null view.
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      // The nested binding, not the raw toolbar view, is passed in that field's slot. The root
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ShoppingListBinding((ConstraintLayout) rootView, cartAnimationView,
          coordinatorLayout, dotArrowImageView, emptyShoppingListTextView, loginSuggestion,
          lottieProgress, shoppingListEmptyStateGroup, binding_shoppingListMainToolbar,
          shoppingListPullToRefresh, shoppingListRecyclerView, shoppingListSearchToggle,
          shoppingListVelviLioComponent, shoppingListVelviLioComponentAppBarLayout,
          suggestionsArrowImageView, suggestionsBodyTextView, suggestionsBottomSheet,
          suggestionsBottomSheetShadow, suggestionsEmptyStateGroup, suggestionsHeaderTextView,
          suggestionsRecyclerView);
    }
    // id still holds the lookup that failed, so a missing suggestionsHeaderTextView, for example,
    // is named here even though eighteen earlier lookups succeeded. If the id has no name in these
    // resources, getResourceName throws Resources.NotFoundException, which replaces the intended
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
