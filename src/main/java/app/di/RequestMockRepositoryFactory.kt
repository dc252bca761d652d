/*
 * Returns RequestMockRepository over the request-mock DAO of the general companion database; each
 * call resolves the database from the scope and passes on only that DAO.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.mocking.repository.RequestMockRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

object RequestMockRepositoryFactory : Function2<Scope, ParametersHolder, RequestMockRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestMockRepository {
        return RequestMockRepository(
            requestMockRoomDao = scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
                .getRequestMockDao()
        )
    }
}
