/*
 * Returns MockRepository backed by the RequestMockRepository from the calling scope, passed as its
 * storage; definition parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.mocking.repository.RequestMockRepository
import app.repository.MockRepository

object MockRepositoryFactory : Function2<Scope, ParametersHolder, MockRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MockRepository {
        return MockRepository(
            storage = scope.get<RequestMockRepository>(RequestMockRepository::class, null, null)
        )
    }
}
