/*
 * Opens a Realm for one DatabaseKind, each mapped to its own file name, schema module, schema
 * version and migration. A provider is fixed to one kind when constructed. Each getRealm call
 * builds that kind's configuration and asks Realm for an instance with it. All three
 * configurations allow queries and writes on the UI thread.
 */
package app.realm

import app.database.migration.ClearAllRealmMigration
import app.database.migration.DatabaseGeneralMigration
import app.database.migration.ShoppingRealmMigration
import com.pelratro.app.companion.data.database.GeneralModule
import com.pelratro.app.companion.data.database.ShoppingListItemModule
import com.pelratro.app.companion.data.database.WebshopArticleCacheModule
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmProvider(private val databaseKind: DatabaseKind) {

    private fun buildConfiguration(): RealmConfiguration {
        return when (databaseKind) {
            // Only this kind also calls deleteRealmIfMigrationNeeded, so its cached data may be
            // discarded rather than kept when the schema changes.
            DatabaseKind.WebshopArticleCache -> {
                RealmConfiguration.Builder()
                    .name("WebshopArticleCache.realm")
                    .modules(WebshopArticleCacheModule())
                    .schemaVersion(2)
                    .migration(ClearAllRealmMigration)
                    .deleteRealmIfMigrationNeeded()
                    .allowQueriesOnUiThread(true)
                    .allowWritesOnUiThread(true)
                    .build()
            }

            // With no delete fallback, ShoppingRealmMigration must carry older files up to version
            // 5.
            DatabaseKind.ShoppingListItem -> {
                RealmConfiguration.Builder()
                    .name("ShoppingListItem.realm")
                    .modules(ShoppingListItemModule())
                    .schemaVersion(5)
                    .migration(ShoppingRealmMigration)
                    .allowQueriesOnUiThread(true)
                    .allowWritesOnUiThread(true)
                    .build()
            }

            // Raise version 19 together with DatabaseGeneralMigration whenever GeneralModule's
            // classes change.
            DatabaseKind.General -> {
                RealmConfiguration.Builder()
                    .name("General.realm")
                    .modules(GeneralModule())
                    .schemaVersion(19)
                    .migration(DatabaseGeneralMigration)
                    .allowQueriesOnUiThread(true)
                    .allowWritesOnUiThread(true)
                    .build()
            }
        }
    }

    /**
     * Each returned Realm must be closed by the caller, on the thread that obtained it.
     */
    fun getRealm(): Realm {
        return Realm.getInstance(buildConfiguration())
    }
}
