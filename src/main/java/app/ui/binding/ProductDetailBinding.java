/*
 * Binds a product detail screen whose root is a LinearLayout, exposing its buttons, tab layouts,
 * lists, toolbar items and two nested sub-bindings as final fields. bind searches beneath the root
 * in field order and returns a complete binding only when all 21 lookups succeed. For two of the
 * lookups, the found view is wrapped through another binding class's bindView, so those fields
 * hold bindings rather than views. On the first missing view, bind throws a NullPointerException
 * naming its resource ID, and no object is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.pelratro.app.companion.ui.basket.BasketToolbarItem;

import de.metro.alex.customer.priterix.makro.R;

public final class ProductDetailBinding implements ViewBinding {
  /**
   * The root passed to bind. Unlike the other fields it is private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Holds a nested binding built from the view with ID R.id.bundleView, not the view itself.
   */
  @NonNull
  public final ProductBundleViewBinding bundleView;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final MaterialButton productAddToCartButton;

  @NonNull
  public final MaterialButton productAddToCalnoNexButtonSingle;

  @NonNull
  public final MaterialButton productAddToShoppingListButton;

  @NonNull
  public final MaterialButton productAddToShoppingListButtonSingle;

  /**
   * A custom view type. The lookup for it casts to BasketToolbarItem, so a view of another type
   * with this ID throws ClassCastException.
   */
  @NonNull
  public final BasketToolbarItem productBasketToolbarItem;

  @NonNull
  public final RadioGroup productBundles;

  @NonNull
  public final LinearLayout productBundlesContainer;

  @NonNull
  public final ProgressBar productBundlesLoadingIndicator;

  @NonNull
  public final CoordinatorLayout productContent;

  @NonNull
  public final TabLayout productImagesTabLayout;

  @NonNull
  public final ViewPager productImagesViewPager;

  /**
   * Also a nested binding, built from the view with ID R.id.productInfoDescription.
   */
  @NonNull
  public final ProductDescriptionBinding productInfoDescription;

  @NonNull
  public final TabLayout productInfoTabLayout;

  @NonNull
  public final RecyclerView productNutritionalRecyclerView;

  @NonNull
  public final LinearLayout productPromotionLabel;

  @NonNull
  public final TextView productPromotionUntil;

  @NonNull
  public final TextView productTitleView;

  @NonNull
  public final Toolbar productToolbar;

  /**
   * Private, so only bind creates instances, passing arguments that have all passed a null check.
   * The eight MaterialButton and TextView arguments are positional, so their order must match the
   * field order.
   */
  private ProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ProductBundleViewBinding bundleView,
      @NonNull ImageView placeholderImageView, @NonNull MaterialButton productAddToCartButton,
      @NonNull MaterialButton productAddToCalnoNexButtonSingle,
      @NonNull MaterialButton productAddToShoppingListButton,
      @NonNull MaterialButton productAddToShoppingListButtonSingle,
      @NonNull BasketToolbarItem productBasketToolbarItem, @NonNull RadioGroup productBundles,
      @NonNull LinearLayout productBundlesContainer,
      @NonNull ProgressBar productBundlesLoadingIndicator,
      @NonNull CoordinatorLayout productContent, @NonNull TabLayout productImagesTabLayout,
      @NonNull ViewPager productImagesViewPager,
      @NonNull ProductDescriptionBinding productInfoDescription,
      @NonNull TabLayout productInfoTabLayout,
      @NonNull RecyclerView productNutritionalRecyclerView,
      @NonNull LinearLayout productPromotionLabel, @NonNull TextView productPromotionUntil,
      @NonNull TextView productTitleView, @NonNull Toolbar productToolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bundleView = bundleView;
    this.placeholderImageView = placeholderImageView;
    this.productAddToCartButton = productAddToCartButton;
    this.productAddToCalnoNexButtonSingle = productAddToCalnoNexButtonSingle;
    this.productAddToShoppingListButton = productAddToShoppingListButton;
    this.productAddToShoppingListButtonSingle = productAddToShoppingListButtonSingle;
    this.productBasketToolbarItem = productBasketToolbarItem;
    this.productBundles = productBundles;
    this.productBundlesContainer = productBundlesContainer;
    this.productBundlesLoadingIndicator = productBundlesLoadingIndicator;
    this.productContent = productContent;
    this.productImagesTabLayout = productImagesTabLayout;
    this.productImagesViewPager = productImagesViewPager;
    this.productInfoDescription = productInfoDescription;
    this.productInfoTabLayout = productInfoTabLayout;
    this.productNutritionalRecyclerView = productNutritionalRecyclerView;
    this.productPromotionLabel = productPromotionLabel;
    this.productPromotionUntil = productPromotionUntil;
    this.productTitleView = productTitleView;
    this.productToolbar = productToolbar;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its ID in id and then searches beneath rootView. The first null breaks out
   * of the labeled block to the throw at the end.
   */
  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Tracing a failure: if only productToolbar were missing, every earlier lookup would pass,
      // id would last be set to R.id.productToolbar, and the exception would name that ID.
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bundleView;
      // Found as a plain View because it is wrapped into a binding on the next step rather than
      // used directly.
      View bundleView = ViewBindings.findChildViewById(rootView, id);
      if (bundleView == null) {
        break missingId;
      }
      // Runs only after the null check, so bindView always receives an existing view. Any failure
      // inside bindView comes from that class, not from this method.
      ProductBundleViewBinding bundleViewBinding = ProductBundleViewBinding.bindView(bundleView);

      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.productAddToCartButton;
      MaterialButton productAddToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (productAddToCartButton == null) {
        break missingId;
      }

      id = R.id.productAddToCalnoNexButtonSingle;
      MaterialButton productAddToCalnoNexButtonSingle = ViewBindings.findChildViewById(rootView, id);
      if (productAddToCalnoNexButtonSingle == null) {
        break missingId;
      }

      id = R.id.productAddToShoppingListButton;
      MaterialButton productAddToShoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (productAddToShoppingListButton == null) {
        break missingId;
      }

      id = R.id.productAddToShoppingListButtonSingle;
      MaterialButton productAddToShoppingListButtonSingle = ViewBindings.findChildViewById(rootView, id);
      if (productAddToShoppingListButtonSingle == null) {
        break missingId;
      }

      id = R.id.productBasketToolbarItem;
      BasketToolbarItem productBasketToolbarItem = ViewBindings.findChildViewById(rootView, id);
      if (productBasketToolbarItem == null) {
        break missingId;
      }

      id = R.id.productBundles;
      RadioGroup productBundles = ViewBindings.findChildViewById(rootView, id);
      if (productBundles == null) {
        break missingId;
      }

      id = R.id.productBundlesContainer;
      LinearLayout productBundlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (productBundlesContainer == null) {
        break missingId;
      }

      id = R.id.productBundlesLoadingIndicator;
      ProgressBar productBundlesLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productBundlesLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.productContent;
      // Found by searching, unlike the root. This CoordinatorLayout is a child of the LinearLayout
      // root.
      CoordinatorLayout productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }

      id = R.id.productImagesTabLayout;
      TabLayout productImagesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImagesTabLayout == null) {
        break missingId;
      }

      id = R.id.productImagesViewPager;
      ViewPager productImagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productImagesViewPager == null) {
        break missingId;
      }

      id = R.id.productInfoDescription;
      // The same two-step pattern as bundleView: the null check comes first, then the view is
      // wrapped.
      View productInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (productInfoDescription == null) {
        break missingId;
      }
      // If the nested bind throws, the lookups after this point never run and no
      // ProductDetailBinding is created.
      ProductDescriptionBinding productInfoDescriptionBinding = ProductDescriptionBinding.bindView(productInfoDescription);

      id = R.id.productInfoTabLayout;
      TabLayout productInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.productNutritionalRecyclerView;
      RecyclerView productNutritionalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productNutritionalRecyclerView == null) {
        break missingId;
      }

      id = R.id.productPromotionLabel;
      LinearLayout productPromotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (productPromotionLabel == null) {
        break missingId;
      }

      id = R.id.productPromotionUntil;
      TextView productPromotionUntil = ViewBindings.findChildViewById(rootView, id);
      if (productPromotionUntil == null) {
        break missingId;
      }

      id = R.id.productTitleView;
      TextView productTitleView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleView == null) {
        break missingId;
      }

      id = R.id.productToolbar;
      Toolbar productToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productToolbar == null) {
        break missingId;
      }

      // Passes the two nested bindings, not their raw views, in the bundleView and
      // productInfoDescription positions. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ProductDetailBinding((LinearLayout) rootView, bottomBar, bundleViewBinding,
          placeholderImageView, productAddToCartButton, productAddToCalnoNexButtonSingle,
          productAddToShoppingListButton, productAddToShoppingListButtonSingle,
          productBasketToolbarItem, productBundles, productBundlesContainer,
          productBundlesLoadingIndicator, productContent, productImagesTabLayout,
          productImagesViewPager, productInfoDescriptionBinding, productInfoTabLayout,
          productNutritionalRecyclerView, productPromotionLabel, productPromotionUntil,
          productTitleView, productToolbar);
    }
    // Reached only through a break. getResourceName gives the full package:type/name of the ID
    // held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
