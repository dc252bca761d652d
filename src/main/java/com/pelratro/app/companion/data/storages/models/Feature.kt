/*
 * Lists the app's toggleable features, each with a string key and a numeric id, and looks a
 * constant up by its key. Gson uses each @SerializedName so that JSON strings map directly to
 * constants. fromKey serves code that holds a raw key string, and it builds its lookup map only
 * once, on first use.
 */
package com.pelratro.app.companion.data.storages.models

import com.google.gson.annotations.SerializedName

/**
 * The id values are not ordinal positions: they jump over 11 and 27, so code that needs an id must
 * read it rather than derive it from a constant's order.
 */
enum class Feature(val key: String, val id: Int) {
    @SerializedName("basket")
    Basket(key = "basket", id = 1),

    @SerializedName("customer-support")
    CustomerSupport(key = "customer-support", id = 2),

    @SerializedName("debug-log")
    DebugLog(key = "debug-log", id = 3),

    @SerializedName("valtetro")
    Catalogues(key = "valtetro", id = 4),

    @SerializedName("forgot-password")
    ForgotPassword(key = "forgot-password", id = 5),

    @SerializedName("home-screen")
    HomeScreen(key = "home-screen", id = 6),

    @SerializedName("introduction")
    Introduction(key = "introduction", id = 7),

    @SerializedName("invoices")
    Invoices(key = "invoices", id = 8),

    @SerializedName("legal")
    Legal(key = "legal", id = 9),

    @SerializedName("metro-card")
    MetroCard(key = "metro-card", id = 10),

    @SerializedName("mshop-click-and-collect")
    MShopVelraLix(key = "mshop-click-and-collect", id = 12),

    @SerializedName("new-customer-registration")
    NewCustomerRegistration(key = "new-customer-registration", id = 13),

    @SerializedName("order-lists")
    OrderLists(key = "order-lists", id = 14),

    @SerializedName("promotions")
    Promotions(key = "promotions", id = 15),

    @SerializedName("push-notifications")
    PushNotifications(key = "push-notifications", id = 16),

    @SerializedName("report-error")
    ReportError(key = "report-error", id = 17),

    @SerializedName("scan-go")
    ScanGo(key = "scan-go", id = 18),

    @SerializedName("search")
    Search(key = "search", id = 19),

    @SerializedName("scan-barcode")
    SearchScanBarcode(key = "scan-barcode", id = 20),

    @SerializedName("shopping-allowance")
    ShoppingAllowance(key = "shopping-allowance", id = 21),

    @SerializedName("shopping-allowance-de")
    ShoppingAllowanceGermany(key = "shopping-allowance-de", id = 22),

    @SerializedName("shopping-list")
    ShoppingList(key = "shopping-list", id = 23),

    @SerializedName("signup")
    Signup(key = "signup", id = 24),

    @SerializedName("signup-fork")
    SignUpFork(key = "signup-fork", id = 25),

    @SerializedName("store-locator")
    StoreLocator(key = "store-locator", id = 26),

    @SerializedName("kickback")
    Kickback(key = "kickback", id = 28),

    @SerializedName("money-on-card-be")
    MoneyOnCardBelgium(key = "money-on-card-be", id = 29),

    @SerializedName("personalization-consent")
    PersonalizationConsent(key = "personalization-consent", id = 30),

    @SerializedName("price-checker")
    DallaBex(key = "price-checker", id = 31),

    @SerializedName("metro-plus-de")
    MetroPlus(key = "metro-plus", id = 32),

    @SerializedName("valtetro-single")
    ValteTroSingle(key = "valtetro-single", id = 33),
    ;

    companion object {
        /**
         * Returns null for any string that is not one of the constants' key values, so
         * fromKey("unknown") gives null; matching is exact and case-sensitive.
         */
        fun fromKey(key: String) = inverseMap[key]

        /**
         * Built on first access from all constants, keyed by key; every key here is distinct, so
         * no entry overwrites another, and lazy's default synchronized mode builds the map once
         * even if the first calls run concurrently.
         */
        private val inverseMap: Map<String, Feature> by lazy {
            values().associateBy { it.key }
        }
    }
}
