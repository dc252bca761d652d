/*
 * Describes one mock entry keyed by tag, with a mutable URL, group and enabled flag.
 */
package com.pelratro.app.companion.domain.models.mocks

import java.io.Serializable

data class Mock(
    val tag: String,
    var mockUrl: String,
    var mockGroup: String,
    var isEnable: Boolean
) : Serializable {
}
