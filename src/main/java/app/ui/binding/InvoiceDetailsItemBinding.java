/*
 * Holds typed references to the four text views of the invoice_details_item layout, so callers
 * need no id lookups of their own. inflate builds the view tree and passes it to bind. bind
 * resolves each child by id and either returns a binding over all four views or throws, naming the
 * first id it could not find.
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

public final class InvoiceDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView singleItemPriceText;

  private InvoiceDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView primaryText, @NonNull TextView quantityText,
      @NonNull TextView singleItemPriceText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.primaryText = primaryText;
    this.quantityText = quantityText;
    this.singleItemPriceText = singleItemPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the view itself afterward, so the root's layout
   * params still come from parent; when attachToParent is true, parent must not be null.
   */
  @NonNull
  public static InvoiceDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order name, primary, quantity, singleItemPrice. The first null breaks out
    // of this block with id still set to that view, so the later views are never searched.
    missingId: {
      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.singleItemPrice;
      TextView singleItemPriceText = ViewBindings.findChildViewById(rootView, id);
      if (singleItemPriceText == null) {
        break missingId;
      }

      // All four views were found; the cast assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new InvoiceDetailsItemBinding((ConstraintLayout) rootView, nameText, primaryText,
          quantityText, singleItemPriceText);
    }
    // Reached only through break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
