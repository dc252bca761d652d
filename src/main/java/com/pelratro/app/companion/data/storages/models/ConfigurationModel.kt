/*
 * Describes a remote configuration document that Gson maps, through the @SerializedName keys, onto
 * one nested type per feature section. Every top-level section is nullable except default, so a
 * missing key leaves that feature's property null. Many sections extend ConfigurationFilter and
 * override its four var fields (visible, available, customer-segment-filter and
 * home-store-filter), so shared filtering code can read any of them the same way. Several sections
 * hold a pp and a production entity, and their getEntity or getUrl methods pick one from an
 * isProductionApi flag. StoreSelectable implementors report whether a store can be chosen from
 * whether the store-selector object was present.
 */
package com.pelratro.app.companion.data.storages.models

import storage.cache.ConfigurationFilter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import search.filter.SearchFilter

// Remote app configuration; each property holds the settings of one feature.
data class ConfigurationModel(
    val basket: Basket? = null,
    @SerializedName("customer-support") val customerSupport: CustomerSupport? = null,
    @SerializedName("debug-log") val debugLog: DebugLog? = null,
    val default: Default,
    @SerializedName("valtetro") val catalogues: Catalogues? = null,
    @SerializedName("forgot-password") val forgotPassword: ForgotPassword? = null,
    @SerializedName("home-screen") val home: HomeScreen? = null,
    val introduction: Introduction? = null,
    val invoices: Invoices? = null,
    @SerializedName("personalization-consent") val personalizationConsent: PersonalizationConsent? = null,
    val kickback: Kickback? = null,
    val legal: Legal? = null,
    val login: Login? = null,
    @SerializedName("metro-card") val metroCard: MetroCard? = null,
    @SerializedName("money-on-card-be") val moneyOnCardBelgium: MoneyOnCardBelgium? = null,
    @SerializedName("metro-plus-de") val metroPlus: MetroPlus? = null,
    @SerializedName("mshop-click-and-collect") val mShopVelraLix: MShopVelraLix? = null,
    @SerializedName("new-business-registration") val newBusinessRegistration: NewBusinessRegistration? = null,
    @SerializedName("new-customer-registration") val newCustomerRegistration: NewCustomerRegistration? = null,
    @SerializedName("order-lists") val orderLists: OrderLists? = null,
    val promotions: Promotions? = null,
    @SerializedName("price-checker") val dallaBex: DallaBex? = null,
    @SerializedName("push-notifications") val pushNotification: PushNotification? = null,
    @SerializedName("report-error") val reportError: ReportError? = null,
    @SerializedName("scan-go") val scanGo: FendeMex? = null,
    val search: Search? = null,
    @SerializedName("shopping-allowance") val shoppingAllowance: ShoppingAllowance? = null,
    @SerializedName("shopping-allowance-de") val shoppingAllowanceGermany: ShoppingAllowanceGermany? = null,
    @SerializedName("shopping-list") val shoppingList: ShoppingList? = null,
    val signup: Signup? = null,
    @SerializedName("store-locator") val storeLocator: StoreLocator? = null,
    @SerializedName("qualtrics") val qualtrics: Qualtrics? = null
) {

    // Has no fields, so a "shopping-allowance" object parses to an empty instance, and only
    // whether the property is null carries information. HomeScreen reuses the same type.
    class ShoppingAllowance
    // Declares nothing of its own, so all its data comes from the ConfigurationFilter members.
    class PersonalizationConsent : ConfigurationFilter()

    data class PushNotification(
        @SerializedName("update") val update: Int
    )

    // The "email" key must hold a JSON array of strings, because Gson cannot read a bare string
    // into a List.
    data class ReportError(
        @SerializedName("email") val email: List<String>
    )

    // all nullable
    data class Basket(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,

        @SerializedName("pp") val pp: Entity?,
        @SerializedName("production") val production: Entity?

    ) : ConfigurationFilter() {

        /**
         * Basket has no selector method, unlike MetroPlus or MoneyOnCardBelgium, so callers choose
         * between pp and production themselves, and either one may be null.
         */
        data class Entity(@SerializedName("cart-url") val cartUrl: String)

    }

    // The fields object is required, while the phone-style object is optional.
    data class CustomerSupport(
        @SerializedName("fields") val fields: Fields,
        @SerializedName("phone-style") val phoneStyle: PhoneStyle?
    ) {

        /**
         * Each entry is optional, and callers read its content through FieldType.getData.
         */
        data class Fields(
            @SerializedName("email") val email: FieldType?,
            @SerializedName("opening-hours") val openingHours: FieldType?,
            @SerializedName("phone") val phone: FieldType?,
            @SerializedName("phone-costs") val phoneCosts: FieldType?
        ) {

            /**
             * Worked cases for getData: value "a" gives ["a"] and ignores values; a null or empty
             * value returns values unchanged, which is null when "values" is also missing, so
             * callers must handle a null result.
             */
            data class FieldType(@SerializedName("value") val value: String?,
                                 @SerializedName("values") val values: List<String>?) {

                // a single value wins over the list
                fun getData() = if (value.isNullOrEmpty()) values else listOf(value)

            }

        }

        /**
         * Colours are kept as raw strings and are not parsed here; type is the only non-null
         * property.
         */
        data class PhoneStyle(
            @SerializedName("phone-background-color") val phoneBackgroundColor: String?,
            @SerializedName("phone-costs-background-color") val phoneCostsBackgroundColor: String?,
            @SerializedName("phone-costs-font-color") val phoneCostsFontColor: String?,
            @SerializedName("phone-font-color") val phoneFontColor: String?,
            @SerializedName("type") val type: String
        )

    }

    // keep is nullable, so a missing key gives null rather than zero.
    data class DebugLog(
        @SerializedName("keep") val keep: Int?
    )


    // The only section ConfigurationModel requires. Most of its properties are non-null, and only
    // b2c and next-cms-hosts may be absent.
    data class Default(
        @SerializedName("locale")
        val locale: String,
        @SerializedName("online-account-name")
        val onlineAccountName: String,
        @SerializedName("price")
        val price: Price,
        @SerializedName("search-filters")
        val searchFilters: SearchFilters,
        @SerializedName("store")
        val store: Int,
        @SerializedName("timezone")
        val timeZone: String,
        @SerializedName("idam-native-app-sso")
        val idamNativeAppSSO: IdamNativeAppSSO,
        @SerializedName("b2c")
        val b2c: B2c?,
        @SerializedName("next-cms-hosts")
        val nextCmsHosts: List<String>?
    ) {
        /**
         * Describes both price kinds. primaryPrice says which kind leads, and each PriceType
         * carries its own label flag.
         */
        data class Price(
            @SerializedName("currency")
            val currency: String,
            @SerializedName("gross")
            val gross: PriceType,
            @SerializedName("net")
            val net: PriceType,
            @SerializedName("primary")
            val primaryPrice: PrimaryPrice
        ) {
            /**
             * The JSON boolean "label" is read as whether to show a label for this price kind.
             */
            data class PriceType(
                @SerializedName("label")
                val shouldDisplayLabel: Boolean
            )

            /**
             * Gson matches the exact strings "net" and "gross", case-sensitively, to the
             * constants.
             */
            enum class PrimaryPrice {
                @SerializedName("net")
                NET,

                @SerializedName("gross")
                GROSS
            }
        }

        /* IDaMAppSSO Info */
        data class IdamNativeAppSSO(val pp: Entity, val production: Entity) {
            /**
             * The JSON key "host" is stored in the property url.
             */
            data class Entity(
                @SerializedName("host")
                val url: String,
                @SerializedName("realm-id")
                val realmId: String
            )
            // Production entity for the production API, otherwise the pp entity
            fun getEntity(isProductionAPI: Boolean) = if (isProductionAPI) production else pp
        }

        /** b2c configuration */

        data class B2c(@SerializedName("mshop-workaround") val mshopWorkaround: MshopWorkaround?) {
            /**
             * Has no fields, so only its presence under "mshop-workaround" is visible to callers.
             */
            class MshopWorkaround
        }
    }

    // base-url is a required string with no per-environment variant.
    data class Introduction(
        @SerializedName("base-url")
        val baseurl: String
    )

    // The menu is required, while the shopping-allowance marker is optional.
    data class HomeScreen(
        @SerializedName("menu")
        val menu: Menu,
        @SerializedName("shopping-allowance")
        val shoppingAllowance: ShoppingAllowance?
    ) {
        /**
         * Entries stay as raw JsonElement, so their shape is interpreted by whoever consumes the
         * menu. Each list is null when its key is missing.
         */
        data class Menu(
            @SerializedName("cc")
            val cc: List<JsonElement>?,
            @SerializedName("fsd")
            val fsd: List<JsonElement>?,
            @SerializedName("no-business")
            val noBusiness: List<JsonElement>?,
            @SerializedName("pending-business")
            val pendingBusiness: List<JsonElement>?,
            @SerializedName("anonymous")
            val anonymous: List<JsonElement>?
        )
    }

    data class ForgotPassword(
        @SerializedName("api")
        val api: Api?
    ) {
        /**
         * "idam" is the only mapped string. Gson gives null for any other value, which the
         * nullable api property can hold.
         */
        enum class Api {
            @SerializedName("idam")
            IDAM
        }
    }

    // The top-level key for this section is "valtetro", as set on the catalogues property.
    data class Catalogues(
        @SerializedName("api-authenticated")
        val apiAuthenticated: Boolean?,
        @SerializedName("feed")
        val feed: Feed?,
        @SerializedName("store-selector")
        val velviLio: VelviLio?,
        @SerializedName("language-filter")
        val languageFilter: LanguageFilter?
    ) : StoreSelectable {
        /**
         * Only checks whether store-selector was present. The content of VelviLio is not
         * inspected.
         */
        override fun isStoreSelectable(): Boolean {
            return velviLio != null
        }

        data class Feed(
            @SerializedName("cc")
            val cc: FeedType?,
            @SerializedName("fsd")
            val fsd: FeedType?
        ) {
            /**
             * "feedIds" is camelCase, unlike the hyphenated keys around it, so the JSON must use
             * exactly that spelling.
             */
            data class FeedType(
                @SerializedName("feedIds")
                val feedIds: List<String>?,
                @SerializedName("dynamic-filters")
                val dynamicFilters: List<FilterMap>?,
                @SerializedName("static-filters")
                val staticFilters: List<FilterMap>?
            )
        }
    }


    // Combines the four filter fields with an optional store selector and optional settings.
    data class Invoices(@SerializedName("visible") override var visibleFor: List<String>?, @SerializedName("available") override var availableFor: List<String>?, @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?, @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?, @SerializedName("store-selector") val velviLio: VelviLio?, @SerializedName("settings") val settings: Settings?) : ConfigurationFilter(), StoreSelectable {
        /**
         * A missing "store-selector" object leaves velviLio null, which makes the invoices
         * section not store-selectable.
         */
        override fun isStoreSelectable() = velviLio != null

        /**
         * printout and email-notification are kept as untyped JsonObject values, so their fields
         * are read elsewhere.
         */
        data class Settings(@SerializedName("printout") val printOut: JsonObject?, @SerializedName("email-notification") val emailNotification: JsonObject?)
    }

    // Carries only the four ConfigurationFilter fields, so the section does nothing beyond
    // filtering.
    data class Kickback(@SerializedName("visible") override var visibleFor: List<String>?, @SerializedName("available") override var availableFor: List<String>?, @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?, @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?) : ConfigurationFilter()
    // Both environments are nullable and there is no selector method, so callers pick the entity
    // and handle null.
    data class Legal(@SerializedName("pp") val pp: Entity?, @SerializedName("production") val production: Entity?) {
        /**
         * Each link is optional. privacy-policy-ag is a separate key from privacy-policy.
         */
        data class Entity(@SerializedName("imprint") val imprint: String?, @SerializedName("privacy-policy") val privacyPolicy: String?, @SerializedName("privacy-policy-ag") val privacyPolicyAG: String?, @SerializedName("terms-of-use") val termsOfUse: String?)
    }


    // pp and production have no @SerializedName, so Gson reads them from the keys "pp" and
    // "production", matching the field names.
    data class MoneyOnCardBelgium(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        val pp: Entity,
        val production: Entity
    ) : ConfigurationFilter() {
        data class Entity(
            val url: String
        )

        /**
         * There is no fallback: true returns production and false returns pp, and both are
         * non-null in the type.
         */
        fun getEntity(isProductionApi: Boolean): Entity {
            return if (isProductionApi) production else pp
        }
    }

    // show-credit-info and types are required, while the other keys may be absent.
    data class MetroCard(
        @SerializedName("horeca-addition") val horecaAddition: String?,
        @SerializedName("show-credit-info") val showCreditInfo: Boolean,
        @SerializedName("tax-switch") val taxSwitch: TaxSwitch?,
        @SerializedName("types") val types: List<Type>,
        @SerializedName("loyalty-points") val loyaltyPoins: LoyaltyPoints?
    ) {
        /**
         * default is a nullable Boolean, so a missing key gives null, which is distinct from
         * false.
         */
        data class Type(
            @SerializedName("code") val code: String,
            @SerializedName("colors") val colors: List<String>,
            @SerializedName("default") val default: Boolean?,
            @SerializedName("name") val name: String
        )

        /**
         * The JSON "body-key" is stored in localeKey and "alt-barcode" in barCode.
         */
        data class TaxSwitch(
            @SerializedName("body-key") val localeKey: String?,
            @SerializedName("alt-barcode") val barCode: String?
        )

        data class LoyaltyPoints(
            @SerializedName("points") val points: List<String>?
        )
    }


    // pp is optional and production is required, which makes production the fallback URL.
    data class NewBusinessRegistration(
        val pp: Entity?,
        val production: Entity) {

        // Falls back to the production entity when no pre-production entity is configured
        fun getUrl(isProductionAPI: Boolean): String {
            // Traced cases: pp present with false gives pp.url; pp present with true gives
            // production.url; pp null gives production.url for either flag.
            return if (pp != null && !isProductionAPI) {
                // pp is a val, so the null check above smart-casts it to non-null here.
                pp.url
            } else production.url
        }

        data class Entity(
            val url: String
        )
    }

    // stores, pp and production use their field names as JSON keys. There is no selector method,
    // so callers choose the Entry themselves.
    data class MShopVelraLix(
        @SerializedName("available")
        override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter")
        override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter")
        override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("search-filters")
        val searchFilters: SearchFilters?,
        val stores: List<Int>,
        @SerializedName("visible")
        override var visibleFor: List<String>?,
        val pp: Entry,
        val production: Entry) : ConfigurationFilter(){

        data class Entry(
            @SerializedName("cart-checkout-url")
            val cartCheckoutUrl: String)
    }

    // Same shape as MoneyOnCardBelgium: the four filter fields plus a required pp and production
    // entity.
    data class MetroPlus(
        @SerializedName("visible")
        override var visibleFor: List<String>?,
        @SerializedName("available")
        override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter")
        override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter")
        override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("pp")
        val pp: Entity,
        @SerializedName("production")
        val production: Entity) : ConfigurationFilter() {

        /**
         * Returns production for true and pp for false, with no fallback.
         */
        fun getEntity(isProductionApi: Boolean): Entity {
            return if (isProductionApi) production else pp
        }

        data class Entity(
            @SerializedName("url")
            val url: String)
    }

    // Same pp/production rule as NewBusinessRegistration.
    data class NewCustomerRegistration(
        val pp: Entity?,
        val production: Entity
    ) {
        /**
         * The early return handles a missing pp first, so a null pp gives production.url for
         * either flag.
         */
        fun getUrl(isProductionAPI: Boolean): String {
            if (pp == null) return production.url
            // pp is smart-cast to non-null here because the null case has already returned.
            return if (isProductionAPI) production.url else pp.url
        }

        data class Entity(val url: String)
    }

    // Has a store selector but does not implement StoreSelectable, so callers check velviLio
    // directly.
    data class OrderLists(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("store-selector") val velviLio: VelviLio?,
        @SerializedName("search-filters") val searchFilters: SearchFilters?
    ) : ConfigurationFilter()

    // api is required and chooses between the "recommendations" and "search" sources.
    data class Promotions(
        val api: Api,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("store-selector") val velviLio: VelviLio?,
        @SerializedName("search-filters") val searchFilters: SearchFilters?,
        @SerializedName("visible") override var visibleFor: List<String>?
    ) : ConfigurationFilter() {
        enum class Api {
            @SerializedName("recommendations")
            RECOMMENDATIONS,

            @SerializedName("search")
            SEARCH
        }
    }


    // A plain class, not a data class, so it has no generated equals, hashCode, toString or copy,
    // and instances compare by identity. It is read from the "price-checker" key.
    class DallaBex(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?
    ) : ConfigurationFilter()


    // suggestLogin defaults to an empty SuggestLogin and automaticBrands to null when the
    // constructor runs with those arguments omitted.
    data class Login(
        @SerializedName("suggest-login") val suggestLogin: SuggestLogin = SuggestLogin(),
        @SerializedName("automatic-brands") val automaticBrands: List<String>? = null,
        @SerializedName("landing-page") val landingPage: LandingPage,
    ) {
        /**
         * Has no fields, yet landing-page is a required property of Login.
         */
        class LandingPage
    }

    // An empty marker shared by Login, Search and ShoppingList.
    class SuggestLogin

    data class Search(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("store-selector") val velviLio: VelviLio?,
        @SerializedName("reset-filters") val resetFilters: Int?,
        @SerializedName("filters") val filters: List<SearchFilter>?,
        @SerializedName("scan-barcode") val scanBarcode: ScanBarCode?,
        @SerializedName("search-filters") val searchFilters: SearchFilters?,
        @SerializedName("suggest-login") val suggestLogin: SuggestLogin?,
    ) : ConfigurationFilter(), StoreSelectable {

        /**
         * Returns a new list built by toList, holding the same SearchFilter instances, or null
         * when the "filters" key was missing.
         */
        fun availableFilters(): List<SearchFilter>? {
            return filters?.toList()
        }

        /**
         * Holds its own filter fields, which are separate from those of the enclosing Search.
         */
        data class ScanBarCode(
            @SerializedName("available") override var availableFor: List<String>?,
            @SerializedName("visible") override var visibleFor: List<String>?,
            @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
            @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
            @SerializedName("search-filters") val searchFilters: SearchFilters?
        ) : ConfigurationFilter()

        /**
         * True exactly when the store-selector object was parsed.
         */
        override fun isStoreSelectable(): Boolean {
            return velviLio != null
        }
    }

    /**
     * These overrides are var, as ConfigurationFilter declares them, so the filter fields can be
     * reassigned after parsing.
     */
    data class ShoppingList(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        val search: Search?,
        @SerializedName("store-selector") val velviLio: VelviLio?,
        @SerializedName("suggest-login") val suggestLogin: SuggestLogin?,
    ) : ConfigurationFilter(), StoreSelectable {

        // A store can only be picked when a store selector is configured
        override fun isStoreSelectable(): Boolean = velviLio != null

        /**
         * Inside ShoppingList, the name Search refers to this nested type, which holds only
         * searchFilters, not to ConfigurationModel.Search.
         */
        data class Search(
            @SerializedName("search-filters") val searchFilters: SearchFilters?
        )
    }

    // production is required and pp is optional. There is no selector method, so callers choose
    // the entity and handle a null pp.
    data class Signup(
        @SerializedName("pp") val pp: Entity?,
        @SerializedName("production") val production: Entity,
        @SerializedName("limit-name-input") val limitNameInput: String?
    ) {
        /**
         * Both api and url may be null, so an entity can name an API without a URL or the reverse.
         */
        data class Entity(
            @SerializedName("api") val api: Api?,
            @SerializedName("url") val url: String?
        ) {
            /**
             * The strings "alex-css", "web" and "alex-new" map to these constants, and Gson gives
             * null for any other string.
             */
            enum class Api {
                @SerializedName("alex-css")
                ALEX_CSS,

                @SerializedName("web")
                WEB,

                @SerializedName("alex-new")
                ALEX_NEW
            }
        }
    }

    // Uses the same "available" and "visible" keys as the outer filter fields, but nested under
    // "customer-segment-filter".
    data class CustomerSegmentFilter(
        @SerializedName("available") val availableFor: List<String>?,
        @SerializedName("visible") val visibleFor: List<String>?
    )

    // Read from the "scan-go" key. valid-time is required, and the vanilla and supersmart variants
    // are each an optional FendeMexType.
    data class FendeMex(
        @SerializedName("valid-time")
        val validTime: Int,
        @SerializedName("vanilla")
        val vanilla: FendeMexType?,
        @SerializedName("supersmart")
        val supersmart: FendeMexType?
    )


    // Both environments are nullable, so getUrl can return null.
    data class ShoppingAllowanceGermany(
        val pp: Entity?,
        val production: Entity?
    ) {
        data class Entity(val url: String)

        // Outside the production API the pre-production entry is preferred; production is the fallback
        fun getUrl(isProductionApi: Boolean): String? {
            /**
             * Traced cases: true sets entity to null and returns production?.url; false with pp
             * present returns pp.url; false with pp null returns production?.url; null when both
             * are missing.
             */
            val entity = if (!isProductionApi) pp else null

            return (entity ?: production)?.url
        }
    }

    // surveys is a required list, and each entry pairs a trigger string with a survey-id.
    data class Qualtrics(
        @SerializedName("surveys") val surveys: List<Surveys>,
    ) {
        data class Surveys(
            @SerializedName("trigger") val trigger: String,
            @SerializedName("survey-id") val surveyId: String,
        )
    }


    // Adds stores and beaconUUID to the four filter fields, and both of those may be missing.
    data class FendeMexType(
        @SerializedName("stores") val stores: List<Int>?,
        @SerializedName("beaconUUID") val beaconUUID: String?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?
    ) : ConfigurationFilter()

    /**
     * These availability and visibility lists hold Int values, unlike the String lists in
     * FendeMexType. Either list may be null.
     */
    data class HomeStoreFilter(
        @SerializedName("available") val availableFor: List<Int>?,
        @SerializedName("visible") val visibleFor: List<Int>?
    )

    // Reused by several sections. Each half, address and store, is optional.
    data class SearchFilters(
        val address: Address?,
        val store: Store?,
    ) {
        data class Address(
            val result: Result?,
            val query: JsonObject?,
        )

        /**
         * Unlike Address, result is required here, and query stays a raw JsonObject.
         */
        data class Store(
            val result: Result,
            val query: JsonObject?,
        )

        /**
         * Each property is nullable, so a missing key gives null rather than an empty list or
         * false.
         */
        data class Result(
            @SerializedName("delivery-mode") val deliveryMode: List<String>?,
            @SerializedName("fulfillment-type") val fulfillmentType: List<String>?,
            val promotion: Boolean?,
        )
    }

    // The map fields are private, so callers see them only through the three methods below.
    data class StoreLocator(
            private val map: String?,
            @SerializedName("optional-map")
            private val optionalMap: String?
    ) {

        // Falls back to the optional map when no main map is configured
        fun getStoreMap(): String? {
            return map ?: optionalMap
        }

        /**
         * True when either map or optionalMap is set.
         */
        fun hasStoreMap(): Boolean {
            return getStoreMap() != null
        }

        /**
         * Checks only the main map. For example, map null with optionalMap "x" makes hasStoreMap
         * true and isMapEnabled false.
         */
        fun isMapEnabled(): Boolean {
            return map != null
        }
    }
}
