/*
 * Binds the choose-photo dialog layout: two option texts, a button row and a negative button, all
 * under a LinearLayout root. The one-argument inflate delegates to the three-argument form with no
 * parent, which inflates, attaches only on request, and then calls bind. bind resolves the four
 * children in a fixed order and throws on the first missing id, naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class ChoosePhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choosePhotoTextView;

  @NonNull
  public final LinearLayout dialogButtons;

  /**
   * Filled from the id dialogNegativeButton, not from an id matching this field's name.
   */
  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextView takePhotoTextView;

  private ChoosePhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choosePhotoTextView, @NonNull LinearLayout dialogButtons,
      @NonNull MaterialButton negativeButton, @NonNull TextView takePhotoTextView) {
    this.rootView = rootView;
    this.choosePhotoTextView = choosePhotoTextView;
    this.dialogButtons = dialogButtons;
    this.negativeButton = negativeButton;
    this.takePhotoTextView = takePhotoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout params from XML, and nothing
    // is attached; this suits a view handed to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the return value the dialog root rather than
    // the parent.
    View root = inflater.inflate(R.layout.choose_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePhotoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.choosePhotoTextView;
      TextView choosePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (choosePhotoTextView == null) {
        break missingId;
      }

      id = R.id.dialogButtons;
      LinearLayout dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }

      // If this lookup fails, the message names dialogNegativeButton, the resource id, not the
      // field name.
      id = R.id.dialogNegativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.takePhotoTextView;
      TextView takePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails here with ClassCastException
      // after all four children were found.
      return new ChoosePhotoDialogBinding((LinearLayout) rootView, choosePhotoTextView,
          dialogButtons, negativeButton, takePhotoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
