/*
 * Binds a ScrollView root that contains two included layouts, a login hint and a
 * pending-or-no-business hint, plus a LottieProgressView, an EmptyState, a RecyclerView and a
 * SwipeRefreshLayout. bind looks up the six children in order. Each included layout is handed to
 * its own binding's bind as soon as it is found, before the lookups after it run. The first absent
 * id is reported in the thrown exception, and the instance is built only when all six are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.utils.customviews.EmptyState;

import de.metro.alex.customer.priterix.makro.R;

public final class SelveTecFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field holds a binding object built from the included view, not the view itself.
   */
  @NonNull
  public final LoginHintBinding loginLayout;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final PendingOrNoBusinessHintBinding pendingOrNoBusinessHint;

  @NonNull
  public final EmptyState preferenceEmptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SelveTecFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LoginHintBinding loginLayout, @NonNull LottieProgressView lottieProgress,
      @NonNull PendingOrNoBusinessHintBinding pendingOrNoBusinessHint,
      @NonNull EmptyState preferenceEmptyState, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.lottieProgress = lottieProgress;
    this.pendingOrNoBusinessHint = pendingOrNoBusinessHint;
    this.preferenceEmptyState = preferenceEmptyState;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelveTecFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.loginLayout;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      // This branch tests for non-null instead of breaking on null. If loginLayout is absent,
      // control falls out of both ifs to the end of the labeled block with id still set to
      // R.id.loginLayout, which gives the same error as a break.
      if (loginLayout != null) {
        LoginHintBinding binding_loginLayout = LoginHintBinding.bind(loginLayout);
        id = R.id.lottieProgress;
        LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
        if (lottieProgress == null) {
          break missingId;
        }

        id = R.id.pendingOrNoBusinessHint;
        View pendingOrNoBusinessHint = ViewBindings.findChildViewById(rootView, id);
        if (pendingOrNoBusinessHint != null) {
          // The nested bind runs here, before preferenceEmptyState, recyclerView and
          // swipeRefreshLayout are looked up.
          PendingOrNoBusinessHintBinding binding_pendingOrNoBusinessHint = PendingOrNoBusinessHintBinding.bind(pendingOrNoBusinessHint);
          id = R.id.preferenceEmptyState;
          EmptyState preferenceEmptyState = ViewBindings.findChildViewById(rootView, id);
          if (preferenceEmptyState == null) {
            break missingId;
          }

          // recyclerView and swipeRefreshLayout are stored under shorter names than their ids,
          // recyclerViewNotificationSettings and swipeRefreshLayoutSelveTec, and a failure message
          // shows those ids.
          id = R.id.recyclerViewNotificationSettings;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView == null) {
            break missingId;
          }

          id = R.id.swipeRefreshLayoutSelveTec;
          SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
          if (swipeRefreshLayout == null) {
            break missingId;
          }

          // A root that is not a ScrollView throws ClassCastException here, after all six children
          // were found.
          return new SelveTecFragmentBinding((ScrollView) rootView, binding_loginLayout,
              lottieProgress, binding_pendingOrNoBusinessHint, preferenceEmptyState, recyclerView,
              swipeRefreshLayout);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
