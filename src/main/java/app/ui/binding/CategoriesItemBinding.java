/*
 * Binds one row of the categories_item layout: a name, a count, two expand-state images, a
 * checkbox and a divider, all held in a ConstraintLayout root. inflate creates the row and passes
 * its root to bind; list code that already holds an inflated row can call bind directly. bind
 * either returns a binding with every field set or throws an exception naming the first id it
 * could not find.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import de.metro.alex.customer.priterix.makro.R;

public final class CategoriesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryCount;

  @NonNull
  public final ImageView categoryExpandable;

  @NonNull
  public final ImageView categoryExpanded;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Refers to the same ConstraintLayout as rootView. It is taken from the root rather than looked
   * up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the view with id divider, not viewDivider, so an error for this field names
   * divider.
   */
  @NonNull
  public final View viewDivider;

  private CategoriesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryCount, @NonNull ImageView categoryExpandable,
      @NonNull ImageView categoryExpanded, @NonNull TextView categoryName,
      @NonNull MaterialCheckBox checkBox, @NonNull ConstraintLayout rootLayout,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.categoryCount = categoryCount;
    this.categoryExpandable = categoryExpandable;
    this.categoryExpanded = categoryExpanded;
    this.categoryName = categoryName;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row root itself. Adding the row to the
    // parent afterwards gives the attached result when attachToParent is true.
    View root = inflater.inflate(R.layout.categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break here comes after an assignment to id. This satisfies Java's definite-assignment
    // rule for the throw below and records which view was missing.
    missingId: {
      id = R.id.categoryCount;
      TextView categoryCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.categoryExpandable;
      // categoryExpandable and categoryExpanded are separate ImageViews, and both must exist in
      // the layout for bind to succeed.
      ImageView categoryExpandable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryExpandable == null) {
        break missingId;
      }

      id = R.id.categoryExpanded;
      ImageView categoryExpanded = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryExpanded == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Reuses the root as rootLayout. A root that is not a ConstraintLayout fails this cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all six looked-up views were found.
      return new CategoriesItemBinding((ConstraintLayout) rootView, categoryCount,
          categoryExpandable, categoryExpanded, categoryName, checkBox, rootLayout, viewDivider);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
