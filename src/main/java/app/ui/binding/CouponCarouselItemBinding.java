/*
 * Wraps an inflated coupon carousel cell, a FrameLayout root with one required image child.
 * inflate builds the view and always routes it through bind, which returns the binding or throws
 * naming the missing image id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualtrics.R;

/**
 * The {@link ViewBinding} class for the layout file coupon_carousel_item.xml.
 */
public final class CouponCarouselItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView image;

  private CouponCarouselItemBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView image) {
    this.rootLayout = rootLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CouponCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; the cell is added manually when the flag is
    // set, which needs a non-null parent.
    View root = inflater.inflate(
        de.metro.alex.customer.priterix.makro.R.layout.coupon_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new CouponCarouselItemBinding((FrameLayout) rootView, image);
    }
    // Only reached when the image lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
