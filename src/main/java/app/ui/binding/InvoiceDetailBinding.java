/*
 * Maps an existing invoice detail view tree, whose root is a CoordinatorLayout, onto one final
 * field per required view. There is no inflate method, so callers inflate the layout themselves
 * and pass the root to bind. bind runs 21 lookups beneath the root in a fixed order and stops at
 * the first one that fails. Apart from the root, the binding has 22 fields: the 21 found views
 * plus the root stored a second time. The result is either a complete binding or a
 * NullPointerException naming the missing ID, never a partly filled object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class InvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Filled from the view with ID R.id.guideline3, so a search by the field's name would not find
   * it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView syneLioArticleRecyclerView;

  @NonNull
  public final TextView syneLioDate;

  /**
   * The same object as rootView, because bind assigns the root itself here instead of searching
   * for a child.
   */
  @NonNull
  public final CoordinatorLayout syneLioDetailContentLayout;

  @NonNull
  public final View syneLioDivider1;

  @NonNull
  public final View syneLioDivider2;

  @NonNull
  public final TextView syneLioDocumentNumber;

  @NonNull
  public final LinearLayout syneLioHeaderContainer;

  @NonNull
  public final TextView syneLioNoPdfAppLabel;

  @NonNull
  public final MaterialButton syneLioOpenPdfButton;

  @NonNull
  public final ProgressBar syneLioPdfProgressBar;

  @NonNull
  public final TextView syneLioPriceHeader;

  @NonNull
  public final ProgressBar syneLioProgressBar;

  @NonNull
  public final MaterialButton syneLioSearchOnGooglePlayButton;

  @NonNull
  public final ImageView syneLioShare;

  @NonNull
  public final ProgressBar syneLioShareProgressBar;

  @NonNull
  public final TextView syneLioTotalGross;

  @NonNull
  public final TextView syneLioTotalGrossLabel;

  @NonNull
  public final TextView syneLioTotalNet;

  @NonNull
  public final TextView syneLioTotalNetLabel;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null. Arguments are positional and many share a type, so two swapped TextViews would still
   * compile and bind the wrong views.
   */
  private InvoiceDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline, @NonNull RecyclerView syneLioArticleRecyclerView,
      @NonNull TextView syneLioDate, @NonNull CoordinatorLayout syneLioDetailContentLayout,
      @NonNull View syneLioDivider1, @NonNull View syneLioDivider2,
      @NonNull TextView syneLioDocumentNumber, @NonNull LinearLayout syneLioHeaderContainer,
      @NonNull TextView syneLioNoPdfAppLabel, @NonNull MaterialButton syneLioOpenPdfButton,
      @NonNull ProgressBar syneLioPdfProgressBar, @NonNull TextView syneLioPriceHeader,
      @NonNull ProgressBar syneLioProgressBar,
      @NonNull MaterialButton syneLioSearchOnGooglePlayButton, @NonNull ImageView syneLioShare,
      @NonNull ProgressBar syneLioShareProgressBar, @NonNull TextView syneLioTotalGross,
      @NonNull TextView syneLioTotalGrossLabel, @NonNull TextView syneLioTotalNet,
      @NonNull TextView syneLioTotalNetLabel, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline = guideline;
    this.syneLioArticleRecyclerView = syneLioArticleRecyclerView;
    this.syneLioDate = syneLioDate;
    this.syneLioDetailContentLayout = syneLioDetailContentLayout;
    this.syneLioDivider1 = syneLioDivider1;
    this.syneLioDivider2 = syneLioDivider2;
    this.syneLioDocumentNumber = syneLioDocumentNumber;
    this.syneLioHeaderContainer = syneLioHeaderContainer;
    this.syneLioNoPdfAppLabel = syneLioNoPdfAppLabel;
    this.syneLioOpenPdfButton = syneLioOpenPdfButton;
    this.syneLioPdfProgressBar = syneLioPdfProgressBar;
    this.syneLioPriceHeader = syneLioPriceHeader;
    this.syneLioProgressBar = syneLioProgressBar;
    this.syneLioSearchOnGooglePlayButton = syneLioSearchOnGooglePlayButton;
    this.syneLioShare = syneLioShare;
    this.syneLioShareProgressBar = syneLioShareProgressBar;
    this.syneLioTotalGross = syneLioTotalGross;
    this.syneLioTotalGrossLabel = syneLioTotalGrossLabel;
    this.syneLioTotalNet = syneLioTotalNet;
    this.syneLioTotalNetLabel = syneLioTotalNetLabel;
    this.textView4 = textView4;
  }

  /**
   * Narrows the return type to CoordinatorLayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a view that already exists and performs no inflation, so calling it again on the same
   * root returns a new binding over the same view objects.
   */
  @NonNull
  public static InvoiceDetailBinding bind(@NonNull View rootView) {
    // Each step writes the ID it is about to search for into id before the lookup. A null result
    // then breaks out with that ID still held for the error message.
    int id;
    missingId: {
      // This ID is read from a different package's R class than the other lookups. The lookup and
      // the null check work the same way.
      id = com.qualtrics.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // findChildViewById is generic, so the assignment casts the result to Guideline. A view with
      // this ID of another type throws ClassCastException rather than returning null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.syneLioArticleRecyclerView;
      RecyclerView syneLioArticleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (syneLioArticleRecyclerView == null) {
        break missingId;
      }

      id = R.id.syneLioDate;
      TextView syneLioDate = ViewBindings.findChildViewById(rootView, id);
      if (syneLioDate == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, since the root is the parent that every other
      // lookup searches beneath. The cast fails if the root is not a CoordinatorLayout.
      CoordinatorLayout syneLioDetailContentLayout = (CoordinatorLayout) rootView;

      id = R.id.syneLioDivider1;
      // Declared as a plain View, so any view type with this ID is accepted. Only its absence
      // breaks out.
      View syneLioDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (syneLioDivider1 == null) {
        break missingId;
      }

      id = R.id.syneLioDivider2;
      View syneLioDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (syneLioDivider2 == null) {
        break missingId;
      }

      id = R.id.syneLioDocumentNumber;
      TextView syneLioDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (syneLioDocumentNumber == null) {
        break missingId;
      }

      id = R.id.syneLioHeaderContainer;
      LinearLayout syneLioHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (syneLioHeaderContainer == null) {
        break missingId;
      }

      id = R.id.syneLioNoPdfAppLabel;
      TextView syneLioNoPdfAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (syneLioNoPdfAppLabel == null) {
        break missingId;
      }

      id = R.id.syneLioOpenPdfButton;
      MaterialButton syneLioOpenPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (syneLioOpenPdfButton == null) {
        break missingId;
      }

      id = R.id.syneLioPdfProgressBar;
      ProgressBar syneLioPdfProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syneLioPdfProgressBar == null) {
        break missingId;
      }

      id = R.id.syneLioPriceHeader;
      TextView syneLioPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (syneLioPriceHeader == null) {
        break missingId;
      }

      id = R.id.syneLioProgressBar;
      ProgressBar syneLioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syneLioProgressBar == null) {
        break missingId;
      }

      id = R.id.syneLioSearchOnGooglePlayButton;
      // Order matters only for the error: if both this button and textView4 were missing, the
      // message would name this ID, because it is checked first.
      MaterialButton syneLioSearchOnGooglePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (syneLioSearchOnGooglePlayButton == null) {
        break missingId;
      }

      id = R.id.syneLioShare;
      ImageView syneLioShare = ViewBindings.findChildViewById(rootView, id);
      if (syneLioShare == null) {
        break missingId;
      }

      id = R.id.syneLioShareProgressBar;
      ProgressBar syneLioShareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syneLioShareProgressBar == null) {
        break missingId;
      }

      id = R.id.syneLioTotalGross;
      TextView syneLioTotalGross = ViewBindings.findChildViewById(rootView, id);
      if (syneLioTotalGross == null) {
        break missingId;
      }

      id = R.id.syneLioTotalGrossLabel;
      TextView syneLioTotalGrossLabel = ViewBindings.findChildViewById(rootView, id);
      if (syneLioTotalGrossLabel == null) {
        break missingId;
      }

      id = R.id.syneLioTotalNet;
      TextView syneLioTotalNet = ViewBindings.findChildViewById(rootView, id);
      if (syneLioTotalNet == null) {
        break missingId;
      }

      id = R.id.syneLioTotalNetLabel;
      TextView syneLioTotalNetLabel = ViewBindings.findChildViewById(rootView, id);
      if (syneLioTotalNetLabel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null. The root is cast again for the first
      // argument and also passed as the content layout found earlier, so both fields point to one
      // object.
      return new InvoiceDetailBinding((CoordinatorLayout) rootView, barrier, guideline,
          syneLioArticleRecyclerView, syneLioDate, syneLioDetailContentLayout,
          syneLioDivider1, syneLioDivider2, syneLioDocumentNumber, syneLioHeaderContainer,
          syneLioNoPdfAppLabel, syneLioOpenPdfButton, syneLioPdfProgressBar,
          syneLioPriceHeader, syneLioProgressBar, syneLioSearchOnGooglePlayButton,
          syneLioShare, syneLioShareProgressBar, syneLioTotalGross, syneLioTotalGrossLabel,
          syneLioTotalNet, syneLioTotalNetLabel, textView4);
    }
    // Runs only on a break. The resource name is resolved from the view's own Resources, so it
    // names the exact ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
