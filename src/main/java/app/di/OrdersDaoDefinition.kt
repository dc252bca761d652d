package app.di

import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.storage.TokenStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrdersDaoDefinition : Function2<Scope, DefinitionParameters, TokenStorage> {
    /**
     * The token DAO comes from the shared Room database, so that database must be registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TokenStorage =
        TokenStorage(
            tokenDao = scope.get<GeneralCompanionDatabase>().getTokenDao(),
        )
}
