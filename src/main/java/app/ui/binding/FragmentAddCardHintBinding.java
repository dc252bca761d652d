/*
 * Binds a hint layout made of a title, a caption, three numbered text rows each with a dot text,
 * an end text, a divider and a peek view. inflate creates the layout detached, adds it to the
 * parent only on request, then calls bind. bind looks up all eleven children by ID in a fixed
 * order and stops at the first missing one with a NullPointerException. The title and end IDs are
 * read from a library's R class instead of the app's, so the layout must carry those IDs.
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

import de.metro.alex.customer.priterix.makro.R;

public final class FragmentAddCardHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView firstDot;

  @NonNull
  public final View peek;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondDot;

  /**
   * Bound from the layout ID textView10.
   */
  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView thirdDot;

  @NonNull
  public final TextView title;

  private FragmentAddCardHintBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView endText, @NonNull TextView firstText, @NonNull TextView firstDot,
      @NonNull View peek, @NonNull TextView secondText, @NonNull TextView secondDot,
      @NonNull TextView caption, @NonNull TextView thirdText, @NonNull TextView thirdDot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.endText = endText;
    this.firstText = firstText;
    this.firstDot = firstDot;
    this.peek = peek;
    this.secondText = secondText;
    this.secondDot = secondDot;
    this.caption = caption;
    this.thirdText = thirdText;
    this.thirdDot = thirdDot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // parent, if given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_add_card_hint, parent, false);
    // parent is dereferenced here, so it must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardHintBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID and the title ID come from a library's R class instead
      // of the app's R.
      id = com.qualtrics.R.id.end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.firstDot;
      TextView firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.peek;
      View peek = ViewBindings.findChildViewById(rootView, id);
      if (peek == null) {
        break missingId;
      }

      id = R.id.second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.secondDot;
      TextView secondDot = ViewBindings.findChildViewById(rootView, id);
      if (secondDot == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.third;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.thirdDot;
      TextView thirdDot = ViewBindings.findChildViewById(rootView, id);
      if (thirdDot == null) {
        break missingId;
      }

      id = com.qualtrics.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order, because most
      // parameters are TextViews and a swap would still compile.
      return new FragmentAddCardHintBinding((ConstraintLayout) rootView, divider, endText,
          firstText, firstDot, peek, secondText, secondDot, caption, thirdText, thirdDot, title);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // firstDot is absent, the message names firstDot and no later IDs are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
