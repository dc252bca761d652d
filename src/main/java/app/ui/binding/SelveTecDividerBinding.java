/*
 * Wraps the layout_push_preference_divider layout, whose ConstraintLayout root is also exposed as
 * the public container field, plus one required child view named divider. inflate creates the
 * layout and passes it to bind. bind finds the divider by id or throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SelveTecDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  private SelveTecDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelveTecDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent. With
    // attachToParent true, that root is then added to parent by hand, so bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_push_preference_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelveTecDividerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // container and rootView_ are the same object cast twice, so getRoot() and container always
      // refer to one view. The layout needs no separate container child.
      ConstraintLayout container = (ConstraintLayout) rootView;
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new SelveTecDividerBinding(rootView_, container, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
