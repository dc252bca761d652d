/*
 * Binds a LinearLayout root containing a single indicator view. bind finds the child by id and
 * throws NullPointerException with the id's resource name if it is absent. Otherwise it returns a
 * holder whose getRoot is the searched root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class WhatsNewIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View whatsNewIndicator;

  private WhatsNewIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull View whatsNewIndicator) {
    this.root = rootView;
    this.whatsNewIndicator = whatsNewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WhatsNewIndicatorBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.whatsNewIndicator;
      // Typed as a plain View, so any widget carrying this id satisfies the lookup.
      View whatsNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewIndicator == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new WhatsNewIndicatorBinding((LinearLayout) rootView, whatsNewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
