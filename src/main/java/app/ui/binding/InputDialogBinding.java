/*
 * Holds typed references to the views of a dialog layout: a close button, a text field inside a
 * TextInputLayout, a save button and a title. bind resolves each view under the given root by id,
 * in a fixed order, and passes all five views with the root to the private constructor. So once an
 * instance exists, every public field is non-null. A missing view ends the search and becomes a
 * NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.metro.alex.customer.priterix.makro.R;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleView;

  private InputDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout,
      @NonNull MaterialButton saveButton, @NonNull TextView titleView) {
    this.root = root;
    this.closeButton = closeButton;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookup order is close button, edit text, input layout, save button, title. Each search covers
   * only descendants of rootView. The root itself is cast to ConstraintLayout when the constructor
   * is called.
   */
  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The title id comes from another library's R class rather than the app's own, so the lookup
      // matches only if the layout declares that same id.
      id = com.qualtrics.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new InputDialogBinding((ConstraintLayout) rootView, closeButton, editText, inputLayout,
          saveButton, titleView);
    }
    // Reached only through a break, so id still holds the id that failed. For example, if the
    // first three views were found, it holds the save button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
