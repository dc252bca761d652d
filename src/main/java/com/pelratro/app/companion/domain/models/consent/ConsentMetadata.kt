/*
 * Holds mutable counters and flags for a consent prompt, starting at zero and false or copied from
 * its Room entity.
 */
package com.pelratro.app.companion.domain.models.consent

import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentMetadataEntity

data class ConsentMetadata(
    var appearCount: Int = 0,
    var hasBeenRequested: Boolean = false,
    var hasBeenClosed: Boolean = false,
    var hasBeenProcessed: Boolean = false
) {
    /**
     * Copies each of the four stored fields one to one, with no mapping or checks applied.
     */
    constructor(consentMetadata: RoomConsentMetadataEntity) : this(
        appearCount = consentMetadata.appearCount,
        hasBeenRequested = consentMetadata.hasBeenRequested,
        hasBeenClosed = consentMetadata.hasBeenClosed,
        hasBeenProcessed = consentMetadata.hasBeenProcessed,
    )
}
