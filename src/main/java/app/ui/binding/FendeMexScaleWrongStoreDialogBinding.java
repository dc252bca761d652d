/*
 * Holds typed references to the wrong-store dialog's two buttons, headline, info icon and
 * subtitle, all gathered once from a ConstraintLayout root. inflate creates the view tree from its
 * layout and defers to bind. bind resolves the five children by id in field order and either
 * builds the instance through the private constructor or throws, naming the first id not found.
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

import de.metro.alex.customer.priterix.makro.R;

public final class FendeMexScaleWrongStoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton chooseStoreButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView subtitle;

  /**
   * Only bind reaches this constructor, and only after each reference has been checked to be
   * non-null.
   */
  private FendeMexScaleWrongStoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton chooseStoreButton,
      @NonNull TextView headline, @NonNull ImageView infoIcon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.chooseStoreButton = chooseStoreButton;
    this.headline = headline;
    this.infoIcon = infoIcon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater itself never attaches the root; it is added by hand afterwards, so parent may be
   * null only when attachToParent is false.
   */
  @NonNull
  public static FendeMexScaleWrongStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_and_go_scale_wrong_store_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is cancelButton, chooseStoreButton, headline, infoIcon, subtitle. If both
   * chooseStoreButton and subtitle are absent, only chooseStoreButton is reported, because the
   * walk stops at the first miss.
   */
  @NonNull
  public static FendeMexScaleWrongStoreDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chooseStoreButton;
      MaterialButton chooseStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreButton == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FendeMexScaleWrongStoreDialogBinding((ConstraintLayout) rootView, cancelButton,
          chooseStoreButton, headline, infoIcon, subtitle);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
