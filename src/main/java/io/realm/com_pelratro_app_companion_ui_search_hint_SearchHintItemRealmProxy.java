/*
 * Stores SearchHintItem objects in a Realm table and reads them back, with a string primary key
 * `name` and a required `createdDate`. A managed proxy reads and writes one row through
 * `proxyState`. `realm$injectObjectContext` fills that state from a thread-local context, so each
 * construction site sets the context first and clears it afterwards. Static helpers build or
 * update rows from JSON objects or streams, and copy unmanaged objects in, choosing update or
 * plain copy by a primary-key lookup. They also insert rows straight through native table calls
 * and turn managed rows back into detached copies. Every column access goes through the keys held
 * in `SearchHintItemColumnInfo`.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.ui.search.hint.SearchHintItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
public class com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy extends SearchHintItem
    implements RealmObjectProxy, com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface {

    /**
     * Holds the native column keys for the two fields, resolved once per schema so getters and
     * setters can address columns without name lookups.
     */
    static final class SearchHintItemColumnInfo extends ColumnInfo {
        long nameColKey;
        long createdDateColKey;

        SearchHintItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for exactly the two columns registered below; adding a field means
            // raising this count and adding another addColumnDetails call.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SearchHintItem");
            // Each call looks up the named property in the SearchHintItem object schema and
            // returns its column key, so a name that is absent from the schema fails here rather
            // than on first access.
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.createdDateColKey = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records mutability, then the
         * field-level copy moves the two keys across.
         */
        SearchHintItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SearchHintItemColumnInfo(this, mutable);
        }

        /**
         * Must copy every key field; a field added to the class but not copied here would be left
         * at zero in copies of this info.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SearchHintItemColumnInfo src = (SearchHintItemColumnInfo) rawSrc;
            final SearchHintItemColumnInfo dst = (SearchHintItemColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.createdDateColKey = src.createdDateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private SearchHintItemColumnInfo columnInfo;
    private ProxyState<SearchHintItem> proxyState;

    /**
     * Calls proxyState directly, so it expects realm$injectObjectContext to have populated it
     * already from a context set by the caller, as the construction sites below do before calling
     * new.
     */
    com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and flags in the current thread's object context; the
     * early return keeps an already bound proxy from being rebound to whatever context is current
     * later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SearchHintItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SearchHintItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Checks the owning realm is still usable before touching the row, so a closed realm
        // raises an error here rather than reading stale native memory.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // While the proxy is being constructed the row already carries its key from creation, so
        // any assignment is ignored instead of rejected.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if this is a new row.
            return;
        }

        // This is the primary key. It cannot be changed after the first set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdDateColKey);
    }

    /**
     * Rejects null in both branches because createdDate is declared required; during construction
     * the value is written only when the context allows default values, and it goes through the
     * table with the row's object key because the proxy is not yet fully set up.
     */
    @Override
    public void realmSet$createdDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
            }
            row.getTable().setDate(columnInfo.createdDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdDateColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for the two persisted properties added below and declares no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SearchHintItem", false, 2, 0);
        // Declares name as the primary key and not required, which is why lookups elsewhere handle
        // a null key with findFirstNull.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, true, false, false);
        // Declares createdDate as required, matching the null checks in its setter.
        builder.addPersistedProperty("", "createdDate", RealmFieldType.DATE, false, false, true);
        return builder.build();
    }

    /**
     * Gives the schema check the shape this class expects the table to have.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SearchHintItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SearchHintItemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SearchHintItem";
    }

    /**
     * Exposes the table's internal class name as a constant; here it is the same as the simple
     * class name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SearchHintItem";
    }

    /**
     * With update set, the row is found by name and a proxy is bound to it; otherwise, or when no
     * row matches, a new row is created with the key, and createdDate is applied last in either
     * case.
     */
    @SuppressWarnings("cast")
    public static SearchHintItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is skipped when the new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SearchHintItem.class);
            SearchHintItemColumnInfo columnInfo = (SearchHintItemColumnInfo) realm.getSchema().getColumnInfo(SearchHintItem.class);
            long pkColumnKey = columnInfo.nameColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull also returns true when the key is absent, so a JSON object without
            // name searches for the row whose key is null.
            if (json.isNull("name")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("name"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy constructor runs, and the finally
                    // clears it even if construction fails, so a later construction on this thread
                    // cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SearchHintItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when not updating or when no row matched; a missing key is an error because
            // the row cannot be created without its primary key.
            if (!json.has("name")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
            }
            if (json.isNull("name")) {
                obj = (io.realm.com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy) realm.createObjectInternal(SearchHintItem.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy) realm.createObjectInternal(SearchHintItem.class, json.getString("name"), true, excludeFields);
            }
        }

        // A missing createdDate leaves the row's value unchanged, while an explicit JSON null
        // reaches the setter and throws IllegalArgumentException.
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) obj).realmSet$createdDate(null);
            } else {
                Object timestamp = json.get("createdDate");
                // Strings are parsed by JsonUtils.stringToDate; any other value is read as epoch
                // milliseconds, for example 1000 becomes one second after the epoch.
                if (timestamp instanceof String) {
                    ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) obj).realmSet$createdDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) obj).realmSet$createdDate(new Date(json.getLong("createdDate")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads the stream into an unmanaged object first and only then copies it in with
     * copyToRealmOrUpdate, so an existing row with the same name is updated rather than
     * duplicated.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SearchHintItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SearchHintItem obj = new SearchHintItem();
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A null token still has to be consumed with skipValue before moving on, otherwise
                // the reader would stay positioned on the value.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) obj).realmSet$name(null);
                }
                // Set for a null name as well, so only an entirely missing key triggers the
                // exception after the loop.
                foundPrimaryKey = true;
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) obj).realmSet$createdDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are applied: 0 becomes the epoch, while -5 is
                    // consumed but leaves createdDate untouched.
                    if (timestamp > (-1L)) {
                        ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) obj).realmSet$createdDate(new Date(timestamp));
                    }
                } else {
                    ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) obj).realmSet$createdDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped with their whole value, nested or not, so extra JSON
                // fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a live proxy of this same realm as is, copies frozen objects and objects of other
     * realms, and with update set overwrites an existing row whose name matches instead of
     * creating one.
     */
    public static SearchHintItem copyOrUpdate(Realm realm, SearchHintItemColumnInfo columnInfo, SearchHintItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Live objects can't cross threads, so an object owned by another thread's realm
                // is rejected before any lookup.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this copy to their results, so an
        // object reached twice is copied only once.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (SearchHintItem) realmObject;
        }

        com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(SearchHintItem.class);
            long pkColumnKey = columnInfo.nameColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) object).realmGet$name();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // A found row is wrapped in a proxy and cached before update writes into it, so repeat
            // references resolve to the same proxy.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the update request falls back to creating a new row
                // through copy.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Collects both field values in an OsObjectBuilder and creates the row in one step, then wraps
     * it in a proxy and caches it against the source object.
     */
    public static SearchHintItem copy(Realm realm, SearchHintItemColumnInfo columnInfo, SearchHintItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (SearchHintItem) realmObject;
        }

        Table table = realm.getTable(SearchHintItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.nameColKey, ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) newObject).realmGet$name());
        builder.addDate(columnInfo.createdDateColKey, ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) newObject).realmGet$createdDate());

        UncheckedRow row = (UncheckedRow) builder.createNewObject();
        com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row it writes, or of the existing row when the object is
     * already a live proxy of this realm; it writes through native table calls and creates no
     * proxy.
     */
    public static long insert(Realm realm, SearchHintItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SearchHintItem.class);
        long tableNativePtr = table.getNativePtr();
        SearchHintItemColumnInfo columnInfo = (SearchHintItemColumnInfo) realm.getSchema().getColumnInfo(SearchHintItem.class);
        long pkColumnKey = columnInfo.nameColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) object).realmGet$name();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Plain insert never overwrites: a row that already has this name makes
        // throwDuplicatePrimaryKeyException raise, while a new key gets a fresh row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object against its row key so callers sharing this cache can resolve
        // it without another lookup.
        cache.put(object, rowIndex);
        java.util.Date realmGet$createdDate = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface)object).realmGet$createdDate();
        // A null date is simply not written, so the row keeps whatever value it was created with.
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, looked up once for the whole batch; objects
     * already in the cache are skipped, and live proxies of this realm are recorded with their
     * existing key without writing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SearchHintItem.class);
        long tableNativePtr = table.getNativePtr();
        SearchHintItemColumnInfo columnInfo = (SearchHintItemColumnInfo) realm.getSchema().getColumnInfo(SearchHintItem.class);
        long pkColumnKey = columnInfo.nameColKey;
        SearchHintItem object = null;
        while (objects.hasNext()) {
            object = (SearchHintItem) objects.next();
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
            Object primaryKeyValue = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) object).realmGet$name();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            java.util.Date realmGet$createdDate = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface)object).realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same name is reused and its createdDate
     * overwritten instead of raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, SearchHintItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SearchHintItem.class);
        long tableNativePtr = table.getNativePtr();
        SearchHintItemColumnInfo columnInfo = (SearchHintItemColumnInfo) realm.getSchema().getColumnInfo(SearchHintItem.class);
        long pkColumnKey = columnInfo.nameColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) object).realmGet$name();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        java.util.Date realmGet$createdDate = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface)object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table and column lookup across all objects and
     * skipping those already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SearchHintItem.class);
        long tableNativePtr = table.getNativePtr();
        SearchHintItemColumnInfo columnInfo = (SearchHintItemColumnInfo) realm.getSchema().getColumnInfo(SearchHintItem.class);
        long pkColumnKey = columnInfo.nameColKey;
        SearchHintItem object = null;
        while (objects.hasNext()) {
            object = (SearchHintItem) objects.next();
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
            Object primaryKeyValue = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) object).realmGet$name();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            java.util.Date realmGet$createdDate = ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface)object).realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdDateColKey, rowIndex, realmGet$createdDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColKey, rowIndex, false);
            }
        }
    }

    /**
     * Binds a new proxy to the given row with default values turned off, so the constructor leaves
     * the stored values untouched; the context is cleared straight after so it does not leak to
     * the next construction.
     */
    static com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SearchHintItem.class), false, Collections.<String> emptyList());
        com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy obj = new com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes every field of newObject, name included, over the existing row and returns the proxy
     * that copyOrUpdate bound to that row.
     */
    static SearchHintItem update(Realm realm, SearchHintItemColumnInfo columnInfo, SearchHintItem realmObject, SearchHintItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SearchHintItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.nameColKey, ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) newObject).realmGet$name());
        builder.addDate(columnInfo.createdDateColKey, ((com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) newObject).realmGet$createdDate());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lets other proxies and the static helpers see which realm and row back this object, as
     * copyOrUpdate and insert do for their argument.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds an unmanaged copy of a managed object, stopping with null beyond maxDepth; the cache
     * keeps one copy per source and the shallowest depth it was reached at.
     */
    public static SearchHintItem createDetachedCopy(SearchHintItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        SearchHintItem unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A copy first made at depth 2 and now reached at depth 1 has its minDepth lowered to 1
        // and its fields copied again; reached at depth 2 or deeper, the cached copy is returned
        // as is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SearchHintItem) cachedObject.object;
            }
            unmanagedObject = (SearchHintItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SearchHintItem();
            // Cached before the fields are filled so that a reference back to this object during
            // the copy finds the same unmanaged instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface unmanagedCopy = (com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) unmanagedObject;
        com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface realmSource = (com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());

        return unmanagedObject;
    }
}
