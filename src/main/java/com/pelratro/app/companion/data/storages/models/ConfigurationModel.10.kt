package com.pelratro.app.companion.data.storages.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import search.filter.SearchFilter
import storage.cache.ConfigurationFilter

@Keep
data class ConfigurationModel(
        val basket: Basket?,
        val customerSupport: CustomerSupport?,
        val main: Main?,

        @SerializedName("affekt-settings") val affektConfiguration: AffektConfiguration?,

        val login: Login?,
        @SerializedName("jr-shopping-allowance") val shoppingAllowance: ShoppingAllowance?,
        val homeScreen: HomeScreen?,
        @SerializedName("redeem-rewards") val redeemRewards: RedeemRewards?,
        @SerializedName(PUSH_MESSAGE) val pushMessage: PushMessage?,

        @SerializedName(VOUCHER_TAG) val voucherTag: VoucherTag?,
        @SerializedName(FASTPASS) val fastpass: FastPass?,
        @SerializedName(GAMIFICATION) val gamification: Gamification?,
        @SerializedName(FIND_MY_SHAPE) val findMyShape: FindMyShape?,
        @SerializedName("style-match") val styleMatch: StyleMatch?,
        @SerializedName(STORE_LOCATOR) val storeLocator: StoreLocator?,
        @SerializedName(APPOINTMENT_MANAGEMENT) val appointmentManagement: AppointmentManagement?,
        @SerializedName("jr-user-dashboard") val userDashboard: UserDashboard?,
        @SerializedName(LEFT_SIDE_MENU) val leftSideMenu: LeftSideMenuModel?,
        @SerializedName("banner") val banners: List<BannerModel?>?,
        @SerializedName(DELETE_ACCOUNT) val deleteAccount: DeleteAccount?,

        @SerializedName("whats-new") val whatsNew: WhatsNew?,
        @SerializedName("change-password") val changePassword: ChangePassword?,
        @SerializedName("add-address") val addAddress: AddAddress?,
        @SerializedName("edit-address") val editAddress: EditAddress?,
        @SerializedName("settings") val settingsOld: SettingsModel?,
        val search: Search?,
        @SerializedName("product-details") val productDetails: ProductDetails?,
        @SerializedName(WISH_LIST) val wishList: WishListConfiguration?,
        @SerializedName(CART) @get:JvmName("getCartConfig") val cart: Cart?,

        @SerializedName(NUFFNANG) val nuffnang: Nuffnang?,
        @SerializedName(SETTINGS) @get:JvmName("getSettings") val settings: Settings?,
        @SerializedName(CACHE) val cache: CacheConfigurationModel?,
        @SerializedName(WIDGET_LIST) val widgetList: WidgetListModel?,
        @SerializedName(NUFFNANG_OFFERS) val nuffnangOffers: NuffnangOffers?,

        @SerializedName(REDEEM_VOUCHER) val redeemVoucher: RedeemVoucherModel?,
        @SerializedName(RECENT_SEARCH) val recentSearch: RecentSearch?,
        @SerializedName(FEATURE_NOTIFICATIONS) val featureNotifications: List<FeatureNotificationModel?>?,
        @SerializedName("tab-title-vertical") val tabTitleVertical: Boolean? = null,

        @SerializedName("display-version") val displayVersion: Boolean? = null,
        @SerializedName("show-rebrand-prompt-user-opted-reload") val showRebrandPromptUserOptedReload: Boolean? = null,
        @Expose(deserialize = false, serialize = false) var isVirgin: Boolean = true
) {

    // This class has no fields, so only its presence matters: any JSON object under
    // "suggest-login" gives an instance, and a missing key leaves the property null.
    @Keep
    class SuggestLogin

    @Keep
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
         * Returns null when no "filters" array was sent.
         */
        fun availableFilters(): List<SearchFilter>? {
            // toList() makes a new list, so callers that change the result never change filters.
            return filters?.toList()
        }

        /**
         * The barcode scanner has its own visibility and segment rules, checked separately from
         * those on Search.
         */
        @Keep
        data class ScanBarCode(
                @SerializedName("available") override var availableFor: List<String>?,
                @SerializedName("visible") override var visibleFor: List<String>?,
                @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
                @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
                @SerializedName("search-filters") val searchFilters: SearchFilters?
        ) : ConfigurationFilter()

        /**
         * Store selection is on whenever a "store-selector" object is present, whatever it
         * contains.
         */
        override fun isStoreSelectable(): Boolean {
            return velviLio != null
        }
    }

    // This class has no fields, so only whether the key was present carries meaning.
    @Keep
    class ShoppingAllowance

    // map has no @SerializedName, so it reads the JSON key "map".
    @Keep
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
         * True when either map is set. An optional map alone is enough.
         */
        fun hasStoreMap(): Boolean {
            return getStoreMap() != null
        }

        /**
         * Only the main map counts here. With just "optional-map" set, this is false while
         * hasStoreMap() is true.
         */
        fun isMapEnabled(): Boolean {
            return map != null
        }
    }
}
