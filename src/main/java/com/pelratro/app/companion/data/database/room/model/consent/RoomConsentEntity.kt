/*
 * Room row of the consent table: a name and value per cardHolder.
 */
package com.pelratro.app.companion.data.database.room.model.consent

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "consent")
class RoomConsentEntity(@PrimaryKey var cardHolder: String, var name: String, var value: String)
