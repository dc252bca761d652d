/*
 * Gives typed access to the views of the search_horizontal_item layout, a FrameLayout whose
 * children include image, text, divider and layout-helper views. inflate creates the layout and
 * passes it to bind. bind finds twenty-nine views under the root by id, one after another, and
 * takes the root itself as the thirtieth. It calls the private constructor only when all of them
 * were found. Any absent id ends the search and throws a NullPointerException naming that id, so a
 * caller gets either a fully populated object or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SearchItemBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot returns it, and rootLayout refers to the same object.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout articleContainer;

  @NonNull
  public final ImageView articleImageView;

  @NonNull
  public final ConstraintLayout articleViewContainer;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final TextView availabilityLabel;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet it is required like the others: if
   * the layout drops it, bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView basketIcon;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final TextView bulkPriceSaving;

  @NonNull
  public final TextView bulkValidityTag;

  @NonNull
  public final TextView bundleNameTextView;

  @NonNull
  public final ImageView checkMarkIcon;

  /**
   * A Group applies visibility changes to every view it references, so toggling it affects several
   * children at once. bind still requires it to be present.
   */
  @NonNull
  public final Group cipGroup;

  @NonNull
  public final ImageView cipIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerViewSecondary;

  /**
   * Guidelines act in layout only as anchors, but they are still looked up and must exist.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final FrameLayout imageViews;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextView priceOldPrimaryTextView;

  @NonNull
  public final TextView pricePrimaryTextView;

  @NonNull
  public final TextView priceSecondaryTextView;

  @NonNull
  public final TextView promotionValidityTextView;

  @NonNull
  public final FrameLayout searchChooseQuantity;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView shoppingListAddIcon;

  @NonNull
  public final ImageView shoppingListCheckIcon;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private SearchItemBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout articleContainer, @NonNull ImageView articleImageView,
      @NonNull ConstraintLayout articleViewContainer, @NonNull ImageView availabilityIcon,
      @NonNull TextView availabilityLabel, @NonNull Barrier barrier, @NonNull ImageView basketIcon,
      @NonNull View bottomSeparatorView, @NonNull TextView bulkPriceSaving,
      @NonNull TextView bulkValidityTag, @NonNull TextView bundleNameTextView,
      @NonNull ImageView checkMarkIcon, @NonNull Group cipGroup, @NonNull ImageView cipIcon,
      @NonNull View dividerView, @NonNull View dividerViewSecondary,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull FrameLayout imageViews, @NonNull ImageView placeholderImageView,
      @NonNull ConstraintLayout priceContainer, @NonNull TextView priceOldPrimaryTextView,
      @NonNull TextView pricePrimaryTextView, @NonNull TextView priceSecondaryTextView,
      @NonNull TextView promotionValidityTextView, @NonNull FrameLayout searchChooseQuantity,
      @NonNull FrameLayout rootLayout, @NonNull ImageView shoppingListAddIcon,
      @NonNull ImageView shoppingListCheckIcon, @NonNull TextView titleTextView) {
    this.root = root;
    this.articleContainer = articleContainer;
    this.articleImageView = articleImageView;
    this.articleViewContainer = articleViewContainer;
    this.availabilityIcon = availabilityIcon;
    this.availabilityLabel = availabilityLabel;
    this.barrier = barrier;
    this.basketIcon = basketIcon;
    this.bottomSeparatorView = bottomSeparatorView;
    this.bulkPriceSaving = bulkPriceSaving;
    this.bulkValidityTag = bulkValidityTag;
    this.bundleNameTextView = bundleNameTextView;
    this.checkMarkIcon = checkMarkIcon;
    this.cipGroup = cipGroup;
    this.cipIcon = cipIcon;
    this.dividerView = dividerView;
    this.dividerViewSecondary = dividerViewSecondary;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageViews = imageViews;
    this.placeholderImageView = placeholderImageView;
    this.priceContainer = priceContainer;
    this.priceOldPrimaryTextView = priceOldPrimaryTextView;
    this.pricePrimaryTextView = pricePrimaryTextView;
    this.priceSecondaryTextView = priceSecondaryTextView;
    this.promotionValidityTextView = promotionValidityTextView;
    this.searchChooseQuantity = searchChooseQuantity;
    this.rootLayout = rootLayout;
    this.shoppingListAddIcon = shoppingListAddIcon;
    this.shoppingListCheckIcon = shoppingListCheckIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates search_horizontal_item and binds it. If the layout lacks any expected id, the call
   * throws rather than returning.
   */
  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated row itself rather than parent, which is the
    // view bind needs as its root. parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.search_horizontal_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent is dereferenced here, so it must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first miss. Each search walks the subtree
   * below rootView.
   */
  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed check breaks out of this block with id still set to the id just tried. Only a
    // full pass reaches the return inside the block.
    missingId: {
      id = R.id.articleContainer;
      // findChildViewById returns its result cast to the declared type, so a view with this id but
      // of another class throws ClassCastException here instead of reaching the break.
      FrameLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.articleImageView;
      ImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.articleViewContainer;
      ConstraintLayout articleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleViewContainer == null) {
        break missingId;
      }

      id = R.id.availabilityIcon;
      ImageView availabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (availabilityIcon == null) {
        break missingId;
      }

      id = R.id.availabilityLabel;
      TextView availabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLabel == null) {
        break missingId;
      }

      // This id is taken from another library's R class, not the app's, so the lookup matches only
      // if the layout declares that same id.
      id = com.qualtrics.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.basketIcon;
      ImageView basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.bulkPriceSaving;
      TextView bulkPriceSaving = ViewBindings.findChildViewById(rootView, id);
      if (bulkPriceSaving == null) {
        break missingId;
      }

      id = R.id.bulkValidityTag;
      TextView bulkValidityTag = ViewBindings.findChildViewById(rootView, id);
      if (bulkValidityTag == null) {
        break missingId;
      }

      id = R.id.bundleNameTextView;
      TextView bundleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bundleNameTextView == null) {
        break missingId;
      }

      id = R.id.checkMarkIcon;
      ImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      // The resource names here use underscores, cip_group and cip_icon, while the fields use
      // camel case, so a search of the layout for the name cipGroup finds nothing.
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

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imageViews;
      FrameLayout imageViews = ViewBindings.findChildViewById(rootView, id);
      if (imageViews == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceOldPrimaryTextView;
      TextView priceOldPrimaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceOldPrimaryTextView == null) {
        break missingId;
      }

      id = R.id.pricePrimaryTextView;
      TextView pricePrimaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePrimaryTextView == null) {
        break missingId;
      }

      id = R.id.priceSecondaryTextView;
      TextView priceSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.promotionValidityTextView;
      TextView promotionValidityTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionValidityTextView == null) {
        break missingId;
      }

      id = R.id.searchChooseQuantity;
      FrameLayout searchChooseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (searchChooseQuantity == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById looks only below rootView. If the
      // root is not a FrameLayout, this throws ClassCastException instead of the missing-id
      // exception.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.shoppingListAddIcon;
      ImageView shoppingListAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListAddIcon == null) {
        break missingId;
      }

      id = R.id.shoppingListCheckIcon;
      ImageView shoppingListCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListCheckIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, so swapping two
      // TextViews or two ImageViews would still compile and fill the wrong fields.
      return new SearchItemBinding((FrameLayout) rootView, articleContainer, articleImageView,
          articleViewContainer, availabilityIcon, availabilityLabel, barrier, basketIcon,
          bottomSeparatorView, bulkPriceSaving, bulkValidityTag, bundleNameTextView, checkMarkIcon,
          cipGroup, cipIcon, dividerView, dividerViewSecondary, guidelineLeft, guidelineRight,
          imageViews, placeholderImageView, priceContainer, priceOldPrimaryTextView,
          pricePrimaryTextView, priceSecondaryTextView, promotionValidityTextView,
          searchChooseQuantity, rootLayout, shoppingListAddIcon, shoppingListCheckIcon,
          titleTextView);
    }
    // Reached only through a break. For example, if priceContainer is absent but every view before
    // it exists, id holds R.id.priceContainer and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it and callers are
    // not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
