/*
 * Maps the ConsentMetadataEntity model onto a Realm table whose rows have five columns, keyed by
 * the cardHolder string. Managed instances read and write their row through a ProxyState bound
 * from the thread's shared BaseRealm.objectContext, so every creation site sets that context,
 * calls the constructor, then clears it. The static methods are the entry points for turning input
 * into rows: JSON objects and streams, copyOrUpdate with copy and update for object graphs, and
 * insert and insertOrUpdate for bulk writes that skip proxy creation. createDetachedCopy goes the
 * other way, filling plain unmanaged objects from managed rows, while the column keys resolved
 * once per schema are shared through ConsentMetadataEntityColumnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.data.database.model.ConsentMetadataEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

/**
 * Managed subclass of ConsentMetadataEntity whose realmGet$ and realmSet$ overrides go to the
 * bound table row instead of Java fields, so a maintainer changing the entity's fields must keep
 * every method below in step with the five columns.
 */
@SuppressWarnings("all")
public class com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy extends ConsentMetadataEntity
        implements RealmObjectProxy {

    /**
     * Holds the native column key for each of the five properties, looked up once from the live
     * schema so that per-call access never searches by name.
     */
    static final class ConsentMetadataEntityColumnInfo extends ColumnInfo {
        long cardHolderColKey;
        long appearCountColKey;
        long hasBeenRequestedColKey;
        long hasBeenClosedColKey;
        long hasBeenProcessedColKey;

        /**
         * Resolves each key by property name from the schema entry named ConsentMetadataEntity;
         * the 5 passed to super sizes the column table for these five properties.
         */
        ConsentMetadataEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ConsentMetadataEntity");
            this.cardHolderColKey = addColumnDetails("cardHolder", "cardHolder", objectSchemaInfo);
            this.appearCountColKey = addColumnDetails("appearCount", "appearCount", objectSchemaInfo);
            this.hasBeenRequestedColKey = addColumnDetails("hasBeenRequested", "hasBeenRequested", objectSchemaInfo);
            this.hasBeenClosedColKey = addColumnDetails("hasBeenClosed", "hasBeenClosed", objectSchemaInfo);
            this.hasBeenProcessedColKey = addColumnDetails("hasBeenProcessed", "hasBeenProcessed", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class copies the shared details and
         * copy(src, this) then fills in the five typed keys.
         */
        ConsentMetadataEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ConsentMetadataEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ConsentMetadataEntityColumnInfo, or the casts throw
         * ClassCastException; adding a column means adding a line here as well as in the schema
         * constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConsentMetadataEntityColumnInfo src = (ConsentMetadataEntityColumnInfo) rawSrc;
            final ConsentMetadataEntityColumnInfo dst = (ConsentMetadataEntityColumnInfo) rawDst;
            dst.cardHolderColKey = src.cardHolderColKey;
            dst.appearCountColKey = src.appearCountColKey;
            dst.hasBeenRequestedColKey = src.hasBeenRequestedColKey;
            dst.hasBeenClosedColKey = src.hasBeenClosedColKey;
            dst.hasBeenProcessedColKey = src.hasBeenProcessedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out the same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it without a check.
     */
    private ConsentMetadataEntityColumnInfo columnInfo;
    /**
     * Non-null only after injection; its under-construction flag tells the setters whether a call
     * comes from object creation or from user code.
     */
    private ProxyState<ConsentMetadataEntity> proxyState;

    /**
     * proxyState must already be non-null here, and in this file it is assigned only by
     * realm$injectObjectContext, so that injection has to have run from the thread's object
     * context before this body.
     */
    com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early so a second injection cannot rebind the proxy to a different row or Realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that the creating code filled just before the constructor
        // ran; the row, column info and flags all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConsentMetadataEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ConsentMetadataEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag decides whether setter calls made during construction
        // reach the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cardHolder() {
        // Verifies the owning Realm is still usable before the row is read, so a stale proxy fails
        // here instead of reading native memory.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardHolderColKey);
    }

    @Override
    public void realmSet$cardHolder(String value) {
        // Calls made while the proxy is still being built are dropped, because the row was already
        // created with its primary key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the throw, so a closed Realm is reported ahead of the
        // primary-key error; any call after construction throws, even one passing the current
        // value.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'cardHolder' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$appearCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a 64-bit integer read with getLong; the cast keeps the low 32 bits, so
        // values written through the int setter read back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.appearCountColKey);
    }

    @Override
    public void realmSet$appearCount(int value) {
        // During construction the value reaches the row only when the context accepted defaults;
        // newProxyInstance and the update lookups bind with false, so for them such calls are
        // ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Writes through the table with the object key and a trailing true flag, unlike the
            // plain row write used once construction is done.
            row$realm.getTable().setLong(columnInfo.appearCountColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        // After construction every write checks validity first, then updates the bound row
        // directly.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.appearCountColKey, value);

    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasBeenRequested() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasBeenRequestedColKey);
    }

    @Override
    public void realmSet$hasBeenRequested(boolean value) {
        // Same construction rule as appearCount: dropped unless defaults are accepted, otherwise
        // written through the table with the trailing true flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hasBeenRequestedColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasBeenRequestedColKey, value);

    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasBeenClosed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasBeenClosedColKey);
    }

    @Override
    public void realmSet$hasBeenClosed(boolean value) {
        // Same construction rule as the other boolean setters; only the column key differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hasBeenClosedColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasBeenClosedColKey, value);

    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasBeenProcessed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasBeenProcessedColKey);
    }

    @Override
    public void realmSet$hasBeenProcessed(boolean value) {
        // Same construction rule as the other boolean setters; only the column key differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hasBeenProcessedColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasBeenProcessedColKey, value);

    }

    /**
     * Arguments give the class name, 5 persisted and 0 computed properties; the count must match
     * the addPersistedProperty calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ConsentMetadataEntity", false, 5, 0);
        // cardHolder is the only property whose primary-key flag, the first boolean, is true; all
        // five pass true in the last position.
        builder.addPersistedProperty("", "cardHolder", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "appearCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "hasBeenRequested", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "hasBeenClosed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "hasBeenProcessed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema, so the keys reflect the opened file rather than
     * expectedObjectSchemaInfo.
     */
    public static ConsentMetadataEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConsentMetadataEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ConsentMetadataEntity";
    }

    /**
     * Exposes the internal table class name as a compile-time constant, matching
     * getSimpleClassName and the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ConsentMetadataEntity";
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Checked first because each getter below would throw on an invalid object; with a valid
        // row holding cardHolder X, count 3 and all flags false the output is
        // ConsentMetadataEntity =
        // proxy[{cardHolder:X},{appearCount:3},{hasBeenRequested:false},{hasBeenClosed:false},{hasBeenProcessed:false}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ConsentMetadataEntity = proxy[");
        stringBuilder.append("{cardHolder:");
        stringBuilder.append(realmGet$cardHolder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appearCount:");
        stringBuilder.append(realmGet$appearCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBeenRequested:");
        stringBuilder.append(realmGet$hasBeenRequested());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBeenClosed:");
        stringBuilder.append(realmGet$hasBeenClosed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBeenProcessed:");
        stringBuilder.append(realmGet$hasBeenProcessed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    
    /**
     * Creates or reuses the row for json's cardHolder, then writes only the other keys present in
     * json; absent keys leave the current values, so {"cardHolder":"A","appearCount":2} with
     * update true on an existing row A changes only appearCount to 2.
     */
    public static ConsentMetadataEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy obj = null;
        // Without update the existing-row lookup is skipped entirely and creation is always
        // attempted.
        if (update) {
            Table table = realm.getTable(ConsentMetadataEntity.class);
            final ConsentMetadataEntityColumnInfo columnInfo = (ConsentMetadataEntityColumnInfo) realm.getSchema().getColumnInfo(ConsentMetadataEntity.class);
            long pkColumnKey = columnInfo.cardHolderColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key leaves rowIndex at NO_MATCH, so the lookup is skipped and control
            // falls through to creation.
            if (!json.isNull("cardHolder")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("cardHolder"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds with accept-default false and no excluded fields so the proxy wraps
                    // the found row without writing anything during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ConsentMetadataEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from leaking a row into
                    // the next proxy built on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs its key at creation because cardHolder cannot be set afterwards; a
            // missing key throws, while an explicit null creates the row with a null key.
            if (json.has("cardHolder")) {
                if (json.isNull("cardHolder")) {
                    obj = (com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy) realm.createObjectInternal(ConsentMetadataEntity.class, null, true, excludeFields);
                } else {
                    obj = (com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy) realm.createObjectInternal(ConsentMetadataEntity.class, json.getString("cardHolder"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cardHolder'.");
            }
        }
        // Each remaining field is optional: absent keys are skipped, present nulls throw
        // IllegalArgumentException, and values are written through the proxy setters after
        // construction.
        if (json.has("appearCount")) {
            if (json.isNull("appearCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appearCount' to null.");
            } else {
                // getInt converts the JSON value to int before it reaches the 64-bit column, so
                // fractional numbers are truncated by the JSON library.
                obj.realmSet$appearCount((int) json.getInt("appearCount"));
            }
        }
        if (json.has("hasBeenRequested")) {
            if (json.isNull("hasBeenRequested")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasBeenRequested' to null.");
            } else {
                obj.realmSet$hasBeenRequested((boolean) json.getBoolean("hasBeenRequested"));
            }
        }
        if (json.has("hasBeenClosed")) {
            if (json.isNull("hasBeenClosed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasBeenClosed' to null.");
            } else {
                obj.realmSet$hasBeenClosed((boolean) json.getBoolean("hasBeenClosed"));
            }
        }
        if (json.has("hasBeenProcessed")) {
            if (json.isNull("hasBeenProcessed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasBeenProcessed' to null.");
            } else {
                obj.realmSet$hasBeenProcessed((boolean) json.getBoolean("hasBeenProcessed"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static ConsentMetadataEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on a plain unmanaged object, so the cardHolder setter here is the
        // entity's own and does not hit the primary-key guard.
        ConsentMetadataEntity obj = new ConsentMetadataEntity();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cardHolder")) {
                // skipValue consumes the null token so the reader stays positioned on the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cardHolder(null);
                } else {
                    obj.realmSet$cardHolder((String) reader.nextString());
                }
                // Set for null as well as string values, so an explicit null key passes the check
                // after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("appearCount")) {
                // The null token is consumed before throwing, leaving the reader past the bad
                // value; the object built so far is discarded.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appearCount' to null.");
                } else {
                    obj.realmSet$appearCount((int) reader.nextInt());
                }
            } else if (name.equals("hasBeenRequested")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasBeenRequested' to null.");
                } else {
                    obj.realmSet$hasBeenRequested((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasBeenClosed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasBeenClosed' to null.");
                } else {
                    obj.realmSet$hasBeenClosed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasBeenProcessed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasBeenProcessed' to null.");
                } else {
                    obj.realmSet$hasBeenProcessed((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names and their values, including nested objects, are skipped so extra
                // JSON members do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so missing the key is reported even if all
        // other fields were valid.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cardHolder'.");
        }
        // Hands the filled unmanaged object to the Realm, which inserts it or overwrites the row
        // sharing its cardHolder.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Routes an object into this Realm: already-managed objects here are returned as is, repeats
     * within one call come from cache, and otherwise an existing row with the same key is updated
     * only when update is true, else a new row is copied.
     */
    public static ConsentMetadataEntity copyOrUpdate(Realm realm, ConsentMetadataEntityColumnInfo columnInfo, ConsentMetadataEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are copied by value like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Proxies are tied to the thread of their Realm, so objects from another thread
                // are rejected before any row is touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results within one operation, so an object reached
        // twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ConsentMetadataEntity) cachedRealmObject;
        }

        com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ConsentMetadataEntity.class);
            long pkColumnKey = columnInfo.cardHolderColKey;
            String value = object.realmGet$cardHolder();
            // With update true the lookup uses the object's current key; no match switches to
            // copy, which creates a new row.
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy();
                    // Cached before update runs so later references to the same source object get
                    // this proxy instead of a second lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Worked case: update true and key "A" already stored goes to update with the wrapped row;
        // update false, or no row "A", goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all five field values of newObject in one OsObjectBuilder call; the
     * cache check repeats copyOrUpdate's so direct callers also avoid duplicates.
     */
    public static ConsentMetadataEntity copy(Realm realm, ConsentMetadataEntityColumnInfo columnInfo, ConsentMetadataEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ConsentMetadataEntity) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ConsentMetadataEntity.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.cardHolderColKey, newObject.realmGet$cardHolder());
        // appearCount widens from int to the integer column without loss.
        builder.addInteger(columnInfo.appearCountColKey, newObject.realmGet$appearCount());
        builder.addBoolean(columnInfo.hasBeenRequestedColKey, newObject.realmGet$hasBeenRequested());
        builder.addBoolean(columnInfo.hasBeenClosedColKey, newObject.realmGet$hasBeenClosed());
        builder.addBoolean(columnInfo.hasBeenProcessedColKey, newObject.realmGet$hasBeenProcessed());

        // Create the underlying object and cache it
        com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Records the new proxy so repeats of newObject within this operation reuse the row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its row key without building a proxy; an
     * object already managed by a Realm at this path returns its existing key and nothing is
     * written.
     */
    public static long insert(Realm realm, ConsentMetadataEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConsentMetadataEntity.class);
        long tableNativePtr = table.getNativePtr();
        ConsentMetadataEntityColumnInfo columnInfo = (ConsentMetadataEntityColumnInfo) realm.getSchema().getColumnInfo(ConsentMetadataEntity.class);
        long pkColumnKey = columnInfo.cardHolderColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$cardHolder();
        // A null key skips the lookup and goes straight to row creation with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Plain insert never overwrites: an existing row with the same cardHolder makes this
            // call throw before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes so callers can map the object to its row key.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.appearCountColKey, rowIndex, object.realmGet$appearCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenRequestedColKey, rowIndex, object.realmGet$hasBeenRequested(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenClosedColKey, rowIndex, object.realmGet$hasBeenClosed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenProcessedColKey, rowIndex, object.realmGet$hasBeenProcessed(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert sharing one table handle and column lookup across the iterator; objects
     * already in cache are skipped, so a repeated object is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ConsentMetadataEntity.class);
        long tableNativePtr = table.getNativePtr();
        ConsentMetadataEntityColumnInfo columnInfo = (ConsentMetadataEntityColumnInfo) realm.getSchema().getColumnInfo(ConsentMetadataEntity.class);
        long pkColumnKey = columnInfo.cardHolderColKey;
        ConsentMetadataEntity object = null;
        while (objects.hasNext()) {
            object = (ConsentMetadataEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects already managed at this path only record their existing key and
                        // are not rewritten.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }

                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$cardHolder();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, a second object with a key already in the table,
                    // including one inserted earlier in this loop, throws and stops the loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.appearCountColKey, rowIndex, object.realmGet$appearCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenRequestedColKey, rowIndex, object.realmGet$hasBeenRequested(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenClosedColKey, rowIndex, object.realmGet$hasBeenClosed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenProcessedColKey, rowIndex, object.realmGet$hasBeenProcessed(), false);
            }
        }
    }

    /**
     * Same flow as the single insert, except a row with a matching key is reused and its four
     * non-key columns are overwritten instead of throwing.
     */
    public static long insertOrUpdate(Realm realm, ConsentMetadataEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConsentMetadataEntity.class);
        long tableNativePtr = table.getNativePtr();
        ConsentMetadataEntityColumnInfo columnInfo = (ConsentMetadataEntityColumnInfo) realm.getSchema().getColumnInfo(ConsentMetadataEntity.class);
        long pkColumnKey = columnInfo.cardHolderColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$cardHolder();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing row is created; an existing one keeps its key and falls through to the
        // field writes.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.appearCountColKey, rowIndex, object.realmGet$appearCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenRequestedColKey, rowIndex, object.realmGet$hasBeenRequested(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenClosedColKey, rowIndex, object.realmGet$hasBeenClosed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenProcessedColKey, rowIndex, object.realmGet$hasBeenProcessed(), false);
        return rowIndex;
    }

    /**
     * Bulk upsert: each object not yet cached either records its managed key or gets its row found
     * or created, then has all four non-key fields written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ConsentMetadataEntity.class);
        long tableNativePtr = table.getNativePtr();
        ConsentMetadataEntityColumnInfo columnInfo = (ConsentMetadataEntityColumnInfo) realm.getSchema().getColumnInfo(ConsentMetadataEntity.class);
        long pkColumnKey = columnInfo.cardHolderColKey;
        ConsentMetadataEntity object = null;
        while (objects.hasNext()) {
            object = (ConsentMetadataEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$cardHolder();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A later object with the same key as an earlier one in this loop overwrites that
                // row, so the last value written wins.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.appearCountColKey, rowIndex, object.realmGet$appearCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenRequestedColKey, rowIndex, object.realmGet$hasBeenRequested(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenClosedColKey, rowIndex, object.realmGet$hasBeenClosed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenProcessedColKey, rowIndex, object.realmGet$hasBeenProcessed(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed row; depth beyond maxDepth or a null input returns
     * null, and the cache keyed by source object tracks the shallowest depth each was copied at.
     */
    public static ConsentMetadataEntity createDetachedCopy(ConsentMetadataEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The cast to RealmObjectProxy further down means non-null inputs must be managed proxies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ConsentMetadataEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ConsentMetadataEntity();
            // A new entry records the depth at which the object was first copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ConsentMetadataEntity)cachedObject.object;
            }
            unmanagedObject = (ConsentMetadataEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target is a plain entity, so setting cardHolder here does not meet the managed
        // primary-key guard.
        unmanagedObject.realmSet$cardHolder(realmObject.realmGet$cardHolder());
        unmanagedObject.realmSet$appearCount(realmObject.realmGet$appearCount());
        unmanagedObject.realmSet$hasBeenRequested(realmObject.realmGet$hasBeenRequested());
        unmanagedObject.realmSet$hasBeenClosed(realmObject.realmGet$hasBeenClosed());
        unmanagedObject.realmSet$hasBeenProcessed(realmObject.realmGet$hasBeenProcessed());

        return unmanagedObject;
    }

    /**
     * Rewrites all five values of newObject, including the unchanged key, into the row matched by
     * copyOrUpdate, then returns the proxy it passed in, which now reads the new values.
     */
    static ConsentMetadataEntity update(Realm realm, ConsentMetadataEntityColumnInfo columnInfo, ConsentMetadataEntity realmObject, ConsentMetadataEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ConsentMetadataEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.cardHolderColKey, newObject.realmGet$cardHolder());
        builder.addInteger(columnInfo.appearCountColKey, newObject.realmGet$appearCount());
        builder.addBoolean(columnInfo.hasBeenRequestedColKey, newObject.realmGet$hasBeenRequested());
        builder.addBoolean(columnInfo.hasBeenClosedColKey, newObject.realmGet$hasBeenClosed());
        builder.addBoolean(columnInfo.hasBeenProcessedColKey, newObject.realmGet$hasBeenProcessed());
        // Applies the builder's values to the existing object whose key matches instead of
        // creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("cast")
    static com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds with accept-default false so setter calls during construction do not overwrite the
        // row just built.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ConsentMetadataEntity.class), false, Collections.<String>emptyList());
        com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy obj = new com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxy();
        // Clears the context right after construction so the next proxy made on this thread does
        // not reuse this row.
        objectContext.clear();
        return obj;
    }
}
