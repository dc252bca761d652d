/*
 * Gives typed access to an invoice row's date, time, type, net and gross price texts, divider and
 * net guideline, all under a ConstraintLayout root. Only bind is offered, so callers must supply a
 * view tree they have already inflated or found. bind resolves seven children by id in turn and
 * builds the instance through the private constructor, or throws naming the first id that is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class InvoiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns it the root itself, so container and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final View invoiceDivider;

  @NonNull
  public final TextView invoicePriceGross;

  @NonNull
  public final TextView invoicePriceNet;

  @NonNull
  public final TextView invoiceTime;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final Guideline netGuideline;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private InvoiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView invoiceDate,
      @NonNull View invoiceDivider, @NonNull TextView invoicePriceGross,
      @NonNull TextView invoicePriceNet, @NonNull TextView invoiceTime,
      @NonNull TextView invoiceType, @NonNull Guideline netGuideline) {
    this.rootView = rootView;
    this.container = container;
    this.invoiceDate = invoiceDate;
    this.invoiceDivider = invoiceDivider;
    this.invoicePriceGross = invoicePriceGross;
    this.invoicePriceNet = invoicePriceNet;
    this.invoiceTime = invoiceTime;
    this.invoiceType = invoiceType;
    this.netGuideline = netGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain the expected children; nothing is inflated here.
   */
  @NonNull
  public static InvoiceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type raises ClassCastException and
      // never reaches the missing-view path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.invoiceDate;
      TextView invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoiceDivider;
      View invoiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDivider == null) {
        break missingId;
      }

      id = R.id.invoicePriceGross;
      TextView invoicePriceGross = ViewBindings.findChildViewById(rootView, id);
      if (invoicePriceGross == null) {
        break missingId;
      }

      id = R.id.invoicePriceNet;
      TextView invoicePriceNet = ViewBindings.findChildViewById(rootView, id);
      if (invoicePriceNet == null) {
        break missingId;
      }

      id = R.id.invoiceTime;
      TextView invoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTime == null) {
        break missingId;
      }

      id = R.id.invoiceType;
      TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      // A Guideline is part of the view hierarchy, so it is found by id and checked like the other
      // children.
      id = R.id.netGuideline;
      Guideline netGuideline = ViewBindings.findChildViewById(rootView, id);
      if (netGuideline == null) {
        break missingId;
      }

      return new InvoiceDetailsBinding((ConstraintLayout) rootView, container, invoiceDate,
          invoiceDivider, invoicePriceGross, invoicePriceNet, invoiceTime, invoiceType,
          netGuideline);
    }
    // For example, when invoiceDate through invoiceType resolve but netGuideline does not, id
    // still equals R.id.netGuideline and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
