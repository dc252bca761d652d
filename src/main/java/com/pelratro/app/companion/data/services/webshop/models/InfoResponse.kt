/*
 * Keyed, labelled info entry whose value holds a list of strings.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class InfoResponse(
    var key: String?,
    var label: String?,
    var value: List<String>?
)
