/*
 * Returns the device's country as an uppercase two-letter code, preferring the SIM's country and
 * falling back to the network's only on non-CDMA phones; otherwise it returns null.
 */
package app.companion

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object SimCountryResolver {

    @Suppress("DEPRECATION")
    fun getCountryCode(context: Context): String? {

        val telephonyManager = context.getSystemService(
            Context.TELEPHONY_SERVICE
        ) as TelephonyManager

        return when {
            isValidCountryCode(telephonyManager.simCountryIso) -> {
                telephonyManager.simCountryIso.uppercase(Locale.ROOT)
            }
            telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA -> {
                if (isValidCountryCode(telephonyManager.networkCountryIso)) {
                    telephonyManager.networkCountryIso.uppercase(Locale.ROOT)
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    }

    private fun isValidCountryCode(countryCode: String): Boolean {
        // Only length is checked: "de" becomes "DE", while "" or "deu" are rejected and fall
        // through to the next source.
        return countryCode.length == 2
    }
}
