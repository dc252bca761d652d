/*
 * Builds a typed view of an already-inflated contact-us screen whose root is a ConstraintLayout,
 * finding a contact button, exit button, phone icon, subtitle, title and toolbar by id. There is
 * no inflate factory, so callers must supply the view. bind fails fast, naming the first child
 * that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

/**
 * The {@link ViewBinding} class for a layout with a contact-us button.
 */
public final class ContactUsBinding2 implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton contactUsButton;

  /**
   * The Exit button.
   */
  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * The sub-title
   */
  @NonNull
  public final TextView subtitle;

  /**
   * The title.
   */
  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Toolbar toolbar;

  private ContactUsBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton contactUsButton, @NonNull ImageButton exitButton,
      @NonNull ImageView phoneIcon, @NonNull TextView subtitle, @NonNull TextView errorTitle,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contactUsButton = contactUsButton;
    this.exitButton = exitButton;
    this.phoneIcon = phoneIcon;
    this.subtitle = subtitle;
    this.errorTitle = errorTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContactUsBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block names the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.contactUsButton;
      MaterialButton contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The title field is filled from the view whose id is textviewAddCardErrorTitle, so the
      // layout must carry that id.
      id = R.id.textviewAddCardErrorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup above has succeeded to get here; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ContactUsBinding2((ConstraintLayout) rootView, contactUsButton, exitButton,
          phoneIcon, subtitle, errorTitle, toolbar);
    }
    // Runs only after a break; getResourceName yields the qualified name of the missing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
