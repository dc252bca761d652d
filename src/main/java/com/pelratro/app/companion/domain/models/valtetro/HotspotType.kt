/*
 * Maps a hotspot's raw type string to one of seven singleton HotspotType objects, each fixed with
 * whether the hotspot reacts to taps; getByRawType does the lookup.
 */
package com.pelratro.app.companion.domain.models.valtetro

private const val IMAGE = "image"

const val PRODUCT = "product"

private const val SLIDE_SHOW = "slideshow"

private const val VIDEO = "video"

private const val PAGE_REFERENCE = "pageReference"

private const val EXTERNAL_LINK = "externalLink"

const val UNKNOWN = "unknown"

sealed class HotspotType constructor(
    private val rawType: String,
    val isTappable: Boolean
) {

    object Image : HotspotType(IMAGE, false)
    /**
     * Only Product, PageReference and ExternalLink are tappable; the other four, Unknown included,
     * are not.
     */
    object Product : HotspotType(PRODUCT, true)
    object SlideShow : HotspotType(SLIDE_SHOW, false)
    object Video : HotspotType(VIDEO, false)
    object PageReference : HotspotType(PAGE_REFERENCE, true)
    object ExternalLink : HotspotType(EXTERNAL_LINK, true)
    object Unknown : HotspotType(UNKNOWN, false)


    companion object {
        /**
         * Matching is exact and case-sensitive, so "Image", an empty string or "unknown" all fall
         * to else and yield Unknown instead of throwing.
         */
        fun getByRawType(type: String): HotspotType =
            when (type) {
                IMAGE -> Image
                PRODUCT -> Product
                SLIDE_SHOW -> SlideShow
                VIDEO -> Video
                PAGE_REFERENCE -> PageReference
                EXTERNAL_LINK -> ExternalLink
                else -> Unknown
            }
    }
}
