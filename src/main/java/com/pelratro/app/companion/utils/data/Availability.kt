/*
 * Maps an availability status string from JSON to a display text and two status icons, one from
 * the regular set and one from the Fsd set.
 */
package com.pelratro.app.companion.utils.data

import com.google.gson.annotations.SerializedName
import de.metro.alex.customer.priterix.makro.R

/**
 * textResId is a string resource, and both image ids are drawables; the constants use green, red,
 * yellow and grey in that order in both sets. Gson reads a JSON value that matches none of the
 * names as null, not UNKNOWN.
 */
enum class Availability(val textResId: Int, val imageResId: Int, val imageResIdFsd: Int) {

    @SerializedName("AVAILABLE")
    AVAILABLE(R.string.ArticleDetails_Availability_Available, R.drawable.ic_availability_green, R.drawable.ic_availability_fsd_green),

    @SerializedName("UNAVAILABLE")
    UNAVAILABLE(R.string.ArticleDetails_Availability_Unavailable, R.drawable.ic_availability_red, R.drawable.ic_availability_fsd_red),

    @SerializedName("LIMITED")
    LIMITED(R.string.ArticleDetails_Availability_Limited, R.drawable.ic_availability_yellow, R.drawable.ic_availability_fsd_yellow),

    @SerializedName("UNKNOWN")
    UNKNOWN(R.string.ArticleDetails_Availability_Unknown, R.drawable.ic_availability_grey, R.drawable.ic_availability_fsd_grey),
}
