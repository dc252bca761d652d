/*
 * Data-binding class for the scan screen that shows or hides one image according to the view
 * model's scanValid flag. The constructor maps ten views from the inflated tree into the
 * superclass fields, then marks everything dirty so the first pass runs. setViewModel and changes
 * to the observed scanValid field set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, rereads scanValid, re-registers its observer and applies
 * visibility. The flags are only read or written inside blocks synchronized on this object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.signup2.ViewBindingAdapters;
import de.metro.alex.customer.priterix.makro.R;
import fendemex.supersmart.ScanScaleViewModel;

public class CortexScanBinding extends FendeMexScaleFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.flashButton, 4);
        sViewsWithIds.put(R.id.cortextScanView, 5);
        sViewsWithIds.put(R.id.emptyViewBarrier, 6);
        sViewsWithIds.put(R.id.emptyLayout, 7);
        sViewsWithIds.put(R.id.lottieHeadline, 8);
        sViewsWithIds.put(R.id.lottieAnimation, 9);
    }
    // 0x1: viewModel.scanValid changed, 0x2: viewModel set, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public CortexScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CortexScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observable to track. It matches local field id
        // 0, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (com.pelratro.app.companion.cortexscanner.CortexScanView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.ToggleButton) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        // Clears the tags mapBindings used to locate the views, then setRootTag stores this
        // binding on the root.
        this.root.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so earlier bits are dropped. 0x4 alone still falls
            // inside the 0x7 mask and forces a full pass.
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
        // Variable id 1 is the only one accepted. Any other id changes nothing and returns false.
        if (1 == variableId) {
            setViewModel((ScanScaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScanScaleViewModel viewModel) {
        // The field is written before the dirty bit, so the pass that requestRebind schedules
        // reads the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanValid((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed. Only then is 0x1 set and true returned, which
     * makes the superclass request a rebind.
     */
    private boolean onChangeViewModelScanValid(ObservableField<Boolean> ViewModelScanValid, int fieldId) {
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
        // Snapshot and clear happen together under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelScanValidGet = null;
        boolean viewModelScanValidGetAndroidDatabindingSafeUnboxTemp = false;
        ScanScaleViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScanValid = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.scanValid
                    viewModelScanValid = viewModel.getScanValid();
                }
                // Runs even when the field is null, so an observer on a previous view model's
                // scanValid is dropped.
                updateRegistration(0, viewModelScanValid);


                if (viewModelScanValid != null) {
                    // read viewModel.scanValid.get()
                    viewModelScanValidGet = viewModelScanValid.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scanValid.get())
                viewModelScanValidGetAndroidDatabindingSafeUnboxTemp = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScanValidGet);
        }
        // Uses the same 0x7 mask, so any dirty reason reapplies visibility. For example, 0x2 alone
        // after setViewModel gives 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox has turned a null view model, null field or null value into false, so in
            // each of those cases setVisible receives false.
            ViewBindingAdapters.setVisible(this.imageView, viewModelScanValidGetAndroidDatabindingSafeUnboxTemp);
        }
    }
}
