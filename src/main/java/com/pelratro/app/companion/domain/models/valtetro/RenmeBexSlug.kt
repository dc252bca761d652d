/*
 * Holds a slug's spreads, each with page image sets and hotspots, plus when it was last fetched.
 * Images turns up to eight optional size URLs into a linked chain from largest to smallest. full()
 * and preview() then read the largest and smallest URL present.
 */
package com.pelratro.app.companion.domain.models.valtetro

import java.util.Date

data class RenmeBexSlug(
    val lastFetchDate: Date?,
    val spreads: List<RenmeBexSpread>
) {
    data class RenmeBexSpread(
        val pages: List<Images>,
        val hotspots: List<RenmeBexHotspot>
    ) {
        data class Images(
            private var at2400: Image? = null,
            private var at2000: Image? = null,
            private var at1600: Image? = null,
            private var at1200: Image? = null,
            private var at1000: Image? = null,
            private var at800: Image? = null,
            private var at600: Image? = null,
            private var at200: Image? = null
        ) {
            data class Image(val url: String, val prev: Image?)

            // Each size links to the next smaller one as its fallback
            constructor(
                at2400: String?, at2000: String?,
                at1600: String?, at1200: String?,
                at1000: String?, at800: String?,
                at600: String?, at200: String?
            ) : this() {
                /**
                 * A size whose url is null takes the next smaller Image, or null if none. So full()
                 * then returns the largest given size, and callers can walk prev down to smaller
                 * ones.
                 */
                this.at200 = at200?.let { Image(it, null) }
                /**
                 * Example with at200 = null, at600 = "a", at800 = null and at1000 = "b": at600
                 * becomes Image(a, null) and at800 reuses that same object. at1000 becomes
                 * Image(b, Image(a)), so full() gives b, preview() gives a, and prev skips the
                 * absent sizes.
                 */
                this.at600 = at600?.let { Image(it, this.at200) } ?: this.at200
                this.at800 = at800?.let { Image(it, this.at600) } ?: this.at600
                this.at1000 = at1000?.let { Image(it, this.at800) } ?: this.at800
                this.at1200 = at1200?.let { Image(it, this.at1000) } ?: this.at1000
                this.at1600 = at1600?.let { Image(it, this.at1200) } ?: this.at1200
                this.at2000 = at2000?.let { Image(it, this.at1600) } ?: this.at1600
                this.at2400 = at2400?.let { Image(it, this.at2000) } ?: this.at2000
            }

            private fun first(): Image? =
                at200 ?: at600 ?: at800 ?: at1000 ?: at1200 ?: at1600 ?: at2000 ?: at2400

            private fun last(): Image? =
                at2400 ?: at2000 ?: at1600 ?: at1200 ?: at1000 ?: at800 ?: at600 ?: at200

            /**
             * When no size is set, full and preview both return a placeholder Image with an empty
             * url and no prev, never null.
             */
            fun full(): Image = last() ?: Image("", null)

            fun preview(): Image = first() ?: Image("", null)
        }
}
}
