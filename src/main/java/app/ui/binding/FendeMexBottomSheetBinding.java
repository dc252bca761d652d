/*
 * Declares the data-binding holder for the scan_and_go_bottom_sheet_fragment layout. It exposes
 * the article RecyclerView, a peek view and a bindable FendeMexBottomSheetViewModel that the
 * concrete subclass stores. bind attaches a view that is already inflated through the data-binding
 * library.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fendemex.viewmodels.FendeMexBottomSheetViewModel;

import de.metro.alex.customer.priterix.makro.R;

public abstract class FendeMexBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView articleRecycler;

  @NonNull
  public final View peekView;

  @Bindable
  protected FendeMexBottomSheetViewModel viewModel;

  /**
   * The subclass passes the recycler and the peek view in this order, and both are kept as given.
   */
  protected FendeMexBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView articleRecycler, View peekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleRecycler = articleRecycler;
    this.peekView = peekView;
  }

  public abstract void setViewModel(@Nullable FendeMexBottomSheetViewModel viewModel);

  public static FendeMexBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FendeMexBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from scan_and_go_bottom_sheet_fragment.
    return (FendeMexBottomSheetBinding)bind(component, view, R.layout.scan_and_go_bottom_sheet_fragment);
  }
}
