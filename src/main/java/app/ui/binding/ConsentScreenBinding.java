/*
 * Wraps an already inflated consent screen whose root must be a ConstraintLayout. It exposes these
 * views as typed final fields: the toolbar, headline and consent texts, flavour image, progress
 * view, exit button, and the agree and no-thanks buttons with their bottom bar. The static bind
 * method looks up each child once and passes the results to the private constructor, so a binding
 * exists only when every view was found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class ConsentScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final MaterialButton noThanksButton;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final ImageView appFlavourImage;

  @NonNull
  public final LottieProgressView progressView;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and it stores the views as given without checking them; bind
   * has already rejected any null lookup.
   */
  private ConsentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull MaterialButton agreeButton,
      @NonNull MaterialButton noThanksButton, @NonNull ImageButton exitButton,
      @NonNull ImageView appFlavourImage, @NonNull LottieProgressView progressView,
      @NonNull TextView headlineText, @NonNull TextView consentText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.agreeButton = agreeButton;
    this.noThanksButton = noThanksButton;
    this.exitButton = exitButton;
    this.appFlavourImage = appFlavourImage;
    this.progressView = progressView;
    this.headlineText = headlineText;
    this.consentText = consentText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentScreenBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view being searched for, so after a break it still
    // names the first view that was missing.
    int id;
    // The labeled block serves as an early exit: any lookup that returns null breaks out to the
    // error below, and the block returns only when all nine lookups succeed.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonIAgree;
      MaterialButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.buttonNoThanks;
      MaterialButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.imageViewAppFlavour;
      ImageView appFlavourImage = ViewBindings.findChildViewById(rootView, id);
      if (appFlavourImage == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.textViewConsent;
      TextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, and that
      // check happens only after all nine children were found.
      return new ConsentScreenBinding((ConstraintLayout) rootView, bottomBar, agreeButton,
          noThanksButton, exitButton, appFlavourImage, progressView, headlineText, consentText,
          toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so a layout lacking the toolbar fails with the toolbar id's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
