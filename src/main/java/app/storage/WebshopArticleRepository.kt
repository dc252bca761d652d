/*
 * Fetches webshop articles for the current country and store, serving still-valid entries from
 * WebshopArticleCacheStorage and calling WebshopApi for the rest. Every successful network
 * response is written back to the cache, so later single or batch lookups for the same ids can
 * skip the network. Single-article reads check the cache first, while refresh and
 * getMultipleFreshCoroutine always call the network. Batch reads split ids into requests of at
 * most 25 and match responses back by shopVariantId, offered as an RxJava Single and as suspending
 * Result variants.
 */
package app.storage

import app.companion.toBearerHeader
import app.extensions.logErrorForClass
import app.user.CountryManager
import app.user.StoreManager
import app.webshop2.WebshopApi
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getBodyUnchecked
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import com.pelratro.app.companion.domain.errors.APIErrors
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * The dispatcher is used only by getArticle; getArticlesFromWebCoroutine switches to
 * Dispatchers.IO itself.
 */
class WebshopArticleRepository(
    private val webshopMarsService: WebshopApi,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager,
    private val webshopArticleCacheStorage: WebshopArticleCacheStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : KoinComponent {

    /**
     * A still-valid cached article is returned without a call; otherwise the fetch caches any
     * successful body. A failed call that carries no error object becomes a failure wrapping a
     * plain Exception.
     */
    suspend fun get(
        id: String,
        loginToken: String,
        customerId: String?,
        assortment: String
    ): Result<WebshopArticle> =
        webshopArticleCacheStorage.getValidCachedArticleById(id)
            ?.let { Result.success(it) }
            ?: getArticleFromWebCoroutines(id, loginToken, customerId, assortment).let { result ->
                if (result.isSuccess) {
                    Result.success(result.getBodyOrThrow())
                } else {
                    Result.failure(result.getErrorOrNull() ?: Exception())
                }
            }

    /**
     * Same cache-then-network order as get, but it runs on the injected dispatcher. A success
     * whose body is null becomes a failure wrapping a bare Throwable.
     */
    suspend fun getArticle(
        id: String,
        token: String,
        customerId: String?,
        assortment: String
    ): Result<WebshopArticle> = withContext(dispatcher) {
        webshopArticleCacheStorage.getValidCachedArticleById(id)
            ?.let { Result.success(it) }
            ?: getArticleFromWebCoroutines(id, token, customerId, assortment).let { result ->
                if (result.isSuccess) {
                    result.getBodyUnchecked()
                        ?.let { Result.success(it) }
                        ?: Result.failure(Throwable())
                } else if (result.isFailure) {
                    Result.failure(result.getErrorOrNull() ?: Throwable())
                } else {
                    Result.failure(Throwable())
                }
            }
    }

    /**
     * Cache-only read that returns null when nothing valid is cached.
     */
    suspend fun getArticleFromCache(id: String): WebshopArticle? =
        webshopArticleCacheStorage.getValidCachedArticleByIdCoroutine(id)

    /**
     * Skips the cache, so a stale or missing entry is replaced once the call succeeds.
     */
    suspend fun refresh(
        id: String,
        loginToken: String,
        customerId: String?,
        assortment: String
    ) = getArticleFromWeb(id, loginToken, customerId, assortment)

    private suspend fun getArticleFromWeb(
        id: String,
        token: String,
        customerId: String?,
        assortment: String
    ): Result<WebshopArticle> {
        val result = webshopMarsService.getArticle(
            token.toBearerHeader(),
            getLanguageTag(),
            id,
            WebshopLocale(getLanguageTag()),
            customerId,
            getStoreId(),
            assortment
        )
        // Only a non-null body is cached and returned. A success with a null body falls through to
        // a failure that uses the response error, if there is one.
        return if (result.isSuccess) {
            result.getBodyUnchecked()?.let {
                webshopArticleCacheStorage.cacheArticle(it)
                Result.success(it)
            } ?: Result.failure(result.getErrorOrNull() ?: Exception())
        } else {
            Result.failure(result.getErrorOrNull() ?: Exception())
        }
    }

    /**
     * Returns the raw ApiResult so each caller unwraps it in its own way. Its only side effect is
     * caching a non-null success body.
     */
    private suspend fun getArticleFromWebCoroutines(
        id: String,
        token: String,
        customerId: String?,
        assortment: String
    ): ApiResult<WebshopArticle> {
        val result = webshopMarsService.getArticle(
            token.toBearerHeader(),
            getLanguageTag(),
            id,
            WebshopLocale(getLanguageTag()),
            customerId,
            getStoreId(),
            assortment
        )

        if (result is ApiResult.Success) {
            result.body?.let { webshopArticleCacheStorage.cacheArticle(it) }
        }

        return result
    }

    /**
     * Ids that are still null after the cache lookup are fetched in chunks of 25. For example, 60
     * ids with 10 cached leave 50 misses, which means two requests. Duplicate ids share one map
     * entry, so each is fetched once but appears in the output as often as it was requested.
     */
    suspend fun getMultiple(
        ids: List<String>,
        customerId: String?,
        queryParams: Map<String, String>,
        loginToken: String
    ): Single<List<WebshopArticle?>> {
        val articleResultMap = mutableMapOf<String, WebshopArticle?>()

        ids.forEach { articleId ->
            articleResultMap[articleId] = webshopArticleCacheStorage.getValidCachedArticleById(articleId)
        }

        val singles = articleResultMap
            .filterValues { it == null }
            .keys
            .chunked(25)
            .map { chunkedArticleIds ->
                getArticlesRx(chunkedArticleIds, customerId, queryParams, loginToken)
            }

        // No requests means every id was cached or ids is empty, so the cached articles are
        // returned in input order.
        return if (singles.isEmpty()) {
            Single.just(ids.mapNotNull { articleResultMap[it] })
        } else {
            // zip waits for every chunk's Single, and one failing chunk fails the whole result.
            Single.zip(singles) { results ->
                combineArticleLists(ids, articleResultMap,  results)
            }
        }
    }

    /**
     * Chunks run one after another because each map step suspends. Failed chunks are ignored and
     * their ids stay null, so the result is always a success with one entry per input id.
     */
    suspend fun getMultipleCoroutine(
        ids: List<String>,
        customerId: String?,
        queryParams: Map<String, String>,
        loginToken: String
    ): Result<List<WebshopArticle?>> {
        val articleResultMap = mutableMapOf<String, WebshopArticle?>()

        ids.forEach { articleId ->
            articleResultMap[articleId] =
                webshopArticleCacheStorage.getValidCachedArticleByIdCoroutine(articleId)
        }

        val articlesFromWeb = articleResultMap
            .filterValues { it == null }
            .keys
            .chunked(25).map { chunkedArticleIds ->
                getArticlesFromWebCoroutine(chunkedArticleIds, customerId, queryParams, loginToken)
            }

        articlesFromWeb.forEach { result ->
            if (result is ApiResult.Success) {
                // An article is matched to its requested id by shopVariantId; one without a
                // shopVariantId is not placed anywhere.
                result.body?.forEach { article ->
                    article.shopVariantId?.let {
                        articleResultMap[it] = article
                    }
                }
            }
        }

        return Result.success(
            ids.map {
                articleResultMap[it]
            }
        )
    }

    /**
     * Ignores the cache. The bodies of successful chunks are flattened in response order and
     * failed chunks are dropped, so the list may be shorter than ids and is not aligned with it.
     */
    suspend fun getMultipleFreshCoroutine(
        ids: List<String>,
        customerId: String?,
        queryParams: Map<String, String>,
        loginToken: String
    )= Result.success(
            ids.chunked(25).map { chunkedArticleIds ->
                getArticlesFromWebCoroutine(chunkedArticleIds, customerId, queryParams, loginToken)
            }.mapNotNull { if (it is ApiResult.Success) it.body else null }.flatten()
        )

    /**
     * More than 25 ids produce an error Single before any call is made. On success, the whole list
     * is cached.
     */
    private fun getArticlesRx(
        ids: List<String>,
        customerId: String?,
        params: Map<String, String>,
        token: String
    ): Single<List<WebshopArticle>> =
        if (ids.size > 25) {
            Single.error(Throwable("call is limited to 25 ids"))
        } else {
            webshopMarsService.getArticlesCall(
                token.toBearerHeader(),
                getLanguageTag(),
                WebshopLocale(getLanguageTag()),
                getStoreId(),
                customerId,
                ids,
                params
            )
                .singleOrError()
                .doOnError { logErrorForClass(it, WebshopArticleRepository::class.java, "getArticlesById") }
                .doOnSuccess { list -> webshopArticleCacheStorage.cacheArticles(list) }
        }

    /**
     * zip delivers results as Array<out Any?>, so each element is cast back to a list of
     * WebshopArticle and each item is stored under its shopVariantId. The returned list follows
     * the order of ids, with null where nothing matched.
     */
    private fun combineArticleLists(ids: List<String>, articleResultMap: MutableMap<String, WebshopArticle?>, articles: Array<out Any?>) =
        articles.forEach {
            (it as List<*>).forEach {
                (it as WebshopArticle).shopVariantId?.let { id ->
                    articleResultMap[id] = it
                }
            }
        }.let { ids.map { articleResultMap[it] } }

    private suspend fun getArticlesFromWebCoroutine(
        ids: List<String>,
        customerId: String?,
        params: Map<String, String>,
        token: String
    ): ApiResult<List<WebshopArticle>> = coroutineScope {
        withContext(Dispatchers.IO) {
            if (ids.size > 25) {
                ApiResult.Failure(
                    APIErrors.UnknownError(
                        Throwable(),
                        "call is limited to 25 ids"
                    )
                )
            }
            // A failure is logged under "getArticlesById" and a non-null success body is cached.
            // The ApiResult is then returned unchanged.
            webshopMarsService.getArticlesByIdCoroutines(
                token.toBearerHeader(),
                getLanguageTag(),
                webshopLocale = WebshopLocale(getLanguageTag()),
                store = getStoreId(),
                customerId = customerId,
                id = ids,
                otherParameters = params
            ).also {
                if (it is ApiResult.Failure) {
                    logErrorForClass(
                        it.apiError,
                        WebshopArticleRepository::class.java,
                        "getArticlesById"
                    )
                }
                if (it is ApiResult.Success) {
                    it.body?.let { it1 -> webshopArticleCacheStorage.cacheArticles(it1) }
                }
            }
        }
    }

    /**
     * The lowercased country code serves as both the language parameter and the WebshopLocale
     * value.
     */
    private fun getLanguageTag() = countryManager.getCountryCode().lowercase()

    /**
     * Read from StoreManager on every call, so a store change applies to the next request.
     */
    private fun getStoreId() = storeManager.getEffectiveStoreId()

    private companion object
}
