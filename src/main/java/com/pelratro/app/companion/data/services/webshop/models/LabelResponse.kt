/*
 * Nullable text and key pair of a webshop label response.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class LabelResponse(
    var text: String?,
    var key: String?
)
