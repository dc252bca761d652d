/*
 * Wraps the views of one article item, rooted in a ConstraintLayout: a name, a preview image, an
 * availability icon and label, two prices and a bottom separator. inflate builds the view tree
 * from the price checker article info layout and hands its root to bind. bind resolves every child
 * by ID or throws, naming the first one missing. Callers can either inflate a fresh item or bind a
 * view that is already inflated.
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

import de.metro.alex.customer.priterix.makro.R;

public final class DallaBexArticleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final ImageView articlePreview;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final TextView primaryPrice;

  @NonNull
  public final TextView secondaryPrice;

  private DallaBexArticleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleName, @NonNull ImageView articlePreview,
      @NonNull ImageView availabilityIcon, @NonNull TextView availabilityLabel,
      @NonNull View bottomSeparatorView, @NonNull TextView primaryPrice,
      @NonNull TextView secondaryPrice) {
    this.rootView = rootView;
    this.articleName = articleName;
    this.articlePreview = articlePreview;
    this.availabilityIcon = availabilityIcon;
    this.availabilityLabel = availabilityLabel;
    this.bottomSeparatorView = bottomSeparatorView;
    this.primaryPrice = primaryPrice;
    this.secondaryPrice = secondaryPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent may be null and only supplies layout params.
   */
  @NonNull
  public static DallaBexArticleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when the caller wants attachment, makes inflate
    // return the layout's own root instead of parent, and that root is what bind must receive.
    // Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_price_checker_article_info_view_holder, parent, false);
    if (attachToParent) {
      // Adding the view by hand afterwards gives the same attached result as inflating with true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bottomSeparatorView is typed as plain View, so any view type under that ID passes the lookup.
   * The other children must match their declared types, or the assignment from findChildViewById
   * throws ClassCastException.
   */
  @NonNull
  public static DallaBexArticleInfoBinding bind(@NonNull View rootView) {
    // A missing required child view aborts with its resource name.
    int id;
    missingId: {
      id = R.id.articleName;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.articlePreview;
      ImageView articlePreview = ViewBindings.findChildViewById(rootView, id);
      if (articlePreview == null) {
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
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.primaryPrice;
      TextView primaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (primaryPrice == null) {
        break missingId;
      }

      id = R.id.secondaryPrice;
      TextView secondaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPrice == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new DallaBexArticleInfoBinding((ConstraintLayout) rootView, articleName,
          articlePreview, availabilityIcon, availabilityLabel, bottomSeparatorView, primaryPrice,
          secondaryPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
