/*
 * Binds a layout whose root view is itself the title TextView, so there are no children to look up
 * and bind just casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.metro.alex.customer.priterix.makro.R;

import java.util.Objects;

/**
 * The {@link ViewBinding} class for the layout file layout_home_title_view_holder.xml.
 */
public final class HomeTitleViewHolderBinding implements ViewBinding {

  @NonNull
  private final TextView rootTextView;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the same TextView for both parameters, so getRoot and titleText return one object.
   */
  private HomeTitleViewHolderBinding(@NonNull TextView rootTextView, @NonNull TextView titleText) {
    this.rootTextView = rootTextView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootTextView;
  }

  @NonNull
  public static HomeTitleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when the flag is set the view is added below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_home_title_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleViewHolderBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a NullPointerException whose message is "rootView", before
    // the cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the inflated root is not a TextView.
    TextView titleText = (TextView) rootView;
    return new HomeTitleViewHolderBinding(titleText, titleText);
  }
}
