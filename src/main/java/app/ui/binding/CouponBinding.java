/*
 * Wraps a coupon screen whose root is a ScrollView and exposes its barcode and coupon images,
 * condition and validity texts and a Lottie progress view as typed fields. bind resolves the eight
 * children in a fixed order, stops at the first one that is absent and reports its resource name
 * in a NullPointerException. Only when all eight are found is the root cast to ScrollView and the
 * binding built. A caller therefore gets either a full set of non-null views or no binding at all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class CouponBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower ScrollView type through a covariant
   * return.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView barcodeView;

  @NonNull
  public final TextView conditionTextView;

  @NonNull
  public final TextView conditionTitleTextView;

  @NonNull
  public final ImageView couponView;

  @NonNull
  public final LottieProgressView lottieProgressView;

  @NonNull
  public final TextView validDateTextView;

  @NonNull
  public final TextView validDateTitleTextView;

  @NonNull
  public final TextView validityTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private CouponBinding(@NonNull ScrollView rootView, @NonNull ImageView barcodeView,
      @NonNull TextView conditionTextView, @NonNull TextView conditionTitleTextView,
      @NonNull ImageView couponView, @NonNull LottieProgressView lottieProgressView,
      @NonNull TextView validDateTextView, @NonNull TextView validDateTitleTextView,
      @NonNull TextView validityTextView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.conditionTextView = conditionTextView;
    this.conditionTitleTextView = conditionTitleTextView;
    this.couponView = couponView;
    this.lottieProgressView = lottieProgressView;
    this.validDateTextView = validDateTextView;
    this.validDateTitleTextView = validDateTitleTextView;
    this.validityTextView = validityTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Unlike the basket toolbar binding, this class offers only bind, so the caller must inflate the
   * coupon layout itself and pass its root in.
   */
  @NonNull
  public static CouponBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.barcodeView;
      ImageView barcodeView = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out of the labelled block with id unchanged. For example, if
      // barcodeView exists but conditionTextView does not, the exception names the
      // conditionTextView id.
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.conditionTextView;
      TextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      id = R.id.conditionTitleTextView;
      TextView conditionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitleTextView == null) {
        break missingId;
      }

      id = R.id.couponView;
      ImageView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.lottieProgressView;
      LottieProgressView lottieProgressView = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressView == null) {
        break missingId;
      }

      id = R.id.validDateTextView;
      TextView validDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (validDateTextView == null) {
        break missingId;
      }

      id = R.id.validDateTitleTextView;
      TextView validDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (validDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.validityTextView;
      TextView validityTextView = ViewBindings.findChildViewById(rootView, id);
      if (validityTextView == null) {
        break missingId;
      }

      // The cast comes after all the lookups. A root that is not a ScrollView therefore fails with
      // ClassCastException rather than the missing-view message, even when every child exists.
      return new CouponBinding((ScrollView) rootView, barcodeView, conditionTextView,
          conditionTitleTextView, couponView, lottieProgressView, validDateTextView,
          validDateTitleTextView, validityTextView);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
