/*
 * Creates a SearchService from the resolved UserManagerCompanion, passed as sessionManager, and
 * the resolved CoroutineScope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.companion.SearchService
import app.user.UserManagerCompanion
import kotlinx.coroutines.CoroutineScope

/**
 * SearchService's customerCardProvider gets the CoroutineScope type the API clients take as clientProvider.
 */
internal object SessionRepositoryDefinition : Function2<Scope, ParametersHolder, SearchService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchService {
        // This CoroutineScope comes from the same unqualified lookup the API client definitions
        // pass to createClient.
        return SearchService(
            sessionManager = scope.get(UserManagerCompanion::class, null, null),
            customerCardProvider = scope.get(CoroutineScope::class, null, null)
        )
    }
}
