/*
 * Room DAO for the locally cached webshop catalogue. It reads an article, or its cache-validity
 * row, by shop variant id, and it empties the cache_validity, article and price tables. It writes
 * each entity type one row at a time, or all types together through insertAll. Every insert uses
 * REPLACE, so rewriting an existing key overwrites the row instead of failing. All methods
 * suspend, so Room runs them off the caller's thread and callers must be in a coroutine.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface WebshopRoomDao {
    @Transaction
    @Query("SELECT * FROM article WHERE shopVariantId=:shopVariantId")
    suspend fun getArticleByIdCoroutine(shopVariantId: String): RoomArticle?

    @Transaction
    @Query("SELECT * FROM cache_validity WHERE articleId=:shopVariantId")
    suspend fun getCacheValidityByIdCoroutine(shopVariantId: String): RoomCacheValidityEntity?

    @Query("DELETE FROM cache_validity")
    suspend fun clearCacheValidity()

    /**
     * Each clear method deletes every row of its own table as a separate statement. Only
     * cache_validity, article and price have one here, and the three do not share a transaction.
     */
    @Query("DELETE FROM article")
    suspend fun clearArticle()

    @Query("DELETE FROM price")
    suspend fun clearPrice()

    /**
     * With REPLACE, if the row's primary key or a unique index already exists, SQLite deletes the
     * old row and inserts this one. The returned Long is the new row id. The same rule holds for
     * every single-entity insert below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArticle(roomArticleEntity: RoomArticleEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBundle(roomBundleEntity: RoomBundleEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCacheValidity(roomCacheValidityEntity: RoomCacheValidityEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPrice(roomPriceEntity: RoomPriceEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromotion(roomPromotionEntity: RoomPromotionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLabel(roomLabelEntity: RoomLabelEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWeightPerPiece(weightPerPieceEntity: RoomWeightPerPieceEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNetContentWeight(netContentWeightEntity: RoomNetContentWeightEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImage(roomImageEntity: RoomImageEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInfo(roomInfoEntity: RoomInfoEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReferenceBundle(roomReferencedBundleIdEntity: RoomReferencedBundleIdEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNutritionalInformation(roomNutritionalInformationEntity: RoomNutritionalInformationEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPer100g(roomPer100gEntity: RoomPer100gEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPerServing(perServingEntity: RoomPerServingEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGda(gdaEntity: RoomGdaEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFulfillment(roomFulfillmentEntity: RoomFulfillmentEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDnrLevel(roomDnrLevelEntity: RoomDnrLevelEntity): Long

    /**
     * Room writes every list in one transaction, in parameter order from cacheValidity to dnrs. If
     * any insert throws, nothing is kept, and empty lists add no rows. Unlike the single inserts,
     * it returns no row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cacheValidity: List<RoomCacheValidityEntity>, articles: List<RoomArticleEntity>,
                          bundles: List<RoomBundleEntity>,
                          prices: List<RoomPriceEntity>,
                          promotions: List<RoomPromotionEntity>,
                          labels: List<RoomLabelEntity>,
                          weightPerPieces: List<RoomWeightPerPieceEntity>,
                          netContentWeight: List<RoomNetContentWeightEntity>,
                          images: List<RoomImageEntity>,
                          info: List<RoomInfoEntity>,
                          referenceBundles: List<RoomReferencedBundleIdEntity>,
                          nutritional: List<RoomNutritionalInformationEntity>,
                          per100gs: List<RoomPer100gEntity>,
                          servings: List<RoomPerServingEntity>,
                          gda: List<RoomGdaEntity>,
                          fulfillments: List<RoomFulfillmentEntity>,
                          dnrs: List<RoomDnrLevelEntity>
                          )


}
