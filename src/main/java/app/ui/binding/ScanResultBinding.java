/*
 * Keeps a basket screen's views in step with a view model: the toolbar's article count, the
 * visibility of four layouts and a progress view, two price texts, and the text appearance and
 * color of four texts. Views come from the superclass and from a 24-slot array that mapBindings
 * fills by walking the layout once. executeBindings reads each marked field and renews its
 * listener through updateRegistration before it writes any view. Until a view model is set, every
 * bound value is 0, false or null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import app.basket3.BasketBindingAdapters;
import app.pricing.PriceData;
import app.signup2.ViewBindingAdapters;
import loading.LottieBindingAdapters;
import de.metro.alex.customer.priterix.makro.R;

/**
 * Binds a FendeMexBasketViewModel to the basket layout. Each of the sixteen observable fields
 * owns one dirty bit (bits 0 to 15). Bit 16 marks a new view model and bit 17 a full invalidation.
 * Changes only set bits under the lock; executeBindings later rereads and pushes just the parts
 * whose bits are set.
 */
public class ScanResultBinding extends FendeMexBasketFragmentBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives views that carry no binding tag fixed slots 11 to 23 of the bindings array; slots 0 to
     * 10 hold the views the layout tags for binding, and the constructor clears those tags once
     * the views are captured.
     */
    @Nullable
    private static final android.util.SparseIntArray idToIndex = new android.util.SparseIntArray();
    static {
        idToIndex.put(R.id.basketLayout, 11);
        idToIndex.put(R.id.deleteButton, 12);
        idToIndex.put(R.id.articlesRecyclerView, 13);
        idToIndex.put(R.id.bottomLayout, 14);
        idToIndex.put(R.id.totalFailedHeadline, 15);
        idToIndex.put(R.id.totalFailedBody, 16);
        idToIndex.put(R.id.refreshButton, 17);
        idToIndex.put(R.id.doneButton, 18);
        idToIndex.put(R.id.toolbarEmpty, 19);
        idToIndex.put(R.id.headline, 20);
        idToIndex.put(R.id.lottieAnimation, 21);
        idToIndex.put(R.id.startScanningButton, 22);
        idToIndex.put(R.id.startOverButton, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final LottieProgressView progressView;

    /**
     * mapBindings walks the view tree once and fills a 24-slot array, slots 0 to 23, which the
     * private constructor casts into typed fields.
     */
    public ScanResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, idToIndex));
    }
    private ScanResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is how many observable fields this binding can watch, local ids 0 to 15 with one
        // dirty bit each. The slot casts must follow the superclass constructor's parameter order,
        // or views land in the wrong fields or a ClassCastException is thrown.
        super(bindingComponent, root, 16
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings read, on each tagged view the superclass now
        // holds.
        this.footerLayout.setTag(null);
        this.summaryLayout.setTag(null);
        // rootLayout and progressView are held only in this class; they are taken from slots 0 and
        // 10 and get the same tag clearing.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (LottieProgressView) bindings[10];
        this.progressView.setTag(null);
        this.totalText.setTag(null);
        this.emptyText.setTag(null);
        this.priceLayout.setTag(null);
        this.couponsLayout.setTag(null);
        this.mainToolbar.setTag(null);
        this.weightText.setTag(null);
        this.discountText.setTag(null);
        // Links root to this binding, then invalidateAll queues the first full pass; until that
        // pass runs, no view model value has reached any view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since bit 17 alone reaches every read block because
                // each mask includes 0x30000. Example: 0x20000 & 0x30200 is nonzero, so
                // priceLayout's visibility is reread and reapplied.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules executeBindings, so several marks made before the next pass are handled
        // together in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 16 or 17, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is taken and routed to setViewModel, whose cast throws
        // ClassCastException for an object of another type; any other id returns false without
        // touching the binding.
        if (1 == variableId) {
            setViewModel((app.fendemex.viewmodels.FendeMexBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.fendemex.viewmodels.FendeMexBasketViewModel ViewModel) {
        // The reference is swapped outside the lock; bit 16 then makes the next pass read every
        // field from this model and move all sixteen listeners onto its fields. Null is accepted:
        // each read then registers null and yields 0, false or null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Id 1 is the same id setVariable accepts, so observers of this binding learn of the new
        // model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and case n sets
        // exactly bit n (1 shifted left by n), the bit that gates that field's read. Ids outside 0
        // to 15 fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetTotalLabelStyle((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNetTotalStyle((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNetLabelColor((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelNetValueStyle((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelGrossTotalColor((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingState((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBasketEmpty((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNetTotalLabelColor((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelBasketEmptyState((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelLoginState((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelContinueEnabled((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelGrossTotalText((ObservableField<PriceData>) object, fieldId);
            case 12 :
                return onChangeViewModelBasketSizeState((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelGrossLabelColor((ObservableField<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelNetTotalText((ObservableField<PriceData>) object, fieldId);
            case 15 :
                return onChangeViewModelBasketColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetTotalLabelStyle(ObservableField<Integer> ViewModelNetTotalLabelStyle, int fieldId) {
        // Only fieldId 0, the whole-object notice that ObservableField.set sends, counts; any
        // other id returns false and marks nothing. Bit 0 gates the read of getNetTotalLabelStyle,
        // which is applied as discountText's text appearance.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 gates getNetTotalLabelStyleGross, which is applied as emptyText's text appearance.
     */
    private boolean onChangeViewModelNetTotalStyle(ObservableField<Integer> ViewModelNetTotalStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 gates getNetValueColorGross, which is applied as weightText's text color.
     */
    private boolean onChangeViewModelNetLabelColor(ObservableField<Integer> ViewModelNetLabelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 gates getNetTotalValueStyle, which is applied as totalText's text appearance.
     */
    private boolean onChangeViewModelNetValueStyle(ObservableField<Integer> ViewModelNetValueStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 gates getNetValueColorNet, which is applied as totalText's text color.
     */
    private boolean onChangeViewModelGrossTotalColor(ObservableField<Integer> ViewModelGrossTotalColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 gates getAdviceNoteLoading, which drives progressView through bindVisibleAndStart.
     */
    private boolean onChangeViewModelLoadingState(ObservableField<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 gates getBasketEmpty, which is applied as summaryLayout's visibility.
     */
    private boolean onChangeViewModelBasketEmpty(ObservableField<Boolean> ViewModelBasketEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 gates getNetTotalLabelColor, whose value is used as weightText's text appearance, not
     * as its color.
     */
    private boolean onChangeViewModelNetTotalLabelColor(ObservableField<Integer> ViewModelNetTotalLabelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 gates getTotalLoadFailed, which is applied as footerLayout's visibility.
     */
    private boolean onChangeViewModelBasketEmptyState(ObservableField<Boolean> ViewModelBasketEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 gates getCheckoutEnabled, which is applied as priceLayout's visibility.
     */
    private boolean onChangeViewModelLoginState(ObservableField<Boolean> ViewModelLoginState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 gates getContinueEnabled, which is applied as couponsLayout's visibility.
     */
    private boolean onChangeViewModelContinueEnabled(ObservableField<Boolean> ViewModelContinueEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 gates getGrossTotalText, which bindPriceText renders into weightText.
     */
    private boolean onChangeViewModelGrossTotalText(ObservableField<PriceData> ViewModelGrossTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 gates getBasketSize, which is passed to the toolbar's article count.
     */
    private boolean onChangeViewModelBasketSizeState(ObservableField<Integer> ViewModelBasketSizeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 gates getNetLabelColorNet, which is applied as discountText's text color.
     */
    private boolean onChangeViewModelGrossLabelColor(ObservableField<Integer> ViewModelGrossLabelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 gates getNetTotalText, which bindPriceText renders into totalText.
     */
    private boolean onChangeViewModelNetTotalText(ObservableField<PriceData> ViewModelNetTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 gates getNetLabelColorGross, which is applied as emptyText's text color.
     */
    private boolean onChangeViewModelBasketColor(ObservableField<Integer> ViewModelBasketColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that lands while views are
        // being written sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used for a null model or a null field: 0 for ints, false for booleans, and null
        // for the count and the two price objects.
        int viewModelNetTotalLabelStyleGet = 0;
        int viewModelNetTotalStyleGet = 0;
        int viewModelNetLabelColorGet = 0;
        int viewModelNetValueStyleGet = 0;
        java.lang.Integer viewModelBasketSizeStateGet = null;
        int viewModelGrossTotalColorGet = 0;
        boolean viewModelLoginStateGet = false;
        boolean viewModelBasketEmptyStateGet = false;
        boolean viewModelLoadingStateGet = false;
        boolean viewModelContinueEnabledGet = false;
        int viewModelNetTotalLabelColorGet = 0;
        int viewModelGrossLabelColorGet = 0;
        app.pricing.PriceData viewModelNetTotalTextGet = null;
        int viewModelBasketColorGet = 0;
        boolean viewModelBasketEmptyGet = false;
        app.pricing.PriceData viewModelGrossTotalTextGet = null;

        // Read once, so every block in this pass sees the same model even if setViewModel runs
        // meanwhile.
        app.fendemex.viewmodels.FendeMexBasketViewModel viewModel = this.viewModel;
        // Each read mask is the field's own bit plus 0x30000. Example: 0x31000 is 0x1000 | 0x10000
        // | 0x20000, so the count is reread when basketSize changed, when a new model was set, or
        // after invalidateAll; flags of only 0x800 skip this block.
        if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<Integer> viewModelBasketSizeState = null;
                if (viewModel != null) {
                    // read viewModel.basketSize
                    viewModelBasketSizeState = viewModel.getBasketSize();
                }
                // Watches this field under local id 12, so its changes come back as onFieldChange
                // case 12; registering a different field or null drops the listener on the field
                // watched before.
                updateRegistration(12, viewModelBasketSizeState);

                // This value stays boxed rather than going through safeUnbox like the others, so a
                // null field or null value reaches bindArticleCount as null.
                if (viewModelBasketSizeState != null) {
                    // read viewModel.basketSizeState.get()
                    viewModelBasketSizeStateGet = viewModelBasketSizeState.get();
                }
        }
        if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<Integer> viewModelNetTotalLabelStyle = null;
                if (viewModel != null) {
                    // read viewModel.netTotalLabelStyle
                    viewModelNetTotalLabelStyle = viewModel.getNetTotalLabelStyle();
                }
                updateRegistration(0, viewModelNetTotalLabelStyle);
                // safeUnbox maps a null field or null value to 0, and that 0 is what
                // setTextAppearance then receives.
                viewModelNetTotalLabelStyleGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelNetTotalLabelStyle != null ? viewModelNetTotalLabelStyle.get() : null);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<Integer> viewModelNetTotalStyle = null;
                if (viewModel != null) {
                    // read viewModel.netTotalLabelStyleGross
                    viewModelNetTotalStyle = viewModel.getNetTotalLabelStyleGross();
                }
                updateRegistration(1, viewModelNetTotalStyle);
                viewModelNetTotalStyleGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelNetTotalStyle != null ? viewModelNetTotalStyle.get() : null);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<Integer> viewModelNetLabelColor = null;
                if (viewModel != null) {
                    // read viewModel.netValueColorGross
                    viewModelNetLabelColor = viewModel.getNetValueColorGross();
                }
                updateRegistration(2, viewModelNetLabelColor);
                viewModelNetLabelColorGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelNetLabelColor != null ? viewModelNetLabelColor.get() : null);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
                ObservableField<Integer> viewModelNetValueStyle = null;
                if (viewModel != null) {
                    // read viewModel.netTotalValueStyle
                    viewModelNetValueStyle = viewModel.getNetTotalValueStyle();
                }
                updateRegistration(3, viewModelNetValueStyle);
                viewModelNetValueStyleGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelNetValueStyle != null ? viewModelNetValueStyle.get() : null);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<Integer> viewModelGrossTotalColor = null;
                if (viewModel != null) {
                    // read viewModel.netValueColorNet
                    viewModelGrossTotalColor = viewModel.getNetValueColorNet();
                }
                updateRegistration(4, viewModelGrossTotalColor);
                viewModelGrossTotalColorGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelGrossTotalColor != null ? viewModelGrossTotalColor.get() : null);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.adviceNoteLoading
                    viewModelLoadingState = viewModel.getAdviceNoteLoading();
                }
                updateRegistration(5, viewModelLoadingState);
                // A null loading field or null value becomes false, which is what progressView
                // then receives.
                viewModelLoadingStateGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelLoadingState != null ? viewModelLoadingState.get() : null);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
                ObservableField<Boolean> viewModelLoginState = null;
                if (viewModel != null) {
                    // read viewModel.checkoutEnabled
                    viewModelLoginState = viewModel.getCheckoutEnabled();
                }
                updateRegistration(9, viewModelLoginState);
                viewModelLoginStateGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelLoginState != null ? viewModelLoginState.get() : null);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
                ObservableField<Boolean> viewModelBasketEmptyState = null;
                if (viewModel != null) {
                    // read viewModel.totalLoadFailed
                    viewModelBasketEmptyState = viewModel.getTotalLoadFailed();
                }
                updateRegistration(8, viewModelBasketEmptyState);
                viewModelBasketEmptyStateGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelBasketEmptyState != null ? viewModelBasketEmptyState.get() : null);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<Boolean> viewModelBasketEmpty = null;
                if (viewModel != null) {
                    // read viewModel.basketEmpty
                    viewModelBasketEmpty = viewModel.getBasketEmpty();
                }
                updateRegistration(6, viewModelBasketEmpty);
                viewModelBasketEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelBasketEmpty != null ? viewModelBasketEmpty.get() : null);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<Boolean> viewModelContinueEnabled = null;
                if (viewModel != null) {
                    // read viewModel.continueEnabled
                    viewModelContinueEnabled = viewModel.getContinueEnabled();
                }
                updateRegistration(10, viewModelContinueEnabled);
                viewModelContinueEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelContinueEnabled != null ? viewModelContinueEnabled.get() : null);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<Integer> viewModelNetTotalLabelColor = null;
                if (viewModel != null) {
                    // read viewModel.netTotalLabelColor
                    viewModelNetTotalLabelColor = viewModel.getNetTotalLabelColor();
                }
                updateRegistration(7, viewModelNetTotalLabelColor);
                viewModelNetTotalLabelColorGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelNetTotalLabelColor != null ? viewModelNetTotalLabelColor.get() : null);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<Integer> viewModelGrossLabelColor = null;
                if (viewModel != null) {
                    // read viewModel.netLabelColorNet
                    viewModelGrossLabelColor = viewModel.getNetLabelColorNet();
                }
                updateRegistration(13, viewModelGrossLabelColor);
                viewModelGrossLabelColorGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelGrossLabelColor != null ? viewModelGrossLabelColor.get() : null);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
                ObservableField<PriceData> viewModelNetTotalText = null;
                if (viewModel != null) {
                    // read viewModel.netTotalText
                    viewModelNetTotalText = viewModel.getNetTotalText();
                }
                updateRegistration(14, viewModelNetTotalText);

                // Price data is passed on as is, so a null field or null value gives bindPriceText
                // null.
                if (viewModelNetTotalText != null) {
                    viewModelNetTotalTextGet = viewModelNetTotalText.get();
                }
        }
        if ((dirtyFlags & 0x38000L) != 0) {
                ObservableField<Integer> viewModelBasketColor = null;
                if (viewModel != null) {
                    // read viewModel.netLabelColorGross
                    viewModelBasketColor = viewModel.getNetLabelColorGross();
                }
                updateRegistration(15, viewModelBasketColor);
                viewModelBasketColorGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelBasketColor != null ? viewModelBasketColor.get() : null);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<PriceData> viewModelGrossTotalText = null;
                if (viewModel != null) {
                    // read viewModel.grossTotalText
                    viewModelGrossTotalText = viewModel.getGrossTotalText();
                }
                updateRegistration(11, viewModelGrossTotalText);

                if (viewModelGrossTotalText != null) {
                    viewModelGrossTotalTextGet = viewModelGrossTotalText.get();
                }
        }
        // Every read above finishes before any view is written, and each write uses the same mask
        // as its read, so whenever a local is used it holds a value read in this pass.
        if ((dirtyFlags & 0x30200L) != 0) {
            ViewBindingAdapters.setVisible(this.priceLayout, viewModelLoginStateGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            ViewBindingAdapters.setVisible(this.couponsLayout, viewModelContinueEnabledGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // The boxed count, which may be null, goes straight to the adapter.
            BasketBindingAdapters.bindArticleCount(this.mainToolbar, viewModelBasketSizeStateGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            ViewBindingAdapters.setVisible(this.summaryLayout, viewModelBasketEmptyGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            ViewBindingAdapters.setVisible(this.footerLayout, viewModelBasketEmptyStateGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            LottieBindingAdapters.bindVisibleAndStart(this.progressView, viewModelLoadingStateGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            BasketBindingAdapters.bindPriceText(this.weightText, viewModelGrossTotalTextGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            BasketBindingAdapters.bindPriceText(this.totalText, viewModelNetTotalTextGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // setTextAppearance(int) exists only from API 23, so on older builds this bit is
            // consumed and no appearance is applied; the same holds for the three appearance
            // blocks below.
            if (getBuildSdkInt() >= 23) {
                this.weightText.setTextAppearance(viewModelNetTotalLabelColorGet);
            }
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            if (getBuildSdkInt() >= 23) {
                this.discountText.setTextAppearance(viewModelNetTotalLabelStyleGet);
            }
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            if (getBuildSdkInt() >= 23) {
                this.emptyText.setTextAppearance(viewModelNetTotalStyleGet);
            }
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // Placed after weightText's appearance above: a text appearance can carry its own
            // color, so when both bits are dirty in one pass the bound color is applied last and
            // stays. totalText, emptyText and discountText follow the same order below.
            BasketBindingAdapters.bindTextColor(this.weightText, viewModelNetLabelColorGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            if (getBuildSdkInt() >= 23) {
                this.totalText.setTextAppearance(viewModelNetValueStyleGet);
            }
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // totalText's color at bit 4, applied after its bit 3 appearance.
            BasketBindingAdapters.bindTextColor(this.totalText, viewModelGrossTotalColorGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // emptyText's color at bit 15, applied after its bit 1 appearance.
            BasketBindingAdapters.bindTextColor(this.emptyText, viewModelBasketColorGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // discountText's color at bit 13, applied after its bit 0 appearance.
            BasketBindingAdapters.bindTextColor(this.discountText, viewModelGrossLabelColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.netTotalLabelStyle
        flag 1 (0x2L): viewModel.netTotalStyle
        flag 2 (0x4L): viewModel.netLabelColor
        flag 3 (0x8L): viewModel.netValueStyle
        flag 4 (0x10L): viewModel.grossTotalColor
        flag 5 (0x20L): viewModel.loadingState
        flag 6 (0x40L): viewModel.basketEmpty
        flag 7 (0x80L): viewModel.netTotalLabelColor
        flag 8 (0x100L): viewModel.basketEmptyState
        flag 9 (0x200L): viewModel.loginState
        flag 10 (0x400L): viewModel.continueEnabled
        flag 11 (0x800L): viewModel.grossTotalText
        flag 12 (0x1000L): viewModel.basketSizeState
        flag 13 (0x2000L): viewModel.grossLabelColor
        flag 14 (0x4000L): viewModel.netTotalText
        flag 15 (0x8000L): viewModel.basketColor
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
