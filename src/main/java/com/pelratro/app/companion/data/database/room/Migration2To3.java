/*
 * Moves the schema from version 2 to 3 by adding two product tables: Hotspot_product rows hang off
 * catalogue hotspots, and RenmeBex_product rows hang off those products, so deleting a hotspot
 * cascades down through both.
 */
package com.pelratro.app.companion.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration2To3 extends Migration {
  public Migration2To3() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // This table is created before the table it references, which SQLite allows because the key is
    // only checked on writes.
    database.execSQL("CREATE TABLE IF NOT EXISTS `RenmeBex_product` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `title` TEXT, `description` TEXT NOT NULL, `shopVariantId` TEXT, `shopBundleId` TEXT, `webshopUrl` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Hotspot_product`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    database.execSQL("CREATE TABLE IF NOT EXISTS `Hotspot_product` (`id` INTEGER NOT NULL, `hotspotId` INTEGER NOT NULL, `stub` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`hotspotId`) REFERENCES `catalogue_hotspot`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
  }
}
