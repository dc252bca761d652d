/*
 * Builds a ShoppingListSearchViewModel from four collaborators that the Koin scope resolves by
 * type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.companion.UserTypeMatcher
import app.shoppinglist.ShoppingListManager
import app.shoppinglist.ShoppingListSearchViewModel
import app.user.SearchManager
import app.user.StoreManager
import org.koin.core.scope.Scope

internal object ViewModelQuadDefinition : Function2<Scope, ParametersHolder, ShoppingListSearchViewModel> {
    /**
     * The constructor order is ShoppingListManager, SearchManager, UserTypeMatcher, StoreManager.
     * Each lookup is unqualified, and the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ShoppingListSearchViewModel = (ShoppingListSearchViewModel(
  (scope.get(ShoppingListManager::class, null, null)), (scope.get(SearchManager::class, null, null)), (scope.get(UserTypeMatcher::class, null, null)), (scope.get(StoreManager::class, null, null))))
}
