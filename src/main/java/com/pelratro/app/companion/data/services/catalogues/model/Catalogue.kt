/*
 * Catalogue holds one catalogue's metadata. Gson builds it from API JSON, or the secondary
 * constructor copies it from a cached Room entity. Its untyped sequence values are read through
 * computed Int getters.
 */
package com.pelratro.app.companion.data.services.catalogues.model

import com.pelratro.app.companion.data.database.room.model.catalogue.RoomCatalogueEntity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * isNew has no JSON key and defaults to true; the Room constructor copies it from the entity.
 */
data class Catalogue(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("previewUrl")
    val previewUrl: String?,
    @SerializedName("sequenceCurrent")
    val _sequenceCurrent: Any?,
    @SerializedName("sequenceSoon")
    val _sequenceSoon: Any?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("validFrom")
    val validFrom: Date?,
    @SerializedName("validTo")
    val validTo: Date?,
    @SerializedName("visibleFrom")
    val visibleFrom: Date?,
    @SerializedName("visibleTo")
    val visibleTo: Date?,
    @SerializedName("groupSlug")
    val groupSlug: String?,
    @SerializedName("slug")
    val slug: String?,
    var isNew: Boolean = true,
    ) : Serializable {
        // Non-numeric or missing sequence values fall back to Int.MAX_VALUE
        val sequenceCurrent: Int
            get() = (_sequenceCurrent as? Number)?.toInt() ?: Int.MAX_VALUE

        /**
         * This follows the same rule as sequenceCurrent. Gson reads a JSON 2 into Any as 2.0,
         * which gives 2, while a string "2" or a null gives Int.MAX_VALUE, so such entries come
         * last in an ascending sort.
         */
        val sequenceSoon: Int
            get() = (_sequenceSoon as? Number)?.toInt() ?: Int.MAX_VALUE


        /**
         * Copies a Room row field by field; the entity's sequence values go into the raw Any slots
         * and are read through the same getters.
         */
        constructor(roomCatalogue: RoomCatalogueEntity) : this(
            id = roomCatalogue.id,
            name = roomCatalogue.name,
            previewUrl = roomCatalogue.previewUrl,
            _sequenceCurrent = roomCatalogue.sequenceCurrent,
            _sequenceSoon = roomCatalogue.sequenceSoon,
            url = roomCatalogue.url,
            validFrom = roomCatalogue.validFrom,
            validTo = roomCatalogue.validTo,
            visibleFrom = roomCatalogue.visibleFrom,
            visibleTo = roomCatalogue.visibleTo,
            groupSlug = roomCatalogue.groupSlug,
            slug = roomCatalogue.slug,
            isNew = roomCatalogue.isNew,
        )
    }
