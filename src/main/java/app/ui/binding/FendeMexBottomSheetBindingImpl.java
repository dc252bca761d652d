/*
 * Concrete binding for the bottom sheet layout. The constructor has the data-binding library
 * collect the root and two children tagged with ids into a three-slot array. It passes slots 2 and
 * 1 to the parent as the recycler and the peek view, and keeps slot 0 as the root. mDirtyFlags
 * records pending work: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fendemex.viewmodels.FendeMexBottomSheetViewModel;

import de.metro.alex.customer.priterix.makro.R;

public class FendeMexBottomSheetBindingImpl extends FendeMexBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.peek, 1);
    sViewsWithIds.put(R.id.articleRecycler, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true even before the first
   * invalidateAll or executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FendeMexBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FendeMexBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already used the root's layout tag, so clearing it frees the tag slot, and
    // setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value means pending; it is written under the same lock that executeBindings
      // uses to clear it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted and routed to setViewModel; any other id leaves variableSet
    // false, telling the caller the variable was not handled.
    if (1 == variableId) {
      setViewModel((FendeMexBottomSheetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable FendeMexBottomSheetViewModel ViewModel) {
    // Only stores the model; this method neither changes mDirtyFlags nor calls requestRebind.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass is built with a local field count of 0, so no observed field exists whose
    // change could trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags ends the pending state that invalidateAll started; no view property is
      // written during this pass.
      mDirtyFlags = 0;
    }
  }
}
