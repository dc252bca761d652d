/*
 * Data-binding class for a layout with a refresh button and a contact button under a
 * ConstraintLayout root. The public constructor maps the root's views into a three-slot array, and
 * the private one passes the slots to the superclass, resets the tags and schedules a first
 * binding pass. The binding has no variables or observed fields, so its dirty-flag cycle, with
 * invalidateAll setting and executeBindings clearing, updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.metro.alex.customer.priterix.makro.R;

public class PriteRixRefreshBinding extends ButtonsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Any non-zero value reads as pending work; invalidateAll sets a single bit and
     * executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;

        // Maps each button id to its slot in the array mapBindings fills; slot 0 holds the root
        // layout, which is why the size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priteRixRefreshButton, 1);
        sViewsWithIds.put(R.id.priteRixRefreshContactUsButton, 2);
    }

    public PriteRixRefreshBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PriteRixRefreshBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 is the count of observable local fields; slots 1 and 2 become the two buttons and slot
        // 0 the root layout, so these casts fail if the layout's view types change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]

            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );

        // Clears the tag mapBindings read from the root layout, then setRootTag ties this binding
        // to root so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and discards the value, so each call reports success although
        // nothing is bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags: with no variables or fields, there is no view to update.
            mDirtyFlags = 0;
        }
    }
}
