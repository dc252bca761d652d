/*
 * Groups a nutritional_information row with its per-100g, per-serving and GDA rows. Room fills in
 * the @Relation fields by matching each child's nutritionalInfoId to this row's key. The table
 * columns are inherited from RoomNutritionalInformationEntity; the secondary constructor builds
 * the whole tree from a NutritionalInformation.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Relation
import com.pelratro.app.companion.utils.data.NutritionalInformation
import java.util.UUID

class RoomNutritionalInformation(
    nutritionalInfoId: String = UUID.randomUUID().toString(),
    bundleId: String,
    label: String?,
    per100g: RoomPer100gEntity?,
    perServing: RoomPerServingEntity?,
    gda: RoomGdaEntity?
) : RoomNutritionalInformationEntity(nutritionalInfoId, bundleId, label) {
    @Relation(
        entity = RoomPer100gEntity::class,
        parentColumn = "nutritionalInfoId",
        entityColumn = "nutritionalInfoId"
    )
    var per100g: RoomPer100gEntity? = per100g

    @Relation(
        entity = RoomPerServingEntity::class,
        parentColumn = "nutritionalInfoId",
        entityColumn = "nutritionalInfoId"
    )
    var perServing: RoomPerServingEntity? = perServing

    @Relation(
        entity = RoomGdaEntity::class,
        parentColumn = "nutritionalInfoId",
        entityColumn = "nutritionalInfoId"
    )
    var gda: RoomGdaEntity? = gda

    /**
     * The id parameter becomes both this row's key and each child's nutritionalInfoId, which links
     * the children to this row. A null section in the source leaves that field null and creates no
     * child row.
     */
    constructor(bundleId: String, id: String, nutritionalInformation: NutritionalInformation) : this(
        nutritionalInfoId = id,
        bundleId = bundleId,
        label = nutritionalInformation.label,
        per100g = nutritionalInformation.per100g?.let { RoomPer100gEntity(id, it) },
        perServing = nutritionalInformation.perServing?.let { RoomPerServingEntity(id,it) },
        gda = nutritionalInformation.gda?.let { RoomGdaEntity(id, it) }
    )
}
