/*
 * Room DAO that reads, upserts and clears the stored PDF file name of each invoice transaction,
 * keyed by transactionId.
 */
package com.pelratro.app.companion.data.database.room.model.invoices

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface InvoicePdfFileNameRoomDao {

  /**
   * Returns null when no row matches; the primary key allows at most one.
   */
  @Query("Select * from invoice_pdf_file where transactionId=:transactionId")
  suspend fun get(transactionId: String): RoomInvoicePdfFileNameEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(deprecationNoticeEntity: RoomInvoicePdfFileNameEntity)

  @Query("Delete from invoice_pdf_file")
  suspend fun deleteAll()
}
