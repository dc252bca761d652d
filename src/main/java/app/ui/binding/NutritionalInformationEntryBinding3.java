/*
 * Gives direct access to a label and a value text view inside a simple entry layout whose root is
 * a LinearLayout. inflate creates the view from a fixed layout resource, optionally adds it to a
 * parent, and passes it to bind. bind looks up the label first and then the value. If either is
 * missing it throws a NullPointerException with that view's resource name; otherwise it returns a
 * binding holding the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class NutritionalInformationEntryBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productNutritionalInformationLabel;

  @NonNull
  public final TextView productNutritionalInformationValue;

  private NutritionalInformationEntryBinding3(@NonNull LinearLayout rootView,
      @NonNull TextView productNutritionalInformationLabel, @NonNull TextView productNutritionalInformationValue) {
    this.rootView = rootView;
    this.productNutritionalInformationLabel = productNutritionalInformationLabel;
    this.productNutritionalInformationValue = productNutritionalInformationValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Both lookups search beneath the given root. If the label is missing, the value is never looked
   * up, so only the label's ID appears in the exception.
   */
  @NonNull
  public static NutritionalInformationEntryBinding3 bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.productNutritionalInformationLabel;
      TextView productNutritionalInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNutritionalInformationLabel == null) {
        break missingId;
      }

      id = R.id.productNutritionalInformationValue;
      TextView productNutritionalInformationValue = ViewBindings.findChildViewById(rootView, id);
      if (productNutritionalInformationValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. A root of another
      // type therefore fails here with ClassCastException.
      return new NutritionalInformationEntryBinding3((LinearLayout) rootView, productNutritionalInformationLabel,
          productNutritionalInformationValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A convenience path for creating a new entry. The result is the same as inflating the layout
   * yourself and calling bind.
   */
  @NonNull
  public static NutritionalInformationEntryBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose, so that the optional attach happens through addView below.
    View root = inflater.inflate(R.layout.product_nutritional_information_simple_entry, parent, false);
    // A true flag with a null parent cannot work, because addView is called directly on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
