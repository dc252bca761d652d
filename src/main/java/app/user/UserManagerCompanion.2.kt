package app.user

import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.auth.api.AuthApi
import app.cache.ClearableCacheRepository
import app.cards.CardStore
import app.companion.BarcodeParser
import app.companion.CustomerLogger
import app.data.BusinessRepository
import app.data.CardRepo
import app.data.CardType
import app.data.PriteRixStore
import app.extensions.logErrorForClass
import app.extensions.logErrorForObject
import app.preferences.UserPreferences
import app.repository.AllowListRepository
import app.repository.BusinessAddressRepository
import app.repository.CategoriesRepository
import app.repository.CustomerRepository
import app.repository.PendingBusinessRepository
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.data.storages.models.OrderListsStorage
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserManagerCompanion(
    private val authApi: AuthApi,
    private val barcodeParser: BarcodeParser,
    private val debugPreferences: DebugPreferences,
    private val cardTypeProvider: CardType,
    private val customerDataPopulator: CustomerDataPopulator,
    private val customerRepository: CustomerRepository,
    private val pendingBusinessRepository: PendingBusinessRepository,
    private val allowListRepository: AllowListRepository,
    private val addressService: BusinessAddressRepository,
    private val localBroadcastManager: LocalBroadcastManager,
    private val apiClient: CategoriesRepository
) : KoinComponent {

    private val companionStore: StoreManager by inject()
    private val sessionStore: SessionStore by inject()
    private val cardStore22: CardRepo by inject()
    private val businessStore2: ClearableCacheRepository by inject()
    private val businessRepository: BusinessRepository by inject()
    private val preferences: UserPreferences by inject()
    private val priteRixStore: PriteRixStore by inject()
    private val webShopCardStore: OrderListsStorage by inject()
    private val customerLogger: CustomerLogger by inject()
    private val photoRepository: PriteRixPhotoRepository by inject()
    private val customerUpdater: CustomerUpdater by inject()
    private val cardStore2: CardStore by inject()
    private val rankedPromotionsManager: RankedPromotionsManager by inject()
    private val userStore: UserStore by inject()

    /**
     * Steps run one after another with no guard, so if any step throws, the later ones are skipped
     * and the exception reaches the caller.
     */
    private suspend fun clearCustomerConnectedData() {
        companionStore.clearStorePreferences()
        sessionStore.clear()
        cardStore22.clear()
        businessStore2.clear()
        businessRepository.clear3()
        preferences.clear()
        priteRixStore.clearArticles()
        webShopCardStore.clearLists()
        customerLogger.deleteStoredFiles()
        photoRepository.clear()
        customerUpdater.run()
        cardStore2.syncRepository()
        rankedPromotionsManager.refreshPromotions()
        userStore.clearAll()


        apiClient.deleteAllCategories()
        // remove cookies from browser
        try {
            // The runnable runs later on the main thread, so cookies may still be present when
            // this function returns. The catch only covers posting; an exception thrown by
            // clearCookies is not caught here.
            val handler = Handler(Looper.getMainLooper())
            handler.post { clearCookies() }
        } catch (e: java.lang.Exception) {
            logErrorForClass(
                e,
                UserManagerCompanion::class,
                "Error when trying to clear cookies."
            )
        }
    }


    private suspend fun requestBusinessAddresses(
        customer: CustomerUi,
        manager: UserManagerCompanion,
        token: String
    ) {
        // Cards are requested one at a time. A failed request for one card does not stop the loop,
        // because requestBusinessAddress returns a failure instead of throwing.
        customer.cards.filter { it.isBarcodeNotEmpty() && it.isFSD() }.forEach {
            val cardNumberWithoutPaddedZeros = BarcodeParser.toCompactCode(it.barcodeNumber)
            val businessAddressResult =
                requestBusinessAddress(manager, token, cardNumberWithoutPaddedZeros)
            businessAddressResult.onSuccess { businessAddress ->
                manager.addressService.saveCustomerCardAddressesWithMerge(
                    cardNumberWithoutPaddedZeros,
                    businessAddress
                )
                // Auto-selection happens only for the selected customer in depot mode, and only
                // when no address is already chosen for this card, so an earlier choice is kept.
                if (customer.isSelected() && !manager.addressService.isAddressSelected(
                        cardNumberWithoutPaddedZeros
                    ) && manager.companionStore.isDepot()
                ) {
                    // This reads the stored list after the merge, not only the fetched addresses.
                    // If the list is empty, nothing is selected.
                    val selectedBusinessAddress =
                        manager.addressService.getAddresses(cardNumberWithoutPaddedZeros)
                            .takeIf { it.isNotEmpty() }
                    selectedBusinessAddress?.first()?.let {
                        manager.addressService.setSelected(
                            cardNumberWithoutPaddedZeros, it.id
                        )
                        manager.companionStore.setAddress(
                            Address(it), cardNumberWithoutPaddedZeros
                        )
                    }
                }
            }.onFailure {
                // When the address request failed, the store of the selected card is selected
                customer.selectedCard?.let { customerCardUi ->
                    if (customer.isSelected())
                        // This runs once for each failing card, so several failures call
                        // selectStore several times with the same card.
                        manager.selectStore(customerCardUi)
                }
            }
        }

    }
    private suspend fun requestBusinessAddress(
        manager: UserManagerCompanion, token: String, cardIdentifier: String
    ): Result<List<RoomBusinessAddressEntity>> {
        return try {
            val addressDto = manager.addressService.fetchAddress(token, cardIdentifier)
            // A null address list counts as success with an empty list, so it does not trigger the
            // selectStore fallback.
            Result.success(addressDto.addresses?.map {
                RoomBusinessAddressEntity(
                    bonNumber = cardIdentifier, businessAddressDto =  it)
            } ?: emptyList())
        } catch (e: Exception) {
            // The error is logged and returned, never rethrown.
            logErrorForObject(e, manager, "Error during address request")
            Result.failure(e)
        }
    }

}
