/*
 * Gives typed access to the views of a product bundle row built on a constraint layout: price,
 * deposit, pack and availability labels, icons, dividers, a radio button, and helpers such as a
 * group, a guideline and a space. inflate creates the row and passes it to bindView. bindView
 * looks up each child by id in a fixed order and builds the binding only when every one is found.
 * The first missing id is turned into its resource name and thrown in a NullPointerException, so a
 * partial binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class ProductBundleViewBinding implements ViewBinding {

	/**
	 * Same object as productBundleLayout, because bindView casts the root view for both.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView bulkPriceSaving;

	@NonNull
	public final TextView bulkValidityTag;

	/**
	 * A constraint layout Group, which sets visibility for all the views it references at once.
	 */
	@NonNull
	public final Group cipGroup;

	@NonNull
	public final ImageView cipIcon;

	@NonNull
	public final View dividerViewSecondary;

	/**
	 * A layout helper that positions other views and draws nothing itself.
	 */
	@NonNull
	public final Guideline guidelineLeft;

	@NonNull
	public final ImageView productBundleAvailabilityIcon;

	@NonNull
	public final TextView productBundleAvailabilityLabel;

	@NonNull
	public final ConstraintLayout productBundleLayout;

	@NonNull
	public final TextView productBundleDepositPrimary;

	@NonNull
	public final View productBundleDivider;

	@NonNull
	public final TextView productBundleIdentifier;

	@NonNull
	public final TextView productBundlePackIdentifier;

	@NonNull
	public final TextView productBundlePricePrimary;

	@NonNull
	public final TextView productBundlePricePrimaryBefore;

	@NonNull
	public final TextView productBundlePriceSecondary;

	@NonNull
	public final RadioButton radioButton;

	@NonNull
	public final Space space;

	/**
	 * Every argument must be non-null. bindView calls this only after each lookup has succeeded.
	 */
	private ProductBundleViewBinding(@NonNull ConstraintLayout rootView,
	                                 @NonNull TextView bulkPriceSaving,
	                                 @NonNull TextView bulkValidityTag, @NonNull Group cipGroup,
	                                 @NonNull ImageView cipIcon,
	                                 @NonNull View dividerViewSecondary,
	                                 @NonNull Guideline guidelineLeft,
	                                 @NonNull ImageView productBundleAvailabilityIcon,
	                                 @NonNull TextView productBundleAvailabilityLabel,
	                                 @NonNull ConstraintLayout productBundleLayout,
	                                 @NonNull TextView productBundleDepositPrimary,
	                                 @NonNull View productBundleDivider,
	                                 @NonNull TextView productBundleIdentifier,
	                                 @NonNull TextView productBundlePackIdentifier,
	                                 @NonNull TextView productBundlePricePrimary,
	                                 @NonNull TextView productBundlePricePrimaryBefore,
	                                 @NonNull TextView productBundlePriceSecondary,
	                                 @NonNull RadioButton radioButton, @NonNull Space space) {
		this.rootView = rootView;
		this.bulkPriceSaving = bulkPriceSaving;
		this.bulkValidityTag = bulkValidityTag;
		this.cipGroup = cipGroup;
		this.cipIcon = cipIcon;
		this.dividerViewSecondary = dividerViewSecondary;
		this.guidelineLeft = guidelineLeft;
		this.productBundleAvailabilityIcon = productBundleAvailabilityIcon;
		this.productBundleAvailabilityLabel = productBundleAvailabilityLabel;
		this.productBundleLayout = productBundleLayout;
		this.productBundleDepositPrimary = productBundleDepositPrimary;
		this.productBundleDivider = productBundleDivider;
		this.productBundleIdentifier = productBundleIdentifier;
		this.productBundlePackIdentifier = productBundlePackIdentifier;
		this.productBundlePricePrimary = productBundlePricePrimary;
		this.productBundlePricePrimaryBefore = productBundlePricePrimaryBefore;
		this.productBundlePriceSecondary = productBundlePriceSecondary;
		this.radioButton = radioButton;
		this.space = space;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ProductBundleViewBinding inflate(@NonNull LayoutInflater inflater,
	                                               @Nullable ViewGroup parent,
	                                               boolean attachToParent) {
		// Attach stays false so the inflated row itself is returned. When attachToParent is true,
		// parent must be non-null because addView is called on it.
		View root = inflater.inflate(R.layout.product_bundle_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindView(root);
	}

	@NonNull
	public static ProductBundleViewBinding bindView(@NonNull View rootView) {
		// Always holds the id being searched, so after a break it names exactly the view that was
		// not found.
		int id;
		// Each failed lookup breaks out of this labeled block to the shared error path below,
		// instead of repeating the throw.
		missingId:
		{
			id = R.id.bulkPriceSaving;
			// findChildViewById searches among rootView's children, so the root itself is never
			// matched by these ids.
			TextView bulkPriceSaving = ViewBindings.findChildViewById(rootView, id);
			if (bulkPriceSaving == null) {
				break missingId;
			}

			id = R.id.bulkValidityTag;
			TextView bulkValidityTag = ViewBindings.findChildViewById(rootView, id);
			if (bulkValidityTag == null) {
				break missingId;
			}

			id = R.id.cip_group;
			Group cipGroup = ViewBindings.findChildViewById(rootView, id);
			if (cipGroup == null) {
				break missingId;
			}

			id = R.id.cip_icon;
			ImageView cipIcon = ViewBindings.findChildViewById(rootView, id);
			if (cipIcon == null) {
				break missingId;
			}

			id = R.id.dividerViewSecondary;
			View dividerViewSecondary = ViewBindings.findChildViewById(rootView, id);
			if (dividerViewSecondary == null) {
				break missingId;
			}

			id = R.id.guidelineLeft;
			Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
			if (guidelineLeft == null) {
				break missingId;
			}

			id = R.id.productBundleAvailabilityIcon;
			ImageView productBundleAvailabilityIcon = ViewBindings.findChildViewById(rootView, id);
			if (productBundleAvailabilityIcon == null) {
				break missingId;
			}

			id = R.id.productBundleAvailabilityLabel;
			TextView productBundleAvailabilityLabel = ViewBindings.findChildViewById(rootView, id);
			if (productBundleAvailabilityLabel == null) {
				break missingId;
			}

			// The root doubles as productBundleLayout, so no lookup is needed. This cast throws
			// ClassCastException if the layout's root is not a constraint layout.
			ConstraintLayout productBundleLayout = (ConstraintLayout) rootView;

			id = R.id.productBundleDepositPrimary;
			TextView productBundleDepositPrimary = ViewBindings.findChildViewById(rootView, id);
			if (productBundleDepositPrimary == null) {
				break missingId;
			}

			id = R.id.productBundleDivider;
			View productBundleDivider = ViewBindings.findChildViewById(rootView, id);
			if (productBundleDivider == null) {
				break missingId;
			}

			id = R.id.productBundleIdentifier;
			TextView productBundleIdentifier = ViewBindings.findChildViewById(rootView, id);
			if (productBundleIdentifier == null) {
				break missingId;
			}

			id = R.id.productBundlePackIdentifier;
			TextView productBundlePackIdentifier = ViewBindings.findChildViewById(rootView, id);
			if (productBundlePackIdentifier == null) {
				break missingId;
			}

			id = R.id.productBundlePricePrimary;
			TextView productBundlePricePrimary = ViewBindings.findChildViewById(rootView, id);
			if (productBundlePricePrimary == null) {
				break missingId;
			}

			id = R.id.productBundlePricePrimaryBefore;
			TextView productBundlePricePrimaryBefore = ViewBindings.findChildViewById(rootView, id);
			if (productBundlePricePrimaryBefore == null) {
				break missingId;
			}

			id = R.id.productBundlePriceSecondary;
			TextView productBundlePriceSecondary = ViewBindings.findChildViewById(rootView, id);
			if (productBundlePriceSecondary == null) {
				break missingId;
			}

			id = R.id.radioButton;
			RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
			if (radioButton == null) {
				break missingId;
			}

			id = R.id.space;
			Space space = ViewBindings.findChildViewById(rootView, id);
			if (space == null) {
				break missingId;
			}

			// This line is reached only when all seventeen child lookups above have succeeded.
			return new ProductBundleViewBinding((ConstraintLayout) rootView, bulkPriceSaving,
					bulkValidityTag, cipGroup, cipIcon, dividerViewSecondary, guidelineLeft,
					productBundleAvailabilityIcon, productBundleAvailabilityLabel,
					productBundleLayout, productBundleDepositPrimary, productBundleDivider,
					productBundleIdentifier, productBundlePackIdentifier, productBundlePricePrimary,
					productBundlePricePrimaryBefore, productBundlePriceSecondary, radioButton,
					space);
		}
		// Lookups run in field order, so when several views are missing only the first is
		// reported; bulkPriceSaving, for instance, would be reported before space. getResourceName
		// turns the numeric id into its package:type/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
