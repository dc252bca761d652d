/*
 * Upgrades the Realm schema and data of the general database, one version at a time, from the
 * version a device holds to the version the configuration asks for. Realm calls migrate with the
 * old and new version numbers. It walks each version in between and runs the matching step from a
 * version-to-function map, so steps run in ascending order and each may rely on the classes and
 * fields that earlier steps created. The steps create, change or drop classes through the
 * DynamicRealm schema. A few also rewrite or seed rows, reading the current session from an
 * injected UserStorage and barcode forms from BarcodeParser.
 */
package app.database.migration

import app.companion.BarcodeParser
import app.extensions.logErrorForName
import app.realm.RealmProvider
import app.repository.MockRepository
import app.storage.UserStorage
import com.pelratro.app.companion.data.database.model.ConsentMetadataEntity
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.util.Date
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.slf4j.LoggerFactory

/**
 * One object serves as both the Realm migration callback and a Koin component, so the storage read
 * in the version 8 step is resolved through Koin.
 */
object DatabaseGeneralMigration : RealmMigration, KoinComponent {

    /**
     * Koin resolves this lazily on first use, which happens only in the version 8 step. Koin must
     * therefore be started before any migration that includes that step runs.
     */
    private val customerSession: UserStorage by inject()
    /**
     * Logs under the RealmProvider class name, so migration messages appear alongside that
     * provider's logs.
     */
    private val LOG = LoggerFactory.getLogger(RealmProvider::class.java)

    /**
     * Maps each target version to the step that brings the schema to it. migrate silently skips a
     * version with no entry. The private version 9 step is reachable only through this map. A new
     * step needs both a function and an entry here with the next number.
     */
    private val migrationsByVersion = mapOf(
        1L to ::migrateGeneralToVersion1,
        2L to ::migrateGeneralToVersion2,
        3L to ::migrateGeneralToVersion3,
        4L to ::migrateGeneralToVersion4,
        5L to ::migrateGeneralToVersion5,
        6L to ::migrateGeneralToVersion6,
        7L to ::migrateGeneralToVersion7,
        8L to ::migrateGeneralToVersion8,
        9L to ::migrateGeneralToVersion9,
        10L to ::migrateGeneralToVersion10,
        11L to ::migrateGeneralToVersion11,
        12L to ::migrateGeneralToVersion12,
        13L to ::migrateGeneralToVersion13,
        14L to ::migrateGeneralToVersion14,
        15L to ::migrateGeneralToVersion15,
        16L to ::migrateGeneralToVersion16,
        17L to ::migrateGeneralToVersion17,
        18L to ::migrateGeneralToVersion18,
        19L to ::migrateGeneralToVersion19,
        20L to ::migrateGeneralToVersion20
    )

    /**
     * Runs every step after oldVersion up to and including newVersion, in ascending order.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        LOG.info("Migration from version $oldVersion to $newVersion in progress")
        // For example, oldVersion 7 and newVersion 10 run steps 8, 9 and 10 in that order. Equal
        // versions give an empty range, so nothing runs.
        for (version in oldVersion + 1..newVersion) {
            // The safe call turns a version with no map entry, such as any version above 20, into
            // a no-op rather than an error.
            migrationsByVersion[version]?.invoke(realm)
        }
    }

    /**
     * Adds two CustomerCard fields only if that class exists. When it does not, the version 2 step
     * creates CustomerCard with these fields already included.
     */
    fun migrateGeneralToVersion1(realm: DynamicRealm) {
        realm.schema.get("CustomerCard")?.run {
            addField("customerSegmentRealm", String::class.java)
            // A boxed Boolean is nullable in Realm unless marked REQUIRED, so this column holds no
            // nulls.
            addField("isLegalRepresentative", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
        }
    }

    /**
     * Creates each class only when it is absent, so a realm that already has some of them keeps
     * them untouched. Classes are created before any class that links to them, because each link
     * looks up its target with !! and would throw on a missing class.
     */
    fun migrateGeneralToVersion2(realm: DynamicRealm) {
        if (!realm.schema.contains("SearchHintItem")) {
            realm.schema.create("SearchHintItem").apply {
                addField("name", String::class.java, FieldAttribute.PRIMARY_KEY)
                addField("createdDate", Date::class.java, FieldAttribute.REQUIRED)
            }
        }

        if (!realm.schema.contains("InvoicePdfFilename")) {
            realm.schema.create("InvoicePdfFilename").apply {
                addField("transactionId", String::class.java, FieldAttribute.PRIMARY_KEY)
                addField("filename", String::class.java)
            }
        }

        if (!realm.schema.contains("OrderListArticle")) {
            // Must exist before OrderList below, which holds a list of these articles.
            realm.schema.create("OrderListArticle").apply {
                addField("shopBundleId", String::class.java)
                addField("shopVariantId", String::class.java)
            }
        }
        if (!realm.schema.contains("OrderList")) {
            realm.schema.create("OrderList").apply {
                addField("articleCount", Int::class.javaObjectType)
                addRealmListField(
                    "articles",
                    realm.schema["OrderListArticle"]!!
                )
                addField("customerId", String::class.java)
                addField("listId", String::class.java)
                addField("name", String::class.java)
                addField("storeNumber", String::class.java)
            }
        }
        // CipList, RecentlyBoughtList and OrderLists all link to OrderList, so they are created
        // after it.
        if (!realm.schema.contains("CipList")) {
            realm.schema.create("CipList").apply {
                addRealmObjectField("list", realm.schema["OrderList"]!!)
            }
        }

        if (!realm.schema.contains("RecentlyBoughtList")) {
            realm.schema.create("RecentlyBoughtList").apply {
                addRealmObjectField(
                    "list",
                    realm.schema["OrderList"]!!
                )
            }
        }

        if (!realm.schema.contains("OrderLists")) {
            realm.schema.create("OrderLists").apply {
                addRealmListField("lists", realm.schema["OrderList"]!!)
            }
        }

        // Created with the two fields that version 1 adds, for realms that had no CustomerCard
        // when that step ran.
        if (!realm.schema.contains("CustomerCard")) {
            realm.schema.create("CustomerCard").apply {
                // barcodeNumber is the primary key at this version; version 6 replaces it with
                // cardId.
                addField("barcodeNumber", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("isActive", Boolean::class.javaObjectType)
                addField("isCreditCustomer", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("isHorecaCustomer", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("isFSD", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("businessName", String::class.java)
                addField("businessBranch", String::class.java)
                addField("bussinessId", String::class.java)
                addField("email", String::class.java)
                addField("egatBarcodeNumber", String::class.java)
                addField("cardType", String::class.java)
                addField("isFoodCustomer", Boolean::class.javaObjectType)
                addField("loyaltyPoints", String::class.java)
                addField("loyaltyQualificationPoints", String::class.java)
                addField("customerSegmentRealm", String::class.java)
                addField("isLegalRepresentative", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
            }
        }

        if (!realm.schema.contains("CustomerMetadata")) {
            realm.schema.create("CustomerMetadata").apply {
                addField("customerDetailsFetchDate", Date::class.java)
                addField("customerPhotoFetchDate", Date::class.java)
                addField("loyaltyPointsFetchDate", Date::class.java)
                addField("orderListFetchDate", Date::class.java)
            }
        }

        // Customer links to CustomerCard and CustomerMetadata, so both are created above it.
        if (!realm.schema.contains("Customer")) {
            realm.schema.create("Customer").apply {
                addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("usernameEncrypted", String::class.java)
                addField("passwordEncrypted", String::class.java)
                addField("firstName", String::class.java)
                addField("middleName", String::class.java)
                addField("lastname", String::class.java)
                addField("fullname", String::class.java)
                addRealmListField(
                    "cards", realm.schema["CustomerCard"]!!
                )
                // Version 8 reads this to mark selected cards, and version 10 removes it.
                addField("selectedBarcodeNumber", String::class.java)
                // Version 8 drops this link again and gives CustomerMetadata its own key and
                // customerId.
                addRealmObjectField(
                    "customerMetadata",
                    realm.schema["CustomerMetadata"]!!
                )
            }
        }

        if (!realm.schema.contains("Message")) {
            realm.schema.create("Message").apply {
                addField("languageTag", String::class.java, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("content", String::class.java, FieldAttribute.REQUIRED)
            }
        }

        if (!realm.schema.contains("VeldeVo")) {
            realm.schema.create("VeldeVo").apply {
                addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("appVersion", String::class.java, FieldAttribute.REQUIRED)
                addField("country", String::class.java)
                addField("buttonType", String::class.java)
                addField("featureType", String::class.java, FieldAttribute.INDEXED)
                addField("timestamp", String::class.java, FieldAttribute.REQUIRED)
                addField("tag", String::class.java)
                addField("wasShown", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                // Links to Message, which is created just above.
                addRealmListField("messages", realm.schema["Message"]!!)
            }
        }
    }

    /**
     * Adds CloudConfigurationMetadata keyed by versionName, with every field required.
     */
    fun migrateGeneralToVersion3(realm: DynamicRealm) {
        if (!realm.schema.contains("CloudConfigurationMetadata")) {
            realm.schema.create("CloudConfigurationMetadata").apply {
                addField("versionName", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("commit", String::class.java, FieldAttribute.REQUIRED)
                addField("timestamp", Date::class.java, FieldAttribute.REQUIRED)
                addField("country", String::class.java, FieldAttribute.REQUIRED)
                addField("fileHash", String::class.java, FieldAttribute.REQUIRED)
            }
        }
    }

    /**
     * Adds the FendeMex article and basket classes, article first because the basket keeps a list
     * of articles, plus MshopBlockStatus. Version 19 drops the FendeMex classes and version 20
     * drops MshopBlockStatus.
     */
    fun migrateGeneralToVersion4(realm: DynamicRealm) {
        if (!realm.schema.contains("FendeMexArticleEntity")) {
            realm.schema.create("FendeMexArticleEntity").apply {
                addField("articleId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("articleBarcode", String::class.java, FieldAttribute.REQUIRED)
                addField("quantity", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("articleDescription", String::class.java, FieldAttribute.REQUIRED)
                addField("netTotalPrice", Double::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("grossTotalPrice", Double::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("weight", Double::class.javaObjectType)
                addField("updateTimeStamp", Long::class.javaObjectType, FieldAttribute.REQUIRED)
            }
        }
        if (!realm.schema.contains("FendeMexBasketEntity")) {
            realm.schema.create("FendeMexBasketEntity").apply {
                addField("uuid", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("totalSalePrice", Double::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("totalNetPrice", Double::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("wasPurchased", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                addRealmListField(
                    "items",
                    realm.schema["FendeMexArticleEntity"]!!
                )
            }
        }
        if (!realm.schema.contains("MshopBlockStatus")) {
            realm.schema.create("MshopBlockStatus").apply {
                // This String key is not marked REQUIRED, unlike most keys here, so it allows a
                // null key.
                addField("barcodeNumber", String::class.java, FieldAttribute.PRIMARY_KEY)
                addField("isBlocked", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("updateTimeStamp", Long::class.javaObjectType, FieldAttribute.REQUIRED)
            }
        }
    }

    /**
     * Adds FeatureCustomer before FeatureCustomersEntity, which lists it, plus
     * FendeMexReportErrorStatus and Token. Token is keyed by name until version 16.
     */
    fun migrateGeneralToVersion5(realm: DynamicRealm) {
        if (!realm.schema.contains("FeatureCustomer")) {
            realm.schema.create("FeatureCustomer").apply {
                addField("barcode", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            }
        }
        if (!realm.schema.contains("FeatureCustomersEntity")) {
            realm.schema.create("FeatureCustomersEntity").apply {
                // An Int primary key, so each featureId may appear only once.
                addField("featureId", Int::class.javaObjectType, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("updateTimestamp", Long::class.javaObjectType, FieldAttribute.REQUIRED)
                addRealmListField("customers", realm.schema["FeatureCustomer"]!!)
            }
        }
        if (!realm.schema.contains("FendeMexReportErrorStatus")) {
            realm.schema.create("FendeMexReportErrorStatus").apply {
                addField("barcodeNumber", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("reportErrorsAllowed", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
            }
        }
        if (!realm.schema.contains("Token")) {
            realm.schema.create("Token").apply {
                addField("name", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("value", String::class.java, FieldAttribute.REQUIRED)
                addField("expiresAt", Date::class.java, FieldAttribute.REQUIRED)
            }
        }
    }

    // 1. CustomerCard: businessId replaces bussinessId, cardId becomes the primary key
    // 2. added DeprecationNotice model
    fun migrateGeneralToVersion6(realm: DynamicRealm) {
        // Realm needs every value of a new primary key to be unique, so the transform fills cardId
        // on each existing card before the key moves. The old barcodeNumber key is removed first
        // because a class holds only one primary key.
        realm.schema.get("CustomerCard")?.run {
            removeField("bussinessId")
            addField("businessId", String::class.java)
            addField("isPendingBusiness", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
            addField(
                "cardId",
                String::class.java,
                FieldAttribute.REQUIRED
            ).transform {
                it.setString(
                    "cardId",
                    "${it.getString("barcodeNumber")}-${it.getString("businessId")}"
                )
            }.removePrimaryKey()
            // Two cards with the same barcode and businessId would yield the same cardId and make
            // this call fail.
            addPrimaryKey("cardId")
        }
        // DeprecationNotice holds three required Int counts and has no primary key.
        if (!realm.schema.contains("DeprecationNotice")) {
            realm.schema.create("DeprecationNotice").apply {
                addField("info", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("warning", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("error", Int::class.javaObjectType, FieldAttribute.REQUIRED)
            }
        }
    }

    // added FendeMexSuperSmartSessionEntity model
    fun migrateGeneralToVersion7(realm: DynamicRealm) {
        // The basket link uses !! on FendeMexBasketEntity, which version 4 guarantees because
        // steps run in order. Version 19 drops that class only after this step.
        if (!realm.schema.contains("FendeMexSuperSmartSessionEntity")) {
            realm.schema.create("FendeMexSuperSmartSessionEntity").apply {
                addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("cartCode", Long::class.javaObjectType)
                addField("scaleCode", Long::class.javaObjectType)
                addField("superSmartOrderId", Long::class.javaObjectType)
                addRealmObjectField(
                    "basket",
                    realm.schema["FendeMexBasketEntity"]!!
                )
                addField("startTime", Date::class.java, FieldAttribute.REQUIRED)
            }
        }
    }

    // 1. modified Customer model `isSelected` is added and customerMetadata is removed
    // 2. modified CustomerMetadata model `id` and `customerId` are added
    // 3. added BusinessAddressEntity
    fun migrateGeneralToVersion8(realm: DynamicRealm) {
        // Read before the schema changes and captured by the transform below. A customer is marked
        // selected only when its id equals this value, so a null or unknown id leaves every
        // customer unselected.
        val oldCustomerId = customerSession.getSelectedCustomerId()
        // step 1
        realm.schema.get("Customer")?.run {
            // Removing the link field does not delete the CustomerMetadata rows; step 2 handles
            // those.
            removeField("customerMetadata")
            addField("isSelected", Boolean::class.javaObjectType, FieldAttribute.REQUIRED).transform {
                it.setBoolean(
                    "isSelected",
                    it.getString("id") == oldCustomerId
                )
            }
        }
        // step2
        if (realm.schema.contains("CustomerMetadata")) {
            realm.schema.get("CustomerMetadata")?.run {
                // A random UUID per existing row makes the ids unique before addPrimaryKey below,
                // which fails on duplicates.
                addField("id", String::class.java, FieldAttribute.REQUIRED).transform {
                    it.setString("id", UUID.randomUUID().toString())
                }
                addField("customerId", String::class.java, FieldAttribute.REQUIRED)
                addField("addressesListFetchDate", Date::class.java)
                addPrimaryKey("id")
            }
            // All metadata rows are deleted right after the schema change, so only rows written
            // after migration carry a customerId.
            realm.where("CustomerMetadata").findAll().deleteAllFromRealm()
        } else {
            // Realms without the class get the full shape directly, including
            // addressesListFetchDate and kickbackFetchDate.
            realm.schema.create("CustomerMetadata").apply {
                addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("customerId", String::class.java, FieldAttribute.REQUIRED)
                addField("customerDetailsFetchDate", Date::class.java)
                addField("customerPhotoFetchDate", Date::class.java)
                addField("loyaltyPointsFetchDate", Date::class.java)
                addField("orderListFetchDate", Date::class.java)
                addField("addressesListFetchDate", Date::class.java)
                addField("kickbackFetchDate", Date::class.java)
            }
        }

        if (!realm.schema.contains("BusinessAddressEntity")) {
            realm.schema.create("BusinessAddressEntity").apply {
                addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("customerId", String::class.java, FieldAttribute.REQUIRED)
                addField("isSelected", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                addField("addressId", String::class.java)
                addField("country", String::class.java)
                addField("line1", String::class.java)
                addField("line2", String::class.java)
                addField("name", String::class.java)
                addField("storeNumber", String::class.java)
            }
        }

        // Every existing card starts unselected; the loop below then selects the card each
        // customer had chosen.
        realm.schema.get("CustomerCard")?.run {
            addField("isSelected", Boolean::class.javaObjectType, FieldAttribute.REQUIRED).transform {
                it.setBoolean("isSelected", false)
            }
        }
        // Compares each card's barcodeNumber with its owner's selectedBarcodeNumber. Version 10
        // removes that field, so the selection must be copied here. A customer whose selection
        // matches none of its cards keeps all cards unselected.
        realm.where("Customer").findAll().forEach { customer ->
            customer.getList("cards").forEach { card ->
                if (customer.getString("selectedBarcodeNumber") == card.getString("barcodeNumber")) {
                    card.setBoolean("isSelected", true)
                }
            }
        }

        // Runs only when storage holds a current address. That address becomes one
        // BusinessAddressEntity for the selected customer's first selected card, keyed by a random
        // UUID. If there is no selected customer or no selected card, nothing is created.
        customerSession.getCurrentAddress()?.apply {
            realm.where("Customer").equalTo("isSelected", true).findFirst()?.run {
                val customerCard = getList("cards").firstOrNull { it.getBoolean("isSelected") }
                customerCard?.run {
                    realm.createObject("BusinessAddressEntity", UUID.randomUUID().toString()).apply {
                        // this@run is the card, so customerId holds the compact code of the card's
                        // barcode rather than the customer's id.
                        setString("customerId", BarcodeParser.toCompactCode(this@run.getString("barcodeNumber")))
                        setBoolean("isSelected", true)
                        // Inside these nested scopes, the unqualified names addressId through
                        // storeNumber resolve to the stored address, which is the receiver of the
                        // outer apply.
                        setString("addressId", addressId)
                        setString("country", country)
                        setString("line1", line1)
                        setString("line2", line2)
                        setString("name", name)
                        setString("storeNumber", storeNumber)
                    }
                }
            }
        }
    }

    // 1. added LoyaltyEntity keyed by customerId
    // 2. removed selectedBarcodeNumber from Customer model
    fun migrateGeneralToVersion10(realm: DynamicRealm) {
        // LoyaltyEntity is keyed by a required customerId; its three String fields are nullable.
        if (!realm.schema.contains("LoyaltyEntity")) {
            realm.schema.create("LoyaltyEntity").apply {
                addField(
                    "customerId",
                    String::class.java,
                    FieldAttribute.REQUIRED,
                    FieldAttribute.PRIMARY_KEY
                )
                addField(
                    "status",
                    String::class.java
                )
                addField(
                    "availablePoints",
                    String::class.java
                )
                addField(
                    "availableQualificationPoints",
                    String::class.java
                )
            }
        }
        // Runs after version 8 has copied this selection into CustomerCard.isSelected; the values
        // are gone once the field is removed.
        realm.schema.get("Customer")?.run {
            removeField("selectedBarcodeNumber")
        }
    }

    // 1. added isQuantityChangeAllowed field to the FendeMexArticleEntity class
    fun migrateGeneralToVersion11(realm: DynamicRealm) {
        // Skipped if the class is absent. Because the field is required, existing articles hold a
        // non-null value.
        realm.schema.get("FendeMexArticleEntity")?.run {
            addField(
                "isQuantityChangeAllowed",
                Boolean::class.javaObjectType,
                FieldAttribute.REQUIRED
            )
        }
    }

    // added mock requests handling
    fun migrateGeneralToVersion12(realm: DynamicRealm) {
        // Creates RequestMockEntity if absent, then seeds one disabled row per mock route.
        if (!realm.schema.contains("RequestMockEntity")) {
            realm.schema.create("RequestMockEntity").apply {
                addField("requestTag", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("mockUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("isEnable", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
            }
        }
        // Destructuring takes the second and third components of each route. The second becomes
        // the primary key, and the third, named apiVersion here, is stored as mockUrl. A tag
        // already stored, or repeated in mockRoutes, makes createObject throw, and nothing here
        // catches it.
        MockRepository.mockRoutes.forEach { (_, tag, apiVersion) ->
            realm.createObject("RequestMockEntity", tag).apply {
                setString("mockUrl", apiVersion)
                setBoolean("isEnable", false)
            }
        }
    }

    fun migrateGeneralToVersion13(realm: DynamicRealm) {
        if (realm.schema.contains("CustomerMetadata")) {
            // Adds a nullable date and is skipped when CustomerMetadata is absent.
            realm.schema.get("CustomerMetadata")?.run {
                addField("shoppingListFetchDate", Date::class.java)
            }
        }
    }

    // 1. added an ConsentEntity model
    // 2. added an ConsentMetadataEntity model, seeded with one entry per unique card barcode
    fun migrateGeneralToVersion14(realm: DynamicRealm) {
        // ConsentEntity is keyed by id; its other three fields are nullable.
        if (!realm.schema.contains("ConsentEntity")) {
            realm.schema.create("ConsentEntity").apply {
                addField(
                    "id",
                    String::class.java,
                    FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED
                )
                addField(
                    "name",
                    String::class.java
                )
                addField(
                    "cardHolder",
                    String::class.java
                )
                addField(
                    "value",
                    String::class.java
                )
            }
        }
        // Taken from the model class, so the created schema class has the same name as the
        // ConsentMetadataEntity model.
        val consentMetadataEntityName = ConsentMetadataEntity::class.simpleName!!

        if (!realm.schema.contains(consentMetadataEntityName)) {
            realm.schema.create(consentMetadataEntityName).apply {
                addField(
                    "cardHolder",
                    String::class.java,
                    FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED
                )
                addField(
                    "appearCount",
                    Int::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
                addField(
                    "hasBeenRequested",
                    Boolean::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
                addField(
                    "hasBeenClosed",
                    Boolean::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
                addField(
                    "hasBeenProcessed",
                    Boolean::class.javaObjectType,
                    FieldAttribute.REQUIRED
                )
            }
        }
        // Keeps the first card for each readable barcode string. HashSet.add returns false for a
        // repeat, so later cards with the same readable form are dropped. For example, two cards
        // whose barcodes read as the same string produce one entry.
        val cards = realm.where("CustomerCard").findAll()
        val compactCodes: MutableSet<String> = HashSet()
        val uniqueCards: MutableList<DynamicRealmObject> = ArrayList()
        for (card in cards) {
            val barcode = card.getString("barcodeNumber")
            if (compactCodes.add(BarcodeParser.toReadableString(barcode))) {
                uniqueCards.add(card)
            }
        }

        // Each kept card with a non-empty barcode seeds one row keyed by the readable barcode,
        // with the count at zero and every flag false.
        uniqueCards.forEach { card ->
            try {
                val barcode = card.getString("barcodeNumber")
                if (barcode.isNotEmpty()) {
                    realm.createObject(consentMetadataEntityName, BarcodeParser.toReadableString(barcode)).apply {
                        setInt("appearCount", 0)
                        setBoolean("hasBeenClosed", false)
                        setBoolean("hasBeenProcessed", false)
                        setBoolean("hasBeenRequested", false)
                    }
                }
            } catch (ex: RealmPrimaryKeyConstraintException) {
                // If the key already exists, the error is logged and that card is skipped, so the
                // remaining cards still get rows.
                logErrorForName(ex, "DatabaseGeneralMigration", "Error in consent migration")
            }
        }
    }

    // 1. added DallaBexEntity
    fun migrateGeneralToVersion15(realm: DynamicRealm) {
        // Keyed by cardHolderId, with a nullable shouldShow flag.
        if (!realm.schema.contains("DallaBexEntity")) {
            realm.schema.create("DallaBexEntity").apply {
                addField(
                    "cardHolderId",
                    String::class.java,
                    FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED
                )
                addField(
                    "shouldShow",
                    Boolean::class.javaObjectType
                )
            }
        }
    }

    // 1. token id is now the primary key,
    // 2. added userName field,
    // 3. removed the stored Token objects.
    fun migrateGeneralToVersion16(realm: DynamicRealm) {
        // Realm keeps one primary key per class, so the name key is removed before id is added and
        // promoted. Random UUIDs first give existing rows distinct ids.
        if (realm.schema.contains("Token")) {
            realm.schema.get("Token")?.run {
                removePrimaryKey()
                addField("id", String::class.java, FieldAttribute.REQUIRED).transform {
                    it.setString("id", UUID.randomUUID().toString())
                }
                addPrimaryKey("id")
                // userName is a required primitive Int, set to -1 on existing rows before they are
                // deleted below.
                addField("userName", Int::class.java, FieldAttribute.REQUIRED).transform {
                    it.setInt("userName", -1)
                }
            }
            // Every stored token is deleted after the change, so only tokens saved later carry id
            // and userName values.
            realm.where("Token").findAll().deleteAllFromRealm()
        }
    }

    // 1. added AllowList
    // 2. added allow lists field to CustomerCard
    fun migrateGeneralToVersion17(realm: DynamicRealm) {
        // AllowList is created first so that the !! lookup below finds it.
        if (!realm.schema.contains("AllowList")) {
            realm.schema.create("AllowList").apply {
                addField("allowListId",
                    String::class.java,
                    FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED
                )
            }
        }
        realm.schema.get("CustomerCard")?.run {
            // Existing cards get an empty allowLists list.
            addRealmListField(
                "allowLists",
                realm.schema["AllowList"]!!
            )
        }
    }

    // reset migration for TargetEntity, KickbackDateEntity and KickbackEntity
    fun migrateGeneralToVersion18(realm: DynamicRealm) {
        // KickbackEntity links to the other two classes, so it is removed first and no remaining
        // class points at a removed one.
        if (realm.schema.contains("KickbackEntity")){
            realm.schema.remove("KickbackEntity")
        }

        if (realm.schema.contains("TargetEntity")){
            realm.schema.remove("TargetEntity")
        }

        if (realm.schema.contains("KickbackDateEntity")){
            realm.schema.remove("KickbackDateEntity")
        }
    }

    // reset migration for FendeMex, VeldeVo and RequestMockEntity entities
    fun migrateGeneralToVersion19(realm: DynamicRealm) {
        // The session links to the basket and the basket lists articles, so they are removed in
        // that order.
        if (realm.schema.contains("FendeMexSuperSmartSessionEntity")){
            realm.schema.remove("FendeMexSuperSmartSessionEntity")
        }

        if (realm.schema.contains("FendeMexBasketEntity")){
            realm.schema.remove("FendeMexBasketEntity")
        }

        if (realm.schema.contains("FendeMexArticleEntity")){
            realm.schema.remove("FendeMexArticleEntity")
        }

        if (realm.schema.contains("FendeMexReportErrorStatus")){
            realm.schema.remove("FendeMexReportErrorStatus")
        }

        // Removing VeldeVo leaves its Message class in place.
        if (realm.schema.contains("VeldeVo")){
            realm.schema.remove("VeldeVo")
        }

        if (realm.schema.contains("RequestMockEntity")){
            realm.schema.remove("RequestMockEntity")
        }
    }

    // reset migration for MshopBlockStatus, FeatureCustomer and FeatureCustomersEntity entities
    fun migrateGeneralToVersion20(realm: DynamicRealm) {
        if (realm.schema.contains("MshopBlockStatus")){
            realm.schema.remove("MshopBlockStatus")
        }

        // FeatureCustomersEntity lists FeatureCustomer, so it is removed before FeatureCustomer.
        if (realm.schema.contains("FeatureCustomersEntity")){
            realm.schema.remove("FeatureCustomersEntity")
        }

        if (realm.schema.contains("FeatureCustomer")){
            realm.schema.remove("FeatureCustomer")
        }
    }

    // added kickback models and the kickbackFetchDate field of CustomerMetadata
    private fun migrateGeneralToVersion9(realm: DynamicRealm) {
        // Uses the indexing form of schema lookup and is skipped when CustomerMetadata is absent.
        realm.schema["CustomerMetadata"]?.run {
            addField("kickbackFetchDate", Date::class.java)
        }

        // The check looks at KickbackEntity alone. TargetEntity and KickbackDateEntity are created
        // only along with it, and before it, because KickbackEntity links to both.
        if (!realm.schema.contains("KickbackEntity")) {
            realm.schema.create("TargetEntity").apply {
                addField("targetBenefitLabel", String::class.java)
                addField(
                    "targetPercentage",
                    Float::class.javaObjectType
                )
                addField(
                    "targetValue",
                    Float::class.javaObjectType
                )
            }
            realm.schema.create("KickbackDateEntity").apply {
                addField("start", Date::class.java)
                addField("end", Date::class.java)
            }
            realm.schema.create("KickbackEntity").apply {
                addField(
                    "id",
                    String::class.java,
                    FieldAttribute.PRIMARY_KEY,
                    FieldAttribute.REQUIRED
                )
                addField(
                    "currentKickback",
                    Float::class.javaObjectType
                )
                addField(
                    "currentRevenue",
                    Float::class.javaObjectType
                )
                addRealmObjectField(
                    "date",
                    realm.schema["KickbackDateEntity"]!!
                )
                addRealmListField(
                    "targets",
                    realm.schema["TargetEntity"]!!
                )
                addField(
                    "customerId",
                    String::class.java
                )
            }
        }
    }

    /**
     * Every reference to this object is equal and hashes to the same constant, so Realm
     * configurations that hold this migration compare equal.
     */
    override fun equals(other: Any?) = other is DatabaseGeneralMigration
    override fun hashCode() = 37
}
