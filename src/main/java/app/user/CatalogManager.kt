/*
 * Serves catalogue data from a local cache and reloads it from the network when a cached entry is
 * missing or has expired after one day. Results come out as cold flows of Result values.
 * getCatalogues reads the cache and, when it must reload, hands its own collector to
 * updateCatalogs. That method emits the new list and then loads each catalogue's details through
 * getCatalogueSlug. getProducts resolves hotspot items one at a time, and an uncached Article
 * product is kept only if its webshop article also loads. Dependencies are injected lazily and are
 * resolved the first time a private getter is called.
 */
package app.user

import app.catalogue.api.ECataloguesRepository
import app.companion.BarcodeParser
import app.extensions.isExpired
import app.filters.ArticleFilter
import app.filters.TokenException
import app.storage.WebshopArticleRepository
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import com.pelratro.app.companion.data.services.catalogues.model.CatalogueParams
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.errors.valtetro.ValteTroError
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspotProductItem
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexProduct
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

/**
 * Has no state of its own besides the lazily injected collaborators, so several calls can share
 * the repositories they use.
 */
class CatalogManager : KoinComponent {
    private val catalogRepository: Lazy<ECataloguesRepository> = inject()

    private val webshopRepository: Lazy<WebshopArticleRepository> = inject()

    private val apiClient: Lazy<UserManagerCompanion> = inject()

    private val configStore: Lazy<CountryManager> = inject()

    private val appSettings: Lazy<StoreManager> = inject()

    private val businessPolicy: Lazy<B2cManager> = inject()

    /**
     * Gets a client token for the BETTY realm with no customer attached. Any token failure becomes
     * TokenRequestException. Otherwise loadArticle runs with a null customer number, which reaches
     * the repository as an empty customer id.
     */
    private suspend fun loadArticleAnonymously(
        articleId: String,
        bundleSlug: String
    ): Result<WebshopArticle> {
        val tokenResult = getApiClient().retrieveIdamClientAccessToken(IdamRealm.BETTY)
        if (tokenResult.isFailure) {
            val tokenError = tokenResult.exceptionOrNull()
            return if (tokenError != null) {
                Result.failure(TokenException.TokenRequestException())
            } else {
                Result.failure(Throwable())
            }
        }
        val token = tokenResult.getOrThrow()
        return loadArticle(
            articleId = articleId,
            token = token,
            customerNumber = null,
            bundleSlug = bundleSlug
        )
    }

    /**
     * Gets a customer token with ignoreCache false and storeToken true. The customer's selected
     * card barcode must not be null here, because the !! throws before any article request is
     * made.
     */
    private suspend fun loadArticleWithCustomer(
        articleId: String,
        customer: CustomerUi,
        bundleSlug: String
    ): Result<WebshopArticle> {
        val tokenResult = getApiClient().retrieveIdamCustomerAccessToken(
            realmId = IdamRealm.BETTY,
            customer = customer,
            ignoreCache = false,
            storeToken = true
        )
        if (tokenResult.isFailure) {
            val tokenError = tokenResult.exceptionOrNull()
            return if (tokenError != null) {
                Result.failure(TokenException.TokenRequestException())
            } else {
                Result.failure(Throwable())
            }
        }
        val token = tokenResult.getOrThrow()
        return loadArticle(
            articleId = articleId,
            token = token,
            customerNumber = BarcodeParser.toCompactCode(customer.selectedCardBarcodeNumber!!),
            bundleSlug = bundleSlug
        )
    }

    /**
     * Collects each catalogue's detail flow in list order only for the loads it triggers, and
     * drops the emitted values. A slow catalogue delays all the ones after it.
     */
    private suspend fun storeCatalogueSlugs(valteTro: List<Catalogue>) {
        valteTro.forEach { catalog ->
            getCatalogueSlug(
                id = catalog.id,
                slug = catalog.slug.toString(),
                groupSlug = catalog.groupSlug.toString()
            ).collect()
        }
    }

    /**
     * Chooses the token path. If the selected customer can't be read, the request falls back to an
     * anonymous one. An approved business that isB2C rejects uses the customer token. Every other
     * case, such as an unapproved business or a B2C customer, is also anonymous.
     */
    private suspend fun loadWebshopArticle(articleId: String, bundleSlug: String): Result<WebshopArticle> {
        val customerResult = getApiClient().getSelectedCustomerAsResult()
        if (customerResult.isFailure) {
            val selectedUserError = customerResult.exceptionOrNull()
            return if (selectedUserError != null) {
                loadArticleAnonymously(articleId, bundleSlug)
            } else {
                Result.failure(Throwable())
            }
        }
        val customer = customerResult.getOrThrow()
        return if (customer.selectedBusinessState == BusinessesState.APPROVED_BUSINESS &&
            !getBusinessPolicy().isB2C(customer)
        ) {
            loadArticleWithCustomer(articleId, customer, bundleSlug)
        } else {
            loadArticleAnonymously(articleId, bundleSlug)
        }
    }

    /**
     * Succeeds only if the article loads, survives the country and depot filter, and has a bundle
     * matching bundleSlug. Each other outcome returns a bare Throwable, so callers can't tell
     * which check failed.
     */
    private suspend fun loadArticle(
        articleId: String,
        token: String,
        customerNumber: String?,
        bundleSlug: String
    ): Result<WebshopArticle> {
        val articleFilter = ArticleFilter.create(
            countryManager = getConfigStore(),
            feature = Feature.Catalogues,
            isAddressSelected = getAppSettings().isDepot()
        )
        // The last "assortment" entry wins if several are present. With none, the repository gets
        // an empty assortment.
        val assortmentFilter = articleFilter.getQueryFilters().findLast {
            it.key == "assortment"
        }
        val response = getWebshopRepository().getArticle(
            id = articleId,
            token = token,
            customerId = customerNumber.orEmpty(),
            assortment = assortmentFilter?.value.orEmpty()
        )
        if (response.isSuccess) {
            val article = response.getOrThrow()
            val isArticleFiltered = articleFilter.filterArticles(
                articles = listOf(article)
            ).isNotEmpty()
            val isBundleIncluded = article.getBundleById(bundleSlug) != null
            if (isArticleFiltered && isBundleIncluded) {
                return Result.success(article)
            } else {
                return Result.failure(Throwable())
            }
        } else {
            return Result.failure(Throwable())
        }
    }

    /**
     * Returns true when the repository reports its cached catalogues as expired, not when
     * catalogues are present.
     */
    suspend fun hasCatalogs() = getCatalogRepository().areCachedCatalogsExpired()

    /**
     * Only clears the cache and fetches nothing. The next reads decide for themselves whether to
     * reload.
     */
    suspend fun refreshCatalogs() {
        getCatalogRepository().clear()
    }

    /**
     * Emits exactly one value: true for any nonzero cached count.
     */
    fun doCatalogsExist() = flow<Boolean> {
        val count = getCatalogRepository().getCatalogsCount()
        emit(count != 0)
    }

    /**
     * Reads the cache only. An absent id emits NoCachedData instead of starting a network load.
     */
    fun getCatalogue(id: Int) = flow {
        val renmeBex = getCatalogRepository().getCatalogue(id)
        if (renmeBex != null) {
            emit(Result.success(renmeBex))
        } else {
            emit(Result.failure(ValteTroError.NoCachedData))
        }
    }

    /**
     * A cached slug is emitted only while its lastFetchDate is within one day. A stale or missing
     * one falls through to loadCatalogDetails, and everything that flow emits is passed on. For
     * example, an entry fetched 25 hours ago is reloaded.
     */
    fun getCatalogueSlug(id: Int, slug: String, groupSlug: String) = flow {
        val renmeBexSlug = getCatalogRepository().getCatalogSlug(id)
        if (renmeBexSlug != null) {
            if (renmeBexSlug.lastFetchDate.isExpired(1L, TimeUnit.DAYS)) {
                emitAll(
                    getCatalogRepository().loadCatalogDetails(
                        apiUrl = getConfigStore().getCatalogues2()?.apiAuthenticated,
                        id = id,
                        slug = slug,
                        groupSlug = groupSlug
                    )
                )
            } else {
                emit(Result.success(renmeBexSlug))
            }
        } else {
            emitAll(
                getCatalogRepository().loadCatalogDetails(
                    apiUrl = getConfigStore().getCatalogues2()?.apiAuthenticated,
                    id = id,
                    slug = slug,
                    groupSlug = groupSlug
                )
            )
        }
    }

    /**
     * Always bypasses the server cache. The fresh list is emitted before the detail loads, so
     * collectors see catalogues first, but the flow does not finish until every slug has been
     * loaded.
     */
    private suspend fun updateCatalogs(
        params: CatalogueParams,
        collector: FlowCollector<Result<List<Catalogue>>>
    ) {
        val response = getCatalogRepository().getCatalogues(
            bypassServerCache = true,
            params = params
        )
        if (response.isSuccess) {
            val catalogList = response.getOrThrow()
            collector.emit(Result.success(catalogList.valteTro))
            storeCatalogueSlugs(catalogList.valteTro)
        }
        response.exceptionOrNull()?.let {
            collector.emit(Result.failure(it))
        }
    }

    /**
     * Handles four cases. A fresh cache hit emits the cached list. A hit older than one day
     * refreshes. NoCachedData refreshes too, so an empty cache is filled instead of being reported
     * as an error. Any other failure is emitted unchanged. Passing this as the collector makes
     * updateCatalogs emit into this same flow.
     */
    fun getCatalogues(bypassServerCache: Boolean, args: CatalogueParams) = flow {
        val response = getCatalogRepository().getCatalogues(bypassServerCache, args)
        if (response.isSuccess) {
            val catalogList = response.getOrThrow()
            if (catalogList.lastFetchDate.isExpired(1L, TimeUnit.DAYS)) {
                updateCatalogs(args, this)
            } else {
                emit(Result.success(catalogList.valteTro))
            }
        }
        response.exceptionOrNull()?.let {
            if (it is ValteTroError.NoCachedData) {
                updateCatalogs(args, this)
            } else {
                emit(Result.failure(it))
            }
        }
    }

    /**
     * Reads the cache only. A missing product emits a plain Throwable.
     */
    fun getProduct(productId: Long) = flow {
        val product = getCatalogRepository().getRenmeBexProduct(productId)
        if (product != null) {
            emit(Result.success(product))
        } else {
            emit(Result.failure(Throwable()))
        }
    }

    /**
     * coroutineScope waits for its async child before returning, so the Deferred is already
     * complete when the caller gets it. The loads in getProducts therefore run one after another.
     */
    private suspend fun getProductAsync(
        renmeBexSlug: String,
        renmeBexGroupSlug: String,
        productItem: RenmeBexHotspotProductItem
    ): Deferred<Result<RenmeBexProduct>> = coroutineScope {
        async {
            val cachedProduct = getCatalogRepository().getRenmeBexProduct(productItem.id)
            if (cachedProduct != null) {
                return@async Result.success(cachedProduct)
            } else {
                val response = getCatalogRepository().loadProduct(
                    apiUrl = getConfigStore().getCatalogues2()?.apiAuthenticated,
                    renmeBexSlug = renmeBexSlug,
                    renmeBexGroupSlug = renmeBexGroupSlug,
                    hotspotProductItem = productItem
                )
                // A failed product load is replaced with RequestError, and the original cause is
                // dropped.
                if (response.isSuccess) {
                    val product = response.getOrThrow()
                    // An Article is cached only after its webshop variant and bundle load. If they
                    // don't, NoArticle is returned and nothing is saved, so the next request tries
                    // again.
                    if (product is RenmeBexProduct.Article) {
                        val articleResponse =
                            loadWebshopArticle(product.shopVariantId, product.shopBundleId)
                        if (articleResponse.isSuccess) {
                            getCatalogRepository().saveRenmeBexProduct(productItem.id, product)
                            return@async response
                        } else {
                            return@async Result.failure(ValteTroError.NoArticle(product.productId))
                        }
                    } else {
                        // A product that is not an Article is saved without a webshop check, then
                        // returned as the original response further down.
                        getCatalogRepository().saveRenmeBexProduct(productItem.id, product)
                    }
                } else {
                    return@async Result.failure(ValteTroError.RequestError)
                }
                return@async response
            }
        }
    }

    /**
     * Emits one success holding a result for each item, in input order. A failure for one item
     * stays in the list and never fails the flow. An empty input emits success with an empty list.
     */
    fun getProducts(
        slug: String,
        groupSlug: String,
        hotspotProductItems: List<RenmeBexHotspotProductItem>
    ) = flow {
        val deferredResults = hotspotProductItems.map { item ->
            getProductAsync(slug, groupSlug, item)
        }
        val results = deferredResults.awaitAll()
        emit(Result.success(results))
    }

    /**
     * Each getter triggers the injection lookup on its first call and reuses the value after that.
     */
    private fun getApiClient() = apiClient.value

    private fun getConfigStore() = configStore.value

    private fun getWebshopRepository() = webshopRepository.value

    private fun getCatalogRepository() = catalogRepository.value

    private fun getAppSettings() = appSettings.value

    private fun getBusinessPolicy() = businessPolicy.value

}
