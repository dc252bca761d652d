/*
 * Fetches customer-specific detailed suggestions and caches them for one day in memory and in
 * SuggestionStorage through the ExpiringCache base. refresh takes a customer token, the selected
 * card's barcode and business id, the effective store and the device locale. It then calls
 * getDetailedSuggestions and stores the response body.
 */
package app.promotions

import app.base.ExpiringCache
import app.companion.BearerToken
import app.storage.SuggestionStorage
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.suggestions.models.SuggestionList
import java.util.Locale
import java.util.concurrent.TimeUnit

class SuggestionsRepository(
    private val service: RankedPromotionsService,
    private val storage: SuggestionStorage,
    private val userManager: UserManagerCompanion,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager
) : ExpiringCache<Unit, SuggestionList>(storage) {

    init {
        setMaxAge(TimeUnit.DAYS, 1)
    }

    override suspend fun refresh(args: Unit): Result<SuggestionList> {
        // This always uses the customer token, so it needs a logged-in customer. The token is
        // fetched before the card check below, even when no card is selected.
        val tokenResponse = userManager.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)
        if (tokenResponse.isFailure) {
            return Result.failure(tokenResponse.exceptionOrNull() ?: Exception("Error while retrieving suggestions"))
        }
        val selectedCard = userManager.fetchSelectedCustomer().selectedCard
        val accessToken = tokenResponse.getOrThrow()
        val token = BearerToken(accessToken).getToken()
        val countryCode = countryManager.getLanguageCode()
        val storeNumber = storeManager.getEffectiveStoreId()
        val locale = Locale.getDefault().toLanguageTag()
        val barcodeNumber = selectedCard?.barcodeNumber
        // Without a selected card carrying a barcode, the request is never sent and a failure is
        // returned.
        if (selectedCard == null || barcodeNumber == null) {
            return Result.failure(Exception("Error while retrieving suggestions"))
        }
        val articles = service.getDetailedSuggestions(
            token,
            countryCode,
            storeNumber,
            locale,
            barcodeNumber,
            selectedCard.businessId
        ).apply {
            // apply is inline, so this return leaves refresh itself with the failure.
            // getBodyOrThrow below is reached only after a successful response.
            if (!isSuccess) return Result.failure(getErrorOrNull() ?: Exception("Error while retrieving suggestions"))
        }
        val suggestionsList = SuggestionList(list = ArrayList(articles.getBodyOrThrow()))
        // The in-memory value is updated first and the list is then persisted; both happen only
        // after a successful fetch.
        setValue(suggestionsList)
        storage.save(suggestionsList)
        return Result.success(suggestionsList)
    }
}
