/*
 * Loads depots for the current country code from DepotApi, and checkForRefresh loads only when the
 * repository reports stale data.
 */
package app.user

import app.depots.DepotApi
import com.pelratro.app.companion.data.services.depots.models.DepotList

class DepotManager(
    private val repository: DepotApi,
    private val countryManager: CountryManager
) {

    /**
     * When the data is not stale, the result is a success that holds an empty DepotList rather
     * than loaded depots.
     */
    suspend fun checkForRefresh(): Result<DepotList> {
        val depotResult = if (repository.isStale()) {
            get()
        } else {
            val depotList = DepotList(listOf())
            Result.success(depotList)
        }
        return depotResult
    }

    suspend fun refreshDepots() {
        repository.clear()
    }

    suspend fun get(): Result<DepotList> {
        // The depot set depends on countryManager's code at call time, such as "FR" after
        // setCountryCode("FR").
        return repository.load(countryManager.getCountryCode())
    }
}
