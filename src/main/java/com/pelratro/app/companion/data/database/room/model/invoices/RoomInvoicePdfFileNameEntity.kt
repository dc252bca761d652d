/*
 * Room row that maps one transaction id, its primary key, to a saved invoice PDF file name.
 */
package com.pelratro.app.companion.data.database.room.model.invoices

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "invoice_pdf_file")
data class RoomInvoicePdfFileNameEntity(
    @PrimaryKey
    var transactionId: String,
    var filename: String,
)
