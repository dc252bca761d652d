/*
 * Holds typed references to the sixteen views of an order item layout, on top of the data-binding
 * base class. The class is abstract and has no bind or inflate method, so instances come only from
 * a subclass constructor. That constructor passes in each view along with the binding component,
 * the root and the count of observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class OrderItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that other views position against, based on the views it references;
   * it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters are positional. A subclass that passes same-typed views out of order, such as the
   * four ImageViews, would fill the wrong fields without any error.
   */
  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView leadingIcon, TextView titleText, ImageView trailingIcon,
      TextView subtitleText, LottieAnimationView statusAnimation, LinearLayout contentLayout,
      TextView priceText, TextView dateText, ImageView statusIcon, ImageView arrowIcon,
      ImageView expandIcon, FrameLayout imageContainer, TextView quantityText,
      ConstraintLayout itemLayout, View divider) {
    // The base class records the root and how many observable fields it must track; Java requires
    // this call before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.subtitleText = subtitleText;
    this.statusAnimation = statusAnimation;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.expandIcon = expandIcon;
    this.imageContainer = imageContainer;
    this.quantityText = quantityText;
    this.itemLayout = itemLayout;
    this.divider = divider;
  }
}
