/*
 * Binds a layout holding four article rows under a LinearLayout root. inflate builds the view
 * detached, attaches it only on request, and calls bind. bind finds each row view by id and
 * immediately binds it with ArticleItemBinding.bind, so each row is fully checked before the next
 * is looked up. The result exposes the rows as nested bindings rather than raw views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SuggestionItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose own root is the item1 view; its fields reach into that row.
   */
  @NonNull
  public final ArticleItemBinding item1;

  @NonNull
  public final ArticleItemBinding item2;

  @NonNull
  public final ArticleItemBinding item3;

  @NonNull
  public final ArticleItemBinding item4;

  private SuggestionItemsBinding(@NonNull LinearLayout rootView, @NonNull ArticleItemBinding item1,
      @NonNull ArticleItemBinding item2, @NonNull ArticleItemBinding item3,
      @NonNull ArticleItemBinding item4) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggestion_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.item1;
      // A plain View lookup; the specific view types are checked afterwards by
      // ArticleItemBinding.bind.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // If a child inside the row is missing, ArticleItemBinding.bind throws its own error naming
      // that inner id, for example titleTextView, so the message may name a view inside item1
      // rather than item1.
      ArticleItemBinding binding_item1 = ArticleItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      // Runs only after item1 and its children are fully bound; a failure in item1 stops before
      // item2 is looked up.
      ArticleItemBinding binding_item2 = ArticleItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ArticleItemBinding binding_item3 = ArticleItemBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      // The last row; after this all four rows passed both the outer lookup and their inner
      // binding checks.
      ArticleItemBinding binding_item4 = ArticleItemBinding.bind(item4);

      // The root is cast to LinearLayout only after all four rows are bound.
      return new SuggestionItemsBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
