/*
 * Realm migration that throws away all stored objects on any version change instead of converting
 * them, logging the version pair first; equality is by type with a fixed hash.
 */
package app.database.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration
import app.realm.RealmProvider
import org.slf4j.LoggerFactory

object ClearAllRealmMigration : RealmMigration {
    private val LOG = LoggerFactory.getLogger(RealmProvider::class.java)

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        LOG.info("Migration from version $oldVersion to $newVersion in progress")
        realm.deleteAll()
    }

    override fun equals(other: Any?) = other is ClearAllRealmMigration

    override fun hashCode(): Int = 37
}
