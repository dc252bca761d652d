/*
 * Collects a month header, a guideline, and gross and net text views from a ConstraintLayout root,
 * with bind failing on the first absent id. The root is stored twice, as rootView and as
 * contentLayout, so both fields refer to one object.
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

public final class GrossNetSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerMonth;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline netGuideline;

  @NonNull
  public final TextView textViewGross;

  @NonNull
  public final TextView textViewNet;

  private GrossNetSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerMonth, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline netGuideline, @NonNull TextView textViewGross,
      @NonNull TextView textViewNet) {
    this.rootView = rootView;
    this.headerMonth = headerMonth;
    this.contentLayout = contentLayout;
    this.netGuideline = netGuideline;
    this.textViewGross = textViewGross;
    this.textViewNet = textViewNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrossNetSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headerMonth;
      TextView headerMonth = ViewBindings.findChildViewById(rootView, id);
      if (headerMonth == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since findChildViewById only looks at
      // descendants. This cast runs after headerMonth is found, and it throws ClassCastException
      // for a root of another type before the remaining lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.netGuideline;
      // A Guideline is a View subclass, so it is found by id in the same way as the text views.
      Guideline netGuideline = ViewBindings.findChildViewById(rootView, id);
      if (netGuideline == null) {
        break missingId;
      }

      id = R.id.textViewGross;
      TextView textViewGross = ViewBindings.findChildViewById(rootView, id);
      if (textViewGross == null) {
        break missingId;
      }

      id = R.id.textViewNet;
      TextView textViewNet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNet == null) {
        break missingId;
      }

      // rootView is cast again here, which cannot fail because the same cast already succeeded
      // above.
      return new GrossNetSummaryBinding((ConstraintLayout) rootView, headerMonth, contentLayout,
          netGuideline, textViewGross, textViewNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
