/*
 * Holds typed references to the child views of a layout whose root is a ConstraintLayout, looked
 * up once by the static bind method and then exposed as final fields. bind checks each required id
 * in a fixed order. The first view it cannot find ends the search and becomes a
 * NullPointerException naming that id's resource, so a caller either gets a fully populated object
 * or none at all. getRoot hands back the same view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class AllowanceShareBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allowanceButton;

  @NonNull
  public final LottieAnimationView allowanceShareAnimationView;

  @NonNull
  public final TextView codeConfirmTextView;

  @NonNull
  public final TextView codeTextView;

  /**
   * Filled from the id R.id.handle, not from an id spelled like the field name.
   */
  @NonNull
  public final View handleView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View view4;

  private AllowanceShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allowanceButton,
      @NonNull LottieAnimationView allowanceShareAnimationView,
      @NonNull TextView codeConfirmTextView, @NonNull TextView codeTextView,
      @NonNull View handleView, @NonNull TextView titleText, @NonNull View view4) {
    this.rootView = rootView;
    this.allowanceButton = allowanceButton;
    this.allowanceShareAnimationView = allowanceShareAnimationView;
    this.codeConfirmTextView = codeConfirmTextView;
    this.codeTextView = codeTextView;
    this.handleView = handleView;
    this.titleText = titleText;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root; the cast before the return throws
   * ClassCastException for any other view type, even when every child is found.
   */
  @NonNull
  public static AllowanceShareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id of
    // whichever lookup failed.
    int id;
    // Each break skips the return and jumps past this block, so the exception below is reached
    // only when a lookup came back null.
    missingId: {
      id = R.id.allowanceButton;
      MaterialButton allowanceButton = ViewBindings.findChildViewById(rootView, id);
      if (allowanceButton == null) {
        break missingId;
      }

      id = R.id.allowanceShareAnimationView;
      LottieAnimationView allowanceShareAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (allowanceShareAnimationView == null) {
        break missingId;
      }

      id = R.id.codeConfirmTextView;
      TextView codeConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeConfirmTextView == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.handle;
      View handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Every local here is non-null at this point, because any null would have broken out of the
      // block above.
      return new AllowanceShareBinding((ConstraintLayout) rootView, allowanceButton,
          allowanceShareAnimationView, codeConfirmTextView, codeTextView, handleView, titleText,
          view4);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. For example, if codeTextView is absent, id is still R.id.codeTextView and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
