package app.di

import app.mocking.repository.RequestMockRepository
import app.repository.MockRepository

/**
 * MockRepository sits on top of RequestMockRepository, the type RequestMockRepositoryFactory
 * returns.
 */
object MockRepositoryFactory : Function2<qh.a, nh.a, MockRepository> {
    override fun invoke(scope: qh.a, parameters: nh.a): MockRepository {
        return MockRepository(
            requestMockRepository = scope.e<RequestMockRepository>(RequestMockRepository::class, null, null)
        )
    }
}
