/*
 * Gives typed access to a stepper control made of a decrease image, an increase image, an editable
 * value field and a wrapping linear layout. inflate creates the layout without attaching it, adds
 * it to the parent only on request, and passes the root to bind. bind resolves the four children
 * in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.metro.alex.customer.priterix.makro.R;

public final class CustomStepperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decreaseButton;

  @NonNull
  public final ImageView increaseButton;

  @NonNull
  public final EditText valueInput;

  /**
   * Found by the stepperWrapper ID as a child of the root, so it is a different view from rootView
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout wrapper;

  private CustomStepperBinding(@NonNull LinearLayout rootView, @NonNull ImageView decreaseButton,
      @NonNull ImageView increaseButton, @NonNull EditText valueInput,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.valueInput = valueInput;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the stepper's own root, which bind requires;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStepperBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Field names differ from the layout IDs: stepperDecrease maps to decreaseButton,
      // stepperIncrease to increaseButton, stepperValue to valueInput and stepperWrapper to
      // wrapper.
      id = R.id.stepperDecrease;
      ImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.stepperIncrease;
      ImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.stepperValue;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.stepperWrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new CustomStepperBinding((LinearLayout) rootView, decreaseButton, increaseButton,
          valueInput, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
