/*
 * Holds typed references to the chip, icon and title of one allowance entry whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind, which finds each
 * required child by id and creates the binding through the private constructor. Callers then use
 * the public fields and getRoot.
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

import com.google.android.material.chip.Chip;

import de.metro.alex.customer.priterix.makro.R;

public final class AllowanceEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip allowanceButton;

  @NonNull
  public final ImageView allowanceItemIcon;

  @NonNull
  public final TextView allowanceItemTitle;

  private AllowanceEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Chip allowanceButton,
      @NonNull ImageView allowanceItemIcon, @NonNull TextView allowanceItemTitle) {
    this.rootView = rootView;
    this.allowanceButton = allowanceButton;
    this.allowanceItemIcon = allowanceItemIcon;
    this.allowanceItemTitle = allowanceItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowanceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and addView below does the attaching, so a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_shopping_allowance_entry_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowanceEntryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a child is null and break leaves the labeled
    // block, the code after it still knows which id failed.
    int id;
    missingId: {
      id = R.id.allowanceButton;
      Chip allowanceButton = ViewBindings.findChildViewById(rootView, id);
      if (allowanceButton == null) {
        break missingId;
      }

      id = R.id.allowanceItemIcon;
      ImageView allowanceItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (allowanceItemIcon == null) {
        break missingId;
      }

      id = R.id.allowanceItemTitle;
      TextView allowanceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (allowanceItemTitle == null) {
        break missingId;
      }

      return new AllowanceEntryBinding((ConstraintLayout) rootView, allowanceButton,
          allowanceItemIcon, allowanceItemTitle);
    }
    // Reached only through a break. Lookups stop at the first missing child, so the message names
    // that one id even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
