/*
 * Binds the views of a debug dialog laid out in a LinearLayout: five text views and one checkbox.
 * inflate creates the tree from the debug catalogs dialog layout and passes its root to bind. bind
 * looks up each child by ID and throws, naming the ID, as soon as one is absent. The binding only
 * exposes the views; the caller wires up any listeners on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class DebugCatalogsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearVeldeVo;

  @NonNull
  public final TextView clearTokens;

  @NonNull
  public final TextView clearTooltip;

  @NonNull
  public final TextView debugCrashAppTextView;

  @NonNull
  public final CheckBox forceMockedProducts;

  @NonNull
  public final TextView mockAPI;

  private DebugCatalogsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearVeldeVo, @NonNull TextView clearTokens,
      @NonNull TextView clearTooltip, @NonNull TextView debugCrashAppTextView,
      @NonNull CheckBox forceMockedProducts, @NonNull TextView mockAPI) {
    this.rootView = rootView;
    this.clearVeldeVo = clearVeldeVo;
    this.clearTokens = clearTokens;
    this.clearTooltip = clearTooltip;
    this.debugCrashAppTextView = debugCrashAppTextView;
    this.forceMockedProducts = forceMockedProducts;
    this.mockAPI = mockAPI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static DebugCatalogsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the dialog's own LinearLayout root rather than
    // parent, so bind sees the right view. Attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.debug_e_catalogs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugCatalogsDialogBinding bind(@NonNull View rootView) {
    // A missing required child view aborts with its resource name.
    int id;
    // Each lookup overwrites id before its null test, so on break id names exactly the view that
    // was not found. For example, it names mockAPI when only the last view is missing.
    missingId: {
      id = R.id.clearVeldeVo;
      TextView clearVeldeVo = ViewBindings.findChildViewById(rootView, id);
      if (clearVeldeVo == null) {
        break missingId;
      }

      id = R.id.clearTokens;
      TextView clearTokens = ViewBindings.findChildViewById(rootView, id);
      if (clearTokens == null) {
        break missingId;
      }

      id = R.id.clearTooltip;
      TextView clearTooltip = ViewBindings.findChildViewById(rootView, id);
      if (clearTooltip == null) {
        break missingId;
      }

      id = R.id.debugCrashAppTextView;
      TextView debugCrashAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugCrashAppTextView == null) {
        break missingId;
      }

      id = R.id.forceMockedProducts;
      CheckBox forceMockedProducts = ViewBindings.findChildViewById(rootView, id);
      if (forceMockedProducts == null) {
        break missingId;
      }

      id = R.id.mockAPI;
      TextView mockAPI = ViewBindings.findChildViewById(rootView, id);
      if (mockAPI == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new DebugCatalogsDialogBinding((LinearLayout) rootView, clearVeldeVo,
          clearTokens, clearTooltip, debugCrashAppTextView, forceMockedProducts, mockAPI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
