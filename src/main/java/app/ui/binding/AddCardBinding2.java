/*
 * Holds typed references to the nine child views of a ConstraintLayout-rooted add-card screen:
 * first and last name fields with their input layouts, a continue button, a title, a toolbar and
 * two progress views. The static bind method looks up each child under a given root in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. Only
 * when all nine are found does it call the private constructor, so every public field of a built
 * instance is set. getRoot returns the root that the instance was bound to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class AddCardBinding2 implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot; bind casts the view it is
   * passed to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final LinearProgressIndicator progressAddCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is its only caller and every reference it stores has
   * already been checked for null.
   */
  private AddCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInput, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInput, @NonNull LottieProgressView lottieProgress,
      @NonNull LinearProgressIndicator progressAddCard, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInput = firstNameInput;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInput = lastNameInput;
    this.lottieProgress = lottieProgress;
    this.progressAddCard = progressAddCard;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if that view is missing.
    int id;
    // Each lookup below sets id first, so a break out of this labeled block leaves id on the view
    // that was not found. For example, if continueButton and firstNameEditText exist but
    // firstNameInput does not, the message names firstNameInput and the later six lookups are
    // skipped.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      TextInputLayout firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextInputLayout lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.progressAddCard;
      LinearProgressIndicator progressAddCard = ViewBindings.findChildViewById(rootView, id);
      if (progressAddCard == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from another package's R class rather than from
      // the app's own.
      id = com.qualtrics.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; it runs only
      // after all nine children were found.
      return new AddCardBinding2((ConstraintLayout) rootView, continueButton, firstNameEditText,
          firstNameInput, lastNameEditText, lastNameInput, lottieProgress, progressAddCard, title,
          toolbar);
    }
    // getResourceName gives a name of the form package:id/entryName, so the failure message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
