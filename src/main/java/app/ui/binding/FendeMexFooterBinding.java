/*
 * Declares the typed view fields shared by data-binding classes for a footer layout. The fields
 * are a barrier, four buttons, two linear layouts, five text views, two image views, a constraint
 * layout and two plain views. The class does no lookup or binding itself: a subclass finds the
 * views and passes them in, and the base ViewDataBinding runs the rebind cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FendeMexFooterBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  protected FendeMexFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button firstButton, LinearLayout buttonRow, Button secondButton,
      Button thirdButton, TextView titleText, TextView subtitleText, ImageView firstIcon,
      TextView valueText, ImageView secondIcon, Button fourthButton, TextView statusText,
      ConstraintLayout contentLayout, LinearLayout footerLayout, TextView noteText, View divider,
      View spacer) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.firstButton = firstButton;
    this.buttonRow = buttonRow;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstIcon = firstIcon;
    this.valueText = valueText;
    this.secondIcon = secondIcon;
    this.fourthButton = fourthButton;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.divider = divider;
    this.spacer = spacer;
  }
}
