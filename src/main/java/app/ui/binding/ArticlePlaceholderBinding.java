/*
 * Binds the article placeholder layout: a separator view, a left guideline, a placeholder image
 * and a title text inside a root ConstraintLayout, which also serves as the title container.
 * inflate builds the view tree and delegates to bind. bind looks the children up in a fixed order
 * and throws on the first one that is absent.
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

public final class ArticlePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView placeholderImageView;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  private ArticlePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparatorView, @NonNull Guideline guidelineLeft,
      @NonNull ImageView placeholderImageView, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.guidelineLeft = guidelineLeft;
    this.placeholderImageView = placeholderImageView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means bind receives the inflated root.
    // With the inflater attaching, the returned view would be the parent instead.
    View root = inflater.inflate(R.layout.article_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      // The root itself is the title container. ViewBindings.findChildViewById searches only the
      // root's children, so the root is cast instead of looked up, and a non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout titleContainer = (ConstraintLayout) rootView;

      // The title is looked up last, so a missing separator, guideline or image is reported before
      // it.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ArticlePlaceholderBinding((ConstraintLayout) rootView, bottomSeparatorView,
          guidelineLeft, placeholderImageView, titleContainer, titleTextView);
    }
    // The id left by the failed lookup becomes its resource name in the message. When every lookup
    // succeeds, this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
