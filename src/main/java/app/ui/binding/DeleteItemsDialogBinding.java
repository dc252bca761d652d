/*
 * Wraps the inflated delete-items dialog layout in typed references to its two buttons, headline,
 * info icon and subtitle. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and returns a binding only when all five are present. The first
 * missing view ends the search and raises a NullPointerException naming its resource.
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

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class DeleteItemsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton deleteAllButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView subtitle;

  private DeleteItemsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton deleteAllButton,
      @NonNull TextView headline, @NonNull ImageView infoIcon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteAllButton = deleteAllButton;
    this.headline = headline;
    this.infoIcon = infoIcon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteItemsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply layout parameters while
    // attaching stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.scan_and_go_delete_items_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteItemsDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteAllButton;
      MaterialButton deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all five lookups succeed; a root of
      // another type throws ClassCastException.
      return new DeleteItemsDialogBinding((ConstraintLayout) rootView, cancelButton,
          deleteAllButton, headline, infoIcon, subtitle);
    }
    // For example, if only the subtitle is absent, the first four lookups succeed and id is left
    // as R.id.subtitle, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
