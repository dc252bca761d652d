/*
 * Formats a fraction as a whole-number percent without a sign, rounding half up: 0.125 gives "13"
 * and 0.5 gives "50".
 */
package app.companion

import java.math.RoundingMode
import java.text.DecimalFormat

object PercentFormatter {
    private val decimalFormatLazy : DecimalFormat by lazy {
        DecimalFormat("#").apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }

    fun formatPercent(rawValue: Double): String {
        return decimalFormatLazy.format(rawValue * 100)
    }
}
