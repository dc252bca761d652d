/*
 * Binds one search hint row: a LinearLayout root holding a clear icon and a text view. inflate
 * builds the row unattached, optionally adds it to the parent, and passes it to bind. bind finds
 * the two children and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SearchHintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearHint;

  /**
   * Same object as the root, because bind reuses the root view instead of looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView item;

  /**
   * The parameter names differ from the field names: clearIcon goes to clearHint, itemLayout to
   * container, and itemText to item.
   */
  private SearchHintItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIcon,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.clearHint = clearIcon;
    this.container = itemLayout;
    this.item = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.search_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHintItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view for the
    // exception message.
    missingId: {
      id = R.id.clearHint;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // The root cast runs between the lookups, so a root that is not a LinearLayout throws a
      // ClassCastException before the item text is searched.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.item;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new SearchHintItemBinding((LinearLayout) rootView, clearIcon, itemLayout, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
