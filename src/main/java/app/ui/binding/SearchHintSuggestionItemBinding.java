/*
 * Wraps one suggestion row, a LinearLayout root holding a single TextView, and exposes them as
 * container and item, built by inflate or by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SearchHintSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView item;

  /**
   * container and rootView receive the same LinearLayout from bind.
   */
  private SearchHintSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.container = itemLayout;
    this.item = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHintSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent only supplies layout params; the row is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_hint_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHintSuggestionItemBinding bind(@NonNull View rootView) {
    // The root itself is the container, so this cast throws ClassCastException unless the row's
    // root is a LinearLayout.
    LinearLayout itemLayout = (LinearLayout) rootView;

    TextView itemText = ViewBindings.findChildViewById(rootView, R.id.item);
    // A row without the item view fails here, with that id's resource name in the message.
    if (itemText == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.item);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new SearchHintSuggestionItemBinding((LinearLayout) rootView, itemLayout, itemText);
  }
}
