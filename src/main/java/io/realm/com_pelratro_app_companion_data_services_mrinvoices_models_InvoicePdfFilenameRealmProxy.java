/*
 * Backs the InvoicePdfFilename model with a Realm table row that has a nullable string primary
 * key, transactionId, and a nullable string column, filename. A proxy gets its realm, row and
 * column keys from the thread-local BaseRealm.objectContext through realm$injectObjectContext, and
 * after that its getters and setters read and write that row directly. Every construction in this
 * file runs between objectContext.set and clear. The static helpers build or update rows from
 * JSON, from unmanaged objects (copyOrUpdate picks copy or update by a primary-key lookup) and
 * through native insert and insertOrUpdate paths, while createDetachedCopy turns a managed object
 * back into a plain one. equals and hashCode identify an object by realm path, table name and
 * object key, not by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy extends InvoicePdfFilename
    implements RealmObjectProxy {

    /**
     * Holds the schema column keys for the two persisted fields, resolved by field name from the
     * InvoicePdfFilename object schema.
     */
    static final class InvoicePdfFilenameColumnInfo extends ColumnInfo {
        long transactionIdColKey;
        long filenameColKey;

        InvoicePdfFilenameColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two addColumnDetails calls below, one per persisted
            // field.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InvoicePdfFilename");
            this.transactionIdColKey = addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
            this.filenameColKey = addColumnDetails("filename", "filename", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the mutable flag goes to the ColumnInfo base, and the key values
         * are then copied in by copy(src, this).
         */
        InvoicePdfFilenameColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InvoicePdfFilenameColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InvoicePdfFilenameColumnInfo src = (InvoicePdfFilenameColumnInfo) rawSrc;
            final InvoicePdfFilenameColumnInfo dst = (InvoicePdfFilenameColumnInfo) rawDst;
            dst.transactionIdColKey = src.transactionIdColKey;
            dst.filenameColKey = src.filenameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor
     * dereferences them, so a proxy is only usable after that injection.
     */
    private InvoicePdfFilenameColumnInfo columnInfo;
    private ProxyState<InvoicePdfFilename> proxyState;

    /**
     * Ends the construction phase so later realmSet$ calls write to the live row instead of taking
     * their under-construction branch; proxyState must already be set here by
     * realm$injectObjectContext.
     */
    com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so a proxy that is already bound keeps its row and column
        // info.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that callers fill with objectContext.set just before they construct a
        // proxy and clear right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InvoicePdfFilenameColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InvoicePdfFilename>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$transactionId() {
        // Validates the owning realm before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is not required, so a null key cell comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionIdColKey);
    }

    @Override
    public void realmSet$transactionId(String value) {
        // Any assignment made while the proxy is under construction is dropped, and the row keeps
        // the key it was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at this point
            return;
        }

        // This is the primary key and cannot be changed
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call throws, even when the value is unchanged, so the key can
        // only be chosen when the row is created through createObjectInternal, OsObjectBuilder or
        // createRowWithPrimaryKey.
        throw new io.realm.exceptions.RealmException("Primary key field 'transactionId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$filename() {
        proxyState.getRealm$realm().checkIfValid();
        // filename is an optional column, so a null cell is returned as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filenameColKey);
    }

    @Override
    public void realmSet$filename(String value) {
        // During construction a value is written only if the context accepted default values.
        // Every objectContext.set in this file passes false, so on those paths the model's own
        // assignment is discarded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // In this phase the write goes through the Table with the row's object key, with true
            // passed as the default-value flag.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.filenameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.filenameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // Once constructed, the realm is validated and null or the string is stored directly on
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filenameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.filenameColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the InvoicePdfFilename class as not embedded, with room for 2 persisted and 0
        // computed properties, matching the two addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "InvoicePdfFilename", false, 2, 0);
        // transactionId is flagged as primary key but not required, so null is an allowed key
        // value; the findFirstNull lookups below match that case.
        builder.addPersistedProperty("", "transactionId", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // filename is an ordinary optional string column with no key or index.
        builder.addPersistedProperty("", "filename", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load rather than building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ColumnInfo whose keys are read from the given schema.
     */
    public static InvoicePdfFilenameColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InvoicePdfFilenameColumnInfo(schemaInfo);
    }

    /**
     * Same name as the class name given to the schema builder.
     */
    public static String getSimpleClassName() {
        return "InvoicePdfFilename";
    }

    /**
     * Offers the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InvoicePdfFilename";
    }

    /**
     * With update true, looks up an existing row by transactionId and wraps it; otherwise, or when
     * nothing matches, creates a row with that key, then applies filename. Example:
     * {"transactionId":"t1","filename":null} with update true keeps an existing row t1 and clears
     * its filename; if t1 is absent, row t1 is created first.
     */
    @SuppressWarnings("cast")
    public static InvoicePdfFilename createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No fields are excluded when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        InvoicePdfFilename obj = null;
        if (update) {
            Table table = realm.getTable(InvoicePdfFilename.class);
            InvoicePdfFilenameColumnInfo columnInfo = (InvoicePdfFilenameColumnInfo) realm.getSchema().getColumnInfo(InvoicePdfFilename.class);
            long pkColumnKey = columnInfo.transactionIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is absent, so with update true a JSON
            // object lacking transactionId updates an existing null-key row here instead of
            // reaching the presence check below.
            if (json.isNull("transactionId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("transactionId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for the constructor call and cleared in finally, so
                    // a failed construction does not leave it set on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InvoicePdfFilename.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            // Only presence is checked; an explicit null key is accepted and creates a row with a
            // null key.
            if (!json.has("transactionId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transactionId'.");
            }
            if (json.isNull("transactionId")) {
                obj = (io.realm.com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy) realm.createObjectInternal(InvoicePdfFilename.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy) realm.createObjectInternal(InvoicePdfFilename.class, json.getString("transactionId"), true, excludeFields);
            }
        }
        // An absent filename leaves the column as it is, while an explicit null clears it.
        if (json.has("filename")) {
            if (json.isNull("filename")) {
                ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) obj).realmSet$filename(null);
            } else {
                ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) obj).realmSet$filename((String) json.getString("filename"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole object into an unmanaged InvoicePdfFilename, then passes it to
     * copyToRealmOrUpdate, so a stream import always upserts by transactionId.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static InvoicePdfFilename createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        InvoicePdfFilename obj = new InvoicePdfFilename();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Keys may arrive in any order; unknown keys are skipped, and a repeated key overwrites
        // the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("transactionId")) {
                // A NULL token must be consumed with skipValue, because JsonReader.nextString
                // throws on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) obj).realmSet$transactionId(null);
                } else {
                    ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) obj).realmSet$transactionId((String) reader.nextString());
                }
                // Also set for an explicit null key, so {"transactionId":null} passes the check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("filename")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) obj).realmSet$filename(null);
                } else {
                    ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) obj).realmSet$filename((String) reader.nextString());
                }
            } else {
                // Skipping consumes the whole value, nested objects and arrays included, so the
                // loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the reader has already consumed the object when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transactionId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns the object unchanged when it is already a live proxy of a realm at the same path,
     * rejects live proxies owned by another thread, and otherwise copies it, or updates the
     * existing row when update is true and the key matches. The cache maps source objects to their
     * proxies, so repeated references within one operation share one row.
     */
    public static InvoicePdfFilename copyOrUpdate(Realm realm, InvoicePdfFilenameColumnInfo columnInfo, InvoicePdfFilename object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied by value like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a different realm file on the same thread falls through and is
                // copied by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in the same operation returns the proxy made for it
        // then.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InvoicePdfFilename) cachedRealmObject;
        }

        InvoicePdfFilename realmObject = null;
        if (update) {
            Table table = realm.getTable(InvoicePdfFilename.class);
            long pkColumnKey = columnInfo.transactionIdColKey;
            String value = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$transactionId();
            long rowIndex = Table.NO_MATCH;
            // A null key is matched against the first row whose key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy();
                    // The proxy is cached before update runs, so any later reference to the same
                    // source within the operation reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the object is created instead.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // On this branch update is always false.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row holding both fields through OsObjectBuilder, wraps it with newProxyInstance
     * and caches it against the source, so a second call with the same source and cache returns
     * the same proxy.
     */
    public static InvoicePdfFilename copy(Realm realm, InvoicePdfFilenameColumnInfo columnInfo, InvoicePdfFilename newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InvoicePdfFilename) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(InvoicePdfFilename.class), flags);
        // The key value is taken from the source object and set when the row is created, since the
        // key cannot be set afterwards.
        builder.addString(columnInfo.transactionIdColKey, ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) newObject).realmGet$transactionId());
        builder.addString(columnInfo.filenameColKey, ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) newObject).realmGet$filename());

        Row row = builder.createNewObject();
        com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Wraps an existing row in a new proxy, filling the thread-local context only for the
     * constructor call, with default values not accepted and no excluded fields.
     */
    static com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InvoicePdfFilename.class), false, Collections.<String> emptyList());
        com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy obj = new com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * key, recording it in the cache. If a row with the same key already exists,
     * throwDuplicatePrimaryKeyException raises an error.
     */
    public static long insert(Realm realm, InvoicePdfFilename object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already managed by a realm at the same path is not written again; its
            // existing key is returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(InvoicePdfFilename.class);
        long tableNativePtr = table.getNativePtr();
        InvoicePdfFilenameColumnInfo columnInfo = (InvoicePdfFilenameColumnInfo) realm.getSchema().getColumnInfo(InvoicePdfFilename.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        String primaryKeyValue = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$transactionId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Any existing row with this key, a null key included, makes the insert fail.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$filename = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$filename();
        // A null filename is not written, so the new row keeps the column as it was created.
        if (realmGet$filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameColKey, rowIndex, realmGet$filename, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element, with the table, native pointer and
     * column keys fetched once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InvoicePdfFilename.class);
        long tableNativePtr = table.getNativePtr();
        InvoicePdfFilenameColumnInfo columnInfo = (InvoicePdfFilenameColumnInfo) realm.getSchema().getColumnInfo(InvoicePdfFilename.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        InvoicePdfFilename object = null;
        while (objects.hasNext()) {
            // Every element must be an InvoicePdfFilename, or this cast throws ClassCastException.
            object = (InvoicePdfFilename) objects.next();
            // Objects already in the cache, such as repeats in the iterator, are skipped.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same realm file is only recorded with its
                        // existing key.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$transactionId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$filename = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$filename();
                if (realmGet$filename != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filenameColKey, rowIndex, realmGet$filename, false);
                }
            }
        }
    }

    /**
     * Like insert, but reuses a row that already has this key instead of throwing, and always
     * writes filename. Example: a row t1 holding filename a.pdf, inserted again as t1 with a null
     * filename, ends with filename null.
     */
    public static long insertOrUpdate(Realm realm, InvoicePdfFilename object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InvoicePdfFilename.class);
        long tableNativePtr = table.getNativePtr();
        InvoicePdfFilenameColumnInfo columnInfo = (InvoicePdfFilenameColumnInfo) realm.getSchema().getColumnInfo(InvoicePdfFilename.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        String primaryKeyValue = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$transactionId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A key with no matching row gets a new one; otherwise the existing row is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$filename = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$filename();
        if (realmGet$filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameColKey, rowIndex, realmGet$filename, false);
        } else {
            // Null is written explicitly so that an update clears an older filename.
            Table.nativeSetNull(tableNativePtr, columnInfo.filenameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each element, with table lookups done once
     * before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InvoicePdfFilename.class);
        long tableNativePtr = table.getNativePtr();
        InvoicePdfFilenameColumnInfo columnInfo = (InvoicePdfFilenameColumnInfo) realm.getSchema().getColumnInfo(InvoicePdfFilename.class);
        long pkColumnKey = columnInfo.transactionIdColKey;
        InvoicePdfFilename object = null;
        while (objects.hasNext()) {
            object = (InvoicePdfFilename) objects.next();
            // Repeats already in the cache are not written twice.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$transactionId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$filename = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) object).realmGet$filename();
                if (realmGet$filename != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filenameColKey, rowIndex, realmGet$filename, false);
                } else {
                    // Clears any stored filename when the source has none.
                    Table.nativeSetNull(tableNativePtr, columnInfo.filenameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain InvoicePdfFilename, or returns null for null input
     * or when currentDepth exceeds maxDepth. Example: with maxDepth 0, depth 0 copies and depth 1
     * returns null. The cache, keyed by the managed object, returns the earlier copy when it was
     * made at the same or a shallower depth.
     */
    public static InvoicePdfFilename createDetachedCopy(InvoicePdfFilename realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InvoicePdfFilename unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InvoicePdfFilename();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InvoicePdfFilename) cachedObject.object;
            }
            unmanagedObject = (InvoicePdfFilename) cachedObject.object;
            // Lowering minDepth records that this copy was refilled at the shallower depth.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) unmanagedObject).realmSet$transactionId(((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) realmObject).realmGet$transactionId());
        ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) unmanagedObject).realmSet$filename(((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) realmObject).realmGet$filename());
        return unmanagedObject;
    }

    /**
     * Loads both values from newObject into a builder and applies them to the existing top-level
     * row through updateExistingTopLevelObject, so a null filename in newObject clears the stored
     * one; realmObject is only returned.
     */
    static InvoicePdfFilename update(Realm realm, InvoicePdfFilenameColumnInfo columnInfo, InvoicePdfFilename realmObject, InvoicePdfFilename newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(InvoicePdfFilename.class), flags);
        builder.addString(columnInfo.transactionIdColKey, ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) newObject).realmGet$transactionId());
        builder.addString(columnInfo.filenameColKey, ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface) newObject).realmGet$filename());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm prints as "Invalid object" instead of the getters
        // throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: key t1 with no filename gives InvoicePdfFilename =
        // proxy[{transactionId:t1},{filename:null}].
        StringBuilder stringBuilder = new StringBuilder("InvoicePdfFilename = proxy[");
        stringBuilder.append("{transactionId:");
        stringBuilder.append(realmGet$transactionId() != null ? realmGet$transactionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filename:");
        stringBuilder.append(realmGet$filename() != null ? realmGet$filename() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses only the realm path, table name and object key, the same identity that equals compares,
     * so writing filename leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its high and low halves; for example, key
        // 2^32+5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing getClass means a plain InvoicePdfFilename never equals a proxy.
        if (getClass() != o.getClass()) return false;

        com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy aInvoicePdfFilename = (com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy)o;

        // Dereferences both realms with no null check, so both proxies must already be bound.
        BaseRealm otherRealm = ((com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxy) o).proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live one for the same row count as different.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The versions must also match, so the same row seen through two realm versions is
        // unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInvoicePdfFilename.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same table and same object key finally identify the same row.
        if (proxyState.getRow$realm().getObjectKey() != aInvoicePdfFilename.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
