/*
 * Concrete data binding for a search toolbar layout. mapBindings fills a seven-slot array: the
 * toolbar root goes in slot 0, and the headline, input container, edit text, cancel icon, scan
 * icon and basket item go in slots 1 to 6. There are no included layouts and no observed fields,
 * so onFieldChange always reports false and executeBindings only clears the dirty mask.
 * invalidateAll sets one bit and asks for a rebind, and hasPendingBindings reports whether that
 * bit is still set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.metro.alex.customer.priterix.makro.R;

public class SearchBarBindingImpl extends SearchToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is a slot in the bindings array that the private constructor reads. For
        // example, the edit text id maps to bindings[3].
        sViewsWithIds.put(R.id.searchBarHeadline, 1);
        sViewsWithIds.put(R.id.searchBarInputContainer, 2);
        sViewsWithIds.put(R.id.searchBarEditText, 3);
        sViewsWithIds.put(R.id.searchBarCancelIcon, 4);
        sViewsWithIds.put(R.id.scanIcon, 5);
        sViewsWithIds.put(R.id.searchBasketToolbarItem, 6);
    }

    public SearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelratro.app.companion.ui.basket.BasketToolbarItem) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the tag that mapBindings used on the root toolbar before setRootTag stores this
        // binding on the root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and executeBindings resets it to 0.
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
            mDirtyFlags = 0;
        }
    }

    // pending rebind flags; all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
