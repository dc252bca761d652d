/*
 * Gives typed access to the whats_new_dialog layout: an image, a Space and a RecyclerView inside a
 * root ConstraintLayout. inflate builds the layout and hands it to bind. bind looks up the three
 * children by id and builds the object only if all of them exist; otherwise it throws, naming the
 * first missing id. The root is stored both privately for getRoot and publicly as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class WhatsNewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Space space;

  @NonNull
  public final RecyclerView whatsNewRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private WhatsNewDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView3,
      @NonNull Space space, @NonNull RecyclerView whatsNewRecyclerView,
      @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.imageView3 = imageView3;
    this.space = space;
    this.whatsNewRecyclerView = whatsNewRecyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated ConstraintLayout itself, which bind
    // needs as its root. parent, if any, only lends layout parameters.
    View root = inflater.inflate(R.layout.whats_new_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.whatsNewRecyclerView;
      RecyclerView whatsNewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewRecyclerView == null) {
        break missingId;
      }

      // Taken by cast because the child search never returns rootView itself. A root of a
      // different type throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new WhatsNewDialogBinding((ConstraintLayout) rootView, imageView3, space,
          whatsNewRecyclerView, rootLayout);
    }
    // If only the RecyclerView is absent, id holds R.id.whatsNewRecyclerView here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
