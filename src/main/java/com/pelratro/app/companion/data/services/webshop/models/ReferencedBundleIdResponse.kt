/*
 * Pairs two nullable string identifiers, mgbId and subsysId, referencing a bundle.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class ReferencedBundleIdResponse(
    var mgbId: String?,
    var subsysId: String?
)
