/*
 * Gives typed access to a Toolbar root and its one headline text view. bind looks up the headline
 * beneath the given root; it throws with the headline's resource name if the view is absent, and
 * otherwise casts the root to Toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SearchBarToolbarBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its Toolbar type, so callers can use Toolbar methods without a
   * cast.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView searchBarHeadline;

  private SearchBarToolbarBinding(@NonNull Toolbar rootView,
      @NonNull TextView searchBarHeadline) {
    this.rootView = rootView;
    this.searchBarHeadline = searchBarHeadline;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarToolbarBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.searchBarHeadline;
      TextView searchBarHeadline = ViewBindings.findChildViewById(rootView, id);
      if (searchBarHeadline == null) {
        break missingId;
      }

      // The cast to Toolbar runs only after the headline is found, so a non-Toolbar root fails
      // with ClassCastException, not the missing-view message.
      return new SearchBarToolbarBinding((Toolbar) rootView, searchBarHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
