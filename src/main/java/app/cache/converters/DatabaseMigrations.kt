/*
 * Holds the steps that carry the app's local SQLite database from schema version 1 up to version
 * 5, with one Room Migration object per step. Each step runs raw SQL against the
 * SupportSQLiteDatabase that Room hands to migrate. Room chains the steps by their start and end
 * versions. For example, a database at version 2 opened by a build that expects version 5 runs
 * migration2To3, then migration3To4, then migration4To5, in that order. The steps share no state
 * except the database itself. Later steps rely on tables that earlier ones create, such as
 * scan_go_basket, customer_metaData and request_mock. Most statements use CREATE TABLE IF NOT
 * EXISTS, so a table that is already present keeps its current shape and rows.
 */
package app.cache.converters

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Each SQL statement is kept on a single line, so the line-length lint rule is turned off for this
 * object.
 */
@Suppress("ktlint:standard:max-line-length")
object DatabaseMigrations {
    /**
     * Step from version 1 to 2. It creates most of the cache tables and rebuilds token. Every
     * table except token is created only when absent, so running this against a database that
     * already has some of these tables leaves their columns and data untouched.
     */
    val migration1To2 =
        object : Migration(1, 2) {
            // Statements run in the order written. Parent tables such as scan_go_basket,
            // feature_introduction, article, bundle, price and promotion are created before the
            // tables whose foreign keys point at them.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Booleans such as wasPurchased are stored as INTEGER, and the price totals are
                // stored as REAL. Migration2To3 later adds a creationTime column to this table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_basket` (`uuid` TEXT NOT NULL, `totalSalePrice` REAL NOT NULL, `totalNetPrice` REAL NOT NULL, `wasPurchased` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                // basketId is nullable. A session row with NULL basketId is not checked against
                // scan_go_basket. When foreign-key enforcement is on, deleting or re-keying a
                // basket deletes or updates its sessions through the CASCADE actions.
                database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_supersmart_session` (`id` TEXT NOT NULL, `basketId` TEXT, `cartCode` INTEGER, `scaleCode` INTEGER, `superSmartOrderId` INTEGER, `startTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // The primary key is articleId alone, so one articleId can occur in only one
                // basket at a time. A second insert with the same articleId clashes with the
                // first, whatever its basketId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_article` (`articleId` TEXT NOT NULL, `basketId` TEXT NOT NULL, `articleBarcode` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `articleDescription` TEXT NOT NULL, `netTotalPrice` REAL NOT NULL, `grossTotalPrice` REAL NOT NULL, `weight` REAL, `updateTimeStamp` INTEGER NOT NULL, `isQuantityChangeAllowed` INTEGER NOT NULL, PRIMARY KEY(`articleId`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `scan_error_report` (`barcodeNumber` TEXT NOT NULL, `reportErrorsAllowed` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))")
                // consent and consent_metadata are both keyed by cardHolder alone, which gives at
                // most one row per card holder in each table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `consent` (`cardHolder` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`cardHolder`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `consent_metadata` (`cardHolder` TEXT NOT NULL, `appearCount` INTEGER NOT NULL, `hasBeenRequested` INTEGER NOT NULL, `hasBeenClosed` INTEGER NOT NULL, `hasBeenProcessed` INTEGER NOT NULL, PRIMARY KEY(`cardHolder`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `feature_introduction` (`id` TEXT NOT NULL, `appVersion` TEXT, `country` TEXT, `buttonType` TEXT, `featureType` TEXT, `timestamp` TEXT, `tag` TEXT, `wasShown` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The AUTOINCREMENT id means message rows get their own keys, so several messages,
                // for example one per languageTag, can point at the same featureId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `feature_introduction_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageTag` TEXT, `featureId` TEXT NOT NULL, `title` TEXT, `content` TEXT, FOREIGN KEY(`featureId`) REFERENCES `feature_introduction`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `price_checker` (`cardHolderId` TEXT NOT NULL, `shouldShow` INTEGER NOT NULL, PRIMARY KEY(`cardHolderId`))")
                // Point values are stored as TEXT here, not as numbers.
                database.execSQL("CREATE TABLE IF NOT EXISTS `loyalty` (`customerId` TEXT NOT NULL, `status` TEXT, `availablePoints` TEXT, `availableQualificationPoints` TEXT, PRIMARY KEY(`customerId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `price_checker` (`cardHolderId` TEXT NOT NULL, `shouldShow` INTEGER NOT NULL, PRIMARY KEY(`cardHolderId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `business_address` (`id` TEXT NOT NULL, `customerId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `addressId` TEXT, `country` TEXT, `line1` TEXT, `line2` TEXT, `name` TEXT, `storeNumber` TEXT, PRIMARY KEY(`id`))")
                // Dropping first means token always ends up with exactly the shape below, because
                // CREATE TABLE IF NOT EXISTS on its own would leave an older token table as it
                // was. Any tokens stored before this step are lost.
                database.execSQL("DROP TABLE IF EXISTS `token`")
                // The composite key (userName, name) allows one row per token name for each user.
                // userName is declared INTEGER.
                database.execSQL("CREATE TABLE IF NOT EXISTS `token` (`userName` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userName`, `name`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `deprecation_notice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `info` INTEGER NOT NULL, `warning` INTEGER NOT NULL, `error` INTEGER NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `deprecation_notice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `info` INTEGER NOT NULL, `warning` INTEGER NOT NULL, `error` INTEGER NOT NULL)")
                // categoryIds is a single NOT NULL TEXT column, not a separate table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `article` (`shopVariantId` TEXT NOT NULL, `availability` TEXT, `imageUrl` TEXT, `name` TEXT, `categoryIds` TEXT NOT NULL, PRIMARY KEY(`shopVariantId`))")
                // This starts the cascade chain article → bundle → fulfillment → dnr_level. With
                // enforcement on, deleting an article removes its bundles and everything hanging
                // off them, including value_unit, nutritional_information, info, image and
                // reference_bundle_id rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS `bundle` (`bundleId` TEXT NOT NULL, `articleShopVariantId` TEXT NOT NULL, `availabilityRealm` TEXT, `brand` TEXT, `bundleDescriptor` TEXT, `bundleSize` TEXT, `buyable` INTEGER, `description` TEXT, `displayId` TEXT, `longDescription` TEXT, `shopBundleId` TEXT, `shopUrl` TEXT, `weightArticle` INTEGER, PRIMARY KEY(`bundleId`), FOREIGN KEY(`articleShopVariantId`) REFERENCES `article`(`shopVariantId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `fulfillment` (`fulfillmentId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `fulfillmentTypeRealm` TEXT, `deliveryMode` TEXT, `deliveryDate` TEXT, `availabilityRealm` TEXT, PRIMARY KEY(`fulfillmentId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `dnr_level` (`dnrId` TEXT NOT NULL, `fulfillmentId` TEXT NOT NULL, `threshold` REAL, `singleGross` REAL, `singleNet` REAL, `relativeDiscount` REAL, PRIMARY KEY(`dnrId`), FOREIGN KEY(`fulfillmentId`) REFERENCES `fulfillment`(`fulfillmentId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `value_unit` (`valueUnitId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`valueUnitId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `nutritional_information` (`nutritionalInfoId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `label` TEXT, PRIMARY KEY(`nutritionalInfoId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // per_100g hangs off nutritional_information, not off bundle directly, so it is
                // removed only through that table's cascade.
                database.execSQL("CREATE TABLE IF NOT EXISTS `per_100g` (`per100gId` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`per100gId`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `info` (`infoId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `key` TEXT, `label` TEXT, `value` TEXT, PRIMARY KEY(`infoId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `image` (`imageId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `large` TEXT, `small` TEXT, PRIMARY KEY(`imageId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `reference_bundle_id` (`referenceBundleId` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `mgbId` TEXT, `subsysId` TEXT, PRIMARY KEY(`referenceBundleId`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // parentId has no FOREIGN KEY clause, so the database neither checks it nor
                // cascades deletes to price rows. Clearing these rows is left to the code that
                // writes them.
                database.execSQL("CREATE TABLE IF NOT EXISTS `price` (`priceId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `articleGross` REAL, `articleNet` REAL, `articleVatAmount` REAL, `strikeThroughNet` REAL, `strikeThroughGross` REAL, `appliedAdjustments` TEXT, `depositGross` REAL, `depositNet` REAL, `currency` TEXT, `shelfPrice` REAL, PRIMARY KEY(`priceId`))")
                // The chain price → promotion → label cascades, so deleting a price removes its
                // promotions and their labels when enforcement is on.
                database.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`promotionId` TEXT NOT NULL, `priceId` TEXT NOT NULL, `applied` INTEGER, `startDate` INTEGER, `endDate` INTEGER, PRIMARY KEY(`promotionId`), FOREIGN KEY(`priceId`) REFERENCES `price`(`priceId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `label` (`labelId` TEXT NOT NULL, `promotionId` TEXT NOT NULL, `text` TEXT, `key` TEXT, PRIMARY KEY(`labelId`), FOREIGN KEY(`promotionId`) REFERENCES `promotion`(`promotionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // This table is keyed by articleId but has no foreign key to any article table, so
                // its rows live independently of the cached articles.
                database.execSQL("CREATE TABLE IF NOT EXISTS `cache_validity` (`articleId` TEXT NOT NULL, `insertionDate` INTEGER NOT NULL, PRIMARY KEY(`articleId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))")
                // Migration2To3 drops this table, so on the upgrade path it exists only at version
                // 2.
                database.execSQL("CREATE TABLE IF NOT EXISTS `feature_customers` (`featureId` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL, `customers` TEXT NOT NULL, PRIMARY KEY(`featureId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `invoice_pdf_file` (`transactionId` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`transactionId`))")
                // Keyed by versionName alone, so at most one metadata row is kept per version
                // name.
                database.execSQL("CREATE TABLE IF NOT EXISTS `cloud_config_metadata` (`versionName` TEXT NOT NULL, `commit` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `country` TEXT NOT NULL, `fileHash` TEXT NOT NULL, PRIMARY KEY(`versionName`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))")
                // shopVariantId and selectedBundleId are plain nullable TEXT with no foreign key,
                // so list items survive changes to the article and bundle tables.
                database.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item` (`id` TEXT NOT NULL, `shopVariantId` TEXT, `name` TEXT, `count` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `selectedBundleId` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item` (`id` TEXT NOT NULL, `shopVariantId` TEXT, `name` TEXT, `count` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `selectedBundleId` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `search_hint` (`name` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`name`))")
                // Each fetch date is a nullable INTEGER, so NULL can mark a kind of data that has
                // not been fetched yet. Migration3To4 adds categoriesFetchDate to this row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `customer_metaData` (`customerId` TEXT NOT NULL, `customerDetailsFetchDate` INTEGER, `customerPhotoFetchDate` INTEGER, `loyaltyPointsFetchDate` INTEGER, `orderListFetchDate` INTEGER, `addressesListFetchDate` INTEGER, `kickbackFetchDate` INTEGER, `shoppingListFetchDate` INTEGER, PRIMARY KEY(`customerId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `order_list` (`listId` TEXT NOT NULL, `articleCount` INTEGER, `name` TEXT, `storeNumber` TEXT, `isCipList` INTEGER NOT NULL, `isRecentlyBoughtList` INTEGER NOT NULL, PRIMARY KEY(`listId`))")
                // Order list articles cascade from order_list through listId. Their shopBundleId
                // and shopVariantId are not tied to bundle or article.
                database.execSQL("CREATE TABLE IF NOT EXISTS `order_list_article` (`id` TEXT NOT NULL, `listId` TEXT NOT NULL, `shopBundleId` TEXT, `shopVariantId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `order_list`(`listId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `order_list` (`listId` TEXT NOT NULL, `articleCount` INTEGER, `name` TEXT, `storeNumber` TEXT, `isCipList` INTEGER NOT NULL, `isRecentlyBoughtList` INTEGER NOT NULL, PRIMARY KEY(`listId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `order_list_article` (`id` TEXT NOT NULL, `listId` TEXT NOT NULL, `shopBundleId` TEXT, `shopVariantId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `order_list`(`listId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `per_100g` (`per100gId` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`per100gId`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // per_serving and gda share the per_100g layout but use a plain id key, and they
                // cascade from nutritional_information in the same way.
                database.execSQL("CREATE TABLE IF NOT EXISTS `per_serving` (`id` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `gda` (`id` TEXT NOT NULL, `nutritionalInfoId` TEXT NOT NULL, `unit` TEXT, `value` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nutritionalInfoId`) REFERENCES `nutritional_information`(`nutritionalInfoId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // net_content_weight and weight_per_piece both cascade from bundle and hold value
                // and unit as TEXT.
                database.execSQL("CREATE TABLE IF NOT EXISTS `net_content_weight` (`id` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `weight_per_piece` (`id` TEXT NOT NULL, `bundleId` TEXT NOT NULL, `value` TEXT, `unit` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`bundleId`) REFERENCES `bundle`(`bundleId`) ON UPDATE CASCADE ON DELETE CASCADE )")
            }
        }
    /**
     * Step from version 2 to 3. It adds the customer and card tables, adds a creation time to
     * baskets and removes feature_customers.
     */
    val migration2To3 =
        object : Migration(2, 3) {
            // This step expects scan_go_basket and feature_customers from the version-2 schema.
            // The ALTER TABLE below fails if scan_go_basket is missing.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `mshop_block_status` (`barcodeNumber` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))")
                // One customer row can own many card rows through card.customerId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `customer` (`id` TEXT NOT NULL, `usernameEncrypted` TEXT NOT NULL, `passwordEncrypted` TEXT NOT NULL, `firstName` TEXT, `middleName` TEXT, `lastname` TEXT, `fullname` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // With enforcement on, deleting a customer deletes its cards, and through
                // allow_list.cardId also the allow_list rows of those cards.
                database.execSQL("CREATE TABLE IF NOT EXISTS `card` (`cardId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `barcodeNumber` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isCreditCustomer` INTEGER NOT NULL, `isHorecaCustomer` INTEGER NOT NULL, `isFSD` INTEGER NOT NULL, `businessName` TEXT, `businessBranch` TEXT, `businessId` TEXT, `email` TEXT, `egatBarcodeNumber` TEXT, `cardType` TEXT, `isFoodCustomer` INTEGER NOT NULL, `loyaltyPoints` TEXT, `loyaltyQualificationPoints` TEXT, `customerSegmentRealm` TEXT, `isLegalRepresentative` INTEGER NOT NULL, `isPendingBusiness` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`cardId`), FOREIGN KEY(`customerId`) REFERENCES `customer`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `allow_list` (`allowListId` TEXT NOT NULL, `cardId` TEXT NOT NULL, PRIMARY KEY(`allowListId`), FOREIGN KEY(`cardId`) REFERENCES `card`(`cardId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given.
                // The default is the clock reading at migration time, written into the SQL as a
                // literal number. If the step runs at time T, every existing basket gets
                // creationTime T, and any later insert that omits the column also gets T.
                database.execSQL("ALTER TABLE `scan_go_basket` ADD COLUMN `creationTime` INTEGER NOT NULL default ${System.currentTimeMillis()}")
                // Any rows in feature_customers are discarded. No table with that name is created
                // in versions 3 to 5.
                database.execSQL("DROP TABLE IF EXISTS `feature_customers`")
            }
        }
    /**
     * Step from version 3 to 4. It extends two existing tables and adds the store tables and
     * Article_category.
     */
    val migration3To4 =
        object : Migration(3, 4) {
            // The ALTER TABLE statements come first, so if one of them fails, none of the new
            // store tables are left behind, since the step is rolled back as a whole.
            override fun migrate(database: SupportSQLiteDatabase) {
                // This step requires `RenmeBex_product` to exist at version 3, because none of
                // these migrations creates it. ALTER TABLE throws otherwise, and the whole 3→4
                // step is rolled back.
                database.execSQL("ALTER TABLE `RenmeBex_product` ADD COLUMN `photos` TEXT")
                // The new column is nullable with no default, so every existing customer_metaData
                // row gets NULL for categoriesFetchDate.
                database.execSQL("ALTER TABLE `customer_metaData` ADD COLUMN `categoriesFetchDate` INTEGER")
                // Only the AUTOINCREMENT id and an optional lastFetchDate are stored, which leaves
                // a single timestamp slot per row for when stores were last loaded.
                database.execSQL("CREATE TABLE IF NOT EXISTS `store_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastFetchDate` INTEGER)")
                // Opening hours are flattened into columns named by customer type, weekday and
                // field. That gives 3 types × 7 days × 6 fields = 126 hour columns, next to 13
                // other columns, for 139 in all. Adding a day field means adding 21 columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `storeRssName` TEXT NOT NULL, `address` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `email` TEXT, `contactUsLink` TEXT, `storePlanLink` TEXT, `url` TEXT, `description` TEXT, `hoursCustomerType1_monday_from` TEXT, `hoursCustomerType1_monday_to` TEXT, `hoursCustomerType1_monday_closed` INTEGER, `hoursCustomerType1_monday_closedLabel` TEXT, `hoursCustomerType1_monday_nonStop` INTEGER, `hoursCustomerType1_monday_nonStopLabel` TEXT, `hoursCustomerType1_tuesday_from` TEXT, `hoursCustomerType1_tuesday_to` TEXT, `hoursCustomerType1_tuesday_closed` INTEGER, `hoursCustomerType1_tuesday_closedLabel` TEXT, `hoursCustomerType1_tuesday_nonStop` INTEGER, `hoursCustomerType1_tuesday_nonStopLabel` TEXT, `hoursCustomerType1_wednesday_from` TEXT, `hoursCustomerType1_wednesday_to` TEXT, `hoursCustomerType1_wednesday_closed` INTEGER, `hoursCustomerType1_wednesday_closedLabel` TEXT, `hoursCustomerType1_wednesday_nonStop` INTEGER, `hoursCustomerType1_wednesday_nonStopLabel` TEXT, `hoursCustomerType1_thursday_from` TEXT, `hoursCustomerType1_thursday_to` TEXT, `hoursCustomerType1_thursday_closed` INTEGER, `hoursCustomerType1_thursday_closedLabel` TEXT, `hoursCustomerType1_thursday_nonStop` INTEGER, `hoursCustomerType1_thursday_nonStopLabel` TEXT, `hoursCustomerType1_friday_from` TEXT, `hoursCustomerType1_friday_to` TEXT, `hoursCustomerType1_friday_closed` INTEGER, `hoursCustomerType1_friday_closedLabel` TEXT, `hoursCustomerType1_friday_nonStop` INTEGER, `hoursCustomerType1_friday_nonStopLabel` TEXT, `hoursCustomerType1_saturday_from` TEXT, `hoursCustomerType1_saturday_to` TEXT, `hoursCustomerType1_saturday_closed` INTEGER, `hoursCustomerType1_saturday_closedLabel` TEXT, `hoursCustomerType1_saturday_nonStop` INTEGER, `hoursCustomerType1_saturday_nonStopLabel` TEXT, `hoursCustomerType1_sunday_from` TEXT, `hoursCustomerType1_sunday_to` TEXT, `hoursCustomerType1_sunday_closed` INTEGER, `hoursCustomerType1_sunday_closedLabel` TEXT, `hoursCustomerType1_sunday_nonStop` INTEGER, `hoursCustomerType1_sunday_nonStopLabel` TEXT, `hoursCustomerType2_monday_from` TEXT, `hoursCustomerType2_monday_to` TEXT, `hoursCustomerType2_monday_closed` INTEGER, `hoursCustomerType2_monday_closedLabel` TEXT, `hoursCustomerType2_monday_nonStop` INTEGER, `hoursCustomerType2_monday_nonStopLabel` TEXT, `hoursCustomerType2_tuesday_from` TEXT, `hoursCustomerType2_tuesday_to` TEXT, `hoursCustomerType2_tuesday_closed` INTEGER, `hoursCustomerType2_tuesday_closedLabel` TEXT, `hoursCustomerType2_tuesday_nonStop` INTEGER, `hoursCustomerType2_tuesday_nonStopLabel` TEXT, `hoursCustomerType2_wednesday_from` TEXT, `hoursCustomerType2_wednesday_to` TEXT, `hoursCustomerType2_wednesday_closed` INTEGER, `hoursCustomerType2_wednesday_closedLabel` TEXT, `hoursCustomerType2_wednesday_nonStop` INTEGER, `hoursCustomerType2_wednesday_nonStopLabel` TEXT, `hoursCustomerType2_thursday_from` TEXT, `hoursCustomerType2_thursday_to` TEXT, `hoursCustomerType2_thursday_closed` INTEGER, `hoursCustomerType2_thursday_closedLabel` TEXT, `hoursCustomerType2_thursday_nonStop` INTEGER, `hoursCustomerType2_thursday_nonStopLabel` TEXT, `hoursCustomerType2_friday_from` TEXT, `hoursCustomerType2_friday_to` TEXT, `hoursCustomerType2_friday_closed` INTEGER, `hoursCustomerType2_friday_closedLabel` TEXT, `hoursCustomerType2_friday_nonStop` INTEGER, `hoursCustomerType2_friday_nonStopLabel` TEXT, `hoursCustomerType2_saturday_from` TEXT, `hoursCustomerType2_saturday_to` TEXT, `hoursCustomerType2_saturday_closed` INTEGER, `hoursCustomerType2_saturday_closedLabel` TEXT, `hoursCustomerType2_saturday_nonStop` INTEGER, `hoursCustomerType2_saturday_nonStopLabel` TEXT, `hoursCustomerType2_sunday_from` TEXT, `hoursCustomerType2_sunday_to` TEXT, `hoursCustomerType2_sunday_closed` INTEGER, `hoursCustomerType2_sunday_closedLabel` TEXT, `hoursCustomerType2_sunday_nonStop` INTEGER, `hoursCustomerType2_sunday_nonStopLabel` TEXT, `hoursCustomerType3_monday_from` TEXT, `hoursCustomerType3_monday_to` TEXT, `hoursCustomerType3_monday_closed` INTEGER, `hoursCustomerType3_monday_closedLabel` TEXT, `hoursCustomerType3_monday_nonStop` INTEGER, `hoursCustomerType3_monday_nonStopLabel` TEXT, `hoursCustomerType3_tuesday_from` TEXT, `hoursCustomerType3_tuesday_to` TEXT, `hoursCustomerType3_tuesday_closed` INTEGER, `hoursCustomerType3_tuesday_closedLabel` TEXT, `hoursCustomerType3_tuesday_nonStop` INTEGER, `hoursCustomerType3_tuesday_nonStopLabel` TEXT, `hoursCustomerType3_wednesday_from` TEXT, `hoursCustomerType3_wednesday_to` TEXT, `hoursCustomerType3_wednesday_closed` INTEGER, `hoursCustomerType3_wednesday_closedLabel` TEXT, `hoursCustomerType3_wednesday_nonStop` INTEGER, `hoursCustomerType3_wednesday_nonStopLabel` TEXT, `hoursCustomerType3_thursday_from` TEXT, `hoursCustomerType3_thursday_to` TEXT, `hoursCustomerType3_thursday_closed` INTEGER, `hoursCustomerType3_thursday_closedLabel` TEXT, `hoursCustomerType3_thursday_nonStop` INTEGER, `hoursCustomerType3_thursday_nonStopLabel` TEXT, `hoursCustomerType3_friday_from` TEXT, `hoursCustomerType3_friday_to` TEXT, `hoursCustomerType3_friday_closed` INTEGER, `hoursCustomerType3_friday_closedLabel` TEXT, `hoursCustomerType3_friday_nonStop` INTEGER, `hoursCustomerType3_friday_nonStopLabel` TEXT, `hoursCustomerType3_saturday_from` TEXT, `hoursCustomerType3_saturday_to` TEXT, `hoursCustomerType3_saturday_closed` INTEGER, `hoursCustomerType3_saturday_closedLabel` TEXT, `hoursCustomerType3_saturday_nonStop` INTEGER, `hoursCustomerType3_saturday_nonStopLabel` TEXT, `hoursCustomerType3_sunday_from` TEXT, `hoursCustomerType3_sunday_to` TEXT, `hoursCustomerType3_sunday_closed` INTEGER, `hoursCustomerType3_sunday_closedLabel` TEXT, `hoursCustomerType3_sunday_nonStop` INTEGER, `hoursCustomerType3_sunday_nonStopLabel` TEXT, PRIMARY KEY(`id`))")
                // The key (id, storeId) lets the same department id appear under different stores.
                // Departments, management and fuel prices all cascade from store.id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `store_department` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `phone` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("CREATE TABLE IF NOT EXISTS `store_management` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `managerName` TEXT, `noteFromManagement` TEXT, `contactInformation` TEXT, `managerImage` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Fuel prices keep measure, name and price as TEXT, so no numeric ordering is
                // applied by the database.
                database.execSQL("CREATE TABLE IF NOT EXISTS `store_fuelprice` (`id` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `measure` TEXT, `name` TEXT, `price` TEXT, PRIMARY KEY(`id`, `storeId`), FOREIGN KEY(`storeId`) REFERENCES `store`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Article_category keeps categoryIds as one NOT NULL TEXT value per row, keyed by
                // id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Article_category` (`id` TEXT NOT NULL, `categoryIds` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }
    /**
     * Step from version 4 to 5. It adds the assortment tracking tables and rebuilds request_mock
     * with a mockGroup column.
     */
    val migration4To5 =
        object : Migration(4, 5) {
            // This step relies on request_mock existing at version 4, which on the upgrade path
            // from version 1 holds because migration1To2 creates it.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each session records its store, card holder and app and OS details once. Events
                // and state changes refer to the session by sessionId instead of repeating these
                // details.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_session` (`sessionId` TEXT NOT NULL, `feature` TEXT NOT NULL, `scope` TEXT NOT NULL, `selectedStoreId` INTEGER NOT NULL, `cardHolderId` TEXT, `country` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `osName` TEXT NOT NULL, `osVersion` TEXT NOT NULL, PRIMARY KEY(`sessionId`))")
                // Events cascade from their session. parentEventId has no foreign key, so a parent
                // event can be deleted without touching its children.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_event` (`eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `parentEventId` TEXT, `eventType` TEXT NOT NULL, `interaction` TEXT, `productId` TEXT, `productTitle` TEXT, `productPrice` REAL, `productStrikeThroughPrice` REAL, `timestamp` INTEGER NOT NULL, `position` INTEGER, `hasImage` INTEGER, `isAvailable` INTEGER, `onPromotion` INTEGER, `cartId` TEXT, PRIMARY KEY(`eventId`), FOREIGN KEY(`sessionId`) REFERENCES `Assortment_tracking_session`(`sessionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // The AUTOINCREMENT id lets one session collect many state rows over time, each
                // with its own timestamp.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Assortment_tracking_session_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `state` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `Assortment_tracking_session`(`sessionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Drop and recreate is used because SQLite rejects ADD COLUMN with NOT NULL and no
                // default, and mockGroup has no default. Without IF EXISTS, this statement throws
                // if request_mock is missing. Every stored mock row is lost here.
                database.execSQL("DROP TABLE `request_mock`")
                // The rebuilt table adds mockGroup as NOT NULL, so every insert from now on must
                // supply a group.
                database.execSQL("CREATE TABLE IF NOT EXISTS `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `mockGroup` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))")
            }
        }
}
