/*
 * Wraps an inflated article-list layout whose root is a ConstraintLayout and exposes its
 * RecyclerView, divider and peek views as final fields. The static bind method looks up each child
 * by ID and, only when all three are found, casts the root and builds the holder; otherwise it
 * throws, naming the first ID that was absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class ArticlesListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final View divider;

  @NonNull
  public final View peekView;

  @NonNull
  private final ConstraintLayout rootView;

  private ArticlesListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView articleList,
      @NonNull View divider, @NonNull View peekView) {
    this.rootView = rootView;
    this.articleList = articleList;
    this.divider = divider;
    this.peekView = peekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break out of the labeled block leaves it naming
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.articlesRecyclerView;
      RecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.peek;
      View peekView = ViewBindings.findChildViewById(rootView, id);
      if (peekView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new ArticlesListBinding((ConstraintLayout) rootView, articleList, divider, peekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
