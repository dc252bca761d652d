/*
 * State of a product list: loading, loaded with adapter items, or failed with a string resource id
 * for the error message.
 */
package ui.state

import androidx.annotation.StringRes
import app.renmebex.adapters.ValteTroProductsAdapter

sealed class ProductsState {

    object Loading : ProductsState()

    class Loaded(val products: List<ValteTroProductsAdapter.Item>) : ProductsState()

    class Failed(@StringRes val errorMessageRes: Int) :
        ProductsState()

}
