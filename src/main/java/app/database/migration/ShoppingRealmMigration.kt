/*
 * Upgrades the shopping Realm schema one numbered step at a time. migrate walks each version after
 * oldVersion up to newVersion and runs the step registered for it, skipping versions with no
 * entry. For example, old 2 and new 5 runs steps 3, 4 and 5, while old 5 and new 5 gives an empty
 * range and runs nothing. Each step uses ?. to skip classes absent from the schema.
 */
package app.database.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration
import app.realm.RealmProvider
import org.slf4j.LoggerFactory

object ShoppingRealmMigration : RealmMigration {
    private val LOG = LoggerFactory.getLogger(RealmProvider::class.java)

    /**
     * Keys are target schema versions; each value upgrades the schema from the previous version to
     * that key.
     */
    private val migrations = mapOf(
        1L to ::migrateShoppingListItemToVersion1,
        2L to ::migrateShoppingListItemToVersion2,
        3L to ::migrateShoppingListItemToVersion3,
        4L to ::migrateShoppingListItemToVersion4,
        5L to ::migrateShoppingListItemToVersion5
    )

    fun migrateShoppingListItemToVersion1(realm: DynamicRealm) {
        realm.schema["CompanionBundle"]?.addField("brand", String::class.java)

        // The existing Per100g class is reused as the type for both new object fields, and they
        // are added only if that class exists.
        realm.schema["NutritionalInformation"]?.apply {
            val per100g = realm.schema["Per100g"]
            if (per100g != null) {
                addRealmObjectField("perServing", per100g)
                addRealmObjectField("gda", per100g)
            }
        }

    }

    fun migrateShoppingListItemToVersion2(realm: DynamicRealm) {
        realm.schema["ShoppingListItem"]?.addField("selectedBundleId", String::class.java)
    }

    fun migrateShoppingListItemToVersion3(realm: DynamicRealm) {
        realm.schema["Price"]?.apply {
            // javaObjectType gives boxed Double, so these fields are nullable.
            addField("depositNet", Double::class.javaObjectType)
            addField("depositGross", Double::class.javaObjectType)
        }
    }

    fun migrateShoppingListItemToVersion4(realm: DynamicRealm) {
        val price = realm.schema["Price"]
        // Checking field names first means running this step on a schema that already has the list
        // does not add it twice.
        if (price != null && !price.fieldNames.contains("appliedAdjustments")) {
            price.addRealmListField("appliedAdjustments", String::class.java)
        }
    }

    fun migrateShoppingListItemToVersion5(realm: DynamicRealm) {
        if (!realm.schema.contains("DnrLevel")) {
            realm.schema.create("DnrLevel").run {
                addField("threshold", Double::class.javaObjectType)
                addField("singleGross", Double::class.javaObjectType)
                addField("singleNet", Double::class.javaObjectType)
                addField("relativeDiscount", Double::class.javaObjectType)
            }
        }
        val fulfillment = realm.schema["Fulfillment"]
        if (fulfillment != null && !fulfillment.fieldNames.contains("dnrLevels")) {
            // The !! relies on the block above, which ensures DnrLevel exists by this point.
            val dnrLevel = realm.schema["DnrLevel"]!!
            fulfillment.addRealmListField("dnrLevels", dnrLevel)
        }
    }

    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        LOG.info("Migration from version $oldVersion to $newVersion in progress")
        // Runs every registered step after the old version up to the new one
        for (version in oldVersion + 1L..newVersion) {
            migrations[version]?.invoke(realm)
        }
    }

    override fun equals(other: Any?) = other is ShoppingRealmMigration

    override fun hashCode(): Int = 37
}
