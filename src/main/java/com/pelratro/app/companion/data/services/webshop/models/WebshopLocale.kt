/*
 * Turns the device locale into a "language-COUNTRY" webshop tag. The fallback tag is fixed at
 * construction from the shared country table, while toString reads Locale.getDefault() on every
 * call, so its result follows locale changes.
 */
package com.pelratro.app.companion.data.services.webshop.models

import java.util.Locale

/**
 * Builds a "language-COUNTRY" locale string for the webshop from the device locale,
 * using a lookup table and a fallback derived from the given country.
 */
class WebshopLocale(fallbackCountry: String) {

    val fallback: String

    init {
        val upperCaseCountry = fallbackCountry.uppercase()
        // Matches on the country half after uppercasing, so case does not matter: "rs" finds
        // ("sr","RS") and gives fallback "sr-RS", while an unlisted "xx" gives "en-US".
        val fallbackCheckCountry = WebshopLocaleFallbackCountry.countyList.firstOrNull { e -> e.second == upperCaseCountry }
        val c = fallbackCheckCountry ?: Pair("en", "US")
        fallback = c.first + "-" + c.second
    }

    override fun toString(): String {
        val defaultLocale = Locale.getDefault()
        return if (defaultLocale.language.isNullOrBlank() && defaultLocale.country.isNullOrBlank())
            fallback
        else if (defaultLocale.country == null || defaultLocale.country.isEmpty()) {
            val l = WebshopLocaleFallbackCountry.countyList.firstOrNull { e -> e.first == defaultLocale.language }
            if (l == null)
                fallback
            else
                defaultLocale.language + "-" + l.second
        } else {
            defaultLocale.language + "-" + defaultLocale.country
        }
    }

    /**
     * Every WebshopLocale equals every other, whatever its fallback, which agrees with the
     * class-wide constant hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebshopLocale) return false
        return true
    }

    override fun hashCode(): Int {
        return WebshopLocale::class.java.hashCode()
    }

    class WebshopLocaleFallbackCountry {
        companion object {
            val countyList = listOf(
                Pair("be", "BE"),
                Pair("bg", "BG"),
                Pair("de", "DE"),
                Pair("en", "US"),
                Pair("es", "ES"),
                Pair("fr", "FR"),
                Pair("hr", "HR"),
                Pair("hu", "HU"),
                Pair("it", "IT"),
                Pair("md", "MD"),
                Pair("nl", "NL"),
                Pair("pk", "PK"),
                Pair("pt", "PT"),
                Pair("ro", "RO"),
                Pair("sr", "RS")
            )
        }
    }
}
