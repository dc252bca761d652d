/*
 * Creates typed references to a list and two labels inside a ConstraintLayout root, either by
 * inflating the layout through inflate or from an existing view through bind. inflate always
 * passes its result to bind, so both paths apply the same checks. Three ids are searched in order,
 * and the first absent one is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class NutritionalInformationEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nutritionalInformationLineItems;

  @NonNull
  public final TextView productNILabel;

  @NonNull
  public final TextView servingSize;

  private NutritionalInformationEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView nutritionalInformationLineItems, @NonNull TextView productNILabel,
      @NonNull TextView servingSize) {
    this.rootView = rootView;
    this.nutritionalInformationLineItems = nutritionalInformationLineItems;
    this.productNILabel = productNILabel;
    this.servingSize = servingSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionalInformationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the inflated root, which bind needs.
    // Attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.product_nutritional_information_complex_entry, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionalInformationEntryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.nutritionalInformationLineItems;
      // The RecyclerView is checked first; if it is missing, the two labels are never looked up.
      RecyclerView nutritionalInformationLineItems = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalInformationLineItems == null) {
        break missingId;
      }

      id = R.id.productNILabel;
      TextView productNILabel = ViewBindings.findChildViewById(rootView, id);
      if (productNILabel == null) {
        break missingId;
      }

      id = R.id.servingSize;
      TextView servingSize = ViewBindings.findChildViewById(rootView, id);
      if (servingSize == null) {
        break missingId;
      }

      // All three children exist at this point, but the cast still fails for a root that is not a
      // ConstraintLayout.
      return new NutritionalInformationEntryBinding((ConstraintLayout) rootView,
          nutritionalInformationLineItems, productNILabel, servingSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
