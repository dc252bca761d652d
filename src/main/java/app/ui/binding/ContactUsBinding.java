/*
 * Gives typed, direct access to the twelve child views of a layout whose root is a LinearLayout.
 * Callers obtain an instance only through the static bind method, because the constructor is
 * private. bind looks up each child beneath the supplied root in declaration order. When all are
 * found it builds the binding, casting the root to LinearLayout. The first lookup that returns
 * null ends the search and raises a NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.utils.customviews.StyledPhoneBackgroundView;

import de.metro.alex.customer.priterix.makro.R;

public final class ContactUsBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contactUsCostInfoDivider;

  @NonNull
  public final TextView contactUsCostInfoTextView;

  @NonNull
  public final LinearLayout contactUsOpeningHourContainer;

  @NonNull
  public final LinearLayout contactUsPhoneContainer;

  @NonNull
  public final TextView contactUsPhoneNumberTextView;

  @NonNull
  public final ConstraintLayout contactUsPhoneStyledContainer;

  @NonNull
  public final TextView contactUsPhoneStyledCosts;

  @NonNull
  public final TextView contactUsPhoneStyledNumber;

  @NonNull
  public final TextView contactUsPhoneTitle;

  @NonNull
  public final Button contactUsSendEmailButton;

  /**
   * A project-specific view type, resolved with the same generic lookup as the others. The child
   * with this ID must actually be of this class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StyledPhoneBackgroundView contactUsStyledPhoneBackgroundView;

  /**
   * A ConstraintLayout Guideline is a positioning helper that does not draw anything. It is still
   * a required child here, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * Only assigns fields. Every argument is expected to be non-null, which bind guarantees by
   * throwing before it gets here if any lookup fails.
   */
  private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull View contactUsCostInfoDivider,
      @NonNull TextView contactUsCostInfoTextView,
      @NonNull LinearLayout contactUsOpeningHourContainer,
      @NonNull LinearLayout contactUsPhoneContainer,
      @NonNull TextView contactUsPhoneNumberTextView,
      @NonNull ConstraintLayout contactUsPhoneStyledContainer,
      @NonNull TextView contactUsPhoneStyledCosts, @NonNull TextView contactUsPhoneStyledNumber,
      @NonNull TextView contactUsPhoneTitle, @NonNull Button contactUsSendEmailButton,
      @NonNull StyledPhoneBackgroundView contactUsStyledPhoneBackgroundView,
      @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.contactUsCostInfoDivider = contactUsCostInfoDivider;
    this.contactUsCostInfoTextView = contactUsCostInfoTextView;
    this.contactUsOpeningHourContainer = contactUsOpeningHourContainer;
    this.contactUsPhoneContainer = contactUsPhoneContainer;
    this.contactUsPhoneNumberTextView = contactUsPhoneNumberTextView;
    this.contactUsPhoneStyledContainer = contactUsPhoneStyledContainer;
    this.contactUsPhoneStyledCosts = contactUsPhoneStyledCosts;
    this.contactUsPhoneStyledNumber = contactUsPhoneStyledNumber;
    this.contactUsPhoneTitle = contactUsPhoneTitle;
    this.contactUsSendEmailButton = contactUsSendEmailButton;
    this.contactUsStyledPhoneBackgroundView = contactUsStyledPhoneBackgroundView;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters for error reporting. The lookups run top to bottom, so if both the divider and
   * the email button are missing, only the divider's ID appears in the exception.
   */
  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The id variable lives outside this labeled block so that its last value survives the break.
    // The error path uses it to name exactly the child that was not found.
    missingId: {
      id = R.id.contactUsCostInfoDivider;
      View contactUsCostInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactUsCostInfoDivider == null) {
        break missingId;
      }

      id = R.id.contactUsCostInfoTextView;
      TextView contactUsCostInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsCostInfoTextView == null) {
        break missingId;
      }

      id = R.id.contactUsOpeningHourContainer;
      LinearLayout contactUsOpeningHourContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactUsOpeningHourContainer == null) {
        break missingId;
      }

      id = R.id.contactUsPhoneContainer;
      LinearLayout contactUsPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPhoneContainer == null) {
        break missingId;
      }

      id = R.id.contactUsPhoneNumberTextView;
      TextView contactUsPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.contactUsPhoneStyledContainer;
      ConstraintLayout contactUsPhoneStyledContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPhoneStyledContainer == null) {
        break missingId;
      }

      id = R.id.contactUsPhoneStyledCosts;
      TextView contactUsPhoneStyledCosts = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPhoneStyledCosts == null) {
        break missingId;
      }

      id = R.id.contactUsPhoneStyledNumber;
      TextView contactUsPhoneStyledNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPhoneStyledNumber == null) {
        break missingId;
      }

      id = R.id.contactUsPhoneTitle;
      TextView contactUsPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPhoneTitle == null) {
        break missingId;
      }

      id = R.id.contactUsSendEmailButton;
      Button contactUsSendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsSendEmailButton == null) {
        break missingId;
      }

      id = R.id.contactUsStyledPhoneBackgroundView;
      StyledPhoneBackgroundView contactUsStyledPhoneBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsStyledPhoneBackgroundView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // The root cast to LinearLayout is done only after every child has been found. A root of
      // another type therefore passes all lookups and then fails here with ClassCastException.
      return new ContactUsBinding((LinearLayout) rootView, contactUsCostInfoDivider,
          contactUsCostInfoTextView, contactUsOpeningHourContainer, contactUsPhoneContainer,
          contactUsPhoneNumberTextView, contactUsPhoneStyledContainer, contactUsPhoneStyledCosts,
          contactUsPhoneStyledNumber, contactUsPhoneTitle, contactUsSendEmailButton,
          contactUsStyledPhoneBackgroundView, guideline4);
    }
    // getResourceName turns the integer ID back into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never hold a binding
    // with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
