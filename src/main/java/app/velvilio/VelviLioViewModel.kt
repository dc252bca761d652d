/*
 * A ViewModel that builds a sectioned list of delivery addresses, recently visited stores and all
 * stores, pages it to the view, and applies the user's pick. loadData fetches stores, preferred
 * stores, depots and addresses one after another, numbers every row including headers, and swaps
 * in a new StoresAdapterData, which invalidates the current paging source so the Pager rebuilds
 * from the new rows. selectStore and selectAddress flip isSelected flags in place and emit one
 * select event per changed row index. onSelectStoreButtonClicked then saves the pick through the
 * store and address managers and posts the effective store id as a scroll event.
 */
package app.velvilio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.AppBuildConfig
import app.companion.BarcodeParser
import app.extensions.Event
import app.extensions.logErrorForClass
import app.logging.Logger
import app.solvalia.SolvaLiaRepository
import app.storage.WebshopArticleStorage
import app.user.AddressManager
import app.user.DepotManager
import app.user.RankedPromotionsManager
import app.user.StoreManager
import app.user.SuggestionsManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.depots.models.Depot
import com.pelratro.app.companion.data.services.solvalia.model.PreferredStore
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.domain.models.stores.Store
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * feature picks the analytics screen names, showStoreOnly hides the address section and the FSD
 * strings, a non-null storesSubset limits stores to those ids, and pagerDispatcher is where
 * pagingData collects the pager flow.
 */
class VelviLioViewModel(
    private val feature: String,
    private val showStoreOnly: Boolean,
    private val storesSubset: IntArray?,
    private val storeManager: StoreManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val depotManager: DepotManager,
    private val addressManager: AddressManager,
    private val webShopArticleStorage: WebshopArticleStorage,
    private val trackingClient: AnalyticsTracker,
    private val solvaLiaRepository: SolvaLiaRepository,
    private val versionProvider: AppBuildConfig,
    pagerDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * Both are resolved lazily by Koin and used only when the select button is clicked: the basket
     * cache is cleared and promotions are refreshed.
     */
    private val basketService: SuggestionsManager by inject()
    private val customerService: RankedPromotionsManager by inject()

    /**
     * Holds a string resource id; it stays null until onResume sets it.
     */
    private val mutableButtonText = MutableLiveData<Int?>()
    val buttonText: LiveData<Int?> = mutableButtonText

    private val mutableTitle = MutableLiveData<Int?>()
    val title: LiveData<Int?> = mutableTitle

    /**
     * Carries the list index of a row whose isSelected flag changed, so the view can rebind only
     * that row; the Event wrapper lets the value be handled once.
     */
    private val mutableSelectEvent = MutableLiveData<Event<Int>?>()
    val selectEvent: LiveData<Event<Int>?> = mutableSelectEvent

    /**
     * Carries the effective store id after a pick is saved.
     */
    private val mutableScrollEvent = MutableLiveData<Event<Int>?>()
    val scrollEvent: LiveData<Event<Int>?> = mutableScrollEvent

    /**
     * Holds the last source built by the pager factory, so updateStoreItems can invalidate it;
     * null until the pager first loads.
     */
    private var pagingSource: ListPagingSource? = null

    /**
     * A row's index equals its position in items, because loadData assigns indexes in insertion
     * order; deselectAll relies on this.
     */
    private var storeItems = StoresAdapterData()

    /**
     * Single selection: earlier picks are cleared and their rows get events first. The flag is set
     * on the passed object itself, unlike selectStore, which searches the rows by storeId.
     */
    fun selectAddress(addressData: StoreListItem.AddressItem) {
        deselectAll()
        storeItems.selectedItemIndexes.clear()
        addressData.isSelected = true
        storeItems.selectedItemIndexes.add(addressData.index)
        trackItemSelected(addressData.index, "address")
        mutableSelectEvent.value = Event(addressData.index)
    }

    fun onCreate() {
        trackingClient.trackEvent("Feature.Open", EventParams("name", "velviLio"))
        launch { loadData() }
    }

    /**
     * The cancel action is tracked only when the store manager reports no store selection set; the
     * disappear event name depends on whether this is the store locator.
     */
    fun onClose() {
        if (!storeManager.isStoreSelectionSet()) {
            trackingClient.trackViewAction("storeLocator-preferredStoreSearch-cancel")
        }
        if (isStoreLocator()) {
            trackingClient.trackViewDisappear("storeLocator-preferredStoreSearch")
        } else {
            trackingClient.trackViewDisappear("velviLio")
            trackingClient.trackEvent("Feature.Close", EventParams("name", "velviLio"))
        }
    }

    fun onScroll() {
        trackingClient.trackViewAction(if (isStoreLocator()) "storeLocator-preferredStoreSearch-scroll" else "velviLio-scroll")
    }

    /**
     * A store can show up in both the recently visited and the all-stores sections. Both rows then
     * match storeId, so one tap can select two rows, add both indexes, emit two events and track
     * twice.
     */
    fun selectStore(storeData: StoreListItem.StoreItem) {
        deselectAll()
        storeItems.selectedItemIndexes.clear()
        storeItems.items.forEach {
            // view type 1 is a store item
            if (it.viewHolderType == 1) {
                (it as StoreListItem.StoreItem).apply {
                    if (storeId == storeData.storeId) {
                        isSelected = true
                        mutableSelectEvent.value = Event(index)
                        storeItems.selectedItemIndexes.add(index)
                        trackItemSelected(index, "store")
                    }
                }
            }
        }
    }

    fun trackScreenView() {
        trackingClient.trackViewAppear(if (isStoreLocator()) "storeLocator-preferredStoreSearch" else "velviLio")
    }

    /**
     * Uses each stored index directly as a position in items, clears that row's flag and emits an
     * event for it.
     */
    private fun deselectAll() {
        if (storeItems.selectedItemIndexes.isNotEmpty()) {
            for (selectedItemIndex in storeItems.selectedItemIndexes) {
                storeItems.items[selectedItemIndex].isSelected = false
                mutableSelectEvent.value = Event(selectedItemIndex)
            }
        }
    }

    /**
     * Replacing the data alone does not reach the pager. invalidate makes the Pager call its
     * factory again, which builds a new ListPagingSource from the new items. If the pager has not
     * loaded yet, pagingSource is null, and the first load simply reads the current items.
     */
    private fun updateStoreItems(value: StoresAdapterData) {
        storeItems = value
        pagingSource?.invalidate()
    }

    /**
     * Store locator tracking sends only the index; the other screen also sends the section name
     * ("store" or "address").
     */
    private fun trackItemSelected(index: Int, section: String) {
        if (isStoreLocator()) {
            trackingClient.trackViewAction("storeLocator-preferredStoreSearch-item")
            trackingClient.trackEvent("StoreLocator.PreferredStoreSearch.Item", EventParams("index", index))
        } else {
            trackingClient.trackEvent("VelviLio.Item", EventParams("index", index), EventParams("section", section))
        }
    }

    private fun trackSelectorItemTap() {
        if (!isStoreLocator()) {
            trackingClient.trackViewAction("velviLio-item")
        }
    }

    /**
     * FSD Strings:
     *
     * [R.string.VelviLio_List_FSD_Title]
     *
     * [R.string.VelviLio_List_FSD_Select_Button]
     */

    /**
     * CC Strings:
     *
     * [R.string.VelviLio_List_CC_Title]
     *
     * [R.string.VelviLio_List_CC_Select_Button]
     */
    fun onResume() {
        // FSD strings are used only for an FSD user with addresses when showStoreOnly is false;
        // every other case gets the CC strings.
        launch {
            if (userManagerCompanion.isFsdUserAndHasAddresses() && !showStoreOnly) {
                mutableTitle.value = R.string.VelviLio_List_FSD_Title
                mutableButtonText.value = R.string.VelviLio_List_FSD_Select_Button
            } else {
                mutableTitle.value = R.string.VelviLio_List_CC_Title
                mutableButtonText.value = R.string.VelviLio_List_CC_Select_Button
            }
        }
    }

    /**
     * Caches are cleared, promotions refreshed and the store marked as initialized before the
     * selection is checked, so these steps run even when nothing is selected.
     */
    fun onSelectStoreButtonClicked() {
        launch {
            showLoading()

            trackSelectorItemTap()

            webShopArticleStorage.clearArticles()
            basketService.clearCache()
            customerService.refreshPromotions()

            storeManager.setStoreInitialized()

            // With no selected row, loading is hidden and nothing is saved or posted.
            val item = storeItems.selectedItem ?: run {
                hideLoading()
                return@launch
            }

            if (item is StoreListItem.StoreItem) {
                val store = storeManager.findStoreById(item.storeId)
                if (store != null) {
                    // Each emission of the customer flow saves the store again and posts a scroll
                    // event. If the flow fails, the store is still saved with a null customer, so
                    // a logged-out user can pick it.
                    userManagerCompanion.getSelectedCustomerAsFlow()
                        .catch {
                            storeManager.setSelectedStore(null, store)
                            hideLoading()
                            mutableScrollEvent.postValue(Event(storeManager.getEffectiveStoreId()))
                        }
                        .collect { customer ->
                            storeManager.setSelectedStore(customer, store)
                            hideLoading()
                            mutableScrollEvent.postValue(Event(storeManager.getEffectiveStoreId()))
                        }
                } else {
                    // An unknown store id hides loading without saving or posting anything.
                    hideLoading()
                }
            } else if (item is StoreListItem.AddressItem) {
                // On failure nothing is saved, but the current effective store id is still posted
                // so the view can scroll back to it.
                userManagerCompanion.getSelectedCustomerAsFlow()
                    .catch {
                        Logger.forClass(javaClass).e("Attempt to select address for logged out state")
                        hideLoading()
                        mutableScrollEvent.postValue(Event(storeManager.getEffectiveStoreId()))
                    }
                    .collect { customer ->
                        val address = addressManager.getBusinessAddressByAddressId(customer, item.addressId) ?: run {
                            hideLoading()
                            return@collect
                        }
                        val card = customer.selectedCard ?: run {
                            hideLoading()
                            return@collect
                        }
                        // The delivery depot is set from the address and the compact form of the
                        // card barcode before the address becomes the selected one.
                        storeManager.setDeliveryDepot(address, BarcodeParser.toCompactCode(card.barcodeNumber))
                        addressManager.selectAddress(customer, address)
                        hideLoading()
                        mutableScrollEvent.postValue(Event(storeManager.getEffectiveStoreId()))
                    }
            }
        }
    }

    /**
     * Just checks if it's store locator
     */
    private fun isStoreLocator() = feature == "StoreLocatorFragment"

    /**
     * Returns an empty list when the user is not an FSD user with addresses or when the customer
     * cannot be fetched; the FSD check is run again after the customer is fetched.
     */
    private suspend fun getAddresses(): List<Address> {
        val hasAddresses = userManagerCompanion.isFsdUserAndHasAddresses()
        if (!hasAddresses) {
            return emptyList()
        }
        val customerResult = userManagerCompanion.getSelectedCustomerAsResult()
        if (customerResult.isSuccess) {
            val isFsd = userManagerCompanion.isFsdUserAndHasAddresses()
            if (isFsd) {
                return addressManager.getBusinessAddresses(customerResult.getOrThrow())
            }
        }
        return emptyList()
    }

    /**
     * A failed fetch is logged and gives an empty list, as does a successful fetch with a null
     * body or list.
     */
    private suspend fun getDepots(): List<Depot> {
        val result = depotManager.get()
        return if (result.isSuccess) {
            result.getOrNull()?.list ?: emptyList()
        } else {
            logErrorForClass(
                result.exceptionOrNull(), VelviLioViewModel::class.java, "Error while loading depots"
            )
            emptyList()
        }
    }

    /**
     * Preferred stores are fetched only for a logged-in user with a business; a failure is logged
     * and a null body gives an empty list.
     */
    private suspend fun getSolvaLia(): List<PreferredStore> {
        val isLoggedInAndHasBusiness = userManagerCompanion.isUserLoggedInAndHasBusiness()
        if (!isLoggedInAndHasBusiness) {
            return emptyList()
        }
        val result = solvaLiaRepository.get()
        return if (result.isSuccess) {
            result.getOrThrow()?.solvaLia.orEmpty()
        } else {
            logErrorForClass(
                result.exceptionOrNull(), VelviLioViewModel::class.java, "Error while loading preferred stores"
            )
            emptyList()
        }
    }

    /**
     * Ids of zero or below are always dropped. For example, ids [0, 5, 9] with subset [9] give
     * [9], and an empty subset gives no stores.
     */
    private suspend fun getStores(): List<Store> {
        var stores = storeManager.getStores()
            .filter { it.id > 0 }

        // do filter only in case of specific stores ids passed
        if (storesSubset != null) {
            stores = stores.filter { it.id in storesSubset }
        }
        return stores
    }

    /**
     * One counter runs across all sections and counts headers too. Example: one address gives
     * header 0 and address 1, then two recent stores give header 2 and rows 3 and 4, and the
     * all-stores header is 5.
     */
    private suspend fun loadData() {
        val storeList = getStores()
        val solvaLia = getSolvaLia()
        val depots = getDepots()
        val addresses = getAddresses()
        val itemList = arrayListOf<StoreListItem>()
        val selectedIndexes = mutableSetOf<Int>()
        var index = 0

        var isAddressSelected = false
        // The address section is built only for an FSD user with addresses when showStoreOnly is
        // false and at least one address was loaded.
        if (userManagerCompanion.isFsdUserAndHasAddresses() && !showStoreOnly && addresses.isNotEmpty()) {
            // add header first
            itemList.add(
                StoreListItem.SectionItem(
                    title = R.string.VelviLio_DeliveryAddress_Title_Caps, index = index
                )
            )
            index ++
            val customer = userManagerCompanion.fetchSelectedCustomer()
            val selectedAddress =  addressManager.getCurrentAddress(customer)
            val effectiveStoreId = storeManager.getEffectiveStoreId()
            addresses.forEach { address ->
                // Find, if depots have a corresponding address
                val depot = depots.firstOrNull { it.storeId?.locationNumber?.toInt() == address.storeNumber?.toInt() }

                // Find, if stores have a corresponding address
                val store = storeList.firstOrNull { it.id == address.storeNumber?.toInt() }

                // Info text and showInfo appear only when a depot or a store matches the address's
                // store number; the depot name wins when both match.
                val hasRankedPromotions = depot != null || store != null
                val debug = if (versionProvider.isDebug) " (${address.storeNumber?.toInt()})" else ""
                // Check, if its the selected address
                val isSelected = (selectedAddress?.storeNumber?.let {
                    return@let address.storeNumber?.toInt() == it
                        .toInt()
                } ?: false || address.storeNumber?.toInt()
                    .let { it != null && it == effectiveStoreId }) && address.addressId == selectedAddress?.addressId

                if (isSelected) {
                    // Once an address is selected, the flag stops any store row in the later
                    // sections from being marked selected.
                    isAddressSelected = true
                    selectedIndexes.add(index)
                }
                itemList.add(
                    StoreListItem.AddressItem(
                        title = address.toConstructedString(),
                        info = if (depot != null) depot.storeName.orEmpty() else store?.name.orEmpty(),
                        showInfo = hasRankedPromotions,
                        debugInfo = debug,
                        addressId = address.addressId ?: "",
                        isSelected = isSelected,
                        index = index
                    )
                )

                index ++
            }
        }

        if (solvaLia.isNotEmpty()) {
            // Store numbers are ordered by rank and kept only if storeList has that store, so
            // stores removed by the id or subset filter drop out. If none are left, the section
            // and its header are skipped.
            val preferredStoreNumbers = solvaLia.sortedBy { it.rank }
                .mapNotNull { it.storeNumber }
            val recentlyVisitedStoreList = preferredStoreNumbers
                .mapNotNull { no -> storeList.firstOrNull { it.id == no } }

            if (recentlyVisitedStoreList.isNotEmpty()) {
                itemList.add(
                    StoreListItem.SectionItem(
                        title = R.string.VelviLio_RecentlyVisited_Title_Caps,
                        index = index
                    )
                )
                index ++
                val effectiveStoreId = storeManager.getEffectiveStoreId()
                recentlyVisitedStoreList.forEach { store ->
                    val debug = if (versionProvider.isDebug) " (${store.id})" else ""
                    // The effective store is also marked in the all-stores section below, so two
                    // rows can be selected here.
                    val isSelected = effectiveStoreId == store.id && !isAddressSelected
                    if (isSelected) {
                        selectedIndexes.add(index)
                    }
                    itemList.add(
                        StoreListItem.StoreItem(store.name, debug, store.id, isSelected, index)
                    )
                    index ++
                }
            }
        }

        if (storeList.isNotEmpty()) {
            itemList.add(
                StoreListItem.SectionItem(
                    title = R.string.VelviLio_Stores_Title_Caps,
                    index = index
                )
            )
            index ++
            val effectiveStoreId = storeManager.getEffectiveStoreId()
            // All stores are listed by city, while the recent section keeps rank order.
            storeList.sortedBy { it.city }.forEach { store ->
                val debug = if (versionProvider.isDebug) " (${store.id})" else ""
                val isSelected = effectiveStoreId == store.id && !isAddressSelected
                if (isSelected) {
                    selectedIndexes.add(index)
                }
                itemList.add(
                    StoreListItem.StoreItem(store.name, debug, store.id, isSelected, index)
                )
                index ++
            }
        }

        // The whole list and its selection set are replaced in one step, which also invalidates
        // the paging source.
        updateStoreItems(StoresAdapterData(itemList, selectedIndexes))
    }


    /**
     * Loads 20 rows at first and per page, and fetches the next page when 5 rows are left. Each
     * invalidation calls the factory, which wraps the current items and records the new source.
     * cachedIn keeps loaded pages for as long as viewModelScope lives.
     */
    private val pagingFlow = Pager(
        config = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20),
        pagingSourceFactory = {
            ListPagingSource(storeItems.items).apply {
                pagingSource = this
            }
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * The flow is collected on pagerDispatcher, which is IO unless the constructor gets another
     * one.
     */
    val pagingData = pagingFlow.asLiveData(pagerDispatcher)

}
