/*
 * Moves the schema from version 5 to 6: hotspots gain a nullable pageNumber, and tables are
 * created for scan-and-go baskets, their articles and sessions, tokens, and scan error reports.
 * Articles and sessions reference a basket by uuid with cascading updates and deletes, so removing
 * a basket removes its contents.
 */
package com.pelratro.app.companion.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration5To6 extends Migration {
  public Migration5To6() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // Existing hotspot rows get NULL here, since no page number was stored before.
    database.execSQL("ALTER TABLE `catalogue_hotspot` ADD COLUMN `pageNumber` INTEGER DEFAULT NULL");
    database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_article` (`articleId` TEXT NOT NULL, `basketId` TEXT NOT NULL, `articleBarcode` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `articleDescription` TEXT NOT NULL, `netTotalPrice` REAL NOT NULL, `grossTotalPrice` REAL NOT NULL, `weight` REAL, `updateTimeStamp` INTEGER NOT NULL, `isQuantityChangeAllowed` INTEGER NOT NULL, PRIMARY KEY(`articleId`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // userName is the primary key, so there is one token row per user; a second insert for the
    // same user clashes rather than adding a row.
    database.execSQL("CREATE TABLE IF NOT EXISTS `token` (`userName` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userName`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_supersmart_session` (`id` TEXT NOT NULL, `basketId` TEXT, `cartCode` INTEGER, `scaleCode` INTEGER, `superSmartOrderId` INTEGER, `startTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`basketId`) REFERENCES `scan_go_basket`(`uuid`) ON UPDATE CASCADE ON DELETE CASCADE )");
    database.execSQL("CREATE TABLE IF NOT EXISTS `scan_error_report` (`barcodeNumber` TEXT NOT NULL, `reportErrorsAllowed` INTEGER NOT NULL, PRIMARY KEY(`barcodeNumber`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_basket` (`uuid` TEXT NOT NULL, `totalSalePrice` REAL NOT NULL, `totalNetPrice` REAL NOT NULL, `wasPurchased` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
  }
}
