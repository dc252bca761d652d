/*
 * Binds the ConstraintLayout root of a barcode-scanning screen to five required children: the
 * DecoratedBarcodeView scanner, a Lottie checkmark animation, a LottieProgressView loading
 * indicator, a toolbar and a torch ToggleButton. bind looks them up in that order and throws
 * naming the first one that is absent. Otherwise it returns an instance holding all five, and
 * getRoot returns the bound root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class ScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final LottieAnimationView checkmarkAnimationView;

  @NonNull
  public final LottieProgressView loadingAnimationView;

  @NonNull
  public final Toolbar scanToolbar;

  @NonNull
  public final ToggleButton torchToggle;

  /**
   * The constructor is private and is called only from bind, so every field is non-null once an
   * instance exists.
   */
  private ScanBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView,
      @NonNull LottieAnimationView checkmarkAnimationView,
      @NonNull LottieProgressView loadingAnimationView, @NonNull Toolbar scanToolbar,
      @NonNull ToggleButton torchToggle) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.checkmarkAnimationView = checkmarkAnimationView;
    this.loadingAnimationView = loadingAnimationView;
    this.scanToolbar = scanToolbar;
    this.torchToggle = torchToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBarcodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if that view is missing.
    int id;
    missingId: {
      // barcodeView is checked first, so if the scanner view is missing the message names
      // barcodeView even when other children are also absent.
      id = R.id.barcodeView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.checkmarkAnimationView;
      LottieAnimationView checkmarkAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkAnimationView == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      LottieProgressView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.scanToolbar;
      Toolbar scanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scanToolbar == null) {
        break missingId;
      }

      id = R.id.torchToggle;
      ToggleButton torchToggle = ViewBindings.findChildViewById(rootView, id);
      if (torchToggle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed. A root of the wrong
      // type that has all its children therefore fails here with ClassCastException instead of the
      // missing-view message.
      return new ScanBarcodeBinding((ConstraintLayout) rootView, barcodeView,
          checkmarkAnimationView, loadingAnimationView, scanToolbar, torchToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
