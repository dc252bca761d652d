/*
 * Room access to cloud_config_metadata rows, keyed by versionName: rows are upserted, deleted one
 * version at a time or all together, and read back as the full table.
 */
package com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CloudConfigurationMetadataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cloudConfigurationMetadata: RoomCloudConfigurationMetadataEntity)

    /**
     * Removes at most one row, since versionName is the primary key.
     */
    @Query("Delete from cloud_config_metadata where versionName=:versionName")
    suspend fun delete(versionName: String)

    @Query("Delete from cloud_config_metadata")
    suspend fun deleteAll()

    @Query("Select * from cloud_config_metadata")
    suspend fun get(): List<RoomCloudConfigurationMetadataEntity>

    @Query("Select * from cloud_config_metadata")
    suspend fun getAll(): List<RoomCloudConfigurationMetadataEntity>
}
