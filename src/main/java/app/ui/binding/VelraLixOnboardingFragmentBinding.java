/*
 * Declares typed fields for the onboarding fragment layout: two included child bindings
 * (DialogBuilder content and the pending-or-no-business hint), progress views, a confirm button, a
 * title and a toolbar. A concrete subclass supplies the found views through the protected
 * constructor. The static bind methods attach to an inflated view by the
 * click_and_collect_onboarding_fragment layout id. Unlike the other abstract bindings here, it
 * declares no bindable variable and no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public abstract class VelraLixOnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final LottieProgressView progressView;

  @NonNull
  public final DialogBuilder contentBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * The included hint is held as its own binding, so its view model is set on this child, since
   * the outer class has no setter.
   */
  @NonNull
  public final PendingOrNoBusinessHintBinding pendingHint;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already found by the subclass, so no lookup or null check happens here.
   */
  protected VelraLixOnboardingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView progressAnimation, LottieProgressView progressView,
      DialogBuilder contentBinding, ConstraintLayout rootLayout, MaterialButton confirmButton,
      PendingOrNoBusinessHintBinding pendingHint, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressAnimation = progressAnimation;
    this.progressView = progressView;
    this.contentBinding = contentBinding;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.pendingHint = pendingHint;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public static VelraLixOnboardingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VelraLixOnboardingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from click_and_collect_onboarding_fragment for the cast to
    // this type to hold.
    return (VelraLixOnboardingFragmentBinding)bind(component, view, R.layout.click_and_collect_onboarding_fragment);
  }
}
