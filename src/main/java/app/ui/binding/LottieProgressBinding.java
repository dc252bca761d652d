/*
 * Binds a layout whose ConstraintLayout root contains a single LottieProgressView and exposes that
 * view along with the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class LottieProgressBinding implements ViewBinding {
  @NonNull
  public final LottieProgressView lottieProgressView;

  @NonNull
  private final ConstraintLayout rootView;

  private LottieProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieProgressView lottieProgressView) {
    this.rootView = rootView;
    this.lottieProgressView = lottieProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieProgressBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so if the view is absent the exception below can name it.
    int id;
    missingId: {
      id = R.id.lottieProgressView;
      LottieProgressView lottieProgressView = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressView == null) {
        break missingId;
      }

      // The root is cast only once the child is found, so a missing child is reported first.
      return new LottieProgressBinding((ConstraintLayout) rootView, lottieProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
