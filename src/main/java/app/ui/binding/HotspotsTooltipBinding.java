/*
 * Wraps the tooltip layout rooted in a FrameLayout and exposes its close button and title text.
 * inflate builds the view tree without attaching it, optionally adds it to the parent, then hands
 * it to bind. bind finds both children, or throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class HotspotsTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  private HotspotsTooltipBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotspotsTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the inflater use the
    // parent's layout params while still returning the tooltip root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hotspots_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotspotsTooltipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the missing resource; for example, a
    // layout without the close button reports the closeButton id.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The title is looked up with an id from the com.qualtrics R class, not this app's R.
      id = com.qualtrics.R.id.text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HotspotsTooltipBinding((FrameLayout) rootView, closeButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
