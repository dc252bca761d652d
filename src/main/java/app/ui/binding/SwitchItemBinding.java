/*
 * Binds a small row layout made of a switch and two text views under a ConstraintLayout root. bind
 * searches for the switcher, title and url ids in that order and throws a NullPointerException
 * naming the first one it cannot find; otherwise it returns an object whose fields are all set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.metro.alex.customer.priterix.makro.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id R.id.switcher.
   */
  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the id R.id.url.
   */
  @NonNull
  public final TextView urlText;

  private SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial switchView,
      @NonNull TextView titleText, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.titleText = titleText;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, because the final step casts it.
   */
  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switcher;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The title id comes from another library's R class. Only its numeric value matters, so the
      // row layout must use that same id.
      id = com.qualtrics.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.url;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new SwitchItemBinding((ConstraintLayout) rootView, switchView, titleText, urlText);
    }
    // id still holds the failing lookup. For example, if the url text is missing, the message
    // names R.id.url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
