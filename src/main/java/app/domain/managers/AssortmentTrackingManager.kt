/*
 * Builds cold flows that start, stop and restart assortment tracking sessions, log article events
 * and check for finished sessions, each emitting Result values. Starting reads the selected
 * customer, requires an approved business and builds the request from the country, store and card
 * barcode. Stopping and the finished-session check instead fetch a customer access token and pass
 * it to the repository. Nothing runs until a flow is collected, and each collection repeats these
 * lookups.
 */
package app.domain.managers

import app.companion.BarcodeParser
import app.repository.AssortmentTrackingRepository
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.domain.errors.customer.CustomerDataError
import com.pelratro.app.companion.domain.models.assortment.tracking.AssortmentEvent
import com.pelratro.app.companion.domain.models.assortment.tracking.AssortmentSession
import com.pelratro.app.companion.domain.models.assortment.tracking.SessionFeature
import com.pelratro.app.companion.domain.models.assortment.tracking.SessionScope
import com.pelratro.app.companion.domain.models.assortment.tracking.SessionTerminationResult
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class AssortmentTrackingManager(
    private val assortmentTrackingRepository: AssortmentTrackingRepository,
    private val userManagerCompanion: UserManagerCompanion,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager,
) {
    /**
     * Depots are tracked by address, every other store by store.
     */
    private fun resolveSessionScope(): SessionScope =
        if (storeManager.isDepot()) SessionScope.ADDRESS else SessionScope.STORE

    /**
     * Each collection emits one Result: the repository's session value, or a customer error when
     * no customer is selected or its business is not approved.
     */
    fun startSession(feature: SessionFeature): Flow<Result<String>> =
        flow {
            userManagerCompanion.getSelectedCustomerAsResult().onSuccess { customerUi ->

                when (customerUi.selectedBusinessState) {
                    BusinessesState.APPROVED_BUSINESS -> {
                        // cardHolderId is the selected card's barcode in the form
                        // BarcodeParser.toReadableString produces.
                        val principalAlias = BarcodeParser.toReadableString(customerUi.selectedCard!!.barcodeNumber)

                        val sessionRequest =
                            AssortmentSession(
                                country = countryManager.getCountryCode(),
                                cardHolderId = principalAlias,
                                selectedStoreId = storeManager.getEffectiveStoreId(),
                                scope = resolveSessionScope().rawValue,
                                feature = feature.rawValue,
                            )

                        // The repository returns a plain value, so it is wrapped in success here.
                        // An exception it throws reaches the collector instead of becoming a
                        // failure Result.
                        emit(Result.success(assortmentTrackingRepository.startSession(sessionRequest)))
                    }

                    else -> {
                        emit(Result.failure(CustomerDataError.NoSelectedBusiness))
                    }
                }
            }.onFailure {
                // The lookup's own error is replaced by NoSelectedCustomer.
                emit(Result.failure(CustomerDataError.NoSelectedCustomer))
            }
        }

    /**
     * Requires a selected customer and a BETTY realm token, which may come from cache (ignoreCache
     * false) and is stored (storeToken true).
     */
    fun stopSession(): Flow<Result<SessionTerminationResult>> =
        flow {
            userManagerCompanion.getSelectedCustomerAsResult().onSuccess { customerUi ->
                userManagerCompanion.retrieveIdamCustomerAccessToken(
                    realmId = IdamRealm.BETTY,
                    customer = customerUi,
                    ignoreCache = false,
                    storeToken = true,
                ).onSuccess {
                    // The repository already returns a Result, so it is emitted unchanged.
                    assortmentTrackingRepository.stopSession(it).run { emit(this) }
                }.onFailure {
                    // Token errors pass through as they are, unlike a missing customer, which maps
                    // to NoSelectedCustomer.
                    emit(Result.failure(it))
                }
            }.onFailure {
                emit(Result.failure(CustomerDataError.NoSelectedCustomer))
            }
        }

    fun trackArticleEvent(event: AssortmentEvent): Flow<Result<String>> =
        flow {
            // The returned identifier is written into the caller's event object before it is
            // emitted, so that instance carries it afterwards.
            assortmentTrackingRepository.addEvent(event).onSuccess {
                event.eventId = it
                emit(Result.success(it))
            }.onFailure {
                emit(Result.failure(it))
            }
        }

    /**
     * Uses the same token lookup as stopSession, but a failed customer lookup forwards its own
     * error rather than NoSelectedCustomer.
     */
    fun sendInactiveSession(): Flow<Result<Unit>> =
        flow {
            userManagerCompanion.getSelectedCustomerAsResult().onSuccess { customerUi ->
                userManagerCompanion
                    .retrieveIdamCustomerAccessToken(
                        realmId = IdamRealm.BETTY,
                        customer = customerUi,
                        ignoreCache = false,
                        storeToken = true,
                    ).onSuccess {
                        assortmentTrackingRepository.checkForFinishedSessions(it).run { emit(this) }
                    }.onFailure { emit(Result.failure(it)) }
            }.onFailure {
                emit(Result.failure(it))
            }
        }

    // Stops the running session, then starts a new one for the given feature.
    fun restartSession(feature: SessionFeature): Flow<Result<String>> =
        flow {
            // Every stop result, success or failure, triggers startSession. Only the start results
            // reach the collector. One stop emission yields one start.
            stopSession().flatMapLatest {
                startSession(feature)
            }.collect(ForwardingCollector(this))
        }

    /**
     * Wraps this flow's collector so that each value collected from the chained flow is emitted
     * straight to the outer collector.
     */
    private class ForwardingCollector<T>(
        private val collector: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(value)
        }
    }
}
