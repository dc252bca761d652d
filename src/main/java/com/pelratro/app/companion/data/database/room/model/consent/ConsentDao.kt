/*
 * Room access to the consent table, one row per cardHolder: a row is upserted, fetched or deleted
 * by cardHolder, or the whole table is cleared.
 */
package com.pelratro.app.companion.data.database.room.model.consent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConsentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConsent(consentEntity: RoomConsentEntity)

    /**
     * Returns null when no consent row exists for cardHolder.
     */
    @Query("Select * from consent where cardHolder=:cardHolder")
    suspend fun getConsent(cardHolder: String): RoomConsentEntity?

    @Query("Delete from consent where cardHolder=:cardHolder")
    suspend fun deleteConsent(cardHolder: String)

    @Query("Delete from consent")
    suspend fun deleteAllConsent()
}
