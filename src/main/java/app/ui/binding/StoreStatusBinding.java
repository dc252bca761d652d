/*
 * Binds the store-status layout and exposes its buttons, texts, groups, barrier, icon, details
 * layout and three divider views as final fields. bind resolves every child by ID in a fixed order
 * and, only when all of them are found, casts the root to ConstraintLayout and calls the private
 * constructor. If any lookup fails, the labeled block is abandoned, and the exception carries the
 * resource name of that first missing ID. The holder keeps no state besides these references, so
 * any number of bindings can wrap different inflated roots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class StoreStatusBinding implements ViewBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton changeStoreButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton errorChangeStoreButton;

  @NonNull
  public final TextView errorText;

  /**
   * A ConstraintLayout Group applies visibility and elevation to all of its referenced views
   * together, so toggling this field affects several views at once.
   */
  @NonNull
  public final Group noStoreGroup;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final Group storeGroup;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * A Barrier is placed against the edge of the views it references; it is kept here so that code
   * can adjust those references.
   */
  @NonNull
  public final Barrier storeBarrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier comes second even though its field is declared later; every argument is
   * positional, and many share a type (four MaterialButtons, five TextViews, three Views), so a
   * swapped pair compiles but binds the wrong view.
   */
  private StoreStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier storeBarrier,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton changeStoreButton,
      @NonNull TextView descriptionText, @NonNull MaterialButton errorChangeStoreButton,
      @NonNull TextView errorText, @NonNull Group noStoreGroup, @NonNull MaterialButton startButton,
      @NonNull Group storeGroup, @NonNull TextView storeNameText, @NonNull ImageView storeIcon,
      @NonNull LinearLayout detailsLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.storeBarrier = storeBarrier;
    this.cancelButton = cancelButton;
    this.changeStoreButton = changeStoreButton;
    this.descriptionText = descriptionText;
    this.errorChangeStoreButton = errorChangeStoreButton;
    this.errorText = errorText;
    this.noStoreGroup = noStoreGroup;
    this.startButton = startButton;
    this.storeGroup = storeGroup;
    this.storeNameText = storeNameText;
    this.storeIcon = storeIcon;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreStatusBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it identifies the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.ccSsBarrier;
      Barrier storeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (storeBarrier == null) {
        break missingId;
      }

      id = R.id.ccSsCancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ccSsChangeStoreButton;
      MaterialButton changeStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (changeStoreButton == null) {
        break missingId;
      }

      id = R.id.ccSsDescriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ccSsErrorChangeStoreButton;
      MaterialButton errorChangeStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (errorChangeStoreButton == null) {
        break missingId;
      }

      id = R.id.ccSsErrorTextView;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ccSsNoStoreGroup;
      Group noStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (noStoreGroup == null) {
        break missingId;
      }

      id = R.id.ccSsStartButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.ccSsStoreGroup;
      Group storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
        break missingId;
      }

      id = R.id.ccSsStoreNameTextView;
      TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      // From here on, field names differ from the layout IDs; renaming a field leaves the lookup
      // as it is, while renaming an ID in the layout requires changing it here.
      id = R.id.imageView4;
      ImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.view7;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.view8;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.view9;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // The root cast happens only after all seventeen lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new StoreStatusBinding((ConstraintLayout) rootView, storeBarrier, cancelButton,
          changeStoreButton, descriptionText, errorChangeStoreButton, errorText, noStoreGroup,
          startButton, storeGroup, storeNameText, storeIcon, detailsLayout, titleText,
          subtitleText, firstDivider, secondDivider, thirdDivider);
    }
    // Example: if view7 is found but view8 is not, the break leaves id as R.id.view8,
    // getResourceName yields its "package:id/view8" form, and the exception reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
