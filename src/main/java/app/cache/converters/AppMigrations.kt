/*
 * Holds the Room schema upgrades for each single-version step from database version 6 to version
 * 22, one Migration object per step. Each migration runs raw SQL against the SupportSQLiteDatabase
 * that Room passes in. Most statements are CREATE TABLE IF NOT EXISTS, with a few DROP TABLE and
 * ALTER TABLE ADD COLUMN statements. The private vals are built once when the object is
 * initialized, and the public getters return those same instances. Room chains the steps by their
 * start and end versions, so an install at version 15 runs 15→16, then 16→17, and so on up to the
 * target. Each step therefore acts on the schema that the earlier steps left behind.
 */
package app.cache.converters

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The object has no mutable state. The getters sit above the vals they return, which works because
 * Kotlin runs every property initializer when the object is first accessed, before any getter can
 * be called.
 */
object AppMigrations {
    /**
     * Returns the shared 6→7 instance; calling it twice yields the same object, not a new
     * Migration.
     */
    fun getMigration6To7(): Migration {
        return MIGRATION_6_7
    }

    /**
     * Like every getter here, it only returns a field. Room reads the versions from the Migration
     * constructor arguments, not from the getter name, so pointing a getter at a different val
     * registers a different step.
     */
    fun getMigration7To8(): Migration {
        return MIGRATION_7_8
    }

    fun getMigration8To9(): Migration {
        return MIGRATION_8_9
    }

    fun getMigration9To10(): Migration {
        return MIGRATION_9_10
    }

    fun getMigration10To11(): Migration {
        return MIGRATION_10_11
    }

    fun getMigration11To12(): Migration {
        return MIGRATION_11_12
    }

    fun getMigration12To13(): Migration {
        return MIGRATION_12_13
    }

    fun getMigration13To14(): Migration {
        return MIGRATION_13_14
    }

    fun getMigration14To15(): Migration {
        return MIGRATION_14_15
    }

    fun getMigration15To16(): Migration {
        return MIGRATION_15_16
    }

    fun getMigration16To17(): Migration {
        return MIGRATION_16_17
    }

    fun getMigration17To18(): Migration {
        return MIGRATION_17_18
    }

    fun getMigration18To19(): Migration {
        return MIGRATION_18_19
    }

    fun getMigration19To20(): Migration {
        return MIGRATION_19_20
    }

    fun getMigration20To21(): Migration {
        return MIGRATION_20_21
    }

    fun getMigration21To22(): Migration {
        return MIGRATION_21_22
    }

    /**
     * Creates seven tables and alters none, so every row stored at version 6 stays in place.
     */
    private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Here token is keyed by userName alone, so two tokens for the same user cannot
            // coexist; the 8→9 step rebuilds this table with a composite key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `token` (`userName` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userName`))")
            // scan_go_basket comes before the session and article tables whose basketId columns
            // reference its uuid. With ON UPDATE and ON DELETE CASCADE, and SQLite foreign-key
            // enforcement on, changing or deleting a basket uuid carries over to its sessions and
            // articles.
            database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_basket` (`uuid` TEXT NOT NULL, `totalSalePrice` REAL NOT NULL, `totalNetPrice` REAL NOT NULL, `wasPurchased` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
            // basketId is nullable, so a session row can exist without a basket; SQLite does not
            // check a NULL foreign key against scan_go_basket.
            database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_supersmart_session` (`id` TEXT NOT NULL, `basketId` TEXT, `cartCode` INTEGER, `scaleCode` INTEGER, `superSmartOrderId` INTEGER, `startTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Here basketId is NOT NULL, so under enforcement every article must point at an
            // existing basket. Prices are REAL floating-point values, and weight may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_article` (`articleId` TEXT NOT NULL, `basketId` TEXT NOT NULL, `articleBarcode` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `articleDescription` TEXT NOT NULL, `netTotalPrice` REAL NOT NULL, `grossTotalPrice` REAL NOT NULL, `weight` REAL, `updateTimeStamp` INTEGER NOT NULL, `isQuantityChangeAllowed` INTEGER NOT NULL, PRIMARY KEY(`articleId`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `scan_error_report` (`barcodeNumber` TEXT NOT NULL, `reportErrorsAllowed` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))")
            // consent and consent_metadata are both keyed by cardHolder, so each table holds at
            // most one row per card holder.
            database.execSQL("CREATE TABLE IF NOT EXISTS `consent` (`cardHolder` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`cardHolder`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `consent_metadata` (`cardHolder` TEXT NOT NULL, `appearCount` INTEGER NOT NULL, `hasBeenRequested` INTEGER NOT NULL, `hasBeenClosed` INTEGER NOT NULL, `hasBeenProcessed` INTEGER NOT NULL, PRIMARY KEY(`cardHolder`))")
        }
    }

    /**
     * Creates the feature introduction, price checker, loyalty and business address tables; no
     * existing table is altered.
     */
    private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `feature_introduction` (`id` TEXT NOT NULL, `appVersion` TEXT, `country` TEXT, `buttonType` TEXT, `featureType` TEXT, `timestamp` TEXT, `tag` TEXT, `wasShown` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Message ids use AUTOINCREMENT, so SQLite never reuses the id of a deleted message.
            // featureId ties each message to a feature_introduction row, and deleting that feature
            // removes its messages under cascade.
            database.execSQL("CREATE TABLE IF NOT EXISTS `feature_introduction_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageTag` TEXT, `featureId` TEXT NOT NULL, `title` TEXT, `content` TEXT, FOREIGN KEY(`featureId`) REFERENCES `feature_introduction`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `price_checker` (`cardHolderId` TEXT NOT NULL, `shouldShow` INTEGER NOT NULL, PRIMARY KEY(`cardHolderId`))")
            // Loyalty point values are stored as nullable TEXT rather than as numbers.
            database.execSQL("CREATE TABLE IF NOT EXISTS `loyalty` (`customerId` TEXT NOT NULL, `status` TEXT, `availablePoints` TEXT, `availableQualificationPoints` TEXT, PRIMARY KEY(`customerId`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `price_checker` (`cardHolderId` TEXT NOT NULL, `shouldShow` INTEGER NOT NULL, PRIMARY KEY(`cardHolderId`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `business_address` (`id` TEXT NOT NULL, `customerId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `addressId` TEXT, `country` TEXT, `line1` TEXT, `line2` TEXT, `name` TEXT, `storeNumber` TEXT, PRIMARY KEY(`id`))")
        }
    }

    /**
     * SQLite cannot change a table's primary key in place, so token is dropped and recreated.
     * Every token stored before the upgrade is lost.
     */
    private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // There is no IF EXISTS here, so if token is missing at version 8 this statement
            // throws and the upgrade fails. The double space in the SQL has no effect.
            database.execSQL("DROP TABLE  `token`")
            // The key is now (userName, name). For user 1, rows named "a" and "b" can both exist,
            // while a second row with user 1 and name "a" still collides.
            database.execSQL("CREATE TABLE IF NOT EXISTS `token` (`userName` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userName`, `name`))")
            // Rows get an AUTOINCREMENT id; info, warning and error are NOT NULL integers.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deprecation_notice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `info` INTEGER NOT NULL, `warning` INTEGER NOT NULL, `error` INTEGER NOT NULL)")
        }
    }

    /**
     * Builds the cached article tree plus two standalone tables. The tree runs article → bundle →
     * fulfillment → dnr_level, with more child tables hanging off bundle; price → promotion →
     * label forms a separate chain.
     */
    private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The 8→9 step also creates deprecation_notice. With IF NOT EXISTS, this statement
            // leaves that table and its rows untouched and only creates it where it is absent.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deprecation_notice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `info` INTEGER NOT NULL, `warning` INTEGER NOT NULL, `error` INTEGER NOT NULL)")
            // categoryIds is a single NOT NULL TEXT column, so the whole set of ids for an article
            // is stored as one string.
            database.execSQL("CREATE TABLE IF NOT EXISTS `article` (`shopVariantId` TEXT NOT NULL, `availability` TEXT, `imageUrl` TEXT, `name` TEXT, `categoryIds` TEXT NOT NULL, PRIMARY KEY(`shopVariantId`))")
            // Each parent table is created before its children, so the statements read top-down
            // along the foreign keys. Deleting an article cascades to its bundles, and from there
            // to fulfillments, dnr_level rows and the other bundle children.
            database.execSQL("CREATE TABLE IF NOT EXISTS `bundle` (`bundleId` TEXT NOT NULL, `articleShopVariantId` TEXT NOT NULL, `availabilityRealm` TEXT, `brand` TEXT, `bundleDescriptor` TEXT, `bundleSize` TEXT, `buyable` INTEGER, `description` TEXT, `displayId` TEXT, `longDescription` TEXT, `shopBundleId` TEXT, `shopUrl` TEXT, `weightArticle` INTEGER, PRIMARY KEY(`bundleId`), FOREIGN KEY(`articleShopVariantId`) REFERENCES `article`(`shopVariantId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `fulfillment` (`fulfillmentId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `fulfillmentTypeRealm` TEXT, `deliveryMode` TEXT, `deliveryDate` TEXT, `availabilityRealm` TEXT, PRIMARY KEY(`fulfillmentId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `dnr_level` (`dnrId` TEXT NOT NULL, `fulfillmentId` TEXT NOT NULL, `threshold` REAL, `singleGross` REAL, `singleNet` REAL, `relativeDiscount` REAL, PRIMARY KEY(`dnrId`), FOREIGN KEY(`fulfillmentId`) REFERENCES `fulfillment`(`fulfillmentId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `value_unit` (`valueUnitId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`valueUnitId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `nutritional_information` (`nutritionalInfoId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `label` TEXT, PRIMARY KEY(`nutritionalInfoId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // per_100g hangs off nutritional_information, two levels below bundle, so deleting a
            // bundle reaches these rows through both cascades.
            database.execSQL("CREATE TABLE IF NOT EXISTS `per_100g` (`per100gId` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`per100gId`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `info` (`infoId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `key` TEXT, `label` TEXT, `value` TEXT, PRIMARY KEY(`infoId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `image` (`imageId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `large` TEXT, `small` TEXT, PRIMARY KEY(`imageId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `reference_bundle_id` (`referenceBundleId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `mgbId` TEXT, `subsysId` TEXT, PRIMARY KEY(`referenceBundleId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // price has a parentId column but no foreign key. SQLite therefore never checks which
            // row a price belongs to, and deleting that row leaves its prices in place.
            database.execSQL("CREATE TABLE IF NOT EXISTS `price` (`priceId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `articleGross` REAL, `articleNet` REAL, `articleVatAmount` REAL, `strikeThroughNet` REAL, `strikeThroughGross` REAL, `appliedAdjustments` TEXT, `depositGross` REAL, `depositNet` REAL, `currency` TEXT, `shelfPrice` REAL, PRIMARY KEY(`priceId`))")
            // Promotion start and end dates are nullable INTEGER columns, and applied is a
            // nullable integer flag.
            database.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`promotionId` TEXT NOT NULL, `priceId` TEXT NOT NULL, `applied` INTEGER, `startDate` INTEGER, `endDate` INTEGER, PRIMARY KEY(`promotionId`), FOREIGN KEY(`priceId`) REFERENCES `price`(`priceId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `label` (`labelId` TEXT NOT NULL, `promotionId` TEXT NOT NULL, `text` TEXT, `key` TEXT, PRIMARY KEY(`labelId`), FOREIGN KEY(`promotionId`) REFERENCES `promotion`(`promotionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // cache_validity is keyed by articleId with a NOT NULL insertionDate. It has no
            // foreign key to article, so its rows survive when articles are deleted.
            database.execSQL("CREATE TABLE IF NOT EXISTS `cache_validity` (`articleId` TEXT NOT NULL, `insertionDate` INTEGER NOT NULL, PRIMARY KEY(`articleId`))")
            // request_mock is keyed by requestTag; the 20→21 step replaces this table with one
            // that has an extra column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))")
        }
    }

    /**
     * Creates five tables. request_mock also comes from the 9→10 step, and IF NOT EXISTS keeps
     * this statement from failing or touching the existing table.
     */
    private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The 16→17 step drops this table again.
            database.execSQL("CREATE TABLE IF NOT EXISTS `feature_customers` (`featureId` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL, `customers` TEXT NOT NULL, PRIMARY KEY(`featureId`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `invoice_pdf_file` (`transactionId` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`transactionId`))")
            // The column name commit is wrapped in backticks because COMMIT is an SQL keyword.
            // Keying on versionName allows one metadata row per version.
            database.execSQL("CREATE TABLE IF NOT EXISTS `cloud_config_metadata` (`versionName` TEXT NOT NULL, `commit` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `country` TEXT NOT NULL, `fileHash` TEXT NOT NULL, PRIMARY KEY(`versionName`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))")
            // count and checked are NOT NULL integers; shopVariantId, name and selectedBundleId
            // may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item` (`id` TEXT NOT NULL, `shopVariantId` TEXT, `name` TEXT, `count` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `selectedBundleId` TEXT, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Repeats the shopping_list_item table from the 10→11 step. A database that reached version 11
     * without it gains it here, and one that already has it keeps its rows.
     */
    private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item` (`id` TEXT NOT NULL, `shopVariantId` TEXT, `name` TEXT, `count` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `selectedBundleId` TEXT, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Creates the search hint, customer metadata and order list tables.
     */
    private val MIGRATION_12_13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `search_hint` (`name` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`name`))")
            // Each customer gets one row with nullable fetch timestamps. The 19→20 step adds
            // categoriesFetchDate to this table, so the table must exist before that ALTER runs.
            database.execSQL("CREATE TABLE IF NOT EXISTS `customer_metaData` (`customerId` TEXT NOT NULL, `customerDetailsFetchDate` INTEGER, `customerPhotoFetchDate` INTEGER, `loyaltyPointsFetchDate` INTEGER, `orderListFetchDate` INTEGER, `addressesListFetchDate` INTEGER, `kickbackFetchDate` INTEGER, `shoppingListFetchDate` INTEGER, PRIMARY KEY(`customerId`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `order_list` (`listId` TEXT NOT NULL, `articleCount` INTEGER, `name` TEXT, `storeNumber` TEXT, `isCipList` INTEGER NOT NULL, `isRecentlyBoughtList` INTEGER NOT NULL, PRIMARY KEY(`listId`))")
            // Each order_list_article points at its list through listId, and deleting a list
            // removes its articles under cascade.
            database.execSQL("CREATE TABLE IF NOT EXISTS `order_list_article` (`id` TEXT NOT NULL, `listId` TEXT NOT NULL, `shopBundleId` TEXT, `shopVariantId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `order_list`(`listId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        }
    }

    /**
     * Repeats the two order list tables from the 12→13 step; where they already exist, both
     * statements leave them and their rows as they are.
     */
    private val MIGRATION_13_14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `order_list` (`listId` TEXT NOT NULL, `articleCount` INTEGER, `name` TEXT, `storeNumber` TEXT, `isCipList` INTEGER NOT NULL, `isRecentlyBoughtList` INTEGER NOT NULL, PRIMARY KEY(`listId`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `order_list_article` (`id` TEXT NOT NULL, `listId` TEXT NOT NULL, `shopBundleId` TEXT, `shopVariantId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `order_list`(`listId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        }
    }

    /**
     * Drops per_100g and value_unit with all their rows, then recreates per_100g with the same
     * columns and adds four new child tables. value_unit is not recreated.
     */
    private val MIGRATION_14_15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Dropping first matters: with IF NOT EXISTS, a CREATE on its own would keep the
            // existing table and never reset it.
            database.execSQL("DROP TABLE IF EXISTS `per_100g`")
            database.execSQL("DROP TABLE IF EXISTS `value_unit`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `per_100g` (`per100gId` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`per100gId`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // per_serving and gda have the same shape as per_100g but use id as the key column,
            // and all three cascade from nutritional_information.
            database.execSQL("CREATE TABLE IF NOT EXISTS `per_serving` (`id` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `gda` (`id` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // net_content_weight and weight_per_piece hang directly off bundle, so deleting a
            // bundle removes them under cascade.
            database.execSQL("CREATE TABLE IF NOT EXISTS `net_content_weight` (`id` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `weight_per_piece` (`id` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        }
    }

    /**
     * Adds the block-status, customer, card and allow-list tables, then extends scan_go_basket
     * with a creation time.
     */
    private val MIGRATION_15_16: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `mshop_block_status` (`barcodeNumber` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))")
            // The SQL only fixes usernameEncrypted and passwordEncrypted as NOT NULL TEXT; it says
            // nothing about how their values are produced.
            database.execSQL("CREATE TABLE IF NOT EXISTS `customer` (`id` TEXT NOT NULL, `usernameEncrypted` TEXT NOT NULL, `passwordEncrypted` TEXT NOT NULL, `firstName` TEXT, `middleName` TEXT, `lastname` TEXT, `fullname` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // The boolean-like fields are NOT NULL INTEGER columns holding 0 or 1. customerId must
            // match a customer row under enforcement, and deleting a customer cascades to its
            // cards.
            database.execSQL("CREATE TABLE IF NOT EXISTS `card` (`cardId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `barcodeNumber` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isCreditCustomer` INTEGER NOT NULL, `isHorecaCustomer` INTEGER NOT NULL, `isFSD` INTEGER NOT NULL, `businessName` TEXT, `businessBranch` TEXT, `businessId` TEXT, `email` TEXT, `egatBarcodeNumber` TEXT, `cardType` TEXT, `isFoodCustomer` INTEGER NOT NULL, `loyaltyPoints` TEXT, `loyaltyQualificationPoints` TEXT, `customerSegmentRealm` TEXT, `isLegalRepresentative` INTEGER NOT NULL, `isPendingBusiness` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`cardId`), FOREIGN KEY(`customerId`) REFERENCES `customer`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Together these form the chain customer → card → allow_list, so deleting a customer
            // also clears the allow-list rows of that customer's cards.
            database.execSQL("CREATE TABLE IF NOT EXISTS `allow_list` (`allowListId` TEXT NOT NULL, `cardId` TEXT NOT NULL, PRIMARY KEY(`allowListId`), FOREIGN KEY(`cardId`) REFERENCES `card`(`cardId`) ON UPDATE CASCADE ON DELETE CASCADE )")

            // SQLite refuses to add a NOT NULL column without a non-null default, so the current
            // time in milliseconds is spliced into the SQL as that default. It is read once when
            // this step runs, so if the upgrade happens at time T, every existing basket gets
            // creationTime T, whatever its real age.
            database.execSQL(
                "ALTER TABLE `scan_go_basket` ADD COLUMN `creationTime` INTEGER NOT NULL default "
                        + System.currentTimeMillis()
            )
        }
    }

    /**
     * Removes feature_customers and all its rows; IF EXISTS keeps the step from failing when the
     * table was never created.
     */
    private val MIGRATION_16_17: Migration = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `feature_customers`")
        }
    }

    /**
     * Creates the store table, its metadata table and three child tables keyed by store.
     */
    private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // store_metadata rows get an AUTOINCREMENT id, and lastFetchDate may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `store_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastFetchDate` INTEGER)")
            // Opening hours are flattened into columns named hoursCustomerType<n>_<day>_<field>.
            // Three customer types × seven days × six fields (from, to, closed, closedLabel,
            // nonStop, nonStopLabel) give 126 columns on top of the 13 plain ones. Every name must
            // match the columns Room expects for the store entity exactly, or Room's schema check
            // after migration fails.
            database.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `storeRssName` TEXT NOT NULL, `address` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `email` TEXT, `contactUsLink` TEXT, `storePlanLink` TEXT, `url` TEXT, `description` TEXT, `hoursCustomerType1_monday_from` TEXT, `hoursCustomerType1_monday_to` TEXT, `hoursCustomerType1_monday_closed` INTEGER, `hoursCustomerType1_monday_closedLabel` TEXT, `hoursCustomerType1_monday_nonStop` INTEGER, `hoursCustomerType1_monday_nonStopLabel` TEXT, `hoursCustomerType1_tuesday_from` TEXT, `hoursCustomerType1_tuesday_to` TEXT, `hoursCustomerType1_tuesday_closed` INTEGER, `hoursCustomerType1_tuesday_closedLabel` TEXT, `hoursCustomerType1_tuesday_nonStop` INTEGER, `hoursCustomerType1_tuesday_nonStopLabel` TEXT, `hoursCustomerType1_wednesday_from` TEXT, `hoursCustomerType1_wednesday_to` TEXT, `hoursCustomerType1_wednesday_closed` INTEGER, `hoursCustomerType1_wednesday_closedLabel` TEXT, `hoursCustomerType1_wednesday_nonStop` INTEGER, `hoursCustomerType1_wednesday_nonStopLabel` TEXT, `hoursCustomerType1_thursday_from` TEXT, `hoursCustomerType1_thursday_to` TEXT, `hoursCustomerType1_thursday_closed` INTEGER, `hoursCustomerType1_thursday_closedLabel` TEXT, `hoursCustomerType1_thursday_nonStop` INTEGER, `hoursCustomerType1_thursday_nonStopLabel` TEXT, `hoursCustomerType1_friday_from` TEXT, `hoursCustomerType1_friday_to` TEXT, `hoursCustomerType1_friday_closed` INTEGER, `hoursCustomerType1_friday_closedLabel` TEXT, `hoursCustomerType1_friday_nonStop` INTEGER, `hoursCustomerType1_friday_nonStopLabel` TEXT, `hoursCustomerType1_saturday_from` TEXT, `hoursCustomerType1_saturday_to` TEXT, `hoursCustomerType1_saturday_closed` INTEGER, `hoursCustomerType1_saturday_closedLabel` TEXT, `hoursCustomerType1_saturday_nonStop` INTEGER, `hoursCustomerType1_saturday_nonStopLabel` TEXT, `hoursCustomerType1_sunday_from` TEXT, `hoursCustomerType1_sunday_to` TEXT, `hoursCustomerType1_sunday_closed` INTEGER, `hoursCustomerType1_sunday_closedLabel` TEXT, `hoursCustomerType1_sunday_nonStop` INTEGER, `hoursCustomerType1_sunday_nonStopLabel` TEXT, `hoursCustomerType2_monday_from` TEXT, `hoursCustomerType2_monday_to` TEXT, `hoursCustomerType2_monday_closed` INTEGER, `hoursCustomerType2_monday_closedLabel` TEXT, `hoursCustomerType2_monday_nonStop` INTEGER, `hoursCustomerType2_monday_nonStopLabel` TEXT, `hoursCustomerType2_tuesday_from` TEXT, `hoursCustomerType2_tuesday_to` TEXT, `hoursCustomerType2_tuesday_closed` INTEGER, `hoursCustomerType2_tuesday_closedLabel` TEXT, `hoursCustomerType2_tuesday_nonStop` INTEGER, `hoursCustomerType2_tuesday_nonStopLabel` TEXT, `hoursCustomerType2_wednesday_from` TEXT, `hoursCustomerType2_wednesday_to` TEXT, `hoursCustomerType2_wednesday_closed` INTEGER, `hoursCustomerType2_wednesday_closedLabel` TEXT, `hoursCustomerType2_wednesday_nonStop` INTEGER, `hoursCustomerType2_wednesday_nonStopLabel` TEXT, `hoursCustomerType2_thursday_from` TEXT, `hoursCustomerType2_thursday_to` TEXT, `hoursCustomerType2_thursday_closed` INTEGER, `hoursCustomerType2_thursday_closedLabel` TEXT, `hoursCustomerType2_thursday_nonStop` INTEGER, `hoursCustomerType2_thursday_nonStopLabel` TEXT, `hoursCustomerType2_friday_from` TEXT, `hoursCustomerType2_friday_to` TEXT, `hoursCustomerType2_friday_closed` INTEGER, `hoursCustomerType2_friday_closedLabel` TEXT, `hoursCustomerType2_friday_nonStop` INTEGER, `hoursCustomerType2_friday_nonStopLabel` TEXT, `hoursCustomerType2_saturday_from` TEXT, `hoursCustomerType2_saturday_to` TEXT, `hoursCustomerType2_saturday_closed` INTEGER, `hoursCustomerType2_saturday_closedLabel` TEXT, `hoursCustomerType2_saturday_nonStop` INTEGER, `hoursCustomerType2_saturday_nonStopLabel` TEXT, `hoursCustomerType2_sunday_from` TEXT, `hoursCustomerType2_sunday_to` TEXT, `hoursCustomerType2_sunday_closed` INTEGER, `hoursCustomerType2_sunday_closedLabel` TEXT, `hoursCustomerType2_sunday_nonStop` INTEGER, `hoursCustomerType2_sunday_nonStopLabel` TEXT, `hoursCustomerType3_monday_from` TEXT, `hoursCustomerType3_monday_to` TEXT, `hoursCustomerType3_monday_closed` INTEGER, `hoursCustomerType3_monday_closedLabel` TEXT, `hoursCustomerType3_monday_nonStop` INTEGER, `hoursCustomerType3_monday_nonStopLabel` TEXT, `hoursCustomerType3_tuesday_from` TEXT, `hoursCustomerType3_tuesday_to` TEXT, `hoursCustomerType3_tuesday_closed` INTEGER, `hoursCustomerType3_tuesday_closedLabel` TEXT, `hoursCustomerType3_tuesday_nonStop` INTEGER, `hoursCustomerType3_tuesday_nonStopLabel` TEXT, `hoursCustomerType3_wednesday_from` TEXT, `hoursCustomerType3_wednesday_to` TEXT, `hoursCustomerType3_wednesday_closed` INTEGER, `hoursCustomerType3_wednesday_closedLabel` TEXT, `hoursCustomerType3_wednesday_nonStop` INTEGER, `hoursCustomerType3_wednesday_nonStopLabel` TEXT, `hoursCustomerType3_thursday_from` TEXT, `hoursCustomerType3_thursday_to` TEXT, `hoursCustomerType3_thursday_closed` INTEGER, `hoursCustomerType3_thursday_closedLabel` TEXT, `hoursCustomerType3_thursday_nonStop` INTEGER, `hoursCustomerType3_thursday_nonStopLabel` TEXT, `hoursCustomerType3_friday_from` TEXT, `hoursCustomerType3_friday_to` TEXT, `hoursCustomerType3_friday_closed` INTEGER, `hoursCustomerType3_friday_closedLabel` TEXT, `hoursCustomerType3_friday_nonStop` INTEGER, `hoursCustomerType3_friday_nonStopLabel` TEXT, `hoursCustomerType3_saturday_from` TEXT, `hoursCustomerType3_saturday_to` TEXT, `hoursCustomerType3_saturday_closed` INTEGER, `hoursCustomerType3_saturday_closedLabel` TEXT, `hoursCustomerType3_saturday_nonStop` INTEGER, `hoursCustomerType3_saturday_nonStopLabel` TEXT, `hoursCustomerType3_sunday_from` TEXT, `hoursCustomerType3_sunday_to` TEXT, `hoursCustomerType3_sunday_closed` INTEGER, `hoursCustomerType3_sunday_closedLabel` TEXT, `hoursCustomerType3_sunday_nonStop` INTEGER, `hoursCustomerType3_sunday_nonStopLabel` TEXT, PRIMARY KEY(`id`))")
            // The three child tables are keyed by (id, storeId), so the same id can repeat across
            // stores. Deleting or renumbering a store cascades to its departments, management
            // entries and fuel prices.
            database.execSQL("CREATE TABLE IF NOT EXISTS `store_department` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `phone` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `store_management` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `managerName` TEXT, `noteFromManagement` TEXT, `contactInformation` TEXT, `managerImage` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            database.execSQL("CREATE TABLE IF NOT EXISTS `store_fuelprice` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `measure` TEXT, `name` TEXT, `price` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        }
    }

    private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column is nullable, so existing rows get NULL and no default is needed. ALTER
            // TABLE throws if `RenmeBex_product` is absent at version 18, and the upgrade then
            // fails.
            database.execSQL("ALTER TABLE `RenmeBex_product` ADD COLUMN `photos` TEXT")
        }
    }

    /**
     * Adds one nullable column to customer_metaData and creates the category table.
     */
    private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column is nullable, so existing customer metadata rows get NULL. Adding it as
            // NOT NULL would need a default, as in the 15→16 step.
            database.execSQL("ALTER TABLE `customer_metaData` ADD COLUMN `categoriesFetchDate` INTEGER")
            // Article_category is keyed by id, and both name and categoryIds are required.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Article_category` (`id` TEXT NOT NULL, `categoryIds` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Rebuilds request_mock to add mockGroup as NOT NULL with no default. ALTER TABLE cannot add
     * such a column, so the table is dropped and every stored mock is lost.
     */
    private val MIGRATION_20_21: Migration = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // There is no IF EXISTS here, so this throws and aborts the upgrade if request_mock is
            // missing at version 20.
            database.execSQL("DROP TABLE `request_mock`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `mockGroup` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))")
        }
    }

    /**
     * Creates the assortment tracking tables: sessions, events belonging to a session, and state
     * entries belonging to a session.
     */
    private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Sessions are keyed by sessionId; selectedStoreId is a required integer, and
            // cardHolderId is the only nullable column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_session` (`sessionId` TEXT NOT NULL, `feature` TEXT NOT NULL, `scope` TEXT NOT NULL, `selectedStoreId` INTEGER NOT NULL, `cardHolderId` TEXT, `country` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `osName` TEXT NOT NULL, `osVersion` TEXT NOT NULL, PRIMARY KEY(`sessionId`))")
            // Each event must point at a session, and deleting a session cascades to its events.
            // parentEventId has no foreign key, so SQLite never checks that the parent event
            // exists.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_event` (`eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `parentEventId` TEXT, `eventType` TEXT NOT NULL, `interaction` TEXT, `productId` TEXT, `productTitle` TEXT, `productPrice` REAL, `productStrikeThroughPrice` REAL, `timestamp` INTEGER NOT NULL, `position` INTEGER, `hasImage` INTEGER, `isAvailable` INTEGER, `onPromotion` INTEGER, `cartId` TEXT, PRIMARY KEY(`eventId`), FOREIGN KEY(`sessionId`) REFERENCES `Assortment_tracking_session`(`sessionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // State rows get their own AUTOINCREMENT id rather than being keyed by sessionId, so
            // one session can record many states over time.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_session_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `state` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `Assortment_tracking_session`(`sessionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        }
    }
}
