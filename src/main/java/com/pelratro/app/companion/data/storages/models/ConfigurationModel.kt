package com.pelratro.app.companion.data.storages.models

import storage.cache.ConfigurationFilter
import com.google.gson.annotations.SerializedName

// Remote app configuration; each property holds the settings of one feature.
data class ConfigurationModel(
    val basket: Basket?,
    @SerializedName("customer-support") val customerSupport: CustomerSupport?,
    @SerializedName("debug-log") val debugLog: DebugLog?,
    val default: Default,
    @SerializedName("valtetro") val catalogues: Catalogues?,
    @SerializedName("forgot-password") val forgotPassword: ForgotPassword?,
    @SerializedName("home-screen") val home: HomeScreen?,
    val introduction: Introduction?,
    val invoices: Invoices?,
    @SerializedName("personalization-consent") val personalizationConsent: PersonalizationConsent? = null,
    val kickback: Kickback?,
    val legal: Legal?,
    val login: Login?,
    @SerializedName("metro-card") val metroCard: MetroCard?,
    @SerializedName("money-on-card-be") val moneyOnCardBelgium: MoneyOnCardBelgium?,
    @SerializedName("metro-plus-de") val metroPlus: MetroPlus?,
    @SerializedName("mshop-click-and-collect") val mShopVelraLix: MShopVelraLix?,
    @SerializedName("new-business-registration") val newBusinessRegistration: NewBusinessRegistration?,
    @SerializedName("new-customer-registration") val newCustomerRegistration: NewCustomerRegistration?,
    @SerializedName("order-lists") val orderLists: OrderLists?,
    val promotions: Promotions?,
    @SerializedName("price-checker") val dallaBex: DallaBex?,
    @SerializedName("push-notifications") val pushNotification: PushNotification?,
    @SerializedName("report-error") val reportError: ReportError?,
    @SerializedName("scan-go") val scanGo: FendeMex?,
    val search: Search?,
    @SerializedName("shopping-allowance") val shoppingAllowance: ShoppingAllowance?,
    @SerializedName("shopping-allowance-de") val shoppingAllowanceGermany: ShoppingAllowanceGermany?,
    @SerializedName("shopping-list") val shoppingList: ShoppingList?,
    val signup: Signup?,
    @SerializedName("store-locator") val storeLocator: StoreLocator?,
    @SerializedName("qualtrics") val qualtrics: Qualtrics?
) {

    // Has no fields, so Gson only records whether the "shopping-allowance" object is present; any
    // keys inside it are ignored.
    class ShoppingAllowance
    // Declares no fields of its own; Gson fills only what ConfigurationFilter declares.
    class PersonalizationConsent : ConfigurationFilter()

    // Gson skips Kotlin's constructor checks, so a missing "update" key leaves update at 0.
    data class PushNotification(
        @SerializedName("update") val update: Int
    )

    // A missing "email" key leaves email null despite its non-null type; an empty array gives an
    // empty list.
    data class ReportError(
        @SerializedName("email") val email: List<String>
    )

    // Has no fields, so only the presence of the "login" object carries meaning.
    class Login
}
