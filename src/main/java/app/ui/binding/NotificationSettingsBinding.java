/*
 * Keeps two switches, their progress bars and two view groups in step with an
 * InvoiceSettingsViewModel. Each of the view model's eight observables owns one dirty bit, from
 * 0x1 to 0x80; a new view model sets 0x100 and invalidateAll sets 0x200. Change callbacks only set
 * bits and request a rebind. executeBindings later takes the bits, re-reads the observables whose
 * bits are set, re-registers listeners on them and writes only the views those values feed. Mail
 * values drive switchPrimary and progressBar, and printout values drive switchSecondary and
 * secondaryProgressBar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.metro.alex.customer.priterix.makro.R;

import app.signup2.ViewBindingAdapters;

public class NotificationSettingsBinding extends InvoiceSettingsBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only three views are found by id, into slots 7 to 9 of
        // the bindings array; mapBindings fills the other slots from the layout itself.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.printoutTextView, 7);
        sViewsWithIds.put(R.id.mailNotificationTextView, 8);
        sViewsWithIds.put(com.qualtrics.R.id.barrier, 9);
    }
    /**
     * The base class has no fields for these three views, so this class keeps them; the two groups
     * are shown or hidden from view-model flags.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group firstGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group secondGroup;

    public NotificationSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9: seven views taken from the layout and the three mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields; ids 0 to 7 are the ones used by
        // updateRegistration, updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Each view taken from the layout has its tag reset to null once a field holds it.
        this.progressBar.setTag(null);
        this.switchPrimary.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.firstGroup.setTag(null);
        this.secondGroup = (androidx.constraintlayout.widget.Group) bindings[6];
        this.secondGroup.setTag(null);
        this.secondaryProgressBar.setTag(null);
        this.switchSecondary.setTag(null);
        setRootTag(root);
        // Sets 0x200 and requests a rebind, so the first pass reads all eight observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x200. Nothing is
                // lost, because 0x200 lies in every observable's mask, from 0x301 to 0x380.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // start as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. A value of another type throws ClassCastException, and
        // any other id returns false without storing anything.
        if (1 == variableId) {
            setViewModel((app.invoicesettings.InvoiceSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.invoicesettings.InvoiceSettingsViewModel ViewModel) {
        // The new model is stored before bit 0x100 is set. 0x100 is in every observable mask, so
        // the next pass reads all eight observables from this model and moves the listeners onto
        // them. A null model is allowed and makes every value false.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed at registration. Each case marks the bit 1
        // shifted left by that slot; for example, slot 4 (mailLoading) sets 0x10. Returning true
        // asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFlagBit0Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLiveDataBit1Changed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFlagBit2Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFlagBit3Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFlagBit4Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onFlagBit5Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onLiveDataBit6Changed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onFlagBit7Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole value, which is what a single-value observable
     * reports. Any other field id is ignored and returns false, leaving no bit set. The seven
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onFlagBit0Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMailEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData slots, 1 and 6, report through this same path; only the registration call in
     * executeBindings differs.
     */
    private boolean onLiveDataBit1Changed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPrintoutChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagBit2Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondGroupVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagBit3Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPrintoutLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagBit4Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMailLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagBit5Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFirstGroupVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataBit6Changed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMailChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagBit7Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPrintoutEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass and is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, and these defaults are what reach the views when
        // the view model is null.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMailEnabled = null;
        boolean viewModelMailEnabledGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrintoutChecked = null;
        boolean viewModelPrintoutCheckedGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSecondGroupVisible = null;
        boolean viewModelSecondGroupVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPrintoutLoading = null;
        boolean viewModelPrintoutLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMailLoading = null;
        boolean viewModelMailLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFirstGroupVisible = null;
        boolean viewModelFirstGroupVisibleGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMailChecked = null;
        boolean viewModelMailCheckedGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPrintoutEnabled = null;
        boolean viewModelPrintoutEnabledGet = false;
        app.invoicesettings.InvoiceSettingsViewModel viewModel = this.viewModel;

        // 0x3ff covers all ten bits, so any set bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read mask is the observable's own bit plus 0x300, the view-model and invalidate
            // bits. For example, a new view model gives 0x100, and 0x100 & 0x301 is non-zero, so
            // mailEnabled is read again.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mailEnabled
                        viewModelMailEnabled = viewModel.getMailEnabled();
                    }
                    // Registering slot 0 with this instance moves the listener to it; registering
                    // null removes the slot's listener.
                    updateRegistration(0, viewModelMailEnabled);

                    // safeUnbox turns a null field or null content into false.
                    viewModelMailEnabledGet = ViewDataBinding.safeUnbox(viewModelMailEnabled != null ? viewModelMailEnabled.get() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printoutChecked
                        viewModelPrintoutChecked = viewModel.getPrintoutChecked();
                    }
                    // LiveData is registered through its own call, and its value is read with
                    // getValue, where null becomes false.
                    updateLiveDataRegistration(1, viewModelPrintoutChecked);

                    viewModelPrintoutCheckedGetValue = ViewDataBinding.safeUnbox(viewModelPrintoutChecked != null ? viewModelPrintoutChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondGroupVisible
                        viewModelSecondGroupVisible = viewModel.getSecondGroupVisible();
                    }
                    updateRegistration(2, viewModelSecondGroupVisible);

                    viewModelSecondGroupVisibleGet = ViewDataBinding.safeUnbox(viewModelSecondGroupVisible != null ? viewModelSecondGroupVisible.get() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printoutLoading
                        viewModelPrintoutLoading = viewModel.getPrintoutLoading();
                    }
                    updateRegistration(3, viewModelPrintoutLoading);

                    viewModelPrintoutLoadingGet = ViewDataBinding.safeUnbox(viewModelPrintoutLoading != null ? viewModelPrintoutLoading.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mailLoading
                        viewModelMailLoading = viewModel.getMailLoading();
                    }
                    updateRegistration(4, viewModelMailLoading);

                    viewModelMailLoadingGet = ViewDataBinding.safeUnbox(viewModelMailLoading != null ? viewModelMailLoading.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstGroupVisible
                        viewModelFirstGroupVisible = viewModel.getFirstGroupVisible();
                    }
                    updateRegistration(5, viewModelFirstGroupVisible);

                    viewModelFirstGroupVisibleGet = ViewDataBinding.safeUnbox(viewModelFirstGroupVisible != null ? viewModelFirstGroupVisible.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mailChecked
                        viewModelMailChecked = viewModel.getMailChecked();
                    }
                    updateLiveDataRegistration(6, viewModelMailChecked);

                    viewModelMailCheckedGetValue = ViewDataBinding.safeUnbox(viewModelMailChecked != null ? viewModelMailChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printoutEnabled
                        viewModelPrintoutEnabled = viewModel.getPrintoutEnabled();
                    }
                    updateRegistration(7, viewModelPrintoutEnabled);

                    viewModelPrintoutEnabledGet = ViewDataBinding.safeUnbox(viewModelPrintoutEnabled != null ? viewModelPrintoutEnabled.get() : null);
            }
        }
        // Each write uses the same mask as the read that fed it, so a value is written only in a
        // pass where it was computed. For example, a mailLoading change sets 0x10 alone: only its
        // read and this block run, and the checked and enabled state of switchPrimary stay as they
        // were.
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindingAdapters.setVisible(this.progressBar, viewModelMailLoadingGet);
            // The same loading value goes to setVisible for progressBar and to setInvisible for
            // switchPrimary, so one flag drives both views.
            ViewBindingAdapters.setInvisible(this.switchPrimary, viewModelMailLoadingGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPrimary, viewModelMailCheckedGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.switchPrimary.setEnabled(viewModelMailEnabledGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // firstGroup and secondGroup each follow their own flag, and neither depends on the
            // other.
            ViewBindingAdapters.setVisible(this.firstGroup, viewModelFirstGroupVisibleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ViewBindingAdapters.setVisible(this.secondGroup, viewModelSecondGroupVisibleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Counterpart of the mail loading block: one printout flag drives both
            // secondaryProgressBar and switchSecondary.
            ViewBindingAdapters.setVisible(this.secondaryProgressBar, viewModelPrintoutLoadingGet);
            ViewBindingAdapters.setInvisible(this.switchSecondary, viewModelPrintoutLoadingGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSecondary, viewModelPrintoutCheckedGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.switchSecondary.setEnabled(viewModelPrintoutEnabledGet);
        }
    }
}
