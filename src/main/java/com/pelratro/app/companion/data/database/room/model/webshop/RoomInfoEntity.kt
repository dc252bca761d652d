/*
 * Turns an Info into a row of the info table owned by one bundle. Cascading foreign keys delete or
 * rekey the row along with its parent bundle row.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.utils.data.Info
import java.util.UUID

@Entity(
    tableName = "info",
    foreignKeys=[
        ForeignKey(
            entity = RoomBundleEntity::class,
            parentColumns = ["bundleId"],
            childColumns = ["bundleId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
    )
data class RoomInfoEntity(
    @PrimaryKey val infoId: String = UUID.randomUUID().toString(),
    val bundleId: String,
    var key: String?,
    var label: String?,
    var value: List<String>?
){
    /**
     * Builds a row with a fresh random infoId. The value list is copied into a new list instead of
     * sharing the Info's list.
     */
    constructor(bundleId: String, info: Info) : this(
        bundleId = bundleId,
        key = info.key,
        label = info.label,
        value = info.value?.toMutableList()
    )
}
