package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Declares the typed fields of a data-binding layout, several of which are themselves bindings for
 * nested layouts: order item, buttons, toolbar text, pending hint and footer. The class is
 * abstract. Both static bind methods end in ViewDataBinding.bind with a layout id and cast the
 * result, so the instance comes from the data-binding runtime's mapping for that layout. Callers
 * reach nested views through the nested binding fields.
 */
public abstract class PriteRixFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final OrderItemBinding orderItem;

  @NonNull
  public final PhoneNumberFormatter onboardingLogin;

  @NonNull
  public final ButtonsLayoutBinding buttons;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarTextBinding toolbarText;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final PendingOrNoBusinessHintBinding pendingHint;

  @NonNull
  public final FendeMexFooterBinding fendeMexFooter;

  /**
   * The component, root and local field count are passed unchanged to the superclass before the
   * fields are set; the remaining arguments map one to one onto fields.
   */
  protected PriteRixFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, OrderItemBinding orderItem, PhoneNumberFormatter onboardingLogin,
      ButtonsLayoutBinding buttons, ConstraintLayout contentLayout, SwipeRefreshLayout swipeRefresh,
      ToolbarTextBinding toolbarText, SwitchCompat switchCompat, ConstraintLayout footerLayout,
      PendingOrNoBusinessHintBinding pendingHint, FendeMexFooterBinding fendeMexFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.orderItem = orderItem;
    this.onboardingLogin = onboardingLogin;
    this.buttons = buttons;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbarText = toolbarText;
    this.switchCompat = switchCompat;
    this.footerLayout = footerLayout;
    this.pendingHint = pendingHint;
    this.fendeMexFooter = fendeMexFooter;
  }

  public static PriteRixFragmentBinding bind(@NonNull View view) {
    // Uses the globally set default component, so bindings created through this overload share
    // whatever component was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriteRixFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime mapping R.layout.digital_card_fragment to a subclass of this
    // type; the view passed in has to be a root of that layout.
    return (PriteRixFragmentBinding)bind(component, view, R.layout.digital_card_fragment);
  }
}
