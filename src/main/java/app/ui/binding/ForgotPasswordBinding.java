/*
 * Binds the forgot password screen: a ScrollView root holding a reset button, a text input layout
 * with its edit text, and a toolbar. Only bind creates instances, so the caller supplies an
 * already inflated view. The result exposes the four children as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.metro.alex.customer.priterix.makro.R;

public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonResetPassword;

  @NonNull
  public final TextInputEditText editTextForgetPassword;

  @NonNull
  public final Toolbar forgotToolbar;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Private so that instances come only from bind, where each argument has already passed its null
   * check.
   */
  private ForgotPasswordBinding(@NonNull ScrollView rootView, @NonNull Button buttonResetPassword,
      @NonNull TextInputEditText editTextForgetPassword, @NonNull Toolbar forgotToolbar,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.editTextForgetPassword = editTextForgetPassword;
    this.forgotToolbar = forgotToolbar;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // Lookups run in the order button, edit text, toolbar, input layout, and the first null breaks
    // out with id still set to that view's id. For example, if the toolbar is absent, the message
    // names the forgotToolbar resource and the input layout is never searched.
    int id;
    missingId: {
      id = R.id.buttonResetPassword;
      Button buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.editTextForgetPassword;
      TextInputEditText editTextForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextForgetPassword == null) {
        break missingId;
      }

      id = R.id.forgotToolbar;
      Toolbar forgotToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotToolbar == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root must be a ScrollView, or ClassCastException is thrown; this is checked only after
      // all four children were found.
      return new ForgotPasswordBinding((ScrollView) rootView, buttonResetPassword,
          editTextForgetPassword, forgotToolbar, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
