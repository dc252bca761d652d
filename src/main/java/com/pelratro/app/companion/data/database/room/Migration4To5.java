/*
 * Moves the schema from version 4 to 5: it adds a Spread_images table holding image references for
 * each spread at several sizes, rebuilds catalogue_spread without its pages column, then runs a
 * spec's post-migration hook.
 */
package com.pelratro.app.companion.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration4To5 extends Migration {
  private final AutoMigrationSpec autoMigrationSpec = new TestDatabase.CataloguePagesDeleteSpec();

  public Migration4To5() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `Spread_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spreadId` INTEGER NOT NULL, `at2400` TEXT, `at2000` TEXT, `at1600` TEXT, `at1200` TEXT, `at1000` TEXT, `at800` TEXT, `at600` TEXT, `at200` TEXT, FOREIGN KEY(`spreadId`) REFERENCES `catalogue_spread`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // Dropping a column needs a rebuild in SQLite; every column except pages is copied, and ids
    // are kept so hotspots and images still point at the same spreads.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_catalogue_spread` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `detailsId` TEXT NOT NULL, `catalogueId` INTEGER NOT NULL, FOREIGN KEY(`detailsId`, `catalogueId`) REFERENCES `catalogue_details`(`id`, `catalogueId`) ON UPDATE CASCADE ON DELETE CASCADE )");
    database.execSQL("INSERT INTO `_new_catalogue_spread` (`catalogueId`,`detailsId`,`id`) SELECT `catalogueId`,`detailsId`,`id` FROM `catalogue_spread`");
    database.execSQL("DROP TABLE `catalogue_spread`");
    database.execSQL("ALTER TABLE `_new_catalogue_spread` RENAME TO `catalogue_spread`");
    // Throws if any copied spread lacks a matching catalogue_details row.
    DBUtil.foreignKeyCheck(database, "catalogue_spread");

    autoMigrationSpec.onPostMigrate(database);
  }
}
