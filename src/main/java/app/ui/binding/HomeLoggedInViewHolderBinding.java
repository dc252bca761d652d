/*
 * Binds the views of a card layout whose root is a ConstraintLayout, either from an existing view
 * through bind or by first inflating the layout through inflate, which then calls bind. bind finds
 * five required children in order and throws a NullPointerException naming the first one missing.
 * The root itself is stored both as rootView and as cardRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class HomeLoggedInViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardBody;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final TextView cardHeader;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Always the same object as rootView, because bind passes the cast root in this slot.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final MaterialButton showMyAllowanceButton;

  private HomeLoggedInViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardBody, @NonNull Button cardButton, @NonNull TextView cardHeader,
      @NonNull ImageView cardIcon, @NonNull ConstraintLayout cardRoot,
      @NonNull MaterialButton showMyAllowanceButton) {
    this.rootView = rootView;
    this.cardBody = cardBody;
    this.cardButton = cardButton;
    this.cardHeader = cardHeader;
    this.cardIcon = cardIcon;
    this.cardRoot = cardRoot;
    this.showMyAllowanceButton = showMyAllowanceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLoggedInViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while a non-null parent still supplies the layout parameters. The root is attached
    // afterwards if that is requested.
    View root = inflater.inflate(R.layout.layout_home_logged_in_view_holder, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLoggedInViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardBody;
      TextView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.cardButton;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      TextView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // Not searched for, because the root is not among its own descendants, so it is cast
      // instead. A root that is not a ConstraintLayout fails here with ClassCastException before
      // showMyAllowanceButton is checked.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = R.id.showMyAllowanceButton;
      MaterialButton showMyAllowanceButton = ViewBindings.findChildViewById(rootView, id);
      if (showMyAllowanceButton == null) {
        break missingId;
      }

      return new HomeLoggedInViewHolderBinding((ConstraintLayout) rootView, cardBody, cardButton,
          cardHeader, cardIcon, cardRoot, showMyAllowanceButton);
    }
    // getResourceName returns the qualified package:type/entry form, so a missing cardIcon, for
    // example, yields a message ending in id/cardIcon rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
