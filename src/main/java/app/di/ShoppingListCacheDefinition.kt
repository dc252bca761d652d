/*
 * Builds a RealmProvider for the ShoppingListItem kind without using the scope. AppModule
 * registers it under that kind's name.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.realm.DatabaseKind
import app.realm.RealmProvider
import org.koin.core.scope.Scope

internal object ShoppingListCacheDefinition : (Scope, ParametersHolder) -> RealmProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RealmProvider {
        return RealmProvider(DatabaseKind.ShoppingListItem)
    }
}
