/*
 * Gives typed access to a login suggestion layout with a hint text, a login button and a
 * hide-for-now button. inflate builds the view unattached, adds it to the parent only on request,
 * and passes the root to bind. bind finds the three children by ID and constructs the binding only
 * if all are present. Otherwise it reports the first missing ID through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class LayoutLoginSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton hideForNowButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton loginButton;

  private LayoutLoginSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton hideForNowButton, @NonNull TextView hintText,
      @NonNull MaterialButton loginButton) {
    this.rootView = rootView;
    this.hideForNowButton = hideForNowButton;
    this.hintText = hintText;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginSuggestionBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up so a missing one can be reported.
    int id;
    // A break from this block means a lookup returned null, and id is left holding that lookup's
    // ID for the error message.
    missingId: {
      id = R.id.hideForNowButton;
      MaterialButton hideForNowButton = ViewBindings.findChildViewById(rootView, id);
      if (hideForNowButton == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; a root of another type fails the cast.
      return new LayoutLoginSuggestionBinding((ConstraintLayout) rootView, hideForNowButton,
          hintText, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
