/*
 * Binds the views of an empty-trolley screen, which are two buttons, a title text and an image
 * under a ConstraintLayout root. bind checks the four ids in a fixed order and throws
 * NullPointerException with the resource name of the first one it cannot find. Otherwise it
 * returns a holder whose fields never change and whose getRoot is the root that was searched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class EmptyTrolleyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton goHomeButton;

  @NonNull
  public final MaterialButton startOrderButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trolleyImageView;

  private EmptyTrolleyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goHomeButton, @NonNull MaterialButton startOrderButton,
      @NonNull TextView titleTextView, @NonNull ImageView trolleyImageView) {
    this.root = rootView;
    this.goHomeButton = goHomeButton;
    this.startOrderButton = startOrderButton;
    this.titleTextView = titleTextView;
    this.trolleyImageView = trolleyImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyTrolleyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error path, and only a complete set of views
    // reaches the constructor call.
    missingId: {
      id = R.id.goHomeButton;
      MaterialButton goHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButton == null) {
        break missingId;
      }

      id = R.id.startOrderButton;
      MaterialButton startOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (startOrderButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trolleyImageView;
      ImageView trolleyImageView = ViewBindings.findChildViewById(rootView, id);
      if (trolleyImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a root of another type throws
      // ClassCastException even when all four children exist.
      return new EmptyTrolleyBinding((ConstraintLayout) rootView, goHomeButton, startOrderButton,
          titleTextView, trolleyImageView);
    }
    // id is left at the first id that failed; if only trolleyImageView is absent, for example, the
    // message names R.id.trolleyImageView because the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
