/*
 * Declares the abstract data-binding type for the native sign-up screen: eleven typed views plus a
 * bindable view-model slot. setViewModel is abstract, so its behaviour lives in a subclass. bind
 * asks ViewDataBinding to map an existing view for the native_sign_up_fragment layout and casts
 * the result to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.signup2.NativeSignUpViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.signup.views.NativeSignUpDataSafeMessageView;
import com.pelratro.app.companion.ui.signup.views.SignUpTextInputLayout;

import de.metro.alex.customer.priterix.makro.R;

/**
 * The data binding class for the layout file native_sign_up_fragment.xml.
 */
public abstract class NativeSignUpFragmentBinding extends ViewDataBinding {

  @NonNull
  public final SignUpTextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final NativeSignUpDataSafeMessageView dataSafeMessageView;

  @NonNull
  public final SignUpTextInputLayout passwordLayout;

  @NonNull
  public final LottieProgressView progressView;

  @NonNull
  public final SignUpTextInputLayout birthdateLayout;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SignUpTextInputLayout phoneLayout;

  @NonNull
  public final CheckBox marketingCheckBox;

  /**
   * Protected so implementations of setViewModel can store the model here; it may be null, since
   * setViewModel accepts null.
   */
  @Bindable
  protected NativeSignUpViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views arrive
   * already resolved, so this constructor only stores them.
   */
  protected NativeSignUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignUpTextInputLayout emailLayout, TextInputEditText emailInput,
      NativeSignUpDataSafeMessageView dataSafeMessageView, SignUpTextInputLayout passwordLayout,
      LottieProgressView progressView,
      SignUpTextInputLayout birthdateLayout, CheckBox termsCheckBox, MaterialButton submitButton,
      ScrollView scrollView, SignUpTextInputLayout phoneLayout, CheckBox marketingCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.dataSafeMessageView = dataSafeMessageView;
    this.passwordLayout = passwordLayout;
    this.progressView = progressView;
    this.birthdateLayout = birthdateLayout;
    this.termsCheckBox = termsCheckBox;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.phoneLayout = phoneLayout;
    this.marketingCheckBox = marketingCheckBox;
  }

  public abstract void setViewModel(@Nullable NativeSignUpViewModel viewModel);

  public static NativeSignUpFragmentBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeSignUpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type, and the view must
    // already be inflated from native_sign_up_fragment.
    return (NativeSignUpFragmentBinding) ViewDataBinding.bind(component, view, R.layout.native_sign_up_fragment);
  }
}
