/*
 * Keeps the user's selected country and the list of countries this build supports, and hands out
 * per-country configuration. At construction, populateCountries builds Region entries from one of
 * two fixed code sets chosen by versionProvider, keeps only codes that have a two-letter raw
 * resource, then sorts them by company name. setCountryCode checks a code against that list and
 * persists it to shared preferences. The stored code, lowercased, is the key that every get...2
 * accessor passes to the lazily resolved CloudConfigurationManager, and analytics is touched only
 * by saveSelectedCountry.
 */
package app.user

import android.content.Context
import app.analytics.AnalyticsTracker
import app.companion.AppBuildConfig
import app.companion.BarcodeParser
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import config.Region
import de.metro.alex.customer.priterix.makro.R
import org.koin.core.component.KoinComponent

class CountryManager(
    private val context: Context,
    private val versionProvider: AppBuildConfig
) : KoinComponent {

    // Both dependencies are resolved lazily from Koin
    private val configLazy: Lazy<CloudConfigurationManager> = getKoin().let { rootScope ->
        lazy { rootScope.get<CloudConfigurationManager>(CloudConfigurationManager::class, null, null) }
    }
    private val trackerLazy: Lazy<AnalyticsTracker> = getKoin().let { rootScope ->
        lazy { rootScope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null) }
    }

    /**
     * Keyed by lowercase code; getFlagResource lowercases its input before lookup, so "RS" and
     * "rs" both map to ic_flag_rs.
     */
    private val flagResources = mapOf(
        "be" to R.drawable.ic_flag_be,
        "bg" to R.drawable.ic_flag_bg,
        "de" to R.drawable.ic_flag_de,
        "es" to R.drawable.ic_flag_es,
        "fr" to R.drawable.ic_flag_fr,
        "hr" to R.drawable.ic_flag_hr,
        "hu" to R.drawable.ic_flag_hu,
        "it" to R.drawable.ic_flag_it,
        "md" to R.drawable.ic_flag_md,
        "nl" to R.drawable.ic_flag_nl,
        "pk" to R.drawable.ic_flag_pk,
        "pt" to R.drawable.ic_flag_pt,
        "ro" to R.drawable.ic_flag_ro,
        "rs" to R.drawable.ic_flag_rs
    )

    private val prefs =
        context.getSharedPreferences("Country_Manager_Storage", Context.MODE_PRIVATE)

    // Raw resources with two-letter names mark the supported country codes
    private val availableCountryCodes =
            com.pelratro.app.companion.R.raw::class.java.fields.map { it.name }.filter { it.length == 2 }

    /**
     * Filled once in init and sorted by company name, so indexOfCountry positions refer to this
     * sorted order.
     */
    private var countries: MutableList<Region> = arrayListOf()

    /**
     * Restored from preferences on construction and empty when nothing was saved, which
     * isCountrySaved and saveSelectedCountry treat as no selection.
     */
    private var countryCode = prefs.getString(CURRENT_COUNTRY, "") ?: ""

    private var defaultCountry =
            if (versionProvider.isMakro()) Country.NETHERLANDS else Country.GERMANY

    /**
     * Must stay below the property initializers above, which run in declaration order; placed
     * earlier, countries and availableCountryCodes would still be unset when populateCountries
     * runs.
     */
    init {
        populateCountries()
    }

    private fun populateCountries() {
        if (versionProvider.isMakro()) {
            addCountry("ES", context.getString(R.string.Country_MakroES_Company))
            addCountry("NL", context.getString(R.string.Country_MakroNL_Company))
            addCountry("PT", context.getString(R.string.Country_MakroPT_Company))
        } else {
            addCountry("BE", context.getString(R.string.Country_MetroBE_Company))
            addCountry("BG", context.getString(R.string.Country_MetroBG_Company))
            addCountry("DE", context.getString(R.string.Country_MetroDE_Company))
            addCountry("FR", context.getString(R.string.Country_MetroFR_Company))
            addCountry("HR", context.getString(R.string.Country_MetroHR_Company))
            addCountry("HU", context.getString(R.string.Country_MetroHU_Company))
            addCountry("IT", context.getString(R.string.Country_MetroIT_Company))
            addCountry("MD", context.getString(R.string.Country_MetroMD_Company))
            addCountry("PK", context.getString(R.string.Country_MetroPK_Company))
            addCountry("RO", context.getString(R.string.Country_MetroRO_Company))
            addCountry("RS", context.getString(R.string.Country_MetroRS_Company))
        }

        // Sorting runs after all additions, so the order follows the displayed company string, not
        // the code.
        countries.sortBy {
            it.countryCompany
        }
    }

    /**
     * Matching uses the lowercased code, so "HR" is added only if a raw resource named hr exists,
     * while the Region keeps the uppercase code.
     */
    private fun addCountry(code: String, company: String) {
        if (availableCountryCodes.contains(code.lowercase())) {
            val flag = getFlagResource(code)
            countries.add(Region(code, company, flag))
        }
    }

    /**
     * Exact, case-sensitive match against the stored uppercase codes, so hasCountry("de") is false
     * even when "DE" is listed.
     */
    fun hasCountry(code: String): Boolean {
        return countries.find { it.countryCode == code } != null
    }

    fun getCountryCodeUpper() = countryCode.uppercase()
    /**
     * Compares each enum code with the stored code; when nothing matches, including an empty code,
     * it falls back to NETHERLANDS or GERMANY by the same build check as defaultCountryCode.
     */
    fun getCountry() = Country.values().firstOrNull { it.code == countryCode }
            ?: if (versionProvider.isMakro()) Country.NETHERLANDS else Country.GERMANY

    /**
     * Tests only its argument, case-insensitively, and ignores the stored code; "tr" and "TR" both
     * return true.
     */
    fun isTurkey(countryCode: String): Boolean {
        return countryCode.uppercase() == "TR"
    }

    /**
     * Unknown codes fall back to the build default: "FR" is kept if it is in the list, while "TR"
     * becomes "DE" (or "NL" for the other build); the result is always written to preferences
     * asynchronously via apply.
     */
    fun setCountryCode(code: String) {
        val updatedCode =
            if (indexOfCountry(code) != -1) code else defaultCountryCode()
        countryCode = updatedCode
        prefs.edit().putString(CURRENT_COUNTRY, countryCode).apply()
    }

    /**
     * Skipped while no code is set; otherwise it reports the lowercased code, so "DE" becomes
     * "de".
     */
    fun saveSelectedCountry() {
        if (countryCode.isNotBlank()) {
            getTracker().setUserProperty(SELECT_COUNTRY, countryCode.lowercase())
        }
    }

    private fun getTracker(): AnalyticsTracker {
        return trackerLazy.value
    }

    private fun getConfiguration(): CloudConfigurationManager {
        return configLazy.value
    }

    private fun defaultCountryCode(): String {
        return if (versionProvider.isMakro()) "NL" else "DE"
    }

    fun getB2cConfig() = getDefault2().b2c

    fun getBasket2(): ConfigurationModel.Basket? = getConfigurationModel().basket

    fun getCatalogues2(): ConfigurationModel.Catalogues? = getConfigurationModel().catalogues

    /**
     * Fetched anew on each call with the lowercased stored code, so every accessor below reflects
     * the latest setCountryCode.
     */
    fun getConfigurationModel(): ConfigurationModel = getConfiguration().getConfiguration(getLanguageCode())

    fun getCountryCode() = countryCode

    /**
     * Passes the code as stored, without changing its case.
     */
    fun getCountryNumber() = BarcodeParser.getCountryCodeByName(countryCode)

    fun getLanguageCode() = countryCode.lowercase()

    /**
     * Returns null when the code is not in the list; the match is case-sensitive, as in
     * hasCountry.
     */
    fun getCompanyName(code: String): String? {
        val country: Region? = countries.find { it.countryCode == code }
        return country?.countryCompany
    }

    fun getCurrentCompanyName() = getCompanyName(countryCode)

    fun getCustomerSupport2(): ConfigurationModel.CustomerSupport? =
            getConfigurationModel().customerSupport

    fun getDefault2(): ConfigurationModel.Default = getConfigurationModel().default

    /**
     * Returns the backing list itself, typed read-only, not a copy.
     */
    fun getCountries(): List<Region> {
        return countries
    }

    /**
     * Codes without an entry, such as "TR", get ic_flag_xx.
     */
    fun getFlagResource(code: String): Int {
        return flagResources[code.lowercase()] ?: R.drawable.ic_flag_xx
    }

    fun getHome2() = getConfigurationModel().home

    fun getInvoices2() = getConfigurationModel().invoices

    fun getKickback2() = getConfigurationModel().kickback

    fun getLegal2(): ConfigurationModel.Legal? = getConfigurationModel().legal

    fun getMetroPlus2(): ConfigurationModel.MetroPlus? = getConfigurationModel().metroPlus

    fun getMetroCard2(): ConfigurationModel.MetroCard? = getConfigurationModel().metroCard

    fun getMShopVelraLix2(): ConfigurationModel.MShopVelraLix? =
            getConfigurationModel().mShopVelraLix

    fun getMoneyOnCardBelgium2(): ConfigurationModel.MoneyOnCardBelgium? =
            getConfigurationModel().moneyOnCardBelgium

    fun getOrderLists2(): ConfigurationModel.OrderLists? = getConfigurationModel().orderLists

    fun getPersonalizationConsent2(): ConfigurationModel.PersonalizationConsent? =
            getConfigurationModel().personalizationConsent


    fun getDallaBex2(): ConfigurationModel.DallaBex? = getConfigurationModel().dallaBex

    fun getPromotions2(): ConfigurationModel.Promotions? = getConfigurationModel().promotions

    fun getPushNotification2(): ConfigurationModel.PushNotification? =
            getConfigurationModel().pushNotification

    fun getReportError2(): ConfigurationModel.ReportError? = getConfigurationModel().reportError

    /**
     * Null when the search section itself is null.
     */
    fun getScanBarcode(): ConfigurationModel.Search.ScanBarCode? =
            getConfigurationModel().search?.scanBarcode

    fun getFendeMex(): ConfigurationModel.FendeMex? = getConfigurationModel().scanGo

    fun getSearch2(): ConfigurationModel.Search? = getConfigurationModel().search

    fun getShoppingAllowanceGermany2(): ConfigurationModel.ShoppingAllowanceGermany? =
        getConfigurationModel().shoppingAllowanceGermany

    fun getShoppingList2(): ConfigurationModel.ShoppingList? = getConfigurationModel().shoppingList

    fun getSignup2(): ConfigurationModel.Signup? = getConfigurationModel().signup

    fun getStoreLocator2(): ConfigurationModel.StoreLocator? = getConfigurationModel().storeLocator

    fun hasB2cConfig() = getB2cConfig() != null

    /**
     * Returns the position in the company-sorted list, or -1 when the code is absent;
     * setCountryCode relies on -1 to detect unknown codes.
     */
    fun indexOfCountry(countryCode: String): Int {
        val country: Region? = countries.find { it.countryCode == countryCode }
        return if (country == null) {
            -1
        } else {
            countries.indexOf(country)
        }
    }

    fun isCountry(county: Country): Boolean {
        return countryCode == county.code
    }

    /**
     * True only when the key exists and the in-memory code is non-blank.
     */
    fun isCountrySaved(): Boolean {
        return prefs.contains(CURRENT_COUNTRY) && countryCode.isNotBlank()
    }

    private companion object {
        const val CURRENT_COUNTRY = "country_code"
        const val SELECT_COUNTRY = "SelectedCountry"
    }
}
