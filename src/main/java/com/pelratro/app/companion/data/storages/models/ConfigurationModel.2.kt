package com.pelratro.app.companion.data.storages.models

import storage.cache.ConfigurationFilter
import com.google.gson.annotations.SerializedName

/**
 * Holds one optional section per feature. No constructor or method in this class assigns the
 * fields, so each one stays null unless it is set from outside. When adding a section, also add it
 * to hashCode and toString.
 */
class ConfigurationModel {

    private val basket: Basket? = null

    @field:SerializedName("customer-support")
    private val customerSupport: CustomerSupport? = null

    @field:SerializedName("debug-log")
    private val debugLog: DebugLog? = null

    private val default: Default? = null

    @field:SerializedName("valtetro")
    private val catalogues: Catalogues? = null

    @field:SerializedName("forgot-password")
    private val forgotPassword: ForgotPassword? = null

    @field:SerializedName("home-screen")
    private val home: HomeScreen? = null

    private val introduction: Introduction? = null

    private val invoices: Invoices? = null

    @field:SerializedName("personalization-consent")
    private val personalizationConsent: PersonalizationConsent? = null

    private val kickback: Kickback? = null

    private val legal: Legal? = null

    private val login: Login? = null

    @field:SerializedName("metro-card")
    private val metroCard: MetroCard? = null

    @field:SerializedName("money-on-card-be")
    private val moneyOnCardBelgium: MoneyOnCardBelgium? = null

    @field:SerializedName("metro-plus-de")
    private val metroPlus: MetroPlus? = null

    @field:SerializedName("mshop-click-and-collect")
    private val mShopVelraLix: MShopVelraLix? = null

    @field:SerializedName("new-business-registration")
    private val newBusinessRegistration: NewBusinessRegistration? = null

    @field:SerializedName("new-customer-registration")
    private val newCustomerRegistration: NewCustomerRegistration? = null

    @field:SerializedName("order-lists")
    private val orderLists: OrderLists? = null

    private val promotions: Promotions? = null

    @field:SerializedName("price-checker")
    private val dallaBex: DallaBex? = null

    @field:SerializedName("push-notifications")
    private val pushNotification: PushNotification? = null

    @field:SerializedName("report-error")
    private val reportError: ReportError? = null

    @field:SerializedName("scan-go")
    private val scanGo: FendeMex? = null

    val search: Search? = null

    @field:SerializedName("shopping-allowance")
    val shoppingAllowance: ShoppingAllowance? = null

    @field:SerializedName("shopping-allowance-de")
    val shoppingAllowanceGermany: ShoppingAllowanceGermany? = null

    @field:SerializedName("shopping-list")
    val shoppingList: ShoppingList? = null

    val signup: Signup? = null

    @field:SerializedName("store-locator")
    val storeLocator: StoreLocator? = null

    @field:SerializedName("qualtrics")
    private val qualtrics: Qualtrics? = null

    class PersonalizationConsent : ConfigurationFilter()

    class Login

    /**
     * As a data class, equality and hash depend only on update.
     */
    data class PushNotification(@field:SerializedName("update") val update: Int)

    /**
     * Equality and hash compare the list contents element by element, in order.
     */
    data class ReportError(@field:SerializedName("email") val email: List<String>)

    class ShoppingAllowance

    /**
     * Standard 31-multiplier fold in declaration order, so reordering the lines changes the
     * result. A null section adds 0, and Int overflow wraps silently. Example: basket null,
     * customerSupport hash 5, debugLog null gives 0*31+5 = 5, then 5*31+0 = 155.
     */
    override fun hashCode(): Int {
        var result = basket?.hashCode() ?: 0
        result = 31 * result + (customerSupport?.hashCode() ?: 0)
        result = 31 * result + (debugLog?.hashCode() ?: 0)
        // The default section is expected to be present; a missing one fails here.
        result = 31 * result + default!!.hashCode()
        result = 31 * result + (catalogues?.hashCode() ?: 0)
        result = 31 * result + (forgotPassword?.hashCode() ?: 0)
        result = 31 * result + (home?.hashCode() ?: 0)
        result = 31 * result + (introduction?.hashCode() ?: 0)
        result = 31 * result + (invoices?.hashCode() ?: 0)
        result = 31 * result + (personalizationConsent?.hashCode() ?: 0)
        result = 31 * result + (kickback?.hashCode() ?: 0)
        result = 31 * result + (legal?.hashCode() ?: 0)
        // Login does not override hashCode, so this term is an identity hash. Two models with
        // equal content but separate Login instances hash differently.
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (metroCard?.hashCode() ?: 0)
        result = 31 * result + (moneyOnCardBelgium?.hashCode() ?: 0)
        result = 31 * result + (metroPlus?.hashCode() ?: 0)
        result = 31 * result + (mShopVelraLix?.hashCode() ?: 0)
        result = 31 * result + (newBusinessRegistration?.hashCode() ?: 0)
        result = 31 * result + (newCustomerRegistration?.hashCode() ?: 0)
        result = 31 * result + (orderLists?.hashCode() ?: 0)
        result = 31 * result + (promotions?.hashCode() ?: 0)
        result = 31 * result + (dallaBex?.hashCode() ?: 0)
        result = 31 * result + (pushNotification?.hashCode() ?: 0)
        result = 31 * result + (reportError?.hashCode() ?: 0)
        result = 31 * result + (scanGo?.hashCode() ?: 0)
        result = 31 * result + (search?.hashCode() ?: 0)
        // ShoppingAllowance also has no hashCode override, so this term is identity-based as well.
        result = 31 * result + (shoppingAllowance?.hashCode() ?: 0)
        result = 31 * result + (shoppingAllowanceGermany?.hashCode() ?: 0)
        result = 31 * result + (shoppingList?.hashCode() ?: 0)
        result = 31 * result + (signup?.hashCode() ?: 0)
        result = 31 * result + (storeLocator?.hashCode() ?: 0)
        result = 31 * result + (qualtrics?.hashCode() ?: 0)
        return result
    }

    /**
     * Each null section prints as "null". Nested sections print through their own toString, so a
     * plain class such as Login prints its class name and identity hash.
     */
    override fun toString(): String {
        return "ConfigurationModel(basket=$basket, customerSupport=$customerSupport, debugLog=$debugLog" +
                ", default=$default, catalogues=$catalogues, forgotPassword=$forgotPassword" +
                ", home=$home, introduction=$introduction, invoices=$invoices" +
                ", personalizationConsent=$personalizationConsent, kickback=$kickback, legal=$legal" +
                ", login=$login, metroCard=$metroCard, moneyOnCardBelgium=$moneyOnCardBelgium" +
                ", metroPlus=$metroPlus, mShopVelraLix=$mShopVelraLix" +
                ", newBusinessRegistration=$newBusinessRegistration, newCustomerRegistration=" +
                "$newCustomerRegistration, orderLists=$orderLists, promotions=$promotions" +
                ", dallaBex=$dallaBex, pushNotification=$pushNotification, reportError=" +
                "$reportError, scanGo=$scanGo, search=$search, shoppingAllowance=$shoppingAllowance" +
                ", shoppingAllowanceGermany=$shoppingAllowanceGermany, shoppingList=$shoppingList" +
                ", signup=$signup, storeLocator=$storeLocator, qualtrics=$qualtrics)"
    }
}
