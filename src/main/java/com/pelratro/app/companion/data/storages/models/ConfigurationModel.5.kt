package com.pelratro.app.companion.data.storages.models

import com.google.gson.annotations.SerializedName
import com.google.gson.j_2

/**
 * Gson sets fields reflectively and does not apply Kotlin null checks, so a missing "default" key
 * can still leave default null.
 */
data class ConfigurationModel(
    @SerializedName("basket")
    val basket: Basket?,
    @SerializedName("customer-support")
    val customerSupport: CustomerSupport?,
    @SerializedName("debug-log")
    val debugLog: DebugLog?,
    @SerializedName("default")
    val default: Default,
    @SerializedName("valtetro")
    val catalogues: Catalogues?,
    @SerializedName("forgot-password")
    val forgotPassword: ForgotPassword?,
    @SerializedName("homescreen")
    val homeScreen: HomeScreen?,
    val introduction: Introduction?,
    @SerializedName("shopping-allowance")
    val shoppingAllowance: ShoppingAllowance?
) {
    data class Introduction(
        @SerializedName("base-url")
        val baseurl: String
    )

    data class HomeScreen(
        @SerializedName("menu")
        val menu: Menu,
        @SerializedName("shopping-allowance")
        val shoppingAllowance: ShoppingAllowance?
    ) {
        data class Menu(
            @SerializedName("cc")
            val cc: List<j_2>?,
            @SerializedName("fsd")
            val fsd: List<j_2>?,
            @SerializedName("no-business")
            val noBusiness: List<j_2>?,
            @SerializedName("pending-business")
            val pendingBusiness: List<j_2>?,
            @SerializedName("anonymous")
            val anonymous: List<j_2>?
        )
    }

    data class ForgotPassword(
        @SerializedName("api")
        val api: Api?
    ) {
        enum class Api {
            /**
             * Only the exact value "idam" maps to IDAM; Gson turns any other value into a null
             * api.
             */
            @SerializedName("idam")
            IDAM
        }
    }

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
         * Any "store-selector" object, even an empty one, makes the catalogues store-selectable.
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

    /**
     * With no fields, the object's contents are skipped; only whether the key is present is kept.
     */
    class ShoppingAllowance
}
