/*
 * Binds the recent-searches layout: a clear-all text, header containers and two recyclers for
 * recent terms and suggestions, all under a scrolling root. It offers only bind, so the view must
 * be inflated elsewhere first. bind looks up six children by id in a fixed order and throws naming
 * the first one it could not find; the root is cast to NestedScrollView only after all six lookups
 * succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class RecentSearchesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView clearAllHints;

  /**
   * A LinearLayout child found by id, not the root; the root is the NestedScrollView held in
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout recentSearchTermsContainer;

  /**
   * Filled from the id recentlySearchedRecylcerView, spelled as it is in that id.
   */
  @NonNull
  public final RecyclerView recentlySearchedRecycler;

  @NonNull
  public final LinearLayout suggestionsHeadlineContainer;

  @NonNull
  public final RecyclerView suggestionsRecycler;

  private RecentSearchesBinding(@NonNull NestedScrollView rootView, @NonNull TextView clearAllHints,
      @NonNull LinearLayout container, @NonNull LinearLayout recentSearchTermsContainer,
      @NonNull RecyclerView recentlySearchedRecycler,
      @NonNull LinearLayout suggestionsHeadlineContainer,
      @NonNull RecyclerView suggestionsRecycler) {
    this.rootView = rootView;
    this.clearAllHints = clearAllHints;
    this.container = container;
    this.recentSearchTermsContainer = recentSearchTermsContainer;
    this.recentlySearchedRecycler = recentlySearchedRecycler;
    this.suggestionsHeadlineContainer = suggestionsHeadlineContainer;
    this.suggestionsRecycler = suggestionsRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.clearAllHints;
      TextView clearAllHints = ViewBindings.findChildViewById(rootView, id);
      if (clearAllHints == null) {
        break missingId;
      }

      // This id comes from a different R class than the others in this file, so the lookup matches
      // whatever view carries that library's container id.
      id = com.qualtrics.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recentSearchTermsContainer;
      LinearLayout recentSearchTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTermsContainer == null) {
        break missingId;
      }

      // The id name is spelled differently from this field's name; a missing-view message reports
      // the id spelling.
      id = R.id.recentlySearchedRecylcerView;
      RecyclerView recentlySearchedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentlySearchedRecycler == null) {
        break missingId;
      }

      id = R.id.suggestionsHeadlineContainer;
      LinearLayout suggestionsHeadlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsHeadlineContainer == null) {
        break missingId;
      }

      // Looked up last among the children, so this is named only when every earlier child exists.
      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException after all
      // children were found.
      return new RecentSearchesBinding((NestedScrollView) rootView, clearAllHints, container,
          recentSearchTermsContainer, recentlySearchedRecycler, suggestionsHeadlineContainer,
          suggestionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
