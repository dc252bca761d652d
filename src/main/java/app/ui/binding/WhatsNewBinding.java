/*
 * Binds a what's-new item, which is three TextViews for a tag, a text and a title under a
 * LinearLayout root. bind looks them up in that order and throws, naming the resource, at the
 * first one it cannot find. Otherwise it returns a holder whose fields never change and whose
 * getRoot is the searched root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class WhatsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView whatsNewTag;

  @NonNull
  public final TextView whatsNewText;

  @NonNull
  public final TextView whatsNewTitle;

  private WhatsNewBinding(@NonNull LinearLayout rootView, @NonNull TextView whatsNewTag,
      @NonNull TextView whatsNewText, @NonNull TextView whatsNewTitle) {
    this.root = rootView;
    this.whatsNewTag = whatsNewTag;
    this.whatsNewText = whatsNewText;
    this.whatsNewTitle = whatsNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WhatsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check skips the remaining lookups and goes straight to the error path.
    missingId: {
      id = R.id.whatsNewTag;
      TextView whatsNewTag = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewTag == null) {
        break missingId;
      }

      id = R.id.whatsNewText;
      TextView whatsNewText = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewText == null) {
        break missingId;
      }

      id = R.id.whatsNewTitle;
      TextView whatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all three texts exist.
      return new WhatsNewBinding((LinearLayout) rootView, whatsNewTag, whatsNewText, whatsNewTitle);
    }
    // id is left at the first failing id; with only the title missing, for example, the message
    // names R.id.whatsNewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
