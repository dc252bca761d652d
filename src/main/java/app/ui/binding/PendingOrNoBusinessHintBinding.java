/*
 * Exposes the action button, icon, message text and container of the pending-or-no-business hint
 * layout, plus a bindable view model slot whose setter a concrete subclass supplies. Subclasses
 * pass the found views through the protected constructor, and the static bind methods attach to an
 * inflated view by its layout id. Other bindings in this package hold it as an included child
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.businesses.PendingOrNoBusinessViewModel;
import de.metro.alex.customer.priterix.makro.R;

public abstract class PendingOrNoBusinessHintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Protected and read by the layout's expressions; setViewModel accepts null, so this field may
   * be empty.
   */
  @Bindable
  protected PendingOrNoBusinessViewModel viewModel;

  protected PendingOrNoBusinessHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, AppCompatImageView iconView,
      AppCompatTextView messageText, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.messageText = messageText;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable PendingOrNoBusinessViewModel viewModel);

  public static PendingOrNoBusinessHintBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent registered through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingOrNoBusinessHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from pending_or_no_business_hint for the cast to this type
    // to hold.
    return (PendingOrNoBusinessHintBinding)bind(component, view, R.layout.pending_or_no_business_hint);
  }
}
