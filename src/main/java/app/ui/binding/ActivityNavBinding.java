/*
 * Gives typed access to the views of an activity layout that holds a bottom navigation bar, a
 * coordinator content area and a fragment container for navigation. The static bind method looks
 * up each child by ID under a given root. Only when all three exist does it build an instance
 * whose public final fields hold them; getRoot returns the root cast to ConstraintLayout. The
 * first missing child stops binding with a NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.metro.alex.customer.priterix.makro.R;

public final class ActivityNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final FragmentContainerView navHostContainer;

  private ActivityNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull CoordinatorLayout contentContainer,
      @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.contentContainer = contentContainer;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block and leaves id set to the view that was
    // not found, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.content_container;
      CoordinatorLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.navHostContainer;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all three lookups have passed.
      return new ActivityNavBinding((ConstraintLayout) rootView, bottomNavigationView,
          contentContainer, navHostContainer);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
