/*
 * Declares the data-binding holder for the price_checker_scanning_fragment layout. It exposes the
 * scanner view, an overlay image, left and right buttons, a fragment container, two progress
 * indicators, a toolbar and a bottom bar, plus a bindable view model slot. The constructor only
 * stores the views it is given, and concrete subclasses supply setViewModel. The static bind pair
 * attaches a view that is already inflated: it goes through the data-binding library with the
 * default component and casts the returned binding to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelratro.app.companion.cortexscanner.CortexScanView;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.ui.velvilio.VelviLioComponent;

import app.pricecheck.DallaBexScanningViewModel;

import de.metro.alex.customer.priterix.makro.R;

public abstract class DallaBexScanningBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CortexScanView cortexScanView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final VelviLioComponent velviLio;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout bottomBar;

  @Bindable
  protected DallaBexScanningViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   * The view arguments are stored exactly in the order passed, so two arguments of the same type,
   * such as the two ImageButtons, must not be swapped.
   */
  protected DallaBexScanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ImageView imageView, Guideline guideline,
      CortexScanView cortexScanView, ImageView overlayImage, ImageButton leftButton,
      ImageButton rightButton, FragmentContainerView fragmentContainer,
      LottieProgressView lottieProgress, ProgressBar progressBar, ConstraintLayout contentLayout,
      VelviLioComponent velviLio, Toolbar toolbar, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.guideline = guideline;
    this.cortexScanView = cortexScanView;
    this.overlayImage = overlayImage;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.fragmentContainer = fragmentContainer;
    this.lottieProgress = lottieProgress;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.velviLio = velviLio;
    this.toolbar = toolbar;
    this.bottomBar = bottomBar;
  }

  public abstract void setViewModel(@Nullable DallaBexScanningViewModel viewModel);

  /**
   * DataBindingUtil.getDefaultComponent returns the component installed with setDefaultComponent,
   * or null when none was set.
   */
  public static DallaBexScanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DallaBexScanningBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.price_checker_scanning_fragment; the cast
    // assumes the view came from that layout.
    return (DallaBexScanningBinding)bind(component, view, R.layout.price_checker_scanning_fragment);
  }
}
