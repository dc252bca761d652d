/*
 * Declares the data-binding holder for search_promotions_chip, whose only exposed view is a
 * Material Chip and which has no bindable variables. bind attaches a view that is already inflated
 * through the data-binding library and casts the result to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import de.metro.alex.customer.priterix.makro.R;

public abstract class SearchPromotionsChipBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  protected SearchPromotionsChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public static SearchPromotionsChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPromotionsChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from search_promotions_chip.
    return (SearchPromotionsChipBinding)bind(component, view, R.layout.search_promotions_chip);
  }
}
