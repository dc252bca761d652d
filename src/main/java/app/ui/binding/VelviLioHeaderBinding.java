/*
 * Binds a FrameLayout header holding one title text view, and can inflate the
 * store_selector_header layout before binding it. inflate never attaches during inflation; it adds
 * the root to the parent itself only when asked, then returns bind's result. bind throws a
 * NullPointerException naming velviLioHeaderTitle if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class VelviLioHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView velviLioHeaderTitle;

  private VelviLioHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView velviLioHeaderTitle) {
    this.rootView = rootView;
    this.velviLioHeaderTitle = velviLioHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelviLioHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // There is only one lookup, so any throw after this block names velviLioHeaderTitle.
    missingId: {
      id = R.id.velviLioHeaderTitle;
      TextView velviLioHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (velviLioHeaderTitle == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new VelviLioHeaderBinding((FrameLayout) rootView, velviLioHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VelviLioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_selector_header, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
