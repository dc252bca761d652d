/*
 * Turns nullable floats into locale-formatted currency or number strings and looks up currency
 * symbols. Each helper is a stateless companion function that builds a fresh formatter on every
 * call.
 */
package com.pelratro.app.companion.data.services.webshop.models

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CompanionCurrency {
    companion object {
        private const val FRACTION_DIGIT_COUNT = 2

        /**
         * A null value or code gives an empty string. An unknown code makes Currency.getInstance
         * throw IllegalArgumentException.
         */
        fun format(value: Float?, currencyCode: String?): String {
            if (value == null || currencyCode == null) return ""

            val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
            format.currency = Currency.getInstance(currencyCode)
            if (currencyCode == "RSD") {
                // RSD is always shown with exactly two fraction digits.
                format.minimumFractionDigits = FRACTION_DIGIT_COUNT
                format.maximumFractionDigits = FRACTION_DIGIT_COUNT
            }

            return format.format(value)
        }

        /**
         * Only the minimum is pinned to two digits, so 3.5 prints as "3.50" in an English locale.
         * Longer fractions keep the formatter's default maximum.
         */
        fun formatNumber(value: Float?): String {
            if (value == null) return ""

            val format = NumberFormat.getNumberInstance()
            format.minimumFractionDigits = FRACTION_DIGIT_COUNT

            return format.format(value)
        }

        /**
         * Returns the symbol of the given currency for the default locale.
         */
        fun getCurrencySymbol(currencyCode: String): String {
            // Throws IllegalArgumentException for a code that is not a valid ISO 4217 currency.
            val currency = Currency.getInstance(currencyCode)
            return currency.getSymbol(Locale.getDefault())
        }
    }
}
