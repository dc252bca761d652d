/*
 * Tracks a cardholder's personalization consent and the metadata about how the consent prompt has
 * been shown, both tied to the selected card. Metadata is read and written through consentStore,
 * keyed by the card barcode's readable string. getConsent first checks a local cache in
 * consentRepository and only then asks localStore, using an access token for
 * CONSENT_SUPPORTED_REALM. setConsent always calls localStore and caches the value on success.
 * Both return cold flows that emit one Result per collection.
 */
package app.user

import app.companion.BarcodeParser
import app.companion.BearerToken
import app.consent.api.CardholderConsentApi
import app.repository.CustomerRepository
import app.repository.MetadataRepository
import app.storage.ConsentStorage
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentEntity
import com.pelratro.app.companion.data.services.consent.model.CardholderConsentRequestBody
import com.pelratro.app.companion.data.services.consent.model.ConsentPermission
import com.pelratro.app.companion.data.services.consent.model.ConsentPermissionState
import com.pelratro.app.companion.domain.models.consent.ConsentMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin's lazy inject, so each one is resolved the first time it is used
 * rather than when the manager is built.
 */
class ConsentTrackingManager : KoinComponent {
    private val localStore: CardholderConsentApi by inject()
    private val customerRepository: UserManagerCompanion by inject()
    private val configurationProvider: CountryManager by inject()
    private val legalRepository: DebugPreferences by inject()
    private val consentRepository: ConsentStorage by inject()
    private val customerSource: CustomerRepository by inject()
    private val consentStore: MetadataRepository by inject()

    companion object {
        // Passed as the realm to both token requests, so consent reads and writes use the same
        // token realm.
        val CONSENT_SUPPORTED_REALM = IdamRealm.ALEX
        // Used in three places that must agree: picking the entry from the server response, naming
        // cached rows, and naming the permission sent in setConsent.
        const val PERSONALIZATION_PERMISSION = "Personalization"
    }

    /**
     * Returns null when there is no selected customer, no selected card, or a card without a
     * barcode. Otherwise it returns whatever consentStore holds for that barcode, which may also
     * be null.
     */
    suspend fun getConsentMetadata(): ConsentMetadata? {
        val selectedCard = customerSource.getSelectedCustomer()?.selectedCard ?: return null
        val barcode = selectedCard.barcodeNumber ?: return null

        val barcodeString = BarcodeParser.toReadableString(barcode)
        return consentStore.getConsentMetadata(barcodeString)
    }

    fun getPrivacyPolicy(): String? {
        val privacyPolicyLinks = configurationProvider.getLegal2()
        // The pp links are only used outside production and when they are configured
        val legalEntity =
            if (!legalRepository.isUseProduction && privacyPolicyLinks?.pp != null) {
                privacyPolicyLinks.pp
            } else {
                privacyPolicyLinks?.production!!
            }
        return legalEntity.privacyPolicy
    }

    /**
     * Each call overwrites all three flags, so callers must pass the full state they want and not
     * only the flag that changed. With no arguments the state becomes requested, not closed and
     * not processed.
     */
    suspend fun updateConsentMetadata(
        updateAppearCount: Boolean = false,
        hasBeenRequested: Boolean = true,
        hasBeenClosed: Boolean = false,
        agreed: Boolean = false,
        dismissed: Boolean = false,
    ) {
        val selectedCustomer = customerSource.getSelectedCustomer() ?: return
        val selectedCard = selectedCustomer.selectedCard ?: return
        val barcode = selectedCard.barcodeNumber ?: return

        val barcodeString = BarcodeParser.toReadableString(barcode)

        val savedMetadata = consentStore.getConsentMetadata(barcodeString)
        // On a first record updateAppearCount is ignored, and appearCount keeps whatever default
        // ConsentMetadata gives it.
        if (savedMetadata == null) {
            val consentMetadata =
                ConsentMetadata(
                    hasBeenRequested = hasBeenRequested,
                    hasBeenClosed = hasBeenClosed,
                    hasBeenProcessed = agreed || dismissed,
                )
            consentStore.updateConsentMetadata(BarcodeParser.toReadableString(barcode), consentMetadata)
            return
        }

        if (updateAppearCount) {
            // For example, a saved appearCount of 2 becomes 3 when updateAppearCount is true and
            // stays 2 otherwise.
            savedMetadata.appearCount = savedMetadata.appearCount + 1
        }

        savedMetadata.apply {
            this.hasBeenRequested = hasBeenRequested
            this.hasBeenClosed = hasBeenClosed
            // agreed=false with dismissed=true gives true. Both false resets the flag to false
            // even if an earlier call had set it.
            this.hasBeenProcessed = agreed || dismissed
        }

        consentStore.updateConsentMetadata(BarcodeParser.toReadableString(barcode), savedMetadata)
    }

    /**
     * The flow is cold, so the checks, cache lookup and network call all run again on every
     * collect.
     */
    suspend fun getConsent(): Flow<Result<ConsentPermissionState>> =
        flow {
            if (!customerRepository.isCustomerCardSelected()) {
                return@flow emit(Result.failure(Exception()))
            }

            val cardholderId = customerRepository.getCardholderId()

            // The cache is keyed by getCardholderId. A hit ends the flow before any country, token
            // or network work.
            val consent = consentRepository.getConsent(cardholderId)
            if (consent != null) {
                // valueOf needs the stored value to be an exact enum name. That holds for rows
                // written by this class, because they store the state's name.
                emit(Result.success(ConsentPermissionState.valueOf(consent.value)))
                return@flow
            }

            val countryCode = configurationProvider.getCountryCode()
            // An empty country code fails before any token is requested.
            if (countryCode.isEmpty()) {
                return@flow emit(Result.failure(Exception("Invalid Country Code")))
            }

            val customer = customerRepository.fetchSelectedCustomer()

            val result =
                customerRepository.retrieveIdamCustomerAccessToken(
                    CONSENT_SUPPORTED_REALM,
                    customer,
                    false,
                    true,
                )

            // A failed token result is forwarded as this flow's failure. The API call is not
            // attempted.
            if (result.isFailure) {
                result.exceptionOrNull()?.let {
                    emit(Result.failure(it))
                }
                return@flow
            }

            val barcode = customer.selectedCard?.barcodeNumber
            if (barcode == null) {
                emit(Result.failure(Exception()))
                return@flow
            }

            // The cardholder is passed through toInt before being sent, so the request carries its
            // integer form. The customer number is derived from the barcode.
            when (
                val apiResult =
                    localStore.getCardholderConsent(
                        token = BearerToken(result.getOrThrow()).token,
                        cardholder = customerRepository.getCardholder().toInt().toString(),
                        country = countryCode,
                        storeId = customerRepository.getCustomerHomeStore().toString(),
                        customer = BarcodeParser.getCustomerNumber(barcode).toString(),
                    )
            ) {
                is ApiResult.Success -> {
                    val body = apiResult.body
                    if (body == null) {
                        // A successful response with no body counts as UNDEFINED consent, not as a
                        // failure.
                        emit(Result.success(ConsentPermissionState.UNDEFINED))
                    } else {
                        // The first entry named PERSONALIZATION_PERMISSION decides the result. For
                        // example, a body whose only entry has another name yields UNDEFINED.
                        val permission =
                            body.find { it.permission.name == PERSONALIZATION_PERMISSION }?.permission?.value
                                ?: ConsentPermissionState.UNDEFINED
                        // Only ACTIVE is cached. Any other answer is not stored, so the next
                        // getConsent calls the API again.
                        if (permission == ConsentPermissionState.ACTIVE) {
                            consentRepository.saveConsent(
                                RoomConsentEntity(
                                    cardHolder = customerRepository.getCardholderId(),
                                    name = PERSONALIZATION_PERMISSION,
                                    value = ConsentPermissionState.ACTIVE.name,
                                ),
                            )
                        }
                        emit(Result.success(permission))
                    }
                }

                is ApiResult.Failure -> {
                    // The API's own error becomes the failure, so collectors see it unchanged.
                    emit(Result.failure(apiResult.apiError))
                }
            }
        }

    /**
     * Uses the same prechecks and token flow as getConsent but never reads the cache, so it always
     * reaches the API once the checks pass.
     */
    suspend fun setConsent(value: ConsentPermissionState): Flow<Result<Unit>> =
        flow {
            if (!customerRepository.isCustomerCardSelected()) {
                return@flow emit(Result.failure(Exception()))
            }

            val countryCode = configurationProvider.getCountryCode()
            if (countryCode.isEmpty()) {
                return@flow emit(Result.failure(Exception("Invalid Country Code")))
            }

            val customer = customerRepository.fetchSelectedCustomer()

            val result =
                customerRepository.retrieveIdamCustomerAccessToken(
                    CONSENT_SUPPORTED_REALM,
                    customer,
                    false,
                    true,
                )

            if (result.isFailure) {
                result.exceptionOrNull()?.let {
                    emit(Result.failure(it))
                }
                return@flow
            }

            val barcode = customer.selectedCard?.barcodeNumber
            if (barcode == null) {
                emit(Result.failure(Exception()))
                return@flow
            }

            // These values are computed before the request so that the request body can be built
            // in one expression.
            val cardholder = customerRepository.getCardholder().toInt().toString()
            val homeStore = customerRepository.getCustomerHomeStore().toString()

            when (
                val apiResult =
                    localStore.setCardholderConsent(
                        token = BearerToken(result.getOrThrow()).token,
                        setConsentForCardHolderRequestBody =
                            CardholderConsentRequestBody(
                                cardholder = cardholder,
                                country = countryCode,
                                customer = BarcodeParser.getCustomerNumber(barcode).toString(),
                                permissions =
                                    listOf(
                                        ConsentPermission(
                                            name = PERSONALIZATION_PERMISSION,
                                            value = value,
                                        ),
                                    ),
                                source = "COMPANION",
                                store = homeStore,
                            ),
                    )
            ) {
                is ApiResult.Success -> {
                    val body = apiResult.body

                    // Whatever value was sent is cached, including non-ACTIVE states. A later
                    // getConsent then returns it from the cache without calling the API.
                    consentRepository.saveConsent(
                        RoomConsentEntity(
                            cardHolder = customerRepository.getCardholderId(),
                            name = PERSONALIZATION_PERMISSION,
                            value = value.name,
                        ),
                    )

                    emit(Result.success(Unit))
                }

                is ApiResult.Failure -> {
                    // On failure nothing is cached, so the previously cached value, if any, stays
                    // in place.
                    emit(Result.failure(apiResult.apiError))
                }
            }
        }
}
