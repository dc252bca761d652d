/*
 * Maps each sign-up input field to the string resource for its invalid-input message. Only
 * CARD_NUMBER depends on the country, and it chooses among four country codes. The other constants
 * ignore the country argument and always return one fixed resource.
 */
package app.user

import androidx.annotation.StringRes
import de.metro.alex.customer.priterix.makro.R
import java.util.Locale

enum class ValidationField {

    CARD_NUMBER {
        @StringRes override fun getErrorMessage(country: String?): Int {
            // Locale.ROOT keeps lower-casing independent of the device locale, so "NL" becomes
            // "nl". A null country becomes a null subject, falls through to else and throws, just
            // as an unlisted code does.
            return when(country?.lowercase(Locale.ROOT)) {
                "es" -> R.string.SignUp_CardNumber_InvalidHint_ES
                "nl" -> R.string.SignUp_CardNumber_InvalidHint_NL
                "hu" -> R.string.SignUp_CardNumber_InvalidHint_HU
                "rs" -> R.string.SignUp_CardNumber_InvalidHint_RS
                else -> throw IllegalArgumentException("For country $country there is no error message")
            }
        }
    },

    SECOND_VALUE_RS_FULL_NAME {
        @StringRes override fun getErrorMessage(country: String?): Int {
            return R.string.SignUp_SecondValue_RS_FullName_InvalidHint
        }
    },

    SECOND_VALUE_ES_TAX_NUMBER {
        @StringRes override fun getErrorMessage(country: String?): Int {
            return R.string.SignUp_SecondValue_ES_TaxNumber_InvalidHint
        }
    },

    SECOND_VALUE_NL_COMPANY_NAME {
        @StringRes override fun getErrorMessage(country: String?): Int {
            return R.string.SignUp_SecondValue_NL_CompanyName_InvalidHint
        }
    },

    EMAIL {
        @StringRes override fun getErrorMessage(country: String?): Int {
            return R.string.General_Error_InvalidEmail_Body
        }
    },

    PASSWORD {
        @StringRes override fun getErrorMessage(country: String?): Int {
            return R.string.SignUp_Error_InvalidPassword_Body
        }
    };

    /**
     * Returns localized error message for invalid entered value.
     *
     * @return Id of error message String resource
     */
    @StringRes
    abstract fun getErrorMessage(country: String? = null): Int
}
