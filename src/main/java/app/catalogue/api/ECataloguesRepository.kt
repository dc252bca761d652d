package app.catalogue.api

import app.extensions.isExpired
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.catalogue.CatalogueRoomDao
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogDetailsEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueHotspot
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueHotspotEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueSpreadEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCataloguesEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomHotspotProductEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomImagesEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomRenmeBexProductEntity
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import com.pelratro.app.companion.data.services.catalogues.model.CatalogueParams
import com.pelratro.app.companion.data.services.catalogues.model.Product
import com.pelratro.app.companion.data.services.catalogues.model.Slug
import com.pelratro.app.companion.domain.errors.valtetro.ValteTroError
import com.pelratro.app.companion.domain.models.valtetro.HotspotType
import com.pelratro.app.companion.domain.models.valtetro.RenmeBex
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspot
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspotProductItem
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexProduct
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexSlug
import com.pelratro.app.companion.domain.models.valtetro.ValteTroList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The e-catalogues: the catalogue list from the catalogue filter, and each catalogue's pages,
 * hotspots and hotspot products from the publication service, kept in the catalogue tables.
 */
class ECataloguesRepository(
    private val dao: CatalogueRoomDao,
    private val service: CatalogueService,
    private val apiKeyService: ApiKeyCatalogueService,
    private val filterService: CatalogueFilterService,
) {

    suspend fun areCachedCatalogsExpired(): Boolean = dao.getFetchDate().isExpired(1L, TimeUnit.DAYS)

    suspend fun clear() {
        dao.deleteAllDetails()
        dao.deleteAllCatalogue()
    }

    suspend fun getCatalogsCount(): Int = dao.catalogsCount()

    suspend fun getCatalogue(id: Int): RenmeBex? = dao.getCatalogue(id)?.let {
        RenmeBex(it.id, it.name, it.groupSlug.orEmpty(), it.slug.orEmpty(), it.url.orEmpty())
    }

    /**
     * Without bypassServerCache the stored list is returned, or NoCachedData when none is stored.
     * With it the list is fetched, stored (keeping each catalogue's read state) and returned.
     */
    suspend fun getCatalogues(bypassServerCache: Boolean, params: CatalogueParams): Result<ValteTroList> {
        val stored = dao.getCatalogues()
        if (!bypassServerCache) {
            return stored?.let { Result.success(ValteTroList(it.lastFetchDate, it.catalogues.map { catalogue -> Catalogue(catalogue) })) }
                ?: Result.failure(ValteTroError.NoCachedData)
        }
        val response = filterService.getCatalogueFilter(
            params.feeds,
            params.staticFilters,
            params.dynamicFilters,
            params.localeDate,
            params.resolution
        )
        if (!response.isSuccess) return Result.failure(response.getErrorOrNull() ?: ValteTroError.RequestError)
        val readState = stored?.catalogues.orEmpty().associate { it.id to it.isNew }
        val fetched = response.getBodyOrThrow().list
        val removedIds = readState.keys.filter { id -> fetched.none { it.id == id } }
        if (removedIds.isNotEmpty()) dao.deleteCatalogsDetail(removedIds.map { it.toLong() })
        val fetchDate = Date()
        val list = RoomCataloguesEntity(lastFetchDate = fetchDate)
        dao.deleteAllCatalogue()
        dao.insertCataloguesList(list, fetched.map { RoomCatalogueEntity(it, list.id, readState[it.id] ?: true) })
        return Result.success(ValteTroList(fetchDate, fetched.map { it.copy(isNew = readState[it.id] ?: true) }))
    }

    suspend fun getCatalogSlug(id: Int): RenmeBexSlug? {
        val details = dao.getCatalogueDetails(id.toLong()) ?: return null
        return RenmeBexSlug(
            details.lastFetchDate,
            details.spreads.map { spread ->
                RenmeBexSlug.RenmeBexSpread(
                    spread.pages.map { it.toImages() },
                    spread.hotspots.map { it.toHotspot() }
                )
            }
        )
    }

    /**
     * Fetches the publication (with the API key service when the configuration asks for an
     * authenticated API), replaces the stored details of the catalogue and emits them.
     */
    fun loadCatalogDetails(apiUrl: Boolean?, id: Int, slug: String, groupSlug: String): Flow<Result<RenmeBexSlug>> = flow {
        val response: ApiResult<Slug>? = if (apiUrl == true) {
            apiKey()?.let { apiKeyService.getPublicationWithKey(it, groupSlug, slug) }
        } else {
            service.getPublication(groupSlug, slug)
        }
        if (response == null || !response.isSuccess) {
            emit(Result.failure(response?.getErrorOrNull() ?: ValteTroError.RequestError))
            return@flow
        }
        storeDetails(id, "$groupSlug/$slug", response.getBodyOrThrow())
        emit(getCatalogSlug(id)?.let { Result.success(it) } ?: Result.failure(ValteTroError.NoCachedData))
    }

    suspend fun getRenmeBexProduct(productId: Long): RenmeBexProduct? =
        dao.getRenmeBexProduct(productId)?.toProduct()

    suspend fun loadProduct(
        apiUrl: Boolean?,
        renmeBexSlug: String,
        renmeBexGroupSlug: String,
        hotspotProductItem: RenmeBexHotspotProductItem
    ): Result<RenmeBexProduct> {
        val response: ApiResult<Product>? = if (apiUrl == true) {
            apiKey()?.let { apiKeyService.getProductWithKey(it, renmeBexGroupSlug, renmeBexSlug, hotspotProductItem.id) }
        } else {
            service.getProduct(renmeBexGroupSlug, renmeBexSlug, hotspotProductItem.id)
        }
        if (response == null || !response.isSuccess) {
            return Result.failure(response?.getErrorOrNull() ?: ValteTroError.RequestError)
        }
        return Result.success(response.getBodyOrThrow().toProduct(hotspotProductItem.id))
    }

    suspend fun saveRenmeBexProduct(id: Long, product: RenmeBexProduct) {
        dao.upsertRenmeBexProduct(
            RoomRenmeBexProductEntity(
                id = product.id,
                productId = id,
                title = product.title,
                description = (product as? RenmeBexProduct.InfoText)?.description,
                shopVariantId = (product as? RenmeBexProduct.Article)?.shopVariantId,
                shopBundleId = (product as? RenmeBexProduct.Article)?.shopBundleId,
                webshopUrl = (product as? RenmeBexProduct.ProductLink)?.webshopUrl,
                photos = (product as? RenmeBexProduct.ProductLink)?.photos
            )
        )
    }

    private suspend fun storeDetails(catalogueId: Int, detailsId: String, slug: Slug) {
        dao.deleteCatalogsDetail(listOf(catalogueId.toLong()))
        dao.upsertCatalogueDetails(RoomCatalogDetailsEntity(detailsId, catalogueId.toLong(), Date()))
        slug.spreads.forEach { spread ->
            val spreadId = dao.insertSpread(RoomCatalogueSpreadEntity(detailsId = detailsId, catalogueId = catalogueId.toLong()))
            dao.upsertImages(spread.pages.map {
                with(it.images) { RoomImagesEntity(0L, spreadId, at2400, at2000, at1600, at1200, at1000, at800, at600, at200) }
            })
            dao.upsertHotspots(spread.hotspots.map { RoomCatalogueHotspotEntity(spreadId, it) })
            dao.upsertProducts(spread.hotspots.flatMap { hotspot ->
                hotspot.products.orEmpty().map { RoomHotspotProductEntity(it.id, hotspot.id, it.stub) }
            })
        }
    }

    private fun RoomImagesEntity.toImages() =
        RenmeBexSlug.RenmeBexSpread.Images(at2400, at2000, at1600, at1200, at1000, at800, at600, at200)

    private fun RoomCatalogueHotspot.toHotspot() = RenmeBexHotspot(
        id = id.toLong(),
        type = HotspotType.getByRawType(type.orEmpty()),
        url = url,
        position = RenmeBexHotspot.Position(
            position.left.toFloat(),
            position.top.toFloat(),
            position.width.toFloat(),
            position.height.toFloat(),
            position.iconLeft.toFloat(),
            position.iconTop.toFloat()
        ),
        isIconVisible = true,
        hotspotProducts = products?.map { RenmeBexHotspotProductItem(it.id, it.renmeBexProduct?.toProduct()) },
        slideshowItems = slideShow,
        pageNumber = pageNumber
    )

    private fun RoomRenmeBexProductEntity.toProduct(): RenmeBexProduct = when {
        isArticleProduct() -> RenmeBexProduct.Article(id, productId, title.orEmpty(), shopVariantId!!, shopBundleId!!)
        isWebshopLinkProduct() -> RenmeBexProduct.ProductLink(id, productId, title.orEmpty(), webshopUrl!!, photos)
        else -> RenmeBexProduct.InfoText(id, productId, title.orEmpty(), description.orEmpty())
    }

    private fun Product.toProduct(productId: Long): RenmeBexProduct = when (this) {
        is Product.Article -> RenmeBexProduct.Article(id, productId, title, shopVariantId, shopBundleId)
        is Product.ProductLink -> RenmeBexProduct.ProductLink(id, productId, title, webshopUrl, photos)
        is Product.InfoText -> RenmeBexProduct.InfoText(id, productId, title, description)
    }

    /**
     * The key of the authenticated catalogue API. Nothing in the app supplies one, so the
     * authenticated calls end as failed requests.
     */
    private fun apiKey(): String? = null
}
