package app.di

import app.realm.DatabaseKind
import app.realm.RealmProvider
import org.koin.core.scope.Scope

/**
 * Built directly, with nothing from the scope. It is registered under the WebshopArticleCache
 * name.
 */
internal object ConsentCacheDefinition : (Scope, nh.a) -> RealmProvider {
    override fun invoke(scope: Scope, parameters: nh.a): RealmProvider {
        return RealmProvider(DatabaseKind.WebshopArticleCache)
    }
}
