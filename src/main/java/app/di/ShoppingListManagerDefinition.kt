/*
 * Builds ShoppingListStorage from a named database manager and the shopping list DAO, which is
 * taken from the GeneralCompanionDatabase in the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.realm.DatabaseKind
import app.storage.ShoppingListStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ShoppingListManagerDefinition : (Scope, ParametersHolder) -> ShoppingListStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShoppingListStorage {
        // ShoppingListItem's name selects the RealmProvider that ShoppingListCacheDefinition
        // builds, since AppModule registers it under the same name.
        return ShoppingListStorage(
            databaseManager = scope.get(named(DatabaseKind.ShoppingListItem.name)),
            shoppingListDao = scope.get<GeneralCompanionDatabase>().getShoppingListDao(),
        )
    }
}
