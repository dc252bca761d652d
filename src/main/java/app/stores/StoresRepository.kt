/*
 * Keeps a local Room copy of the store list and returns it as domain Store objects. Data comes in
 * either from a bundled raw JSON resource (initFirstData) or from the network (refresh), and both
 * paths go through updateWithNewData, which clears the stored rows and inserts the new set
 * together with a metadata row. The fetch date on that metadata row decides freshness: bundled
 * data has no date, and a missing metadata row means nothing has been loaded yet. get always reads
 * from the database, and refresh returns its result through get.
 */
package app.stores

import app.companion.PhotoFileStorage
import app.extensions.JsonConverter
import app.extensions.isExpired
import com.pelratro.app.companion.data.api.getBodyUnchecked
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.stores.RoomStoreMetaDataEntity
import com.pelratro.app.companion.data.database.room.model.stores.StoresRoomDao
import com.pelratro.app.companion.data.services.stores.model.ApiStores
import com.pelratro.app.companion.domain.models.stores.Store
import com.pelratro.app.companion.domain.models.stores.toDomainModel
import com.pelratro.app.companion.domain.models.stores.toRoomModel
import org.slf4j.LoggerFactory
import java.util.Date
import java.util.concurrent.TimeUnit

class StoresRepository(
    private val storesService: StoresService,
    private val storesDao: StoresRoomDao,
    private val fileIO: PhotoFileStorage
) {

    /**
     * Replaces all stored data; updatedByApiData decides whether the metadata row records the
     * current time as its fetch date or leaves it null.
     */
    private suspend fun updateWithNewData(newStores: ApiStores, updatedByApiData: Boolean) {
        clearStores()

        val stores = newStores.list.map { store ->
            store.toRoomModel()
        }
        // Each child row gets its list position and its owning store id: a store with id 7 and
        // departments [a, b] yields a with index 0 and b with index 1, both tied to 7, while a
        // null list adds no rows.
        val departments = newStores.list.map { store ->
            Pair(store.departments, store.id)
        }.map { pair ->
            pair.first?.mapIndexed { index, storeDepartment ->
                storeDepartment.toRoomModel(index, pair.second)
            } ?: emptyList()
        }.flatten()

        val managements = newStores.list.map { store ->
            Pair(store.management, store.id)
        }.map { pair ->
            pair.first?.mapIndexed { index, storeManagement ->
                storeManagement.toRoomModel(index, pair.second)
            } ?: emptyList()
        }.flatten()

        val fuelPrices = newStores.list.map { store ->
            Pair(store.fuelPrices, store.id)
        }.map { pair ->
            pair.first?.mapIndexed { index, storeFuelPrice ->
                storeFuelPrice.toRoomModel(index, pair.second)
            } ?: emptyList()
        }.flatten()

        val metaData = RoomStoreMetaDataEntity(
            lastFetchDate = if (updatedByApiData) Date() else null
        )

        storesDao.insertStores(
            metaData,
            stores,
            departments,
            managements,
            fuelPrices
        )
    }

    suspend fun clearStores() {
        storesDao.deleteStoresMetaData()
        storesDao.deleteStores()
    }

    suspend fun get(): List<Store> = storesDao.getStores().map { it.toDomainModel() }

    suspend fun initFirstData(countryCode: String) {
        try {
            val rawResource = fileIO.readRawResource("store_locator_$countryCode")
            updateWithNewData(
                JsonConverter.gson.fromJson<ApiStores>(
                    rawResource,
                    ApiStoresTypeToken().type
                ),
                false
            )
            LoggerFactory.getLogger(this::class.java).info("Success in initFirstData")
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers get no signal; a parse error is thrown
            // before anything is cleared.
            LoggerFactory.getLogger(this::class.java).info("Error in initFirstData ${e.message}")
        }
    }

    suspend fun isStoresDataExpired(): Boolean {
        val storeMetaData = storesDao.getStoreMetaData()

        // Data without a fetch date (bundled data) counts as expired
        return storeMetaData?.lastFetchDate?.isExpired(1, TimeUnit.DAYS) ?: true
    }

    suspend fun refresh(token: String, country: String, locale: String): Result<List<Store>> {
        val apiResult = storesService.fetchStores(token, country, locale)

        return when {
            apiResult.isSuccess -> {
                // A successful response with no body counts as a failure and leaves the stored
                // data as it was.
                val apiStores = apiResult.getBodyUnchecked()
                    ?: return Result.failure(Throwable("Error with API response"))
                updateWithNewData(apiStores, true)
                // The returned list is read back from the database after the write, not mapped
                // from the response.
                return Result.success(get())
            }
            apiResult.isFailure -> {
                return Result.failure(apiResult.getErrorOrNull()!!)
            }
            else -> Result.failure(Throwable("Unknown Error"))
        }
    }

    suspend fun isStoresDataUninitialized(): Boolean = storesDao.getStoreMetaData() == null
}
