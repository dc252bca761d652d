/*
 * Binds the ConstraintLayout root of a promotion entry to seven required children: title, date and
 * validity text views, a new indicator, preview and validity images, and a progress bar for the
 * preview image. bind checks them in a fixed order and throws naming the first absent id. Once all
 * are found it builds the instance, in which promotionContainer and the root are the same object.
 * There is no inflate method here, so callers pass in a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class PromotionItemBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object that is stored in promotionContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout promotionContainer;

  @NonNull
  public final TextView promotionDateTextView;

  @NonNull
  public final ProgressBar promotionImageProgressbar;

  @NonNull
  public final TextView promotionNewIndicator;

  @NonNull
  public final ImageView promotionPreviewImageView;

  @NonNull
  public final TextView promotionTitleTextView;

  @NonNull
  public final ImageView promotionValidImageView;

  @NonNull
  public final TextView promotionValidTextView;

  private PromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout promotionContainer, @NonNull TextView promotionDateTextView,
      @NonNull ProgressBar promotionImageProgressbar, @NonNull TextView promotionNewIndicator,
      @NonNull ImageView promotionPreviewImageView, @NonNull TextView promotionTitleTextView,
      @NonNull ImageView promotionValidImageView, @NonNull TextView promotionValidTextView) {
    this.rootView = rootView;
    this.promotionContainer = promotionContainer;
    this.promotionDateTextView = promotionDateTextView;
    this.promotionImageProgressbar = promotionImageProgressbar;
    this.promotionNewIndicator = promotionNewIndicator;
    this.promotionPreviewImageView = promotionPreviewImageView;
    this.promotionTitleTextView = promotionTitleTextView;
    this.promotionValidImageView = promotionValidImageView;
    this.promotionValidTextView = promotionValidTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if that view is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup. id is not yet assigned at this point, and that failure never
      // reaches the missing-id message.
      ConstraintLayout promotionContainer = (ConstraintLayout) rootView;

      // Lookups follow the constructor's argument order. If promotionDateTextView is found but
      // promotionImageProgressbar is not, id is left on promotionImageProgressbar and the
      // remaining five lookups never run.
      id = R.id.promotionDateTextView;
      TextView promotionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionDateTextView == null) {
        break missingId;
      }

      id = R.id.promotionImageProgressbar;
      ProgressBar promotionImageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageProgressbar == null) {
        break missingId;
      }

      id = R.id.promotionNewIndicator;
      TextView promotionNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (promotionNewIndicator == null) {
        break missingId;
      }

      id = R.id.promotionPreviewImageView;
      ImageView promotionPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionPreviewImageView == null) {
        break missingId;
      }

      id = R.id.promotionTitleTextView;
      TextView promotionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitleTextView == null) {
        break missingId;
      }

      id = R.id.promotionValidImageView;
      ImageView promotionValidImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionValidImageView == null) {
        break missingId;
      }

      id = R.id.promotionValidTextView;
      TextView promotionValidTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionValidTextView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as promotionContainer, so both fields
      // refer to one view.
      return new PromotionItemBinding((ConstraintLayout) rootView, promotionContainer,
          promotionDateTextView, promotionImageProgressbar, promotionNewIndicator,
          promotionPreviewImageView, promotionTitleTextView, promotionValidImageView,
          promotionValidTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
