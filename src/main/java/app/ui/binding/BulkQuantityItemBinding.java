/*
 * Holds typed references to the views of one bulk-quantity row: amount, discount and price texts,
 * a divider, a guideline and an inner layout. inflate builds the layout and hands its root to
 * bind. bind finds each child by ID in a fixed order and constructs the binding only if every one
 * is present. The container field is the root itself, so it and getRoot return the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class BulkQuantityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up as a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView discount;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline itemGuideline;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView price;

  private BulkQuantityItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ConstraintLayout container, @NonNull TextView discount, @NonNull View divider,
      @NonNull Guideline itemGuideline, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.amount = amount;
    this.container = container;
    this.discount = discount;
    this.divider = divider;
    this.itemGuideline = itemGuideline;
    this.mainLayout = mainLayout;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkQuantityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, and bind
    // needs that root; parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.bulk_quantity_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkQuantityItemBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Needs no null check because the root itself is cast; a root that is not a ConstraintLayout
      // throws ClassCastException here, after the amount lookup has already passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemGuideline;
      Guideline itemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideline == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new BulkQuantityItemBinding((ConstraintLayout) rootView, amount, container, discount,
          divider, itemGuideline, mainLayout, price);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // divider is absent, itemGuideline, mainLayout and price are never checked and the message
    // names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
