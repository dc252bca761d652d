/*
 * Exposes cold flows that read, subscribe or unsubscribe the selected customer's push-preference
 * categories. Each flow first looks up the selected customer, then fetches an access token for the
 * BETTY realm, then calls SelveTecRepository with the bearer token. Failures at any step are
 * emitted as Result.failure and end the flow, so collectors receive outcomes as values. The work
 * reruns on every collection.
 */
package app.user

import app.companion.BearerToken
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.domain.errors.customer.CustomerDataError
import com.pelratro.app.companion.domain.models.selvetec.SelveTecItem
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import selvetec.SelveTecRepository

class SelveTecManager : KoinComponent {

    /**
     * Koin resolves both repositories lazily, on first access.
     */
    private val pushRepository by inject<SelveTecRepository>()
    private val customerRepository by inject<UserManagerCompanion>()
    /**
     * Passes through the customer repository's logout-reason state unchanged.
     */
    fun observeLogoutReason() = customerRepository.logoutReasonState


    fun unSubscribeSelveTec(pushPrefCategory: SelveTecItem.Category) = flow {

        // The lookup's own error is dropped and always replaced by
        // CustomerDataError.NoSelectedCustomer.
        customerRepository.getSelectedCustomerAsResult()
            .onFailure { error ->
                emit(Result.failure(CustomerDataError.NoSelectedCustomer))
                // Stops the whole flow, so the success branch never runs after a failure.
                return@flow
            }
            .onSuccess {


                // ignoreCache = false allows a cached token, and storeToken = true keeps the
                // fetched one for later calls.
                val authResult = customerRepository.retrieveIdamCustomerAccessToken(
                    realmId = IdamRealm.BETTY,
                    customer = it,
                    ignoreCache = false,
                    storeToken = true
                )

                if (authResult.isFailure) {
                    // The `!!` cannot fail here because isFailure guarantees a stored exception.
                    emit(Result.failure(authResult.exceptionOrNull()!!))
                    return@flow
                }

                // getOrThrow cannot throw at this point, because the failure case has already
                // returned.
                val token = BearerToken(authResult.getOrThrow()).token

                val subscriptionResult = pushRepository.unsubscribeCategory(
                    token, pushPrefCategory = pushPrefCategory,
                )

                // The success value is the category that was passed in, not data from the server.
                // For example, unsubscribing category A emits success(A).
                when (subscriptionResult) {
                    is ApiResult.Success -> emit(Result.success(pushPrefCategory))
                    is ApiResult.Failure -> emit(Result.failure(subscriptionResult.apiError))
                }


            }

    }

    /**
     * Same steps as unSubscribeSelveTec; only the repository call differs.
     */
    fun subscribeSelveTec(pushCategory: SelveTecItem.Category) = flow {

        customerRepository.getSelectedCustomerAsResult()
            .onFailure { error ->
                emit(Result.failure(CustomerDataError.NoSelectedCustomer))
                return@flow
            }
            .onSuccess {

                val authResult = customerRepository.retrieveIdamCustomerAccessToken(
                    realmId = IdamRealm.BETTY,
                    customer = it,
                    ignoreCache = false,
                    storeToken = true
                )

                if (authResult.isFailure) {
                    emit(Result.failure(authResult.exceptionOrNull()!!))
                    return@flow
                }

                val token = BearerToken(authResult.getOrThrow()).token

                val subscriptionResult = pushRepository.subscribeCategory(
                    token, pushPrefCategory = pushCategory
                )

                when (subscriptionResult) {
                    is ApiResult.Success -> emit(Result.success(pushCategory))
                    is ApiResult.Failure -> emit(Result.failure(subscriptionResult.apiError))
                }


            }

    }

    /**
     * Unlike the other two flows, this one reads the repository's Result directly and does not go
     * through ApiResult.
     */
    fun getPushNotificationPreference() = flow {

        customerRepository.getSelectedCustomerAsResult()
            .onFailure { error ->
                emit(Result.failure(CustomerDataError.NoSelectedCustomer))
                return@flow
            }
            .onSuccess {

                val authResult = customerRepository.retrieveIdamCustomerAccessToken(
                    realmId = IdamRealm.BETTY,
                    customer = it,
                    ignoreCache = false,
                    storeToken = true
                )

                if (authResult.isFailure) {
                    emit(Result.failure(authResult.exceptionOrNull()!!))
                    return@flow
                }

                val token = BearerToken(authResult.getOrThrow()).token

                val selveTecItemResult = pushRepository.getSelveTec(
                    token
                )

                // isSuccess and isFailure are mutually exclusive, so exactly one of these two
                // emits runs.
                if (selveTecItemResult.isSuccess) {
                    emit(Result.success(selveTecItemResult.getOrThrow()))
                }
                if (selveTecItemResult.isFailure) {
                    emit(Result.failure(selveTecItemResult.exceptionOrNull()!!))
                }
            }
    }
}
