/*
 * Builds the rows of an account-switcher bottom sheet and handles picking one of them.
 * getAccountDetails reads the customer list and turns each customer into one row per card, or into
 * one placeholder row if the customer has no cards. It works out each row's name, initials,
 * address, state and selection, then publishes the rows through accounts with the selected rows
 * first. A pick goes through setSelectedBarcodeNumber, which records analytics and then does one
 * of two things: for the current account it only closes the sheet, and otherwise it refreshes,
 * selects the new customer and updates the store and delivery settings. closeEvents and busyEvents
 * are the only signals this class sends back to the UI.
 */
package accountswitch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.companion.BarcodeParser
import com.jakewharton.rxrelay2.PublishRelay
import app.storage.SecureCustomerCredentialsStorage
import app.user.AddressManager
import app.user.CountryManager
import app.user.UserManagerCompanion
import app.user.NativeSignUpManager
import app.user.StoreManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerCardUi
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import java.util.Locale

class AccountSwitcherDialogViewModel : BaseViewModel() {

    /**
     * Koin's inject() is a lazy delegate, so each dependency is looked up the first time it is
     * used, not when the view model is built.
     */
    private val accountRepository: UserManagerCompanion by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val addressLookup: AddressManager by inject()
    private val cardService: StoreManager by inject()
    private val barcodeMapper: BarcodeParser by inject()
    private val resourceProvider: SecureCustomerCredentialsStorage by inject()
    private val featureFlags: NativeSignUpManager by inject()

    /**
     * Read only by isSessionActive.
     */
    private val session: CountryManager by inject()

    //Event emitter to signify the need to close the bottom sheet dialog
    val closeEvents = PublishRelay.create<Unit>()
    //Event emitter that signifies that the selection of an account is in progress
    //Should be used to show/hide a progress indicator if needed
    val busyEvents = PublishRelay.create<Boolean>()

    /**
     * Written only by getAccountDetails and exposed read-only as accounts.
     */
    private val mutableAccounts = MutableLiveData<List<AccountSwitchItem>>()
    val accounts: LiveData<List<AccountSwitchItem>>
        get() = mutableAccounts

    fun isSessionActive(): Boolean {
        return session.hasB2cConfig()
    }

    fun isFeatureEnabled(): Boolean {
        return featureFlags.isEnabled()
    }

    /**
     * Builds the whole list again on each call. An empty customer list publishes an empty list, so
     * no earlier rows are left on screen.
     */
    fun getAccountDetails() {
        launch {

            val customers = accountRepository.getCustomerListFlow()

            if (customers.isEmpty()) {
                mutableAccounts.value = emptyList()
                return@launch
            }

            // Fetched once and used to compute isSelected for every row.
            val selectedCustomer = accountRepository.fetchSelectedCustomer()

            // Pairs every card with its customer. Customers A with cards c1, c2 and B with none
            // give (c1, A), (c2, A), (placeholder, B). The placeholder card has an empty barcode
            // and false or null fields, so a row still exists for B.
            val relatedCustomerCardPairs = customers
                    .flatMap { customer ->
                        customer
                                .cards
                                .map { it to customer }
                                .takeIf { it.isNotEmpty() }
                                ?: listOf(CustomerCardUi("", "", false, false, false, false, null, null,
                                        null, null, null, null, false, null, null, null, false, false, false,
                                        emptyList()) to customer)
                    }

            val accountItems = mutableListOf<AccountSwitchItem>()

            for ((customerCard, relatedCustomer) in relatedCustomerCardPairs) {
                val cardBarcodeNumber = customerCard.barcodeNumber

                // A cardless customer's row uses the full name if it is not blank, then the stored
                // user name for the customer id, then an empty string. A card row uses the
                // business name, or the barcode number if there is no business name.
                val name = when {
                    relatedCustomer.cards.isEmpty() -> relatedCustomer.fullname.takeIf { !it.isNullOrBlank() }
                            ?: resourceProvider.getUserName(relatedCustomer.id) ?: ""
                    else -> customerCard.businessName ?: cardBarcodeNumber
                }

                // The first business address found for the barcode, or null if the lookup returns
                // none.
                val address = addressLookup
                        .getBusinessAddressesByBarcode(cardBarcodeNumber)
                        .firstOrNull()

                val resolvedHyperLocalAddress = address?.toConstructedString()

                // This state marks pending rows here, and setSelectedBarcodeNumber uses it to
                // ignore picks on them.
                val accountState = relatedCustomer.getBusinessesState(customerCard)

                // Initials are the first two characters of the name. For example, "Acme" gives
                // "AC", a one-letter name gives that letter, and an empty name gives "".
                val accountInitials = name.take(2).uppercase(Locale.getDefault())

                val isPendingBusiness = accountState == BusinessesState.PENDING_BUSINESS
                val isSelected = isSelectedAccount(selectedCustomer, cardBarcodeNumber, relatedCustomer.id)

                accountItems.add(
                        AccountSwitchItem(
                                barcodeNumber = cardBarcodeNumber,
                                id = relatedCustomer.id,
                                relatedCustomer = relatedCustomer,
                                name = name,
                                abbreviatedName = accountInitials,
                                address = resolvedHyperLocalAddress,
                                businessesState = accountState,
                                isSwitcherPendingVisible = isPendingBusiness,
                                isPendingRefreshProgressBarVisible = false,
                                isSelected = isSelected
                        )
                )
            }

            // A single account without cards is always marked as selected
            if (hasSingleAccountWithoutCards(accountItems)) {
                accountItems.first().isSelected = true
            }

            // Sorting by descending Boolean puts true before false, and the sort is stable. For
            // example, [B unselected, A selected, C unselected] becomes [A, B, C].
            mutableAccounts.value = accountItems
                    .sortedByDescending { it.isSelected }
        }
    }

    fun onScreenEntered() {
        trackScreenEnter()
    }

    fun onScreenExited() {
        trackScreenExit()
    }

    /**
     * Picks on pending-business rows are dropped: nothing is tracked or emitted, so the sheet
     * stays open.
     */
    fun setSelectedBarcodeNumber(accountDetailsItem: AccountSwitchItem) {
        if (accountDetailsItem.businessesState == BusinessesState.PENDING_BUSINESS)
            return
        setSelectedBarcodeNumber(accountDetailsItem.barcodeNumber, accountDetailsItem.id)
    }

    fun onLogin() {
        trackLogin()
    }

    fun onLogoutAll() {
        trackLogoutAll()
    }

    fun onInactiveRefresh() {
        trackInactiveRefresh()
    }

    fun onInactiveRefreshSuccess() {
        trackInactiveRefreshSuccess()
    }

    fun onInactiveRefreshError() {
        trackInactiveRefreshError()
    }

    /**
     * Only a drag that hides the sheet is tracked. All other bottom sheet states are ignored.
     */
    fun onDrag(newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> trackDismissDrag()
        }
    }

    /**
     * Compares the current customer with the customer that owns the chosen barcode, by id. The
     * same customer records same-account, then same-business if the barcode is already its
     * selected card, or another-business if not. Any other result, including a barcode that finds
     * no customer, records both another-account and another-business.
     */
    private suspend fun trackAccountSwitch(selectedBarcodeNumber: String) {
        val selectedCustomer = accountRepository.fetchSelectedCustomer()
        val newCustomer = accountRepository.findCustomerByBarcode(selectedBarcodeNumber)

        val isTheSameAccount = selectedCustomer.id == newCustomer?.id

        if (isTheSameAccount) {
            trackSelectSameAccount()
            when {
                selectedCustomer.selectedCard?.barcodeNumber == selectedBarcodeNumber -> trackSelectSameBusiness()
                else -> trackSelectAnotherBusiness()
            }
        } else {
            trackSelectAnotherAccount()
            trackSelectAnotherBusiness()
        }
    }

    /**
     * If the selected customer has no selected-card barcode (null or blank), a row matches by
     * customer id. Otherwise it matches only by barcode. With selected card "X", only rows whose
     * barcode is "X" are marked.
     */
    private fun isSelectedAccount(selectedCustomer: CustomerUi?, itemBarcodeNumber: String?, accountId: String?): Boolean {
        val selectedBarcode = selectedCustomer?.selectedCard?.barcodeNumber

        return if (selectedBarcode.isNullOrBlank())
            selectedCustomer?.id == accountId
        else
            itemBarcodeNumber == selectedCustomer?.selectedCard?.barcodeNumber
    }

    /**
     * Analytics run first in both branches, so trackAccountSwitch sees the selection as it was
     * before the switch. On a real switch, busy true is emitted before the refresh.
     * setNewSelectedBarcodeNumber then emits busy false and close through resetDialog.
     */
    fun setSelectedBarcodeNumber(barcodeNumber: String, id: String) {
        launch {
            if (isTheSameAccount(barcodeNumber, id)) {
                trackAccountSwitch(barcodeNumber)
                closeEvents.accept(Unit)
            } else {
                trackAccountSwitch(barcodeNumber)
                busyEvents.accept(true)
                accountRepository.refreshCustomer()
                setNewSelectedBarcodeNumber(barcodeNumber, id)
            }
        }
    }

    /**
     * Same matching rule as isSelectedAccount, applied to the current selection, so a pick on the
     * row already shown as selected only closes the sheet.
     */
    private suspend fun isTheSameAccount(selectedBarcode: String, id: String) : Boolean {
        val selectedCustomer = accountRepository.fetchSelectedCustomer()

        return if (selectedCustomer.selectedCard?.barcodeNumber.isNullOrBlank()) {
            selectedCustomer.id == id
        } else {
            selectedCustomer.selectedCard?.barcodeNumber == selectedBarcode
        }
    }

    /**
     * True only when the list has exactly one row and its customer has no cards, which is the
     * placeholder-row case.
     */
    private fun hasSingleAccountWithoutCards(accounts: List<AccountSwitchItem>) : Boolean {
        return accounts.size == 1 && accounts.first()
                .relatedCustomer.cards
                .isEmpty()
    }

    /**
     * A non-blank barcode takes priority over the id. A blank barcode with a non-blank id looks
     * the customer up by id. If both are blank, customer is null.
     */
    private suspend fun setNewSelectedBarcodeNumber(barcodeNumber : String, id: String) {
        // A card is only preselected when the customer is looked up by barcode
        val customer =
                 if (barcodeNumber.isNotBlank()) {
                    accountRepository.findCustomerByBarcode(barcodeNumber)?.also { foundCustomer ->
                        foundCustomer.selectCardWithBarcode(barcodeNumber)

                        val selectedCard = foundCustomer.selectedCard

                        // A pending-business card leaves the contracted store unchanged. The store
                        // number is parsed from the selected card's barcode, and the compact code
                        // from the barcode that was passed in.
                        selectedCard?.takeIf { !it.isPendingBusiness }
                                ?.let {
                                    val storeNumber = barcodeMapper.parseStoreNumber(it.barcodeNumber)
                                    val storeCode = barcodeMapper.toCompactCode(barcodeNumber)
                                    cardService.setContractedStore(storeNumber, storeCode)
                                }
                    }
                } else if (id.isNotBlank()) {
                    accountRepository.findCustomerById(id)
                } else null

        // When no customer is found, the sheet is still released: busy goes false and it closes,
        // with no selection made.
        if (customer == null) {
            resetDialog()
            return
        }

        accountRepository.selectCustomer(customer)

        accountRepository.setTrackingUserProperty()

        // If no address is selected automatically, the delivery depot is not changed.
        val location = addressLookup.autoSelectAddressForCustomer(customer)

        location?.let { selectedLocation ->
            val storeCode = barcodeNumber
                    .takeIf { it.isNotEmpty() }
                    ?.let { barcodeMapper.toCompactCode(it) }
                    .orEmpty()

            cardService.setDeliveryDepot(selectedLocation, storeCode)
        }

        resetDialog()
    }

    /**
     * Both outcomes of setNewSelectedBarcodeNumber end here, so the progress indicator is hidden
     * before the sheet is asked to close.
     */
    private fun resetDialog() {
        busyEvents.accept(false)
        closeEvents.accept(Unit)
    }

    /**
     * Each tracking helper sends one fixed event name. Changing a string changes the event that
     * analytics receives.
     */
    private fun trackSelectAnotherAccount() {
        analyticsTracker.trackViewAction("home-accounts-select-account-another")
    }

    private fun trackSelectSameAccount() {
        analyticsTracker.trackViewAction("home-accounts-select-account-same")
    }

    private fun trackSelectAnotherBusiness() {
        analyticsTracker.trackViewAction("home-accounts-select-business-another")
    }

    private fun trackSelectSameBusiness() {
        analyticsTracker.trackViewAction("home-accounts-select-business-same")
    }

    private fun trackDismissDrag() {
        analyticsTracker.trackViewAction("home-accounts-dismiss-drag")
    }

    private fun trackInactiveRefresh() {
        analyticsTracker.trackViewAction("home-accounts-inactiveRefresh")
    }

    private fun trackInactiveRefreshError() {
        analyticsTracker.trackViewAction("home-accounts-inactiveRefresh-error")
    }

    private fun trackInactiveRefreshSuccess() {
        analyticsTracker.trackViewAction("home-accounts-inactiveRefresh-success")
    }

    private fun trackLogin() {
        analyticsTracker.trackViewAction("home-accounts-login")
    }

    private fun trackLogoutAll() {
        analyticsTracker.trackViewAction("home-accounts-logoutAll")
    }

    /**
     * Enter and exit send the same view name, as an appear and a disappear event.
     */
    private fun trackScreenEnter() {
        analyticsTracker.trackViewAppear("home-accounts")
    }

    private fun trackScreenExit() {
        analyticsTracker.trackViewDisappear("home-accounts")
    }
}
