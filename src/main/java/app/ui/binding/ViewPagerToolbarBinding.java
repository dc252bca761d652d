/*
 * Gives typed access to a screen made of a toolbar, two image buttons, a material switch, a
 * tooltip container and a ViewPager, all children of a ConstraintLayout root. bind is the only
 * factory, so it must be given a view tree that already exists. It resolves the six children by id
 * and builds the instance, or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.metro.alex.customer.priterix.makro.R;

public final class ViewPagerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton hotspotStateButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout tooltipContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, with six non-null children.
   */
  private ViewPagerToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton hotspotStateButton, @NonNull ImageButton shareButton,
      @NonNull SwitchMaterial toggle, @NonNull Toolbar toolbar,
      @NonNull FrameLayout tooltipContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.hotspotStateButton = hotspotStateButton;
    this.shareButton = shareButton;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.tooltipContainer = tooltipContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow field order: hotspotStateButton, shareButton, toggle, toolbar,
   * tooltipContainer, viewPager.
   */
  @NonNull
  public static ViewPagerToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotspotStateButton;
      ImageButton hotspotStateButton = ViewBindings.findChildViewById(rootView, id);
      if (hotspotStateButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltipContainer;
      FrameLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout raises ClassCastException instead of the missing-view error.
      return new ViewPagerToolbarBinding((ConstraintLayout) rootView, hotspotStateButton,
          shareButton, toggle, toolbar, tooltipContainer, viewPager);
    }
    // id holds the last id tried, so the message names the first child that was not found, as a
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
