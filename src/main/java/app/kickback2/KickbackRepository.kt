/*
 * Keeps each customer's kickback in KickbackStorage and passes network fetches straight through to
 * KickbackService. Reading wraps the stored record in a Kickback. Writing replaces whatever is
 * stored for that customer: it deletes first, then inserts the kickback row together with its
 * target rows. Fetching returns the API result without touching storage.
 */
package app.kickback2

import app.storage.KickbackStorage
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.database.room.model.kickback.RoomKickbackEntity
import com.pelratro.app.companion.data.database.room.model.kickback.RoomTargetEntity
import com.pelratro.app.companion.data.services.kickback.models.Kickback
import com.pelratro.app.companion.data.services.kickback.models.KickbackResponse
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale

class KickbackRepository(
    private val kickbackService: KickbackService,
    private val storage: KickbackStorage
) {

    /**
     * Returns null when storage holds no kickback for this customer.
     */
    suspend fun get(customerId: String): Kickback? {
        return storage.getKickback(customerId)?.let { Kickback(it) }
    }

    suspend fun updateWithNewData(customerId: String, kickback: Kickback?) {
        // Deleting before inserting means a null kickback simply clears the customer's data. A
        // non-null one replaces the old rows rather than being added next to them.
        storage.deleteKickback(customerId)
        if (kickback != null) {
            val kickbackEntity = RoomKickbackEntity(
                kickback = kickback,
                customerId = customerId
            )
            // Each target becomes its own entity tagged with the same customerId. An empty targets
            // list passes an empty list to insertKickback.
            val targetEntities = kickback.targets.map { target ->
                RoomTargetEntity(
                    targetEntity = target,
                    customerId = customerId
                )
            }

            storage.insertKickback(kickbackEntity, targetEntities)
        }
    }

    suspend fun fetchKickbackResponse(
        token: String,
        countryCode: String,
        storeId: String,
        customer: String,
        cardHolder: String,
        local : WebshopLocale
    ): ApiResult<KickbackResponse> {
        return kickbackService.fetchKickback(
            token, countryCode, storeId, customer, cardHolder, local
        )
    }

    suspend fun clearAll() {
        storage.deleteAllKickbacks()
    }

    suspend fun deleteByCustomer(customerId: String) {
        storage.deleteKickback(customerId)
    }
}
