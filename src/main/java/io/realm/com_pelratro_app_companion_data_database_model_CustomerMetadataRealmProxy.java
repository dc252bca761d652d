/*
 * Maps the CustomerMetadata model onto a Realm table of nine columns: a required string primary
 * key id, a required customerId string and seven nullable dates. CustomerMetadataColumnInfo
 * resolves each column's native key once from the schema. Each proxy instance reads and writes its
 * row through those keys and through the ProxyState it takes from a thread-local object context,
 * which is filled just before construction. The static methods bring data in from JSON objects,
 * JSON streams, copies or updates of other CustomerMetadata instances, and native bulk inserts
 * keyed on id. createDetachedCopy copies data back out into plain objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.data.database.model.CustomerMetadata;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy extends CustomerMetadata
    implements RealmObjectProxy {

    /**
     * Holds the native column key of each persisted field, looked up once by name, so accessors
     * can index the row without a name lookup on every call. A proxy receives its instance from
     * the object context, and all of its reads and writes go through these keys.
     */
    static final class CustomerMetadataColumnInfo extends ColumnInfo {
        /**
         * Each key is set in two places: by addColumnDetails in the schema constructor, and by the
         * field-by-field transfer in copy(ColumnInfo, ColumnInfo). A new column must be added to
         * both, and to the count passed to super.
         */
        long idColKey;
        long customerIdColKey;
        long customerDetailsFetchDateColKey;
        long customerPhotoFetchDateColKey;
        long loyaltyPointsFetchDateColKey;
        long orderListFetchDateColKey;
        long addressesListFetchDateColKey;
        long kickbackFetchDateColKey;
        long shoppingListFetchDateColKey;

        CustomerMetadataColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base column map for the nine columns registered below; the number must
            // match the count of addColumnDetails calls.
            super(9);
            // The name must equal the internal class name used in createExpectedObjectSchemaInfo
            // and ClassNameHelper, so that this lookup returns the schema of this model's table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerMetadata");
            // Each call takes the Java field name and the stored column name, which are identical
            // here, and returns the column key that the accessors use.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.customerIdColKey = addColumnDetails("customerId", "customerId", objectSchemaInfo);
            this.customerDetailsFetchDateColKey = addColumnDetails("customerDetailsFetchDate", "customerDetailsFetchDate", objectSchemaInfo);
            this.customerPhotoFetchDateColKey = addColumnDetails("customerPhotoFetchDate", "customerPhotoFetchDate", objectSchemaInfo);
            this.loyaltyPointsFetchDateColKey = addColumnDetails("loyaltyPointsFetchDate", "loyaltyPointsFetchDate", objectSchemaInfo);
            this.orderListFetchDateColKey = addColumnDetails("orderListFetchDate", "orderListFetchDate", objectSchemaInfo);
            this.addressesListFetchDateColKey = addColumnDetails("addressesListFetchDate", "addressesListFetchDate", objectSchemaInfo);
            this.kickbackFetchDateColKey = addColumnDetails("kickbackFetchDate", "kickbackFetchDate", objectSchemaInfo);
            this.shoppingListFetchDateColKey = addColumnDetails("shoppingListFetchDate", "shoppingListFetchDate", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records whether the copy is
         * mutable, and copy(src, this) then transfers all nine keys.
         */
        CustomerMetadataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CustomerMetadataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomerMetadataColumnInfo src = (CustomerMetadataColumnInfo) rawSrc;
            final CustomerMetadataColumnInfo dst = (CustomerMetadataColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.customerIdColKey = src.customerIdColKey;
            dst.customerDetailsFetchDateColKey = src.customerDetailsFetchDateColKey;
            dst.customerPhotoFetchDateColKey = src.customerPhotoFetchDateColKey;
            dst.loyaltyPointsFetchDateColKey = src.loyaltyPointsFetchDateColKey;
            dst.orderListFetchDateColKey = src.orderListFetchDateColKey;
            dst.addressesListFetchDateColKey = src.addressesListFetchDateColKey;
            dst.kickbackFetchDateColKey = src.kickbackFetchDateColKey;
            dst.shoppingListFetchDateColKey = src.shoppingListFetchDateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences them, so a proxy can be used only after that injection.
     */
    private CustomerMetadataColumnInfo columnInfo;
    private ProxyState<CustomerMetadata> proxyState;

    /**
     * Constructed only by the factory methods in this class, each of which fills the thread-local
     * object context first. proxyState must already exist when this body runs. Marking
     * construction finished switches the setters from their under-construction branch to writing
     * the row directly.
     */
    com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CustomerMetadataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CustomerMetadata>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        // Outside construction, every call that passes the validity check throws, even one that
        // repeats the stored value. The primary key is fixed for the row's whole life.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$customerId() {
        // customerId is a required column, so the value is returned straight from getString with
        // no null check, unlike the date getters.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerIdColKey);
    }

    public void realmSet$customerId(String value) {
        // During construction the value is applied only when the context accepted default values.
        // The write then goes through the Table with the final flag set to true, so it is recorded
        // as a default rather than an ordinary write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null is rejected in both branches because the schema declares customerId as
            // required.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customerId' to null.");
            }
            row$realm.getTable().setString(columnInfo.customerIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        // The validity check comes before the null check, so on an invalid Realm the validity
        // error is raised even when value is null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'customerId' to null.");
        }
        // Normal path: the bound row takes the write directly, which requires an open write
        // transaction on the owning Realm.
        proxyState.getRow$realm().setString(columnInfo.customerIdColKey, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$customerDetailsFetchDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.customerDetailsFetchDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.customerDetailsFetchDateColKey);
    }

    public void realmSet$customerDetailsFetchDate(java.util.Date value) {
        // Same two-branch shape as the customerId setter, but null is allowed: in both branches it
        // becomes setNull on the column instead of an exception.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.customerDetailsFetchDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.customerDetailsFetchDateColKey, row$realm.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerDetailsFetchDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.customerDetailsFetchDateColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$customerPhotoFetchDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.customerPhotoFetchDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.customerPhotoFetchDateColKey);
    }

    /**
     * Same logic as realmSet$customerDetailsFetchDate, applied to customerPhotoFetchDateColKey.
     * The seven date setters are kept identical, so a change to one should be mirrored in the
     * others.
     */
    public void realmSet$customerPhotoFetchDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.customerPhotoFetchDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.customerPhotoFetchDateColKey, row$realm.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerPhotoFetchDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.customerPhotoFetchDateColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$loyaltyPointsFetchDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.loyaltyPointsFetchDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.loyaltyPointsFetchDateColKey);
    }

    /**
     * Example: for a proxy bound in newProxyInstance, acceptDefaultValue is false, so any call
     * made while it is under construction is dropped and the row keeps what it already holds.
     */
    public void realmSet$loyaltyPointsFetchDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.loyaltyPointsFetchDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.loyaltyPointsFetchDateColKey, row$realm.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loyaltyPointsFetchDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.loyaltyPointsFetchDateColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$orderListFetchDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orderListFetchDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.orderListFetchDateColKey);
    }

    /**
     * Outside construction, a null clears the cell with setNull, so a later
     * realmGet$orderListFetchDate returns null rather than an epoch date.
     */
    public void realmSet$orderListFetchDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.orderListFetchDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.orderListFetchDateColKey, row$realm.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderListFetchDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.orderListFetchDateColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$addressesListFetchDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.addressesListFetchDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.addressesListFetchDateColKey);
    }

    public void realmSet$addressesListFetchDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.addressesListFetchDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.addressesListFetchDateColKey, row$realm.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressesListFetchDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.addressesListFetchDateColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$kickbackFetchDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.kickbackFetchDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.kickbackFetchDateColKey);
    }

    public void realmSet$kickbackFetchDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.kickbackFetchDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.kickbackFetchDateColKey, row$realm.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kickbackFetchDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.kickbackFetchDateColKey, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$shoppingListFetchDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shoppingListFetchDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.shoppingListFetchDateColKey);
    }

    /**
     * This is the last of the seven date setters. The JSON readers, copy, update, the insert paths
     * and toString each list every column one by one, so adding a column means extending all of
     * them.
     */
    public void realmSet$shoppingListFetchDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.shoppingListFetchDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.shoppingListFetchDateColKey, row$realm.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shoppingListFetchDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.shoppingListFetchDateColKey, (java.util.Date) value);
        }
    }

    /**
     * Declares the schema this proxy expects: a non-embedded class with nine persisted properties
     * and no computed ones. The three flags after each type are primary key, indexed and required.
     * So id is the required string primary key, customerId is required, and the seven dates are
     * optional, which matches the null handling in the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CustomerMetadata", false, 9, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "customerId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "customerDetailsFetchDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "customerPhotoFetchDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "loyaltyPointsFetchDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "orderListFetchDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "addressesListFetchDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "kickbackFetchDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "shoppingListFetchDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh copy per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; proxies later receive such an instance
     * through the object context.
     */
    public static CustomerMetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerMetadataColumnInfo(schemaInfo);
    }

    /**
     * Returns the same stored class name that the schema lookups and ClassNameHelper use.
     */
    public static String getSimpleClassName() {
        return "CustomerMetadata";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CustomerMetadata";
    }

    @SuppressWarnings("cast")
    public static CustomerMetadata createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list: nothing is excluded when createObjectInternal builds the new object below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CustomerMetadata.class);
            // Column keys are taken from the Realm's current schema, because no proxy is bound yet
            // from which to read them.
            CustomerMetadataColumnInfo columnInfo = (CustomerMetadataColumnInfo) realm.getSchema().getColumnInfo(CustomerMetadata.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is true both for an explicit null and for a missing key, so a
            // JSON object without id skips the search and falls through to the missing-key check
            // below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false because the row already exists. The context is
                    // cleared in finally, so a failing constructor does not leave it set for the
                    // next object built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CustomerMetadata.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. An explicit "id": null still creates
            // a row keyed by null, while a missing id is an error. Example: {"customerId":"c1"}
            // with update true skips the search, finds no match and throws here.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // Passing true lets setters apply default values while the new object is
                // constructed, unlike the branch above that binds to an existing row.
                obj = (io.realm.com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy) realm.createObjectInternal(CustomerMetadata.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy) realm.createObjectInternal(CustomerMetadata.class, json.getString("id"), true, excludeFields);
            }
        }
        // A field is written only if its key is present. An explicit null for customerId reaches
        // realmSet$customerId(null), which throws because the column is required.
        if (json.has("customerId")) {
            if (json.isNull("customerId")) {
                obj.realmSet$customerId(null);
            } else {
                obj.realmSet$customerId((String) json.getString("customerId"));
            }
        }
        if (json.has("customerDetailsFetchDate")) {
            if (json.isNull("customerDetailsFetchDate")) {
                obj.realmSet$customerDetailsFetchDate(null);
            } else {
                // A date may arrive as a string, which JsonUtils.stringToDate parses, or as a
                // number taken as milliseconds since the epoch; for example, 1500 becomes new
                // Date(1500). Unlike the stream reader, this path also accepts negative numbers.
                Object timestamp = json.get("customerDetailsFetchDate");
                if (timestamp instanceof String) {
                    obj.realmSet$customerDetailsFetchDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$customerDetailsFetchDate(new Date(json.getLong("customerDetailsFetchDate")));
                }
            }
        }
        // The date blocks below repeat this absent / null / string / number rule, each for its own
        // column.
        if (json.has("customerPhotoFetchDate")) {
            if (json.isNull("customerPhotoFetchDate")) {
                obj.realmSet$customerPhotoFetchDate(null);
            } else {
                Object timestamp = json.get("customerPhotoFetchDate");
                if (timestamp instanceof String) {
                    obj.realmSet$customerPhotoFetchDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$customerPhotoFetchDate(new Date(json.getLong("customerPhotoFetchDate")));
                }
            }
        }
        if (json.has("loyaltyPointsFetchDate")) {
            if (json.isNull("loyaltyPointsFetchDate")) {
                obj.realmSet$loyaltyPointsFetchDate(null);
            } else {
                Object timestamp = json.get("loyaltyPointsFetchDate");
                if (timestamp instanceof String) {
                    obj.realmSet$loyaltyPointsFetchDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$loyaltyPointsFetchDate(new Date(json.getLong("loyaltyPointsFetchDate")));
                }
            }
        }
        if (json.has("orderListFetchDate")) {
            if (json.isNull("orderListFetchDate")) {
                obj.realmSet$orderListFetchDate(null);
            } else {
                Object timestamp = json.get("orderListFetchDate");
                if (timestamp instanceof String) {
                    obj.realmSet$orderListFetchDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$orderListFetchDate(new Date(json.getLong("orderListFetchDate")));
                }
            }
        }
        if (json.has("addressesListFetchDate")) {
            if (json.isNull("addressesListFetchDate")) {
                obj.realmSet$addressesListFetchDate(null);
            } else {
                Object timestamp = json.get("addressesListFetchDate");
                if (timestamp instanceof String) {
                    obj.realmSet$addressesListFetchDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$addressesListFetchDate(new Date(json.getLong("addressesListFetchDate")));
                }
            }
        }
        if (json.has("kickbackFetchDate")) {
            if (json.isNull("kickbackFetchDate")) {
                obj.realmSet$kickbackFetchDate(null);
            } else {
                Object timestamp = json.get("kickbackFetchDate");
                if (timestamp instanceof String) {
                    obj.realmSet$kickbackFetchDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$kickbackFetchDate(new Date(json.getLong("kickbackFetchDate")));
                }
            }
        }
        if (json.has("shoppingListFetchDate")) {
            if (json.isNull("shoppingListFetchDate")) {
                obj.realmSet$shoppingListFetchDate(null);
            } else {
                Object timestamp = json.get("shoppingListFetchDate");
                if (timestamp instanceof String) {
                    obj.realmSet$shoppingListFetchDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$shoppingListFetchDate(new Date(json.getLong("shoppingListFetchDate")));
                }
            }
        }
        // The result is always managed: either the matched existing row or one created by
        // createObjectInternal, so the call must run inside a write transaction.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static CustomerMetadata createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is built with new rather than through the object context, so its setters are the
        // model class's own, and the proxy setters' construction and primary-key rules do not
        // apply while reading.
        final CustomerMetadata obj = new CustomerMetadata();
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order; any key not listed below is consumed by skipValue so the
            // reader stays aligned on the next name.
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token before the field is set, which keeps the
                    // reader positioned on the next name.
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                // Set even when the value was null; after the loop, only a missing id key is
                // rejected.
                foundPrimaryKey = true;
            } else if (name.equals("customerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$customerId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$customerId(null);
                }
            } else if (name.equals("customerDetailsFetchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$customerDetailsFetchDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp of -1 or below is read but not stored, so the field
                    // keeps whatever the new object holds, while 0 passes and becomes the epoch
                    // itself. For example, -5 leaves the field unset and 1500 becomes new
                    // Date(1500).
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$customerDetailsFetchDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read with nextString and
                    // parsed as a date string.
                    obj.realmSet$customerDetailsFetchDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("customerPhotoFetchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$customerPhotoFetchDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$customerPhotoFetchDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$customerPhotoFetchDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("loyaltyPointsFetchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$loyaltyPointsFetchDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$loyaltyPointsFetchDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$loyaltyPointsFetchDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("orderListFetchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$orderListFetchDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$orderListFetchDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$orderListFetchDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("addressesListFetchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$addressesListFetchDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$addressesListFetchDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$addressesListFetchDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("kickbackFetchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$kickbackFetchDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$kickbackFetchDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$kickbackFetchDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("shoppingListFetchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$shoppingListFetchDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$shoppingListFetchDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$shoppingListFetchDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so the loop
                // resumes at the next name.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace before the primary-key check runs.
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed object produced by copyToRealmOrUpdate, not obj; the plain object
        // stays unattached to the Realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the thread-local context, constructing, and
     * clearing it again. copy relies on this to turn a freshly created row into the object it
     * returns.
     */
    static com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CustomerMetadata.class), false, Collections.<String>emptyList());
        io.realm.com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy obj = new io.realm.com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already a live proxy on this Realm's file. Otherwise it
     * checks the cache, then updates the row with the same id when update is true and a match
     * exists, or copies object into a new row.
     */
    public static CustomerMetadata copyOrUpdate(Realm realm, CustomerMetadataColumnInfo columnInfo, CustomerMetadata object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go through the copy or update path like unmanaged
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A live proxy from another thread is refused outright. One from the same thread
                // but a different file path falls through and is copied like an unmanaged object.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this Realm, so it is
                // returned without writing, even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // results, so a source seen twice is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomerMetadata) cachedRealmObject;
        }

        CustomerMetadata realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CustomerMetadata.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the source object's id. When no row holds that id, canUpdate is
            // switched off, so update true with an unknown id creates a new row.
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy();
                    // The source is cached before update runs, so a repeat of it later in the same
                    // operation receives this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and id a1 already stored, update writes all nine values onto
        // the a1 row; with update false, or with a1 absent, copy creates a new row instead.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all nine values through newObject's accessors and writes them into a new row in one
     * OsObjectBuilder step, then wraps that row with newProxyInstance. newObject may be a plain
     * object or a proxy from another Realm file.
     */
    public static CustomerMetadata copy(Realm realm, CustomerMetadataColumnInfo columnInfo, CustomerMetadata newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CustomerMetadata) cachedRealmObject;
        }

        Table table = realm.getTable(CustomerMetadata.class);
        // The caller's ImportFlag set is handed to the builder, which applies it while writing.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.customerIdColKey, newObject.realmGet$customerId());
        builder.addDate(columnInfo.customerDetailsFetchDateColKey, newObject.realmGet$customerDetailsFetchDate());
        builder.addDate(columnInfo.customerPhotoFetchDateColKey, newObject.realmGet$customerPhotoFetchDate());
        builder.addDate(columnInfo.loyaltyPointsFetchDateColKey, newObject.realmGet$loyaltyPointsFetchDate());
        builder.addDate(columnInfo.orderListFetchDateColKey, newObject.realmGet$orderListFetchDate());
        builder.addDate(columnInfo.addressesListFetchDateColKey, newObject.realmGet$addressesListFetchDate());
        builder.addDate(columnInfo.kickbackFetchDateColKey, newObject.realmGet$kickbackFetchDate());
        builder.addDate(columnInfo.shoppingListFetchDateColKey, newObject.realmGet$shoppingListFetchDate());

        // createNewObject inserts the row. newProxyInstance binds a proxy to it with default
        // values disabled, so setter calls made during the proxy's construction leave the new row
        // as written.
        com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the result lets later references to newObject in the same operation reuse this
        // row instead of creating another.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes object straight into the native table and returns its object key without creating a
     * proxy. A live proxy on the same Realm file only reports its existing key. Otherwise a row is
     * created for the id; an id already in the table is reported as a duplicate rather than
     * overwritten.
     */
    public static long insert(Realm realm, CustomerMetadata object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Nothing is written for such a proxy; its current row key is returned as it is.
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CustomerMetadata.class);
        long tableNativePtr = table.getNativePtr();
        CustomerMetadataColumnInfo columnInfo = (CustomerMetadataColumnInfo) realm.getSchema().getColumnInfo(CustomerMetadata.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$id();
        // A null id skips the search, so createRowWithPrimaryKey is asked for a row keyed by null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // The existing row is left unmodified; Table.throwDuplicatePrimaryKeyException reports
            // the clash instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are filled; the caller's cache maps each source
        // object to the row it produced.
        cache.put(object, rowIndex);

        String realmGet$customerId = object.realmGet$customerId();
        // Null values are skipped rather than written, so the new row keeps the column's initial
        // content for them. The final false marks these as ordinary, non-default writes.
        if (realmGet$customerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIdColKey, rowIndex, realmGet$customerId, false);
        }

        java.util.Date realmGet$customerDetailsFetchDate = object.realmGet$customerDetailsFetchDate();
        if (realmGet$customerDetailsFetchDate != null) {
            // Dates are stored as the milliseconds from getTime; for example, a Date of 1500 ms is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.customerDetailsFetchDateColKey, rowIndex, realmGet$customerDetailsFetchDate.getTime(), false);
        }

        java.util.Date realmGet$customerPhotoFetchDate = object.realmGet$customerPhotoFetchDate();
        if (realmGet$customerPhotoFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.customerPhotoFetchDateColKey, rowIndex, realmGet$customerPhotoFetchDate.getTime(), false);
        }

        java.util.Date realmGet$loyaltyPointsFetchDate = object.realmGet$loyaltyPointsFetchDate();
        if (realmGet$loyaltyPointsFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.loyaltyPointsFetchDateColKey, rowIndex, realmGet$loyaltyPointsFetchDate.getTime(), false);
        }

        java.util.Date realmGet$orderListFetchDate = object.realmGet$orderListFetchDate();
        if (realmGet$orderListFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.orderListFetchDateColKey, rowIndex, realmGet$orderListFetchDate.getTime(), false);
        }

        java.util.Date realmGet$addressesListFetchDate = object.realmGet$addressesListFetchDate();
        if (realmGet$addressesListFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.addressesListFetchDateColKey, rowIndex, realmGet$addressesListFetchDate.getTime(), false);
        }

        java.util.Date realmGet$kickbackFetchDate = object.realmGet$kickbackFetchDate();
        if (realmGet$kickbackFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.kickbackFetchDateColKey, rowIndex, realmGet$kickbackFetchDate.getTime(), false);
        }

        java.util.Date realmGet$shoppingListFetchDate = object.realmGet$shoppingListFetchDate();
        if (realmGet$shoppingListFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.shoppingListFetchDateColKey, rowIndex, realmGet$shoppingListFetchDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Follows the same per-object steps as the single insert, but shares one table pointer and one
     * column info lookup across the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CustomerMetadata.class);
        long tableNativePtr = table.getNativePtr();
        CustomerMetadataColumnInfo columnInfo = (CustomerMetadataColumnInfo) realm.getSchema().getColumnInfo(CustomerMetadata.class);
        long pkColumnKey = columnInfo.idColKey;
        CustomerMetadata object = null;
        while (objects.hasNext()) {
            // Each element is cast to CustomerMetadata, so an iterator carrying another model type
            // fails here with ClassCastException.
            object = (CustomerMetadata) objects.next();
            // An object already in the cache was handled earlier in this batch or by the caller,
            // so it is not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live proxy on this Realm file is recorded with its existing key and
                    // nothing is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate id throws out of the loop, so the elements after it in the iterator
                // are not processed.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$customerId = object.realmGet$customerId();
            if (realmGet$customerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerIdColKey, rowIndex, realmGet$customerId, false);
            }

            java.util.Date realmGet$customerDetailsFetchDate = object.realmGet$customerDetailsFetchDate();
            if (realmGet$customerDetailsFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.customerDetailsFetchDateColKey, rowIndex, realmGet$customerDetailsFetchDate.getTime(), false);
            }

            java.util.Date realmGet$customerPhotoFetchDate = object.realmGet$customerPhotoFetchDate();
            if (realmGet$customerPhotoFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.customerPhotoFetchDateColKey, rowIndex, realmGet$customerPhotoFetchDate.getTime(), false);
            }

            java.util.Date realmGet$loyaltyPointsFetchDate = object.realmGet$loyaltyPointsFetchDate();
            if (realmGet$loyaltyPointsFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.loyaltyPointsFetchDateColKey, rowIndex, realmGet$loyaltyPointsFetchDate.getTime(), false);
            }

            java.util.Date realmGet$orderListFetchDate = object.realmGet$orderListFetchDate();
            if (realmGet$orderListFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.orderListFetchDateColKey, rowIndex, realmGet$orderListFetchDate.getTime(), false);
            }

            java.util.Date realmGet$addressesListFetchDate = object.realmGet$addressesListFetchDate();
            if (realmGet$addressesListFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.addressesListFetchDateColKey, rowIndex, realmGet$addressesListFetchDate.getTime(), false);
            }

            java.util.Date realmGet$kickbackFetchDate = object.realmGet$kickbackFetchDate();
            if (realmGet$kickbackFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.kickbackFetchDateColKey, rowIndex, realmGet$kickbackFetchDate.getTime(), false);
            }

            java.util.Date realmGet$shoppingListFetchDate = object.realmGet$shoppingListFetchDate();
            if (realmGet$shoppingListFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.shoppingListFetchDateColKey, rowIndex, realmGet$shoppingListFetchDate.getTime(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * rejected. Each column is written, with nativeSetNull where the Java value is null, so after
     * an update the row matches object field for field.
     */
    public static long insertOrUpdate(Realm realm, CustomerMetadata object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CustomerMetadata.class);
        long tableNativePtr = table.getNativePtr();
        CustomerMetadataColumnInfo columnInfo = (CustomerMetadataColumnInfo) realm.getSchema().getColumnInfo(CustomerMetadata.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a miss creates a row; a hit falls through with rowIndex pointing at the row to
        // overwrite. Example: with ids a1 and b2 stored and an object whose id is b2, rowIndex is
        // b2's key and its columns are rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$customerId = object.realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIdColKey, rowIndex, realmGet$customerId, false);
        } else {
            // Clearing on null is what separates this from insert, which skips nulls; without it,
            // a stale value would remain on an updated row.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIdColKey, rowIndex, false);
        }

        java.util.Date realmGet$customerDetailsFetchDate = object.realmGet$customerDetailsFetchDate();
        if (realmGet$customerDetailsFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.customerDetailsFetchDateColKey, rowIndex, realmGet$customerDetailsFetchDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerDetailsFetchDateColKey, rowIndex, false);
        }

        java.util.Date realmGet$customerPhotoFetchDate = object.realmGet$customerPhotoFetchDate();
        if (realmGet$customerPhotoFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.customerPhotoFetchDateColKey, rowIndex, realmGet$customerPhotoFetchDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerPhotoFetchDateColKey, rowIndex, false);
        }

        java.util.Date realmGet$loyaltyPointsFetchDate = object.realmGet$loyaltyPointsFetchDate();
        if (realmGet$loyaltyPointsFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.loyaltyPointsFetchDateColKey, rowIndex, realmGet$loyaltyPointsFetchDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyPointsFetchDateColKey, rowIndex, false);
        }

        java.util.Date realmGet$orderListFetchDate = object.realmGet$orderListFetchDate();
        if (realmGet$orderListFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.orderListFetchDateColKey, rowIndex, realmGet$orderListFetchDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderListFetchDateColKey, rowIndex, false);
        }

        java.util.Date realmGet$addressesListFetchDate = object.realmGet$addressesListFetchDate();
        if (realmGet$addressesListFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.addressesListFetchDateColKey, rowIndex, realmGet$addressesListFetchDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressesListFetchDateColKey, rowIndex, false);
        }

        java.util.Date realmGet$kickbackFetchDate = object.realmGet$kickbackFetchDate();
        if (realmGet$kickbackFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.kickbackFetchDateColKey, rowIndex, realmGet$kickbackFetchDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kickbackFetchDateColKey, rowIndex, false);
        }

        java.util.Date realmGet$shoppingListFetchDate = object.realmGet$shoppingListFetchDate();
        if (realmGet$shoppingListFetchDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.shoppingListFetchDateColKey, rowIndex, realmGet$shoppingListFetchDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shoppingListFetchDateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate's overwrite rules to each element of the iterator, with one table and
     * one column info lookup for all of them. Cached objects and live same-file proxies are
     * skipped exactly as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CustomerMetadata.class);
        long tableNativePtr = table.getNativePtr();
        CustomerMetadataColumnInfo columnInfo = (CustomerMetadataColumnInfo) realm.getSchema().getColumnInfo(CustomerMetadata.class);
        long pkColumnKey = columnInfo.idColKey;
        CustomerMetadata object = null;
        while (objects.hasNext()) {
            object = (CustomerMetadata) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before the columns are written, as in the single-object version.
            cache.put(object, rowIndex);

            String realmGet$customerId = object.realmGet$customerId();
            if (realmGet$customerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerIdColKey, rowIndex, realmGet$customerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerIdColKey, rowIndex, false);
            }

            java.util.Date realmGet$customerDetailsFetchDate = object.realmGet$customerDetailsFetchDate();
            if (realmGet$customerDetailsFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.customerDetailsFetchDateColKey, rowIndex, realmGet$customerDetailsFetchDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerDetailsFetchDateColKey, rowIndex, false);
            }

            java.util.Date realmGet$customerPhotoFetchDate = object.realmGet$customerPhotoFetchDate();
            if (realmGet$customerPhotoFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.customerPhotoFetchDateColKey, rowIndex, realmGet$customerPhotoFetchDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerPhotoFetchDateColKey, rowIndex, false);
            }

            java.util.Date realmGet$loyaltyPointsFetchDate = object.realmGet$loyaltyPointsFetchDate();
            if (realmGet$loyaltyPointsFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.loyaltyPointsFetchDateColKey, rowIndex, realmGet$loyaltyPointsFetchDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyPointsFetchDateColKey, rowIndex, false);
            }

            java.util.Date realmGet$orderListFetchDate = object.realmGet$orderListFetchDate();
            if (realmGet$orderListFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.orderListFetchDateColKey, rowIndex, realmGet$orderListFetchDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderListFetchDateColKey, rowIndex, false);
            }

            java.util.Date realmGet$addressesListFetchDate = object.realmGet$addressesListFetchDate();
            if (realmGet$addressesListFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.addressesListFetchDateColKey, rowIndex, realmGet$addressesListFetchDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressesListFetchDateColKey, rowIndex, false);
            }

            java.util.Date realmGet$kickbackFetchDate = object.realmGet$kickbackFetchDate();
            if (realmGet$kickbackFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.kickbackFetchDateColKey, rowIndex, realmGet$kickbackFetchDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kickbackFetchDateColKey, rowIndex, false);
            }

            java.util.Date realmGet$shoppingListFetchDate = object.realmGet$shoppingListFetchDate();
            if (realmGet$shoppingListFetchDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.shoppingListFetchDateColKey, rowIndex, realmGet$shoppingListFetchDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shoppingListFetchDateColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object's nine values into a plain CustomerMetadata, returning null past
     * maxDepth or for a null input. The cache, keyed by the managed object, keeps one plain copy
     * per source and records the shallowest depth at which it was reached.
     */
    public static CustomerMetadata createDetachedCopy(CustomerMetadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at currentDepth 0 copies the object, while a call at
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CustomerMetadata unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CustomerMetadata();
            // The new plain object is cached before its fields are filled, so a later visit to the
            // same source at the same or a greater depth returns this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CustomerMetadata)cachedObject.object;
            }
            unmanagedObject = (CustomerMetadata)cachedObject.object;
            // Example: an object first cached at depth 2 and now reached at depth 1 fails the 1 >=
            // 2 test, so the same plain object is reused, minDepth drops to 1 and its fields are
            // refilled below.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are read through the source's getters, so each read runs the validity check, and
        // the source must still be valid on the calling thread.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$customerId(realmObject.realmGet$customerId());
        unmanagedObject.realmSet$customerDetailsFetchDate(realmObject.realmGet$customerDetailsFetchDate());
        unmanagedObject.realmSet$customerPhotoFetchDate(realmObject.realmGet$customerPhotoFetchDate());
        unmanagedObject.realmSet$loyaltyPointsFetchDate(realmObject.realmGet$loyaltyPointsFetchDate());
        unmanagedObject.realmSet$orderListFetchDate(realmObject.realmGet$orderListFetchDate());
        unmanagedObject.realmSet$addressesListFetchDate(realmObject.realmGet$addressesListFetchDate());
        unmanagedObject.realmSet$kickbackFetchDate(realmObject.realmGet$kickbackFetchDate());
        unmanagedObject.realmSet$shoppingListFetchDate(realmObject.realmGet$shoppingListFetchDate());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with newObject's values and returns the proxy that copyOrUpdate
     * already bound to that row. The builder collects all nine values and
     * updateExistingTopLevelObject applies them. The id added first identifies the row, and it is
     * the id that was matched.
     */
    static CustomerMetadata update(Realm realm, CustomerMetadataColumnInfo columnInfo, CustomerMetadata realmObject, CustomerMetadata newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(CustomerMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All nine values are added, not just the changed ones, so the update replaces every
        // column, including dates that are null in newObject.
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.customerIdColKey, newObject.realmGet$customerId());
        builder.addDate(columnInfo.customerDetailsFetchDateColKey, newObject.realmGet$customerDetailsFetchDate());
        builder.addDate(columnInfo.customerPhotoFetchDateColKey, newObject.realmGet$customerPhotoFetchDate());
        builder.addDate(columnInfo.loyaltyPointsFetchDateColKey, newObject.realmGet$loyaltyPointsFetchDate());
        builder.addDate(columnInfo.orderListFetchDateColKey, newObject.realmGet$orderListFetchDate());
        builder.addDate(columnInfo.addressesListFetchDateColKey, newObject.realmGet$addressesListFetchDate());
        builder.addDate(columnInfo.kickbackFetchDateColKey, newObject.realmGet$kickbackFetchDate());
        builder.addDate(columnInfo.shoppingListFetchDateColKey, newObject.realmGet$shoppingListFetchDate());

        builder.updateExistingTopLevelObject();
        // realmObject was bound to this row before the write, so reading it now returns the new
        // values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, prints only "Invalid object", so
        // no getter runs on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like CustomerMetadata =
        // proxy[{id:a1},{customerId:c9},{customerDetailsFetchDate:null},...], with set dates
        // printed through Date.toString.
        StringBuilder stringBuilder = new StringBuilder("CustomerMetadata = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerId:");
        stringBuilder.append(realmGet$customerId() != null ? realmGet$customerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerDetailsFetchDate:");
        stringBuilder.append(realmGet$customerDetailsFetchDate() != null ? realmGet$customerDetailsFetchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerPhotoFetchDate:");
        stringBuilder.append(realmGet$customerPhotoFetchDate() != null ? realmGet$customerPhotoFetchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loyaltyPointsFetchDate:");
        stringBuilder.append(realmGet$loyaltyPointsFetchDate() != null ? realmGet$loyaltyPointsFetchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderListFetchDate:");
        stringBuilder.append(realmGet$orderListFetchDate() != null ? realmGet$orderListFetchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressesListFetchDate:");
        stringBuilder.append(realmGet$addressesListFetchDate() != null ? realmGet$addressesListFetchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kickbackFetchDate:");
        stringBuilder.append(realmGet$kickbackFetchDate() != null ? realmGet$kickbackFetchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shoppingListFetchDate:");
        stringBuilder.append(realmGet$shoppingListFetchDate() != null ? realmGet$shoppingListFetchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The hash starts at 17, becomes 31*17 plus the path hash, then 31 times that plus the
        // table hash, then 31 times that plus the folded key, with int overflow wrapping at each
        // step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain CustomerMetadata is never equal to a proxy, even
        // when both hold the same id.
        if (o == null || getClass() != o.getClass()) return false;
        com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy aCustomerMetadata = (com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCustomerMetadata.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match as well, so proxies taken from two frozen snapshots of the same
        // row at different versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCustomerMetadata.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last; a key identifies the row only within the table whose name
        // was checked above.
        if (proxyState.getRow$realm().getObjectKey() != aCustomerMetadata.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
