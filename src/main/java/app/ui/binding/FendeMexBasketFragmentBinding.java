/*
 * Holds typed references to the views of the basket fragment layout, plus a bindable view model
 * slot, for a data-binding subclass to fill in. The protected constructor hands the binding
 * component, root and local field count to ViewDataBinding, then stores each view the subclass
 * passes in. The static bind methods attach to an already inflated view by its layout id and cast
 * the result to this type. setViewModel is abstract, so storing the model and refreshing the bound
 * views happen in the concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.fendemex.viewmodels.FendeMexBasketViewModel;
import de.metro.alex.customer.priterix.makro.R;

public abstract class FendeMexBasketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final LinearLayout couponsLayout;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final Toolbar secondaryToolbar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView discountText;

  /**
   * Bindable view model that the layout's expressions read; it is protected and has no setter body
   * here, so assigning it is the concrete setViewModel's job, and null is an allowed value.
   */
  @Bindable
  protected FendeMexBasketViewModel viewModel;

  /**
   * The views arrive already found by the subclass, so no lookup or null check happens here;
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected FendeMexBasketFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemsList, ConstraintLayout emptyLayout,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageButton backButton,
      MaterialButton checkoutButton, ConstraintLayout summaryLayout, TextView subtotalText,
      LottieAnimationView loadingAnimation, TextView totalText, TextView emptyText,
      ConstraintLayout priceLayout, LinearLayout couponsLayout, MaterialButton addButton,
      MaterialButton removeButton, MaterialButton scanButton, Toolbar mainToolbar,
      Toolbar secondaryToolbar, TextView priceText, TextView quantityText, TextView weightText,
      TextView discountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.backButton = backButton;
    this.checkoutButton = checkoutButton;
    this.summaryLayout = summaryLayout;
    this.subtotalText = subtotalText;
    this.loadingAnimation = loadingAnimation;
    this.totalText = totalText;
    this.emptyText = emptyText;
    this.priceLayout = priceLayout;
    this.couponsLayout = couponsLayout;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.scanButton = scanButton;
    this.mainToolbar = mainToolbar;
    this.secondaryToolbar = secondaryToolbar;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.weightText = weightText;
    this.discountText = discountText;
  }

  /**
   * Accepts null, so the subclass must handle clearing the model as well as setting one.
   */
  public abstract void setViewModel(@Nullable FendeMexBasketViewModel viewModel);

  /**
   * Uses the default DataBindingComponent registered through DataBindingUtil, so callers need not
   * pass one.
   */
  public static FendeMexBasketFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component; it is deprecated, so new callers use
   * the one-argument form.
   */
  @Deprecated
  public static FendeMexBasketFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against the scan_and_go_basket_fragment layout id; the view must have been
    // inflated from that layout for the cast to this type to hold.
    return (FendeMexBasketFragmentBinding)bind(component, view, R.layout.scan_and_go_basket_fragment);
  }
}
