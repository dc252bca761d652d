/*
 * Gives typed access to the views of one article row: checkbox, images, availability icon and
 * label, texts, separators, guidelines and the price container. It offers only bind, so the row
 * has to be inflated elsewhere before it is bound. bind looks up thirteen children by id in a
 * fixed order and throws on the first missing one. The root is cast to ConstraintLayout and stored
 * as both rootView and itemLayout. SuggestionItemsBinding calls this bind once for each of its
 * four item views, so a failure here surfaces through that class too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.utils.customviews.CompanionCheckBox;

import de.metro.alex.customer.priterix.makro.R;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompanionCheckBox addItemCheckBox;

  /**
   * The root view itself, not a child; bind fills it from a cast of rootView, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView bundleName;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView placeholderImage;

  /**
   * A nested ConstraintLayout found by id, unlike itemLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextView pricePrimary;

  @NonNull
  public final TextView title;

  /**
   * Arguments are matched by position in the order bind passes them, starting with the root and
   * then the checkbox and itemLayout before the looked-up children.
   */
  private ArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompanionCheckBox addItemCheckBox, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView articleImage, @NonNull ImageView availabilityIcon,
      @NonNull TextView availabilityLabel, @NonNull View bottomSeparator,
      @NonNull TextView bundleName, @NonNull View divider, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView placeholderImage,
      @NonNull ConstraintLayout priceContainer, @NonNull TextView pricePrimary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addItemCheckBox = addItemCheckBox;
    this.itemLayout = itemLayout;
    this.articleImage = articleImage;
    this.availabilityIcon = availabilityIcon;
    this.availabilityLabel = availabilityLabel;
    this.bottomSeparator = bottomSeparator;
    this.bundleName = bundleName;
    this.divider = divider;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.placeholderImage = placeholderImage;
    this.priceContainer = priceContainer;
    this.pricePrimary = pricePrimary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out to the throw below; id always names the child that was being
    // looked up when the break happened.
    missingId: {
      id = R.id.addItemCheckBox;
      CompanionCheckBox addItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addItemCheckBox == null) {
        break missingId;
      }

      // The cast comes after only the checkbox lookup, so a root that is not a ConstraintLayout
      // but has that checkbox fails here with ClassCastException rather than the missing-view
      // message.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.articleImageView;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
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

      id = R.id.bottomSeparatorView;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Field names drop the suffixes some ids carry, for example bundleName for
      // bundleNameTextView, so searching layouts by field name will not find these ids.
      id = R.id.bundleNameTextView;
      TextView bundleName = ViewBindings.findChildViewById(rootView, id);
      if (bundleName == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.placeholderImageView;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      // Looked up as a ConstraintLayout; a child with this id that is some other view type fails
      // on the assignment rather than counting as missing.
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.pricePrimaryTextView;
      TextView pricePrimary = ViewBindings.findChildViewById(rootView, id);
      if (pricePrimary == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held as itemLayout.
      return new ArticleItemBinding((ConstraintLayout) rootView, addItemCheckBox, itemLayout,
          articleImage, availabilityIcon, availabilityLabel, bottomSeparator, bundleName, divider,
          guidelineLeft, guidelineRight, placeholderImage, priceContainer, pricePrimary, title);
    }
    // Example: a row missing its title view leaves id at R.id.titleTextView, since every earlier
    // lookup succeeded, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
