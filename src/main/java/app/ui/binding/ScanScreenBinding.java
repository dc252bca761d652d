/*
 * Connects a trolley scan screen's views to a TrolleyScanViewModel through the data binding
 * runtime. The constructor maps the tagged views and the views with IDs into an array, hands them
 * to the superclass, then schedules a full bind. Setting the view model, or a change in its
 * observed scanValid field, records a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits under a lock, re-reads scanValid, re-registers it for change callbacks and
 * passes its value to setVisible for the preview image. Every read and write of dirtyFlags is
 * synchronized on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelratro.app.companion.cortexscanner.CortexScanView;

import app.signup2.ViewBindingAdapters;
import fendemex.supersmart.TrolleyScanViewModel;
import de.metro.alex.customer.priterix.makro.R;

public class ScanScreenBinding extends FendeMexTrolleyScanFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view ID to its slot in the bindings array. Slots 0 and 1 are absent because the
     * root and the preview image are found by tag instead.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {

        viewsWithIds.put(R.id.scan_container, 2);

        viewsWithIds.put(R.id.toolbar, 3);

        viewsWithIds.put(R.id.flashButton, 4);

        viewsWithIds.put(R.id.cortextScanView, 5);

        viewsWithIds.put(R.id.emptyViewBarrier, 6);

        viewsWithIds.put(R.id.emptyLayout, 7);

        viewsWithIds.put(R.id.lottieTrolleyScan, 8);

    }

    // Bit 0: observed field changed, bit 1: view model set, bit 2: full rebind.
    private long dirtyFlags = -1;

    public ScanScreenBinding(@Nullable DataBindingComponent bindingComponent,

                             @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));

    }

    private ScanScreenBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent,

                root,

                1

                , (CoordinatorLayout) bindings[0]

                , (CortexScanView) bindings[5]

                , (LinearLayout) bindings[7]

                , (View) bindings[6]

                , (ToggleButton) bindings[4]

                , (LottieAnimationView) bindings[8]

                , (ConstraintLayout) bindings[2]

                , (ImageView) bindings[1]

                , (Toolbar) bindings[3]

        );

        // Clears the tags that mapBindings used to find these views.
        this.coordinatorLayout.setTag(null);

        this.previewImage.setTag(null);

        this.setRootTag(root);

        // The first executeBindings runs even with no view model. With none, the value unboxes to
        // false and false is passed to setVisible.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, so other pending bits are dropped. Bit 2 alone is enough,
            // because executeBindings rebinds when any of the three bits is set.
            dirtyFlags = 0x4L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Variable ID 1 is the view model; a value of another type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {

            setViewModel((TrolleyScanViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public void setViewModel(@Nullable TrolleyScanViewModel ViewModel) {

        this.mViewModel = ViewModel;

        synchronized (this) {

            dirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(1);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:

                // Local field 0 is the ObservableField registered in executeBindings. Any other
                // slot returns false and causes no rebind.
                return onTorchFieldChange((ObservableField<Boolean>) object, fieldId);

        }

        return false;

    }

    private boolean onTorchFieldChange(ObservableField<Boolean> ViewModelTorchField, int fieldId) {

        // Field ID 0 means the whole object changed, which is how a set call on the
        // ObservableField is reported.
        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            // Reading and zeroing the flags in one synchronized step means a change that arrives
            // during the rest of this method sets fresh bits and triggers another pass, instead of
            // being lost.
            this.dirtyFlags = 0;

        }

        TrolleyScanViewModel viewModel = this.mViewModel;

        Boolean viewModelTorchGet = null;

        ObservableField<Boolean> viewModelTorch = null;

        boolean viewModelTorchAndroidDatabindingViewDataBindingSafeUnboxViewModelTorchGet = false;


        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanValid
                        viewModelTorch = viewModel.getScanValid();
                    }
            // Registration is refreshed on every pass, so a new view model moves observation to
            // its own field, and a null field stops observation.
            updateRegistration(0, viewModelTorch);


            if (viewModelTorch != null) {
                // read viewModel.scanValid.get()
                viewModelTorchGet = viewModelTorch.get();
            }


            // read safeUnbox(viewModel.scanValid.get())
            viewModelTorchAndroidDatabindingViewDataBindingSafeUnboxViewModelTorchGet = ViewDataBinding.safeUnbox(viewModelTorchGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is false whenever the view model, the field or its content is null.
            ViewBindingAdapters.setVisible(this.previewImage, viewModelTorchAndroidDatabindingViewDataBindingSafeUnboxViewModelTorchGet);
        }

    }

}
