/*
 * Stores consent values per card holder in Room and moves earlier Realm consents into it.
 * migrateConsent detaches all Realm ConsentEntity rows and saves each through saveConsent. It then
 * deletes the Realm rows in a single transaction. The other methods forward to ConsentDao, keyed
 * by card holder.
 */
package app.storage

import com.pelratro.app.companion.data.database.model.ConsentEntity
import com.pelratro.app.companion.data.database.room.model.consent.ConsentDao
import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentEntity
import app.realm.RealmProvider
import io.realm.Realm

class ConsentStorage(private val databaseManager: RealmProvider, private val consentDao: ConsentDao) {

    // Moves the Realm consents into Room, then deletes them from Realm
    suspend fun migrateConsent() {
        databaseManager.getRealm().use { realm ->
            realm.copyFromRealm(realm.where(ConsentEntity::class.java).findAll()).forEach { consent ->
                val consentEntity = RoomConsentEntity(
                    cardHolder = consent.cardHolder.toString(),
                    name = consent.name.toString(),
                    value = consent.value.toString()
                )
                saveConsent(consentEntity)
            }
            // This is reached only after every saveConsent call has returned, so a failed insert
            // leaves the Realm consents undeleted.
            realm.executeTransaction {
                clearConsentEntities(realm, it)
            }
        }
    }

    private fun clearConsentEntities(realm: Realm, transactionRealm: Realm) {
        realm.where(ConsentEntity::class.java).findAll().deleteAllFromRealm()
    }

    suspend fun deleteConsent(cardHolder: String) {
        consentDao.deleteConsent(cardHolder)
    }

    suspend fun deleteAllConsent() {
        consentDao.deleteAllConsent()
    }

    suspend fun getConsent(cardHolder: String): RoomConsentEntity? {
        return consentDao.getConsent(cardHolder)
    }

    suspend fun saveConsent(consentEntity: RoomConsentEntity) {
        consentDao.insertConsent(consentEntity)
    }
}
