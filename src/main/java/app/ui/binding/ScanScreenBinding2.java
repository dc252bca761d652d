/*
 * Ties a scanning screen's leftButton to a boolean observable on DallaBexScanningViewModel, and
 * holds the screen's other views in typed fields. Setting the view model or changing the
 * observable only sets a dirty bit and requests a rebind. executeBindings then reads the
 * observable through the view model, re-registers its listener and passes the value to setVisible.
 * All three bits share one mask, so any of them leads to the same full read and write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.metro.alex.customer.priterix.makro.R;

import app.signup2.ViewBindingAdapters;

/**
 * Binds DallaBexScanningViewModel. Its only observable, showErrorReportSettings, drives
 * leftButton visibility. Bit 0x1 is that observable, 0x2 is a new viewModel and 0x4 is
 * invalidateAll.
 */
public class ScanScreenBinding2 extends DallaBexScanningBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve views are found by id into slots 2 to 13. Slots 0 and 1 are not mapped by id;
        // they are the two views whose tags are reset below.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarIcons, 3);
        sViewsWithIds.put(R.id.exitButton, 4);
        sViewsWithIds.put(R.id.velviLio, 5);
        sViewsWithIds.put(R.id.cortextScanView, 6);
        sViewsWithIds.put(R.id.checkMarkGuideline, 7);
        sViewsWithIds.put(R.id.checkMark, 8);
        sViewsWithIds.put(R.id.errorCheckmark, 9);
        sViewsWithIds.put(R.id.bottomSheetContainer, 10);
        sViewsWithIds.put(R.id.info_bottom_sheet, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.lottieProgress, 13);
    }

    public ScanScreenBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScanScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which is the slot onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.pelratro.app.companion.cortexscanner.CortexScanView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (com.pelratro.app.companion.ui.lottie.LottieProgressView) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelratro.app.companion.ui.velvilio.VelviLioComponent) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.leftButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 0x4, so leftButton gets a value even before a view model
        // is set; with no view model, that value is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This loses nothing, because 0x4 triggers the same work
                // as the other two bits.
                mDirtyFlags = 0x4L;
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
        // Only variable ID 1, the viewModel, is accepted. Other IDs return false and leave
        // viewModel unchanged.
        if (1 == variableId) {
            setViewModel((app.pricecheck.DallaBexScanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.pricecheck.DallaBexScanningViewModel ViewModel) {
        // viewModel is stored before bit 0x2 is set, so the pass that sees the bit reads the new
        // model; a null model is accepted.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onFlagBit0Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFlagBit0Changed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowErrorReportSettings, int fieldId) {
        // Only a whole-value change, field id 0, marks bit 0x1 and returns true so that a rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change during the
            // pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowErrorReportSettings = null;
        app.pricecheck.DallaBexScanningViewModel viewModel = this.viewModel;
        boolean viewModelShowErrorReportSettingsGet = false;

        // 0x7 covers the observable, view-model and invalidate bits, so any pending change leads
        // to both the read and the write below.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showErrorReportSettingsProperty
                        viewModelShowErrorReportSettings = viewModel.getShowErrorReportSettingsProperty();
                    }
                    // Moves the slot-0 listener to the field just read, or removes it when
                    // viewModel is null.
                    updateRegistration(0, viewModelShowErrorReportSettings);

                    // A null field or null content becomes false.
                    viewModelShowErrorReportSettingsGet = ViewDataBinding.safeUnbox(viewModelShowErrorReportSettings != null ? viewModelShowErrorReportSettings.get() : null);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after setViewModel(null) the flags hold 0x2, and 0x2 & 0x7 is 2, so
            // leftButton is passed false.
            ViewBindingAdapters.setVisible(this.leftButton, viewModelShowErrorReportSettingsGet);
        }
    }
}
