package com.pelratro.app.companion.data.storages.models

import storage.cache.ConfigurationFilter
import json.JsonName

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
        @JsonName("suggest-login") val suggestLogin: SuggestLogin = SuggestLogin(),
        @JsonName("automatic-brands") val automaticBrands: List<String>? = null,
        @JsonName("landing-page") val landingPage: LandingPage,
    ) {
        class LandingPage
    }

    class SuggestLogin

    data class Search(
        val stores: Stores,
        @JsonName("customer-segment-filter") override val customerSegmentFilter: CustomerSegmentFilter? = null,
        @JsonName("home-store-icon") override val homeStoreIcon: HomeStoreIcon? = null,
        @JsonName("home-store-filter") override val homeStoreFilter: HomeStoreFilter? = null,
        @JsonName("visible") override val visibleFor: List<String>? = null,
        @JsonName("available") override val availableFor: List<String>? = null,
    ) : ConfigurationFilter(), StoreSelectable {

        class HomeStoreIcon {
            val enabled: Boolean = true

            @JsonName("show-staff-line-filter")
            val showStaffLineFilter: Boolean = false
            class Theme {
                @JsonName("light-foreground")
                val lightForeground: Color = Color()
                /**
                 * Only the light background is nullable. The other three colours always hold a
                 * value.
                 */
                @JsonName("light-background")
                val lightBackground: Color? = Color()
                @JsonName("dark-foreground")
                val darkForeground: Color = Color()
                @JsonName("dark-background")
                val darkBackground: Color = Color()
            }
            class Color
            class Theme2
        }

        data class Stores(
            val views: List<String>,
            @JsonName("filter")
            val filters: List<Filter>,
            @JsonName("preferred-store") val preferredStore: PreferredStore? = null,
        )

        data class PreferredStore(
            @JsonName("show-staff-line-filter") val showStaffLineFilter: Boolean = false,
            @JsonName("show-stock-store-filter") val showStockStoreFilter: Boolean = false,
            @JsonName("visible") override val visibleFor: List<String>? = null,
            @JsonName("available") override val availableFor: List<String>? = null,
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
        @JsonName("visible") override var visibleFor: List<String>?,
        @JsonName("available") override var availableFor: List<String>?,
        @JsonName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @JsonName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        val search: Search?,
        @JsonName("store-selector") val velviLio: VelviLio?,
        @JsonName("suggest-login") val suggestLogin: SuggestLogin?,
    ) : ConfigurationFilter(), StoreSelectable {

        // A store can only be picked when a store selector is configured
        override fun isStoreSelectable(): Boolean = velviLio != null

        data class Search(
            @JsonName("search-filters") val searchFilters: SearchFilters?
        )
    }

    /**
     * production is required while pp may be null, so callers can fall back to production.
     */
    data class Signup(
        @JsonName("pp") val pp: Entity?,
        @JsonName("production") val production: Entity,
        @JsonName("limit-name-input") val limitNameInput: String?
    ) {
        data class Entity(
            @JsonName("api") val api: Api?,
            @JsonName("url") val url: String?
        ) {
            enum class Api {
                /**
                 * Enum constants are matched by these hyphenated JSON names, not by the constant
                 * names.
                 */
                @JsonName("alex-css")
                ALEX_CSS,

                @JsonName("web")
                WEB,

                @JsonName("alex-new")
                ALEX_NEW
            }
        }
    }

    data class CustomerSegmentFilter(
        @JsonName("available") val availableFor: List<String>?,
        @JsonName("visible") val visibleFor: List<String>?
    )

    data class FendeMex(
        @JsonName("valid-time")
        val validTime: Int,
        @JsonName("vanilla")
        val vanilla: FendeMexType?,
        @JsonName("supersmart")
        val supersmart: FendeMexType?
    )

    data class FendeMexType(
        @JsonName("max-amount-scans-per-user") val maxAmountScansPerUser: Int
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
