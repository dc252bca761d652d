/*
 * Wraps a LinearLayout root that holds an apply button and a categories list, each found by id
 * once in bind. A missing child makes bind throw a NullPointerException carrying that child's
 * resource name; otherwise it returns a binding holding all three references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class FilterSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  /**
   * Set from the root itself, so it and getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  private FilterSheetBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull LinearLayout container, @NonNull RecyclerView categoriesRecyclerView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.container = container;
    this.categoriesRecyclerView = categoriesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that failed. applyButton is checked before
    // categoriesRecyclerView, so it is the one named when both are absent.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      return new FilterSheetBinding((LinearLayout) rootView, applyButton, container,
          categoriesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
