/*
 * Binds the store_selector_component layout, a ConstraintLayout with a dropdown arrow image, a
 * second image, a text view and a Guideline, to typed fields. inflate creates the view, attaches
 * it to parent only on request, and calls bind. bind checks the four children in order and throws
 * naming the first absent one. Otherwise it builds the instance with velviLioLayout set to the
 * root itself.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class VelviLioComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropdownArrow;

  /**
   * The Guideline is looked up like any other child, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline limitGuideline;

  @NonNull
  public final ImageView velviLioImageView;

  @NonNull
  public final ConstraintLayout velviLioLayout;

  @NonNull
  public final TextView velviLioTextView;

  private VelviLioComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownArrow, @NonNull Guideline limitGuideline,
      @NonNull ImageView velviLioImageView, @NonNull ConstraintLayout velviLioLayout,
      @NonNull TextView velviLioTextView) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.limitGuideline = limitGuideline;
    this.velviLioImageView = velviLioImageView;
    this.velviLioLayout = velviLioLayout;
    this.velviLioTextView = velviLioTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelviLioComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent value of true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.store_selector_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelviLioComponentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.dropdownArrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.limitGuideline;
      Guideline limitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (limitGuideline == null) {
        break missingId;
      }

      // The ids carry a Component infix that the fields drop: velviLioImageView comes from
      // velviLioComponentImageView and velviLioTextView from velviLioComponentTextView.
      id = R.id.velviLioComponentImageView;
      ImageView velviLioImageView = ViewBindings.findChildViewById(rootView, id);
      if (velviLioImageView == null) {
        break missingId;
      }

      // velviLioLayout is the root itself, not a looked-up child, so it is the same object as
      // rootView. id is left unchanged here.
      ConstraintLayout velviLioLayout = (ConstraintLayout) rootView;

      id = R.id.velviLioComponentTextView;
      TextView velviLioTextView = ViewBindings.findChildViewById(rootView, id);
      if (velviLioTextView == null) {
        break missingId;
      }

      // rootView is passed as both the root and velviLioLayout. A root that is not a
      // ConstraintLayout has already thrown ClassCastException at the earlier cast, but only after
      // the first three lookups succeeded.
      return new VelviLioComponentBinding((ConstraintLayout) rootView, dropdownArrow,
          limitGuideline, velviLioImageView, velviLioLayout, velviLioTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
