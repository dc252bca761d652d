/*
 * Holds the views of one basket row layout: icon, title, bundle text, content container, delete
 * button, price and a CustomStepper. inflate creates the row from a layout resource and hands it
 * to bind. bind resolves each child by ID in a fixed order, and the first ID it cannot find ends
 * in a NullPointerException that carries that ID's resource name. The root must be a
 * ConstraintLayout, because it is cast once all children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.utils.customviews.CustomStepper;

import de.metro.alex.customer.priterix.makro.R;

public final class BasketItemBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView bundleInfo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final CustomStepper stepper;

  @NonNull
  private final ConstraintLayout rootView;

  private BasketItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView bundleInfo, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageButton deleteButton, @NonNull TextView price, @NonNull CustomStepper stepper) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.bundleInfo = bundleInfo;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.price = price;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params from it, but attaching is
    // always false here; the root is added below only on request. With attachToParent true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.scan_and_go_basket_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.articleIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bundleInfo;
      TextView bundleInfo = ViewBindings.findChildViewById(rootView, id);
      if (bundleInfo == null) {
        break missingId;
      }

      // This ID is read from a different R class than the others, so the row layout must tag its
      // content container with exactly that shared ID.
      id = com.qualtrics.R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stepper;
      CustomStepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // Arguments are positional and title, bundleInfo and price are all TextViews, so swapping
      // two of them compiles but binds the wrong view.
      return new BasketItemBinding((ConstraintLayout) rootView, icon, title, bundleInfo,
          contentLayout, deleteButton, price, stepper);
    }
    // Example: if the stepper is absent, id is still R.id.stepper, getResourceName returns its
    // "package:id/stepper" form, and that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
