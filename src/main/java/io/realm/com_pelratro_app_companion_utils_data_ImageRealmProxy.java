/*
 * Binds the Image model's two string fields, large and small, to columns of a Realm table.
 * ImageColumnInfo resolves the column keys once per schema. Each managed proxy takes its Realm,
 * row and column info from the thread's object context, which newProxyInstance sets before
 * building the proxy and clears right after. Its getters and setters then read and write that row
 * instead of Java fields. Static helpers bring Image data into the Realm in three ways: copying
 * into a managed proxy (copyOrUpdate, copy), writing rows through native table calls (insert,
 * insertOrUpdate), or parsing JSON. A per-call cache maps source objects to their result, so an
 * object reached twice produces one row or copy. createDetachedCopy goes the other way and builds
 * plain, unmanaged Image objects from managed ones.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.utils.data.Image;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_pelratro_app_companion_utils_data_ImageRealmProxy extends Image
    implements RealmObjectProxy, com_pelratro_app_companion_utils_data_ImageRealmProxyInterface {

    /**
     * Holds the table column keys for large and small. The 2 given to super matches the two
     * columns registered in the schema constructor.
     */
    static final class ImageColumnInfo extends ColumnInfo {
        long largeColKey;
        long smallColKey;

        /**
         * Looks up both keys by name in the Image object schema, so the given schema must describe
         * a class named Image.
         */
        ImageColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Image");
            this.largeColKey = addColumnDetails("large", "large", objectSchemaInfo);
            this.smallColKey = addColumnDetails("small", "small", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). After super(src, mutable), copy(src, this)
         * carries over the two keys.
         */
        ImageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ImageColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to ImageColumnInfo, so passing column info of another class throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImageColumnInfo src = (ImageColumnInfo) rawSrc;
            final ImageColumnInfo dst = (ImageColumnInfo) rawDst;
            dst.largeColKey = src.largeColKey;
            dst.smallColKey = src.smallColKey;
        }
    }

    /**
     * Built once at class load. getExpectedObjectSchemaInfo hands out this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it.
     */
    private ImageColumnInfo columnInfo;
    private ProxyState<Image> proxyState;

    com_pelratro_app_companion_utils_data_ImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies Realm, row, column info, the default-value flag and the excluded fields from the
     * thread-local context that newProxyInstance sets. The null check turns later calls into
     * no-ops, so the first context seen stays bound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Image>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$large() {
        // checkIfValid runs before the row is touched. The value is read from the row on each
        // call, so it always reflects what is stored now.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.largeColKey);
    }

    @SuppressWarnings("cast")
    public String realmGet$small() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.smallColKey);
    }

    /**
     * Two phases. While the proxy is under construction, a write goes through the table with the
     * final flag true, marking it as a default value, and only if the context accepts defaults.
     * With acceptDefaultValue false, as newProxyInstance sets it, the assignment is dropped and an
     * existing row keeps its stored value. After construction the Realm is checked first; then
     * null clears the column and any other string is stored as given.
     */
    public void realmSet$large(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.largeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.largeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.largeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.largeColKey, value);
    }

    /**
     * Same two-phase rule as realmSet$large, applied to the small column.
     */
    public void realmSet$small(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smallColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.smallColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smallColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.smallColKey, value);
    }

    /**
     * Does not read a proxy that is no longer valid. Otherwise, for large "a" and small null it
     * yields Image = proxy[{large:a},{small:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Image = proxy[");
        stringBuilder.append("{large:");
        stringBuilder.append(realmGet$large() != null ? realmGet$large() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{small:");
        stringBuilder.append(realmGet$small() != null ? realmGet$small() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static final String NO_ALIAS = "";
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Image";
    }

    /**
     * Describes class Image as not embedded, with room for 2 persisted and 0 computed properties.
     * By the three false flags, both STRING properties are neither primary key nor indexed nor
     * required, so both may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
        final String __key = NO_ALIAS;
        builder.addPersistedProperty(__key, "large", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(__key, "small", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given live schema rather than reusing the expected schema
     * above.
     */
    public static ImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImageColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates the managed row first, with default values accepted and no fields excluded, and then
     * applies JSON keys to it. Like any Realm object creation, this must run inside a write
     * transaction.
     */
    public static Image createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Image obj = realm.createObjectInternal(Image.class, true, Collections.<String>emptyList());
        // has() separates an absent key, which leaves the column as created, from an explicit JSON
        // null, which stores null.
        if (json.has("large")) {
            if (json.isNull("large")) {
                ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) obj).realmSet$large(null);
            } else {
                ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) obj).realmSet$large((java.lang.String) json.getString("large"));
            }
        }
        if (json.has("small")) {
            if (json.isNull("small")) {
                ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) obj).realmSet$small(null);
            } else {
                ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) obj).realmSet$small((java.lang.String) json.getString("small"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain Image while parsing and copies it into the Realm only at the end. A parse
     * error partway through therefore adds no row.
     */
    @TargetApi(11)
    public static Image createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Image obj = new Image();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("large")) {
                // A null token still has to be consumed with skipValue, or the next nextName call
                // would land on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) obj).realmSet$large(null);
                } else {
                    ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) obj).realmSet$large((java.lang.String) reader.nextString());
                }
            } else if (name.equals("small")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) obj).realmSet$small(null);
                } else {
                    ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) obj).realmSet$small((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown names are skipped with skipValue, which consumes a nested object or
                // array whole.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row. It puts this Realm, row and Image column info into the thread's
     * object context, which realm$injectObjectContext reads while the proxy is built.
     */
    static com_pelratro_app_companion_utils_data_ImageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is constructed from an existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Image.class), false, Collections.<String>emptyList());
        com_pelratro_app_companion_utils_data_ImageRealmProxy obj = new com_pelratro_app_companion_utils_data_ImageRealmProxy();
        // Cleared right after construction so a later proxy built on this thread cannot bind to
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * A live, non-frozen proxy from a Realm at the same path is returned as is, and one from a
     * Realm on another thread is rejected with IllegalArgumentException. Frozen proxies, unmanaged
     * objects and proxies from another path go on to the cache check and then to copy.
     */
    public static Image copyOrUpdate(Realm realm, ImageColumnInfo columnInfo, Image object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (realm$realm != null) {
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache makes a source object met twice in one operation resolve to the same managed
        // copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Image) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads both fields through the proxy interface and sends them to the native side together in
     * one OsObjectBuilder. It then wraps the new row and caches the result under the source
     * object.
     */
    public static Image copy(Realm realm, ImageColumnInfo columnInfo, Image newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Image) cachedRealmObject;
        }
        com_pelratro_app_companion_utils_data_ImageRealmProxyInterface realmObjectSource = (com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) newObject;

        Table table = realm.getTable(Image.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.largeColKey, realmObjectSource.realmGet$large());
        builder.addString(columnInfo.smallColKey, realmObjectSource.realmGet$small());

        // createNewObject inserts the row. newProxyInstance wraps it with defaults disabled, so
        // the constructor cannot overwrite the values just written.
        com_pelratro_app_companion_utils_data_ImageRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes a row straight through native table calls without building a proxy, and returns its
     * object key. A live proxy already in this Realm (same path) is not copied: its existing key
     * is returned instead.
     */
    public static long insert(Realm realm, Image object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so later references to this source
        // object reuse this row.
        cache.put(object, objKey);
        String realmGet$large = ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface)object).realmGet$large();
        // A null field is simply not written, so that column keeps whatever the new row started
        // with.
        if (realmGet$large != null) {
            // The final false marks this as a regular write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.largeColKey, objKey, realmGet$large, false);
        }
        String realmGet$small = ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface)object).realmGet$small();
        if (realmGet$small != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smallColKey, objKey, realmGet$small, false);
        }
        return objKey;
    }

    /**
     * Same per-object rule as the single insert. The table, its native pointer and the column info
     * are fetched once for the whole batch. Objects already in the cache are skipped, so iterating
     * [a, b, a] over unmanaged a and b creates two rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
        Image object = null;
        while (objects.hasNext()) {
            object = (Image) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A same-Realm proxy is recorded under its existing key and skipped rather
                        // than copied.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$large = ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface)object).realmGet$large();
                if (realmGet$large != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.largeColKey, objKey, realmGet$large, false);
                }
                String realmGet$small = ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface)object).realmGet$small();
                if (realmGet$small != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.smallColKey, objKey, realmGet$small, false);
                }
            }
        }
    }

    /**
     * Differs from insert only in writing null explicitly, so every column of the new row is set
     * whether or not the source field is null.
     */
    public static long insertOrUpdate(Realm realm, Image object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$large = ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface)object).realmGet$large();
        if (realmGet$large != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.largeColKey, objKey, realmGet$large, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.largeColKey, objKey, false);
        }
        String realmGet$small = ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface)object).realmGet$small();
        if (realmGet$small != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smallColKey, objKey, realmGet$small, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smallColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It skips duplicates and same-Realm proxies through the cache,
     * as the batch insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
        Image object = null;
        while (objects.hasNext()) {
            object = (Image) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$large = ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface)object).realmGet$large();
                if (realmGet$large != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.largeColKey, objKey, realmGet$large, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.largeColKey, objKey, false);
                }
                String realmGet$small = ((com_pelratro_app_companion_utils_data_ImageRealmProxyInterface)object).realmGet$small();
                if (realmGet$small != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.smallColKey, objKey, realmGet$small, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.smallColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds a plain Image holding the values of a managed one, or returns null for null input or
     * past maxDepth. The cache keeps each source's copy with the smallest depth it was reached at.
     * If it is reached again at that depth or deeper, the existing copy is returned. If it is
     * reached shallower, the same copy is refilled and minDepth lowered: first seen at 2, then at
     * 1, gives 1 < 2, so the fields are copied again and minDepth becomes 1.
     */
    public static Image createDetachedCopy(Image realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Image unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Image();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Image)cachedObject.object;
            }
            unmanagedObject = (Image)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pelratro_app_companion_utils_data_ImageRealmProxyInterface unmanagedCopy = (com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) unmanagedObject;
        com_pelratro_app_companion_utils_data_ImageRealmProxyInterface realmSource = (com_pelratro_app_companion_utils_data_ImageRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are read from the managed source now, so the detached copy keeps them after the
        // source changes or its Realm closes.
        unmanagedCopy.realmSet$large(realmSource.realmGet$large());
        unmanagedCopy.realmSet$small(realmSource.realmGet$small());

        return unmanagedObject;
    }

}
