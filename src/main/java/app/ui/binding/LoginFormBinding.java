/*
 * Binds the login form layout, whose root is a ConstraintLayout, to typed fields for its image,
 * buttons, username and password inputs with their text input layouts, scroll view, toolbar and
 * progress view. bind looks the views up one by one in a fixed order. On the first absent view it
 * throws a NullPointerException carrying that view's resource name, so no binding is ever built
 * from a partial layout. The private constructor only stores what bind found, which makes bind the
 * sole way to create an instance.
 */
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

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginBottomImageView;

  @NonNull
  public final MaterialButton loginForgottenPwButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText loginPasswordEditText;

  @NonNull
  public final TextInputLayout loginPasswordTextInputLayout;

  /**
   * Not a separate child: bind fills it with the root view itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton loginSignUpButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText loginUsernameEditText;

  @NonNull
  public final TextInputLayout loginUsernameTextInputLayout;

  @NonNull
  public final LottieProgressView lottieProgress;

  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loginBottomImageView,
      @NonNull MaterialButton loginForgottenPwButton, @NonNull Button loginButton,
      @NonNull TextInputEditText loginPasswordEditText, @NonNull TextInputLayout loginPasswordTextInputLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull MaterialButton loginSignUpButton, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText loginUsernameEditText, @NonNull TextInputLayout loginUsernameTextInputLayout,
      @NonNull LottieProgressView lottieProgress) {
    this.rootView = rootView;
    this.loginBottomImageView = loginBottomImageView;
    this.loginForgottenPwButton = loginForgottenPwButton;
    this.loginButton = loginButton;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginPasswordTextInputLayout = loginPasswordTextInputLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.loginSignUpButton = loginSignUpButton;
    this.toolbar = toolbar;
    this.loginUsernameEditText = loginUsernameEditText;
    this.loginUsernameTextInputLayout = loginUsernameTextInputLayout;
    this.lottieProgress = lottieProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout from the login form layout and contains every
   * required id; otherwise bind throws the missing-view error, or the root cast fails with a
   * ClassCastException.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Holds the id being searched; breaking out of the labelled block leaves it on the missing
    // view, which the code after the block turns into a readable resource name.
    int id;
    missingId: {
      id = R.id.loginBottomImageView;
      ImageView loginBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomImageView == null) {
        break missingId;
      }

      id = R.id.loginForgottenPwButton;
      MaterialButton loginForgottenPwButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgottenPwButton == null) {
        break missingId;
      }

      // The field is named loginButton but the layout id is loginLoginButton; renaming either side
      // on its own breaks the lookup.
      id = R.id.loginLoginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginPasswordEditText;
      TextInputEditText loginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.loginPasswordTextInputLayout;
      TextInputLayout loginPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextInputLayout == null) {
        break missingId;
      }

      // The root is reused as contentLayout without a lookup, so it cannot go missing; this cast
      // runs before the remaining lookups and throws a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The layout id is loginScrollview with a lower-case v, unlike the field name scrollView.
      id = R.id.loginScrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.loginSignUpButton;
      MaterialButton loginSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSignUpButton == null) {
        break missingId;
      }

      id = R.id.loginToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loginUsernameEditText;
      TextInputEditText loginUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEditText == null) {
        break missingId;
      }

      id = R.id.loginUsernameTextInputLayout;
      TextInputLayout loginUsernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameTextInputLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all eleven child views were found.
      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      return new LoginFormBinding((ConstraintLayout) rootView, loginBottomImageView, loginForgottenPwButton,
          loginButton, loginPasswordEditText, loginPasswordTextInputLayout, contentLayout, scrollView, loginSignUpButton,
          toolbar, loginUsernameEditText, loginUsernameTextInputLayout, lottieProgress);
    }
    // Reached only through a break: getResourceName turns the stored id into its full resource
    // name for the message, so a layout lacking the toolbar reports a name ending in loginToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
