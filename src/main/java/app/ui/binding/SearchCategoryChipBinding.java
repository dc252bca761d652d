/*
 * Abstract data-binding class for a layout whose only view is a Chip; both bind overloads route
 * through the base class with the search_category_chip layout id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import de.metro.alex.customer.priterix.makro.R;

public abstract class SearchCategoryChipBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  protected SearchCategoryChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public static SearchCategoryChipBinding bind(@NonNull View view) {
    // Supplies whatever default component DataBindingUtil currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCategoryChipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base lookup picks the binding class registered for this layout id; the cast throws
    // ClassCastException if that class is not a SearchCategoryChipBinding.
    return (SearchCategoryChipBinding)bind(bindingComponent, view, R.layout.search_category_chip);
  }
}
