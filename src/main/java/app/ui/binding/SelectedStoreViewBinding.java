/*
 * Binds a store selection panel built on a constraint layout: choose and change buttons, a
 * location icon, labels for the selected store, its name and a warning, and a Group over store
 * info views. inflate creates the panel and passes it to bindView. bindView checks the seven
 * children in declared order and constructs the binding only when all of them exist. The first
 * missing child is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class SelectedStoreViewBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton changeStoreButton;

	@NonNull
	public final MaterialButton chooseStoreButton;

	@NonNull
	public final ImageView locationIcon;

	@NonNull
	public final TextView selectedStore;

	/**
	 * A constraint layout Group, so setting its visibility applies to every view it references.
	 */
	@NonNull
	public final Group storeInfoGroup;

	@NonNull
	public final TextView storeNameTextView;

	@NonNull
	public final TextView warningTextView;

	private SelectedStoreViewBinding(@NonNull ConstraintLayout rootView,
	                                 @NonNull MaterialButton changeStoreButton,
	                                 @NonNull MaterialButton chooseStoreButton,
	                                 @NonNull ImageView locationIcon,
	                                 @NonNull TextView selectedStore,
	                                 @NonNull Group storeInfoGroup,
	                                 @NonNull TextView storeNameTextView,
	                                 @NonNull TextView warningTextView) {
		this.rootView = rootView;
		this.changeStoreButton = changeStoreButton;
		this.chooseStoreButton = chooseStoreButton;
		this.locationIcon = locationIcon;
		this.selectedStore = selectedStore;
		this.storeInfoGroup = storeInfoGroup;
		this.storeNameTextView = storeNameTextView;
		this.warningTextView = warningTextView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SelectedStoreViewBinding inflate(@NonNull LayoutInflater inflater,
	                                               @Nullable ViewGroup parent,
	                                               boolean attachToParent) {
		// Attach is false so the call returns the panel itself. The panel is added to parent only
		// afterwards, which requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.selected_store_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindView(root);
	}

	@NonNull
	public static SelectedStoreViewBinding bindView(@NonNull View rootView) {
		// Tracks the id being searched, so a break leaves it naming the view that failed. For
		// example, if only warningTextView is missing, the first six lookups pass and the message
		// reports that view's name.
		int id;
		missingId:
		{
			id = R.id.changeStoreButton;
			MaterialButton changeStoreButton = ViewBindings.findChildViewById(rootView, id);
			if (changeStoreButton == null) {
				break missingId;
			}

			id = R.id.chooseStoreButton;
			MaterialButton chooseStoreButton = ViewBindings.findChildViewById(rootView, id);
			if (chooseStoreButton == null) {
				break missingId;
			}

			id = R.id.locationIcon;
			ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
			if (locationIcon == null) {
				break missingId;
			}

			id = R.id.selectedStore;
			TextView selectedStore = ViewBindings.findChildViewById(rootView, id);
			if (selectedStore == null) {
				break missingId;
			}

			id = R.id.storeInfoGroup;
			Group storeInfoGroup = ViewBindings.findChildViewById(rootView, id);
			if (storeInfoGroup == null) {
				break missingId;
			}

			id = R.id.storeNameTextView;
			TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
			if (storeNameTextView == null) {
				break missingId;
			}

			id = R.id.warningTextView;
			TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
			if (warningTextView == null) {
				break missingId;
			}

			// Casts the root to ConstraintLayout; a layout with a different root type throws
			// ClassCastException here, after all lookups have passed.
			return new SelectedStoreViewBinding((ConstraintLayout) rootView, changeStoreButton,
					chooseStoreButton, locationIcon, selectedStore, storeInfoGroup, storeNameTextView,
					warningTextView);
		}
		// Resolving the name uses the root's Resources, and getResourceName throws
		// Resources.NotFoundException for an id it cannot resolve.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
