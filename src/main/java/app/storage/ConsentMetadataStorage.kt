/*
 * Keeps consent metadata per card holder in Room through the DAO and moves any older Realm copies
 * into it. migrate reads every Realm ConsentMetadataEntity as detached copies and inserts a Room
 * row built from each. It wipes the Realm table in one transaction only after all those inserts.
 * The other methods pass straight to the DAO. save alone switches to the injected dispatcher,
 * which defaults to Dispatchers.IO, and returns the entity it was given.
 */
package app.storage

import com.pelratro.app.companion.data.database.model.ConsentMetadataEntity
import com.pelratro.app.companion.data.database.room.model.consent.ConsentMetadataDao
import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentMetadataEntity
import app.realm.RealmProvider
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsentMetadataStorage(private val databaseManager: RealmProvider, private val consentMetadataDao: ConsentMetadataDao, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    // Moves the Realm consent metadata into Room, then deletes it from Realm
    suspend fun migrate() {
        // use closes the Realm instance when the block ends, even when an insert throws. In that
        // case the delete transaction is never reached, so the Realm rows stay in place for
        // another migrate run.
        databaseManager.getRealm().use { realm ->
            realm.copyFromRealm(realm.where(ConsentMetadataEntity::class.java).findAll()).filterNotNull().forEach { consentMetadataEntity ->
                val consentMetadata = RoomConsentMetadataEntity(
                    cardHolder = consentMetadataEntity.cardHolder,
                    appearCount = consentMetadataEntity.appearCount,
                    hasBeenClosed = consentMetadataEntity.hasBeenClosed,
                    hasBeenRequested = consentMetadataEntity.hasBeenRequested,
                    hasBeenProcessed = consentMetadataEntity.hasBeenProcessed
                )
                consentMetadataDao.insertConsentMetadata(consentMetadata)
            }
            realm.executeTransaction {
               clearConsentMetadataEntities(realm, it)
            }
        }
    }

    suspend fun deleteConsentMetadata(id: String) {
        consentMetadataDao.deleteConsentMetadata(id)
    }

    suspend fun deleteAllConsentMetadata() {
        consentMetadataDao.deleteAllConsentMetadata()
    }


    suspend fun getConsentMetadata(id: String): RoomConsentMetadataEntity? {
        return consentMetadataDao.getConsentMetadata(id)
    }

    suspend fun save(consentMetadataEntity: RoomConsentMetadataEntity): RoomConsentMetadataEntity {
        // The insert runs on dispatcher, and the result is the same instance that was passed in,
        // not a row read back from Room.
        return withContext(dispatcher) {
            consentMetadataDao.insertConsentMetadata(consentMetadataEntity)
            consentMetadataEntity
        }
    }

    private fun  clearConsentMetadataEntities(realm: Realm, transactionRealm: Realm) {
        realm.where(ConsentMetadataEntity::class.java).findAll().deleteAllFromRealm()
    }
}
