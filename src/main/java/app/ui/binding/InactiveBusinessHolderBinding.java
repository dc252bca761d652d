/*
 * Binds a small holder layout: a ConstraintLayout root with an alert icon and a title text.
 * inflate builds the layout and passes its root to bind, which resolves both children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class InactiveBusinessHolderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView alertIcon;

  @NonNull public final TextView title;

  private InactiveBusinessHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InactiveBusinessHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by addView below, so bind receives the layout's own
    // root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_inactive_business_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InactiveBusinessHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, R.id.alertIcon);
      if (alertIcon == null) {
        break missingId;
      }

      // The title id comes from a different R class than the icon's; the lookup succeeds only if
      // the inflated layout carries that exact id.
      id = com.qualtrics.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, com.qualtrics.R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or this cast
      // throws.
      return new InactiveBusinessHolderBinding((ConstraintLayout) rootView, alertIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
