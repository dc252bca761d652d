/*
 * Realm record, keyed by card holder, holding a counter and three status flags, with hand-written
 * equality over that state.
 */
package com.pelratro.app.companion.data.database.model

import com.pelratro.app.companion.domain.models.consent.ConsentMetadata
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ConsentMetadataEntity(
    @PrimaryKey
    var cardHolder: String = "",
    var appearCount: Int = 0,
    var hasBeenRequested: Boolean = false,
    var hasBeenClosed: Boolean = false,
    var hasBeenProcessed: Boolean = false
) : RealmObject() {

    /**
     * Equality compares only appearCount and the three flags, and cardHolder takes no part in it.
     * Records for different holders with the same counts and flags are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConsentMetadataEntity)
            return false

        if (appearCount != other.appearCount) return false
        if (hasBeenRequested != other.hasBeenRequested) return false
        return if (hasBeenClosed != other.hasBeenClosed) false else hasBeenProcessed == other.hasBeenProcessed
    }

    /**
     * Hashes the same four fields as equals with the 31-multiplier scheme. Example: a count of 0
     * and all flags false (each 1237) gives ((1237)·31+1237)·31+1237 = 1228341.
     */
    override fun hashCode(): Int {
        var result = appearCount
        result = 31 * result + hasBeenRequested.hashCode()
        result = 31 * result + hasBeenClosed.hashCode()
        result = 31 * result + hasBeenProcessed.hashCode()
        return result
    }
}
