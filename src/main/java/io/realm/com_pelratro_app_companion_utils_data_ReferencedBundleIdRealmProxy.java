/*
 * Stores ReferencedBundleId objects as rows of a Realm table with two nullable string columns,
 * mgbId and subsysId, and has no primary key. A proxy instance reads and writes its row through
 * the column keys in ReferencedBundleIdColumnInfo. It gets those keys, its Realm and its row from
 * the thread-local object context, which newProxyInstance fills just before construction and
 * clears right after. Plain objects enter the table through copyOrUpdate/copy,
 * insert/insertOrUpdate or the JSON readers; createDetachedCopy turns a managed object back into a
 * plain one. The cache maps passed to these methods make an object met twice in one call map to a
 * single copy or row key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.utils.data.ReferencedBundleId;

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

@SuppressWarnings("all")
public class com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy extends com.pelratro.app.companion.utils.data.ReferencedBundleId
    implements RealmObjectProxy {

    /**
     * Holds the table column keys for the two persisted fields; super(2) sizes the base info for
     * exactly two columns.
     */
    static final class ReferencedBundleIdColumnInfo extends ColumnInfo {
        long mgbIdColKey;
        long subsysIdColKey;

        /**
         * Resolves each key from the schema entry named "ReferencedBundleId"; addColumnDetails
         * pairs the Java field name with the stored column name, which are the same here.
         */
        ReferencedBundleIdColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReferencedBundleId");
            this.mgbIdColKey = addColumnDetails("mgbId", "mgbId", objectSchemaInfo);
            this.subsysIdColKey = addColumnDetails("subsysId", "subsysId", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability; copy(src, this) moves the two keys over after
         * the base class has copied its own data.
         */
        ReferencedBundleIdColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReferencedBundleIdColumnInfo(this, mutable);
        }

        /**
         * Every key field must be copied here, or infos made through copy(boolean) would lose that
         * column's key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReferencedBundleIdColumnInfo src = (ReferencedBundleIdColumnInfo) rawSrc;
            final ReferencedBundleIdColumnInfo dst = (ReferencedBundleIdColumnInfo) rawDst;
            dst.mgbIdColKey = src.mgbIdColKey;
            dst.subsysIdColKey = src.subsysIdColKey;
        }
    }

    /**
     * Passed as the public name in every schema call, so classes and properties are known only by
     * their internal names.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them.
     */
    private ReferencedBundleIdColumnInfo columnInfo;
    private ProxyState<com.pelratro.app.companion.utils.data.ReferencedBundleId> proxyState;

    /**
     * Once construction is finished, the setters take the managed path with a validity check
     * rather than the construction-time path.
     */
    com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return keeps the first injected context, so a repeated call cannot rebind the
     * proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the Realm, row, column info and flags that newProxyInstance placed in the
        // thread-local context before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReferencedBundleIdColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pelratro.app.companion.utils.data.ReferencedBundleId>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mgbId() {
        // checkIfValid confirms the Realm can still be used from this thread before the row is
        // read; the column key picks the mgbId column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mgbIdColKey);
    }

    @SuppressWarnings({"unchecked", "cast"})
    @Override
    public String realmGet$subsysId() {
        // Same validity check as the mgbId getter, reading the subsysId column instead.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subsysIdColKey);
    }

    @SuppressWarnings({"unchecked", "cast"})
    @Override
    public void realmSet$mgbId(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, values are only written when defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Writes through the table with the default flag true, so the value is recorded as an
            // initial default rather than an ordinary change.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mgbIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mgbIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes go straight to the row, and a null value clears the nullable
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mgbIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mgbIdColKey, value);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void realmSet$subsysId(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, values are only written when defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Mirrors the mgbId construction path for the subsysId column.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subsysIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subsysIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Same post-construction path as mgbId, applied to subsysId.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subsysIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subsysIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // For example, mgbId "a" and a null subsysId give "ReferencedBundleId =
        // proxy[{mgbId:a},{subsysId:null}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReferencedBundleId = proxy[");
        stringBuilder.append("{mgbId:");
        stringBuilder.append(realmGet$mgbId() != null ? realmGet$mgbId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subsysId:");
        stringBuilder.append(realmGet$subsysId() != null ? realmGet$subsysId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class under its internal name with room for two persisted and no computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ReferencedBundleId", false, 2, 0);
        // The three false flags make mgbId neither primary key, indexed nor required, so null is
        // allowed; subsysId below is declared the same way.
        builder.addPersistedProperty(NO_ALIAS, "mgbId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "subsysId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ReferencedBundleIdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReferencedBundleIdColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ReferencedBundleId";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ReferencedBundleId";
    }

    @SuppressWarnings("cast")
    public static com.pelratro.app.companion.utils.data.ReferencedBundleId createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.pelratro.app.companion.utils.data.ReferencedBundleId obj = realm.createObjectInternal(com.pelratro.app.companion.utils.data.ReferencedBundleId.class, true, excludeFields);

        if (json.has("mgbId")) {
            if (json.isNull("mgbId")) {
                obj.realmSet$mgbId(null);
            } else {
                obj.realmSet$mgbId((String) json.getString("mgbId"));
            }
        }
        if (json.has("subsysId")) {
            if (json.isNull("subsysId")) {
                obj.realmSet$subsysId(null);
            } else {
                obj.realmSet$subsysId((String) json.getString("subsysId"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.pelratro.app.companion.utils.data.ReferencedBundleId createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fills a plain object while reading the stream and only then copies it into the Realm, so
        // a read error part-way leaves no row behind.
        com.pelratro.app.companion.utils.data.ReferencedBundleId obj = new com.pelratro.app.companion.utils.data.ReferencedBundleId();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mgbId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token must still be consumed with skipValue, or the reader would stay
                    // on it and the next nextName would fail.
                    reader.skipValue();
                    obj.realmSet$mgbId(null);
                } else {
                    obj.realmSet$mgbId((String) reader.nextString());
                }
            } else if (name.equals("subsysId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$subsysId(null);
                } else {
                    obj.realmSet$subsysId((String) reader.nextString());
                }
            } else {
                // Keys other than the two known fields are skipped with their whole value, nested
                // content included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is a live proxy already owned by a Realm at the same path,
     * and throws when its Realm belongs to another thread. Frozen proxies and plain objects fall
     * through to the cache check and then to copy, so copying a frozen object gives a new row.
     */
    public static com.pelratro.app.companion.utils.data.ReferencedBundleId copyOrUpdate(Realm realm, ReferencedBundleIdColumnInfo columnInfo, com.pelratro.app.companion.utils.data.ReferencedBundleId object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pelratro.app.companion.utils.data.ReferencedBundleId) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Rechecks the cache so that repeated sources map to one copy. Otherwise it collects both
     * strings in an OsObjectBuilder, creates the row in one step and wraps it in a new proxy.
     * Since the class has no primary key, the update flag changes nothing and a new row is always
     * made.
     */
    public static com.pelratro.app.companion.utils.data.ReferencedBundleId copy(Realm realm, ReferencedBundleIdColumnInfo columnInfo, com.pelratro.app.companion.utils.data.ReferencedBundleId newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pelratro.app.companion.utils.data.ReferencedBundleId) cachedRealmObject;
        }

        Table table = realm.getTable(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.mgbIdColKey, newObject.realmGet$mgbId());
        builder.addString(columnInfo.subsysIdColKey, newObject.realmGet$subsysId());

        com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Records the copy under the source object so later references to it in the same operation
        // reuse this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the existing object key when the object is a live proxy of a Realm at the same path.
     * Otherwise it creates a fresh row and writes the fields straight through native calls without
     * building a proxy, returning the new row's key.
     */
    public static long insert(Realm realm, com.pelratro.app.companion.utils.data.ReferencedBundleId object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        long tableNativePtr = table.getNativePtr();
        ReferencedBundleIdColumnInfo columnInfo = (ReferencedBundleIdColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        long objKey = OsObject.createRow(table);
        // Cached before the fields are written, so the key is known even if a later step throws.
        cache.put(object, objKey);
        String realmGet$mgbId = object.realmGet$mgbId();
        // A null field is not written at all, leaving that column as the new row was created.
        if (realmGet$mgbId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mgbIdColKey, objKey, realmGet$mgbId, false);
        }
        String realmGet$subsysId = object.realmGet$subsysId();
        if (realmGet$subsysId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subsysIdColKey, objKey, realmGet$subsysId, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert that looks up the table, its native pointer and the column info once
     * for the whole iterator. Objects already in the cache are skipped, and live proxies of a
     * Realm at the same path are recorded under their existing key without a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        long tableNativePtr = table.getNativePtr();
        ReferencedBundleIdColumnInfo columnInfo = (ReferencedBundleIdColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        com.pelratro.app.companion.utils.data.ReferencedBundleId object = null;
        while (objects.hasNext()) {
            object = (com.pelratro.app.companion.utils.data.ReferencedBundleId) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$mgbId = object.realmGet$mgbId();
                if (realmGet$mgbId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mgbIdColKey, objKey, realmGet$mgbId, false);
                }
                String realmGet$subsysId = object.realmGet$subsysId();
                if (realmGet$subsysId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subsysIdColKey, objKey, realmGet$subsysId, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that null fields are written as explicit nulls instead of being
     * skipped. With no primary key there is nothing to update, so a fresh row is always created.
     */
    public static long insertOrUpdate(Realm realm, com.pelratro.app.companion.utils.data.ReferencedBundleId object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        long tableNativePtr = table.getNativePtr();
        ReferencedBundleIdColumnInfo columnInfo = (ReferencedBundleIdColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$mgbId = object.realmGet$mgbId();
        if (realmGet$mgbId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mgbIdColKey, objKey, realmGet$mgbId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mgbIdColKey, objKey, false);
        }
        String realmGet$subsysId = object.realmGet$subsysId();
        if (realmGet$subsysId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subsysIdColKey, objKey, realmGet$subsysId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subsysIdColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert and explicit
     * nulls for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        long tableNativePtr = table.getNativePtr();
        ReferencedBundleIdColumnInfo columnInfo = (ReferencedBundleIdColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.ReferencedBundleId.class);
        com.pelratro.app.companion.utils.data.ReferencedBundleId object = null;
        while (objects.hasNext()) {
            object = (com.pelratro.app.companion.utils.data.ReferencedBundleId) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$mgbId = object.realmGet$mgbId();
                if (realmGet$mgbId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mgbIdColKey, objKey, realmGet$mgbId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mgbIdColKey, objKey, false);
                }
                String realmGet$subsysId = object.realmGet$subsysId();
                if (realmGet$subsysId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subsysIdColKey, objKey, realmGet$subsysId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subsysIdColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth; for example, with maxDepth 0 the top object is copied but
     * anything at depth 1 gives null. An object seen first at depth 2 and then at depth 1 keeps
     * its plain instance, which is refilled, and its minDepth drops to 1; a later visit at depth 1
     * or deeper returns the cached instance as is.
     */
    public static com.pelratro.app.companion.utils.data.ReferencedBundleId createDetachedCopy(com.pelratro.app.companion.utils.data.ReferencedBundleId realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pelratro.app.companion.utils.data.ReferencedBundleId unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pelratro.app.companion.utils.data.ReferencedBundleId();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pelratro.app.companion.utils.data.ReferencedBundleId) cachedObject.object;
            }
            unmanagedObject = (com.pelratro.app.companion.utils.data.ReferencedBundleId) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The source getters run their validity check, so the source must still be readable from
        // this thread.
        unmanagedObject.realmSet$mgbId(realmObject.realmGet$mgbId());
        unmanagedObject.realmSet$subsysId(realmObject.realmGet$subsysId());
        return unmanagedObject;
    }

    /**
     * Fills the thread-local context with acceptDefaultValue false, builds the proxy, then clears
     * the context so the next construction on this thread cannot pick up this row.
     */
    static com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.ReferencedBundleId.class), false, Collections.<String>emptyList());
        com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy obj = new io.realm.com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy();
        objectContext.clear();
        return obj;
    }
}
