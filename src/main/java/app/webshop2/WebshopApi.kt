/*
 * Declares the Retrofit endpoints of the webshop backend: articles, search and suggestions, carts
 * and their articles, shopping, CIP and recently bought lists, addresses and categories. Retrofit
 * builds each request from the annotations. Every method takes the bearer token as the
 * Authorization header, and country, customer, cart and list identifiers are mapped into the path.
 * Several paths are declared twice, once as a suspend function returning ApiResult and once as an
 * RxJava Observable, so a parameter change on such a path usually belongs in both. Cart article
 * edits return Completable, and getAddresses returns its body with no wrapper.
 */
package app.webshop2

import retrofit2.adapter.rxjava2.Result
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Completable
import io.reactivex.Observable

interface WebshopApi {

    /**
     * Fetches one article. Retrofit leaves a null customer or assortment out of the URL, while
     * store is an Int and so is always sent. The locale object is written into the query as a
     * string, by toString() unless a string converter is registered.
     */
    @RequestTag("/mshop/assortment/{country}/articles/{id}")
    @GET("mshop/assortment/{country}/articles/{id}")
    suspend fun getArticle(
        @Header("Authorization") bearerToken: String,
        @Path("country") country: String,
        @Path("id") id: String,
        @Query("locale") webshopLocale: WebshopLocale,
        @Query("customer") customerId: String?,
        @Query("store") store: Int,
        @Query("assortment") assortment: String?
    ): ApiResult<WebshopArticle>

    /**
     * Retrofit repeats the id parameter once per list element, so ids ["1", "2"] become id=1&id=2,
     * and each otherParameters entry is appended as its own query parameter. Kotlin callers that
     * omit categories send categories=true.
     */
    @RequestTag("/mshop/assortment/{country}/articles")
    @GET("mshop/assortment/{country}/articles")
    suspend fun getArticlesByIdCoroutines(
        @Header("Authorization") bearerToken: String,
        @Path("country") country: String,
        @Query("categories") categories: Boolean = true,
        @Query("locale") webshopLocale: WebshopLocale,
        @Query("store") store: Int,
        @Query("customer") customerId: String?,
        @Query("id") id: List<String>,
        @QueryMap otherParameters: Map<String, String>
    ): ApiResult<List<WebshopArticle>>

    /**
     * Same path as getArticlesByIdCoroutines but returns Observable instead of ApiResult. Keep the query
     * parameters of both in step.
     */
    @RequestTag("/mshop/assortment/{country}/articles")
    @GET("mshop/assortment/{country}/articles")
    fun getArticlesCall(
        @Header("Authorization") bearerToken: String,
        @Path("country") country: String,
        @Query("locale") webshopLocale: WebshopLocale,
        @Query("store") store: Int,
        @Query("customer") customerId: String?,
        @Query("id") id: List<String>,
        @QueryMap otherParameters: Map<String, String>
    ): Observable<List<WebshopArticle>>

    /**
     * Each of store, cardholder and addressId is dropped from the query when null, so a call with
     * all three null carries no query string at all.
     */
    @RequestTag("/mshop/customers/{customerId}/carts")
    @GET("mshop/customers/{customerId}/carts")
    fun getCartCall(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String,
        @Query("store") storeId: String?,
        @Query("cardholder") cardholder: String?,
        @Query("addressId") deliveryAddressId: String?
    ): Observable<WebshopCartResponse>

    /**
     * This is the suspend form of getCartCall, with the same path and query parameters, and it
     * returns the response through ApiResult.
     */
    @RequestTag("/mshop/customers/{customerId}/carts")
    @GET("mshop/customers/{customerId}/carts")
    suspend fun getCart(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String,
        @Query("store") storeId: String?,
        @Query("cardholder") cardholder: String?,
        @Query("addressId") deliveryAddressId: String?
    ): ApiResult<WebshopCartResponse>

    /**
     * Unlike searchArticles, this variant wraps the body in Result, so callers unwrap one more level.
     */
    @RequestTag("/mshop/assortment/{country}/search")
    @GET("mshop/assortment/{country}/search")
    fun searchArticlesCall(
        @Path("country") country: String,
        @Header("Authorization") bearerToken: String,
        @Query("categories") categories: Boolean,
        @Query("store") storeId: Int,
        @Query("locale") webshopLocale: WebshopLocale,
        @Query("page") page: Int,
        @Query("query") query: String?,
        @Query("filter") filter: List<String>,
        @Query("customer") customerId: String?,
        @QueryMap otherParameters: Map<String, String>
    ): Observable<Result<WebshopSearch>>

    /**
     * Returns the page of results for the page index passed. A null query is left out, filter is
     * repeated once per element, and an empty filter list adds no filter parameter. Country comes
     * before the token here, so positional calls must follow this order.
     */
    @RequestTag("/mshop/assortment/{country}/search")
    @GET("mshop/assortment/{country}/search")
    suspend fun searchArticles(
        @Path("country") country: String,
        @Header("Authorization") bearerToken: String,
        @Query("categories") categories: Boolean,
        @Query("store") storeId: Int,
        @Query("locale") webshopLocale: WebshopLocale,
        @Query("page") page: Int,
        @Query("query") query: String?,
        @Query("filter") filter: List<String>,
        @Query("customer") customerId: String?,
        @QueryMap otherParameters: Map<String, String>
    ): ApiResult<WebshopSearch>

    /**
     * query is non-null, so it is always sent, while a null customer is omitted.
     */
    @RequestTag("/mshop/assortment/{country}/suggestions")
    @GET("mshop/assortment/{country}/suggestions")
    suspend fun getSearchSuggestions(
        @Header("Authorization") bearerToken: String,
        @Path("country") country: String,
        @Query("locale") webshopLocale: WebshopLocale,
        @Query("store") storeId: Int,
        @Query("customer") customerId: String?,
        @Query("query") query: String
    ): ApiResult<WebshopSearchSuggestion>

    /**
     * The Completable completes on a successful status and signals an error otherwise. The three
     * path values are nullable in Kotlin, but Retrofit rejects a null path value with an
     * IllegalArgumentException when it builds the request.
     */
    @RequestTag("/mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}")
    @DELETE("mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}")
    fun removeCartArticle(
        @Header("Authorization") bearerToken: String,
        @Path("cartId") cartId: String?,
        @Path("customerId") customerId: String?,
        @Path("bundleId") bundleId: String?,
        @Query("store") storeId: String
    ): Completable

    /**
     * The quantity payload is a nullable com.google.gson.JsonObject supplied by the caller.
     */
    @RequestTag("/mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}")
    @PATCH("mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}")
    fun updateCartArticleQuantity(
        @Header("Authorization") bearerToken: String,
        @Path("cartId") cartId: String?,
        @Path("customerId") customerId: String?,
        @Path("bundleId") bundleId: String?,
        @Query("store") storeId: String,
        @Body quantityBundle: com.google.gson.JsonObject?
    ): Completable

    /**
     * cartId comes before customerId in the parameter list, although the URL puts the customer
     * first. Retrofit fills paths by name, so only positional Kotlin calls depend on this order.
     */
    @RequestTag("/mshop/customers/{customerId}/carts/{cartId}")
    @GET("mshop/customers/{customerId}/carts/{cartId}")
    suspend fun getCartById(
        @Header("Authorization") bearerToken: String,
        @Path("cartId") cartId: String,
        @Path("customerId") customerId: String,
        @Query("store") storeId: String
    ): ApiResult<WebshopCart>

    /**
     * This is the Observable form of getCartById, with the same parameter order and store query.
     */
    @RequestTag("/mshop/customers/{customerId}/carts/{cartId}")
    @GET("mshop/customers/{customerId}/carts/{cartId}")
    fun getCartByIdCall(
        @Header("Authorization") bearerToken: String,
        @Path("cartId") cartId: String,
        @Path("customerId") customerId: String,
        @Query("store") storeId: String
    ): Observable<WebshopCart>

    /**
     * This method alone makes both the Observable and its content nullable, so callers must check for
     * null twice.
     */
    @RequestTag("/mshop/customers/{customerId}/shoppinglists")
    @GET("mshop/customers/{customerId}/shoppinglists")
    fun getShoppingLists(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String?
    ): Observable<OrderListsListResponse?>?

    @RequestTag("/mshop/shoppinglists/{customerId}/{listId}")
    @GET("mshop/shoppinglists/{customerId}/{listId}")
    suspend fun getShoppingList(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String,
        @Path("listId") listId: String
    ): ApiResult<OrderListResponse>

    /**
     * customerId is nullable here, but a null value fails when Retrofit builds the request. The
     * suspend form below takes a non-null id.
     */
    @RequestTag("/mshop/customers/{customerId}/ciplist")
    @GET("mshop/customers/{customerId}/ciplist")
    fun getCipListCall(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String?
    ): Observable<OrderListResponse>

    @RequestTag("/mshop/customers/{customerId}/ciplist")
    @GET("mshop/customers/{customerId}/ciplist")
    suspend fun getCipList(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String,
    ): ApiResult<OrderListResponse>

    /**
     * Shares OrderListResponse with the CIP list and shopping list endpoints, so a change to that
     * model affects all of them.
     */
    @RequestTag("/mshop/customers/{customerId}/recentlyboughtlist")
    @GET("mshop/customers/{customerId}/recentlyboughtlist")
    fun getRecentlyBoughtListCall(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String
    ): Observable<OrderListResponse>

    @RequestTag("/mshop/customers/{customerId}/recentlyboughtlist")
    @GET("mshop/customers/{customerId}/recentlyboughtlist")
    suspend fun getRecentlyBoughtList(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String
    ): ApiResult<OrderListResponse>

    /**
     * The body is returned directly rather than through ApiResult. With Retrofit's suspend
     * support, a non-2xx status throws HttpException and a network failure throws too, so callers
     * must catch both.
     */
    @RequestTag("/mshop/customers/{customerId}/addresses")
    @GET("mshop/customers/{customerId}/addresses")
    suspend fun getAddresses(
        @Header("Authorization") bearerToken: String,
        @Path("customerId") customerId: String
    ): AddressResponse

    /**
     * Fetches categories for a country and store, and a null assortment or customer is omitted
     * from the query. Unlike the other endpoints here, it carries no RequestTag annotation.
     */
    @GET("mshop/assortment/{country}/categories")
    suspend fun getCategories(
        @Header("Authorization") bearerToken: String,
        @Path("country") country: String,
        @Query("assortment") assortment: String?,
        @Query("customer") customerId: String?,
        @Query("locale") webshopLocale: WebshopLocale,
        @Query("store") storeId: Int,
    ): ApiResult<Categories>
}
