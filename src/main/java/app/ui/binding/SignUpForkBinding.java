/*
 * Wraps an already-inflated sign-up choice screen as typed fields: a LinearLayout with three
 * buttons and a text view. bind looks up the four children in order and either returns the binding
 * or throws with the resource name of the first one missing. There is no inflate factory, so the
 * caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

/**
 * The {@link ViewBinding} class for the sign-up fork layout.
 */
public final class SignUpForkBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton signUpForkHaveAccountButton;

  @NonNull
  public final MaterialButton signUpForkLoginButton;

  @NonNull
  public final TextView signUpForkLoginExistTextView;

  @NonNull
  public final MaterialButton signUpForkNewButton;

  private SignUpForkBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton signUpForkHaveAccountButton,
      @NonNull MaterialButton signUpForkLoginButton,
      @NonNull TextView signUpForkLoginExistTextView,
      @NonNull MaterialButton signUpForkNewButton) {
    this.rootLayout = rootLayout;
    this.signUpForkHaveAccountButton = signUpForkHaveAccountButton;
    this.signUpForkLoginButton = signUpForkLoginButton;
    this.signUpForkLoginExistTextView = signUpForkLoginExistTextView;
    this.signUpForkNewButton = signUpForkNewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SignUpForkBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the child that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so reaching the code
    // after the block always means a child was missing.
    missingId: {
      id = R.id.signUpForkHaveAccountButton;
      MaterialButton signUpForkHaveAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpForkHaveAccountButton == null) {
        break missingId;
      }

      id = R.id.signUpForkLoginButton;
      MaterialButton signUpForkLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpForkLoginButton == null) {
        break missingId;
      }

      id = R.id.signUpForkLoginExistTextView;
      TextView signUpForkLoginExistTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpForkLoginExistTextView == null) {
        break missingId;
      }

      id = R.id.signUpForkNewButton;
      MaterialButton signUpForkNewButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpForkNewButton == null) {
        break missingId;
      }

      // The root itself is not looked up by id; the cast throws ClassCastException if it is not a
      // LinearLayout.
      return new SignUpForkBinding((LinearLayout) rootView, signUpForkHaveAccountButton,
          signUpForkLoginButton, signUpForkLoginExistTextView, signUpForkNewButton);
    }
    // getResourceName converts the numeric id to its qualified resource name, so the exception
    // message gives a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
