/*
 * Holds typed references to a screen whose root must be a CoordinatorLayout. It contains an action
 * button, a fragment container, a Lottie animation view, a message text and a toolbar. bind
 * resolves these five children by id in that order and throws with the resource name of the first
 * one absent. Otherwise it casts the root and builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Toolbar toolbar;

  private FragmentContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LottieAnimationView lottieView, @NonNull TextView message,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fragmentContainer = fragmentContainer;
    this.lottieView = lottieView;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The field is named fragmentContainer but the layout id is digitalFragmentContainer. The
      // lookup follows the id.
      id = R.id.digitalFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // This id comes from the com.qualtrics R class, not the app's R.id. The layout's message
      // view must use that same id for the lookup to find it.
      id = com.qualtrics.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A wrong root type therefore surfaces
      // as ClassCastException rather than as the missing-view message.
      return new FragmentContainerBinding((CoordinatorLayout) rootView, actionButton,
          fragmentContainer, lottieView, message, toolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed, possibly the library
    // id used for message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
