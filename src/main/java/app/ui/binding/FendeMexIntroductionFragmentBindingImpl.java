/*
 * Concrete data binding for the introduction layout. The static tables tell mapBindings which view
 * ids and which included layout go into which slot of an eight-entry array, and the private
 * constructor passes those slots to the parent fields. Dirty state is a bit mask: 0x1 marks a
 * change in the included pending hint binding and 0x2 is set by invalidateAll. Rebind requests,
 * pending checks, the lifecycle owner and execution are all forwarded to the pending hint binding
 * as well, so the two stay in step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.metro.alex.customer.priterix.makro.R;

public class FendeMexIntroductionFragmentBindingImpl extends FendeMexIntroductionFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight matches the slot count passed to mapBindings. The include sits inside the view in
        // slot 1, and its binding is placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"pending_or_no_business_hint"},
            new int[] {3},
            new int[] {R.layout.pending_or_no_business_hint});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index the constructor reads back from the bindings array. For
        // example, the toolbar id lands in bindings[4] and is cast to Toolbar there.
        sViewsWithIds.put(R.id.loginLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
        // This id comes from a library R class, not the app's R.id. Mapping matches ids by
        // value, so the layout's title view must carry this exact id.
        sViewsWithIds.put(com.qualtrics.R.id.title, 5);
        sViewsWithIds.put(R.id.lottie, 6);
        sViewsWithIds.put(R.id.startScanGoButton, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FendeMexIntroductionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FendeMexIntroductionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with the pending hint binding as field 0
        // in onFieldChange. The login view is wrapped in a binding only when it was found;
        // otherwise null is passed.
        super(bindingComponent, root, 1
            , bindings[2] != null ? LoginHintBinding.bind((View) bindings[2]) : null
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (PendingOrNoBusinessHintBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Slot 1 is the constraint layout that contains the included pending hint. It is kept only
        // here because no parent field exposes it.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag that mapBindings read from this view, so it no longer carries its binding
        // marker after mapping.
        this.mboundView1.setTag(null);
        // Registers the included binding as contained by this one before the first invalidateAll
        // reaches it.
        setContainedBinding(this.pendingHint);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces every earlier bit, including the initial all-ones value.
                // The child is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        pendingHint.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here too, even when this
        // binding's own mask is zero.
        if (pendingHint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down ties the included binding's observation to this binding's
        // lifecycle.
        pendingHint.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the pending hint binding, is observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePendingHint((PendingOrNoBusinessHintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePendingHint(PendingOrNoBusinessHintBinding PendingHint, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 without clearing 0x2; for example, a mask of 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child executes, so a change flagged while the child
            // runs sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pendingHint);
    }
    // pending rebind flags; all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
