/*
 * Connects a local basket store with an authenticated remote service that scans articles, prices a
 * basket and creates an advice note. Each remote call first asks the injected user manager for a
 * BETTY-realm customer access token and sends it as the authorization header. If the token cannot
 * be obtained, that failure goes back to the caller and the service is never called. Basket data
 * is read from and written to localSource directly. Callers get Kotlin Result values, either
 * emitted from a cold flow or returned from suspend functions.
 */
package app.fendemex

import app.companion.BearerToken
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexAdviceNoteRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexAdviceNoteResponse
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexArticleRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexArticleResponse
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexCalculateRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexCalculateResponse
import com.pelratro.app.companion.domain.models.dallabex.ArticleByBarcode
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import app.user.UserManagerCompanion
import app.filters.TokenException.TokenResultException
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.fendemex.service.FendeMexApi
import app.fendemex.service.FendeMexRepository

class FendeMexManager : KoinComponent {

    /**
     * Provides the selected customer and access tokens; basket storage goes through localSource
     * instead.
     */
    private val repository: UserManagerCompanion by inject()
    private val remoteApi: FendeMexApi by inject()
    private val localSource: FendeMexRepository by inject()

    /**
     * The flow is cold, so the customer lookup, token request and remote call run again on every
     * collection.
     */
    fun getArticleByBarcode(body: FendeMexArticleRequestBody): Flow<Result<ArticleByBarcode>> = flow {
        val customerId = repository.fetchSelectedCustomer()
         repository.retrieveIdamCustomerAccessToken(
            realmId = IdamRealm.BETTY,
            customer = customerId,
            ignoreCache = false,
            storeToken = true,
        ).apply {
            onSuccess { token ->
                val result = remoteApi.getArticleByBarcode(
                    authorization = BearerToken(token).token, body
                )
                // A success with a null body is emitted as a failure holding a bare Exception, so
                // the collector still gets a value.
                when (result) {
                    is ApiResult.Success -> result.body?.let { articleByBarcodeResponse ->
                        emit(
                            Result.success(
                                ArticleByBarcode(
                                    response = articleByBarcodeResponse
                                )
                            )
                        )
                    } ?: emit(Result.failure(Exception()))

                    is ApiResult.Failure -> {
                        emit(Result.failure(result.apiError))
                    }
                }
            }
            // If the token failure carries a null error, nothing is emitted and the flow completes
            // with no value.
            onFailure { error ->
                error?.let {
                    emit(Result.failure(it))
                }
            }
        }
    }

    suspend fun addArticle(article: FendeMexArticle) {
        localSource.insertOrUpdateArticle(article)
    }

    /**
     * The early return inside the elvis gives null when nothing is stored; otherwise the stored
     * value is wrapped in a new FendeMexBasket.
     */
    suspend fun getBasket(): FendeMexBasket? {
        val basket = localSource.getVanillaBasket()
        return FendeMexBasket(basket ?: return null)
    }

    /**
     * validTime is in minutes. For example, a basket created at 10:00 with validTime 30 expires at
     * 10:30 and is cleared by a call at 10:31. Without a basket or creation time the method does
     * nothing.
     */
    suspend fun clearBasketIfNotValid(validTime: Int) {
        val basket = localSource.getVanillaBasket()?.creationTime ?: return
        val creationCalendar = Calendar.getInstance().apply {
            time = basket
            add(Calendar.MINUTE, validTime)
        }
        val nowCalendar = Calendar.getInstance()
        // Calendar comparison uses the instant, so a basket whose expiry equals now is kept.
        val basketExpired = creationCalendar < nowCalendar
        if (basketExpired) {
            clearBasket()
        }
    }

    /**
     * Removes every stored basket, not only the expired one.
     */
    suspend fun clearBasket() {
        localSource.clearAllBaskets()
    }

    /**
     * Gets its token by realm id alone, unlike the flow above, which also passes the selected
     * customer. If the token failure carries no exception, a TokenResultException stands in.
     */
    suspend fun requestCalculation(body: FendeMexCalculateRequestBody): Result<FendeMexCalculateResponse> {
        val token = repository.retrieveIdamCustomerAccessTokenResult(IdamRealm.BETTY.id)
        if (token.isFailure) {
            return Result.failure(token.exceptionOrNull() ?: TokenResultException())
        }

        val apiResult = remoteApi.calculateBasket(
            authorization = BearerToken(token.getOrThrow()).token,
            body = body
        )
        return if (apiResult.isSuccess) {
            Result.success(apiResult.getBodyOrThrow())
        } else {
            // The fallback message names the method so that errors from the three request methods
            // can be told apart.
            Result.failure(apiResult.getErrorOrNull() ?: Exception("Error in: requestCalculation"))
        }
    }

    /**
     * Follows the same token, call and wrap steps as requestCalculation, but sends the body to
     * scanArticle.
     */
    suspend fun requestScan(body: FendeMexArticleRequestBody): Result<FendeMexArticleResponse> {
        val token = repository.retrieveIdamCustomerAccessTokenResult(IdamRealm.BETTY.id)
        if (token.isFailure) {
            return Result.failure(token.exceptionOrNull() ?: TokenResultException())
        }

        val apiResult = remoteApi.scanArticle(
            authorization = BearerToken(token.getOrThrow()).token,
            body = body
        )
        return if (apiResult.isSuccess) {
            Result.success(apiResult.getBodyOrThrow())
        } else {
            Result.failure(apiResult.getErrorOrNull() ?: Exception("Error in: requestScan"))
        }
    }

    suspend fun saveBasket(basket: FendeMexBasket) {
        localSource.saveBasket(basket)
    }

    suspend fun createAdviceNote(body: FendeMexAdviceNoteRequestBody): Result<FendeMexAdviceNoteResponse> {
        val token = repository.retrieveIdamCustomerAccessTokenResult(IdamRealm.BETTY.id)
        if (token.isFailure) {
            return Result.failure(token.exceptionOrNull() ?: TokenResultException())
        }
        // Builds the Bearer header as a string directly rather than through BearerToken.
        val apiResult = remoteApi.createAdviceNote(
            authorization = "Bearer ${token.getOrThrow()}",
            body = body
        )
        return if (apiResult.isSuccess) {
            Result.success(apiResult.getBodyOrThrow())
        } else {
            Result.failure(apiResult.getErrorOrNull() ?: Exception("Error in: createAdviceNote"))
        }
    }

}
