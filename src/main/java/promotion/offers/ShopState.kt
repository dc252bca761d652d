/*
 * Read-only view of shop state: online, login and loading flags, the cart, search result and price
 * configuration, plus region typed as ShoppingListManager.
 */
package promotion.offers

import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import app.shoppinglist.ShoppingListManager

interface ShopState {
    val region: ShoppingListManager
    val isOnline: Boolean
    val isLoggedIn: Boolean
    val isLoading: Boolean
    val cart: WebshopCart
    val searchResult: ConfigurationModel.SearchFilters.Result
    val price: ConfigurationModel.Default.Price
}
