/*
 * Collects the basket screen's views, and one nested binding, into final fields through a single
 * static bind call over a ConstraintLayout root. bind looks up each id in declaration order and
 * stops at the first one that is absent, reporting its resource name in a NullPointerException.
 * The emptyInclude entry is not a plain view: the included layout's root is found first and then
 * wrapped by DetailSummaryBinding.bind, so its children are reached through that second object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class BasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView basketRecyclerView;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  /**
   * A binding object, not a view. Its own fields give access to the children of the included
   * layout.
   */
  @NonNull
  public final DetailSummaryBinding emptyInclude;

  @NonNull
  public final LottieProgressView lottieProgressView;

  @NonNull
  public final FloatingActionButton openSearchButton;

  @NonNull
  public final TextView velviLioTextView;

  @NonNull
  public final LinearLayout suggestionsBottomSheet;

  @NonNull
  public final View suggestionsBottomSheetShadow;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to build an instance is through bind, after every required view has
   * been found.
   */
  private BasketBinding(@NonNull ConstraintLayout rootView,
                        @NonNull RecyclerView basketRecyclerView,
      @NonNull MaterialButton checkoutButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View divider, @NonNull DetailSummaryBinding emptyInclude,
      @NonNull LottieProgressView lottieProgressView,
      @NonNull FloatingActionButton openSearchButton, @NonNull TextView velviLioTextView,
      @NonNull LinearLayout suggestionsBottomSheet, @NonNull View suggestionsBottomSheetShadow,
      @NonNull RecyclerView suggestionsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.basketRecyclerView = basketRecyclerView;
    this.checkoutButton = checkoutButton;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.emptyInclude = emptyInclude;
    this.lottieProgressView = lottieProgressView;
    this.openSearchButton = openSearchButton;
    this.velviLioTextView = velviLioTextView;
    this.suggestionsBottomSheet = suggestionsBottomSheet;
    this.suggestionsBottomSheetShadow = suggestionsBottomSheetShadow;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, and the first missing id wins. For example, if coordinatorLayout
   * is absent, basketRecyclerView and checkoutButton are found first, id is left at
   * R.id.coordinatorLayout, and that is the name in the exception.
   */
  @NonNull
  public static BasketBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path below knows which id was being looked up
    // when a view was missing.
    int id;
    // Breaking out of this block skips the return, so falling through to the end of it always
    // means some required view was null.
    missingId: {
      id = R.id.basketRecyclerView;
      RecyclerView basketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (basketRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyInclude;
      // This finds the include tag's root by the include's own id. The children are not read here
      // but by the nested bind call below.
      View emptyInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception this call throws leaves this method at
      // once, and the views after it are never looked up.
      DetailSummaryBinding binding_emptyInclude = DetailSummaryBinding.bind(emptyInclude);

      id = R.id.lottieProgressView;
      LottieProgressView lottieProgressView = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressView == null) {
        break missingId;
      }

      id = R.id.openSearchButton;
      FloatingActionButton openSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (openSearchButton == null) {
        break missingId;
      }

      id = R.id.velviLioTextView;
      TextView velviLioTextView = ViewBindings.findChildViewById(rootView, id);
      if (velviLioTextView == null) {
        break missingId;
      }

      id = R.id.suggestionsBottomSheet;
      LinearLayout suggestionsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsBottomSheet == null) {
        break missingId;
      }

      id = R.id.suggestionsBottomSheetShadow;
      View suggestionsBottomSheetShadow = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsBottomSheetShadow == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing any other kind of view throws
      // ClassCastException even when every child is present.
      return new BasketBinding((ConstraintLayout) rootView, basketRecyclerView, checkoutButton,
          coordinatorLayout, divider, binding_emptyInclude, lottieProgressView, openSearchButton,
          velviLioTextView, suggestionsBottomSheet, suggestionsBottomSheetShadow,
          suggestionsRecyclerView, toolbar);
    }
    // Converts the failing numeric id into its resource name so the exception says which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
