/*
 * Resolves the SolvaLia API, country manager, SolvaLia storage, user manager companion and store
 * manager storage from the Koin scope and combines them into a SolvaLiaRepository. Injection-time
 * parameters are never read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.solvalia.SolvaLiaApi
import app.solvalia.SolvaLiaRepository
import app.storage.SolvaLiaStorage
import app.storage.StoreManagerStorage
import app.user.CountryManager
import app.user.UserManagerCompanion

/**
 * Builds a SolvaLiaRepository from five values taken from p1.
 */
internal object SessionManagerDefinition3 : Function2<Scope, ParametersHolder, SolvaLiaRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SolvaLiaRepository {
        // SolvaLiaApi must be resolvable from the scope. If it or any later lookup has no
        // definition, Koin throws and no repository is built.
        val service: SolvaLiaApi = p1.get(SolvaLiaApi::class, null, null)
        val countryManager: CountryManager = p1.get(CountryManager::class, null, null)
        val storage: SolvaLiaStorage = p1.get(SolvaLiaStorage::class, null, null)
        val userManagerCompanion: UserManagerCompanion = p1.get(UserManagerCompanion::class, null, null)
        val storeManagerStorage: StoreManagerStorage = p1.get(StoreManagerStorage::class, null, null)

        // Arguments are positional, so their order must match the SolvaLiaRepository
        // constructor exactly.
        return SolvaLiaRepository(
            service, countryManager, storage, userManagerCompanion, storeManagerStorage
        )
    }
}
