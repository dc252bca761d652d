/*
 * Binds a scanner layout holding an image view, a barcode view and a viewfinder view, all required
 * and found by id in that order. Unlike the other bindings, the root is kept as a plain View with
 * no cast. Any root type is therefore accepted, and getRoot returns View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.pelratro.app.companion.ui.scan.NoLaserViewfinderView;

import de.metro.alex.customer.priterix.makro.R;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final NoLaserViewfinderView viewfinderView;

  private ScannerBinding(@NonNull View rootView, @NonNull ImageView barcodeImageView,
      @NonNull BarcodeView barcodeView, @NonNull NoLaserViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.barcodeView = barcodeView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.barcodeImageView;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      // The field names do not follow the ids: barcodeView is read from zxing_barcode_surface and
      // viewfinderView from zxing_viewfinder_view. The layout must use these exact ids from the
      // app's R class.
      id = R.id.zxing_barcode_surface;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      // The view found here must be a NoLaserViewfinderView or a subclass of it. A plain view
      // under that id fails the cast on assignment.
      NoLaserViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ScannerBinding(rootView, barcodeImageView, barcodeView, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
