/*
 * Holds typed references to seven required descendants of a ConstraintLayout root, so callers can
 * use them without their own findViewById calls. The only way to get an instance is bind, which
 * searches for the seven ids in a fixed order and hands the results to the private constructor. If
 * any id is absent, bind throws a NullPointerException naming it, so a returned binding always has
 * every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.metro.alex.customer.priterix.makro.R;

public final class AllowanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), typed as ConstraintLayout; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allowanceButton;

  @NonNull
  public final TextInputEditText allowanceIdInputEditText;

  @NonNull
  public final TextInputLayout allowanceIdTextInputLayout;

  @NonNull
  public final TextView codeConfirmTextView;

  @NonNull
  public final View contactUsCostInfoDivider;

  @NonNull
  public final View handle;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AllowanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allowanceButton,
      @NonNull TextInputEditText allowanceIdInputEditText,
      @NonNull TextInputLayout allowanceIdTextInputLayout, @NonNull TextView codeConfirmTextView,
      @NonNull View contactUsCostInfoDivider, @NonNull View handle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allowanceButton = allowanceButton;
    this.allowanceIdInputEditText = allowanceIdInputEditText;
    this.allowanceIdTextInputLayout = allowanceIdTextInputLayout;
    this.codeConfirmTextView = codeConfirmTextView;
    this.contactUsCostInfoDivider = contactUsCostInfoDivider;
    this.handle = handle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the single exit for failures: each null check breaks out of it and
    // skips the return. Control then falls through to the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.allowanceButton;
      // findChildViewById searches only below rootView, child by child, and returns the first
      // match. The root's own id is therefore never matched, and a duplicate id resolves to the
      // earliest child subtree that contains it.
      MaterialButton allowanceButton = ViewBindings.findChildViewById(rootView, id);
      if (allowanceButton == null) {
        break missingId;
      }

      id = R.id.allowanceIdInputEditText;
      TextInputEditText allowanceIdInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (allowanceIdInputEditText == null) {
        break missingId;
      }

      id = R.id.allowanceIdTextInputLayout;
      TextInputLayout allowanceIdTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowanceIdTextInputLayout == null) {
        break missingId;
      }

      id = R.id.codeConfirmTextView;
      TextView codeConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeConfirmTextView == null) {
        break missingId;
      }

      id = R.id.contactUsCostInfoDivider;
      View contactUsCostInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactUsCostInfoDivider == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, but only after
      // all seven lookups have succeeded.
      return new AllowanceBinding((ConstraintLayout) rootView, allowanceButton,
          allowanceIdInputEditText, allowanceIdTextInputLayout, codeConfirmTextView,
          contactUsCostInfoDivider, handle, titleText);
    }
    // The numeric id is turned into its resource name only on this path. Lookups stop at the first
    // missing view, so later missing ones go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
