package app.webshop2

import bi.d_2
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.webshop.models.AddressResponse
import com.pelratro.app.companion.data.services.webshop.models.Categories
import com.pelratro.app.companion.data.services.webshop.models.OrderListResponse
import com.pelratro.app.companion.data.services.webshop.models.OrderListsListResponse
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.services.webshop.models.WebshopCartResponse
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import com.pelratro.app.companion.data.services.webshop.models.WebshopSearch
import com.pelratro.app.companion.data.services.webshop.models.WebshopSearchSuggestion
import ei.a
import ei.b
import ei.f_2
import ei.i_2
import ei.n_2
import ei.s_2
import ei.t_2
import ei.u_2
import td.l_2

interface WebshopApi {

    /**
     * Each RequestTag repeats the f_2, b or n_2 path with a leading slash added; change both
     * together when a path changes.
     */
    @RequestTag("/mshop/assortment/{country}/articles/{id}")
    @f_2("mshop/assortment/{country}/articles/{id}")
    suspend fun getArticle(
        @i_2("Authorization") bearerToken: String,
        @s_2("country") country: String,
        @s_2("id") id: String,
        @t_2("locale") webshopLocale: WebshopLocale,
        @t_2("customer") customerId: String?,
        @t_2("store") store: Int,
        @t_2("assortment") assortment: String?
    ): ApiResult<WebshopArticle>

    /**
     * Only this method defaults categories to true, so callers can omit it; the Call variant below
     * sends no categories parameter at all.
     */
    @RequestTag("/mshop/assortment/{country}/articles")
    @f_2("mshop/assortment/{country}/articles")
    suspend fun getArticlesByIdCoroutines(
        @i_2("Authorization") bearerToken: String,
        @s_2("country") country: String,
        @t_2("categories") categories: Boolean = true,
        @t_2("locale") webshopLocale: WebshopLocale,
        @t_2("store") store: Int,
        @t_2("customer") customerId: String?,
        @t_2("id") id: List<String>,
        @u_2 otherParameters: Map<String, String>
    ): ApiResult<List<WebshopArticle>>

    /**
     * Same path as getArticlesByIdCoroutines but returns l_2 instead of ApiResult. Keep the query
     * parameters of both in step.
     */
    @RequestTag("/mshop/assortment/{country}/articles")
    @f_2("mshop/assortment/{country}/articles")
    fun getArticlesCall(
        @i_2("Authorization") bearerToken: String,
        @s_2("country") country: String,
        @t_2("locale") webshopLocale: WebshopLocale,
        @t_2("store") store: Int,
        @t_2("customer") customerId: String?,
        @t_2("id") id: List<String>,
        @u_2 otherParameters: Map<String, String>
    ): l_2<List<WebshopArticle>>

    /**
     * The cart endpoints take store as a nullable or plain String, while the assortment endpoints
     * take it as Int.
     */
    @RequestTag("/mshop/customers/{customerId}/carts")
    @f_2("mshop/customers/{customerId}/carts")
    fun getCartCall(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String,
        @t_2("store") storeId: String?,
        @t_2("cardholder") cardholder: String?,
        @t_2("addressId") deliveryAddressId: String?
    ): l_2<WebshopCartResponse>

    /**
     * Suspend twin of getCartCall with identical parameters; update both together.
     */
    @RequestTag("/mshop/customers/{customerId}/carts")
    @f_2("mshop/customers/{customerId}/carts")
    suspend fun getCart(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String,
        @t_2("store") storeId: String?,
        @t_2("cardholder") cardholder: String?,
        @t_2("addressId") deliveryAddressId: String?
    ): ApiResult<WebshopCartResponse>

    /**
     * Unlike searchArticles, this variant wraps the body in d_2, so callers unwrap one more level.
     */
    @RequestTag("/mshop/assortment/{country}/search")
    @f_2("mshop/assortment/{country}/search")
    fun searchArticlesCall(
        @s_2("country") country: String,
        @i_2("Authorization") bearerToken: String,
        @t_2("categories") categories: Boolean,
        @t_2("store") storeId: Int,
        @t_2("locale") webshopLocale: WebshopLocale,
        @t_2("page") page: Int,
        @t_2("query") query: String?,
        @t_2("filter") filter: List<String>,
        @t_2("customer") customerId: String?,
        @u_2 otherParameters: Map<String, String>
    ): l_2<d_2<WebshopSearch>>

    /**
     * The country path value comes first here, ahead of the Authorization header; named arguments
     * keep call sites independent of this order.
     */
    @RequestTag("/mshop/assortment/{country}/search")
    @f_2("mshop/assortment/{country}/search")
    suspend fun searchArticles(
        @s_2("country") country: String,
        @i_2("Authorization") bearerToken: String,
        @t_2("categories") categories: Boolean,
        @t_2("store") storeId: Int,
        @t_2("locale") webshopLocale: WebshopLocale,
        @t_2("page") page: Int,
        @t_2("query") query: String?,
        @t_2("filter") filter: List<String>,
        @t_2("customer") customerId: String?,
        @u_2 otherParameters: Map<String, String>
    ): ApiResult<WebshopSearch>

    /**
     * The query here is non-null, unlike in the search methods, so callers must supply text.
     */
    @RequestTag("/mshop/assortment/{country}/suggestions")
    @f_2("mshop/assortment/{country}/suggestions")
    suspend fun getSearchSuggestions(
        @i_2("Authorization") bearerToken: String,
        @s_2("country") country: String,
        @t_2("locale") webshopLocale: WebshopLocale,
        @t_2("store") storeId: Int,
        @t_2("customer") customerId: String?,
        @t_2("query") query: String
    ): ApiResult<WebshopSearchSuggestion>

    /**
     * Shares its path with updateCartArticleQuantity; only the method annotation differs (b here,
     * n_2 there).
     */
    @RequestTag("/mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}")
    @b("mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}")
    fun removeCartArticle(
        @i_2("Authorization") bearerToken: String,
        @s_2("cartId") cartId: String?,
        @s_2("customerId") customerId: String?,
        @s_2("bundleId") bundleId: String?,
        @t_2("store") storeId: String
    ): td.b

    /**
     * The quantity payload is a nullable com.google.gson.l_2 supplied by the caller.
     */
    @RequestTag("/mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}")
    @n_2("mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}")
    fun updateCartArticleQuantity(
        @i_2("Authorization") bearerToken: String,
        @s_2("cartId") cartId: String?,
        @s_2("customerId") customerId: String?,
        @s_2("bundleId") bundleId: String?,
        @t_2("store") storeId: String,
        @a quantityBundle: com.google.gson.l_2?
    ): td.b

    /**
     * Suspend twin of getCartByIdCall. Both require non-null cart and customer ids.
     */
    @RequestTag("/mshop/customers/{customerId}/carts/{cartId}")
    @f_2("mshop/customers/{customerId}/carts/{cartId}")
    suspend fun getCartById(
        @i_2("Authorization") bearerToken: String,
        @s_2("cartId") cartId: String,
        @s_2("customerId") customerId: String,
        @t_2("store") storeId: String
    ): ApiResult<WebshopCart>

    @RequestTag("/mshop/customers/{customerId}/carts/{cartId}")
    @f_2("mshop/customers/{customerId}/carts/{cartId}")
    fun getCartByIdCall(
        @i_2("Authorization") bearerToken: String,
        @s_2("cartId") cartId: String,
        @s_2("customerId") customerId: String,
        @t_2("store") storeId: String
    ): l_2<WebshopCart>

    /**
     * This method alone makes both the l_2 and its content nullable, so callers must check for
     * null twice.
     */
    @RequestTag("/mshop/customers/{customerId}/shoppinglists")
    @f_2("mshop/customers/{customerId}/shoppinglists")
    fun getShoppingLists(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String?
    ): l_2<OrderListsListResponse?>?

    @RequestTag("/mshop/shoppinglists/{customerId}/{listId}")
    @f_2("mshop/shoppinglists/{customerId}/{listId}")
    suspend fun getShoppingList(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String,
        @s_2("listId") listId: String
    ): ApiResult<OrderListResponse>

    /**
     * The customerId may be null here, while getCipList requires it to be non-null.
     */
    @RequestTag("/mshop/customers/{customerId}/ciplist")
    @f_2("mshop/customers/{customerId}/ciplist")
    fun getCipListCall(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String?
    ): l_2<OrderListResponse>

    @RequestTag("/mshop/customers/{customerId}/ciplist")
    @f_2("mshop/customers/{customerId}/ciplist")
    suspend fun getCipList(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String,
    ): ApiResult<OrderListResponse>

    @RequestTag("/mshop/customers/{customerId}/recentlyboughtlist")
    @f_2("mshop/customers/{customerId}/recentlyboughtlist")
    fun getRecentlyBoughtListCall(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String
    ): l_2<OrderListResponse>

    /**
     * Suspend twin of getRecentlyBoughtListCall on the same path.
     */
    @RequestTag("/mshop/customers/{customerId}/recentlyboughtlist")
    @f_2("mshop/customers/{customerId}/recentlyboughtlist")
    suspend fun getRecentlyBoughtList(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String
    ): ApiResult<OrderListResponse>

    /**
     * Returns AddressResponse directly rather than ApiResult, so callers get no ApiResult wrapper
     * to inspect for failure.
     */
    @RequestTag("/mshop/customers/{customerId}/addresses")
    @f_2("mshop/customers/{customerId}/addresses")
    suspend fun getAddresses(
        @i_2("Authorization") bearerToken: String,
        @s_2("customerId") customerId: String
    ): AddressResponse

    /**
     * The only endpoint here without a RequestTag.
     */
    @f_2("mshop/assortment/{country}/categories")
    suspend fun getCategories(
        @i_2("Authorization") bearerToken: String,
        @s_2("country") country: String,
        @t_2("assortment") assortment: String?,
        @t_2("customer") customerId: String?,
        @t_2("locale") webshopLocale: WebshopLocale,
        @t_2("store") storeId: Int,
    ): ApiResult<Categories>
}
