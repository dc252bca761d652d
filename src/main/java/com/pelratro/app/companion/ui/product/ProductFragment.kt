/*
 * Shows the details screen for one product: images, one selectable row per bundle with prices and
 * availability, promotion validity, description and nutrition tabs, and buttons that put the
 * selected bundle into the basket, the shopping list or the CalnoNex list. onViewCreated asks the
 * view model to load the product, and the article arrives on an Rx stream. showArticle then calls
 * refreshBundles, which rebuilds every row through addBundleRow. The selected row calls
 * showBundleDetails, and that ends in syncBundleState, whose membership answers come back on the
 * streams in getSubscriptions and set button texts and bulk tags. A button tap first asks the view
 * model for the current quantity, the answer opens a BasketBottomSheetDialog, and the dialog's
 * callback performs the add. refreshBundles rebuilds selectedBundle, bundleRadioButtons and
 * bundleBindings together.
 */
package com.pelratro.app.companion.ui.product

import app.user.QualtricsSurveyManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.pricing2.WebshopArticleController as ArticleDetails
import app.base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.ProductBundleViewBinding as ProductBundleItemBinding
import app.ui.binding.ProductDetailBinding as ProductFragmentBinding
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.Fulfillment
import com.pelratro.app.companion.utils.data.NetDallaBex as PriceMode
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.companion.SearchService
import errors.ErrorMapper
import app.extensions.isBeforeToday
import app.extensions.isOnOrAfterToday
import app.extensions.isToday
import app.extensions.orFalse as isTrue
import app.extensions.addTabSelectedCallback as onTabSelected
import app.extensions.orFalse
import java.text.DateFormat
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import gallery.ImagePagerAdapter
import gallery.ProductViewModel
import app.quantityselector.BasketBottomSheetDialog
import app.extensions.onClick
import app.extensions.show
import app.views.setVisibleOrNull as showWhen

/**
 * Passes itself to the image pager adapter as both the click listener and the listener for the
 * loaded image count.
 */
internal class ProductFragment : BaseFragment(
    R.layout.product_fragment
), ImagePagerAdapter.OnImageClickListener, ImagePagerAdapter.OnImageAvailabilityListener {

    /**
     * Binds lazily to the fragment's root view, so it can only be used once the view exists,
     * because requireView throws before that.
     */
    private val binding by viewBinding { fragment ->
        ProductFragmentBinding.bind(fragment.requireView())
    }

    /**
     * Reads the arguments from the hosting activity's intent under the key "ProductArgs" on first
     * use, and the cast throws if that extra is missing or has another type.
     */
    private val productArgs by lazy {
        requireActivity().intent.getSerializableExtra("ProductArgs") as ProductArgs
    }

    /**
     * The view model is resolved through Koin and gets the same ProductArgs from the activity
     * intent as its constructor parameter.
     */
    private val viewModel: ProductViewModel by viewModel {
        parametersOf(requireActivity().intent.getSerializableExtra("ProductArgs") as ProductArgs)
    }

    /**
     * The bundle that the details area and the buttons act on. It stays null until refreshBundles
     * picks one, and the click handlers return early while it is null.
     */
    private var selectedBundle: CompanionBundle? = null
    /**
     * Latest article emitted by the view model. refreshBundles, the shopping list and CalnoNex
     * pickers and the bulk-tag checks read it.
     */
    private var article: ArticleDetails? = null

    /**
     * Radio buttons of the rows currently shown, used to uncheck all of them when a row is tapped.
     * It is cleared together with bundleBindings and the container views.
     */
    private var bundleRadioButtons: MutableList<RadioButton> = ArrayList()
    /**
     * Pairs each shown bundle with its row binding, so that bulk-tag updates can find a bundle's
     * row by equality. If two rows hold equal bundles, the first one wins.
     */
    private val bundleBindings = mutableListOf<Pair<CompanionBundle, ProductBundleItemBinding>>()
    private val errorMapper: ErrorMapper by inject()
    private val dialogHelper: SearchService by inject()
    /**
     * Resolved lazily because requireContext needs the fragment to be attached.
     */
    private val promotionColor by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.promotionColor,
        )
    }
    private val brandColor by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.brand1
        )
    }

    private val imagePagerAdapter by lazy {
        ImagePagerAdapter(this, this)
    }

    private val nutritionalAdapter by lazy { NutritionalInformationAdapter() }

    /**
     * The basket and collect buttons do not add anything directly. They ask the view model for the
     * bundle's current quantity, and the answer on bundleQuantityInBasket or
     * bundleQuantityInCalnoNex opens the quantity picker.
     */
    override fun initViews() {
        with(binding) {
            productToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            productAddToShoppingListButton.onClick { addSelectedBundleToShoppingList() }
            productAddToShoppingListButtonSingle.onClick { addSelectedBundleToShoppingList() }
            productAddToCartButton.onClick {
                val bundle = selectedBundle ?: return@onClick
                viewModel.getQuantityOfBundleInBasket(bundle)
            }
            productAddToCalnoNexButtonSingle.onClick {
                val bundle = selectedBundle ?: return@onClick
                viewModel.getQuantityOfBundleInCalnoNex(bundle)
            }
        }
        setupImageTouchListener()
        observeViewModel()
    }

    /**
     * Visibility flags are observed with viewLifecycleOwner, so the observers stop when the view
     * is destroyed and are set again with the next view.
     */
    private fun observeViewModel() {
        with(viewModel) {
            anyButtonVisible.observe(viewLifecycleOwner) { visible ->
                binding.bottomBar.show(visible)
            }
            bothButtonsVisible.observe(viewLifecycleOwner) { visible ->
                binding.productAddToShoppingListButton.show(visible)
            }
            onlyShoppingListButtonVisible.observe(viewLifecycleOwner) { visible ->
                binding.productAddToShoppingListButtonSingle.show(visible)
            }
            basketButtonVisible.observe(viewLifecycleOwner) { visible ->
                binding.productAddToCartButton.show(visible)
            }
            collectButtonVisible.observe(viewLifecycleOwner) { visible ->
                binding.productAddToCalnoNexButtonSingle.show(visible)
            }
            productMissing.observe(viewLifecycleOwner) { event ->
                if (event.getContentIfNotHandled() != null) {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    /**
     * Runs once per fragment instance, before the view exists. isBasketAvailable is read later by
     * showBasketQuantityPicker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackOpen()
        viewModel.refreshBasketAvailable()
    }

    /**
     * Pairs with trackOpen in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackClose()
    }

    /**
     * Each time the screen comes back to the front, this reloads the toolbar basket item and asks
     * again about the selected bundle's membership. Nothing is queried while selectedBundle is
     * null.
     */
    override fun onResume() {
        super.onResume()

        binding.productBasketToolbarItem.refresh()
        syncBundleState(selectedBundle)
    }

    /**
     * Every stream is observed on the main thread because each handler touches views.
     */
    override fun getSubscriptions(): List<Disposable> = listOf(
        viewModel.basketUpdateInProgress
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { inProgress -> binding.productAddToCartButton.isEnabled = !inProgress },
        viewModel.articleController
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Enables add-to-cart as soon as an article arrives. addBundleRow then sets the
                // button from the selected bundle's buyable flag.
                binding.productAddToCartButton.isEnabled = true
                showArticle(it)
            },
        viewModel.bundleQuantityInBasket
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showBasketQuantityPicker(it.first, it.second) },
        viewModel.bundleInCart
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (bundle, isInBasket, fulfillmentLimit) ->
                refreshBulkTagFsd(bundle, fulfillmentLimit)
                // Results for bundles other than the selected one are ignored inside
                // updateBasketButtonText. The bulk tag of their row is still refreshed.
                updateBasketButtonText(bundle, isInBasket)
            },
        viewModel.bundleInCalnoNex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateCollectButtonText(it) },
        viewModel.bundleInShoppingList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (bundle, isOnList, fulfillmentLimit) ->
                refreshBulkTagNonFsd(bundle, fulfillmentLimit)
                updateShoppingListButtonText(bundle, isOnList)
            },
        viewModel.bundleQuantityInShoppingList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (bundle, selectedAmount) -> showShoppingListQuantityPicker(bundle, selectedAmount.toFloat()) },
        viewModel.addedToCalnoNex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { quantityBundle ->
                selectedBundle?.let { viewModel.isBundleInCalnoNex(it, true) }
                // oldQuantity is checked first, so a change from 0 to 0 reports "added". Only
                // a drop to 0 from a positive amount reports "removed".
                val messageId = when {
                    quantityBundle.oldQuantity == 0 -> R.string.General_AddedToClickCollectList_Snackbar_Message
                    quantityBundle.newQuantity == 0 -> R.string.General_RemovedFromClickCollectList_Snackbar_Message
                    else -> R.string.General_QuantityChanged_ClickCollectList_Snackbar_Message
                }
                Snackbar.make(binding.productContent, messageId, Snackbar.LENGTH_LONG).show()
            },
        viewModel.addToCalnoNexError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { throwable ->
                val error = errorMapper.classify(throwable)
                // Only the first component returned by getErrorMessages is used, as the snackbar
                // text.
                val (message) = errorMapper.getErrorMessages(requireContext(), error)
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
            },
        viewModel.bundleQuantityInCalnoNex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (bundle, selectedAmount) -> showClickCollectQuantityPicker(bundle, selectedAmount?.toInt() ?: 0) },
        viewModel.addedToShoppingList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { quantityBundle ->
                updateShoppingListButtonText(quantityBundle.bundle, quantityBundle.newQuantity > 0)
                // The checks run in the same order as for the collect list, so a change from 0 to
                // 0 also reports "added".
                val messageId = when {
                    quantityBundle.oldQuantity == 0 -> R.string.General_AddedToShoppingList_Snackbar_Message
                    quantityBundle.newQuantity == 0 -> R.string.General_RemovedFromShoppingList_Snackbar_Message
                    else -> R.string.General_QuantityChanged_ShoppingList_Snackbar_Message
                }
                Snackbar.make(binding.productContent, messageId, Snackbar.LENGTH_LONG).show()
            },
        viewModel.addedToBasket
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { quantityBundle ->
                binding.productBasketToolbarItem.reloadCartLater()
                // The button text follows the new quantity. For example, going from 3 to 0
                // switches back to the add-to-basket label.
                updateBasketButtonText(quantityBundle.bundle, quantityBundle.newQuantity > 0)
                val messageId = when {
                    quantityBundle.oldQuantity == 0 -> R.string.General_AddedToBasket_Snackbar_Message
                    quantityBundle.newQuantity == 0 -> R.string.General_RemovedFromBasket_Snackbar_Message
                    else -> R.string.General_QuantityChanged_Basket_Snackbar_Message
                }
                val snackbar = Snackbar.make(binding.productContent, messageId, Snackbar.LENGTH_LONG)
                // The action taps the FAB inside the toolbar basket item through performClick, so
                // it reuses whatever that button does.
                snackbar.setAction(R.string.Invoices_TurnOffPrinting_Snackbar_Button) {
                    viewModel.trackAction("articleDetails-snackbar-basket")
                    binding.productBasketToolbarItem.findViewById<View>(R.id.productBasketFab).performClick()
                }
                snackbar.show()
            },
        viewModel.addToBasketError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { throwable ->
                val error = errorMapper.classify(throwable)
                val (message) = errorMapper.getErrorMessages(requireContext(), error)
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
            },
        viewModel.hasInformation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shouldShowInfoBoxTabs ->
                if (shouldShowInfoBoxTabs) {
                    // With information tabs, the tabs carry the section names, so the description
                    // title is hidden.
                    binding.productInfoTabLayout.show(true)
                    binding.productInfoDescription.productDescriptionTitle.show(false)
                } else {
                    // Without tabs, the nutrition list is hidden and the description is shown
                    // alone with its own title.
                    binding.productInfoTabLayout.show(false)
                    binding.productNutritionalRecyclerView.show(false)
                    binding.productInfoDescription.root.show(true)
                    binding.productInfoDescription.productDescriptionTitle.show(true)
                }
            },
        viewModel.information
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { nutritionalAdapter.items = it },
    )

    /**
     * The load starts before the views are set up, and its results arrive later on the streams.
     * The title starts as the name from the arguments, and showArticle and showBundleDetails
     * replace it later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadProduct(requireContext())
        val productName = productArgs.productName
        with(binding) {
            productBasketToolbarItem.attach(
                requireActivity(),
                false,
                "articleDetails-basket",
            )
            productToolbar.title = productName
            productTitleView.text = productName

            productImagesViewPager.adapter = imagePagerAdapter
            // Only the scroll state is used. One swipe is tracked each time scrolling settles to
            // idle, not once per page passed.
            productImagesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_IDLE)
                        viewModel.trackAction("articleDetails-image-swipe")
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {}
            })
            // The tab dots follow the pager. updateImageVisibility hides them when there are fewer
            // than two images.
            productImagesTabLayout.setupWithViewPager(productImagesViewPager)
            // Position 0 shows the description and position 1 shows the nutrition list. Any other
            // position changes nothing.
            productInfoTabLayout.onTabSelected { position ->
                when (position) {
                    0 -> {
                        viewModel.trackAction("articleDetails-tab-description")
                        productInfoDescription.root.show(true)
                        productNutritionalRecyclerView.show(false)
                    }
                    1 -> {
                        viewModel.trackAction("articleDetails-tab-nutrition")
                        productInfoDescription.root.show(false)
                        productNutritionalRecyclerView.show(true)
                    }
                }
            }
            with(productNutritionalRecyclerView) {
                adapter = nutritionalAdapter
                // The layout manager reports that it can't scroll vertically, so the list doesn't
                // take vertical scroll gestures itself.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically() = false
                }
            }
            // This feeds the hasInformation and information streams handled in getSubscriptions.
            viewModel.loadInfoBoxTabs(requireContext())
        }
        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.SEARCH_ARTICLES_PRESENTED)
    }

    /**
     * Does nothing when no bundle is selected. The quantity comes back on
     * bundleQuantityInShoppingList, which opens the picker.
     */
    private fun addSelectedBundleToShoppingList() {
        selectedBundle?.let { viewModel.getQuantityOfBundleInShoppingList(it) }
    }

    /**
     * Formats the amount as currency, wraps it in the per-kilogram template when showWeightHint is
     * set, and then appends the VAT label after a space if getPriceLabel returns one.
     */
    private fun formatPrice(
        price: Double?,
        currency: String?,
        isNetPrice: Boolean,
        showWeightHint: Boolean,
    ): String {
        var text = CompanionCurrency.format(price?.toFloat(), currency)
        if (showWeightHint) {
            text = getString(R.string.ArticleDetails_Weighted_PricePerKg, text)
        }
        val label = getPriceLabel(isNetPrice)
        return if (label != null) "$text $label" else text
    }

    /**
     * A label is returned only when the price setting for the given mode has shouldDisplayLabel
     * set. The secondary price passes the opposite mode, so it gets the opposite label.
     */
    private fun getPriceLabel(isNetPrice: Boolean): String? = when {
        isNetPrice && viewModel.price.net.shouldDisplayLabel -> {
            getString(R.string.General_Pricing_ExcludingVat)
        }
        !isNetPrice && viewModel.price.gross.shouldDisplayLabel -> {
            getString(R.string.General_Pricing_IncludingVat)
        }
        else -> null
    }

    /**
     * When isVelraLix is set, only the collect list membership is asked for. Otherwise the cart
     * and shopping list memberships are asked for. A null bundle asks for nothing.
     */
    private fun syncBundleState(bundle: CompanionBundle?) {
        if (viewModel.isVelraLix) {
            bundle ?: return
            viewModel.isBundleInCalnoNex(bundle)
        } else {
            bundle ?: return
            viewModel.isBundleInCart(bundle)
            viewModel.isBundleInShoppingList(bundle)
        }
    }

    /**
     * Stores the article, shows its description as the title (empty when null) and rebuilds the
     * bundle rows.
     */
    private fun showArticle(article: ArticleDetails) {
        this.article = article
        with(binding) {
            productTitleView.text = this@ProductFragment.article?.description
                .orEmpty()
        }
        refreshBundles()
    }

    /**
     * When the basket is unavailable, a feature dialog is shown instead and no picker opens.
     */
    private fun showBasketQuantityPicker(bundle: CompanionBundle, selectedAmount: Float?) {
        if (!viewModel.isBasketAvailable) {
            dialogHelper.showFeatureDialog(
                requireActivity(),
                R.string.FSDLists_NonFSD_Body,
                Feature.Search.key,
            )

            return
        }

        // Weighted bundles are picked in pieces, so the amount is divided by the weight of one piece
        val quantity = if (selectedAmount != null && bundle.isWeighted) {
            (selectedAmount / (bundle.weightPerPiece?.value?.toFloat() ?: 1f)).toInt()
        } else {
            // For non-weighted bundles the amount is truncated, so 3.0 gives 3 and null gives 0.
            // The weighted branch also truncates, so 2.3 with 1.2 per piece gives 1.
            selectedAmount?.toInt() ?: 0
        }

        // isTrue is the alias for orFalse, so a null amount counts as not selected, and only an
        // amount above zero counts as selected.
        viewModel.setBasketQuantitySelected((selectedAmount?.let { it > 0f }).isTrue())
        BasketBottomSheetDialog(
            bundle,
            quantity,
            { quantityBundle ->
                viewModel.addToBasket(quantityBundle)
                // Every row's bulk tag is styled from the new quantity and the picked bundle.
                // updateBulkTagFsd does nothing unless the webshop is enabled.
                bundleBindings.forEach { entry ->
                    updateBulkTagFsd(quantityBundle.newQuantity, bundle, entry.second)
                }
            },
            childFragmentManager,
            "articleDetails",
            true
        ).showDialog()
    }

    /**
     * Uses the same amount conversion as the basket picker, without the availability check.
     * Confirming adds to the shopping list only when the article and its inner article are loaded.
     */
    private fun showShoppingListQuantityPicker(
        bundle: CompanionBundle,
        selectedAmount: Float?,
    ) {
        val quantity = if (selectedAmount != null && bundle.isWeighted) {
            (selectedAmount / (bundle.weightPerPiece?.value?.toFloat() ?: 1f)).toInt()
        } else {
            selectedAmount?.toInt() ?: 0
        }

        BasketBottomSheetDialog(
            bundle,
            quantity,
            { quantityBundle ->
                article?.article?.let { viewModel.addToShoppingList(it, quantityBundle) }
            },
            childFragmentManager,
            "articleDetails",
            true
        ).showDialog()
    }

    /**
     * Returns without a picker while no article is loaded. The amount here is already a whole
     * number, so nothing is converted.
     */
    private fun showClickCollectQuantityPicker(bundle: CompanionBundle, selectedAmount: Int) {
        val product = article?.article ?: return

        viewModel.setVelraLixQuantitySelected(selectedAmount > 0)
        BasketBottomSheetDialog(
            bundle,
            selectedAmount,
            { quantityBundle ->
                viewModel.addToCalnoNexBasket(quantityBundle)
                bundleBindings.forEach { entry ->
                    updateBulkTagNonFsd(quantityBundle.newQuantity, bundle, entry.second)
                }
            },
            childFragmentManager,
            "articleDetails",
            true
        ).showDialog()
    }

    /**
     * Opens the full-screen activity with the image string as an extra, using a shared-element
     * transition from the tapped view named "photoView".
     */
    override fun onImageClick(image: String, imageView: ImageView) {
        viewModel.trackAction("articleDetails-image-tap")
        val intent = Intent(activity, FullScreenActivity::class.java)
        intent.putExtra("image", image)
        val options = ActivityOptionsCompat
            .makeSceneTransitionAnimation(
                requireActivity(),
                imageView,
                "photoView"
            )
        startActivity(intent, options.toBundle())
    }

    override fun onImagesLoaded(count: Int) {
        updateImageVisibility(count)
    }

    /**
     * With 0 images the placeholder shows. With 1 image the pager shows and the dots stay
     * invisible. With 2 or more the dots appear too. INVISIBLE keeps the dots' layout space,
     * unlike hiding them.
     */
    private fun updateImageVisibility(imagesSize: Int) {
        when (imagesSize) {
            0 -> {
                binding.productImagesViewPager.show(false)
                binding.productImagesTabLayout.visibility = View.INVISIBLE
                binding.placeholderImageView.show(true)
            }

            1 -> {
                binding.productImagesViewPager.show(true)
                binding.productImagesTabLayout.visibility = View.INVISIBLE
                binding.placeholderImageView.show(false)
            }

            else -> {
                binding.productImagesViewPager.show(true)
                binding.productImagesTabLayout.visibility = View.VISIBLE
                binding.placeholderImageView.show(false)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupImageTouchListener() {
        // The listener returns false and consumes no touch, so the pager still handles swipes.
        binding.productImagesViewPager.setOnTouchListener { _, _ -> false }
    }

    @SuppressLint("SetTextI18n")
    private fun addBundleRow(bundle: CompanionBundle, bundles: List<CompanionBundle>) {
        val bundleBinding = ProductBundleItemBinding.inflate(
            LayoutInflater.from(context),
            binding.productBundlesContainer,
            false,
        )
        // Picks the cheapest fulfillment for the current filter type and price mode. When it is
        // null, the availability shown below falls back to the bundle's own.
        val fulfillment = bundle.getCheapestFulfilmentForType(
            viewModel.searchFilters.fulfillmentType,
            PriceMode.isNetPrice(viewModel.price),
        )
        binding.productBundlesContainer.addView(bundleBinding.root)
        bundleRadioButtons.add(bundleBinding.radioButton)
        // Weighted bundles show the formatted weight per piece inside a template. All other
        // bundles show their descriptor.
        bundleBinding.productBundlePackIdentifier.text =
            if (bundle.isWeighted) getString(
                R.string.ArticleDetails_Weighted_Unit,
                bundle.weightPerPiece?.formatted(),
            ) else {
                bundle.bundleDescriptor
            }
        // Ids are joined with joinToString's default ", " separator. A null id adds an empty
        // entry, and a null list leaves the text null.
        bundleBinding.productBundleIdentifier.text =
            bundle.referencedBundleIds?.joinToString { id -> id?.subsysId.orEmpty() }
        bindPrices(bundle, fulfillment, bundleBinding)
        // The Fsd icon set is used when the webshop is enabled, and the regular set otherwise. In
        // both cases the fulfillment's availability is preferred over the bundle's.
        bundleBinding.productBundleAvailabilityIcon.setImageResource(
            if (viewModel.isWebshopEnabled()) fulfillment?.availability()?.imageResIdFsd
                ?: bundle.availability().imageResIdFsd
            else fulfillment?.availability()?.imageResId
                ?: bundle.availability().imageResId
        )

        bundleBinding.productBundleAvailabilityLabel.text = getString(
            (fulfillment?.availability()
                ?: bundle.availability()).textResId
        )

        val areBulkDiscountsAvailable = bundle.areBulkDiscountsAvailable(
            viewModel.searchFilters.fulfillmentType,
            article?.isNetPrice.orFalse()
        )

        bundleBinding.bulkValidityTag.isVisible = areBulkDiscountsAvailable
        // The selected row is checked and fills the details area, and its memberships are then
        // asked for through showBundleDetails. Rows that are not selected ask directly, and their
        // answers are dropped by the selected-bundle checks in the button text updates.
        if (selectedBundle == bundle) {
            bundleBinding.radioButton.isChecked = true
            showBundleDetails(bundle)
            binding.productAddToCartButton.isEnabled = selectedBundle?.buyable.orFalse()
        } else {
            viewModel.isBundleInShoppingList(bundle)
            viewModel.isBundleInCart(bundle)
        }

        // The last bundle is found by equality, so its row loses the divider.
        if (bundles.last() == bundle) {
            bundleBinding.productBundleDivider.show(false)
        }

        // The rows act as a single-choice group by hand: all radios are unchecked, this one is
        // checked, and it becomes the selection.
        bundleBinding.productBundleLayout.setOnClickListener {
            viewModel.trackAction("articleDetails-bundle")
            bundleRadioButtons.forEach { it.isChecked = false }
            bundleBinding.radioButton.isChecked = true
            selectedBundle = bundle
            showBundleDetails(bundle)
            binding.productAddToCartButton.isEnabled = selectedBundle?.buyable.orFalse()
        }

        // Registers the row so refreshBulkTagFsd and refreshBulkTagNonFsd can find it.
        bundleBindings.add(bundle to bundleBinding)
    }

    /**
     * When isVelraLix is set, the bundles are filtered by the view model first, and the rows are
     * built from that filtered list.
     */
    private fun refreshBundles() {
        var bundles = article?.bundles.orEmpty()
        if (viewModel.isVelraLix) {
            bundles = viewModel.filterBundles(bundles)
        }

        // The selection is chosen in this order: the bundle preselected in the arguments;
        // otherwise the previous selection matched by shopBundleId in the new list; otherwise
        // previewBundle, but only if nothing was selected before. If a previous selection is
        // missing from the new list, selectedBundle becomes null and no row is checked.
        selectedBundle =
            bundles.firstOrNull { bundle -> bundle.shopBundleId == productArgs.preselectedBundleId }
                ?: if (selectedBundle != null) {
                    bundles.firstOrNull { bundle -> bundle.shopBundleId == selectedBundle?.shopBundleId }
                } else {
                    article?.previewBundle
                }
        // Old radios, bindings and views are dropped before the rows are added again, so stale
        // rows can't be matched or unchecked.
        bundleRadioButtons.clear()
        bundleBindings.clear()
        binding.productBundlesContainer.removeAllViews()
        bundles.forEach { bundle -> addBundleRow(bundle, bundles) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPrices(
        bundle: CompanionBundle,
        fulfillment: Fulfillment?,
        bundleBinding: ProductBundleItemBinding,
    ) {
        // The primary price uses the current net or gross mode and the secondary price the other
        // mode. The strike-through price is only set when the price object reports it visible for
        // that mode.
        val price = bundle.getCheapestPrice(fulfillment)
        val isPromotionPrice = bundle.isPromotionPrice(viewModel.searchFilters.fulfillmentType)
        val isNetPrice = PriceMode.isNetPrice(viewModel.price)
        val shouldShowStrikeThrough = (price?.isStrikeThroughVisible(isNetPrice)).isTrue()

        val primaryPriceValue =
            if (isNetPrice) price?.articleNet else price?.articleGross
        val strikeThroughPriceValue =
            if (shouldShowStrikeThrough) {
                if (isNetPrice) {
                    price?.strikeThroughNet
                } else {
                    price?.strikeThroughGross
                }
            } else {
                null
            }
        val secondaryPriceValue =
            if (isNetPrice) price?.articleGross else price?.articleNet
        val depositValue =
            if (isNetPrice) price?.depositNet else price?.depositGross

        with(bundleBinding) {
            productBundlePricePrimary.showWhen(primaryPriceValue != null)?.let { view ->
                view.text = formatPrice(
                    primaryPriceValue,
                    price?.currency,
                    isNetPrice,
                    bundle.isWeighted,
                )
                view.setTextColor(
                    if (isPromotionPrice) promotionColor else brandColor,
                )
            }
            // The old price shows only for a promotion that has a strike-through value, and it
            // never gets the weight hint.
            productBundlePricePrimaryBefore.showWhen(isPromotionPrice && strikeThroughPriceValue != null)?.let { view ->
                view.text = formatPrice(
                    strikeThroughPriceValue,
                    price?.currency,
                    isNetPrice,
                    false,
                )
                // Combines the strike-through flag with the existing paint flags using a bitwise
                // or, keeping the others. Each refresh inflates new rows, so the flag doesn't
                // carry over.
                view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // Passes the opposite mode, so the VAT label matches the secondary price's own mode.
            productBundlePriceSecondary.showWhen(secondaryPriceValue != null)?.let { view ->
                view.text = formatPrice(
                    secondaryPriceValue,
                    price?.currency,
                    !isNetPrice,
                    false,
                )
                view.setTextColor(
                    if (isPromotionPrice) promotionColor else brandColor,
                )
            }
            // The deposit shows as the currency amount, a space and the deposits label, with no
            // VAT label.
            productBundleDepositPrimary.showWhen(depositValue != null)?.let { view ->
                view.text =
                    CompanionCurrency.format(
                        depositValue?.toFloat(),
                        price?.currency,
                    ) + " " + getString(R.string.General_Deposits)
            }
            cipGroup.isVisible = (price?.isCipPrice()).isTrue()
        }
    }

    /**
     * When isDnrApplicable holds for the limit, the tag gets a dark background with white text.
     * Otherwise it gets a light background with dark text.
     */
    private fun updateBulkTag(
        fulfillmentLimit: Int,
        bundle: CompanionBundle,
        bundleBinding: ProductBundleItemBinding,
    ) {
        if (viewModel.isDnrApplicable(fulfillmentLimit, bundle, article)) {
            bundleBinding.bulkValidityTag.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_bulk_tag_dark_right
            )
            bundleBinding.bulkValidityTag.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    com.qualtrics.R.color.white
                )
            )
        } else {
            bundleBinding.bulkValidityTag.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_bulk_tag_light_right
            )
            bundleBinding.bulkValidityTag.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.dnrTagDark
                )
            )
        }
    }

    /**
     * Acts only when the webshop is enabled, while updateBulkTagNonFsd acts only when it is
     * disabled. So exactly one of the two styles a tag for any given setting.
     */
    private fun updateBulkTagFsd(
        fulfillmentLimit: Int,
        bundle: CompanionBundle,
        bundleBinding: ProductBundleItemBinding,
    ) {
        if (!viewModel.isWebshopEnabled()) return
        updateBulkTag(fulfillmentLimit, bundle, bundleBinding)
    }

    /**
     * When no shown row holds an equal bundle, nothing changes. Otherwise the tag's visibility is
     * set from bulk-discount availability before the tag is styled.
     */
    private fun refreshBulkTagFsd(
        bundle: CompanionBundle,
        fulfillmentLimit: Int,
    ) {
        if (!viewModel.isWebshopEnabled()) return
        val bundleBinding = bundleBindings.firstOrNull { it.first == bundle } ?: return
        val boundBundle = bundleBinding.first
        val areBulkDiscountsAvailable = boundBundle.areBulkDiscountsAvailable(
            viewModel.searchFilters.fulfillmentType,
            article?.isNetPrice.orFalse()
        )
        if (bundleBinding.first == bundle) {
            bundleBinding.second.bulkValidityTag.isVisible = areBulkDiscountsAvailable
            updateBulkTagFsd(
                fulfillmentLimit,
                bundle,
                bundleBinding.second
            )
        }
    }

    private fun updateBulkTagNonFsd(
        fulfillmentLimit: Int,
        bundle: CompanionBundle,
        bundleBinding: ProductBundleItemBinding,
    ) {
        if (viewModel.isWebshopEnabled()) return
        updateBulkTag(fulfillmentLimit, bundle, bundleBinding)
    }

    private fun refreshBulkTagNonFsd(
        bundle: CompanionBundle,
        fulfillmentLimit: Int,
    ) {
        // This mirrors refreshBulkTagFsd for the disabled-webshop case, with the same lookup by
        // equality.
        if (viewModel.isWebshopEnabled()) return
        val bundleBinding = bundleBindings.firstOrNull { it.first == bundle } ?: return
        val boundBundle = bundleBinding.first
        val areBulkDiscountsAvailable = boundBundle.areBulkDiscountsAvailable(
            viewModel.searchFilters.fulfillmentType,
            article?.isNetPrice.orFalse()
        )
        bundleBinding.second.bulkValidityTag.isVisible = areBulkDiscountsAvailable
        updateBulkTagNonFsd(
            fulfillmentLimit,
            bundle,
            bundleBinding.second
        )
    }

    /**
     * The title is replaced only when the bundle has a description. The promotion label and the
     * validity text are shown or hidden together.
     */
    private fun showBundleDetails(bundle: CompanionBundle) {
        bundle.description?.let { description ->
            binding.productTitleView.text = description
        }

        val promoterFulfillment =
            bundle.getFulfilmentWithPromotionLabel(viewModel.searchFilters.fulfillmentType)
        binding.productPromotionLabel.show(promoterFulfillment != null)
        binding.productPromotionUntil.show(promoterFulfillment != null)

        if (promoterFulfillment != null) {
            val validFrom = promoterFulfillment.price?.promotion?.startDate
            val validTo = promoterFulfillment.price?.promotion?.endDate
            binding.productPromotionUntil.text = formatPromotionValidity(startDate = validFrom, endDate = validTo)
        }

        // Collects the large image URLs, dropping null entries and empty strings.
        val urls = mutableListOf<String>()
        bundle.images?.mapNotNull { it?.large }
            ?.filter { it.isNotEmpty() }
            ?.let { urls += it }

        // Fall back to the article image when the bundle has none
        if (urls.isEmpty()) {
            article?.imageUrl
                ?.takeIf { it.isNotEmpty() }
                ?.let { urls += it }
        }

        // Visibility is set before the images change. With no URLs the pager is hidden and
        // setImages is not called. Otherwise the pager goes back to the first page and gets the
        // new list.
        updateImageVisibility(urls.size)

        if (urls.isNotEmpty()) {
            binding.productImagesViewPager.currentItem = 0
            imagePagerAdapter.setImages(urls)
        }
        viewModel.loadInformation(bundle, requireContext())
        // A missing long description becomes an empty string, so text from an earlier bundle
        // doesn't stay.
        binding.productInfoDescription.productDescriptionText.text = bundle.longDescription ?: ""

        syncBundleState(bundle)
    }

    /**
     * Results for any bundle other than the selected one are ignored, because the answers for
     * every row's query arrive on the same stream.
     */
    private fun updateBasketButtonText(
        bundle: CompanionBundle,
        isOnBasket: Boolean,
    ) {
        if (selectedBundle != bundle) return

        val text = getString(
            if (isOnBasket) {
                R.string.ArticleDetails_InBasket_Button
            } else {
                R.string.General_AddToBasket
            }
        )
        binding.productAddToCartButton.text = text
    }

    private fun updateCollectButtonText(collectState: Pair<CompanionBundle, Boolean>) {
        val (bundle, isOnCollectList) = collectState
        // Answers for bundles other than the selected one are ignored, as for the basket button.
        if (selectedBundle != bundle) return

        val text = getString(
            if (isOnCollectList) {
                R.string.ArticleDetails_OnVelraLixList_Button
            } else {
                R.string.VelraLix_AddToVelraLixList
            }
        )
        binding.productAddToCalnoNexButtonSingle.text = text
    }

    /**
     * Both shopping list buttons get the same text, whichever of them is visible.
     */
    private fun updateShoppingListButtonText(
        bundle: CompanionBundle,
        isOnList: Boolean,
    ) {
        if (selectedBundle != bundle) return

        val text = getString(
            if (isOnList) {
                R.string.ArticleDetails_OnShoppingList_Button
            } else {
                R.string.General_AddToShoppingList_Short
            }
        )
        binding.productAddToShoppingListButton.text = text
        binding.productAddToShoppingListButtonSingle.text = text
    }

    /**
     * Both dates are needed; otherwise the text says the promotion is currently valid. The checks
     * run in order: an end date of today gives "valid today", an end date before today gives
     * "expired", a start date of today or later gives "valid from" the start date, and an end date
     * of today or later gives "valid until" the end date. For example, a start yesterday and an
     * end in five days fails the first three checks and shows "valid until".
     */
    private fun formatPromotionValidity(
        startDate: Date?,
        endDate: Date?,
    ): String {
        // Uses the default date style for the default locale.
        val dateFormat = DateFormat.getDateInstance()

        return  if (startDate != null && endDate != null) {
            when {
                endDate.isToday().isTrue() -> getString(R.string.ArticleDetails_Promotion_ValidToday)
                endDate.isBeforeToday().isTrue() -> getString(R.string.ArticleDetails_Promotion_Expired)
                startDate.isOnOrAfterToday().isTrue() -> getString(
                    R.string.ArticleDetails_Promotion_ValidFrom,
                    dateFormat.format(startDate)
                )
                endDate.isOnOrAfterToday().isTrue() -> getString(
                    R.string.ArticleDetails_Promotion_ValidUntil,
                    dateFormat.format(endDate)
                )
                else -> ""
            }
        } else getString(R.string.ArticleDetails_Promotion_CurrentlyValid)
    }

    companion object
}
