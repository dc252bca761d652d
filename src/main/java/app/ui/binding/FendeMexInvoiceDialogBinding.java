/*
 * Holds typed references to the views of an already built dialog layout whose root is a
 * ConstraintLayout. inflate builds that layout and passes its root to bind, which looks up each
 * required child by ID and either returns a filled binding or throws naming the first ID it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class FendeMexInvoiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView subtitle;

  private FendeMexInvoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView headline,
      @NonNull MaterialButton okButton, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.headline = headline;
    this.okButton = okButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout parameters.
   * Attaching is done afterwards by addView, so when attachToParent is true the parent must not be
   * null.
   */
  @NonNull
  public static FendeMexInvoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_and_go_invoice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FendeMexInvoiceDialogBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after an early break it still holds the ID that was not
    // found. For example, a layout without the subtitle leaves the block with id equal to
    // R.id.subtitle.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FendeMexInvoiceDialogBinding((ConstraintLayout) rootView, cancelButton, headline,
          okButton, subtitle);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
