/*
 * Gives direct access to the three child views of an empty-state layout: an animation, a button
 * and a text. The root is kept as a plain View without a cast, and bind builds the binding only
 * after all three children are found beneath it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class EmptyStateBinding implements ViewBinding {
  /**
   * Stored as plain View, because bind does not cast the root. getRoot returns it exactly as bind
   * received it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView emptyStateAnimationView;

  @NonNull
  public final MaterialButton emptyStateButton;

  @NonNull
  public final TextView emptyStateTextView;

  private EmptyStateBinding(@NonNull View rootView,
      @NonNull LottieAnimationView emptyStateAnimationView,
      @NonNull MaterialButton emptyStateButton, @NonNull TextView emptyStateTextView) {
    this.rootView = rootView;
    this.emptyStateAnimationView = emptyStateAnimationView;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateTextView = emptyStateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root must contain all three IDs as descendants. The first missing one, checked in the
   * order animation, button, text, is reported by its resource name in a NullPointerException.
   */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.emptyStateAnimationView;
      LottieAnimationView emptyStateAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateAnimationView == null) {
        break missingId;
      }

      id = R.id.emptyStateButton;
      MaterialButton emptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.emptyStateTextView;
      TextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      // Unlike the other bindings, no root cast is needed here, so the root's concrete layout
      // class does not matter to bind.
      return new EmptyStateBinding(rootView, emptyStateAnimationView, emptyStateButton,
          emptyStateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
