/*
 * Wraps the placeholder row layout so callers reach its icon, label, separator, guideline and
 * image as typed fields instead of repeated lookups. inflate builds the view tree, attaches it
 * only on request, then hands the root to bind. bind resolves each child by id in a fixed order,
 * and either returns a fully populated binding or throws naming the first id it could not find.
 * The root ConstraintLayout is held twice: privately for getRoot and publicly as layout.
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

public final class ArticleAvailabilityPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Guideline guidelineLeft;

  /**
   * Same object as rootView; bind casts the root itself rather than looking up a child, so this is
   * never a nested layout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView placeholderImage;

  /**
   * Parameter order is the order bind passes them, with layout last and after placeholderImage,
   * which differs from the field order, so arguments are matched by position, not by field layout.
   */
  private ArticleAvailabilityPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView availabilityIcon, @NonNull TextView availabilityLabel,
      @NonNull View bottomSeparator, @NonNull Guideline guidelineLeft,
      @NonNull ImageView placeholderImage, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.availabilityIcon = availabilityIcon;
    this.availabilityLabel = availabilityLabel;
    this.bottomSeparator = bottomSeparator;
    this.guidelineLeft = guidelineLeft;
    this.placeholderImage = placeholderImage;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleAvailabilityPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent resolve the root's layout params
    // without adding it. Adding it separately keeps the returned root as the inflated view rather
    // than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_search_article_placeholder, parent, false);
    if (attachToParent) {
      // Only reached when the caller asked to attach, so a parent has to be supplied in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleAvailabilityPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Any missing child breaks out of this block to the throw below with id still set to that
    // child; leaving the block normally only happens through the return.
    missingId: {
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

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // The root itself has to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ArticleAvailabilityPlaceholderBinding((ConstraintLayout) rootView, availabilityIcon,
          availabilityLabel, bottomSeparator, guidelineLeft, placeholderImage, layout);
    }
    // Example: if availabilityLabel is absent, id was last set to R.id.availabilityLabel, so the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
