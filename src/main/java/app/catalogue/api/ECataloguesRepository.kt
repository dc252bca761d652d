/*
 * Keeps catalogue data in Room and refreshes it from network services. getCatalogues either
 * returns the stored list or fetches a new one and swaps it in, marking catalogues not stored
 * before as new. loadCatalogDetails fetches one catalogue's publication, rewrites its spreads,
 * pages, hotspots and hotspot products, and emits them as read back through getCatalogSlug.
 * Products map from service to domain form in loadProduct, into one flat Room row in
 * saveRenmeBexProduct, and back in toRenmeBexProduct.
 */
package app.catalogue.api

import androidx.room.withTransaction
import app.extensions.isExpired
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import com.pelratro.app.companion.data.database.room.model.catalogue.CatalogueRoomDao
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogDetails
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogDetailsEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueHotspotEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueSpreadEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCataloguesEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomHotspotProductEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomImagesEntity
import com.pelratro.app.companion.data.database.room.model.catalogue.RoomRenmeBexProductEntity
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import com.pelratro.app.companion.data.services.catalogues.model.CatalogueParams
import com.pelratro.app.companion.data.services.catalogues.model.Product
import com.pelratro.app.companion.domain.errors.valtetro.ValteTroError
import com.pelratro.app.companion.domain.models.valtetro.HotspotType
import com.pelratro.app.companion.domain.models.valtetro.RenmeBex
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspot
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspotProductItem
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexProduct
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexSlug
import com.pelratro.app.companion.domain.models.valtetro.ValteTroList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The e-catalogues: the catalogue list from the catalogue filter, each catalogue's publication
 * (spreads, pages, hotspots) and its hotspot products, cached in the catalogue Room tables.
 * apiAuthenticated selects the x-api-key publication service, whose key no setting of the app
 * holds, so publications and products are read through CatalogueService.
 */
class ECataloguesRepository(
    private val catalogueDao: CatalogueRoomDao,
    private val catalogueService: CatalogueService,
    private val apiKeyCatalogueService: ApiKeyCatalogueService,
    private val catalogueFilterService: CatalogueFilterService,
) : KoinComponent {

    /**
     * Resolved from Koin on first use; only the transactions use it, and every query goes through
     * catalogueDao.
     */
    private val database: GeneralCompanionDatabase by inject()

    /**
     * Passes the stored fetch date to isExpired with a one-day span.
     */
    suspend fun areCachedCatalogsExpired(): Boolean = catalogueDao.getFetchDate().isExpired(1L, TimeUnit.DAYS)

    suspend fun clear() {
        catalogueDao.deleteAllCatalogue()
        catalogueDao.deleteAllDetails()
    }

    suspend fun getCatalogsCount(): Int = catalogueDao.catalogsCount()

    /**
     * Null slugs and a null URL become empty strings.
     */
    suspend fun getCatalogue(id: Int): RenmeBex? = catalogueDao.getCatalogue(id)?.let {
        RenmeBex(it.id, it.name, it.groupSlug.orEmpty(), it.slug.orEmpty(), it.url.orEmpty())
    }

    /**
     * Details are looked up by the catalogue id widened to Long, the same key loadCatalogDetails
     * writes.
     */
    suspend fun getCatalogSlug(id: Int): RenmeBexSlug? = catalogueDao.getCatalogueDetails(id.toLong())?.toRenmeBexSlug()

    /**
     * Without bypassServerCache the stored list is returned, failing with NoCachedData when none is
     * stored; with it the list is fetched, stored and returned.
     */
    suspend fun getCatalogues(bypassServerCache: Boolean, params: CatalogueParams): Result<ValteTroList> {
        if (!bypassServerCache) {
            // With no stored list this fails with NoCachedData instead of fetching.
            val stored = catalogueDao.getCatalogues() ?: return Result.failure(ValteTroError.NoCachedData)
            return Result.success(ValteTroList(stored.lastFetchDate, stored.catalogues.map { Catalogue(it) }))
        }
        val response = catalogueFilterService.getCatalogueFilter(
            params.feeds, params.staticFilters, params.dynamicFilters, params.localeDate, params.resolution
        )
        if (!response.isSuccess) {
            // Uses the response's own error when it has one, otherwise RequestError.
            return Result.failure(response.getErrorOrNull() ?: ValteTroError.RequestError)
        }
        // A catalogue is new when the stored list did not hold it yet.
        val knownIds = catalogueDao.getCatalogues()?.catalogues?.map { it.id }.orEmpty().toSet()
        // The same date is stored and returned, so the caller sees the stored fetch date.
        val fetchDate = Date()
        val list = RoomCataloguesEntity(lastFetchDate = fetchDate)
        // Each catalogue is linked to the new list through list.id.
        val catalogues = response.getBodyOrThrow().list.map { RoomCatalogueEntity(it, list.id, it.id !in knownIds) }
        // One transaction, so that a catalogue opened meanwhile is never missing from the list
        database.withTransaction {
            catalogueDao.deleteAllCatalogue()
            catalogueDao.insertCataloguesList(list, catalogues)
        }
        // Built from the in-memory entities, not read back from Room.
        return Result.success(ValteTroList(fetchDate, catalogues.map { Catalogue(it) }))
    }

    /**
     * Fetches the publication of one catalogue, replaces its stored details and emits them as read
     * back from Room.
     */
    fun loadCatalogDetails(apiUrl: Boolean?, id: Int, slug: String, groupSlug: String): Flow<Result<RenmeBexSlug>> = flow {
        // The flow is cold: nothing is fetched until it is collected, and each collection fetches
        // again.
        val response = catalogueService.getPublication(groupSlug, slug)
        if (!response.isSuccess) {
            // Any failure is reported as RequestError; the response's own error is not passed on.
            emit(Result.failure(ValteTroError.RequestError))
            return@flow
        }
        val publication = response.getBodyOrThrow()
        val catalogueId = id.toLong()
        // Built from the publication id as text, the catalogue id and the time of this load.
        val details = RoomCatalogDetailsEntity(publication.config.publicationId.toString(), catalogueId, Date())
        // One transaction, so that loads of the same catalogue running at once do not delete each
        // other's details between their inserts
        database.withTransaction {
            // Removes the catalogue's earlier details before the new ones are written.
            catalogueDao.deleteCatalogsDetail(listOf(catalogueId))
            catalogueDao.upsertCatalogueDetails(details)
            publication.spreads.forEach { spread ->
                val spreadId = catalogueDao.insertSpread(RoomCatalogueSpreadEntity(detailsId = details.id, catalogueId = catalogueId))
                catalogueDao.upsertImages(spread.pages.map {
                    RoomImagesEntity(
                        spreadId = spreadId, at2400 = it.images.at2400, at2000 = it.images.at2000,
                        at1600 = it.images.at1600, at1200 = it.images.at1200, at1000 = it.images.at1000,
                        at800 = it.images.at800, at600 = it.images.at600, at200 = it.images.at200,
                    )
                })
                catalogueDao.upsertHotspots(spread.hotspots.map { RoomCatalogueHotspotEntity(spreadId, it) })
                // Each product row pairs a product id with its hotspot's id; a hotspot with no
                // product list adds none.
                catalogueDao.upsertProducts(spread.hotspots.flatMap { hotspot ->
                    hotspot.products.orEmpty().map { RoomHotspotProductEntity(it.id, hotspot.id, it.stub) }
                })
            }
        }
        // Read back through getCatalogSlug after the transaction, failing with NoCachedData if
        // nothing is found.
        emit(getCatalogSlug(id)?.let { Result.success(it) } ?: Result.failure(ValteTroError.NoCachedData))
    }

    suspend fun getRenmeBexProduct(productId: Long): RenmeBexProduct? =
        catalogueDao.getRenmeBexProduct(productId)?.toRenmeBexProduct()

    /**
     * All three product kinds share one row. Only the fields of the actual subtype are set, the
     * rest stay null, and toRenmeBexProduct tells the kinds apart again.
     */
    suspend fun saveRenmeBexProduct(productId: Long, product: RenmeBexProduct) {
        catalogueDao.upsertRenmeBexProduct(
            RoomRenmeBexProductEntity(
                id = product.id,
                productId = productId,
                title = product.title,
                description = (product as? RenmeBexProduct.InfoText)?.description,
                shopVariantId = (product as? RenmeBexProduct.Article)?.shopVariantId,
                shopBundleId = (product as? RenmeBexProduct.Article)?.shopBundleId,
                webshopUrl = (product as? RenmeBexProduct.ProductLink)?.webshopUrl,
                photos = (product as? RenmeBexProduct.ProductLink)?.photos,
            )
        )
    }

    suspend fun loadProduct(
        apiUrl: Boolean?,
        renmeBexSlug: String,
        renmeBexGroupSlug: String,
        hotspotProductItem: RenmeBexHotspotProductItem,
    ): Result<RenmeBexProduct> {
        val response = catalogueService.getProduct(renmeBexGroupSlug, renmeBexSlug, hotspotProductItem.id)
        if (!response.isSuccess) return Result.failure(ValteTroError.RequestError)
        // A successful response with no body fails with EmptyProductResponse.
        val product: Product = response.getBodyOrThrow() ?: return Result.failure(ValteTroError.EmptyProductResponse)
        // The hotspot item's id becomes the second field of every domain product.
        val itemId = hotspotProductItem.id
        return Result.success(
            when (product) {
                is Product.Article -> RenmeBexProduct.Article(product.id, itemId, product.title, product.shopVariantId, product.shopBundleId)
                is Product.InfoText -> RenmeBexProduct.InfoText(product.id, itemId, product.title, product.description)
                is Product.ProductLink -> RenmeBexProduct.ProductLink(product.id, itemId, product.title, product.webshopUrl, product.photos)
            }
        )
    }

    private fun RoomRenmeBexProductEntity.toRenmeBexProduct(): RenmeBexProduct? = when {
        // Checked in order: article, info text, then link by webshopUrl. A row matching none gives
        // null, and a row taken as article or info text that lacks its ids or description throws
        // on !!.
        isArticleProduct() -> RenmeBexProduct.Article(id, productId, title.orEmpty(), shopVariantId!!, shopBundleId!!)
        isInfoTextProduct() -> RenmeBexProduct.InfoText(id, productId, title.orEmpty(), description!!)
        webshopUrl != null -> RenmeBexProduct.ProductLink(id, productId, title.orEmpty(), webshopUrl, photos)
        else -> null
    }

    private fun RoomCatalogDetails.toRenmeBexSlug() = RenmeBexSlug(
        lastFetchDate = lastFetchDate,
        spreads = spreads.map { spread ->
            RenmeBexSlug.RenmeBexSpread(
                pages = spread.pages.map {
                    RenmeBexSlug.RenmeBexSpread.Images(
                        it.at2400, it.at2000, it.at1600, it.at1200, it.at1000, it.at800, it.at600, it.at200
                    )
                },
                hotspots = spread.hotspots.map { hotspot ->
                    val type = HotspotType.getByRawType(hotspot.type.orEmpty())
                    RenmeBexHotspot(
                        id = hotspot.id.toLong(),
                        type = type,
                        url = hotspot.url,
                        position = hotspot.position.let {
                            RenmeBexHotspot.Position(
                                it.left.toFloat(), it.top.toFloat(), it.width.toFloat(), it.height.toFloat(),
                                it.iconLeft.toFloat(), it.iconTop.toFloat()
                            )
                        },
                        isIconVisible = type.isTappable,
                        hotspotProducts = hotspot.products?.map {
                            // An item whose stored product is missing, or of no known kind,
                            // carries null.
                            RenmeBexHotspotProductItem(it.id, it.renmeBexProduct?.toRenmeBexProduct())
                        },
                        slideshowItems = hotspot.slideShow,
                        pageNumber = hotspot.pageNumber,
                    )
                },
            )
        },
    )
}
