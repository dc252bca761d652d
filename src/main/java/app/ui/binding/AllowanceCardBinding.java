/*
 * Gives typed, direct access to the twelve child views of a card layout whose root is a
 * ConstraintLayout, so callers use fields instead of repeated ID lookups. The static bind method
 * is the only way to get an instance from outside, because the constructor is private. bind
 * resolves every child under a given root in a fixed order. It then either hands all of them to
 * the constructor or throws as soon as one lookup comes back empty. getRoot returns the same root
 * object that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.metro.alex.customer.priterix.makro.R;

public final class AllowanceCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allowanceCardBarcodeImageView;

  @NonNull
  public final TextView allowanceCardCompany;

  @NonNull
  public final TextView allowanceCardExpiryTextView;

  @NonNull
  public final TextView allowanceCardHolderId;

  @NonNull
  public final LottieAnimationView allowanceCardLottieView;

  @NonNull
  public final LinearLayout allowanceCardLoyaltyPointsContainer;

  @NonNull
  public final TextView allowanceCardName;

  @NonNull
  public final ImageView allowanceCardNoCreditPossibleImageView;

  @NonNull
  public final FrameLayout allowanceCardTypeContainer;

  @NonNull
  public final TextView allowanceCardTypeTextView;

  @NonNull
  public final ConstraintLayout allowanceCardUserDetails;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores the resolved views as given and checks nothing itself. The non-null promise on every
   * field therefore depends on bind having rejected any missing child first.
   */
  private AllowanceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allowanceCardBarcodeImageView, @NonNull TextView allowanceCardCompany,
      @NonNull TextView allowanceCardExpiryTextView, @NonNull TextView allowanceCardHolderId,
      @NonNull LottieAnimationView allowanceCardLottieView,
      @NonNull LinearLayout allowanceCardLoyaltyPointsContainer,
      @NonNull TextView allowanceCardName,
      @NonNull ImageView allowanceCardNoCreditPossibleImageView,
      @NonNull FrameLayout allowanceCardTypeContainer,
      @NonNull TextView allowanceCardTypeTextView,
      @NonNull ConstraintLayout allowanceCardUserDetails, @NonNull View view) {
    this.rootView = rootView;
    this.allowanceCardBarcodeImageView = allowanceCardBarcodeImageView;
    this.allowanceCardCompany = allowanceCardCompany;
    this.allowanceCardExpiryTextView = allowanceCardExpiryTextView;
    this.allowanceCardHolderId = allowanceCardHolderId;
    this.allowanceCardLottieView = allowanceCardLottieView;
    this.allowanceCardLoyaltyPointsContainer = allowanceCardLoyaltyPointsContainer;
    this.allowanceCardName = allowanceCardName;
    this.allowanceCardNoCreditPossibleImageView = allowanceCardNoCreditPossibleImageView;
    this.allowanceCardTypeContainer = allowanceCardTypeContainer;
    this.allowanceCardTypeTextView = allowanceCardTypeTextView;
    this.allowanceCardUserDetails = allowanceCardUserDetails;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must contain all twelve IDs beneath it, or a NullPointerException names the first one
   * that failed. The root must also be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static AllowanceCardBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Because id is
    // assigned just before each lookup, it still holds the failing ID when control reaches the
    // error path below.
    missingId: {
      id = R.id.allowanceCardBarcodeImageView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // child with the right ID but another view class fails here with ClassCastException, not
      // with the missing-view message.
      ImageView allowanceCardBarcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardBarcodeImageView == null) {
        break missingId;
      }

      id = R.id.allowanceCardCompany;
      TextView allowanceCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardCompany == null) {
        break missingId;
      }

      id = R.id.allowanceCardExpiryTextView;
      TextView allowanceCardExpiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardExpiryTextView == null) {
        break missingId;
      }

      id = R.id.allowanceCardHolderId;
      TextView allowanceCardHolderId = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardHolderId == null) {
        break missingId;
      }

      id = R.id.allowanceCardLottieView;
      LottieAnimationView allowanceCardLottieView = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardLottieView == null) {
        break missingId;
      }

      id = R.id.allowanceCardLoyaltyPointsContainer;
      LinearLayout allowanceCardLoyaltyPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardLoyaltyPointsContainer == null) {
        break missingId;
      }

      id = R.id.allowanceCardName;
      TextView allowanceCardName = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardName == null) {
        break missingId;
      }

      id = R.id.allowanceCardNoCreditPossibleImageView;
      ImageView allowanceCardNoCreditPossibleImageView = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardNoCreditPossibleImageView == null) {
        break missingId;
      }

      id = R.id.allowanceCardTypeContainer;
      FrameLayout allowanceCardTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardTypeContainer == null) {
        break missingId;
      }

      id = R.id.allowanceCardTypeTextView;
      TextView allowanceCardTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardTypeTextView == null) {
        break missingId;
      }

      id = R.id.allowanceCardUserDetails;
      ConstraintLayout allowanceCardUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardUserDetails == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast happens here, after the
      // lookups, so a missing child is reported before a wrong root type would be.
      return new AllowanceCardBinding((ConstraintLayout) rootView, allowanceCardBarcodeImageView,
          allowanceCardCompany, allowanceCardExpiryTextView, allowanceCardHolderId,
          allowanceCardLottieView, allowanceCardLoyaltyPointsContainer, allowanceCardName,
          allowanceCardNoCreditPossibleImageView, allowanceCardTypeContainer,
          allowanceCardTypeTextView, allowanceCardUserDetails, view);
    }
    // Converts the numeric ID into its full resource name, so the message names the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
