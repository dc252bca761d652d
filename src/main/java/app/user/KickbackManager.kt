/*
 * Reads and refreshes the kickback record of the selected customer, keyed by the customer number
 * parsed from the selected card's barcode. All collaborators are injected lazily through Koin. get
 * and isKickbackDataCached read only the local repository. refresh gets a new customer access
 * token, calls the remote kickback endpoint, stores the result and sets or removes the customer's
 * fetch date in the metadata repository. Without a selected card, error throws
 * IllegalStateException.
 */
package app.user

import app.companion.BarcodeParser
import app.companion.BearerToken
import app.kickback2.KickbackRepository
import app.repository.MetadataRepository
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.kickback.models.Kickback
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class KickbackManager : KoinComponent {

    private val kickbackRepository: KickbackRepository by inject()
    private val customerService: TokenManager by inject()
    private val customerRepository: UserManagerCompanion by inject()
    private val settingsProvider: CountryManager by inject()
    private val barcodeFormatter: BarcodeParser by inject()
    private val kickbackCache: MetadataRepository by inject()

    /**
     * Lowercased only for the WebshopLocale; the endpoint receives the country code as the
     * provider returns it, so "DK" is sent as-is and the locale gets "dk".
     */
    private val countryCode
        get() = settingsProvider.getCountryCode().lowercase()

    /**
     * True only when the repository holds an entry for the parsed customer number; the entry's
     * contents are not checked.
     */
    suspend fun isKickbackDataCached(): Boolean {
        val customer = customerRepository.fetchSelectedCustomer()
        val customerNumber =
            barcodeFormatter.getCustomerNumber(
                customer.selectedCard?.barcodeNumber ?: error("Card not selected"),
            ).toString()
        return kickbackRepository.get(customerNumber) != null
    }

    suspend fun clearKickbacks() {
        kickbackRepository.clearAll()
    }

    suspend fun clearKickbacksForCustomer(customerId: String) {
        kickbackRepository.deleteByCustomer(customerId)
    }

    /**
     * Emits exactly once, with no network call; when nothing is cached the result is a success
     * holding null, not a failure.
     */
    fun get(): Flow<Result<Kickback?>> =
        flow {
            val customer = customerRepository.fetchSelectedCustomer()
            val customerNumber =
                barcodeFormatter.getCustomerNumber(
                    customer.selectedCard?.barcodeNumber ?: error("Card not selected"),
                ).toString()
            val cachedKickback = kickbackRepository.get(customerNumber)
            emit(Result.success(cachedKickback))
        }

    fun refresh(): Flow<Result<Kickback?>> =
        flow {
            val settings = settingsProvider.getCountryCode()
            // An empty country code is reported, but the refresh still goes on
            if (settings.isEmpty()) {
                emit(Result.failure(Exception("Empty country code!")))
            }
            val customer = customerRepository.fetchSelectedCustomer()

            val tokenResult =
                customerService.retrieveIdamCustomerAccessToken(
                    realmId = IdamRealm.BETTY,
                    customer = customer,
                    ignoreCache = true,
                    storeToken = false,
                )

            // orEmpty lets store number extraction run without a card, but the customer number
            // lookup below still throws in that case.
            val barcode = customer.selectedCard?.barcodeNumber.orEmpty()
            val storeNumber = BarcodeParser.extractStoreNumber(barcode)
            when {
                tokenResult.isFailure -> {
                    // The non-null assertion holds because a failed Result always carries its
                    // exception.
                    emit(Result.failure(tokenResult.exceptionOrNull()!!))
                }
                else -> {
                    val customerNumber =
                        barcodeFormatter.getCustomerNumber(
                            customer.selectedCard?.barcodeNumber ?: error("Card not selected"),
                        ).toString()
                    val customerToken =
                        tokenResult
                            .getOrThrow()
                            .let(::BearerToken)
                            .token
                    val reloadCardholder = customerRepository.getCardholder()

                    val response =
                        kickbackRepository.fetchKickbackResponse(
                            token = customerToken,
                            countryCode = settings,
                            storeId = storeNumber,
                            customer = customerNumber,
                            cardHolder = reloadCardholder,
                            local = WebshopLocale(countryCode),
                        )
                    when (response) {
                        is ApiResult.Success -> {
                            // Only the first list entry is used; a null body or an empty list
                            // gives null, which is still passed to updateWithNewData before a
                            // failure with an empty Throwable is emitted.
                            val kickback = response.body?.list?.firstOrNull()
                            kickbackRepository.updateWithNewData(customerNumber, kickback)
                            // The fetch date is stamped on every successful response, including
                            // one that held no kickback.
                            kickbackCache.updateKickbackFetchDate(customer.id, Date())
                            when {
                                kickback != null -> emit(Result.success(kickback))
                                else -> emit(Result.failure(Throwable()))
                            }
                        }
                        is ApiResult.Failure -> {
                            val apiError = response.apiError
                            // On an API failure the fetch date is removed rather than kept, so no
                            // fetch time remains recorded for this customer.
                            kickbackCache.removeKickbackFetchDate(customer.id)
                            emit(Result.failure(Throwable(apiError)))
                        }
                    }
                }
            }
        }
}
