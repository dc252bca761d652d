/*
 * Binds the layout_push_preference_body layout, a ConstraintLayout holding a subscription switch,
 * its label text and a progress bar. inflate creates the view without attaching it, optionally
 * adds it to parent, and then calls bind. bind looks up the three children and throws naming the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SelveTecBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat switchSubscribe;

  @NonNull
  public final TextView pushPrefText;

  private SelveTecBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SwitchCompat switchSubscribe,
      @NonNull TextView pushPrefText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.switchSubscribe = switchSubscribe;
    this.pushPrefText = pushPrefText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelveTecBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent while attachToParent is fixed at false lets the root take layout
    // params from parent, while the add happens separately. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_push_preference_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelveTecBodyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if that view is missing.
    int id;
    missingId: {
      // Field names differ from the ids here: progressBar comes from progressBarSwitchPreference
      // and pushPrefText from textviewPushPrefText. A missing-view message therefore shows the id,
      // not the field name.
      id = R.id.progressBarSwitchPreference;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchSubscribe;
      SwitchCompat switchSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (switchSubscribe == null) {
        break missingId;
      }

      id = R.id.textviewPushPrefText;
      TextView pushPrefText = ViewBindings.findChildViewById(rootView, id);
      if (pushPrefText == null) {
        break missingId;
      }

      return new SelveTecBodyBinding((ConstraintLayout) rootView, progressBar,
          switchSubscribe, pushPrefText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
