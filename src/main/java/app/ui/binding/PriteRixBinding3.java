/*
 * Data-binding class for a card layout whose views are passed into the OrderItemBinding
 * superclass: a barcode image, holder id, name, company, photo, badges, loyalty-points and type
 * areas, and an animation view. The public constructor walks the root with mapBindings, using
 * sViewsWithIds to place each found view at a fixed index of a 17-slot array. The private
 * constructor then casts those slots into the superclass fields. No variables or observed fields
 * exist, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears one flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.metro.alex.customer.priterix.makro.R;

public class PriteRixBinding3 extends OrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers in the bindings array. Slot 0 is left for the root container,
     * so the mapped ids use slots 1 to 16, and one entry takes its id from a library R class
     * instead of the app's.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.priteRixBarcodeImageView, 1);
        sViewsWithIds.put(R.id.priteRixHolderId, 2);
        sViewsWithIds.put(R.id.priteRixUserDetails, 3);
        sViewsWithIds.put(R.id.priteRixName, 4);
        sViewsWithIds.put(R.id.priteRixCompany, 5);
        sViewsWithIds.put(R.id.priteRixPhoto, 6);
        sViewsWithIds.put(R.id.priteRixFoodBadge, 7);
        sViewsWithIds.put(R.id.priteRixNonFoodBadge, 8);
        sViewsWithIds.put(com.qualtrics.R.id.barrier, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.priteRixNoCreditPossibleImageView, 11);
        sViewsWithIds.put(R.id.priteRixLoyaltyPointsContainer, 12);
        sViewsWithIds.put(R.id.priteRixLoyaltyPointsTextView, 13);
        sViewsWithIds.put(R.id.priteRixTypeContainer, 14);
        sViewsWithIds.put(R.id.priteRixLottieView, 15);
        sViewsWithIds.put(R.id.priteRixTypeTextView, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public PriteRixBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 plus the 16 mapped ids. sIncludes is null because the
        // layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PriteRixBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the superclass
        // constructor's parameter order, not the slot numbers, so a reordered list would hand
        // views to the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root container's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are guarded by the instance lock because a rebind can be requested in one call
        // and run in a later one. Setting only bit 0 marks the single state this binding tracks.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * No variables are declared, so nothing is stored and the result is true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * With no variables to apply, running the bindings only clears the flags. After that,
     * hasPendingBindings returns false until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
