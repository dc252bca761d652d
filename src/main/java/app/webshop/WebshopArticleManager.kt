/*
 * Fetches webshop articles from a repository after getting an IDAM access token for the BETTY
 * realm, attaching a customer id where one applies. The methods get, getMultiple,
 * getMultipleFreshCoroutine and refresh first call retrieveIdamAccessTokenCoroutine and return
 * early if it fails. Only after that do they resolve a customer id and pass both to the
 * repository. getMultipleCoroutines skips the token step and uses the caller's login token, and
 * getArticle only asks the repository's cache.
 */
package app.webshop

import app.extensions.toFilterMap
import app.storage.WebshopArticleRepository
import app.user.B2cManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.FilterMap
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import io.reactivex.Observable

class WebshopArticleManager(
    private val webshopArticleRepository: WebshopArticleRepository,
    private val userManagerCompanion: UserManagerCompanion,
    private val b2cManager: B2cManager
) {
    /**
     * Gives a customer id only to a logged-in user with a business when the B2C workaround is off.
     * In every other case it gives null, so the request carries no customer. Only get and refresh
     * use this; the list methods read the id directly.
     */
    private suspend fun getCustomerId(): String? {
        return if (userManagerCompanion.isUserLoggedInAndHasBusiness()) {
            val onlyB2cCustomer = b2cManager.shouldUseB2cWorkaround()
            if (!onlyB2cCustomer) userManagerCompanion.getCustomerId() else null
        } else {
            null
        }
    }

    private suspend fun retrieveIdamAccessTokenCoroutine(): Result<String> {
        // Uses a client token when no customer card is selected or the B2C workaround applies, and
        // a token bound to the fetched selected customer otherwise.
        return if (!userManagerCompanion.isCustomerCardSelected() || b2cManager.shouldUseB2cWorkaround()) {
            userManagerCompanion.retrieveIdamClientAccessToken(IdamRealm.BETTY)
        } else {
            val customer: CustomerUi = userManagerCompanion.fetchSelectedCustomer()
            userManagerCompanion.retrieveIdamCustomerAccessToken(IdamRealm.BETTY, customer, false, true)
        }
    }

    suspend fun get(id: String, assortment: String): Result<WebshopArticle> {
        val accessTokenResult = retrieveIdamAccessTokenCoroutine()
        // The fallback Exception keeps the failure argument non-null even though exceptionOrNull
        // is typed nullable.
        if (accessTokenResult.isFailure) return Result.failure(accessTokenResult.exceptionOrNull() ?: Exception())

        val customerId = getCustomerId()
        return webshopArticleRepository.get(id, accessTokenResult.getOrThrow(), customerId, assortment)
    }

    suspend fun getMultiple(ids: List<String>, queryParams: List<FilterMap>): Observable<List<WebshopArticle>> {
        val accessTokenResult = retrieveIdamAccessTokenCoroutine()
        // A token failure reaches subscribers as an error emission rather than a thrown exception.
        if (accessTokenResult.isFailure) return Observable.error(accessTokenResult.exceptionOrNull())

        // Unlike get, this reads the customer id without the login or B2C checks.
        val customerId = userManagerCompanion.getCustomerId()
        // Drops null entries from the repository's list before turning it into an Observable.
        return webshopArticleRepository.getMultiple(ids, customerId, queryParams.toFilterMap(), accessTokenResult.getOrThrow())
            .map { articles -> articles.filterNotNull() }.toObservable()
    }

    /**
     * The caller supplies the login token, and null entries are kept in the result.
     */
    suspend fun getMultipleCoroutines(loginToken: String, ids: List<String>, queryParams: List<FilterMap>): Result<List<WebshopArticle?>> {
        val customerId = userManagerCompanion.getCustomerId()
        return webshopArticleRepository.getMultipleCoroutine(
            ids = ids,
            customerId = customerId,
            queryParams = queryParams.toFilterMap(),
            loginToken = loginToken
        )
    }

    suspend fun getMultipleFreshCoroutine(ids: List<String>, queryParams: List<FilterMap>): Result<List<WebshopArticle>> {
        val accessTokenResult = retrieveIdamAccessTokenCoroutine()
        if (accessTokenResult.isFailure) return Result.failure(accessTokenResult.exceptionOrNull() ?: Exception("Error while retrieving IDAM token"))
        val loginToken = accessTokenResult.getOrNull() ?: return Result.failure(Exception("Error while retrieving IDAM token"))

        // When the user is not logged in with a business, this sends an empty string instead of
        // null; the B2C workaround is not consulted here.
        val customerId = if (!userManagerCompanion.isUserLoggedInAndHasBusiness()) "" else userManagerCompanion.getCustomerId()

        return webshopArticleRepository.getMultipleFreshCoroutine(
            ids = ids,
            customerId = customerId,
            queryParams = queryParams.toFilterMap(),
            loginToken = loginToken
        )
    }

    suspend fun refresh(id: String, assortment: String): Result<WebshopArticle> {
        val accessTokenResult = retrieveIdamAccessTokenCoroutine()
        if (accessTokenResult.isFailure) return Result.failure(accessTokenResult.exceptionOrNull() ?: Exception())

        val customerId = getCustomerId()
        return webshopArticleRepository.refresh(id, accessTokenResult.getOrThrow(), customerId, assortment)
    }

    /**
     * Requests no token and passes the id straight to the repository's cache lookup.
     */
    suspend fun getArticle(id: String): WebshopArticle? {
        return webshopArticleRepository.getArticleFromCache(id)
    }
}
