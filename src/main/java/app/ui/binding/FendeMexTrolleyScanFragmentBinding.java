/*
 * Declares the data binding class for the trolley scan screen layout. It exposes the coordinator,
 * scanner view, toggle, animation, preview image, toolbar and other views as final fields, plus a
 * bindable view model slot. The abstract setViewModel is left to a concrete subclass. Both bind
 * overloads lead into ViewDataBinding's bind with the scan_and_go_trolley_scan_fragment layout ID,
 * and the one-argument form supplies the default binding component from DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import fendemex.supersmart.TrolleyScanViewModel;

public abstract class FendeMexTrolleyScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CortexScanView cortexScanView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View scanOverlay;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TrolleyScanViewModel mViewModel;

  protected FendeMexTrolleyScanFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, CortexScanView cortexScanView,
      LinearLayout linearLayout, View scanOverlay, ToggleButton toggleButton,
      LottieAnimationView animationView, ConstraintLayout rootLayout, ImageView previewImage,
      Toolbar toolbar) {
    // The superclass records the binding component, the root view and the count of observed local
    // fields before the child views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.cortexScanView = cortexScanView;
    this.linearLayout = linearLayout;
    this.scanOverlay = scanOverlay;
    this.toggleButton = toggleButton;
    this.animationView = animationView;
    this.rootLayout = rootLayout;
    this.previewImage = previewImage;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TrolleyScanViewModel viewModel);

  public static FendeMexTrolleyScanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FendeMexTrolleyScanFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The data binding framework uses the layout ID to choose the concrete binding for the view,
    // and the result is cast to this abstract type.
    return (FendeMexTrolleyScanFragmentBinding)bind(component, view, R.layout.scan_and_go_trolley_scan_fragment);
  }
}
