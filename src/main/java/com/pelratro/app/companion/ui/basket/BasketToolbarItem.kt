/*
 * Shows a floating basket button whose icon and count badge follow the cart, and whose behaviour
 * is driven by an injected BasketToolbarViewModel. Init inflates and binds the views, sends clicks
 * to the view model, subscribes to its subjects and starts hidden. Those subjects update the badge
 * and visibility, open the webshop in WebViewActivity, show a no-access message, or show an
 * address bottom sheet. Confirming an address calls onStoreSelected, which sets selectionPending
 * and asks for availability again. The next availability emission then goes to
 * handleStoreSelection instead of reloading baskets. attach supplies the activity that dialogs and
 * messages need.
 */
package com.pelratro.app.companion.ui.basket

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.ui.webview.WebViewActivity
import de.metro.alex.customer.priterix.makro.R
import app.ui.binding.BasketToolbarItemBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.companion.AppBuildConfig
import app.companion.SearchService
import app.extensions.logErrorForObject
import app.basket2.BasketAddressSwitchBottomSheet
import app.basket2.BasketToolbarViewModel
import app.extensions.setOnClick
import app.extensions.setVisible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class BasketToolbarItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {
    private var storeId: String? = null
    /**
     * True from onStoreSelected until handleStoreSelection runs, so only the first availability
     * result after a store pick is treated as that pick's answer.
     */
    private var selectionPending = false
    private val compositeDisposable by lazy { CompositeDisposable() }
    private val viewModel: BasketToolbarViewModel by inject()
    private val roleHandling: SearchService by inject()
    private val versionProvider: AppBuildConfig by inject()
    /**
     * Stays null until attach is called, and every dialog and no-access message is skipped while
     * it is null.
     */
    private var fragmentActivity: FragmentActivity? = null
    private var velviLioAvailable = true
    private var binding: BasketToolbarItemBinding

    init {
        // Inflating with this view as parent attaches the layout, so bind(this) on the next line
        // finds the inflated children.
        BasketToolbarItemBinding.inflate(LayoutInflater.from(context), this).root // attaches
        binding = BasketToolbarItemBinding.bind(this)
        binding.basketFab.setOnClick({
            viewModel.onIconClick(velviLioAvailable)
        })

        subscribeToViewModel()

        // Stays hidden until visibleSubject emits true while a store selection is set.
        setVisible(false)
    }

    @SuppressLint("SetTextI18n")
    private fun updateBasketBadge(cart: WebshopCart?) {
        // A null cart or a count below 1 hides the label and falls back to the medium trolley
        // icon.
        val cartItem = cart?.articleCount
        val icon: Int
        if (cartItem != null && cartItem >= 1) {
            binding.basketLabel.setVisible(true)
            // Counts 1 to 99 are shown as digits, and 100 or more show a fixed string resource.
            if (cartItem < 100) {
                binding.basketLabel.text = "$cartItem"
            } else {
                binding.basketLabel.text = context.getString(R.string.basket_number_over_hundred)
            }
            with(binding.basketFab) {
                // For example, 5 gives the medium trolley, 42 the big trolley, and 150 the truck,
                // which has its own drawable when isMakro is true.
                icon = when {
                    cartItem >= 100 -> if (versionProvider.isMakro()) R.drawable.ic_truck_makro else R.drawable.ic_truck
                    cartItem >= 10 -> R.drawable.ic_trolley_big
                    else -> R.drawable.ic_trolley_medium
                }
                this.setImageResource(icon)
            }
        } else {
            binding.basketFab.setImageResource(R.drawable.ic_trolley_medium)
            binding.basketLabel.setVisible(false)
        }
    }

    private fun handleStoreSelection(storeSelected: Boolean) {
        // The flag is cleared first, so later availability emissions go back to the normal
        // loadBaskets path.
        selectionPending = false
        if (!storeSelected) {
            fragmentActivity?.let {
                roleHandling.showNoAccessMessage(it, R.string.FSDLists_NonFSD_Body, Feature.Basket.key)
            }
        } else {
            viewModel.openBasket(storeId)
        }
    }

    private fun showStoreDialog() {
        fragmentActivity?.let {
            it.supportFragmentManager?.let { fragmentManager ->
                val dialogFragment = BasketAddressSwitchBottomSheet()
                // Confirmation feeds the chosen id back through onStoreSelected.
                dialogFragment.onAddressConfirmed = {
                    onStoreSelected(it)
                }
                dialogFragment.show(fragmentManager, null)
                // Runs the show transaction at once so the dialog exists before its dismiss
                // listener is set.
                fragmentManager.executePendingTransactions()
                dialogFragment.dialog?.setOnDismissListener {
                    dialogFragment.dismiss()
                }
            }
        }
    }

    private fun subscribeToViewModel() {
        compositeDisposable.addAll(
                viewModel.cartSubject.subscribeOn(AndroidSchedulers.mainThread()).subscribe({ cart ->
                    post {
                        updateBasketBadge(cart)
                    }
                }, {
                    it.logErrorForObject(this, "onReceivedCart")
                }),
                viewModel.visibleSubject.subscribeOn(AndroidSchedulers.mainThread()).subscribe({ isVisible ->
                    post {
                        // Both the emitted flag and a store selection held by the view model are
                        // required to show the button.
                        setVisible(isVisible && viewModel.isStoreSelectionSet())
                    }
                }),
                viewModel.availableSubject.subscribeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The view model records availability before this view acts on it.
                    viewModel.setCustomerSelected(it)
                    if (selectionPending) {
                        handleStoreSelection(it)
                    } else if (it) {
                        viewModel.loadBaskets()
                    }
                }),
                viewModel.storeAndAddressSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The pair's first value is the authorization and its second is the URL.
                    openWebshop(it)
                }),
                viewModel.basketOpenedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    fragmentActivity?.let {
                        roleHandling.showNoAccessMessage(it, R.string.FSDLists_NonFSD_Body, Feature.Basket.key)
                    }
                }),
                viewModel.basketRefreshedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // A refreshed basket leads to the address picker.
                    showStoreDialog()
                })
        )
    }

    private fun openWebshop(link: Pair<String, String>) {
        val authorization = link.first
        val url = link.second
        val intent = Intent(context, WebViewActivity::class.java).putExtra("URL", url)
                .putExtra("Authorization", authorization)
                .putExtra("trackingName", "webshopBasket")
                .putExtra("notTrackFeatureOpen", "")
        context.startActivity(intent)
    }

    /**
     * Must be called before any dialog or message can appear, and tag becomes the view model's
     * cart id.
     */
    fun attach(activity: FragmentActivity, hasVelviLio: Boolean, tag: String?) {
        this.fragmentActivity = activity
        this.velviLioAvailable = hasVelviLio
        viewModel.setCartId(tag)
    }

    override fun onDetachedFromWindow() {
        // Disposes every subscription made in init once the view leaves the window.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Called from the showStoreDialog callback.
     */
    fun onStoreSelected(id: String? = null) {
        // The id may be null, and it is passed unchanged to openBasket when availability comes
        // back true.
        storeId = id
        selectionPending = true
        viewModel.refreshBasketIsAvailable()
    }

    fun reloadCartLater() {
        // The post runs both refreshes after the current UI work, with visibility refreshed before
        // availability.
        post {
            viewModel.refreshBasketIsVisible()
            viewModel.refreshBasketIsAvailable()
        }
    }

    fun refresh() {
        viewModel.refreshBasketIsAvailable()
    }

    fun setVelviLioAvailable(available: Boolean) {
        velviLioAvailable = available
    }
}
