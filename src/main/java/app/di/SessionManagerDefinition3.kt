package app.di

import app.solvalia.SolvaLiaApi
import app.solvalia.SolvaLiaRepository
import app.storage.SolvaLiaStorage
import app.storage.StoreManagerStorage
import app.user.CountryManager
import app.user.UserManagerCompanion
import df.p_2

/**
 * Builds a SolvaLiaRepository from five values taken from p1.
 */
internal object SessionManagerDefinition3 : p_2<qh.a, nh.a, SolvaLiaRepository> {
    override fun invoke(p1: qh.a, p2: nh.a): SolvaLiaRepository {
        val service: SolvaLiaApi = p1.e(SolvaLiaApi::class, null, null)
        val countryManager: CountryManager = p1.e(CountryManager::class, null, null)
        val storage: SolvaLiaStorage = p1.e(SolvaLiaStorage::class, null, null)
        val userManagerCompanion: UserManagerCompanion = p1.e(UserManagerCompanion::class, null, null)
        val storeManagerStorage: StoreManagerStorage = p1.e(StoreManagerStorage::class, null, null)

        // Arguments are positional, so their order must match the SolvaLiaRepository
        // constructor exactly.
        return SolvaLiaRepository(
            service, countryManager, storage, userManagerCompanion, storeManagerStorage
        )
    }
}
