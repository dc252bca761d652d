/*
 * Binds a ConstraintLayout root to its search and category views, so callers get typed references
 * instead of repeated id lookups. bind is the only way to create an instance. It finds each
 * required child by id, binds the nested search toolbar through SearchToolbarBinding.bind, and
 * hands every reference to the private constructor. If any lookup fails it throws a
 * NullPointerException naming the first missing id, so a half-built binding is never returned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelratro.app.companion.ui.lottie.LottieProgressView;
import com.pelratro.app.companion.utils.customviews.EmptyState;

import de.metro.alex.customer.priterix.makro.R;

public final class CategoriesSearchBinding implements ViewBinding {
  /**
   * Same object as container, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final Toolbar generalToolbar;

  @NonNull
  public final LottieProgressView lottieProgress;

  @NonNull
  public final EmptyState orderListErrorContainer;

  /**
   * Not a child view: bind casts the root itself into this field, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * A nested binding for the included toolbar layout rather than a view; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final SearchToolbarBinding searchToolbar;

  private CategoriesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull Toolbar generalToolbar,
      @NonNull LottieProgressView lottieProgress, @NonNull EmptyState orderListErrorContainer,
      @NonNull ConstraintLayout container, @NonNull RecyclerView searchRecyclerView,
      @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.generalToolbar = generalToolbar;
    this.lottieProgress = lottieProgress;
    this.orderListErrorContainer = orderListErrorContainer;
    this.container = container;
    this.searchRecyclerView = searchRecyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block with id still set to the lookup that failed,
    // which reaches the throw below; completing the block returns instead. Lookups run in this
    // order, so if both generalToolbar and searchRecyclerView are absent, only generalToolbar is
    // reported.
    missingId: {
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.generalToolbar;
      Toolbar generalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (generalToolbar == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieProgressView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.orderListErrorContainer;
      EmptyState orderListErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderListErrorContainer == null) {
        break missingId;
      }

      // A cast with no lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // Binding the included layout can itself throw for a child that is missing inside it.
      SearchToolbarBinding binding_searchToolbar = SearchToolbarBinding.bind(searchToolbar);

      return new CategoriesSearchBinding((ConstraintLayout) rootView, categoriesRecyclerView,
          generalToolbar, lottieProgress, orderListErrorContainer, container, searchRecyclerView,
          binding_searchToolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
