/*
 * Moves the schema from version 3 to 4: it adds an optional slideShow column to hotspots and
 * rebuilds RenmeBex_product so that description and webshopUrl may be null.
 */
package com.pelratro.app.companion.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration3To4 extends Migration {
  public Migration3To4() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `catalogue_hotspot` ADD COLUMN `slideShow` TEXT DEFAULT NULL");
    // SQLite's ALTER TABLE cannot drop a NOT NULL constraint, so the table is rebuilt under a
    // temporary name, filled, and swapped in.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_RenmeBex_product` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `shopVariantId` TEXT, `shopBundleId` TEXT, `webshopUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Hotspot_product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    database.execSQL("INSERT INTO `_new_RenmeBex_product` (`productId`,`shopVariantId`,`description`,`id`,`title`,`shopBundleId`,`webshopUrl`) SELECT `productId`,`shopVariantId`,`description`,`id`,`title`,`shopBundleId`,`webshopUrl` FROM `RenmeBex_product`");
    database.execSQL("DROP TABLE `RenmeBex_product`");
    database.execSQL("ALTER TABLE `_new_RenmeBex_product` RENAME TO `RenmeBex_product`");
    // Fails the migration with an error if any copied row's productId has no matching
    // Hotspot_product.
    DBUtil.foreignKeyCheck(database, "RenmeBex_product");
  }
}
