/*
 * Binds the sign-up data safe message view: a ConstraintLayout root with an attention icon and a
 * close icon. inflate creates the view, and bind looks up both icons. bind returns a binding only
 * when both are present and otherwise throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class SignUpDataSafeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Private and called only by bind, after both lookups have succeeded.
   */
  private SignUpDataSafeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attentionIcon, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.attentionIcon = attentionIcon;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpDataSafeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this view rather than the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.native_sign_up_data_safe_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpDataSafeMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The attention icon is checked first, so when both icons are absent the message names
      // attentionIcon.
      id = R.id.attentionIcon;
      ImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new SignUpDataSafeMessageBinding((ConstraintLayout) rootView, attentionIcon,
          closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
