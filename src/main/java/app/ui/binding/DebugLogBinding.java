/*
 * Binds a FrameLayout root to its two required children, a TextView and a WebView. bind throws
 * naming the first one that is absent; otherwise it builds an instance whose getRoot returns that
 * same root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class DebugLogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView debugLogNoLogTextView;

  @NonNull
  public final WebView debugLogWebView;

  private DebugLogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView debugLogNoLogTextView, @NonNull WebView debugLogWebView) {
    this.rootView = rootView;
    this.debugLogNoLogTextView = debugLogNoLogTextView;
    this.debugLogWebView = debugLogWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugLogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if that view is missing.
    int id;
    // The text view is checked first, so when both children are missing the message names
    // debugLogNoLogTextView.
    missingId: {
      id = R.id.debugLogNoLogTextView;
      TextView debugLogNoLogTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugLogNoLogTextView == null) {
        break missingId;
      }

      id = R.id.debugLogWebView;
      WebView debugLogWebView = ViewBindings.findChildViewById(rootView, id);
      if (debugLogWebView == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if it is not a FrameLayout, and this
      // happens only after both lookups succeed.
      return new DebugLogBinding((FrameLayout) rootView, debugLogNoLogTextView, debugLogWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
