package app.di

import app.mocking.repository.RequestMockRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

/**
 * Backed by the request mock DAO of the general database. MockRepositoryFactory wraps the
 * RequestMockRepository type returned here.
 */
object RequestMockRepositoryFactory : Function2<qh.a, nh.a, RequestMockRepository> {
    override fun invoke(scope: qh.a, parameters: nh.a): RequestMockRepository {
        return RequestMockRepository(
            requestMockDao = scope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
                .getRequestMockDao()
        )
    }
}
