/*
 * Creates a SearchHintManager from two sources: a RealmProvider looked up under a qualifier, and
 * the search hint DAO of GeneralCompanionDatabase.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.realm.DatabaseKind
import app.realm.RealmProvider
import app.search2.SearchHintManager
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.value.create

internal object SearchHintsDefinition : Function2<Scope, ParametersHolder, SearchHintManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchHintManager {
        // provider qualified by the general database kind's name
        val realmProvider = scope.get<RealmProvider>(
            RealmProvider::class, create(DatabaseKind.General.name), null
        )

        // The database is resolved without a qualifier, so only the provider lookup depends on
        // DatabaseKind.
        val searchHintDao = scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
            .getSearchHintDao()
        // The arguments are positional, so the provider must stay first and the DAO second.
        return SearchHintManager(realmProvider, searchHintDao)
    }
}
