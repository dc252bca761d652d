package app.di

import app.realm.DatabaseKind
import app.realm.RealmProvider
import org.koin.core.scope.Scope

/**
 * Registered under the ShoppingListItem name, with nothing taken from the scope.
 */
internal object ShoppingListCacheDefinition : (Scope, nh.a) -> RealmProvider {
    override fun invoke(scope: Scope, parameters: nh.a): RealmProvider {
        return RealmProvider(DatabaseKind.ShoppingListItem)
    }
}
