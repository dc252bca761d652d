/*
 * Builds the Room database stored in the file named general_database and declares the DAO getters
 * that every concrete schema must serve. create picks the concrete subclass from the build flags.
 * Release and staging builds get ReleaseDatabase with the DatabaseMigrations chain, and all other
 * builds get TestDatabase with the AppMigrations chain. Room's generated implementation of the
 * chosen subclass provides each abstract getter, so callers reach DAOs only through the instance
 * that create returns.
 */
package com.pelratro.app.companion.data.database.room

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import app.cache.converters.AppMigrations
import app.cache.converters.DatabaseMigrations

import app.companion.AppBuildConfig

import com.pelratro.app.companion.data.database.room.model.assortment.tracking.AssortmentTrackingDao
import com.pelratro.app.companion.data.database.room.model.businessAddress.BusinessAddressRoomDao
import com.pelratro.app.companion.data.database.room.model.catalogue.CatalogueRoomDao
import com.pelratro.app.companion.data.database.room.model.categories.CategoriesDao
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.CloudConfigurationMetadataDao
import com.pelratro.app.companion.data.database.room.model.consent.ConsentDao
import com.pelratro.app.companion.data.database.room.model.consent.ConsentMetadataDao
import com.pelratro.app.companion.data.database.room.model.customer.CustomerRoomDao
import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao
import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao
import com.pelratro.app.companion.data.database.room.model.invoices.InvoicePdfFileNameRoomDao
import com.pelratro.app.companion.data.database.room.model.kickback.KickbackRoomDao
import com.pelratro.app.companion.data.database.room.model.loyality.LoyaltyRoomDao
import com.pelratro.app.companion.data.database.room.model.metadata.CustomerMetadataDao
import com.pelratro.app.companion.data.database.room.model.mocking.RequestMockRoomDao
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.MShopBlockStatusDao
import com.pelratro.app.companion.data.database.room.model.orderlist.OrderListRoomDao
import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao
import com.pelratro.app.companion.data.database.room.model.scanerrorreport.ScanErrorReportRoomDao
import com.pelratro.app.companion.data.database.room.model.searchhint.SearchHintDao
import com.pelratro.app.companion.data.database.room.model.shoppinglist.ShoppingListRoomDao
import com.pelratro.app.companion.data.database.room.model.stores.StoresRoomDao
import com.pelratro.app.companion.data.database.room.model.token.TokenRoomDao
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao

abstract class GeneralCompanionDatabase : RoomDatabase() {
    companion object {
        /**
         * Each call builds and returns a new instance, and Room opens the file only on first
         * access, not in build(). Neither builder sets a destructive fallback, so opening a file
         * whose stored version has no registered migration path throws instead of wiping the data.
         */
        fun create(context: Context): GeneralCompanionDatabase {
            // Staging is grouped with release here, so it runs the version-5 ReleaseDatabase
            // schema rather than the test one.
            return if (AppBuildConfig.isRelease || AppBuildConfig.isStaging) {
                // Migrations run in sequence from the file's stored version up to
                // ReleaseDatabase's version 5. For example, a version-2 file runs migration2To3,
                // then migration3To4, then migration4To5. A schema change needs a version bump and
                // a new step appended to this list.
                Room.databaseBuilder(
                    context,
                    ReleaseDatabase::class.java,
                    "general_database"
                ).addMigrations(
                    DatabaseMigrations.migration1To2,
                    DatabaseMigrations.migration2To3,
                    DatabaseMigrations.migration3To4,
                    DatabaseMigrations.migration4To5
                ).build()
            } else {
                // This chain starts at 6 and ends at 22, so a version-6 file runs sixteen steps in
                // order, while a file below version 6 has no path and fails to open. The last step
                // has to match the version that TestDatabase declares.
                Room.databaseBuilder(
                    context,
                    TestDatabase::class.java,
                    "general_database"
                ).addMigrations(
                    AppMigrations.getMigration6To7(),
                    AppMigrations.getMigration7To8(),
                    AppMigrations.getMigration8To9(),
                    AppMigrations.getMigration9To10(),
                    AppMigrations.getMigration10To11(),
                    AppMigrations.getMigration11To12(),
                    AppMigrations.getMigration12To13(),
                    AppMigrations.getMigration13To14(),
                    AppMigrations.getMigration14To15(),
                    AppMigrations.getMigration15To16(),
                    AppMigrations.getMigration16To17(),
                    AppMigrations.getMigration17To18(),
                    AppMigrations.getMigration18To19(),
                    AppMigrations.getMigration19To20(),
                    AppMigrations.getMigration20To21(),
                    AppMigrations.getMigration21To22(),
                )
                    .build()
            }
        }
    }

    /**
     * Room's generated implementation of the concrete subclass supplies each of these getters;
     * none of them is overridden by hand in ReleaseDatabase.
     */
    abstract fun getKickbackDao(): KickbackRoomDao

    abstract fun getCatalogueDao(): CatalogueRoomDao

    abstract fun getTokenDao(): TokenRoomDao

    abstract fun getFendeMexDao(): FendeMexRoomDao

    abstract fun getScanErrorReportDao(): ScanErrorReportRoomDao

    abstract fun getMShopBlockStatusDao(): MShopBlockStatusDao

    abstract fun getConsentDao(): ConsentDao

    abstract fun getLoyaltyDao(): LoyaltyRoomDao

    abstract fun getConsentMetadataDao(): ConsentMetadataDao

    abstract fun getVeldeVoDao(): VeldeVoRoomDao

    abstract fun getDallaBexDao(): DallaBexRoomDao

    abstract fun getBusinessAddressDao(): BusinessAddressRoomDao

    abstract fun getCloudConfigurationMetadataDao(): CloudConfigurationMetadataDao

    abstract fun getDeprecationNoticeDao(): DepricationNoticeRoomDao

    abstract fun getWebshopDao(): WebshopRoomDao

    abstract fun getRequestMockDao(): RequestMockRoomDao

    abstract fun getInvoicePdfFileNameDao(): InvoicePdfFileNameRoomDao

    abstract fun getShoppingListDao(): ShoppingListRoomDao

    abstract fun getSearchHintDao(): SearchHintDao

    abstract fun getCustomerMetadataDao(): CustomerMetadataDao

    abstract fun getOrderListDao(): OrderListRoomDao

    abstract fun getCustomerDao(): CustomerRoomDao

    abstract fun getStoresDao(): StoresRoomDao

    abstract fun getCategoriesDao(): CategoriesDao

    abstract fun getAssortmentTrackingDao(): AssortmentTrackingDao
}
