/*
 * Binds a FrameLayout root that holds a single PhotoView found by ID. bind returns the binding, or
 * throws naming the ID when that image view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.photoview.PhotoView;

import de.metro.alex.customer.priterix.makro.R;

public final class PdfViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView pdfImageView;

  private PdfViewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView pdfImageView) {
    this.rootView = rootView;
    this.pdfImageView = pdfImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With one child there is one possible lookup failure, the pdfImageView ID, which the message
   * names. A root that is not a FrameLayout fails at the cast instead.
   */
  @NonNull
  public static PdfViewBinding bind(@NonNull View rootView) {
    // A missing required child view aborts with its resource name.
    int id;
    missingId: {
      id = R.id.pdfImageView;
      PhotoView pdfImageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfImageView == null) {
        break missingId;
      }

      return new PdfViewBinding((FrameLayout) rootView, pdfImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
