/*
 * Collects the privacy consent screen's toolbar, personalization switch, privacy policy text,
 * progress view and two further views under a ConstraintLayout root. bind is the only factory: it
 * casts the root, looks up six children by id in order, and hands everything to the private
 * constructor. If a child is not found, it throws with that child's resource name. Views are only
 * referenced here; no listener or state is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class PrivacyConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root: bind sets it to rootView cast, not to a looked-up child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final SwitchCompat switchPersonalizationConsentState;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view10;

  /**
   * Stores references that have already been checked; bind is its only caller.
   */
  private PrivacyConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieProgressView lottieProgress,
      @NonNull SwitchCompat switchPersonalizationConsentState, @NonNull TextView textView11,
      @NonNull TextView textViewPrivacyPolicy, @NonNull Toolbar toolbar, @NonNull View view10) {
    this.rootView = rootView;
    this.container = container;
    this.lottieProgress = lottieProgress;
    this.switchPersonalizationConsentState = switchPersonalizationConsentState;
    this.textView11 = textView11;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.toolbar = toolbar;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works only on an existing view tree, since no inflate method is offered.
   */
  @NonNull
  public static PrivacyConsentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // id is tried.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order lottieProgress, switchPersonalizationConsentState, textView11,
      // textViewPrivacyPolicy, toolbar, view10, and each sets id first so the break can report it.
      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.switchPersonalizationConsentState;
      SwitchCompat switchPersonalizationConsentState = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalizationConsentState == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      return new PrivacyConsentBinding((ConstraintLayout) rootView, container, lottieProgress,
          switchPersonalizationConsentState, textView11, textViewPrivacyPolicy, toolbar, view10);
    }
    // If only toolbar is absent, four lookups succeed, id holds R.id.toolbar, and the exception
    // message ends in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
