/*
 * Concrete data binding for a login layout with a title, a message and a button under a
 * ConstraintLayout root. The constructor collects the root and three children tagged with ids into
 * a four-slot array. It passes them to the PhoneNumberFormatter constructor in the order button,
 * root, message, title. mDirtyFlags is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.metro.alex.customer.priterix.makro.R;

public class PriteRixLoginBinding extends PhoneNumberFormatter {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.priteRixLoginTitleTextView, 1);
    sViewsWithIds.put(R.id.priteRixLoginMessage, 2);
    sViewsWithIds.put(R.id.priteRixLoginButton, 3);
  }

  private long mDirtyFlags = -1L;

  public PriteRixLoginBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PriteRixLoginBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the superclass constructor: bindings[3] is the button,
    // bindings[2] the message and bindings[1] the title, per the id map above.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // rootLayout is inherited; its layout tag is cleared after mapBindings has used it, before
    // setRootTag records this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending for hasPendingBindings until executeBindings resets
      // it.
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the whole pass; no view property is written here.
      mDirtyFlags = 0;
    }
  }
}
