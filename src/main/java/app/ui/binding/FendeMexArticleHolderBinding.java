/*
 * Binds an article holder layout made of a stepper and a description text under a LinearLayout
 * root. inflate builds the view detached, adds it to the parent only on request, and passes the
 * root to bind. bind looks up the stepper, then the description, and throws naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.utils.customviews.CustomStepper;

import de.metro.alex.customer.priterix.makro.R;

public final class FendeMexArticleHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomStepper customStepper;

  @NonNull
  public final TextView description;

  private FendeMexArticleHolderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomStepper customStepper, @NonNull TextView description) {
    this.rootView = rootView;
    this.customStepper = customStepper;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FendeMexArticleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates a layout whose resource name differs from this class name; callers pick the binding
    // by class, so keep the two in step when renaming either.
    View root = inflater.inflate(R.layout.scan_and_go_article_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FendeMexArticleHolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // Looked up first, so if both children are missing the error names customStepper.
      id = R.id.customStepper;
      CustomStepper customStepper = ViewBindings.findChildViewById(rootView, id);
      if (customStepper == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // surfaces as ClassCastException.
      return new FendeMexArticleHolderBinding((LinearLayout) rootView, customStepper, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
