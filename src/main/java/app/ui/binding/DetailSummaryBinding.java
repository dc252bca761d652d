/*
 * Gives typed access to a title TextView and three pairs of content and icon TextViews under a
 * ConstraintLayout root. bind casts the given root, then finds the seven text views by id one
 * after another. If any of them is absent, it stops at that one and throws a NullPointerException
 * carrying the resource name. Nothing is inflated here, so the caller supplies a view that is
 * already built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class DetailSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView oneContentTextView;

  @NonNull
  public final TextView oneIconTextView;

  @NonNull
  public final TextView threeContentTextView;

  @NonNull
  public final TextView threeIconTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView twoContentTextView;

  @NonNull
  public final TextView twoIconTextView;

  private DetailSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView oneContentTextView,
      @NonNull TextView oneIconTextView, @NonNull TextView threeContentTextView,
      @NonNull TextView threeIconTextView, @NonNull TextView titleTextView,
      @NonNull TextView twoContentTextView, @NonNull TextView twoIconTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.oneContentTextView = oneContentTextView;
    this.oneIconTextView = oneIconTextView;
    this.threeContentTextView = threeContentTextView;
    this.threeIconTextView = threeIconTextView;
    this.titleTextView = titleTextView;
    this.twoContentTextView = twoContentTextView;
    this.twoIconTextView = twoIconTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself, so layout and getRoot() return the same object. The cast comes
      // before any lookup, so a root that is not a ConstraintLayout fails with ClassCastException
      // before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order; if two views are missing, only the first of them in this
      // order is reported.
      id = R.id.oneContentTextView;
      TextView oneContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneContentTextView == null) {
        break missingId;
      }

      id = R.id.oneIconTextView;
      TextView oneIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneIconTextView == null) {
        break missingId;
      }

      id = R.id.threeContentTextView;
      TextView threeContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (threeContentTextView == null) {
        break missingId;
      }

      id = R.id.threeIconTextView;
      TextView threeIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (threeIconTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.twoContentTextView;
      TextView twoContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoContentTextView == null) {
        break missingId;
      }

      id = R.id.twoIconTextView;
      TextView twoIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoIconTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, which keeps every public field
      // non-null.
      return new DetailSummaryBinding((ConstraintLayout) rootView, layout, oneContentTextView,
          oneIconTextView, threeContentTextView, threeIconTextView, titleTextView,
          twoContentTextView, twoIconTextView);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
