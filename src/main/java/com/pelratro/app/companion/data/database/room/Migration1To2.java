/*
 * Moves the Room schema from version 1 to 2: it renames the kickback target table, creates the
 * catalogue tables with their foreign-key chain, then hands the database to a spec object for
 * post-migration work. Room calls migrate when upgrading a version-1 database, and the spec call
 * comes last so that it sees the finished schema.
 */
package com.pelratro.app.companion.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration1To2 extends Migration {
  /**
   * Spec whose onPostMigrate hook finishes this migration; it is built once per migration
   * instance.
   */
  private final AutoMigrationSpec autoMigrationSpec = new TestDatabase.KickbackTargetRenameSpec();

  public Migration1To2() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // Renaming keeps every existing row; only the table name changes.
    database.execSQL("ALTER TABLE `kickbackTarget` RENAME TO `kickback_target`");
    database.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_details` (`id` TEXT NOT NULL, `catalogueId` INTEGER NOT NULL, `lastFetchDate` INTEGER, PRIMARY KEY(`id`, `catalogueId`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_spread` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `detailsId` TEXT NOT NULL, `catalogueId` INTEGER NOT NULL, `pages` TEXT NOT NULL, FOREIGN KEY(`detailsId`, `catalogueId`) REFERENCES `catalogue_details`(`id`, `catalogueId`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // SQLite checks foreign keys when rows change, not when tables are created, so this table can
    // reference Catalogues_entity before that table exists.
    database.execSQL("CREATE TABLE IF NOT EXISTS `catalogue` (`id` INTEGER NOT NULL, `listId` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `previewUrl` TEXT, `sequenceCurrent` INTEGER, `sequenceSoon` INTEGER, `validFrom` INTEGER, `validTo` INTEGER, `visibleFrom` INTEGER, `visibleTo` INTEGER, `groupSlug` TEXT, `slug` TEXT, `isNew` INTEGER NOT NULL, `minSizeSuffix` TEXT, `maxSizeSuffix` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`listId`) REFERENCES `Catalogues_entity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    database.execSQL("CREATE TABLE IF NOT EXISTS `catalogue_hotspot` (`id` INTEGER NOT NULL, `spreadId` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `url` TEXT, `left` REAL NOT NULL, `top` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `iconLeft` REAL NOT NULL, `iconTop` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`spreadId`) REFERENCES `catalogue_spread`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    database.execSQL("CREATE TABLE IF NOT EXISTS `Catalogues_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastFetchDate` INTEGER)");

    autoMigrationSpec.onPostMigrate(database);
  }
}
