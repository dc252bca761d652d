/*
 * Gathers the views of a store basket screen under a LinearLayout root, among them a loading
 * container, a list, a toolbar and a basket toolbar item. bind looks up each one by ID beneath the
 * given root. It either returns the finished binding or throws with the resource name of the first
 * one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.basket.BasketToolbarItem;
import com.pelratro.app.companion.ui.velvilio.VelviLioComponent;

import de.metro.alex.customer.priterix.makro.R;

/**
 * Each public field is final and fixed at construction, so a rebuilt view tree needs a new call to
 * bind.
 */
public final class StoreBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VelviLioComponent velviLioComponent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BasketToolbarItem toolbarBasket;

  private StoreBasketBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout loadingView,
      @NonNull RecyclerView recyclerView, @NonNull VelviLioComponent velviLioComponent,
      @NonNull Toolbar toolbar, @NonNull BasketToolbarItem toolbarBasket) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.velviLioComponent = velviLioComponent;
    this.toolbar = toolbar;
    this.toolbarBasket = toolbarBasket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order loadingView, recyclerView, velviLioComponent, toolbar, toolbarBasket.
   * So if both toolbar and toolbarBasket are absent, the message names toolbar.
   */
  @NonNull
  public static StoreBasketBinding bind(@NonNull View rootView) {
    // A missing required child view aborts with its resource name.
    int id;
    missingId: {
      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.velviLioComponent;
      VelviLioComponent velviLioComponent = ViewBindings.findChildViewById(rootView, id);
      if (velviLioComponent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBasket;
      BasketToolbarItem toolbarBasket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasket == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after all the
      // children were found.
      return new StoreBasketBinding((LinearLayout) rootView, loadingView, recyclerView,
          velviLioComponent, toolbar, toolbarBasket);
    }
    // getResourceName gives the ID in its full package, type and entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
