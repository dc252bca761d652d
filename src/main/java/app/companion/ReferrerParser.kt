/*
 * Turns an install-referrer query string into event params, adding the whole string under "url".
 */
package app.companion

import app.analytics.EventParams

internal class ReferrerParser {
    fun parseReferrer(installReferrer: String): Array<EventParams> {
        // Blank pairs are skipped, a missing value becomes empty, and "a=b=c" keeps only a and b.
        val params = installReferrer.split("&")
            .filter { it.isNotBlank() }
            .map { it.split("=") }
            .map { splitPair ->
                EventParams(splitPair.getOrNull(0).orEmpty(), splitPair.getOrNull(1).orEmpty())
            } +
                EventParams("url", installReferrer)
        return params.toTypedArray()
    }
}
