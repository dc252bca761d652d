/*
 * Binds a dialog that shows a selected store with title and body texts, start and cancel buttons
 * and two dividers. bind looks up seven child ids in order and throws a NullPointerException that
 * names the first one it cannot find. It then builds the binding around the root ConstraintLayout.
 * The root is exposed twice, through getRoot and as contentLayout, so both refer to the same
 * object.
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

public final class SelectedStoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Both dividers are plain View fields, so the layout may use any view class for them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  /**
   * Not a child lookup: bind fills this field with the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SelectedStoreView selectedStoreView;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final TextView titleTextView;

  private SelectedStoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTextView, @NonNull MaterialButton cancelButton, @NonNull View divider,
      @NonNull View secondDivider, @NonNull ConstraintLayout contentLayout,
      @NonNull SelectedStoreView selectedStoreView, @NonNull MaterialButton startButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.contentLayout = contentLayout;
    this.selectedStoreView = selectedStoreView;
    this.startButton = startButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedStoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.body;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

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

      // The id divider2 is stored in the field secondDivider.
      id = R.id.divider2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // This cast happens partway through the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException before selectedStoreView, startButton and title are checked. id
      // is left unchanged, so the missing-view message still tracks only the lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      // The title id comes from another package's R class rather than the app's own, so the title
      // view must carry that id.
      id = com.qualtrics.R.id.title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast a second time; the contentLayout cast above has already shown that it
      // succeeds.
      return new SelectedStoreDialogBinding((ConstraintLayout) rootView, bodyTextView, cancelButton,
          divider, secondDivider, contentLayout, selectedStoreView, startButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
