package app.di

import app.realm.DatabaseKind
import app.realm.RealmProvider
import app.search2.SearchHintManager
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import df.p_2
import app.value.b

internal object SearchHintsDefinition : p_2<qh.a, nh.a, SearchHintManager> {
    /**
     * Renaming DatabaseKind.General changes the qualifier string, so the RealmProvider lookup must
     * match a provider registered under the new name.
     */
    override fun invoke(scope: qh.a, parameters: nh.a): SearchHintManager {
        // provider qualified by the general database kind's name
        val realmProvider = scope.e<RealmProvider>(
            RealmProvider::class, b.a(DatabaseKind.General.name), null
        )

        val searchHintDao = scope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
            .getSearchHintDao()
        return SearchHintManager(realmProvider, searchHintDao)
    }
}
