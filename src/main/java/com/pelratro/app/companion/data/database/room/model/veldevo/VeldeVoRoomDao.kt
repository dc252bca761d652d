/*
 * Room queries for feature introductions: writes take plain entity and message lists, reads return
 * RoomVeldeVo with messages attached, and updates set wasShown.
 */
package com.pelratro.app.companion.data.database.room.model.veldevo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface VeldeVoRoomDao {

    /**
     * Both lists go in through one call; because of the foreign key, each message's featureId must
     * match a feature already stored or inserted here, and REPLACE overwrites rows with equal ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVeldeVo(
        roomVeldeVoEntity: List<RoomVeldeVoEntity>,
        messageEntity: List<RoomVeldeVoMessageEntity>
    )

    @Transaction
    @Query("SELECT * FROM feature_introduction where featureType=:featureKey")
    suspend fun getVeldeVo(featureKey: String): List<RoomVeldeVo>

    @Query("SELECT * FROM feature_introduction where id=:id")
    @Transaction
    suspend fun getVeldeVoById(id: String): RoomVeldeVo?

    @Query("SELECT * FROM feature_introduction")
    @Transaction
    suspend fun getAllVeldeVo(): List<RoomVeldeVo>

    @Query("SELECT * FROM feature_introduction WHERE appVersion=:appVersion")
    @Transaction
    suspend fun getAllVeldeVoByAppVersion(appVersion: String): List<RoomVeldeVo>

    @Query("UPDATE feature_introduction SET wasShown=:seen WHERE id=:id")
    suspend fun updateVeldeVoSeenStatus(seen: Boolean, id: String)

    @Query("UPDATE feature_introduction SET wasShown=:seen")
    suspend fun updateAllVeldeVoSeen(seen: Boolean)

    @Query("DELETE FROM feature_introduction")
    suspend fun deleteAllVeldeVo()

    /**
     * seen defaults to false, so callers passing only appVersion get that version's features not
     * yet shown.
     */
    @Query("Select * from feature_introduction where wasShown=:seen AND appVersion=:appVersion")
    @Transaction
    suspend fun getUnSeenFeatures(seen: Boolean = false, appVersion: String): List<RoomVeldeVo>

    @Query("Delete FROM feature_introduction WHERE id=:customerId")
    suspend fun deleteVeldeVo(customerId: String)
}
