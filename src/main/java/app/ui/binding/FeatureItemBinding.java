/*
 * Gives direct access to the views of one entry layout: a caret image, an icon, a title and the
 * root ConstraintLayout, which is also exposed as container. inflate creates the view from its
 * layout resource and passes it to bind. bind resolves the three child views by ID and builds the
 * binding. A missing child ends in a NullPointerException naming its resource ID.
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

import de.metro.alex.customer.priterix.makro.R;

public final class FeatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caretImageView;

  /**
   * Refers to the same object as the private rootView. bind assigns it from a cast of the root
   * rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private FeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caretImageView, @NonNull ConstraintLayout container,
      @NonNull ImageView iconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.caretImageView = caretImageView;
    this.container = container;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The IDs looked up do not match the field names. For example, caretImageView comes from
   * R.id.featureItemCaret, so renaming an ID in the layout means changing this method, not the
   * field.
   */
  @NonNull
  public static FeatureItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.featureItemCaret;
      ImageView caretImageView = ViewBindings.findChildViewById(rootView, id);
      if (caretImageView == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by casting rather than by searching
      // beneath the root. A root that is not a ConstraintLayout throws ClassCastException at this
      // step, after the caret lookup has already run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.featureItemIcon;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.featureItemTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FeatureItemBinding((ConstraintLayout) rootView, caretImageView, container,
          iconImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that attachment is decided below.
    View root = inflater.inflate(R.layout.layout_home_navigation_entry_view_holder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated view goes through the same checks as any view passed to bind, so a
    // layout missing a child fails here at inflation time.
    return bind(root);
  }
}
