/*
 * Binds the layout_push_preference_heading layout: a ConstraintLayout root that also serves as
 * headingContainer and holds one TextView, textView9. inflate builds the layout and calls bind,
 * which needs only that single lookup to succeed. A root that is not a ConstraintLayout fails the
 * casts in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SelveTecHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root by cast, so it can never be the
   * missing view.
   */
  @NonNull
  public final ConstraintLayout headingContainer;

  @NonNull
  public final TextView textView9;

  private SelveTecHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headingContainer, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.headingContainer = headingContainer;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelveTecHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the heading root, which bind expects.
    // Attaching, if requested, happens in the lines that follow.
    View root = inflater.inflate(R.layout.layout_push_preference_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelveTecHeadingBinding bind(@NonNull View rootView) {
    int id;
    // Only the textView9 check can break out of this block, and id is set just before it, so the
    // error message always names textView9.
    missingId: {
      ConstraintLayout headingContainer = (ConstraintLayout) rootView;

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new SelveTecHeadingBinding((ConstraintLayout) rootView, headingContainer,
          textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
