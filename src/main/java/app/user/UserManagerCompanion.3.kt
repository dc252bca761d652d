package app.user

import app.companion.UserTypeMatcher
import app.extensions.logErrorForObject
import app.extensions.orFalse
import app.storage.BarcodeStore
import com.pelratro.app.companion.data.services.allowlist.models.AllowListResponse
import com.pelratro.app.companion.data.services.companioncard.model.PendingBusinessesResponse
import com.pelratro.app.companion.data.services.companioncard.model.PersonDetailsResponse
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.AllowListUi
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerCardUi
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.KoinComponent

internal class UserManagerCompanion(
    private val customerCardManager: CustomerCardManager,
    private val barcodeStore: BarcodeStore,
    private val cardJobs: Lazy<CardFetchTrigger>,
    private val addressSyncJob: Lazy<BarcodeAddressSyncer>,
    private val analyticsTracker: Lazy<SuccessfulReadLogTracker?>,
) : KoinComponent {

    /**
     * With no replay and one extra slot that drops the oldest entry, emitting never suspends: if
     * collectors lag, only the newest reason is kept, and a reason emitted with no subscriber is
     * lost.
     */
    private val _logoutEvents =
        MutableSharedFlow<LogoutReason>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    // Merges the customer's known cards with the person details, pending businesses and allow lists.
    private fun buildCustomerCards(
        customer: CustomerUi,
        personDetailsResponse: PersonDetailsResponse,
        pendingBusinessResponse: PendingBusinessesResponse,
        allowListResponse: AllowListResponse
    ): List<CustomerCardUi> {
        val existingCards = mutableListOf<CustomerCardUi>()
        val unresponsiveCards = mutableListOf<CustomerCardUi>()

        // Only known cards with a barcode can be matched, so cards with an empty barcode (such as
        // pending placeholders from an earlier merge) drop out here and are rebuilt from the
        // pending response below.
        customer.cards.forEach { customerCardUi ->
            if (customerCardUi.barcodeNumber.isNotEmpty()) {
                unresponsiveCards.add(customerCardUi)
            }
        }

        // A matched card is updated in place, so the object inside customer.cards changes too.
        // Known cards that no response card matches are not returned.
        personDetailsResponse.cards.forEach { cardFromResponse ->
            val foundCardUi =
                unresponsiveCards.firstOrNull { cardUi ->
                    cardUi.isEqualToCardFromResponse(cardFromResponse)
                }
            if (foundCardUi != null) {
                // allowLists is left as it was here; only the allow-list step below replaces it.
                foundCardUi.barcodeNumber = cardFromResponse.customerNumber
                foundCardUi.creditCustomer = cardFromResponse.isCreditCustomer
                foundCardUi.horecaCustomer = cardFromResponse.business?.isHoReCa.orFalse()
                foundCardUi.isFSD = cardFromResponse.business?.isFSD.orFalse()
                foundCardUi.foodCustomer = cardFromResponse.isFoodCustomer.orFalse()
                foundCardUi.email = cardFromResponse.email
                foundCardUi.businessName = cardFromResponse.business?.name
                foundCardUi.businessBranch = cardFromResponse.business?.branch
                foundCardUi.businessId = cardFromResponse.business?.businessId
                foundCardUi.cardType = cardFromResponse.cardType
                foundCardUi.egatBarcodeNumber = cardFromResponse.attributes?.egatCustomerNumber
                foundCardUi.customerSegmentRealm = cardFromResponse.business?.customerSegment?.name
                foundCardUi.legalRepresentative = cardFromResponse.isLegalRepresentative
                foundCardUi.pendingBusiness = false
                existingCards.add(foundCardUi)
            } else {
                // The id joins the customer number and business id, e.g. "123-B7"; a null business
                // id gives "123-null".
                existingCards.add(
                    CustomerCardUi(
                        id = "${cardFromResponse.customerNumber}-${cardFromResponse.business?.businessId}",
                        barcodeNumber = cardFromResponse.customerNumber,
                        creditCustomer = cardFromResponse.isCreditCustomer,
                        horecaCustomer = cardFromResponse.business?.isHoReCa.orFalse(),
                        isFSD = cardFromResponse.business?.isFSD.orFalse(),
                        businessName = cardFromResponse.business?.name,
                        businessBranch = cardFromResponse.business?.branch,
                        businessId = cardFromResponse.business?.businessId,
                        email = cardFromResponse.email,
                        egatBarcodeNumber = cardFromResponse.attributes?.egatCustomerNumber,
                        cardType = cardFromResponse.cardType,
                        foodCustomer = cardFromResponse.isFoodCustomer.orFalse(),
                        customerSegmentRealm = cardFromResponse.business?.customerSegment?.name,
                        legalRepresentative = cardFromResponse.isLegalRepresentative.orFalse(),
                        allowLists = emptyList()
                    ),
                )
            }
        }

        if (pendingBusinessResponse.pendingBusinesses.isNotEmpty()) {
            // A placeholder is added only when no response card has that business id. Its id has
            // an empty number part, e.g. "-B7".
            pendingBusinessResponse.pendingBusinesses.forEach { pendingBusiness ->
                val cardFromResponse =
                    personDetailsResponse.cards.firstOrNull { card ->
                        card.business?.businessId == pendingBusiness.businessId
                    }
                if (cardFromResponse == null) {
                    existingCards.add(
                        element =
                        CustomerCardUi(
                            id = "-${pendingBusiness.businessId}",
                            barcodeNumber = "",
                            businessName = pendingBusiness.name,
                            businessBranch = null,
                            businessId = pendingBusiness.businessId,
                            email = null,
                            egatBarcodeNumber = null,
                            cardType = null,
                            customerSegmentRealm = null,
                            pendingBusiness = true,
                            allowLists = emptyList()
                        )
                    )
                }
            }
        }

        if (allowListResponse.businessData.isNotEmpty()) {
            // Only the first card with a matching business id gets the allow lists; other cards
            // for that business keep theirs.
            allowListResponse.businessData.forEach { allowListBusiness ->
                val customerCard =
                    existingCards.firstOrNull { it.businessId == allowListBusiness.businessId }
                if (customerCard != null && allowListBusiness.businessId == customerCard.businessId) {
                    customerCard.allowLists =
                        allowListBusiness.allowlist.map { allowList -> AllowListUi(allowList) }
                }
            }
        }

        // Response cards come first in response order, followed by pending placeholders.
        return existingCards
    }

    private suspend fun updateKickback(customer: CustomerUi) {
        // Kickbacks refresh only for the selected customer and only when the matcher reports them
        // available.
        if (!customer.isSelected) return
        val userTypeMatcher: UserTypeMatcher = getKoin().get()
        if (!userTypeMatcher.isKickbackAvailable()) return

        getCustomerSync()
            .refreshKickbacks()
            .collect()
    }

    private suspend fun updateLoyaltyPoints(customer: CustomerUi) {
        // Points update only for an approved business with loyalty points; a failure is logged,
        // not thrown.
        if (
            businessesStateOf(customer) != BusinessesState.APPROVED_BUSINESS ||
            !customerCardManager.hasLoyaltyPoints()
        ) {
            return
        }

        customerCardManager.updateCustomerPoints(customer)
            .onFailure { throwable -> throwable.logErrorForObject(this, "updateLoyaltyPoints") }
    }

    private suspend fun migrateConsent() {
        // If migration throws, the clear below is skipped and the consent metadata stays in place.
        getCustomerRepository().migrateConsent()
        barcodeStore.clearAllConsentMetadata()
    }

}
