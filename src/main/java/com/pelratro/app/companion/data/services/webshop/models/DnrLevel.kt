/*
 * Holds nullable threshold, gross, net and relative discount values for one level.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class DnrLevel(
    var threshold: Double?,
    var singleGross: Double?,
    var singleNet: Double?,
    var relativeDiscount: Double?
)
