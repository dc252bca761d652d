/*
 * Binds a feature introduction dialog whose root LinearLayout contains a logo, tag, title, body
 * text and two buttons. inflate builds the dialog layout and passes its root to bind. bind
 * resolves the six children in a fixed order and throws on the first one that is missing, naming
 * it by resource name. Otherwise it returns the references through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class FeatureIntroDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView introCompanyLogo;

  @NonNull
  public final MaterialButton introDefaultButton;

  /**
   * This is the root LinearLayout itself, not a separate child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final TextView introTag;

  @NonNull
  public final TextView introText;

  @NonNull
  public final MaterialButton introTextButton;

  @NonNull
  public final TextView introTitle;

  private FeatureIntroDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView introCompanyLogo, @NonNull MaterialButton introDefaultButton,
      @NonNull LinearLayout introLayout, @NonNull TextView introTag, @NonNull TextView introText,
      @NonNull MaterialButton introTextButton, @NonNull TextView introTitle) {
    this.rootView = rootView;
    this.introCompanyLogo = introCompanyLogo;
    this.introDefaultButton = introDefaultButton;
    this.introLayout = introLayout;
    this.introTag = introTag;
    this.introText = introText;
    this.introTextButton = introTextButton;
    this.introTitle = introTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_introduction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureIntroDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.introCompanyLogo;
      ImageView introCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (introCompanyLogo == null) {
        break missingId;
      }

      id = R.id.introDefaultButton;
      MaterialButton introDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (introDefaultButton == null) {
        break missingId;
      }

      // Unlike the other fields, this one needs no lookup and can't trigger the missing-id path;
      // any failure here is a ClassCastException instead.
      LinearLayout introLayout = (LinearLayout) rootView;

      id = R.id.introTag;
      TextView introTag = ViewBindings.findChildViewById(rootView, id);
      if (introTag == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.introTextButton;
      MaterialButton introTextButton = ViewBindings.findChildViewById(rootView, id);
      if (introTextButton == null) {
        break missingId;
      }

      id = R.id.introTitle;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      return new FeatureIntroDialogBinding((LinearLayout) rootView, introCompanyLogo,
          introDefaultButton, introLayout, introTag, introText, introTextButton, introTitle);
    }
    // Reached only by a break, and id still holds the id whose lookup returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
