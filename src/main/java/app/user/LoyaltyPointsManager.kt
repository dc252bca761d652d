/*
 * Loyalty points for a customer's selected card are read from a local cache keyed by the compact
 * barcode, and refreshed from the loyalty API when metadata marks them expired or nothing is
 * cached. A refresh gets an IDAM customer token, splits the card barcode into store, customer and
 * cardholder numbers, and requests points. It then records the fetch time in metadata and saves
 * the new entity. Which of the entity's two point totals is shown depends on the country's card
 * configuration, and token, API or missing-card errors are passed back as Result failures.
 */
package app.user

import app.companion.BarcodeParser
import app.filters.TokenException
import app.loyalty.service.LoyaltyRepository
import app.repository.MetadataRepository
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.database.room.model.loyality.RoomLoyaltyEntity
import com.pelratro.app.companion.data.services.loyalty.models.LoyaltyResponse
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import java.util.Date

/**
 * Manages loyalty points operations
 */
class LoyaltyPointsManager(
    private val repository: LoyaltyRepository,
    private val countryManager: CountryManager,
    private val metadataRepository: MetadataRepository,
    private val tokenManager: TokenManager
) {

    /**
     * Checks if loyalty points are supported for current country
     */
    fun hasLoyaltyPoints(): Boolean {
        // Support means only that the country's card configuration has a non-null loyalty block.
        return countryManager.getMetroCard2()?.loyaltyPoins != null
    }

    /**
     * Gets customer's loyalty points with automatic refresh if needed
     */
    suspend fun getCustomerPoints(customer: CustomerUi): Result<String?> {
        // Check if points are expired and need refresh
        if (metadataRepository.isLoyaltyPointsExpired(customer)) {
            // Expiry is checked before the card, so an expired customer without a selected card
            // takes the API path instead of getting success(null).
            val updateResult = updateCustomerPoints(customer)
            if (updateResult.isFailure) {
                // The non-null assertion holds because isFailure guarantees an exception is
                // present.
                return Result.failure(updateResult.exceptionOrNull()!!)
            }
            return Result.success(selectPoints(updateResult.getOrThrow()))
        }

        // A null or empty barcode means no card is selected, which is a success with no points
        // rather than a failure.
        val cardBarcodeNumber = customer.selectedCardBarcodeNumber?.takeIf { it.isNotEmpty() }
            ?: return Result.success(null)

        val barcode = BarcodeParser.toCompactCode(cardBarcodeNumber)
        val loyaltyCache = repository.getLoyalty(barcode)

        // No cached entity triggers a fetch even when the metadata says the points have not
        // expired.
        if (loyaltyCache != null) {
            return Result.success(selectPoints(loyaltyCache))
        }

        // Fetch fresh data
        val updateResult = updateCustomerPoints(customer)
        if (updateResult.isFailure) {
            return Result.failure(updateResult.exceptionOrNull()!!)
        }

        return Result.success(selectPoints(updateResult.getOrThrow()))
    }

    /**
     * Updates customer points from API
     */
    suspend fun updateCustomerPoints(customer: CustomerUi): Result<RoomLoyaltyEntity> {
        val pointsResult = requestPoints(customer)
        if (pointsResult.isFailure) {
            return Result.failure(pointsResult.exceptionOrNull() ?: IllegalStateException("Loyalty unknown error"))
        }

        val points = pointsResult.getOrThrow()
        // The fetch time is recorded before the card check, so a missing card still updates the
        // date but returns failure and saves nothing.
        metadataRepository.updateLoyaltyPointsFetchData(customer, Date())

        val cardBarcodeNumber = customer.selectedCardBarcodeNumber?.takeIf { it.isNotEmpty() }
            ?: return Result.failure(IllegalStateException("Card is not selected"))

        val barcode = BarcodeParser.toCompactCode(cardBarcodeNumber)
        val pointsEntity = RoomLoyaltyEntity(barcode, points)
        repository.saveLoyalty(pointsEntity)
        return Result.success(pointsEntity)
    }

    /**
     * Deletes customer's loyalty points
     */
    suspend fun deleteCustomersPoints(customer: CustomerUi) {
        val cardBarcodeNumber = customer.selectedCardBarcodeNumber?.takeIf { it.isNotEmpty() } ?: return
        val barcode = BarcodeParser.toCompactCode(cardBarcodeNumber)
        repository.deleteLoyalty(barcode)
    }

    /**
     * Clears all loyalty data
     */
    suspend fun clear() {
        repository.clearAll()
    }

    /**
     * Selects which points to show based on configuration
     */
    private fun selectPoints(entity: RoomLoyaltyEntity): String? {
        // Only the first configured point type is checked; any other value, or a missing
        // configuration, falls back to available points.
        val selectedPoint = countryManager.getMetroCard2()?.loyaltyPoins?.points?.first()
        return if(selectedPoint == "qualification-points") {
            entity.availableQualificationPoints
        } else {
            entity.availablePoints
        }
    }

    /**
     * Requests points from loyalty API
     */
    private suspend fun requestPoints(customer: CustomerUi): Result<LoyaltyResponse> {
        val tokenResult = tokenManager.retrieveIdamCustomerAccessToken(
            realmId = IdamRealm.ALEX,
            customer = customer,
            ignoreCache = false,
            storeToken = true,
        )
        if (tokenResult.isFailure) {
            return Result.failure(tokenResult.exceptionOrNull() ?: TokenException.TokenRequestException())
        }

        val token = tokenResult.getOrThrow()
        // This reads selectedCard's barcodeNumber, not selectedCardBarcodeNumber, and uses an
        // empty string when no card is selected.
        val barcodeNumber = customer.selectedCard?.barcodeNumber ?: ""

        val country = countryManager.getCountryCode()
        // The store number is left-padded with zeros to five characters, so "12" becomes "00012".
        val mshop = BarcodeParser.extractStoreNumber(barcodeNumber).padStart(5,'0')
        val paccbo = BarcodeParser.getCustomerNumber(barcodeNumber)
        // The cardholder number is sent as an Int, so leading zeros drop and "01" becomes 1.
        val supplement = BarcodeParser.getCardHolderNumber(barcodeNumber).toInt()
        val points = repository.requestPoints(
            token = token,
            countryCode = country,
            storeNumber = mshop,
            customerNumber = paccbo,
            cardholderNumber = supplement
        )

        return if (points.isSuccess) {
            points
        } else {
            // A failure without an exception gets a generic one, so callers can always read a
            // cause.
            Result.failure(points.exceptionOrNull() ?: java.lang.Exception("Error in: requestPoints"))
        }
    }
}
