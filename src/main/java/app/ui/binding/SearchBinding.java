/*
 * Binds the search screen layout, whose root is a ConstraintLayout. It holds an app bar, a general
 * toolbar, an included search toolbar, a category list, filter chips in a horizontal scroll view,
 * a pull-to-refresh results list, two EmptyState error containers, a progress view, login prompts
 * and a VelviLioComponent. Only bind is provided, so the caller supplies an already inflated root;
 * bind looks up each child by id in a fixed order and casts it. Five ids point at included
 * layouts. For those, bind finds the include's root and wraps it in that layout's own binding
 * class, exposing the nested views through fields such as searchToolbar. The first id not found
 * ends the walk with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelratro.app.companion.ui.login.LoginSuggestionView;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.velvilio.VelviLioComponent;
import com.pelratro.app.companion.utils.customviews.EmptyState;

import de.metro.alex.customer.priterix.makro.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final LinearLayout chipGroup;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar generalToolbar;

  /**
   * Holds the binding of an included layout rather than a view. Its root is the view with id
   * loginHint.
   */
  @NonNull
  public final LoginHintBinding loginHint;

  @NonNull
  public final LoginSuggestionView loginSuggestion;

  @NonNull
  public final LottieProgressView lottieProgress;

  /**
   * orderListErrorContainer and searchErrorContainer are separate EmptyState views with their own
   * ids, and both must exist for bind to succeed.
   */
  @NonNull
  public final EmptyState orderListErrorContainer;

  /**
   * Also an included layout's binding, built from the view with id pendingOrNoBusinessHint.
   */
  @NonNull
  public final PendingOrNoBusinessHintBinding pendingOrNoBusinessHint;

  @NonNull
  public final SearchCategoryChipBinding searchCategoryChip;

  /**
   * Same object as rootView, kept under its own field name.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final EmptyState searchErrorContainer;

  @NonNull
  public final HorizontalScrollView searchFilterScrollView;

  @NonNull
  public final SearchPromotionsChipBinding searchPromotionsChip;

  @NonNull
  public final SwipeRefreshLayout searchPullToRefresh;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final VelviLioComponent velviLioComponent;

  private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull LinearLayout chipGroup,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar generalToolbar,
      @NonNull LoginHintBinding loginHint, @NonNull LoginSuggestionView loginSuggestion,
      @NonNull LottieProgressView lottieProgress,
      @NonNull EmptyState orderListErrorContainer,
      @NonNull PendingOrNoBusinessHintBinding pendingOrNoBusinessHint,
      @NonNull SearchCategoryChipBinding searchCategoryChip,
      @NonNull ConstraintLayout searchContainer, @NonNull EmptyState searchErrorContainer,
      @NonNull HorizontalScrollView searchFilterScrollView,
      @NonNull SearchPromotionsChipBinding searchPromotionsChip,
      @NonNull SwipeRefreshLayout searchPullToRefresh, @NonNull RecyclerView searchRecyclerView,
      @NonNull SearchToolbarBinding searchToolbar,
      @NonNull VelviLioComponent velviLioComponent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.chipGroup = chipGroup;
    this.coordinatorLayout = coordinatorLayout;
    this.generalToolbar = generalToolbar;
    this.loginHint = loginHint;
    this.loginSuggestion = loginSuggestion;
    this.lottieProgress = lottieProgress;
    this.orderListErrorContainer = orderListErrorContainer;
    this.pendingOrNoBusinessHint = pendingOrNoBusinessHint;
    this.searchCategoryChip = searchCategoryChip;
    this.searchContainer = searchContainer;
    this.searchErrorContainer = searchErrorContainer;
    this.searchFilterScrollView = searchFilterScrollView;
    this.searchPromotionsChip = searchPromotionsChip;
    this.searchPullToRefresh = searchPullToRefresh;
    this.searchRecyclerView = searchRecyclerView;
    this.searchToolbar = searchToolbar;
    this.velviLioComponent = velviLioComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind is the only factory here. id is reused across lookups, so after any break it names the
   * lookup that failed.
   */
  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Lookups follow field order. For example, a layout lacking chipGroup passes the first two
      // checks, breaks at the third and reports chipGroup, leaving the later views unchecked.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      LinearLayout chipGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.generalToolbar;
      Toolbar generalToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (generalToolbar == null) {
        break missingId;
      }

      id = R.id.loginHint;
      // Fetched as a plain View because it is the root of an included layout. Any typing of its
      // contents is left to LoginHintBinding.bind.
      View loginHint = ViewBindings.findChildViewById(rootView, id);
      if (loginHint == null) {
        break missingId;
      }
      // Wraps the include so its inner views are reached through binding_loginHint. This runs
      // before the remaining lookups, so it happens even when a later id turns out to be missing.
      LoginHintBinding binding_loginHint = LoginHintBinding.bind(loginHint);

      id = R.id.loginSuggestion;
      LoginSuggestionView loginSuggestion = (LoginSuggestionView) ViewBindings.findChildViewById(rootView, id);
      if (loginSuggestion == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = (LottieProgressView) ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.orderListErrorContainer;
      EmptyState orderListErrorContainer = (EmptyState) ViewBindings.findChildViewById(rootView, id);
      if (orderListErrorContainer == null) {
        break missingId;
      }

      id = R.id.pendingOrNoBusinessHint;
      View pendingOrNoBusinessHint = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrNoBusinessHint == null) {
        break missingId;
      }
      // Same include pattern as loginHint: the include's root is found first, then handed to its
      // own binding class.
      PendingOrNoBusinessHintBinding binding_pendingOrNoBusinessHint = PendingOrNoBusinessHintBinding.bind(pendingOrNoBusinessHint);

      id = R.id.searchCategoryChip;
      View searchCategoryChip = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryChip == null) {
        break missingId;
      }
      SearchCategoryChipBinding binding_searchCategoryChip = SearchCategoryChipBinding.bind(searchCategoryChip);

      // The search container is the root itself, so it is taken by cast instead of lookup and can
      // never be the reported missing id.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      id = R.id.searchErrorContainer;
      EmptyState searchErrorContainer = (EmptyState) ViewBindings.findChildViewById(rootView, id);
      if (searchErrorContainer == null) {
        break missingId;
      }

      id = R.id.searchFilterScrollView;
      // Looked up separately from chipGroup, so both ids must be present in the layout.
      HorizontalScrollView searchFilterScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (searchFilterScrollView == null) {
        break missingId;
      }

      id = R.id.searchPromotionsChip;
      View searchPromotionsChip = ViewBindings.findChildViewById(rootView, id);
      if (searchPromotionsChip == null) {
        break missingId;
      }
      // Fourth include, built the same way. The category chip and promotions chip each get their
      // own typed binding.
      SearchPromotionsChipBinding binding_searchPromotionsChip = SearchPromotionsChipBinding.bind(searchPromotionsChip);

      id = R.id.searchPullToRefresh;
      SwipeRefreshLayout searchPullToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchPullToRefresh == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // Last of the five includes. The searchToolbar field holds this binding, while
      // generalToolbar is a plain Toolbar found directly.
      SearchToolbarBinding binding_searchToolbar = SearchToolbarBinding.bind(searchToolbar);

      id = R.id.velviLioComponent;
      VelviLioComponent velviLioComponent = (VelviLioComponent) ViewBindings.findChildViewById(rootView, id);
      if (velviLioComponent == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The five include bindings, not their raw
      // root views, are what the constructor receives.
      return new SearchBinding((ConstraintLayout) rootView, appBarLayout, categoriesRecyclerView,
          chipGroup, coordinatorLayout, generalToolbar, binding_loginHint, loginSuggestion,
          lottieProgress, orderListErrorContainer, binding_pendingOrNoBusinessHint,
          binding_searchCategoryChip, searchContainer, searchErrorContainer,
          searchFilterScrollView, binding_searchPromotionsChip, searchPullToRefresh,
          searchRecyclerView, binding_searchToolbar, velviLioComponent);
    }
    // Converts the stored id to its resource name for the message, for instance one ending in
    // id/velviLioComponent when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
