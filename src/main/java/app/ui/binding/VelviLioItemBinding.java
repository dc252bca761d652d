/*
 * Binds one row of the store selector item layout: a ConstraintLayout root with a divider, a
 * title, an information text and a radio button. inflate creates the row detached, adds it to the
 * parent only on request, and passes it to bind. bind resolves four children in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class VelviLioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout can use any view class for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView velviLioInformation;

  /**
   * The root, not a child: bind sets it by cast, so it matches getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton velviLioRadioButton;

  @NonNull
  public final TextView velviLioTitle;

  private VelviLioItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView velviLioInformation, @NonNull ConstraintLayout container,
      @NonNull RadioButton velviLioRadioButton, @NonNull TextView velviLioTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.velviLioInformation = velviLioInformation;
    this.container = container;
    this.velviLioRadioButton = velviLioRadioButton;
    this.velviLioTitle = velviLioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelviLioItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order divider, information, radio button, title. If both the divider and
    // the title are missing, only the divider id reaches the message, because the first break
    // skips the rest.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.velviLioInformation;
      TextView velviLioInformation = ViewBindings.findChildViewById(rootView, id);
      if (velviLioInformation == null) {
        break missingId;
      }

      // The root cast sits between lookups: with a root that is not a ConstraintLayout, the first
      // two lookups succeed and then this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.velviLioRadioButton;
      RadioButton velviLioRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (velviLioRadioButton == null) {
        break missingId;
      }

      id = R.id.velviLioTitle;
      TextView velviLioTitle = ViewBindings.findChildViewById(rootView, id);
      if (velviLioTitle == null) {
        break missingId;
      }

      return new VelviLioItemBinding((ConstraintLayout) rootView, divider,
          velviLioInformation, container, velviLioRadioButton, velviLioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VelviLioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout params come from the parent while bind still
    // receives the row root.
    View root = inflater.inflate(R.layout.store_selector_item, parent, false);
    // Adds the row as the parent's last child; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
