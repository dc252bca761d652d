/*
 * Wraps an already inflated account switcher row whose root is a ConstraintLayout, resolving each
 * child view once so callers reach them through final fields instead of repeated findViewById
 * calls. The only entry point is bind: it takes the root view, looks up every child in a fixed
 * order and hands the results to the private constructor. There is no inflate method here, so the
 * caller inflates the layout and passes its root in. A missing child ends the lookup with a
 * NullPointerException that names that child's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualtrics.R;

public final class AccountSwitcherBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is the same object as container.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Barrier barrier;

  @NonNull public final TextView logoutButton;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field, so container and
   * getRoot() refer to one object.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final ConstraintLayout detailsContainer;

  @NonNull public final Guideline guidelineBottom;

  @NonNull public final Guideline guidelineEnd;

  @NonNull public final Guideline guidelineStart;

  @NonNull public final Guideline guidelineTop;

  @NonNull public final ProgressBar pendingRefreshProgressBar;

  @NonNull public final TextView switcherAddress;

  @NonNull public final FrameLayout switcherAvatar;

  @NonNull public final TextView switcherAvatarText;

  @NonNull public final ImageView switcherCheckmark;

  @NonNull public final TextView switcherPendingHint;

  @NonNull public final Button switcherPendingRefresh;

  @NonNull public final Barrier switcherPendingRefreshBarrier;

  @NonNull public final TextView switcherUser;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor only stores the references.
   */
  private AccountSwitcherBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView logoutButton, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout detailsContainer, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ProgressBar pendingRefreshProgressBar,
      @NonNull TextView switcherAddress, @NonNull FrameLayout switcherAvatar,
      @NonNull TextView switcherAvatarText, @NonNull ImageView switcherCheckmark,
      @NonNull TextView switcherPendingHint, @NonNull Button switcherPendingRefresh,
      @NonNull Barrier switcherPendingRefreshBarrier, @NonNull TextView switcherUser) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.logoutButton = logoutButton;
    this.container = container;
    this.detailsContainer = detailsContainer;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.pendingRefreshProgressBar = pendingRefreshProgressBar;
    this.switcherAddress = switcherAddress;
    this.switcherAvatar = switcherAvatar;
    this.switcherAvatarText = switcherAvatarText;
    this.switcherCheckmark = switcherCheckmark;
    this.switcherPendingHint = switcherPendingHint;
    this.switcherPendingRefresh = switcherPendingRefresh;
    this.switcherPendingRefreshBarrier = switcherPendingRefreshBarrier;
    this.switcherUser = switcherUser;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout the binding was built from, which is
   * what callers attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSwitcherBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step sets it before searching, so after a break
    // it names the first view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only a pass in
    // which all sixteen child lookups succeed reaches the return inside.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below the root, so a view may sit at any depth; null means the
      // inflated layout has no view with this id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.buttonLogout;
      // The field name differs from the id it is found by, buttonLogout; lookups go only by id, so
      // the layout must keep that id for bind to succeed.
      TextView logoutButton = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.buttonLogout);
      if (logoutButton == null) {
        break missingId;
      }

      // No lookup and no id update happen here; if the root is a ViewGroup of another type, this
      // cast throws ClassCastException before any later lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = de.metro.alex.customer.priterix.makro.R.id.detailsContainer;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.detailsContainer);
      if (detailsContainer == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing: the first
      // one in this sequence wins, and the later ones are never searched.
      id = de.metro.alex.customer.priterix.makro.R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.guidelineBottom);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.guidelineStart);
      if (guidelineStart == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.pendingRefreshProgressBar;
      ProgressBar pendingRefreshProgressBar = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.pendingRefreshProgressBar);
      if (pendingRefreshProgressBar == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherAddress;
      TextView switcherAddress = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.switcherAddress);
      if (switcherAddress == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherAvatar;
      FrameLayout switcherAvatar = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.switcherAvatar);
      if (switcherAvatar == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherAvatarText;
      TextView switcherAvatarText = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.switcherAvatarText);
      if (switcherAvatarText == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherCheckmark;
      ImageView switcherCheckmark = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.switcherCheckmark);
      if (switcherCheckmark == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherPendingHint;
      TextView switcherPendingHint = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.switcherPendingHint);
      if (switcherPendingHint == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherPendingRefresh;
      Button switcherPendingRefresh = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.switcherPendingRefresh);
      if (switcherPendingRefresh == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherPendingRefreshBarrier;
      Barrier switcherPendingRefreshBarrier = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.switcherPendingRefreshBarrier);
      if (switcherPendingRefreshBarrier == null) {
        break missingId;
      }

      id = de.metro.alex.customer.priterix.makro.R.id.switcherUser;
      TextView switcherUser = ViewBindings.findChildViewById(rootView, de.metro.alex.customer.priterix.makro.R.id.switcherUser);
      if (switcherUser == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for rootView, so
      // getRoot and container share one reference.
      return new AccountSwitcherBinding((ConstraintLayout) rootView, barrier, logoutButton,
          container, detailsContainer, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          pendingRefreshProgressBar, switcherAddress, switcherAvatar, switcherAvatarText,
          switcherCheckmark, switcherPendingHint, switcherPendingRefresh,
          switcherPendingRefreshBarrier, switcherUser);
    }
    // getResourceName turns the saved int into a package:type/entry name; for example, a layout
    // lacking only the logout button yields a message ending in its buttonLogout entry instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a wrong or outdated layout at once rather than later,
    // when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
