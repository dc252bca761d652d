/*
 * Gives typed access to a dialog layout rooted at a LinearLayout, with an icon, a title, a body
 * and a row of three buttons (negative, neutral and positive). Either inflate overload builds the
 * layout and passes its root to bind, and bind can also wrap a root that was inflated elsewhere.
 * bind looks up each child in turn and keeps the id it is seeking, so a missing view is reported
 * by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class CompanionDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView dialogBody;

  @NonNull public final LinearLayout dialogButtons;

  @NonNull public final ImageView dialogIcon;

  @NonNull public final MaterialButton negativeButton;

  @NonNull public final MaterialButton neutralButton;

  @NonNull public final MaterialButton positiveButton;

  @NonNull public final TextView dialogTitle;

  private CompanionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogBody,
      @NonNull LinearLayout dialogButtons, @NonNull ImageView dialogIcon,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton neutralButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBody = dialogBody;
    this.dialogButtons = dialogButtons;
    this.dialogIcon = dialogIcon;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, while attaching is
    // always left false here and done below; an attaching inflate would return the parent, not
    // this layout's own root, and bind would then look in the wrong view.
    View root = inflater.inflate(R.layout.companion_dialog, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true needs a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanionDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it still holds the id that was not found, which the
    // error message below reports.
    int id;
    missingId: {
      id = R.id.dialogBody;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, R.id.dialogBody);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogButtons;
      LinearLayout dialogButtons = ViewBindings.findChildViewById(rootView, R.id.dialogButtons);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, R.id.dialogIcon);
      if (dialogIcon == null) {
        break missingId;
      }

      // Fields drop the dialog prefix of their ids; this one is found by dialogNegativeButton, and
      // the other two buttons follow the same pattern.
      id = R.id.dialogNegativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, R.id.dialogNegativeButton);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialogNeutralButton;
      MaterialButton neutralButton = ViewBindings.findChildViewById(rootView, R.id.dialogNeutralButton);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.dialogPositiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, R.id.dialogPositiveButton);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialogTitle);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails this cast only after all seven
      // children were found.
      return new CompanionDialogBinding((LinearLayout) rootView, dialogBody, dialogButtons,
          dialogIcon, negativeButton, neutralButton, positiveButton, dialogTitle);
    }
    // Converts the saved id to its resource name, giving a readable message instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
