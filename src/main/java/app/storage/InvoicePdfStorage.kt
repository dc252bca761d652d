/*
 * Moves invoice PDF file-name records from Realm into Room, then serves inserts, lookups and
 * clears from Room alone. migrate reads every Realm record as a detached copy, inserts each into
 * the Room DAO, and deletes all Realm records in one write transaction once every insert has
 * returned; the other methods delegate straight to the DAO.
 */
package app.storage

import app.realm.RealmProvider
import com.pelratro.app.companion.data.database.room.model.invoices.InvoicePdfFileNameRoomDao
import com.pelratro.app.companion.data.database.room.model.invoices.RoomInvoicePdfFileNameEntity
import com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename
import io.realm.Realm

class InvoicePdfStorage(
    private val databaseManager: RealmProvider,
    private val pdfFileNameRoomDao: InvoicePdfFileNameRoomDao,
) {

    // Copies the stored PDF file names from Realm into Room, then removes them from Realm.
    suspend fun migrate() {
        // use closes this Realm instance when the block ends, including when an insert throws.
        databaseManager.getRealm().use { realm ->
            realm.copyFromRealm(realm.where(InvoicePdfFilename::class.java).findAll())
                .forEach {
                    // If any insert throws, the loop stops before the delete below, so the Realm
                    // records stay for a later run.
                    pdfFileNameRoomDao.insert(
                        RoomInvoicePdfFileNameEntity(
                            it.transactionId.toString(),
                            it.filename.toString(),
                        )
                    )
                }
            realm.executeTransaction { transaction ->
                deleteAllInvoicePdfFilenames(realm, transaction)
            }
        }
    }

    /**
     * deleteAllFromRealm needs an open write transaction, which migrate provides through
     * executeTransaction.
     */
    private fun deleteAllInvoicePdfFilenames(
        realm: Realm,
        transaction: Realm,
    ) {
        realm.where(InvoicePdfFilename::class.java).findAll().deleteAllFromRealm()
    }

    suspend fun insert(data: RoomInvoicePdfFileNameEntity) {
        pdfFileNameRoomDao.insert(data)
    }

    suspend fun deleteAll() {
        pdfFileNameRoomDao.deleteAll()
    }

    /**
     * A null result means the DAO returned no entity for that id.
     */
    suspend fun getByTransactionId(transactionId: String): RoomInvoicePdfFileNameEntity? {
        return pdfFileNameRoomDao.get(transactionId)
    }
}
