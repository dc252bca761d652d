/*
 * Declares four views for a subclass to supply: a button, the root ConstraintLayout, a message and
 * a title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneNumberFormatter extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass passes in views it has already found; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected PhoneNumberFormatter(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, ConstraintLayout rootLayout, TextView messageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.rootLayout = rootLayout;
    this.messageView = messageView;
    this.titleView = titleView;
  }
}
