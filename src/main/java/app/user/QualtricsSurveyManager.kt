/*
 * Shows Qualtrics survey intercepts for app events. A trigger is first looked up in the country's
 * configuration, which is read again on every call; if no survey is configured for it, the method
 * returns without doing anything. The two track methods set country, platform, brand, app version
 * and an event-specific result as Qualtrics properties. They set these before evaluating the
 * intercept, so the properties are already in place when it is evaluated.
 */
package app.user

import android.content.Context
import app.companion.AppBuildConfig
import com.qualtrics.digital.Qualtrics
import de.metro.alex.customer.priterix.makro.BuildConfig
import org.koin.core.component.KoinComponent

class QualtricsSurveyManager(private val countryManager: CountryManager, private val versionProvider: AppBuildConfig) : KoinComponent {

    /**
     * Fetched on first use, so the SDK instance is not touched until a survey is requested.
     */
    private val qualtrics: Qualtrics by lazy { Qualtrics.instance() }

    fun showSurvey(surveyTrigger: SurveyTrigger, context: Context) {
        val surveyId = findSurveyId(surveyTrigger) ?: return
        // The callback ignores the evaluation result it receives and calls displayIntercept
        // whenever it runs.
        qualtrics.evaluateIntercept(surveyId) { qualtrics.displayIntercept(context, surveyId) }
    }

    private fun getBrand(): String {
        // When isMakro() is true, the flavor name is kept unchanged; otherwise it is upper-cased,
        // for example "abc" becomes "ABC".
        return versionProvider.flavorName.let { if (versionProvider.isMakro()) it else it.uppercase() }
    }

    /**
     * Returns the first configured survey whose trigger string matches. It returns null when the
     * configuration, its survey list or a matching entry is missing.
     */
    private fun findSurveyId(trigger: SurveyTrigger): String? = qualtricsConfig?.surveys?.find { it.trigger == trigger.trigger }?.surveyId

    fun trackAddCardFinished(context: Context, addCardSynced: Boolean) {
        val surveyId = findSurveyId(SurveyTrigger.ADD_CARD_FINISHED) ?: return

        qualtrics.properties.setString("Country", countryManager.getCountryCode().lowercase())
        qualtrics.properties.setString("Platform", "Android")
        qualtrics.properties.setString("Brand", getBrand())
        qualtrics.properties.setString("AppVersion", appVersion)
        // Records whether the added card was synced as one of two fixed strings.
        qualtrics.properties.setString("AddCardResult", if (addCardSynced) "cardSynced" else "cardNotSynced")

        triggerIntercept(surveyId, context)
    }

    fun trackScanGoFinished(context: Context, isVanilla: Boolean, result: ScanGoResult) {
        val surveyId = findSurveyId(SurveyTrigger.SCAN_GO_FINISHED) ?: return

        qualtrics.properties.setString("Country", countryManager.getCountryCode().lowercase())
        qualtrics.properties.setString("Platform", "Android")
        qualtrics.properties.setString("Brand", getBrand())
        qualtrics.properties.setString("AppVersion", appVersion)
        qualtrics.properties.setString("ScanGoVariant", if (isVanilla) "vanilla" else "supersmart")
        qualtrics.properties.setString("ScanGoResult", result.result)

        triggerIntercept(surveyId, context)
    }

    /**
     * Gives the version name followed by the code in parentheses, for example "1.2.3 (45)".
     */
    private val appVersion get() = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

    private val qualtricsConfig get() = countryManager.getConfigurationModel().qualtrics

    private fun triggerIntercept(interceptId: String, context: Context) {
        qualtrics.evaluateIntercept(interceptId) { qualtrics.displayIntercept(context, interceptId) }
    }

    companion object {}

    /**
     * The configuration is matched on the trigger string, not on the constant name, so configured
     * surveys must use these exact strings.
     */
    enum class SurveyTrigger(val trigger: String) {
        ADD_CARD_FINISHED("AddCardFinished"),
        SCAN_GO_FINISHED("ScanGoFinished"),
        CUSTOMER_SUPPORT_PRESENTED("CustomerSupportPresented"),
        DEBUG_LOG_PRESENTED("DebugLogPresented"),
        E_CATALOGS_PRESENTED("ValteTroPresented"),
        HOME_PRESENTED("HomePresented"),
        INVOICES_PRESENTED("InvoicesPresented"),
        METRO_CARD_PRESENTED("MetroCardPresented"),
        M_SHOP_CLICK_COLLECT_PRESENTED("MShopClickCollectPresented"),
        ORDER_LISTS_PRESENTED("OrderListsPresented"),
        ORDERS_PRESENTED("OrdersPresented"),
        PROMOTED_ARTICLES_PRESENTED("PromotedArticlesPresented"),
        REPORT_ERROR_PRESENTED("ReportErrorPresented"),
        SCAN_GO_PRESENTED("ScanGoPresented"),
        SEARCH_ARTICLES_PRESENTED("SearchArticlesPresented"),
        SHOPPING_LIST_PRESENTED("ShoppingListPresented"),
        PRICE_CHECKER_PRESENTED("DallaBexPresented")
    }

    /**
     * Each result string is sent as the ScanGoResult property; the validation failures share the
     * "validationNotSuccessful" prefix, with a suffix for the specific cause.
     */
    enum class ScanGoResult(val result: String) {
        SUCCESS("success"),
        CANCEL("cancel"),
        SERVER_ERROR("serverError"),
        LOOKUP_FAILED("lookupFailed"),
        SERVER_NOT_REACHABLE("serverNotReachable"),
        VALIDATION_ERROR_UNKNOWN("validationNotSuccessful-unknown"),
        VALIDATION_ERROR_SCALE_OVER_WEIGHT("validationNotSuccessful-scaleOverWeight"),
        VALIDATION_ERROR_SCALE_UNDER_WEIGHT("validationNotSuccessful-scaleUnderWeight"),
        VALIDATION_ERROR_SCALE_ZERO_WEIGHT("validationNotSuccessful-scaleZeroWeight"),
        VALIDATION_ERROR_SCALE_NO_WEIGHT("validationNotSuccessful-scaleNoWeight"),
        VALIDATION_ERROR_NO_CART_WEIGHT("validationNotSuccessful-noCartWeight"),
        VALIDATION_ERROR_ITEM_WEIGHT_MISSING("validationNotSuccessful-itemWeightMissing"),
        VALIDATION_ERROR_ITEM_WEIGHT_MISSING_VALIDATION_OVER_WEIGHT("validationNotSuccessful-itemWeightMissingValidationOverWeight"),
        VALIDATION_ERROR_ITEM_WEIGHT_MISSING_VALIDATION_UNDER_WEIGHT("validationNotSuccessful-itemWeightMissingValidationUnderWeight"),
        VALIDATION_ERROR_VALIDATION_OVER_WEIGHT("validationNotSuccessful-validationOverWeight"),
        VALIDATION_ERROR_VALIDATION_UNDER_WEIGHT("validationNotSuccessful-validationUnderWeight"),
        VALIDATION_ERROR("validationNotSuccessful"),
        VALIDATION_CANCELLED("validationCancelled")
    }
}
