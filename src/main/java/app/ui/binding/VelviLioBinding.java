/*
 * Holds typed references to a screen whose root must be a ConstraintLayout, with a progress view,
 * a bottom bar, a button and a list. bind finds the four required children by id and throws with
 * the resource name of the first one absent. Otherwise it passes them to the private constructor
 * in that constructor's parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelratro.app.companion.ui.lottie.LottieProgressView;

import de.metro.alex.customer.priterix.makro.R;

public final class VelviLioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final MaterialButton velviLioButton;

  @NonNull
  public final RecyclerView velviLioList;

  /**
   * The constructor takes lottieProgress before bottomBar, while the fields list bottomBar first.
   * All four parameter types differ, so a misordered call in bind fails to compile rather than
   * binding the wrong view.
   */
  private VelviLioBinding(@NonNull ConstraintLayout rootView, @NonNull LottieProgressView lottieProgress,
      @NonNull FrameLayout bottomBar, @NonNull MaterialButton velviLioButton, @NonNull RecyclerView velviLioList) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.lottieProgress = lottieProgress;
    this.velviLioButton = velviLioButton;
    this.velviLioList = velviLioList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelviLioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // lottieProgress is read from the id lottie. PromotionsBinding2 reads its field of the same
      // name from lottieProgress, so the two layouts name their progress views differently.
      id = R.id.lottie;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.velviLioBottomBar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.velviLioButton;
      MaterialButton velviLioButton = ViewBindings.findChildViewById(rootView, id);
      if (velviLioButton == null) {
        break missingId;
      }

      id = R.id.velviLioListView;
      RecyclerView velviLioList = ViewBindings.findChildViewById(rootView, id);
      if (velviLioList == null) {
        break missingId;
      }

      // The root cast runs after all four lookups. A root that is not a ConstraintLayout, with
      // every child present, throws ClassCastException here.
      return new VelviLioBinding((ConstraintLayout) rootView, lottieProgress, bottomBar,
          velviLioButton, velviLioList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
