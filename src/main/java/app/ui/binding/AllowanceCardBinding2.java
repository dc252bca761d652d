/*
 * Holds typed references to an allowance card screen whose root is a FrameLayout. The screen has a
 * card container, a nested binding for the card's content layout, a swipe-refresh layout and a
 * switch inside its own container. bind resolves each child by id in a fixed order and throws on
 * the first one that is absent. The root view itself is also exposed a second time as
 * containerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class AllowanceCardBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView allowanceCardContainer;

  @NonNull
  public final AllowanceCardBinding allowanceCardContentBinding;

  @NonNull
  public final SwipeRefreshLayout allowanceSwipeRefreshLayout;

  @NonNull
  public final SwitchCompat allowanceEgatSwitch;

  @NonNull
  public final ConstraintLayout allowanceEgatSwitchContainer;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
   * the same FrameLayout instance.
   */
  @NonNull
  public final FrameLayout containerLayout;

  private AllowanceCardBinding2(@NonNull FrameLayout rootView,
      @NonNull CardView allowanceCardContainer,
      @NonNull AllowanceCardBinding allowanceCardContentBinding,
      @NonNull SwipeRefreshLayout allowanceSwipeRefreshLayout,
      @NonNull SwitchCompat allowanceEgatSwitch,
      @NonNull ConstraintLayout allowanceEgatSwitchContainer,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.allowanceCardContainer = allowanceCardContainer;
    this.allowanceCardContentBinding = allowanceCardContentBinding;
    this.allowanceSwipeRefreshLayout = allowanceSwipeRefreshLayout;
    this.allowanceEgatSwitch = allowanceEgatSwitch;
    this.allowanceEgatSwitchContainer = allowanceEgatSwitchContainer;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowanceCardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name differs from the field name; the view found under
      // R.id.allowanceCardContainerCardView is stored as allowanceCardContainer.
      id = R.id.allowanceCardContainerCardView;
      CardView allowanceCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardContainer == null) {
        break missingId;
      }

      id = R.id.allowanceCardContent;
      // The content is an included layout. Its root is found here as a plain View and then handed
      // to AllowanceCardBinding.bind, which resolves the content's own children.
      View allowanceCardContent = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCardContent == null) {
        break missingId;
      }
      AllowanceCardBinding allowanceCardContentBinding = AllowanceCardBinding.bind(allowanceCardContent);

      id = R.id.allowanceCardSwipeRefreshLayout;
      SwipeRefreshLayout allowanceSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowanceSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.allowanceEgatSwitch;
      SwitchCompat allowanceEgatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowanceEgatSwitch == null) {
        break missingId;
      }

      id = R.id.allowanceEgatSwitchContainer;
      ConstraintLayout allowanceEgatSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (allowanceEgatSwitchContainer == null) {
        break missingId;
      }

      // No lookup is needed, because the container is the root view; no id check is made for it.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new AllowanceCardBinding2((FrameLayout) rootView, allowanceCardContainer,
          allowanceCardContentBinding, allowanceSwipeRefreshLayout, allowanceEgatSwitch,
          allowanceEgatSwitchContainer, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
