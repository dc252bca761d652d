/*
 * Room row of consent_metadata, tracking per cardHolder an appear count and requested, closed and
 * processed flags, which default to zero and false.
 */
package com.pelratro.app.companion.data.database.room.model.consent

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelratro.app.companion.domain.models.consent.ConsentMetadata

@Entity(tableName = "consent_metadata")
class RoomConsentMetadataEntity(
    @PrimaryKey var cardHolder: String,
    val appearCount: Int = 0,
    val hasBeenRequested: Boolean = false,
    val hasBeenClosed: Boolean = false,
    val hasBeenProcessed: Boolean = false
) {
    /**
     * Copies each field of a ConsentMetadata, so domain state can be stored under the given
     * cardHolder.
     */
    constructor(cardHolder: String, consentMetadata: ConsentMetadata) : this(
        cardHolder = cardHolder,
        appearCount = consentMetadata.appearCount,
        hasBeenRequested = consentMetadata.hasBeenRequested,
        hasBeenClosed = consentMetadata.hasBeenClosed,
        hasBeenProcessed = consentMetadata.hasBeenProcessed
    )
}
