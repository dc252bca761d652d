/*
 * Holds typed references to the views of an add-items screen whose root is a FrameLayout, plus a
 * nested binding for an included toolbar. The static bind method looks up each required child by
 * resource id and stops at the first one that is absent, throwing an exception that names it.
 * Otherwise it hands every view it found to the private constructor. getRoot returns the same
 * FrameLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class AddItemsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addItemDisabledImageView;

  @NonNull
  public final ImageView addItemImageView;

  @NonNull
  public final TextView addItemTextView;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final ConstraintLayout customItem;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a raw view: it is built from the child found under R.id.toolbar,
   * and the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarEditTextBinding toolbarBinding;

  private AddItemsListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addItemDisabledImageView, @NonNull ImageView addItemImageView,
      @NonNull TextView addItemTextView, @NonNull View bottomSeparatorView,
      @NonNull ConstraintLayout customItem, @NonNull LottieProgressView lottieProgress,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarEditTextBinding toolbarBinding) {
    this.rootView = rootView;
    this.addItemDisabledImageView = addItemDisabledImageView;
    this.addItemImageView = addItemImageView;
    this.addItemTextView = addItemTextView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.customItem = customItem;
    this.lottieProgress = lottieProgress;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemsListBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that after a break it still holds the failing id; for
    // example, if the recycler view is absent, id equals R.id.recyclerView when the throw below
    // runs.
    int id;
    missingId: {
      id = R.id.addItemDisabledImageView;
      ImageView addItemDisabledImageView = ViewBindings.findChildViewById(rootView, id);
      if (addItemDisabledImageView == null) {
        break missingId;
      }

      id = R.id.addItemImageView;
      ImageView addItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (addItemImageView == null) {
        break missingId;
      }

      id = R.id.addItemTextView;
      TextView addItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (addItemTextView == null) {
        break missingId;
      }

      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.customItem;
      ConstraintLayout customItem = ViewBindings.findChildViewById(rootView, id);
      if (customItem == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because it is the root of the included layout; the nested bind call
      // below resolves its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarEditTextBinding toolbarBinding = ToolbarEditTextBinding.bind(toolbar);

      return new AddItemsListBinding((FrameLayout) rootView, addItemDisabledImageView,
          addItemImageView, addItemTextView, bottomSeparatorView, customItem, lottieProgress,
          recyclerView, toolbarBinding);
    }
    // Converts the numeric id into its full resource name, so the exception message names the
    // missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
