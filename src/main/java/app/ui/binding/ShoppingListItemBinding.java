/*
 * Binds a shopping list row: product and placeholder images, name, count, price group and primary
 * price, availability icon, text and divider, a menu icon, a divider and a start guideline, all
 * beneath a ConstraintLayout root. inflate builds the row from its layout and calls bind. bind
 * resolves twelve children by id, takes the root itself as itemLayout, and passes all of it to the
 * private constructor. A row lacking any of the twelve ids fails with an exception naming the
 * first one absent, so the layout and this class must keep the same set of ids.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class ShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView articleImageView;

  @NonNull
  public final View availabilityDivider;

  @NonNull
  public final ImageView availabilityImage;

  @NonNull
  public final TextView availabilityText;

  /**
   * The root itself, not a child: bind casts rootView into it, so itemLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView placeholderImageView;

  /**
   * A nested ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout priceGroup;

  @NonNull
  public final TextView pricePrimary;

  /**
   * Private; bind is the only caller, and it checks each child reference before getting here.
   */
  private ShoppingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView articleImageView, @NonNull View availabilityDivider,
      @NonNull ImageView availabilityImage, @NonNull TextView availabilityText,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView count, @NonNull View divider,
      @NonNull Guideline guidelineStart, @NonNull ImageView menu, @NonNull TextView name,
      @NonNull ImageView placeholderImageView, @NonNull ConstraintLayout priceGroup,
      @NonNull TextView pricePrimary) {
    this.rootView = rootView;
    this.articleImageView = articleImageView;
    this.availabilityDivider = availabilityDivider;
    this.availabilityImage = availabilityImage;
    this.availabilityText = availabilityText;
    this.itemLayout = itemLayout;
    this.count = count;
    this.divider = divider;
    this.guidelineStart = guidelineStart;
    this.menu = menu;
    this.name = name;
    this.placeholderImageView = placeholderImageView;
    this.priceGroup = priceGroup;
    this.pricePrimary = pricePrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the parent's layout parameters apply to the row root;
   * attachToParent true needs a non-null parent for the addView call.
   */
  @NonNull
  public static ShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in field order, and each assigns id first, so a break leaves id naming the
   * view that was not found.
   */
  @NonNull
  public static ShoppingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleImageView;
      ImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.availabilityDivider;
      View availabilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDivider == null) {
        break missingId;
      }

      id = R.id.availabilityImage;
      ImageView availabilityImage = ViewBindings.findChildViewById(rootView, id);
      if (availabilityImage == null) {
        break missingId;
      }

      id = R.id.availabilityText;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      // Sits between lookups but involves none, so it cannot take the break. A root of the wrong
      // type fails here with ClassCastException, but only once the four availability views have
      // been found; if one of those is missing, the missing-view exception comes first.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      ConstraintLayout priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.pricePrimary;
      TextView pricePrimary = ViewBindings.findChildViewById(rootView, id);
      if (pricePrimary == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held as
      // itemLayout.
      return new ShoppingListItemBinding((ConstraintLayout) rootView, articleImageView,
          availabilityDivider, availabilityImage, availabilityText, itemLayout, count, divider,
          guidelineStart, menu, name, placeholderImageView, priceGroup, pricePrimary);
    }
    // Example: if articleImageView through name resolve but placeholderImageView does not, the
    // walk stops there, priceGroup and pricePrimary are never searched, and the message names
    // placeholderImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
