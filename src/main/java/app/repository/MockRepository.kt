/*
 * Keeps a stored table of request mocks aligned with the built-in mockRoutes list and hands the
 * entries out as Mock objects. checkForNewMocks rebuilds the table from that list, carrying over
 * mockUrl and isEnable from any stored entry with the same tag, then clears the table and
 * reinserts everything. getAllMocks, getMock and saveMock read and write entries through the
 * injected RequestMockRepository. Entities and Mock objects are converted field by field, with
 * requestTag on the entity matching tag on Mock. Because checkForNewMocks replaces the whole
 * table, it must read the existing entries before clearing them, and anything saved under a tag
 * not in mockRoutes is dropped on its next run.
 */
package app.repository

import app.mocking.repository.RequestMockRepository
import com.pelratro.app.companion.data.database.room.model.mocking.RoomRequestMockEntity
import com.pelratro.app.companion.domain.models.mocks.Mock

/**
 * Thin layer over RequestMockRepository that holds no state of its own, so each read reflects
 * storage at the moment of the call.
 */
class MockRepository(
    private val storage: RequestMockRepository
) {

    /**
     * Reconciles storage with mockRoutes while keeping stored choices. Example: if storage holds
     * tag /allowlist/v1/{country}/self with an edited mockUrl and isEnable true, the rebuilt entry
     * keeps both. A route with no stored entry gets its list mock path and false. A stored tag
     * absent from mockRoutes is gone after the call.
     */
    suspend fun checkForNewMocks() {

        // Triple positions are reordered into Mock's tag, mockUrl, mockGroup, isEnable order, and
        // every route starts disabled; repeated triples in mockRoutes yield repeated Mock objects
        // with the same tag.
        val newMocks = mockRoutes.map { Mock(it.second, it.third, it.first, false) }
        // Must be read before clearAll below, otherwise the stored URLs and enable flags would
        // already be deleted.
        val existingMocks = getAllMocks()

        // Mutates the fresh Mock objects in place; the group always comes from mockRoutes, so a
        // group renamed in the list replaces the stored one.
        newMocks.forEach { mock ->
            val existingMock = existingMocks.find { it.tag == mock.tag }
            // find returns the first stored match, so if storage holds the same tag more than
            // once, only the first one in group-sorted order is used.
            if (existingMock != null) {
                // Only the URL and the flag are carried over; tag and group stay as mockRoutes
                // defines them.
                mock.mockUrl = existingMock.mockUrl
                mock.isEnable = existingMock.isEnable
            }
        }

        // Wipes every stored entry, including those whose tags are not in mockRoutes; if insertAll
        // then throws, the cleared entries are not restored here.
        storage.clearAll()

        val mocks = newMocks.map { RoomRequestMockEntity(it.tag, it.mockUrl, it.mockGroup, it.isEnable) }
        storage.insertAll(mocks)
    }

    /**
     * Reads every stored entity, maps it to a Mock and sorts by group name; sortedWith is stable,
     * so mocks within one group keep the order in which storage returned them.
     */
    suspend fun getAllMocks(): List<Mock> {
        return storage.getAll().map {
            Mock(
                it.requestTag,
                it.mockUrl,
                it.mockGroup,
                it.isEnable
            )
        }.sortedWith(MockGroupComparator())
    }

    /**
     * Looks up a single entry by its tag and returns null when storage has nothing for that tag;
     * the result is neither sorted nor merged with mockRoutes.
     */
    suspend fun getMock(tag: String): Mock? {
        storage.getByTag(tag)?.let {
            return Mock(
                it.requestTag,
                it.mockUrl,
                it.mockGroup,
                it.isEnable
            )
        }
        // Reached only when getByTag returned null.
        return null
    }

    /**
     * Writes one mock as an entity, and storage.insert decides what happens to an existing row
     * with the same tag. A saved mockUrl and isEnable survive the next checkForNewMocks only while
     * the tag is still listed in mockRoutes.
     */
    suspend fun saveMock(mock: Mock) {
        storage.insert(
            RoomRequestMockEntity(
                mock.tag,
                mock.mockUrl,
                mock.mockGroup,
                mock.isEnable
            )
        )
    }

    /**
     * Orders mocks by mockGroup alone, using natural string order, which compares character by
     * character and is case-sensitive. For example, "ALLOWLIST" sorts before "COMPANION CARD", and
     * "INVOICES" sorts before "INVOICES SETTINGS" because the shorter prefix comes first. Ties
     * return 0, so the stable sort leaves their order as it was.
     */
    class MockGroupComparator : Comparator<Mock> {
        override fun compare(o1: Mock, o2: Mock): Int =
            compareValues(o1.mockGroup, o2.mockGroup)
    }

    /**
     * mockRoutes is the fixed source that checkForNewMocks reads. The middle value is the key
     * matched against stored tags, so changing it loses the stored URL and flag for that route.
     * Some mock paths keep placeholders such as {country} or carry a query string, and they are
     * stored exactly as written.
     */
    companion object {
        // Each entry: mock group, request tag (path template), mock path
        val mockRoutes = listOf(

            // - ALEX CSS -----------------------------------------------------------------------------------------------------------------

            Triple("ALEX CSS", "/signup/api/v1/{country}/registrable-person", "/signup/api/v1/de/registrable-person"),

            // - ALEX PERSONAL/SIGNUP -----------------------------------------------------------------------------------------------------

            Triple("ALEX PERSONAL SIGNUP", "/signup/api/v1/{country}/person-identity", "/signup/api/v1/de/person-identity"),

            Triple("ALEX PERSONAL SIGNUP", "signup/api/v1/{country}/person", "signup/api/v1/{country}/person"),

            Triple("ALEX PERSONAL SIGNUP", "/signup/api/v1/{country}/person-identity", "/signup/api/v1/de/person-identity"),

            Triple("ALEX PERSONAL SIGNUP", "signup/api/v1/{country}/person", "signup/api/v1/{country}/person"),

            Triple("ALEX PERSONAL SIGNUP", "/personal/api/v1/de/person", "/personal/api/v1/de/person"),

            Triple("ALEX PERSONAL SIGNUP", "/personal/api/v1/de/person", "/personal/api/v1/de/person"),

            Triple("ALEX PERSONAL SIGNUP", "/register/api/v1/de/add-cards", "/register/api/v1/de/add-cards"),

            Triple("ALEX PERSONAL SIGNUP", "/register/api/v1/de/cards-to-be-added", "/register/api/v1/de/cards-to-be-added"),

            Triple("ALEX PERSONAL SIGNUP", "/personal/api/v1/de/account-flyout-data/status", "/personal/api/v1/de/account-flyout-data/status"),

            Triple("ALEX PERSONAL SIGNUP", "/email-validation-api/v2.3/email-validation", "/email-validation-api/v2.3/email-validation"),

            // - ALLOWLIST ----------------------------------------------------------------------------------------------------------------

            Triple("ALLOWLIST", "/allowlist/v1/{country}/self", "/allowlist/v1/de/self"),

            // - COMPANION CARD -----------------------------------------------------------------------------------------------------------

            Triple("COMPANION CARD", "/companion-card/v1/person/details", "/companion-card/v1/person/details"),

            Triple("COMPANION CARD", "/companion-card/v1/person/pending-business", "/companion-card/v1/person/pending-business"),

            // - COMPANION MEDIA PROVIDER -------------------------------------------------------------------------------------------------

            Triple("COMPANION MEDIA PROVIDER", "/companion-media-provider/v1/{country}/media", "/companion-media-provider/v1/de/media"),

            // - CONSENT ------------------------------------------------------------------------------------------------------------------

            Triple("CONSENT", "/companion-consent-service/v1/cardholder/{country}/{storeId}/{customer}/{cardholder}", "/companion-consent-service/v1/cardholder/{country}/{storeId}/{customer}/{cardholder}"),

            Triple("CONSENT", "/companion-consent-service/v1/cardholder", "/companion-consent-service/v1/cardholder"),

            // - DEPOTS -------------------------------------------------------------------------------------------------------------------

            Triple("DEPOTS", "/orderfulfillment.depotsettings.v1/public/store/de/info", "/orderfulfillment.depotsettings.v1/public/store/de/info"),

            // - VALTETRO ----------------------------------------------------------------------------------------------------------------

            Triple("VALTETRO", "/api/v2/catalogfilter", "/api/v2/catalogfilter"),

            // - IDAM ---------------------------------------------------------------------------------------------------------------------

            Triple("IDAM", "/authorize/api/oauth2/access_token", "/authorize/api/oauth2/access_token"),

            Triple("IDAM", "/web/v2/reset-password", "/web/v2/reset-password"),

            // - INVITE ME ----------------------------------------------------------------------------------------------------------------

            Triple("INVITE ME", "/inviteme/v1/generate-invite", "/companion-inviteme/v1/generate-invite"),

            Triple("INVITE ME", "/inviteme/v1/activate", "/companion-inviteme/v1/activate"),

            // - INVOICES -------------------------------------------------------------------------------------------------------------------

            Triple("INVOICES", "/v1/customer/invoices", "/v1/customer/invoices"),

            Triple("INVOICES SETTINGS", "/v1/settings/customer", "/v1/settings/customer"),

            Triple("INVOICES SETTINGS", "/v1/settings/customer", "/v1/settings/customer"),

            // - LOYALTY KICKBACK -----------------------------------------------------------------------------------------------------------

            Triple("LOYALTY KICKBACK", "/companion-loyalty-kickback/v1/{countryCode}/{storeNumber}/{customer}/{cardHolder}", "/companion-loyalty-kickback/v1/ES/4/58313/1"),

            // - LOYALTY POINTS -------------------------------------------------------------------------------------------------------------

            Triple("LOYALTY POINTS", "/loyalty-prime-wrapper/country/{countryCode}/store/{storeNumber}/customer/{customerNumber}/cardholder/{cardholderNumber}", "/loyalty-prime-wrapper/country/fr/store/00040/customer/142079/cardholder/1"),

            // - MSHOP ----------------------------------------------------------------------------------------------------------------------

            Triple("MSHOP", "/mshop/assortment/{country}/search", "/mshop/assortment/DE/search"),

            Triple("MSHOP", "/mshop/assortment/{country}/articles/{id}", "/mshop/assortment/DE/articles/1"),

            Triple("MSHOP", "/mshop/assortment/{country}/articles", "/mshop/assortment/DE/articles"),

            Triple("MSHOP", "/mshop/assortment/{country}/suggestions", "/mshop/assortment/DE/suggestions"),

            Triple("MSHOP", "/mshop/customers/{customerId}/carts", "/mshop/customers/2761100017101719/carts"),

            Triple("MSHOP", "/mshop/customers/{customerId}/carts", "/mshop/customers/2761100017101719/carts"),

            Triple("MSHOP", "/mshop/customers/{customerId}/carts/{cartId}", "/mshop/customers/2761100017101719/carts/602077a1-26b5-4354-95c1-25130f03b846"),

            Triple("MSHOP", "/mshop/customers/{customerId}/carts/{cartId}", "/mshop/customers/2761100017101719/carts/602077a1-26b5-4354-95c1-25130f03b846"),

            Triple("MSHOP", "/mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}", "/mshop/customers/2761100017101719/carts/1209a4f2-e75c-4a6e-8cf5-c43d91231bff/articles/BTY-X20132700320021?store=00017"),

            Triple("MSHOP", "/mshop/customers/{customerId}/carts/{cartId}/articles/{bundleId}", "/mshop/customers/2761100017101719/carts/1209a4f2-e75c-4a6e-8cf5-c43d91231bff/articles/BTY-X20132700320021?store=00017"),

            Triple("MSHOP", "/mshop/customers/{customerId}/addresses", "/mshop/customers/2761100017101719/addresses"),

            Triple("MSHOP", "/mshop/customers/{customerId}/shoppinglists", "/mshop/customers/2761100017101719/shoppinglists"),

            Triple("MSHOP", "/mshop/customers/{customerId}/recentlyboughtlist", "/mshop/customers/2761100017101719/recentlyboughtlist"),

            Triple("MSHOP", "/mshop/customers/{customerId}/ciplist", "/mshop/customers/2761100017101719/ciplist"),

            Triple("MSHOP", "/mshop/shoppinglists/{customerId}/{listId}", "/mshop/shoppinglists/2761100017101719/1"),

            // - PHOTO SERVICE -----------------------------------------------------------------------------------------------------------

            Triple("PHOTO SERVICE", "/companion-photo/v2/image/create", "/companion-photo/v2/image/create"),

            Triple("PHOTO SERVICE", "/companion-photo/v2/image", "/companion-photo/v2/image"),

            // - PREFERRED STORES -----------------------------------------------------------------------------------------------------------------

            Triple("PREFERRED STORES", "/preferred-stores/de/customers/{customerId}/preferred-stores", "/preferred-stores/de/customers/2761100017101719/preferred-stores"),

            // - PUBLITAS --------------------------------------------------------------------------------------------------------------------

            Triple("PUBLITAS", "/{groupSlug}/{slug}/publication.json", "/demo--group/outdoor-2021/publication.json"),

            Triple("PUBLITAS", "/{groupSlug}/{slug}/product/{productId}/product.json", "/demo--group/outdoor-2021/product/{productId}/product.json"),

            // - PUSH NOTIFICATIONS -----------------------------------------------------------------------------------------------------------------

            Triple("PUSH NOTIFICATIONS", "/registration/v1/pushCategories/subscription", "/registration/v1/pushCategories/subscription"),

            Triple("PUSH NOTIFICATIONS", "/registration/v1/pushCategories/subscription", "/registration/v1/pushCategories/subscription"),

            Triple("PUSH NOTIFICATIONS", "/registration/v1/subscription", "/registration/v1/subscription"),

            Triple("PUSH NOTIFICATIONS", "/registration/v1/subscription", "/registration/v1/subscription"),

            // - SCAN AND GO ---------------------------------------------------------------------------------------------------------------------

            Triple("SCAN AND GO", "/fendemex/article/scan", "/companion-fendemex/v1/article/scan"),

            Triple("SCAN AND GO", "/fendemex/basket/calculate", "/companion-fendemex/v1/basket/calculate"),

            Triple("SCAN AND GO", "/fendemex/adviceNote/create", "/companion-fendemex/v1/adviceNote/create"),

            Triple("SCAN AND GO", "/fendemex/article-by-barcode", "/fendemex/article-by-barcode"),

            Triple("SCAN AND GO", "/fendemex/supersmart/validate-order", "/fendemex/supersmart/validate-order"),

            Triple("SCAN AND GO", "/fendemex/supersmart/lookup-order", "/fendemex/supersmart/lookup-order"),

            // - STORES --------------------------------------------------------------------------------------------------------------------------------------------

            Triple("STORES", "/companion-store/v1/stores", "/stores/v1/store"),

            // - TAILORED ASSORTMENT --------------------------------------------------------------------------------------------------------------------------------

            Triple("TAILORED ASSORTMENT", "/companion-tailored-assortment/v1/{countryCode}/detailed/store/{storeNumber}", "/companion-tailored-assortment/v1/de/detailed/store/15"),

            Triple("TAILORED ASSORTMENT", "/companion-tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}", "/companion-tailored-assortment/v1/de/ranked-promotions/store/15")
        )
    }
}
