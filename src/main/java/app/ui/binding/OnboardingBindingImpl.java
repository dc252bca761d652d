/*
 * Concrete data binding for the onboarding screen. It maps the layout's views into a nine-slot
 * array and passes them to the superclass fields. One included layout is wired in as a child
 * binding. executeBindings evaluates no expressions of its own and only forwards to that child,
 * pendingHint. Changes inside the child arrive through onFieldChange as local field 0, and
 * invalidateAll and setLifecycleOwner are also passed down to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnboardingBindingImpl extends VelraLixOnboardingFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: the layout pending_or_no_business_hint is included inside the view
        // in slot 1, and its binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"pending_or_no_business_hint"},
            new int[] {3},
            new int[] {de.metro.alex.customer.priterix.makro.R.layout.pending_or_no_business_hint});
        // Maps view ids to slot indices so mapBindings can place views that carry no binding tag;
        // for example, toolbar lands in slot 4 and is cast to Toolbar in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.onboardingLoginView, 2);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.toolbar, 4);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.textView3, 5);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.lottieAnimationView, 6);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.onboardingShopButton, 7);
        sViewsWithIds.put(de.metro.alex.customer.priterix.makro.R.id.lottieProgressView, 8);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public OnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field 0 for the included binding. Slot 2 becomes a
        // DialogBuilder binding only when that view exists in the inflated layout; otherwise it is
        // null.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.pelratro.app.companion.ui.lottie.LottieProgressView) bindings[8]
            , (bindings[2] != null) ? app.ui.binding.DialogBuilder.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (app.ui.binding.PendingOrNoBusinessHintBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        // Clears the tags that data binding used to locate these views, now that they are held as
        // fields.
        this.rootFrame.setTag(null);
        this.rootLayout.setTag(null);
        // Registers pendingHint as a child, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.pendingHint);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set here; the child keeps its own flags, so it is
                // invalidated separately below.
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
        if (pendingHint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set, without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pendingHint.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((app.ui.binding.PendingOrNoBusinessHintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(app.ui.binding.PendingOrNoBusinessHintBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 of the child is the only change that dirties this binding; any
                        // other field id returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags first and then running the child's pending bindings keeps
        // hasPendingBindings false after this pass unless new changes arrive.
        androidx.databinding.ViewDataBinding.executeBindingsOn(pendingHint);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pendingHint
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
