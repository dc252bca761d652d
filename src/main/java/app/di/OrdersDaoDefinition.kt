/*
 * Builds TokenStorage around the token DAO obtained from GeneralCompanionDatabase, so that
 * database must be resolvable from the scope whenever this definition runs.
 */
package app.di

import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.storage.TokenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrdersDaoDefinition : Function2<Scope, ParametersHolder, TokenStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenStorage =
        TokenStorage(
            tokenDao = scope.get<GeneralCompanionDatabase>().getTokenDao(),
        )
}
