package app.companion

import android.text.InputFilter
import android.text.Spanned
import app.extensions.logErrorForObject

/**
 * Accepts input within the inclusive range [minValue, maxValue]; maps all other strings to ""(empty)
 */
internal class DigitRangeFilter(private var minValue: Int, private var maxValue: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        return try {
            // Tests the text as it will read after the edit, with the new input placed at the
            // cursor or over the selection: typing "1" after "2" tests 21.
            val input = Integer.parseInt(
                dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            )
            if (isInRange(minValue, maxValue, input)) {
                null
            } else ""
        } catch (nfe: NumberFormatException) {
            // Anything that does not parse as an Int is rejected, such as a lone minus sign or a
            // value beyond Int range.
            logErrorForObject(nfe, this, "filter")
            ""
        }
    }

    /**
     * Bounds may be given in either order.
     */
    private fun isInRange(minimumValue: Int, maximumValue: Int, inputValue: Int) =
        if (maximumValue > minimumValue) minimumValue <= inputValue && inputValue <= maximumValue
        else maximumValue <= inputValue && inputValue <= minimumValue
}
