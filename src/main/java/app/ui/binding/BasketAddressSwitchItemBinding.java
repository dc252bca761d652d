/*
 * Wraps an inflated basket-address switch row as typed fields: a ConstraintLayout holding a
 * barrier, four guidelines, two text views and a checkmark image. inflate creates the view tree
 * and passes it to bind. bind looks up each child by id and either builds the binding or fails
 * with the name of the first child it could not find. The fields are final, so a binding never
 * changes after construction, and the private constructor leaves these two factories as the only
 * way to get one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualtrics.R;

/**
 * The {@link ViewBinding} class for the layout file basket_address_switch_item.xml.
 */
public final class BasketAddressSwitchItemBinding implements ViewBinding {

  /**
   * Root view returned by getRoot; bind passes this same object as constraintLayout, so both
   * fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView switcherAddress;

  @NonNull
  public final TextView switcherBasketItems;

  @NonNull
  public final ImageView switcherCheckmark;

  private BasketAddressSwitchItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Barrier barrier, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextView switcherAddress, @NonNull TextView switcherBasketItems,
      @NonNull ImageView switcherCheckmark) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.switcherAddress = switcherAddress;
    this.switcherBasketItems = switcherBasketItems;
    this.switcherCheckmark = switcherCheckmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BasketAddressSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row itself rather than the
    // parent, and the row is added by hand below. A true flag with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(
        de.metro.alex.customer.priterix.makro.R.layout.basket_address_switch_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Callers that inflate and callers that already hold a view share the same child lookup and
    // the same failure on a missing id.
    return bind(root);
  }

  @NonNull
  public static BasketAddressSwitchItemBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a break leaves the block it still holds the id
    // of the view that was not found, and the error message reports that id.
    int id;
    // Each missing child breaks out of this labelled block and skips the constructor call. A fully
    // successful run returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root itself is used as constraintLayout without any lookup; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = de.metro.alex.customer.priterix.makro.R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherAddress;
      TextView switcherAddress = ViewBindings.findChildViewById(rootView, id);
      if (switcherAddress == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherBasketItems;
      TextView switcherBasketItems = ViewBindings.findChildViewById(rootView, id);
      if (switcherBasketItems == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherCheckmark;
      ImageView switcherCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (switcherCheckmark == null) {
        break missingId;
      }

      // Reached only when all eight lookups above returned non-null views.
      return new BasketAddressSwitchItemBinding((ConstraintLayout) rootView, barrier,
          constraintLayout, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          switcherAddress, switcherBasketItems, switcherCheckmark);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the exception
    // names the missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
