package app.depots

import app.base.ExpiringCache
import app.storage.DepotStorage
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.depots.models.DepotList

/**
 * The depots of the country passed as args, cached in DepotStorage.
 */
class DepotApi(
    private val service: DepotService,
    private val storage: DepotStorage,
) : ExpiringCache<String, DepotList>(storage) {

    override suspend fun refresh(args: String): Result<DepotList> {
        val response = service.fetchDepots(countryCode = args)
        if (!response.isSuccess) {
            return Result.failure(response.getErrorOrNull() ?: Exception("Error while retrieving depots"))
        }
        val depots = DepotList(response.getBodyOrThrow())
        storage.save(depots)
        setValue(depots)
        return Result.success(depots)
    }
}
