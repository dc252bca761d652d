package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

/**
 * View binding for the login form. All twelve views are required, and bind throws on the first one
 * that is missing.
 */
public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final LottieProgressView progressView;

  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomImage,
      @NonNull MaterialButton forgotPasswordButton, @NonNull Button loginButton,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull MaterialButton signUpButton, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText usernameInput, @NonNull TextInputLayout usernameLayout,
      @NonNull LottieProgressView progressView) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.signUpButton = signUpButton;
    this.toolbar = toolbar;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Lookups run in field order. id always holds the id last tried, which is the one the
    // exception below reports.
    int id;
    missingId: {
      id = R.id.loginBottomImageView;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.loginForgottenPwButton;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginLoginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginPasswordEditText;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.loginPasswordTextInputLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // contentLayout is the root view itself, not a child, so no lookup is done. contentLayout
      // and getRoot() return the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.loginScrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.loginSignUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.loginToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loginUsernameEditText;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.loginUsernameTextInputLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // progressView is found under lottieProgress, not under a login-prefixed id.
      id = R.id.lottieProgress;
      LottieProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new LoginFormBinding((ConstraintLayout) rootView, bottomImage, forgotPasswordButton,
          loginButton, passwordInput, passwordLayout, contentLayout, scrollView, signUpButton,
          toolbar, usernameInput, usernameLayout, progressView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
