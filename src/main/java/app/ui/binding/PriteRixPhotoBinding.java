/*
 * Data-binding class for a layout with no variables. Its views are collected by index from the
 * root and passed to the FendeMexFooterBinding superclass. The static table maps resource ids to
 * array slots, and the private constructor casts each slot to the type the superclass expects. The
 * only state is a dirty flag: it starts set, is set again by invalidateAll, and is cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.metro.alex.customer.priterix.makro.R;

public class PriteRixPhotoBinding extends FendeMexFooterBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
	/**
	 * Maps each view's resource id to its slot in the array that mapBindings returns. Slot 0 is
	 * not listed here; the constructor reads that slot as a ConstraintLayout.
	 */
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoTitle, 1);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoVerifyAccountContainer, 2);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoVerifyCreditCustomerTextView, 3);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoPersonImageView, 4);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoName, 5);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoCompany, 6);
		// The lookup uses only the numeric id, so an id from another library's R class works the
		// same as the app's own.
		VIEWS_WITH_IDS.put(com.qualtrics.R.id.barrier, 7);
		VIEWS_WITH_IDS.put(R.id.view2, 8);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoHolderId, 9);
		VIEWS_WITH_IDS.put(R.id.view3, 10);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoAddPhotoButton, 11);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoRefreshStatusButton, 12);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoActivateButtonsContainer, 13);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoActivate, 14);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoCancel, 15);
		VIEWS_WITH_IDS.put(R.id.priteRixPhotoInfoImageView, 16);
	}

	/**
	 * -1 has every bit set, so a fresh binding reports pending work until executeBindings runs.
	 */
	private long dirtyFlags = -1;

	public PriteRixPhotoBinding(@Nullable DataBindingComponent bindable, @NonNull View root) {
		// 17 is the size of the bindables array: slots 0 through 16, matching the highest index in
		// the table.
		this(bindable, root, mapBindings(bindable, root, 17, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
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
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	/**
	 * The casts follow the superclass parameter order, not slot order. For example, slot 7 is the
	 * Barrier and goes first, and slot 14 is the activate Button. A slot holding another view type
	 * would throw ClassCastException here.
	 */
	private PriteRixPhotoBinding(DataBindingComponent component, View root, Object[] bindables) {
		super(component, root, 0, (Barrier) bindables[7], (Button) bindables[14],
				(LinearLayout) bindables[13], (Button) bindables[11], (Button) bindables[15],
				(TextView) bindables[6], (TextView) bindables[9], (ImageView) bindables[16],
				(TextView) bindables[5], (ImageView) bindables[4], (Button) bindables[12],
				(TextView) bindables[1], (ConstraintLayout) bindables[0],
				(LinearLayout) bindables[2], (TextView) bindables[3], (View) bindables[8], (View) bindables[10]);
		contentLayout.setTag(null);
		// Records this binding on root so the framework can find it again from the view.
		setRootTag(root);
		// Starts the first binding pass, so the object does not report itself as settled before
		// executeBindings has run.
		invalidateAll();
	}

}
