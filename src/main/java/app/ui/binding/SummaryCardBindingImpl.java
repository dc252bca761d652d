/*
 * Data binding for a hint card with a message, an icon, an action button and a container, all
 * driven by a PendingOrNoBusinessViewModel. The view model exposes five MutableLiveData values.
 * executeBindings reads each one and registers it in one of five local field slots, so later
 * changes call onFieldChange. It then pushes the values into the views through binding adapters.
 * Seven dirty flags record what changed, so a rebind re-reads and re-applies only the groups whose
 * bits are set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SummaryCardBindingImpl extends PendingOrNoBusinessHintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id map: mapBindings finds all four views by their
        // binding tags, with the root in slot 0, the text in 1, the icon in 2 and the button in 3.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SummaryCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SummaryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots that updateLiveDataRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.messageText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x40. Every group mask in executeBindings
                // includes this bit, so the next rebind refreshes all five values.
                mDirtyFlags = 0x40L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((ui.businesses.PendingOrNoBusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.businesses.PendingOrNoBusinessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also part of every group mask, so a new view model makes the next rebind
            // re-read and re-register all five LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged(1) tells observers of this binding that variable 1 changed;
        // requestRebind schedules executeBindings rather than running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, and it does not
        // follow the handler names. Slot 0 holds buttonVisibility, 1 contentReady, 2 titleRes, 3
        // iconRes and 4 buttonRes. Each handler sets the dirty bit whose index matches its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeItemQuantity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSubtotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeTotalCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePriceLabel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            default:;
        }
        return false;
    }
    private boolean onChangeItemQuantity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemQuantity, int fieldId) {
        // A LiveData change arrives with fieldId 0 and sets bit 0x1, which the 0x61 group in
        // executeBindings picks up.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTotalCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> TotalCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> Subtotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePriceLabel(androidx.lifecycle.MutableLiveData<java.lang.Integer> PriceLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelButtonVisibility = null;
        java.lang.Integer viewModelMessageResGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentReady = null;
        java.lang.Integer viewModelIconResGetValue = null;
        ui.businesses.PendingOrNoBusinessViewModel viewModel = this.viewModel;
        int viewModelButtonVisibilityGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMessageRes = null;
        boolean viewModelContentReadyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIconRes = null;
        java.lang.Integer viewModelButtonResGetValue = null;
        int viewModelIconResGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelButtonRes = null;

        // 0x7f covers all seven flags; each group mask below combines its own LiveData bit with
        // 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Worked example: 0x61 is 0x40 + 0x20 + 0x1, so buttonVisibility is re-read on
            // invalidate-all, on a new view model, or when that LiveData changes. If only 0x4 is
            // set, this group is skipped and the button's visibility is left as it was.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonVisibility
                        viewModelButtonVisibility = viewModel.getButtonVisibility();
                    }
                    // Registering null when there is no view model removes any earlier observer in
                    // slot 0. The value then stays 0, which is View.VISIBLE; a null LiveData value
                    // also unboxes to 0.
                    updateLiveDataRegistration(0, viewModelButtonVisibility);


                    if (viewModelButtonVisibility != null) {
                        // read safeUnbox(viewModel.buttonVisibility.getValue())
                        viewModelButtonVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentReady
                        viewModelContentReady = viewModel.getContentReady();
                    }
                    updateLiveDataRegistration(1, viewModelContentReady);


                    // A missing view model, missing LiveData or null value leaves false, so the
                    // container is set not visible.
                    if (viewModelContentReady != null) {
                        // read safeUnbox(viewModel.contentReady.getValue())
                        viewModelContentReadyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentReady.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // titleRes is observed in slot 2, and its Integer stays boxed and may be null
                    // when it reaches bindTextResource for the message text.
                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelMessageRes = viewModel.getTitleRes();
                    }
                    updateLiveDataRegistration(2, viewModelMessageRes);


                    if (viewModelMessageRes != null) {
                        // read viewModel.messageRes.getValue()
                        viewModelMessageResGetValue = viewModelMessageRes.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelIconRes = viewModel.getIconRes();
                    }
                    updateLiveDataRegistration(3, viewModelIconRes);


                    // The icon value is unboxed even when the LiveData or the view model is
                    // absent, so setImageRes then receives 0.
                    if (viewModelIconRes != null) {
                        // read viewModel.iconRes.getValue()
                        viewModelIconResGetValue = viewModelIconRes.getValue();
                    }


                    // read safeUnbox(viewModel.iconRes.getValue())
                    viewModelIconResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconResGetValue);
            }
            // buttonRes, like titleRes, is passed on as a possibly null Integer.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonRes
                        viewModelButtonRes = viewModel.getButtonRes();
                    }
                    updateLiveDataRegistration(4, viewModelButtonRes);


                    if (viewModelButtonRes != null) {
                        // read viewModel.buttonRes.getValue()
                        viewModelButtonResGetValue = viewModelButtonRes.getValue();
                    }
            }
        }
        // Views are written only after all reads, each guarded by the same mask as its read, so a
        // view changes only when its inputs were dirty.
        if ((dirtyFlags & 0x70L) != 0) {

            app.basket3.BasketBindingAdapters.bindTextResource(this.actionButton, viewModelButtonResGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.actionButton.setVisibility(viewModelButtonVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            app.signup2.ViewBindingAdapters.setImageRes(this.iconView, viewModelIconResGetValueInt);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            app.basket3.BasketBindingAdapters.bindTextResource(this.messageText, viewModelMessageResGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            app.signup2.ViewBindingAdapters.setVisible(this.container, viewModelContentReadyGetValue);
        }
    }
    /**
     * Starts with every bit set, so the first pass refreshes every group even before any flag is
     * set deliberately; the constructor's invalidateAll then replaces this with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonVisibility
        flag 1 (0x2L): viewModel.contentReady
        flag 2 (0x4L): viewModel.messageRes
        flag 3 (0x8L): viewModel.iconRes
        flag 4 (0x10L): viewModel.buttonRes
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
