/*
 * Binds the scan_and_go_add_article_dialog layout: a title, a description, a CustomStepper, and
 * add-to-basket and cancel buttons on a ConstraintLayout root. inflate builds the layout and hands
 * the root to bind, which looks up each of the five child views by id and casts it to its field
 * type. Any absent id ends in a NullPointerException naming that id, so a returned binding never
 * holds a null view.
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
import com.pelratro.app.companion.utils.customviews.CustomStepper;

import de.metro.alex.customer.priterix.makro.R;

public final class FendeMexAddArticleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToBasketButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Typed as CustomStepper, so the layout must use that class under this id or bind fails its
   * cast.
   */
  @NonNull
  public final CustomStepper customStepper;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private FendeMexAddArticleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToBasketButton, @NonNull MaterialButton cancelButton,
      @NonNull CustomStepper customStepper, @NonNull TextView descriptionTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addToBasketButton = addToBasketButton;
    this.cancelButton = cancelButton;
    this.customStepper = customStepper;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FendeMexAddArticleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root, not the parent. The
    // layout name differs from the class name, so layout changes belong in
    // scan_and_go_add_article_dialog.
    View root = inflater.inflate(R.layout.scan_and_go_add_article_dialog, parent, false);
    // The parent is used only when attaching is requested, and only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FendeMexAddArticleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from addToBasketButton to titleTextView. The first null breaks out with id still
    // set to that lookup.
    missingId: {
      id = R.id.addToBasketButton;
      MaterialButton addToBasketButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addToBasketButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.customStepper;
      CustomStepper customStepper = (CustomStepper) ViewBindings.findChildViewById(rootView, id);
      if (customStepper == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout raises a
      // ClassCastException here.
      return new FendeMexAddArticleDialogBinding((ConstraintLayout) rootView, addToBasketButton,
          cancelButton, customStepper, descriptionTextView, titleTextView);
    }
    // Builds the error text from the resource name of id; for example, the name ends in
    // id/customStepper when the stepper is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
