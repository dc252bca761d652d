/*
 * Gives typed access to the fourteen child views of a sign-up form rooted at a ConstraintLayout.
 * They cover the email and password fields and their input layouts, a validation spinner, a hint
 * view, a progress view, the register button and the toolbar. bind resolves them in a fixed order
 * and passes them to the private constructor. The first id that finds no view stops the sequence
 * and is reported in a NullPointerException. Three ids come from a different package's R class
 * than the rest, and the lookups succeed only if the layout uses exactly those ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.signup.views.PasswordHintView;

import de.metro.alex.customer.priterix.makro.R;

public final class SignUpBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the conditions id, whose name differs from this field's.
   */
  @NonNull
  public final AppCompatTextView conditionsText;

  /**
   * Looked up with the content id from the other package's R class, not this app's own.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * emailEditText and emailInput are looked up independently; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final ProgressBar emailValidationSpinner;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final PasswordHintView passwordHint;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final LottieProgressView progressView;

  @NonNull
  public final MaterialButton registrationButton;

  /**
   * Not looked up: this is the root cast to ConstraintLayout, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Found under the title id from the other package's R class.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references; bind has already checked each one for null before calling here.
   */
  private SignUpBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView conditionsText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInput,
      @NonNull ProgressBar emailValidationSpinner, @NonNull ImageView logo,
      @NonNull TextInputEditText passwordEditText, @NonNull PasswordHintView passwordHint,
      @NonNull TextInputLayout passwordInput, @NonNull LottieProgressView progressView,
      @NonNull MaterialButton registrationButton, @NonNull ConstraintLayout formContainer,
      @NonNull ScrollView scrollView, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.conditionsText = conditionsText;
    this.contentLayout = contentLayout;
    this.emailEditText = emailEditText;
    this.emailInput = emailInput;
    this.emailValidationSpinner = emailValidationSpinner;
    this.logo = logo;
    this.passwordEditText = passwordEditText;
    this.passwordHint = passwordHint;
    this.passwordInput = passwordInput;
    this.progressView = progressView;
    this.registrationButton = registrationButton;
    this.formContainer = formContainer;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // On a missing view, control jumps past the return with id holding that view's id. Example: a
    // layout lacking passwordHint passes the lookups from conditions through passwordEditText,
    // then breaks with id set to R.id.passwordHint. The message names passwordHint even if later
    // views are also missing.
    missingId: {
      id = R.id.conditions;
      AppCompatTextView conditionsText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      // An id from another package's R class; the child must carry exactly this id for the lookup
      // to succeed.
      id = com.qualtrics.R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailValidationSpinner;
      ProgressBar emailValidationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (emailValidationSpinner == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordHint;
      PasswordHintView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.progressView;
      LottieProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.registrationButton;
      MaterialButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      // The root is cast partway through the sequence, so a root of another type throws
      // ClassCastException here, after eleven lookups have already succeeded.
      ConstraintLayout formContainer = (ConstraintLayout) rootView;

      // Uses the same other R class as the content lookup.
      id = com.qualtrics.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.qualtrics.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SignUpBinding2((ConstraintLayout) rootView, conditionsText, contentLayout,
          emailEditText, emailInput, emailValidationSpinner, logo, passwordEditText, passwordHint,
          passwordInput, progressView, registrationButton, formContainer, scrollView, titleText,
          toolbar);
    }
    // Reached only through a break, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
