/*
 * Concrete toolbar binding with no variables and no observed fields. The constructor maps the
 * root's views into a two-slot array, passes the Toolbar and title TextView up to
 * ToolbarTextBinding, tags the root and marks everything dirty. The dirty flags are the only
 * state: invalidateAll sets them, hasPendingBindings reads them, and executeBindings clears them
 * without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.metro.alex.customer.priterix.makro.R;

public class PriteRixToolbarBindingImpl extends ToolbarTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Places the title in slot 1 of the array that mapBindings fills; slot 0 is the one cast
        // to Toolbar below.
        sViewsWithIds.put(R.id.priteRixToolbarTitle, 1);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;

    public PriteRixToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PriteRixToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Toolbar) bindings[0]
        );
        // Clears the toolbar's layout tag after mapping; setRootTag then stores this binding on
        // the root, and invalidateAll schedules the first pass.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are changed under this object's lock, because rebinds may be requested and
        // executed on different threads.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
