/*
 * Connects an invoice screen layout to its binding fields and keeps one included sub-binding in
 * step with it. The static tables tell mapBindings which slot of a 12-slot array each view goes
 * into, and the private constructor hands those slots to the superclass. After that, this class
 * tracks pending work in mDirtyFlags. invalidateAll and changes reported by the included binding
 * set bits, and requestRebind schedules work. executeBindings then clears the bits and runs the
 * included binding's own bindings. This class binds no variables of its own, so executeBindings
 * does nothing beyond forwarding to the included binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InvoiceScreenBindingImpl extends InvoiceFragmentBinding  {

    /**
     * Marks slot 0, the root, as holding one include: the pending_or_no_business_hint layout,
     * whose binding goes into slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that mapBindings finds to its slot. For example, the view with id
     * invoiceRecyclerView lands in bindings[9], which the constructor casts to RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"pending_or_no_business_hint"},
            new int[] {2},
            new int[] {de.metro.alex.customer.priterix.makro.R.layout.pending_or_no_business_hint});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.loginHint, 1);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.appBar, 3);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.turnOffTitle, 4);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.turnOffYes, 5);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.turnOffLater, 6);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.invoiceRefreshLayout, 7);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.invoiceFrameLayout, 8);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.invoiceRecyclerView, 9);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.invoiceEmptyState, 10);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.lottieProgress, 11);
    }

    public InvoiceScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 covers slots 0 through 11; slot 11 is the highest one used, by the progress view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InvoiceScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange.
        // Slot 1 is wrapped with LoginHintBinding.bind only when mapBindings found that view, so a
        // layout without it passes null.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.pelratro.app.companion.utils.customviews.EmptyState) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , bindings[1] != null ? LoginHintBinding.bind((View) bindings[1]) : null
            , (com.pelratro.app.companion.ui.lottie.LottieProgressView) bindings[11]
            , (PendingOrNoBusinessHintBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Clears the tag on the root view before setRootTag attaches this binding to it.
        this.coordinator.setTag(null);
        setContainedBinding(this.summary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which the flag table maps to no field, so a full refresh
                // becomes pending. The included binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summary.hasPendingBindings()) {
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
        this.summary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummary((PendingOrNoBusinessHintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummary(PendingOrNoBusinessHintBinding Summary, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Field id 0 marks flag 0 dirty and returns true so that a rebind follows.
                        // Other field ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included bindings run, so a change reported during that
            // run sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(summary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): null
    flag mapping end*/
}
