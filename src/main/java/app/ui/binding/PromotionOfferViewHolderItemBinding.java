/*
 * Binds one promotion offer item: an article image with a placeholder, bundle name, title,
 * validity texts, primary, old and secondary prices, dividers, a barrier and two groups. inflate
 * creates the layout detached, attaches it only on request and hands the root to bind. bind takes
 * the root itself as container, then looks up fifteen children by ID in a fixed order. It builds
 * the binding only when every one is found, and the first missing child aborts with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class PromotionOfferViewHolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot; it is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView bulkValidityTag;

  @NonNull
  public final TextView bundleName;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group cipGroup;

  @NonNull
  public final ImageView cipIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerSecondary;

  /**
   * A ConstraintLayout Barrier, which positions itself from the views it references.
   */
  @NonNull
  public final Barrier imagesBarrier;

  @NonNull
  public final ImageView placeholderImage;

  /**
   * Also a ConstraintLayout Group; its visibility governs every view it references.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final TextView priceOldPrimary;

  @NonNull
  public final TextView pricePrimary;

  @NonNull
  public final TextView priceSecondary;

  @NonNull
  public final TextView promotionValidity;

  @NonNull
  public final TextView titleText;

  private PromotionOfferViewHolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView articleImage,
      @NonNull TextView bulkValidityTag, @NonNull TextView bundleName, @NonNull Group cipGroup,
      @NonNull ImageView cipIcon, @NonNull View dividerView, @NonNull View dividerSecondary,
      @NonNull Barrier imagesBarrier, @NonNull ImageView placeholderImage,
      @NonNull Group priceGroup, @NonNull TextView priceOldPrimary, @NonNull TextView pricePrimary,
      @NonNull TextView priceSecondary, @NonNull TextView promotionValidity,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.articleImage = articleImage;
    this.bulkValidityTag = bulkValidityTag;
    this.bundleName = bundleName;
    this.cipGroup = cipGroup;
    this.cipIcon = cipIcon;
    this.dividerView = dividerView;
    this.dividerSecondary = dividerSecondary;
    this.imagesBarrier = imagesBarrier;
    this.placeholderImage = placeholderImage;
    this.priceGroup = priceGroup;
    this.priceOldPrimary = priceOldPrimary;
    this.pricePrimary = pricePrimary;
    this.priceSecondary = priceSecondary;
    this.promotionValidity = promotionValidity;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionOfferViewHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root, which bind needs; parent still
    // provides the layout params for that root.
    View root = inflater.inflate(R.layout.promotion_offer_view_holder_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionOfferViewHolderItemBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Taken before any lookup and without a null check; if the root is not a ConstraintLayout,
      // the cast throws ClassCastException before any missing-ID check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Field names drop the View suffix of some IDs; for example, articleImageView becomes
      // articleImage and dividerViewSecondary becomes dividerSecondary.
      id = R.id.articleImageView;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.bulkValidityTag;
      TextView bulkValidityTag = ViewBindings.findChildViewById(rootView, id);
      if (bulkValidityTag == null) {
        break missingId;
      }

      id = R.id.bundleNameTextView;
      TextView bundleName = ViewBindings.findChildViewById(rootView, id);
      if (bundleName == null) {
        break missingId;
      }

      id = R.id.cipGroup;
      Group cipGroup = ViewBindings.findChildViewById(rootView, id);
      if (cipGroup == null) {
        break missingId;
      }

      id = R.id.cip_icon;
      ImageView cipIcon = ViewBindings.findChildViewById(rootView, id);
      if (cipIcon == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dividerViewSecondary;
      View dividerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecondary == null) {
        break missingId;
      }

      id = R.id.imagesBarrier;
      Barrier imagesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imagesBarrier == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.priceOldPrimaryTextView;
      TextView priceOldPrimary = ViewBindings.findChildViewById(rootView, id);
      if (priceOldPrimary == null) {
        break missingId;
      }

      id = R.id.pricePrimaryTextView;
      TextView pricePrimary = ViewBindings.findChildViewById(rootView, id);
      if (pricePrimary == null) {
        break missingId;
      }

      id = R.id.priceSecondaryTextView;
      TextView priceSecondary = ViewBindings.findChildViewById(rootView, id);
      if (priceSecondary == null) {
        break missingId;
      }

      id = R.id.promotionValidityTextView;
      TextView promotionValidity = ViewBindings.findChildViewById(rootView, id);
      if (promotionValidity == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; rootView and container both
      // receive the same root, and adjacent views of the same type would still compile if swapped.
      return new PromotionOfferViewHolderItemBinding((ConstraintLayout) rootView, container,
          articleImage, bulkValidityTag, bundleName, cipGroup, cipIcon, dividerView,
          dividerSecondary, imagesBarrier, placeholderImage, priceGroup, priceOldPrimary,
          pricePrimary, priceSecondary, promotionValidity, titleText);
    }
    // Runs only after a break; for example, if priceGroup is missing, the nine lookups before it
    // have passed, the five after it are skipped, and the message names priceGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
