/*
 * Drives the scanning screen from a FendeMexScanningViewModel. Setting the view model, or a change
 * in one of its five observable fields, only sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears all bits at once, then re-reads and re-registers the
 * affected fields. It pushes their values into the status text, container, overlay, flash button,
 * progress animation and logo through binding adapters. A full-refresh bit updates every field and
 * view, which is how construction and invalidateAll force the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.signup2.ViewBindingAdapters;
import loading.LottieBindingAdapters;
import app.fendemex.viewmodels.FendeMexScanningViewModel;

import com.pelratro.app.companion.cortexscanner.CortexScanView;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Binds the scanning layout to a FendeMexScanningViewModel. Five observable fields, the view
 * model and a full-refresh request each own one bit of mDirtyFlags, and only executeBindings
 * clears those bits.
 */
public class ScanFragmentBinding extends FendeMexScanningBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 14 of the 15-entry bindings array. Slots 0 to 6 are not
        // listed here and are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_container, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbarIcons, 9);
        sViewsWithIds.put(R.id.flashButton, 10);
        sViewsWithIds.put(R.id.barcodeView, 11);
        sViewsWithIds.put(R.id.emptyViewBarrier, 12);
        sViewsWithIds.put(R.id.emptyLayout, 13);
        sViewsWithIds.put(R.id.info_bottom_sheet, 14);
    }

    public ScanFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot per view the private constructor hands to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one registration slot for each observable field that
        // executeBindings registers as 0 to 4.
        super(bindingComponent, root, 5
            , (CortexScanView) bindings[11]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[13]
            , (View) bindings[12]
            , (ImageButton) bindings[1]
            , (ToggleButton) bindings[10]
            , (FragmentContainerView) bindings[14]
            , (LottieProgressView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[5]
            , (Toolbar) bindings[8]
            , (LinearLayout) bindings[9]
            );
        // The tags were only needed so mapBindings could find these seven views. Clearing them
        // empties each view's tag, and setRootTag then marks the root as owned by this binding.
        this.statusText.setTag(null);
        this.scanContainer.setTag(null);
        this.scanOverlay.setTag(null);
        this.coordinator.setTag(null);
        this.flashButton.setTag(null);
        this.progressView.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first executeBindings reads every field
        // even when no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x40 is the full-refresh bit, and every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id is left unhandled and reported by
        // returning false.
        if (1 == variableId) {
            setViewModel((FendeMexScanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FendeMexScanningViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every per-field mask, so replacing the view model re-reads all five
            // fields from the new one and moves their listeners.
            mDirtyFlags |= 0x20L;
        }
        // Announces property id 1, the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so slot 2 is
        // always the basket-size field. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagAIsScanInProgress((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeFlagBIsHidden((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeCountBasketSize((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeFlagCIsAddingToBasket((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeOffsetBasketIcon((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlagAIsScanInProgress(ObservableField<Boolean> FlagAIsScanInProgress, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, marks the bit; returning true tells
        // the base class a rebind is needed. The four handlers below follow the same pattern for
        // bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagBIsHidden(ObservableField<Boolean> FlagBIsHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountBasketSize(ObservableField<Integer> CountBasketSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagCIsAddingToBasket(ObservableField<Boolean> FlagCIsAddingToBasket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffsetBasketIcon(ObservableField<Integer> OffsetBasketIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FendeMexScanningViewModel viewModel = this.viewModel;
        // These defaults apply when the view model or a field is null: false for flags and 0 for
        // numbers, the same values safeUnbox returns for a null.
        boolean flagAIsScanInProgress = false;
        boolean flagBIsHidden = false;
        int countBasketSize = 0;
        boolean hasBasketItems = false;
        boolean flagCIsAddingToBasket = false;
        int offsetBasketIcon = 0;

        // 0x7f covers bits 0 to 6; with none of them set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the full-refresh bit, the view-model bit and bit 0, so this field is re-read
            // when it changed, when the view model was replaced, or on a full refresh.
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableField<Boolean> FlagAIsScanInProgress = null;
                    if (viewModel != null) {
                        // read viewModel.scanInProgress
                        FlagAIsScanInProgress = viewModel.getScanInProgress();
                    }
                    // Moves the listener in slot 0 to the current field, or drops it when the
                    // field is null, so a replaced view model's old field stops triggering
                    // rebinds.
                    updateRegistration(0, FlagAIsScanInProgress);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flagAIsScanInProgress.get())
                    flagAIsScanInProgress = ViewDataBinding.safeUnbox(FlagAIsScanInProgress != null ? FlagAIsScanInProgress.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<Boolean> FlagBIsHidden = null;
                    if (viewModel != null) {
                        // read viewModel.basketPreviewHidden
                        FlagBIsHidden = viewModel.getBasketPreviewHidden();
                    }
                    updateRegistration(1, FlagBIsHidden);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flagBIsHidden.get())
                    flagBIsHidden = ViewDataBinding.safeUnbox(FlagBIsHidden != null ? FlagBIsHidden.get() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField<Integer> CountBasketSize = null;
                    if (viewModel != null) {
                        // read viewModel.basketSizeField
                        CountBasketSize = viewModel.getBasketSizeField();
                    }
                    updateRegistration(2, CountBasketSize);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countBasketSize.get())
                    countBasketSize = ViewDataBinding.safeUnbox(CountBasketSize != null ? CountBasketSize.get() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countBasketSize.get()) != 0
                    hasBasketItems = countBasketSize != 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<Boolean> FlagCIsAddingToBasket = null;
                    if (viewModel != null) {
                        // read viewModel.addingToBasket
                        FlagCIsAddingToBasket = viewModel.getAddingToBasket();
                    }
                    updateRegistration(3, FlagCIsAddingToBasket);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flagCIsAddingToBasket.get())
                    flagCIsAddingToBasket = ViewDataBinding.safeUnbox(FlagCIsAddingToBasket != null ? FlagCIsAddingToBasket.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    ObservableField<Integer> OffsetBasketIcon = null;
                    if (viewModel != null) {
                        // read viewModel.basketIconField
                        OffsetBasketIcon = viewModel.getBasketIconField();
                    }
                    updateRegistration(4, OffsetBasketIcon);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.offsetBasketIcon.get())
                    offsetBasketIcon = ViewDataBinding.safeUnbox(OffsetBasketIcon != null ? OffsetBasketIcon.get() : null);
            }
        }
        // The second phase writes views only for the bits that were set. Example: the basket size
        // changes to 3, so onChangeCountBasketSize sets 0x4. dirtyFlags is then 0x4 and only the
        // 0x64 checks pass, so countBasketSize becomes 3, hasBasketItems becomes true, and only
        // statusText and scanContainer are updated.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.setBasketSizeText(this.statusText, countBasketSize);
            ViewBindingAdapters.setVisible(this.scanContainer, hasBasketItems);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingAdapters.setImageRes(this.scanOverlay, offsetBasketIcon);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapters.setVisible(this.flashButton, flagBIsHidden);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            LottieBindingAdapters.bindVisibleAndStart(this.progressView, flagAIsScanInProgress);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapters.setVisible(this.logoImage, flagCIsAddingToBasket);
        }
    }

    /**
     * The initializer runs before the constructor body, whose invalidateAll then replaces this
     * all-ones value with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flagAIsScanInProgress
        flag 1 (0x2L): flagBIsHidden
        flag 2 (0x4L): countBasketSize
        flag 3 (0x8L): flagCIsAddingToBasket
        flag 4 (0x10L): offsetBasketIcon
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
