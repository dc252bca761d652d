/*
 * Binds the password dialog layout, exposing its single EditText under a LinearLayout root.
 * inflate builds the view detached, attaches it only when asked, and calls bind, which looks up
 * the text field and throws naming its id if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id dialogPasswordEditText; the field name is shorter than the id.
   */
  @NonNull
  public final EditText passwordEditText;

  private PasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordEditText) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // Only one lookup, so any missing-view error from this bind always names
      // dialogPasswordEditText.
      id = R.id.dialogPasswordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException rather than
      // the missing-view error.
      return new PasswordDialogBinding((LinearLayout) rootView, passwordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
