/*
 * Combines local loyalty storage with the remote points endpoint. The save, lookup, delete and
 * clear methods pass straight through to LoyaltyStorage, keyed by customer id. requestPoints calls
 * LoyaltyService and turns its ApiResult into a Kotlin Result without storing the response.
 */
package app.loyalty.service

import app.companion.BearerToken
import app.storage.LoyaltyStorage
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.loyality.RoomLoyaltyEntity
import com.pelratro.app.companion.data.services.loyalty.models.LoyaltyResponse

class LoyaltyRepository(
    private val service: LoyaltyService,
    private val storage: LoyaltyStorage,
) {

    suspend fun saveLoyalty(entity: RoomLoyaltyEntity): RoomLoyaltyEntity {
        return storage.save(entity)
    }

    suspend fun getLoyalty(customerId: String): RoomLoyaltyEntity? {
        return storage.getLoyalty(customerId)
    }

    suspend fun deleteLoyalty(customerId: String) {
        storage.deleteLoyalty(customerId)
    }

    suspend fun clearAll() {
        storage.deleteAllLoyalties()
    }

    suspend fun requestPoints(token: String, countryCode: String, storeNumber: String, customerNumber: Int, cardholderNumber: Int): Result<LoyaltyResponse> {
        // The raw token is wrapped in BearerToken, and only its token property is passed as the
        // Authorization header value.
        val token = BearerToken(token)
        val result = service.getPoints(
            token = token.token,
            countryCode = countryCode,
            storeNumber = storeNumber,
            customerNumber = customerNumber,
            cardholderNumber = cardholderNumber
        )
        return if (result.isSuccess) {
            Result.success(result.getBodyOrThrow())
        } else {
            // A failed call that has no error object still yields a failure, carrying a generic
            // Exception named after this method.
            Result.failure(result.getErrorOrNull() ?: Exception("Error in: requestPoints"))
        }
    }
}
