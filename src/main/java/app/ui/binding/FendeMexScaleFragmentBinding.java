/*
 * Declares the view fields and the bindable view model of a scan-scale screen layout whose top
 * view is a CoordinatorLayout. The class is abstract: a concrete subclass supplies setViewModel,
 * and the data binding framework produces that subclass when bind is called. bind resolves the
 * binding for an existing view against the scan-scale fragment layout resource. It then casts the
 * result to this type. The fields are fixed at construction and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelratro.app.companion.cortexscanner.CortexScanView;

import de.metro.alex.customer.priterix.makro.R;

import fendemex.supersmart.ScanScaleViewModel;

public abstract class FendeMexScaleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final CortexScanView scanView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * The view model is held by the concrete subclass through setViewModel. It is protected so that
   * subclass can read it.
   */
  @Bindable
  protected ScanScaleViewModel mViewModel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views that were already resolved, and passes the binding component, root and local
   * field count up to ViewDataBinding unchanged.
   */
  protected FendeMexScaleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout root, CortexScanView scanView,
      LinearLayout contentContainer, View divider, ToggleButton toggleButton,
      LottieAnimationView animationView, TextView titleTextView, ConstraintLayout container,
      ImageView imageView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.scanView = scanView;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.toggleButton = toggleButton;
    this.animationView = animationView;
    this.titleTextView = titleTextView;
    this.container = container;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass. It accepts null, which leaves the binding without a view
   * model.
   */
  public abstract void setViewModel(@Nullable ScanScaleViewModel viewModel);

  /**
   * Uses the framework's default binding component, so callers do not need to supply one.
   */
  public static FendeMexScaleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FendeMexScaleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view using the given layout resource, and the
    // result is cast to this type. If the view came from a different layout, the cast fails with
    // ClassCastException.
    return (FendeMexScaleFragmentBinding)bind(component, view, R.layout.scan_and_go_scan_scale_fragment);
  }
}
