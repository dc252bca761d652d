/*
 * Binds an already inflated layout whose root is a ConstraintLayout holding one button and two
 * text views, and exposes them as fields. bind is the only way to get an instance, because the
 * constructor is private. It looks up each child by id in a fixed order. On the first child it
 * cannot find, it throws with that id's resource name instead of returning a partly filled object.
 * The root view is stored twice: privately for getRoot and publicly as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class DialogBuilder implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button onboardingLoginButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView onboardingLoginMessage;

  @NonNull
  public final TextView onboardingLoginTitleTextView;

  private DialogBuilder(@NonNull ConstraintLayout root, @NonNull Button onboardingLoginButton,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView onboardingLoginMessage,
      @NonNull TextView onboardingLoginTitleTextView) {
    this.root = root;
    this.onboardingLoginButton = onboardingLoginButton;
    this.rootLayout = rootLayout;
    this.onboardingLoginMessage = onboardingLoginMessage;
    this.onboardingLoginTitleTextView = onboardingLoginTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Checks the button, then the message, then the title. If the message and the title are both
   * absent, the exception names only the message id.
   */
  @NonNull
  public static DialogBuilder bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.onboardingLoginButton;
      Button onboardingLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoginButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView. A root of another type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.onboardingLoginMessage;
      TextView onboardingLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoginMessage == null) {
        break missingId;
      }

      id = R.id.onboardingLoginTitleTextView;
      TextView onboardingLoginTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoginTitleTextView == null) {
        break missingId;
      }

      return new DialogBuilder((ConstraintLayout) rootView, onboardingLoginButton, rootLayout,
          onboardingLoginMessage, onboardingLoginTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
