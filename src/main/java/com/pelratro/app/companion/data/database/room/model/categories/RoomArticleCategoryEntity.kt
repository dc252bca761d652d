/*
 * Room row of Article_category, keyed by id, with a name and a list of category ids.
 */
package com.pelratro.app.companion.data.database.room.model.categories

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Article_category")
data class RoomArticleCategoryEntity(@PrimaryKey val id: String, val categoryIds: List<String>, val name: String)
