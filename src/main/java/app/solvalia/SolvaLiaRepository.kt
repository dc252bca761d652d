/*
 * Caches the customer's preferred stores with a seven-day maximum age, backed by SolvaLiaStorage.
 * refresh and update both fetch the stores, save them, set them as the cached value and record the
 * lowest-ranked store as the recently visited one.
 */
package app.solvalia

import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.solvalia.model.SolvaLia
import app.storage.SolvaLiaStorage
import app.storage.StoreManagerStorage
import app.companion.BarcodeParser
import app.companion.BearerToken
import app.base.ExpiringCache
import app.extensions.logErrorForClass
import app.user.CountryManager
import app.user.UserManagerCompanion
import java.util.concurrent.TimeUnit

class SolvaLiaRepository(
    private val service: SolvaLiaApi,
    private val countryManager: CountryManager,
    private val storage: SolvaLiaStorage,
    private val userManagerCompanion: UserManagerCompanion,
    private val storeSelectionPreferences: StoreManagerStorage,
) :
    ExpiringCache<Unit, SolvaLia>(storage) {

    /**
     * The maximum age is set once at construction, before any caller can reach checkForRefresh.
     */
    init {
        setMaxAge(TimeUnit.DAYS, 7)
    }

    suspend fun checkForRefresh(): Result<Unit> {
        // While cached data is still fresh, this returns success without any network call.
        if (!isStale()) return Result.success(Unit)
        val refresh = load(Unit)
        return if (refresh.isSuccess) {
            Result.success(Unit)
        } else {
            // A failed Result always holds an exception, so the non-null assertion cannot throw
            // here; the loaded stores themselves are discarded.
            Result.failure(refresh.exceptionOrNull()!!)
        }
    }

    override suspend fun refresh(args: Unit): Result<SolvaLia> {

        val accessTokenResult = userManagerCompanion.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)

        // A failed token lookup passes on its own exception, and a generic one is used only when
        // none is present.
        if (!accessTokenResult.isSuccess) {
            return Result.failure(
                accessTokenResult.exceptionOrNull()
                    ?: Exception("Error while retrieving IDAM token")
            )
        }
        val accessToken = accessTokenResult.getOrThrow()

        // With no selected card or no barcode, customerId becomes an empty string and the request
        // is still sent.
        val solvaLia = service.fetchSolvaLia(
            token = BearerToken(rawBearerToken = accessToken).getToken(),
            countryCode = countryManager.getCountryCode(),
            customerId = userManagerCompanion.fetchSelectedCustomer().selectedCard?.barcodeNumber?.let { BarcodeParser.toCompactCode(it) }.orEmpty()
        )

        if (!solvaLia.isSuccess) return Result.failure(
            solvaLia.getErrorOrNull() ?: Exception("Error while retrieving stores")
        )

        val stores = SolvaLia(solvaLia.getBodyOrThrow())
        storage.save(stores)
        setValue(stores)
        // Stores without a rank count as Int.MAX_VALUE, so any ranked store wins; ranks 3, null
        // and 1 pick the store ranked 1, and an empty list leaves the recently visited store
        // unchanged.
        val firstStoreId =
            stores.solvaLia.minByOrNull { store -> store.rank ?: Int.MAX_VALUE }
        // the store with the lowest rank becomes the recently visited store
        firstStoreId?.storeNumber?.let { storeNumber ->
            storeSelectionPreferences.recentlyVisitedStore = storeNumber.toInt()
        }
        return Result.success(stores)
    }

    /**
     * Same save-and-select steps as refresh, but the caller supplies the token, country and
     * customer id; a failed request is only logged, and the caller gets no result.
     */
    suspend fun update(
        token: String,
        countryCode: String,
        customerId: String
    ) {
        val solvaLia = service.fetchSolvaLia(
            token = BearerToken(token).getToken(),
            countryCode = countryCode,
            customerId = customerId
        )

        if (!solvaLia.isSuccess) {
            solvaLia.getErrorOrNull().logErrorForClass(
                SolvaLiaRepository::class.java,
                "Error during preferred store loading"
            )
            return
        }

        val stores = SolvaLia(solvaLia.getBodyOrThrow())
        storage.save(stores)
        setValue(stores)
        val firstStoreId =
            stores.solvaLia.minByOrNull { store -> store.rank ?: Int.MAX_VALUE }
        // the store with the lowest rank becomes the recently visited store
        firstStoreId?.storeNumber?.let { storeNumber ->
            storeSelectionPreferences.recentlyVisitedStore = storeNumber.toInt()
        }
    }

    /**
     * Delegates to the base cache's load with Unit, the only key this cache uses.
     */
    suspend fun get(): Result<SolvaLia> = load(Unit)

}
