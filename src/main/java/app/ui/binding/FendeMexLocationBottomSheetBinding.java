/*
 * Binds the location bottom sheet layout's views into typed final fields so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up nine required child views by id, casts the root to ConstraintLayout,
 * and passes them all to the private constructor. Either path yields a fully populated instance or
 * throws, so a binding never holds a null view, and its fields are never reassigned.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.metro.alex.customer.priterix.makro.R;

public final class FendeMexLocationBottomSheetBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; being private, callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ConstraintLayout locationAccess;

  @NonNull
  public final SwitchMaterial locationSwitch;

  @NonNull
  public final ImageView loginBottomImageView;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final MaterialButton updateLocationButton;

  @NonNull
  public final View updateLocationDivider;

  @NonNull
  public final TextView updateLocationText;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has checked
   * every view before calling here; the constructor only stores the references.
   */
  private FendeMexLocationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headline, @NonNull ConstraintLayout locationAccess,
      @NonNull SwitchMaterial locationSwitch, @NonNull ImageView loginBottomImageView,
      @NonNull TextView subtitle1, @NonNull TextView subtitle2,
      @NonNull MaterialButton updateLocationButton, @NonNull View updateLocationDivider,
      @NonNull TextView updateLocationText) {
    this.rootView = rootView;
    this.headline = headline;
    this.locationAccess = locationAccess;
    this.locationSwitch = locationSwitch;
    this.loginBottomImageView = loginBottomImageView;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.updateLocationButton = updateLocationButton;
    this.updateLocationDivider = updateLocationDivider;
    this.updateLocationText = updateLocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false so that the parent, when given, only supplies layout
   * parameters for the root; the root is then added by hand when asked. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FendeMexLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_and_go_location_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means an inflated layout lacking a required id fails here just as a view
    // passed in from outside would.
    return bind(root);
  }

  /**
   * Each lookup stores its resource id in id before searching, so when a child is absent the break
   * leaves id naming exactly that view. Lookups run in field order and stop at the first gap.
   */
  @NonNull
  public static FendeMexLocationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the only way to reach the throw below; a complete set
    // of views returns from inside it.
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.locationAccess;
      ConstraintLayout locationAccess = ViewBindings.findChildViewById(rootView, id);
      if (locationAccess == null) {
        break missingId;
      }

      id = R.id.locationSwitch;
      SwitchMaterial locationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitch == null) {
        break missingId;
      }

      id = R.id.loginBottomImageView;
      ImageView loginBottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomImageView == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.updateLocationButton;
      MaterialButton updateLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationButton == null) {
        break missingId;
      }

      id = R.id.updateLocationDivider;
      View updateLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationDivider == null) {
        break missingId;
      }

      id = R.id.updateLocationText;
      TextView updateLocationText = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationText == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a ConstraintLayout raises
      // ClassCastException rather than the missing-view error.
      return new FendeMexLocationBottomSheetBinding((ConstraintLayout) rootView, headline,
          locationAccess, locationSwitch, loginBottomImageView, subtitle1, subtitle2,
          updateLocationButton, updateLocationDivider, updateLocationText);
    }
    // getResourceName turns the int id into a package:type/entry string. For example, if headline
    // and locationAccess are found but locationSwitch is not, the message ends in
    // id/locationSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
