/*
 * Gives typed, final references to the views of a barcode scanning screen whose root is a
 * CoordinatorLayout. The static bind method is the only way to get an instance. It looks up each
 * required child by ID beneath the given root and returns a fully populated binding. Otherwise it
 * throws, naming the first ID it could not find. The caller builds the view tree elsewhere and
 * passes its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.cortexscanner.CortexScanView;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Fields are set once, in the private constructor, and are never looked up again, so a new view
 * tree needs a fresh call to bind.
 */
public final class BarcodeScanBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CortexScanView barcodeView;

  @NonNull
  public final Group groupUpdateData;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final LottieProgressView lottieProgressView;

  @NonNull
  public final ImageView successfullyScanned;

  @NonNull
  public final TextView textViewCardProcess;

  @NonNull
  public final TextView textViewScanning;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToggleButton torchToggle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private BarcodeScanBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull CortexScanView barcodeView, @NonNull Group groupUpdateData,
      @NonNull Guideline guidLine, @NonNull LottieProgressView lottieProgressView,
      @NonNull ImageView successfullyScanned, @NonNull TextView textViewCardProcess,
      @NonNull TextView textViewScanning, @NonNull Toolbar toolbar,
      @NonNull ToggleButton torchToggle) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.groupUpdateData = groupUpdateData;
    this.guidLine = guidLine;
    this.lottieProgressView = lottieProgressView;
    this.successfullyScanned = successfullyScanned;
    this.textViewCardProcess = textViewCardProcess;
    this.textViewScanning = textViewScanning;
    this.toolbar = toolbar;
    this.torchToggle = torchToggle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, so when several children are absent the exception names the
   * first in this order. For example, if both groupUpdateData and toolbar are missing, the message
   * reports groupUpdateData.
   */
  @NonNull
  public static BarcodeScanBinding2 bind(@NonNull View rootView) {
    // A missing required child view aborts with its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. At that
    // point id still holds the ID of the most recent lookup, which is the one that failed.
    missingId: {
      id = R.id.barcodeView;
      CortexScanView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.groupUpdateData;
      Group groupUpdateData = ViewBindings.findChildViewById(rootView, id);
      if (groupUpdateData == null) {
        break missingId;
      }

      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.lottieProgressView;
      LottieProgressView lottieProgressView = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressView == null) {
        break missingId;
      }

      id = R.id.successfullyScanned;
      ImageView successfullyScanned = ViewBindings.findChildViewById(rootView, id);
      if (successfullyScanned == null) {
        break missingId;
      }

      id = R.id.textViewCardProcess;
      TextView textViewCardProcess = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardProcess == null) {
        break missingId;
      }

      id = R.id.textViewScanning;
      TextView textViewScanning = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.torchToggle;
      ToggleButton torchToggle = ViewBindings.findChildViewById(rootView, id);
      if (torchToggle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a CoordinatorLayout; any other view type throws
      // ClassCastException here, even after every child was found.
      return new BarcodeScanBinding2((CoordinatorLayout) rootView, barcodeView, groupUpdateData,
          guidLine, lottieProgressView, successfullyScanned, textViewCardProcess, textViewScanning,
          toolbar, torchToggle);
    }
    // Reached only through break. getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
