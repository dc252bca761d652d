/*
 * Stores and reads a catalogue hierarchy in Room: a catalogues list record, individual catalogues,
 * per-catalogue details with spreads, and the images, hotspots, hotspot products and RenmeBex
 * products beneath them. Most writes go through upsert helpers that first insert with conflict
 * strategy IGNORE and then update only the rows that insert skipped, so existing rows are changed
 * in place rather than deleted and re-inserted. Each helper is annotated @Transaction, so its
 * insert and follow-up update commit together or not at all. Reading details builds a composite
 * object from two queries inside one transaction.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.util.Date

@Dao
interface CatalogueRoomDao {
    @Transaction
    @Query("Select * from catalogue where id=:catalogueId")
    suspend fun getCatalogue(catalogueId: Int): RoomCatalogueEntity?

    @Transaction
    @Query("SELECT * FROM Catalogues_entity")
    suspend fun getCatalogues(): RoomCatalogues?

    @Query("SELECT lastFetchDate FROM Catalogues_entity")
    suspend fun getFetchDate(): Date?

    @Query("SELECT count() FROM catalogue")
    suspend fun catalogsCount(): Int

    /**
     * Unlike the other inserts, this one uses REPLACE, which in SQLite deletes a conflicting row
     * and inserts the new one; it writes the list record and all the given catalogues in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCataloguesList(catalogue: RoomCataloguesEntity, catalogues: List<RoomCatalogueEntity>)

    /**
     * Overload used only by upsertCataloguesList; with IGNORE, Room returns -1 instead of a row id
     * when the row already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCataloguesList(catalogue: RoomCataloguesEntity): Long

    @Update
    suspend fun updateCataloguesList(catalogue: RoomCataloguesEntity)


    @Transaction
    suspend fun upsertCataloguesList(catalogue: RoomCataloguesEntity) {
        val id: Long = insertCataloguesList(catalogue)
        // A result of -1 means the insert was skipped because of a conflict, so the existing row
        // is overwritten by primary key instead.
        if (id == -1L) {
            updateCataloguesList(catalogue)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCatalogues(catalogues: List<RoomCatalogueEntity>): List<Long>

    @Update
    suspend fun updateCatalogues(catalogues: List<RoomCatalogueEntity>)


    @Transaction
    suspend fun upsertCatalogues(catalogues: List<RoomCatalogueEntity>) {
        // Room returns one id per input entity in input order, which lets the loop below map each
        // -1 back to catalogues[index].
        val insertResult = insertCatalogues(catalogues)
        val updateList = mutableListOf<RoomCatalogueEntity>()

        // Example: for inputs A, B and C with results [5, -1, 7], only B goes into updateList.
        insertResult.forEachIndexed { index, id ->
            if (id == -1L) {
                updateList.add(catalogues[index])
            }
        }
        // Skips the update call when every entity was newly inserted, including when the input
        // list is empty.
        if (updateList.isEmpty()) {
            return
        }
        updateCatalogues(updateList)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCatalogueDetails(catalogueDetails: RoomCatalogDetailsEntity): Long

    @Query("SELECT * FROM catalogue_details WHERE catalogueId=:catalogueId")
    suspend fun getDetails(catalogueId: Long): RoomCatalogDetailsEntity?

    @Transaction
    @Query("SELECT * FROM catalogue_spread WHERE detailsId=:detailsId")
    suspend fun getSpreads(detailsId: String): List<RoomCatalogueSpread>?

    @Transaction
    suspend fun getCatalogueDetails(catalogueId: Long): RoomCatalogDetails? {
        val details: RoomCatalogDetailsEntity? = getDetails(catalogueId)
        // Returns null when the catalogue has no details row; spreads are queried only once the
        // details id is known.
        return if (details != null) {
            val spreads: List<RoomCatalogueSpread>? = getSpreads(details.id)
            // A null spreads result becomes an empty list, so callers always receive a non-null
            // list.
            RoomCatalogDetails(
                details.id,
                details.catalogueId,
                details.lastFetchDate,
                spreads.orEmpty()
            )
        } else {
            null
        }
    }

    @Update
    suspend fun updateCatalogueDetails(catalogueDetails: RoomCatalogDetailsEntity)

    /**
     * Uses the same insert-then-update pattern as upsertCataloguesList, applied to a single
     * details row.
     */
    @Transaction
    suspend fun upsertCatalogueDetails(catalogueDetails: RoomCatalogDetailsEntity) {
        val id: Long = insertCatalogueDetails(catalogueDetails)
        if (id == -1L) {
            updateCatalogueDetails(catalogueDetails)
        }
    }

    @Update
    suspend fun updateSpread(spread: RoomCatalogueSpreadEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSpread(spread: RoomCatalogueSpreadEntity): Long

    @Transaction
    suspend fun upsertSpread(spread: RoomCatalogueSpreadEntity) {
        val id: Long = insertSpread(spread)
        if (id == -1L) {
            updateSpread(spread)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertImages(images: List<RoomImagesEntity>): List<Long>

    @Update
    suspend fun updateImages(images: List<RoomImagesEntity>)

    @Transaction
    suspend fun upsertImages(images: List<RoomImagesEntity>) {
        // Images, hotspots and products use the same index-aligned batch upsert as
        // upsertCatalogues.
        val insertResult = insertImages(images)
        val updateList = mutableListOf<RoomImagesEntity>()

        insertResult.forEachIndexed { index, id ->
            if (id == -1L) {
                updateList.add(images[index])
            }
        }
        if (updateList.isEmpty()) {
            return
        }
        updateImages(updateList)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertHotspots(hotpots: List<RoomCatalogueHotspotEntity>): List<Long>

    @Update
    suspend fun updateHotspots(hotpots: List<RoomCatalogueHotspotEntity>)

    @Transaction
    suspend fun upsertHotspots(hotpots: List<RoomCatalogueHotspotEntity>) {
        val insertResult = insertHotspots(hotpots)
        val updateList = mutableListOf<RoomCatalogueHotspotEntity>()

        insertResult.forEachIndexed { index, id ->
            if (id == -1L) {
                updateList.add(hotpots[index])
            }
        }
        if (updateList.isEmpty()) {
            return
        }
        updateHotspots(updateList)
    }

    /**
     * Returns every hotspot row for the given spread; an unmatched id yields an empty list.
     */
    @Transaction
    @Query("SELECT * FROM catalogue_hotspot WHERE spreadId=:spreadId")
    suspend fun getHotspots(spreadId: Long): List<RoomCatalogueHotspot?>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertProducts(products: List<RoomHotspotProductEntity>): List<Long>

    @Update
    suspend fun updateProducts(products: List<RoomHotspotProductEntity>)

    @Transaction
    suspend fun upsertProducts(products: List<RoomHotspotProductEntity>) {
        val insertResult = insertProducts(products)
        val updateList = mutableListOf<RoomHotspotProductEntity>()

        insertResult.forEachIndexed { index, id ->
            if (id == -1L) {
                updateList.add(products[index])
            }
        }
        if (updateList.isEmpty()) {
            return
        }
        updateProducts(updateList)
    }

    /**
     * Looks up by the product's own id, whereas getRenmeBexProduct below looks up by productId.
     */
    @Transaction
    @Query("SELECT * FROM Hotspot_product WHERE id=:id")
    suspend fun getProduct(id: Long): RoomHotspotProduct?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRenmeBexProduct(product: RoomRenmeBexProductEntity): Long

    @Update
    suspend fun updateRenmeBexProduct(product: RoomRenmeBexProductEntity)

    @Transaction
    suspend fun upsertRenmeBexProduct(product: RoomRenmeBexProductEntity) {
        val id: Long = insertRenmeBexProduct(product)
        if (id == -1L) {
            updateRenmeBexProduct(product)
        }
    }

    @Query("SELECT * FROM RenmeBex_product WHERE productId=:productId")
    suspend fun getRenmeBexProduct(productId: Long): RoomRenmeBexProductEntity?

    @Query("DELETE FROM catalogue_details WHERE catalogueId in (:catalogIDs)")
    suspend fun deleteCatalogsDetail(catalogIDs: List<Long>)

    /**
     * Clears every details row regardless of catalogue; deleteCatalogsDetail above removes only
     * rows whose catalogueId is in the given list.
     */
    @Query("Delete from catalogue_details")
    suspend fun deleteAllDetails()

    /**
     * This statement names only Catalogues_entity; rows in the catalogue and catalogue_details
     * tables are not part of it.
     */
    @Query("Delete from Catalogues_entity")
    suspend fun deleteAllCatalogue()
}
