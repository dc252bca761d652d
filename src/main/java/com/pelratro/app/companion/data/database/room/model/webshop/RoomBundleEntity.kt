/*
 * Room table of bundles, each row tied to an article row through articleShopVariantId.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * CASCADE deletes an article's bundles when the article row is deleted and carries over a changed
 * shopVariantId; inserting a bundle whose article row does not exist violates the constraint.
 */
@Entity(
    tableName = "bundle",
    foreignKeys = [
        ForeignKey(
            entity = RoomArticleEntity::class,
            parentColumns = ["shopVariantId"],
            childColumns = ["articleShopVariantId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * bundleId falls back to a random UUID when the caller gives none.
 */
open class RoomBundleEntity(
    @PrimaryKey
    val bundleId: String = UUID.randomUUID().toString(),
    val articleShopVariantId: String,
    var availabilityRealm: String?,
    var brand: String?,
    var bundleDescriptor: String?,
    var bundleSize: String?,
    var buyable: Boolean?,
    var description: String?,
    var displayId: String?,
    var longDescription: String?,
    var shopBundleId: String?,
    var shopUrl: String?,
    var weightArticle: Boolean?
)
