/*
 * Inflates the article_item layout, or takes an existing root, and looks up seven child views by
 * id in a fixed order. The first one missing ends the lookup with an exception naming it. The root
 * also serves as the container field, so both fields hold the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.utils.customviews.CompanionCheckBox;

import de.metro.alex.customer.priterix.makro.R;

/**
 * View binding for a webshop article row (article_item), rooted in the ConstraintLayout container.
 */
public final class WebshopArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompanionCheckBox addToCheckBox;

  @NonNull
  public final ImageView articleImageView;

  @NonNull
  public final ImageView availabilityImage;

  @NonNull
  public final TextView availabilityText;

  /**
   * The same object as rootView, taken by a cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView price;

  private WebshopArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompanionCheckBox addToCheckBox, @NonNull ImageView articleImageView,
      @NonNull ImageView availabilityImage, @NonNull TextView availabilityText,
      @NonNull ConstraintLayout container, @NonNull TextView name,
      @NonNull ImageView placeholderImageView, @NonNull TextView price) {
    this.rootView = rootView;
    this.addToCheckBox = addToCheckBox;
    this.articleImageView = articleImageView;
    this.availabilityImage = availabilityImage;
    this.availabilityText = availabilityText;
    this.container = container;
    this.name = name;
    this.placeholderImageView = placeholderImageView;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebshopArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebshopArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the new root, while attaching is done
    // separately below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebshopArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id set to that view's id. Only a
    // run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.addToCheckBox;
      CompanionCheckBox addToCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addToCheckBox == null) {
        break missingId;
      }

      id = R.id.articleImageView;
      ImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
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

      // No lookup here, so id keeps its last value. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, after four lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new WebshopArticleItemBinding((ConstraintLayout) rootView, addToCheckBox,
          articleImageView, availabilityImage, availabilityText, container, name,
          placeholderImageView, price);
    }
    // The resource name of the last id tried, for example package:id/price when only price was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
