/*
 * Wraps the search_progress layout, a FrameLayout root holding one ProgressBar. inflate builds the
 * layout with the given inflater and passes the result to bind. bind finds the bar by id, throws
 * NullPointerException naming the id if it is absent, and otherwise returns a holder of the root
 * and the bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SearchProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar searchProgressBar;

  private SearchProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar searchProgressBar) {
    this.root = rootView;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and the
    // caller's flag alone then decides whether the view is added.
    View root = inflater.inflate(R.layout.search_progress, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return SearchProgressBinding.bind(root);
  }

  @NonNull
  public static SearchProgressBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new SearchProgressBinding((FrameLayout) rootView, searchProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
