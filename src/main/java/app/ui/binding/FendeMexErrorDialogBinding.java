/*
 * Gives typed access to a dialog layout holding a switch and three text views. It can either wrap
 * a view that already exists through bind, or create one from the scan_and_go_error_dialog layout
 * through inflate. Both paths end in bind, which looks up the four ids in order and throws a
 * NullPointerException naming the first one that is missing.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.metro.alex.customer.priterix.makro.R;

public final class FendeMexErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial errorSwitch;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView switchText;

  private FendeMexErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial errorSwitch, @NonNull TextView headline, @NonNull TextView subtitle,
      @NonNull TextView switchText) {
    this.rootView = rootView;
    this.errorSwitch = errorSwitch;
    this.headline = headline;
    this.subtitle = subtitle;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, because the return casts it. The lookups run errorSwitch,
   * headline, subtitle, switchText, and the first missing view decides which id is named in the
   * exception.
   */
  @NonNull
  public static FendeMexErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorSwitch;
      SwitchMaterial errorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (errorSwitch == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      return new FendeMexErrorDialogBinding((ConstraintLayout) rootView, errorSwitch, headline,
          subtitle, switchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FendeMexErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.scan_and_go_error_dialog, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so the inflate call above can always return the
      // inflated root.
      parent.addView(root);
    }
    // If the inflated layout lacks one of the four ids, this throws after the root may already
    // have been added to parent.
    return bind(root);
  }
}
