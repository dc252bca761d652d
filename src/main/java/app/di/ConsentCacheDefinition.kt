/*
 * Builds a RealmProvider for the WebshopArticleCache kind without touching the scope. AppModule
 * registers it under that kind's name.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.realm.DatabaseKind
import app.realm.RealmProvider
import org.koin.core.scope.Scope

internal object ConsentCacheDefinition : (Scope, ParametersHolder) -> RealmProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RealmProvider {
        return RealmProvider(DatabaseKind.WebshopArticleCache)
    }
}
