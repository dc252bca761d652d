/*
 * Binds the store locator screen, whose CoordinatorLayout root holds a map view, enabled and
 * disabled floating action buttons and a store detail sheet. The sheet is itself bound through
 * StoreLocatorDetailBinding. bind checks the four ids in order and stops with a
 * NullPointerException that names the first absent one. Only after all four are found does it bind
 * the sheet's children and cast the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.metro.alex.customer.priterix.makro.R;

public final class StoreLocatorFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton disabledFab;

  @NonNull
  public final FloatingActionButton enabledFab;

  @NonNull
  public final MapView mapView;

  /**
   * A nested binding rather than a view, built from the view found under R.id.store_locator_sheet.
   */
  @NonNull
  public final StoreLocatorDetailBinding storeLocatorSheet;

  private StoreLocatorFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton disabledFab, @NonNull FloatingActionButton enabledFab,
      @NonNull MapView mapView, @NonNull StoreLocatorDetailBinding storeLocatorSheet) {
    this.rootView = rootView;
    this.disabledFab = disabledFab;
    this.enabledFab = enabledFab;
    this.mapView = mapView;
    this.storeLocatorSheet = storeLocatorSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Field names swap the word order of the ids: fabDisabled becomes disabledFab and fabEnabled
      // becomes enabledFab.
      id = R.id.fabDisabled;
      FloatingActionButton disabledFab = ViewBindings.findChildViewById(rootView, id);
      if (disabledFab == null) {
        break missingId;
      }

      id = R.id.fabEnabled;
      FloatingActionButton enabledFab = ViewBindings.findChildViewById(rootView, id);
      if (enabledFab == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.store_locator_sheet;
      // Only the sheet's root is found here; StoreLocatorDetailBinding.bind resolves its children.
      // Failures in that call escape directly instead of producing the message below.
      View storeLocatorSheet = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorSheet == null) {
        break missingId;
      }
      StoreLocatorDetailBinding binding_storeLocatorSheet = StoreLocatorDetailBinding.bind(storeLocatorSheet);

      // The cast comes last. A root that is not a CoordinatorLayout fails with ClassCastException
      // even after every lookup has succeeded.
      return new StoreLocatorFragmentBinding((CoordinatorLayout) rootView, disabledFab, enabledFab,
          mapView, binding_storeLocatorSheet);
    }
    // Reached only through a break, so id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
