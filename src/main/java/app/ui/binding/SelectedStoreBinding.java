/*
 * Binds a store-selection layout with cancel and start buttons, two dividers, a custom store view
 * and a title, all reached from one ConstraintLayout root. bind finds the children one at a time
 * and throws a NullPointerException naming the first missing id. The container field is not looked
 * up at all: it is set to the root view itself, so container and getRoot point to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelratro.app.companion.utils.customviews.SelectedStoreView;

import de.metro.alex.customer.priterix.makro.R;

public final class SelectedStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * The same object as rootView, so changes made through this field affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout s7OfferContainer;

  @NonNull
  public final SelectedStoreView selectedStoreView;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final TextView titleText;

  private SelectedStoreBinding(@NonNull ConstraintLayout rootView,
                               @NonNull MaterialButton cancelButton,
                               @NonNull View divider, @NonNull View divider2,
                               @NonNull ConstraintLayout s7OfferContainer,
                               @NonNull SelectedStoreView selectedStoreView,
                               @NonNull MaterialButton startButton,
                               @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.divider2 = divider2;
    this.s7OfferContainer = s7OfferContainer;
    this.selectedStoreView = selectedStoreView;
    this.startButton = startButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because the container is the root, only six ids are searched. A layout without a separate
   * container view still binds, provided the root is a ConstraintLayout.
   */
  @NonNull
  public static SelectedStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labeled block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      ConstraintLayout s7OfferContainer = (ConstraintLayout) rootView;

      // The container needs no null check, since rootView is the view bind was given. The lookups
      // pick up again with the store view.
      id = R.id.selectedStoreView;
      SelectedStoreView selectedStoreView = ViewBindings.findChildViewById(rootView, id);
      if (selectedStoreView == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The title is found under an id from another library's R class. The lookup uses only its
      // numeric value, so the layout's title view must carry that same id.
      id = com.qualtrics.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast twice: once for the container and once here for the root. Both refer to
      // the same object.
      return new SelectedStoreBinding((ConstraintLayout) rootView, cancelButton, divider, divider2,
              s7OfferContainer, selectedStoreView, startButton, titleText);
    }
    // Reached only through a break. For example, if startButton is missing, id is R.id.startButton
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
