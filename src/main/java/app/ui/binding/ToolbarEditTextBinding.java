/*
 * Binds a Toolbar whose layout holds an input container and an edit text. The root is itself the
 * toolbar, so it is both returned by getRoot and stored in the toolbar field. Only bind creates
 * instances, from an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class ToolbarEditTextBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText toolbarEditText;

  @NonNull
  public final LinearLayout toolbarInputContainer;

  private ToolbarEditTextBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull EditText toolbarEditText, @NonNull LinearLayout toolbarInputContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarEditText = toolbarEditText;
    this.toolbarInputContainer = toolbarInputContainer;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditTextBinding bind(@NonNull View rootView) {
    // Cast before the lookups because the root's own id is not among its children. A non-Toolbar
    // root fails here with ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    missingId: {
      // The edit text is checked before its container, so if both are absent the message names
      // toolbarEditText.
      id = R.id.toolbarEditText;
      EditText toolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditText == null) {
        break missingId;
      }

      id = R.id.toolbarInputContainer;
      LinearLayout toolbarInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInputContainer == null) {
        break missingId;
      }

      return new ToolbarEditTextBinding((Toolbar) rootView, toolbar, toolbarEditText,
          toolbarInputContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
