/*
 * Binds an introduction screen. It has a ConstraintLayout root, two buttons, an exit button, an
 * inner layout, a Lottie animation, a toolbar and an included hint layout, which gets its own
 * nested binding. bind looks up the children in a fixed order and throws NullPointerException
 * naming the first id it cannot find. The root doubles as the container field, so container and
 * getRoot return the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.metro.alex.customer.priterix.makro.R;

public final class IntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton doNotShowButton;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final ConstraintLayout layoutIntroduction;

  @NonNull
  public final LottieAnimationView lottieProgress;

  /**
   * This is a nested binding built from the child view with id pendingOrNoBusinessHint, so callers
   * reach the hint's views through it.
   */
  @NonNull
  public final PendingOrNoBusinessHintBinding pendingOrNoBusinessHint;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final Toolbar toolbar;

  private IntroBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton doNotShowButton,
      @NonNull ImageButton exitButton, @NonNull ConstraintLayout layoutIntroduction,
      @NonNull LottieAnimationView lottieProgress,
      @NonNull PendingOrNoBusinessHintBinding pendingOrNoBusinessHint,
      @NonNull ConstraintLayout container, @NonNull MaterialButton startButton,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.doNotShowButton = doNotShowButton;
    this.exitButton = exitButton;
    this.layoutIntroduction = layoutIntroduction;
    this.lottieProgress = lottieProgress;
    this.pendingOrNoBusinessHint = pendingOrNoBusinessHint;
    this.container = container;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check skips the remaining lookups and lands on the error path after
    // the block.
    missingId: {
      id = R.id.doNotShowButton;
      MaterialButton doNotShowButton = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.layoutIntroduction;
      ConstraintLayout layoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduction == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.pendingOrNoBusinessHint;
      // Looked up as a plain View first, so a missing include is reported under
      // R.id.pendingOrNoBusinessHint before its own children are bound.
      View pendingOrNoBusinessHint = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrNoBusinessHint == null) {
        break missingId;
      }
      // Any exception thrown by PendingOrNoBusinessHintBinding.bind propagates out of this bind
      // unchanged.
      PendingOrNoBusinessHintBinding binding_pendingOrNoBusinessHint = PendingOrNoBusinessHintBinding.bind(pendingOrNoBusinessHint);

      // container is the root itself rather than a looked-up child, so it needs no null check and
      // does not update id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here too, so a root of another type fails in both
      // places.
      return new IntroBinding((ConstraintLayout) rootView, doNotShowButton, exitButton,
          layoutIntroduction, lottieProgress, binding_pendingOrNoBusinessHint, container,
          startButton, toolbar);
    }
    // id names the first id whose lookup returned null; if only the toolbar is absent, for
    // example, the message names R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
