/*
 * Wraps a layout whose root is itself the LoopingViewPager, so the binding holds one view under
 * two names and performs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelratro.app.companion.ui.home.LoopingViewPager;

import de.metro.alex.customer.priterix.makro.R;

public final class HomeMediaViewHolderBinding implements ViewBinding {
  @NonNull
  private final LoopingViewPager rootView;

  /**
   * Same object as rootView; bind takes both from the single root view.
   */
  @NonNull
  public final LoopingViewPager pager;

  private HomeMediaViewHolderBinding(@NonNull LoopingViewPager rootView,
      @NonNull LoopingViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LoopingViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMediaViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachment happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.layout_home_media_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMediaViewHolderBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, there are only two ways to fail: a null root, reported here,
    // and a root of another type, which fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LoopingViewPager pager = (LoopingViewPager) rootView;

    return new HomeMediaViewHolderBinding((LoopingViewPager) rootView, pager);
  }
}
