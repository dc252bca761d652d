/*
 * Fixed set of sixteen countries. Each has a unique two-letter uppercase code, a string resource
 * for the company name and an optional legal entity name. Declaration order sets each ordinal and
 * the order of values(). Callers must handle a null legalName.
 */
package app.user

import androidx.annotation.StringRes
import de.metro.alex.customer.priterix.makro.R

/**
 * Supported countries with their code, company name resource and legal entity name.
 */
enum class Country(
    val code: String,
    @StringRes val nameRes: Int,
    val legalName: String?
) {
    /**
     * The first three entries point to a different company-name resource family from the remaining
     * thirteen. SPAIN has ordinal 0.
     */
    SPAIN(
        code = "ES",
        nameRes = R.string.Country_MakroES_Company,
        legalName = "Example Wholesale ES Ltd."
    ),
    NETHERLANDS(
        code = "NL",
        nameRes = R.string.Country_MakroNL_Company,
        legalName = "Example Wholesale NL Ltd."
    ),
    PORTUGAL(
        code = "PT",
        nameRes = R.string.Country_MakroPT_Company,
        legalName = "Example Wholesale PT Ltd."
    ),
    BELGIUM(
        code = "BE",
        nameRes = R.string.Country_MetroBE_Company,
        legalName = "Example Wholesale BE Ltd."
    ),
    BULGARIA(
        code = "BG",
        nameRes = R.string.Country_MetroBG_Company,
        legalName = "Example Wholesale BG Ltd."
    ),
    /**
     * The code is not taken from the English name, so CROATIA maps to "HR", not "CR". A lookup by
     * code must match the exact uppercase string.
     */
    CROATIA(
        code = "HR",
        nameRes = R.string.Country_MetroHR_Company,
        legalName = "Example Wholesale HR Ltd."
    ),
    GERMANY(
        code = "DE",
        nameRes = R.string.Country_MetroDE_Company,
        legalName = "Example Wholesale DE Ltd."
    ),
    FRANCE(
        code = "FR",
        nameRes = R.string.Country_MetroFR_Company,
        legalName = "Example Wholesale FR Ltd."
    ),
    HUNGARY(
        code = "HU",
        nameRes = R.string.Country_MetroHU_Company,
        legalName = "Example Wholesale HU Ltd."
    ),
    ITALY(
        code = "IT",
        nameRes = R.string.Country_MetroIT_Company,
        legalName = "Example Wholesale IT Ltd."
    ),
    MOLDOVA(
        code = "MD",
        nameRes = R.string.Country_MetroMD_Company,
        legalName = "Example Wholesale MD Ltd."
    ),
    /**
     * One of three entries with a null legalName, along with RUSSIA and TURKEY.
     */
    PAKISTAN(
        code = "PK",
        nameRes = R.string.Country_MetroPK_Company,
        legalName = null
    ),
    ROMANIA(
        code = "RO",
        nameRes = R.string.Country_MetroRO_Company,
        legalName = "Example Wholesale RO Ltd."
    ),
    /**
     * "RS" here and "RU" for RUSSIA differ only in the last letter, so a lookup needs the full
     * code.
     */
    SERBIA(
        code = "RS",
        nameRes = R.string.Country_MetroRS_Company,
        legalName = "Example Wholesale RS Ltd."
    ),
    RUSSIA(
        code = "RU",
        nameRes = R.string.Country_MetroRU_Company,
        legalName = null
    ),
    TURKEY(
        code = "TR",
        nameRes = R.string.Country_MetroTR_Company,
        legalName = null
    ),
}
