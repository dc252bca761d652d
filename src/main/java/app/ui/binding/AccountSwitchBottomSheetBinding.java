/*
 * Wraps the home_account_switch_bottom_sheet layout, whose root must be a LinearLayout. It exposes
 * the sheet's header, login button, log-out-all button, account list, title and two plain views as
 * typed fields. inflate builds the view tree and hands its root to bind, which looks up each child
 * by id and casts it; bind can also be called directly on a root that is already inflated. A
 * binding is created only when every required view is found, so callers can use its fields without
 * null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class AccountSwitchBottomSheetBinding implements ViewBinding {
  /**
   * Same object as containerLayout. getRoot returns it so the sheet can be attached or shown as a
   * whole.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout switcherHeader;

  @NonNull
  public final MaterialButton switcherLogin;

  @NonNull
  public final MaterialButton switcherLogoutAllButton;

  @NonNull
  public final RecyclerView switcherRecyclerView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView switcherTitleTextView;

  /**
   * view5 and view6 are typed as plain View, so bind accepts any view class under those ids
   * without a cast.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private AccountSwitchBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout switcherHeader,
      @NonNull MaterialButton switcherLogin, @NonNull MaterialButton switcherLogoutAllButton,
      @NonNull RecyclerView switcherRecyclerView, @NonNull LinearLayout containerLayout,
      @NonNull TextView switcherTitleTextView,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.switcherHeader = switcherHeader;
    this.switcherLogin = switcherLogin;
    this.switcherLogoutAllButton = switcherLogoutAllButton;
    this.switcherRecyclerView = switcherRecyclerView;
    this.containerLayout = containerLayout;
    this.switcherTitleTextView = switcherTitleTextView;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSwitchBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root instead of the parent, which is
    // what bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.home_account_switch_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSwitchBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a check breaks out of the block,
    // the exception names exactly the view that was absent.
    int id;
    // Each break leaves this block and falls through to the throw. Only finding all seven child
    // views reaches the return.
    missingId: {
      id = R.id.switcherHeader;
      // Lookups run in field order and stop at the first missing view. A view that exists under
      // the id but has a different class fails the cast with a ClassCastException instead.
      ConstraintLayout switcherHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (switcherHeader == null) {
        break missingId;
      }

      id = R.id.switcherLogin;
      MaterialButton switcherLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (switcherLogin == null) {
        break missingId;
      }

      id = R.id.switcherLogoutAllButton;
      MaterialButton switcherLogoutAllButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (switcherLogoutAllButton == null) {
        break missingId;
      }

      id = R.id.switcherRecyclerView;
      RecyclerView switcherRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (switcherRecyclerView == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be the missing view. It
      // does require rootView to be a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.switcherTitleTextView;
      TextView switcherTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switcherTitleTextView == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new AccountSwitchBottomSheetBinding((LinearLayout) rootView,
          switcherHeader, switcherLogin, switcherLogoutAllButton, switcherRecyclerView,
          containerLayout, switcherTitleTextView, view5, view6);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/switcherLogin, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
