/*
 * Room access to consent_metadata, one row per cardHolder: rows are upserted, fetched or deleted
 * by cardHolder, and the whole table can be cleared.
 */
package com.pelratro.app.companion.data.database.room.model.consent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConsentMetadataDao {
    /**
     * Inserting for an existing cardHolder replaces that row, so the stored count and flags become
     * those of the new entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConsentMetadata(consentEntity: RoomConsentMetadataEntity)

    @Query("Select * from consent_metadata where cardHolder=:cardHolder")
    suspend fun getConsentMetadata(cardHolder: String): RoomConsentMetadataEntity?

    @Query("Delete from consent_metadata where cardHolder=:cardHolder")
    suspend fun deleteConsentMetadata(cardHolder: String)

    @Query("Delete from consent_metadata")
    suspend fun deleteAllConsentMetadata()
}
