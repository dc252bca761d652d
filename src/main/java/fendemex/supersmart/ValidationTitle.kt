/*
 * Lists validation screen titles as a closed set of string resources. Three of them fix their
 * text, while PriceTitle takes its resource from the caller and carries a nullable price.
 */
package fendemex.supersmart

import androidx.annotation.StringRes

import de.metro.alex.customer.priterix.makro.R

sealed class ValidationTitle(@StringRes val textRes: Int) {
    class ProcessingTitle: ValidationTitle(R.string.ScanGo_Supersmart_Validation_Processing_Title)
    class FailureTitle: ValidationTitle(R.string.ScanGo_Supersmart_Validation_Failure_Title)
    class AssistanceTitle: ValidationTitle(R.string.ScanGo_Supersmart_Validation_Assistance_Title)
    class PriceTitle(val price: String?, @StringRes textRes: Int) : ValidationTitle(textRes)
}
