/*
 * Declares the views and the bindable view model of an invoice printout layout: two buttons, a
 * loading animation, a title and a CoordinatorLayout. The class is abstract: setViewModel is left
 * to a concrete subclass that the data binding framework instantiates. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with one fixed layout resource, and the shorter overload
 * passes the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.synelio.SyneLioPrintoutViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public abstract class InvoicePrintoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Set only through the subclass's setViewModel. It is protected so that subclass can reach it.
   */
  @Bindable
  protected SyneLioPrintoutViewModel mViewModel;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores the
   * views unchanged.
   */
  protected InvoicePrintoutFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton,
      LottieAnimationView loadingAnimationView, TextView titleTextView,
      MaterialButton secondaryButton, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.loadingAnimationView = loadingAnimationView;
    this.titleTextView = titleTextView;
    this.secondaryButton = secondaryButton;
    this.coordinator = coordinator;
  }

  public abstract void setViewModel(@Nullable SyneLioPrintoutViewModel viewModel);

  @NonNull
  public static InvoicePrintoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component from DataBindingUtil, so behaviour matches the four-argument
    // overload given that default.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoicePrintoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attachment is handled inside inflateInternal by passing attachToParent through, rather than
    // by inflating detached and calling addView as the ViewBinding classes do.
    return ViewDataBinding.<InvoicePrintoutFragmentBinding>inflateInternal(inflater, R.layout.mr_invoice_printout_fragment, parent, attachToParent, component);
  }
}
