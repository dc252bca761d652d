/*
 * Resolves a nutrition entry row's label, value and divider under a ConstraintLayout root, from
 * either a view inflated here or one passed to bind, and throws if any of the three is absent.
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

import de.metro.alex.customer.priterix.makro.R;

/**
 * Binding of nutrition values
 */
public final class NutritionalInformationEntryBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView lineItemLabel;

  @NonNull
  public final TextView lineItemValue;

  /**
   * Private; each of the three child references it stores has already passed bind's null check.
   */
  private NutritionalInformationEntryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView lineItemLabel, @NonNull TextView lineItemValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.lineItemLabel = lineItemLabel;
    this.lineItemValue = lineItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the parent's layout parameters apply, then adds the root
   * itself when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static NutritionalInformationEntryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_nutritional_information_complex_entry_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks divider, then lineItemLabel, then lineItemValue; the first one missing ends the search,
   * and its id is the one reported.
   */
  @NonNull
  public static NutritionalInformationEntryBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lineItemLabel;
      TextView lineItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineItemLabel == null) {
        break missingId;
      }

      id = R.id.lineItemValue;
      TextView lineItemValue = ViewBindings.findChildViewById(rootView, id);
      if (lineItemValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children have been found.
      return new NutritionalInformationEntryBinding2((ConstraintLayout) rootView, divider,
          lineItemLabel, lineItemValue);
    }
    // getResourceName maps the integer id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
