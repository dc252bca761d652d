/*
 * Loads media for the current session from the repository and authenticates each request with an
 * access token whose kind depends on the login state. getMedia chooses between the load and
 * refresh paths. Each path first gets a token, then sends a request with the bearer header, the
 * country code and an optional customer number.
 */
package app.user

import app.companion.BearerToken
import app.filters.TokenException
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.media.models.Media
import app.media.MediaRepository
import app.media.MediaRequestData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MediaManager(
    private val repository: MediaRepository,
    private val countryManager: CountryManager
) : KoinComponent {

    /**
     * Koin resolves this lazily on first use. It supplies the login state, tokens and the selected
     * customer.
     */
    private val api: UserManagerCompanion by inject()

    /**
     * A user not logged in with a business gets a client token for the ALEX realm; any other user
     * gets a customer token for that realm's id.
     */
    private suspend fun fetchAccessToken(): Result<String> =
        if (!api.isUserLoggedInAndHasBusiness()) api.retrieveIdamClientAccessToken(IdamRealm.ALEX) else api.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)

    /**
     * Null for users without a business login or with no selected card; otherwise the barcode
     * number of the selected card.
     */
    private suspend fun fetchCustomerNumber(): String? =
        if (!api.isUserLoggedInAndHasBusiness()) null else api.fetchSelectedCustomer().selectedCard?.barcodeNumber

    private suspend fun fetchFromRepository(): Result<Media> {
        return fetchAccessToken()
            .fold({
                repository.load(
                    MediaRequestData(
                        header = BearerToken(it).getToken(),
                        country = getCountryCode(),
                        customerNumber = fetchCustomerNumber()
                    )
                )
            }, {
                // The return inside the inlined fold leaves the whole method, so the repository is
                // never called when no token is obtained.
                return Result.failure(it ?: TokenException.TokenResultException())
            })
    }

    private suspend fun refreshFromRepository(): Result<Media> {
        return fetchAccessToken()
            .fold({
                repository.refresh(
                    MediaRequestData(
                        header = BearerToken(it).getToken(),
                        country = getCountryCode(),
                        customerNumber = fetchCustomerNumber()
                    )
                )
            }, {
                return Result.failure(it ?: TokenException.TokenResultException())
            })
    }

    suspend fun getMedia(refresh: Boolean = false): Result<Media> {
        return if (refresh) refreshFromRepository() else fetchFromRepository()
    }

    suspend fun clearCache() = repository.clear()

    private fun getCountryCode(): String = countryManager.getLanguageCode()
}
