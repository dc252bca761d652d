package app.di

import app.companion.SearchService
import app.user.UserManagerCompanion
import df.p_2
import kotlinx.coroutines.m0_2

/**
 * SearchService's customerCardProvider gets the m0_2 type the API clients take as clientProvider.
 */
internal object SessionRepositoryDefinition : p_2<qh.a, nh.a, SearchService> {
    override fun invoke(scope: qh.a, parameters: nh.a): SearchService {
        return SearchService(
            sessionManager = scope.e(UserManagerCompanion::class, null, null),
            customerCardProvider = scope.e(m0_2::class, null, null)
        )
    }
}
