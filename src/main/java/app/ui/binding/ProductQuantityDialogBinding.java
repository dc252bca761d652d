/*
 * Binds the product quantity dialog: a NestedScrollView root with header, product data and bulk
 * pricing sections, two basket buttons, a bulk quantity list and an embedded stepper. inflate
 * creates the tree, and bind resolves fifteen children one after another, throwing on the first
 * absent one. The stepper is the only child not kept as a plain view. Its view is wrapped in a
 * nested CustomStepperBinding, so callers reach the stepper's parts through that object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class ProductQuantityDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the constructor parameter bulkDataLayout, which bind found under id bulkData.
   */
  @NonNull
  public final ConstraintLayout bulkData;

  @NonNull
  public final TextView bulkPriceHeader;

  @NonNull
  public final RecyclerView bulkQuantityList;

  @NonNull
  public final TextView bulkTitle;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final MaterialButton productBasketSheetButton;

  @NonNull
  public final MaterialButton productBasketSheetDelete;

  @NonNull
  public final ConstraintLayout productData;

  @NonNull
  public final TextView productInformation;

  @NonNull
  public final TextView productTitle;

  /**
   * Holds a nested binding rather than a view, built from the view found under id stepperLayout.
   */
  @NonNull
  public final CustomStepperBinding stepperLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  /**
   * Takes the fifteen children in the same order as the fields and the lookups in bind. Swapping
   * two arguments of the same type, such as two TextViews, still compiles but puts views in the
   * wrong fields.
   */
  private ProductQuantityDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bulkDataLayout, @NonNull TextView bulkPriceHeader,
      @NonNull RecyclerView bulkQuantityList, @NonNull TextView bulkTitle,
      @NonNull ConstraintLayout headerContainer, @NonNull Guideline headerGuideline,
      @NonNull TextView originalPrice, @NonNull MaterialButton productBasketSheetButton,
      @NonNull MaterialButton productBasketSheetDelete, @NonNull ConstraintLayout productData,
      @NonNull TextView productInformation, @NonNull TextView productTitle,
      @NonNull CustomStepperBinding stepperLayout, @NonNull TextView textView2,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.bulkData = bulkDataLayout;
    this.bulkPriceHeader = bulkPriceHeader;
    this.bulkQuantityList = bulkQuantityList;
    this.bulkTitle = bulkTitle;
    this.headerContainer = headerContainer;
    this.headerGuideline = headerGuideline;
    this.originalPrice = originalPrice;
    this.productBasketSheetButton = productBasketSheetButton;
    this.productBasketSheetDelete = productBasketSheetDelete;
    this.productData = productData;
    this.productInformation = productInformation;
    this.productTitle = productTitle;
    this.stepperLayout = stepperLayout;
    this.textView2 = textView2;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the dialog root rather than the parent. addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_quantity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductQuantityDialogBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to search before the lookup, so a break leaves the
    // failing id for the message at the end.
    int id;
    missingId: {
      // The field bulkQuantityList comes from id bulkQuantityRecyclerView. Renaming that id in the
      // layout breaks this lookup.
      id = R.id.bulkData;
      ConstraintLayout bulkDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulkDataLayout == null) {
        break missingId;
      }

      id = R.id.bulkPriceHeader;
      TextView bulkPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (bulkPriceHeader == null) {
        break missingId;
      }

      id = R.id.bulkQuantityRecyclerView;
      RecyclerView bulkQuantityList = ViewBindings.findChildViewById(rootView, id);
      if (bulkQuantityList == null) {
        break missingId;
      }

      id = R.id.bulkTitle;
      TextView bulkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bulkTitle == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerGuideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.productBasketSheetButton;
      MaterialButton productBasketSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (productBasketSheetButton == null) {
        break missingId;
      }

      id = R.id.productBasketSheetDelete;
      MaterialButton productBasketSheetDelete = ViewBindings.findChildViewById(rootView, id);
      if (productBasketSheetDelete == null) {
        break missingId;
      }

      id = R.id.productData;
      ConstraintLayout productData = ViewBindings.findChildViewById(rootView, id);
      if (productData == null) {
        break missingId;
      }

      id = R.id.productInformation;
      TextView productInformation = ViewBindings.findChildViewById(rootView, id);
      if (productInformation == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.stepperLayout;
      // Looked up as a plain View because only its presence is checked here. Its inner parts are
      // handled by CustomStepperBinding.bind in the next step.
      View stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }
      // Runs only after the stepper view was found and before textView2 and textView8 are
      // searched.
      CustomStepperBinding binding_stepperLayout = CustomStepperBinding.bind(stepperLayout);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes last, so a root of another type throws
      // ClassCastException only after every child was found.
      return new ProductQuantityDialogBinding((NestedScrollView) rootView, bulkDataLayout,
          bulkPriceHeader, bulkQuantityList, bulkTitle, headerContainer, headerGuideline,
          originalPrice, productBasketSheetButton, productBasketSheetDelete, productData,
          productInformation, productTitle, binding_stepperLayout, textView2, textView8);
    }
    // The resource name of whichever id failed first goes into the message. For example, a missing
    // originalPrice stops the lookups there and names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
