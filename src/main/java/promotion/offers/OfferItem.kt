/*
 * Sealed row model for the offers list; each subtype fixes the viewHolderType integer that
 * PromotionAdapter returns as view type and maps to a holder.
 */
package promotion.offers

import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle

sealed class OfferAdapterItemData(val viewHolderType: Int) {

    data class PromotionItemData(val webShopArticle: WebshopArticle) : OfferAdapterItemData(0)
    data class CatalogueItemData(val catalogue: Catalogue) : OfferAdapterItemData(1)
    class FooterItem : OfferAdapterItemData(2)
}
