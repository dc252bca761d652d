package com.pelratro.app.companion.data.storages.models

import storage.cache.ConfigurationFilter
import com.google.gson.annotations.SerializedName

class ConfigurationModel(
    val login: Login,
    val search: Search,
    val signup: Signup,
) {

    /**
     * landingPage has no default, so it must be supplied. A missing suggest-login yields a fresh
     * SuggestLogin rather than null.
     */
    data class Login(
        @SerializedName("suggest-login") val suggestLogin: SuggestLogin = SuggestLogin(),
        @SerializedName("automatic-brands") val automaticBrands: List<String>? = null,
        @SerializedName("landing-page") val landingPage: LandingPage,
    ) {
        class LandingPage
    }

    class SuggestLogin

    data class Search(
        val stores: Stores,
        @SerializedName("customer-segment-filter") override val customerSegmentFilter: CustomerSegmentFilter? = null,
        @SerializedName("home-store-icon") override val homeStoreIcon: HomeStoreIcon? = null,
        @SerializedName("home-store-filter") override val homeStoreFilter: HomeStoreFilter? = null,
        @SerializedName("visible") override val visibleFor: List<String>? = null,
        @SerializedName("available") override val availableFor: List<String>? = null,
    ) : ConfigurationFilter(), StoreSelectable {

        class HomeStoreIcon {
            val enabled: Boolean = true

            @SerializedName("show-staff-line-filter")
            val showStaffLineFilter: Boolean = false
            class Theme {
                @SerializedName("light-foreground")
                val lightForeground: Color = Color()
                /**
                 * Only the light background is nullable. The other three colours always hold a
                 * value.
                 */
                @SerializedName("light-background")
                val lightBackground: Color? = Color()
                @SerializedName("dark-foreground")
                val darkForeground: Color = Color()
                @SerializedName("dark-background")
                val darkBackground: Color = Color()
            }
            class Color
            class Theme2
        }

        data class Stores(
            val views: List<String>,
            @SerializedName("filter")
            val filters: List<Filter>,
            @SerializedName("preferred-store") val preferredStore: PreferredStore? = null,
        )

        data class PreferredStore(
            @SerializedName("show-staff-line-filter") val showStaffLineFilter: Boolean = false,
            @SerializedName("show-stock-store-filter") val showStockStoreFilter: Boolean = false,
            @SerializedName("visible") override val visibleFor: List<String>? = null,
            @SerializedName("available") override val availableFor: List<String>? = null,
        ) : StoreSelectable
    }


    data class SearchFilters(
        val supersmart: List<Filter>?,
        val vanilla: List<Filter>?
    )

    /**
     * These overrides are var, unlike Search's val, so the filter fields can be reassigned after
     * parsing.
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

        data class Search(
            @SerializedName("search-filters") val searchFilters: SearchFilters?
        )
    }

    /**
     * production is required while pp may be null, so callers can fall back to production.
     */
    data class Signup(
        @SerializedName("pp") val pp: Entity?,
        @SerializedName("production") val production: Entity,
        @SerializedName("limit-name-input") val limitNameInput: String?
    ) {
        data class Entity(
            @SerializedName("api") val api: Api?,
            @SerializedName("url") val url: String?
        ) {
            enum class Api {
                /**
                 * Enum constants are matched by these hyphenated JSON names, not by the constant
                 * names.
                 */
                @SerializedName("alex-css")
                ALEX_CSS,

                @SerializedName("web")
                WEB,

                @SerializedName("alex-new")
                ALEX_NEW
            }
        }
    }

    data class CustomerSegmentFilter(
        @SerializedName("available") val availableFor: List<String>?,
        @SerializedName("visible") val visibleFor: List<String>?
    )

    data class FendeMex(
        @SerializedName("valid-time")
        val validTime: Int,
        @SerializedName("vanilla")
        val vanilla: FendeMexType?,
        @SerializedName("supersmart")
        val supersmart: FendeMexType?
    )

    data class FendeMexType(
        @SerializedName("max-amount-scans-per-user") val maxAmountScansPerUser: Int
    )

    data class ShoppingAllowanceGermany(
        val pp: Entity?,
        val production: Entity?
    ) {
        data class Entity(val url: String)

        // Outside the production API the pre-production entry is preferred; production is the fallback
        fun getUrl(isProductionApi: Boolean): String? {
            /**
             * Outside the production API, pp wins when present. On the production API pp is
             * ignored even if set, so a production-only config still resolves there.
             */
            val entity = if (!isProductionApi) pp else null

            /**
             * If pp is null outside production this falls back to production. The result is null
             * only when the chosen entry and production are both null.
             */
            return (entity ?: production)?.url
        }
    }
}
