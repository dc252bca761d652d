package app.di

import app.kickback2.KickbackRepository
import org.koin.core.scope.Scope

/**
 * Both dependencies resolve by type when the repository is first requested.
 */
internal object WebshopRepositoryDefinition : (Scope, nh.a) -> KickbackRepository {
    override fun invoke(scope: Scope, parameters: nh.a): KickbackRepository {
        return KickbackRepository(
            service = scope.get(),
            storage = scope.get(),
        )
    }
}
