/*
 * Declares the data-binding holder for invoice_settings_fragment. It exposes a barrier, two
 * switches that each have a text and a progress bar, and a bindable InvoiceSettingsViewModel that
 * the subclass's setViewModel stores. bind attaches a view that is already inflated through the
 * data-binding library, using the default component unless the deprecated overload is given
 * another one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.metro.alex.customer.priterix.makro.R;

import app.invoicesettings.InvoiceSettingsViewModel;

public abstract class InvoiceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchMaterial switchPrimary;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ProgressBar secondaryProgressBar;

  @NonNull
  public final SwitchMaterial switchSecondary;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected InvoiceSettingsViewModel viewModel;

  /**
   * The views are stored exactly in the order passed, so swapping the two ProgressBar or the two
   * SwitchMaterial arguments would still compile but would cross the primary and secondary fields.
   */
  protected InvoiceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ProgressBar progressBar, SwitchMaterial switchPrimary, TextView primaryText,
      ProgressBar secondaryProgressBar, SwitchMaterial switchSecondary, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.progressBar = progressBar;
    this.switchPrimary = switchPrimary;
    this.primaryText = primaryText;
    this.secondaryProgressBar = secondaryProgressBar;
    this.switchSecondary = switchSecondary;
    this.secondaryText = secondaryText;
  }

  public abstract void setViewModel(@Nullable InvoiceSettingsViewModel viewModel);

  public static InvoiceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from invoice_settings_fragment; a binding for another
    // layout would fail here.
    return (InvoiceSettingsBinding)bind(component, view, R.layout.invoice_settings_fragment);
  }
}
