/*
 * bind looks up one child inside a Toolbar root and wraps the root and that child in the binding.
 * If the child is missing, it throws with the child's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.basket.BasketToolbarItem;

import de.metro.alex.customer.priterix.makro.R;

/**
 * View binding for the promotions toolbar, whose root is itself the Toolbar (nonSelectableToolbar)
 * holding the basket item.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar nonSelectableToolbar;

  @NonNull
  public final BasketToolbarItem toolbarBasketView;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar nonSelectableToolbar,
      @NonNull BasketToolbarItem toolbarBasketView) {
    this.rootView = rootView;
    this.nonSelectableToolbar = nonSelectableToolbar;
    this.toolbarBasketView = toolbarBasketView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a Toolbar throws
      // ClassCastException before any id is checked.
      Toolbar nonSelectableToolbar = (Toolbar) rootView;

      id = R.id.toolbarBasketView;
      BasketToolbarItem toolbarBasketView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasketView == null) {
        // Leaves the labeled block with id still naming the view that was not found.
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, nonSelectableToolbar, toolbarBasketView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the form package:id/toolbarBasketView, which goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
