/*
 * Keeps one self-checkout session per cardholder in local storage and checks it against the
 * SuperSmartApi service. Every read and write is keyed by the cardholder id from
 * UserManagerCompanion. The updating methods follow a read-modify-write pattern: they load the
 * session with getSession, change it, then call saveSession, which writes the basket before the
 * session row. lookUp and validateOrder return cold flows. Each one fetches an access token,
 * builds a request from the session, calls the service and emits a single Result that maps the
 * reply to a ValidationResult.
 */
package app.fendemex

import app.companion.BearerToken
import app.fendemex.service.FendeMexRepository
import app.fendemex.service.SuperSmartApi
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexSuperSmartSessionEntity
import com.pelratro.app.companion.data.services.fendemex.models.supersmart.SuperSmartLookUpOrderRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.supersmart.SuperSmartValidateRequestBody
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import com.pelratro.app.companion.domain.models.fendemex.supersmart.FendeMexSuperSmartSession
import com.pelratro.app.companion.domain.models.fendemex.supersmart.ValidationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Locale

class SuperSmartManager(
    val userManagerCompanion: UserManagerCompanion,
    val storeManager: StoreManager,
    val countryManager: CountryManager,
    private val superSmartService: SuperSmartApi,
    private val fendeMexRepository: FendeMexRepository
) {

    /**
     * Passes the cardholder id as superSmartId, the same id the session row is stored under.
     */
    suspend fun clearSession() = fendeMexRepository.clearBasket(superSmartId = userManagerCompanion.getCardholderId())

    suspend fun getSession(): FendeMexSuperSmartSession? {
        // Returns null when no session is stored for the current cardholder.
        return fendeMexRepository.getSuperSmartSession(userManagerCompanion.getCardholderId())?.let { session ->
            if (session.basketId != null) {
                // This return exits getSession. When a basket id is set, the result comes only
                // from the basket: a missing basket, or a basket with no embedded session, yields
                // null instead of falling back to the stored row.
                return fendeMexRepository.getBasketById(session.basketId)?.let { basket ->
                    basket.superSmartSession?.let {
                        FendeMexSuperSmartSession(it, basket)
                    }
                }
            }
            // Reached only when the stored session has no basket id, so it is returned without a
            // basket.
            FendeMexSuperSmartSession(session, null)
        }
    }

    suspend fun saveOrUpdateBasket(basket: FendeMexBasket) {
        // Does nothing when no session exists, so the basket is not saved either.
        getSession()?.let {
            it.fendeMexBasket = basket
            saveSession(it)
        }
    }


    suspend fun saveSession(session: FendeMexSuperSmartSession) {
        val cardholderId = userManagerCompanion.getCardholderId()
        // The basket is written first, and only when present. The session row is then rebuilt from
        // the cardholder id and the whole session.
        session.fendeMexBasket?.let { fendeMexRepository.saveBasket(it) }
        fendeMexRepository.saveSuperSmartSession(
            RoomFendeMexSuperSmartSessionEntity(
                cardholderId,
                session
            )
        )
    }

    suspend fun updateArticle(article: FendeMexArticle) {
        getSession()?.let {
            // If the session has no basket, the article is dropped, but the session is still saved
            // again.
            it.fendeMexBasket?.updateArticle(article)
            saveSession(it)
        }

    }

    /**
     * Takes no cardholder id, unlike clearSession.
     */
    suspend fun syncRepository() = fendeMexRepository.clearAllBaskets()

    suspend fun createSession(orderId: Long) {
        // Builds a new session from the order id alone and saves it on the IO dispatcher.
        withContext(Dispatchers.IO) {
            FendeMexSuperSmartSession(orderId).let {
                saveSession(it)
            }
        }
    }

    /**
     * Nothing runs until the flow is collected. Each collection repeats the token fetch and the
     * network call.
     */
    fun lookUp(session: FendeMexSuperSmartSession): Flow<Result<ValidationResult>> = flow {
        val idaRealm = IdamRealm.ALEX
        val customer = userManagerCompanion.fetchSelectedCustomer()
        // A token failure is emitted as a failed Result and ends the flow, so getOrThrow only runs
        // on success.
        val token = userManagerCompanion.retrieveIdamCustomerAccessToken(idaRealm, customer, false, true).onFailure {
            emit(Result.failure(it))
            return@flow
        }.getOrThrow()
        val cardholderId = userManagerCompanion.getCardholderId()
        val bearerToken = BearerToken(token).getToken()
        // A null order id makes requireNotNull throw inside the flow. The exception reaches the
        // collector instead of being emitted as a Result.
        val request = SuperSmartLookUpOrderRequestBody(
            cardholderId = cardholderId,
            countryCode = countryManager.getCountryCode(),
            locale = Locale.getDefault(),
            supersmartOrderId = requireNotNull(session.superSmartOrderId) { "SuperSmartOrderId can not be null" }
        )

        // A missing body or a missing adviceNoteId gives StaffWillHelp. An adviceNoteId gives
        // Success with the gross total. A service failure is emitted as a failed Result.
        when (val result = superSmartService.lookUpOrder(bearerToken, request)) {
            is ApiResult.Success -> {
                if (result.body == null) {
                    emit(Result.success(ValidationResult.StaffWillHelp()))
                } else {
                    if (result.body.adviceNoteId != null) {
                        emit(Result.success(ValidationResult.Success(result.body.total.priceGross)))
                    } else {
                        emit(Result.success(ValidationResult.StaffWillHelp()))
                    }
                }

            }
            is ApiResult.Failure -> {
                emit(Result.failure(result.apiError))
                return@flow
            }
        }
    }

    private suspend fun updateOrderId(orderId: Long) {
        getSession()?.let {
            it.superSmartOrderId = orderId
            saveSession(it)
        }
    }

    /**
     * Suspends only nominally; all of its work happens when the returned flow is collected.
     */
    suspend fun validateOrder(session: FendeMexSuperSmartSession): Flow<Result<ValidationResult>> {
        return flow {
            val idaRealm = IdamRealm.ALEX
            val customer = userManagerCompanion.fetchSelectedCustomer()
            val token = userManagerCompanion.retrieveIdamCustomerAccessToken(idaRealm, customer, false, true).onFailure {
                emit(Result.failure(it))
                return@flow
            }.getOrThrow()
            val cardholderId = userManagerCompanion.getCardholderId()
            val bearerToken = BearerToken(token).getToken()
            // Despite its name, this holds the session's order id and may be null here, unlike in
            // lookUp.
            val storeID = session.superSmartOrderId
            val cartCode = requireNotNull(session.cartCode) { "Cart code can not be null" }
            val scaleCode = requireNotNull(session.scaleCode) { "Scale code can not be null" }

            val request = SuperSmartValidateRequestBody(
                cardholderId = cardholderId,
                cartCode = cartCode,
                countryCode = countryManager.getCountryCode(),
                itemDetails = session.fendeMexBasket?.getBasketItems(true)?.map { item ->
                    // Weighed articles are sent with their weight, all others with their amount
                    val weight =
                        if ((item.weight ?: 0.0) > 0.0) {
                            item.weight
                        } else null
                    // Uses the same weight test as above. An item with weight 0.5 sends weight 0.5
                    // and quantity null. An item with weight null or 0.0 and amount 3 sends weight
                    // null and quantity 3.0.
                    val amount =
                        if ((item.weight ?: 0.0) > 0.0) null
                        else item.amount
                    // scannedTime is built from updateTimeStamp read as epoch milliseconds.
                    SuperSmartValidateRequestBody.ItemDetails(
                        barcode = item.barcode,
                        quantity = amount?.toDouble(),
                        weight = weight,
                        scannedTime = Date(item.updateTimeStamp)
                    )
                } ?: listOf(),
                scaleCode = scaleCode,
                storeNumber = storeManager.getStoredStoreId(),
                locale = Locale.getDefault(),
                supersmartOrderId = storeID
            )

            when (val result = superSmartService.validateOrder(bearerToken, request)) {
                is ApiResult.Success -> {
                    if (result.body == null) {
                        emit(Result.success(ValidationResult.StaffWillHelp()))
                    } else {
                        // Stores the returned order id in the persisted session before emitting,
                        // whether or not validation passed. It reloads the session through
                        // getSession rather than changing the session passed in.
                        updateOrderId(result.body.supersmartOrderId)
                        // A body whose validation did not succeed gives StaffWillHelp rather than
                        // a failure.
                        if (result.body.validation.success) {
                            emit(Result.success(ValidationResult.Success(result.body.total.priceGross)))
                        } else {
                            emit(Result.success(ValidationResult.StaffWillHelp()))
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // Service errors travel as a failed Result, and no order id is saved.
                    emit(Result.failure(result.apiError))
                    return@flow
                }
            }
        }
    }


}
