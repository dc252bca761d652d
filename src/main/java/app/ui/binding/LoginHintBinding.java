/*
 * Binds the login hint layout's button, title text and title icon by id, and exposes them as typed
 * fields next to the root. bind looks each required view up inside the given root and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class LoginHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginHintButton;

  /**
   * Not looked up by id: bind sets it to the root view itself, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView titleIcon;

  private LoginHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loginHintButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.loginHintButton = loginHintButton;
    this.container = container;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id left at the missing view, which skips the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.loginHintButton;
      AppCompatButton loginHintButton = ViewBindings.findChildViewById(rootView, id);
      if (loginHintButton == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loginHintTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loginHintTitleIv;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for container; a root that is not a
      // ConstraintLayout already fails at the earlier cast for container.
      return new LoginHintBinding((ConstraintLayout) rootView, loginHintButton, container, titleText,
          titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
