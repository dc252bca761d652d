/*
 * Abstract data-binding holder for the invoice fragment layout, keeping the refresh layout, list,
 * empty state, buttons, toolbar and progress view as final fields set once in the constructor.
 * header and summary are the nested bindings of included layouts, not plain views. fromView and
 * fromViewWithComponent resolve a concrete instance for an existing root through
 * ViewDataBinding.bind, keyed by the invoice layout ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.utils.customviews.EmptyState;

import de.metro.alex.customer.priterix.makro.R;

public abstract class InvoiceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LoginHintBinding header;

  @NonNull
  public final LottieProgressView progressView;

  @NonNull
  public final PendingOrNoBusinessHintBinding summary;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EmptyState emptyState;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The binding component, root and local field count go to ViewDataBinding, which uses the count
   * to size its tracking of observed fields. Parameters come in a different order from the field
   * declarations, and primaryButton and secondaryButton share a type, so callers must match
   * positions exactly.
   */
  protected InvoiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout toolbarLayout, CoordinatorLayout coordinator, EmptyState emptyState,
      FrameLayout container, RecyclerView itemsList, SwipeRefreshLayout refreshLayout,
      LoginHintBinding header, LottieProgressView progressView,
      PendingOrNoBusinessHintBinding summary, MaterialButton primaryButton, TextView footerText,
      MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.coordinator = coordinator;
    this.emptyState = emptyState;
    this.container = container;
    this.itemsList = itemsList;
    this.refreshLayout = refreshLayout;
    this.header = header;
    this.progressView = progressView;
    this.summary = summary;
    this.primaryButton = primaryButton;
    this.footerText = footerText;
    this.secondaryButton = secondaryButton;
  }

  public static InvoiceFragmentBinding fromView(@NonNull View root) {
    // Uses whatever default component DataBindingUtil holds, which is null when none was set.
    return fromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceFragmentBinding fromViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The layout ID picks which binding is built for root, so root must have been inflated from
    // the invoice layout; the result is then cast to this type.
    return (InvoiceFragmentBinding) bind(bindingComponent, root, R.layout.invoice_fragment);
  }
}
