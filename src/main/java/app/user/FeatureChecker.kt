/*
 * Answers feature-availability questions from the configuration model that CountryManager returns.
 * A feature counts as enabled when its section in that model is non-null, with one feature
 * hard-wired on. Every query fetches the configuration again, so answers follow CountryManager's
 * current model. The helper queries first call isEnabled and then inspect a nested setting of the
 * same section.
 */
package app.user

import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature

class FeatureChecker(
    private val countryManager: CountryManager
) {

    /**
     * No caching here: each call asks CountryManager again.
     */
    private fun getConfiguration(): ConfigurationModel = countryManager.getConfigurationModel()

    fun isEnabled(feature: Feature): Boolean {
        val configuration = getConfiguration()
        // This when is the returned value, so it must cover every Feature, and a new Feature value
        // needs a branch here.
        return when (feature) {
            Feature.Basket -> configuration.basket != null
            Feature.Catalogues -> configuration.catalogues != null
            Feature.CustomerSupport -> configuration.customerSupport != null
            Feature.DebugLog -> configuration.debugLog != null
            Feature.ForgotPassword -> configuration.forgotPassword != null
            Feature.Introduction -> configuration.introduction != null
            Feature.Invoices -> configuration.invoices != null
            Feature.Legal -> configuration.legal != null
            Feature.MetroCard -> configuration.metroCard != null
            Feature.HomeScreen -> configuration.home != null
            Feature.MetroPlus -> configuration.metroPlus != null
            Feature.NewCustomerRegistration -> configuration.newCustomerRegistration != null
            Feature.OrderLists -> configuration.orderLists != null
            Feature.Promotions -> configuration.promotions != null
            Feature.PushNotifications -> configuration.pushNotification != null
            Feature.ReportError -> configuration.reportError != null
            Feature.ScanGo -> configuration.scanGo != null
            Feature.DallaBex -> configuration.dallaBex != null
            Feature.Search -> configuration.search != null
            Feature.PersonalizationConsent -> configuration.personalizationConsent != null
            // Needs the search section and its scanBarcode entry. If search is null, the safe call
            // yields null and the result is false.
            Feature.SearchScanBarcode -> configuration.search?.scanBarcode != null
            Feature.ShoppingAllowance -> configuration.shoppingAllowance != null
            Feature.ShoppingAllowanceGermany -> configuration.shoppingAllowanceGermany != null
            Feature.ShoppingList -> configuration.shoppingList != null
            Feature.Signup -> configuration.signup != null
            Feature.Kickback -> configuration.kickback != null
            // Always enabled, independent of the configuration
            Feature.ValteTroSingle -> true
            Feature.StoreLocator -> configuration.storeLocator != null
            Feature.MoneyOnCardBelgium -> configuration.moneyOnCardBelgium != null
            Feature.MShopVelraLix -> configuration.mShopVelraLix != null
            // Requires both sections, so signup present with newCustomerRegistration null gives
            // false.
            Feature.SignUpFork -> configuration.newCustomerRegistration != null &&
                    configuration.signup != null
        }
    }

    /**
     * True only when the forgotPassword section exists and its api is IDAM. Any other api value
     * gives false.
     */
    fun isForgotPasswordIdam(): Boolean = isEnabled(Feature.ForgotPassword) &&
            getConfiguration().forgotPassword?.api == ConfigurationModel.ForgotPassword.Api.IDAM

    fun isPromotionsRecommendations(): Boolean = isEnabled(Feature.Promotions) &&
            getConfiguration().promotions?.api == ConfigurationModel.Promotions.Api.RECOMMENDATIONS

    fun isSearchAndInvoicesEnabled(): Boolean = isEnabled(Feature.Search) && isEnabled(Feature.Invoices)

    /**
     * A null invoices, settings or printOut at any level makes this false.
     */
    fun hasInvoicePrintOut(): Boolean = isEnabled(Feature.Invoices) &&
            getConfiguration().invoices?.settings?.printOut != null

    /**
     * The !! is reached only after && has confirmed via isEnabled that metroCard is non-null.
     */
    fun hasMetroCardTaxSwitch(): Boolean = isEnabled(Feature.MetroCard) &&
            getConfiguration().metroCard!!.taxSwitch != null
}
