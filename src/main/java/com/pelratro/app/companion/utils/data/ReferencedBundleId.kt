/*
 * Realm model pairing the identifiers mgbId and subsysId, set directly or copied from a Room
 * entity, with equality over both.
 */
package com.pelratro.app.companion.utils.data

import com.pelratro.app.companion.data.database.room.model.webshop.RoomReferencedBundleIdEntity
import io.realm.RealmObject

open class ReferencedBundleId() : RealmObject() {
    constructor(mgbId: String?, subsysId: String?) : this() {
        this.mgbId = mgbId
        this.subsysId = subsysId
    }

    constructor(roomReferencedBundleIdEntity: RoomReferencedBundleIdEntity) : this(
        roomReferencedBundleIdEntity.mgbId,
        roomReferencedBundleIdEntity.subsysId
    )

    var mgbId: String? = null
    var subsysId: String? = null

    /**
     * Two instances are equal and hash alike only when both ids match; a null id hashes as 0, so
     * (null, null) gives 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = mgbId.hashCode()
        result = 31 * result + subsysId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferencedBundleId) return false

        if (mgbId != other.mgbId) return false
        if (subsysId != other.subsysId) return false

        return true
    }
}
