/*
 * Backs a NutritionalInformation with a row in the Realm table "NutritionalInformation", which
 * holds one nullable string column (label) and three link columns (per100g, perServing, gda) that
 * all point at Per100g rows. Instance accessors read and write that row through proxyState, using
 * the column keys in columnInfo; both are filled by realm$injectObjectContext from a thread-local
 * context that newProxyInstance sets just before construction and clears after. Static helpers
 * declare the expected schema and move data into the Realm: from a JSONObject, from a streaming
 * JsonReader, by a cached object copy, or by direct native row inserts that return row keys.
 * createDetachedCopy goes the other way, building unmanaged objects down to a depth limit. Every
 * link is handed to the matching static method of the Per100g proxy with the same cache map, so a
 * Per100g reached through more than one link, or from more than one parent, maps to a single row
 * or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.utils.data.NutritionalInformation;
import com.pelratro.app.companion.utils.data.Per100g;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy extends NutritionalInformation
    implements RealmObjectProxy {

    /**
     * Caches the column keys of the four columns of the "NutritionalInformation" table, so the
     * accessors can reach a column by key without looking it up by name on every call.
     */
    static final class NutritionalInformationColumnInfo extends ColumnInfo {
        long labelColKey;
        long per100gColKey;
        long perServingColKey;
        long gdaColKey;

        /**
         * Resolves each column by name against the schema info of "NutritionalInformation"; the
         * same string serves as both the Java field name and the column name.
         */
        NutritionalInformationColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base column map for exactly the four columns added below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NutritionalInformation");
            this.labelColKey = this.addColumnDetails("label", "label", objectSchemaInfo);
            this.per100gColKey = this.addColumnDetails("per100g", "per100g", objectSchemaInfo);
            this.perServingColKey = this.addColumnDetails("perServing", "perServing", objectSchemaInfo);
            this.gdaColKey = this.addColumnDetails("gda", "gda", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class copies its own state and the four
         * keys are then copied field by field.
         */
        NutritionalInformationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NutritionalInformationColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be NutritionalInformationColumnInfo, or the casts throw
         * ClassCastException; any new column key field has to be added here as well, or copies
         * will hold a stale or zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NutritionalInformationColumnInfo src = (NutritionalInformationColumnInfo) rawSrc;
            final NutritionalInformationColumnInfo dst = (NutritionalInformationColumnInfo) rawDst;
            dst.labelColKey = src.labelColKey;
            dst.per100gColKey = src.per100gColKey;
            dst.perServingColKey = src.perServingColKey;
            dst.gdaColKey = src.gdaColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Column keys for the schema of the Realm this object belongs to; null until
     * realm$injectObjectContext runs.
     */
    private NutritionalInformationColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row and the construction-time flags; stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<NutritionalInformation> proxyState;
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction as over; from here on isUnderConstruction() is false, so the setters stop
     * using their default-value path and write straight to the row with validity checks.
     */
    com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs once per instance: the early return keeps the first context, so a second call cannot
     * rebind the proxy to another row. It reads the thread-local context that newProxyInstance
     * sets, so it only gets a Realm, row and column info when called while that context is set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NutritionalInformationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NutritionalInformation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable, then reads the label cell of the backing row;
     * a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelColKey);
    }

    /**
     * During construction the value is written only if default values are accepted;
     * newProxyInstance turns that off, so field initialisers run while building a proxy leave the
     * row alone.
     */
    public void realmSet$label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Default-path writes go through the table with the final flag set to true, which
            // marks them as default values rather than ordinary edits.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.labelColKey, row.getObjectKey(), value, true);
                return;
            }
        }

        // Normal path once construction is over: check the Realm, then store null or the string in
        // the label column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.labelColKey, value);
    }

    /**
     * A null link gives null; otherwise the linked row key is wrapped in a managed Per100g from
     * the same Realm, with no fields excluded, so each call builds a new accessor over the same
     * row.
     */
    @SuppressWarnings("cast")
    public Per100g realmGet$per100g() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.per100gColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Per100g.class, proxyState.getRow$realm().getLink(columnInfo.per100gColKey), false, Collections.<String>emptyList());
    }

    /**
     * The cast to Realm is needed because copyToRealm below is only reached through Realm, not
     * BaseRealm.
     */
    public void realmSet$per100g(Per100g value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "per100g" in the exclude list when the JSON has
            // that key, so a default assigned during construction cannot overwrite the value the
            // JSON will set right after.
            if (proxyState.getExcludeFields$realm().contains("per100g")) {
                return;
            }
            // A link can only hold the key of an existing row, so an unmanaged Per100g is first
            // copied into this Realm and the managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.per100gColKey);
                return;
            } else {
                // Rejects a value that is not a valid managed object of this Realm before its row
                // key is stored.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.per100gColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }
        }

        // After construction a null clears the link, and any other value must already be a valid
        // managed object, since no copy is made on this path.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.per100gColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.per100gColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lookup as realmGet$per100g, but on the perServing link column; the target type is still
     * Per100g.
     */
    @SuppressWarnings("cast")
    public Per100g realmGet$perServing() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.perServingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Per100g.class, proxyState.getRow$realm().getLink(columnInfo.perServingColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$per100g, applied to the perServing column and to the "perServing"
     * entry of the exclude list.
     */
    public void realmSet$perServing(Per100g value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("perServing")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.perServingColKey);
                return;
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.perServingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.perServingColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.perServingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lookup as realmGet$per100g, but on the gda link column.
     */
    @SuppressWarnings("cast")
    public Per100g realmGet$gda() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.gdaColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Per100g.class, proxyState.getRow$realm().getLink(columnInfo.gdaColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$per100g, applied to the gda column and to the "gda" entry of the
     * exclude list.
     */
    public void realmSet$gda(Per100g value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("gda")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.gdaColKey);
                return;
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.gdaColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.gdaColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.gdaColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the table the Realm file must have for this class: a class that is not embedded,
     * with room for 4 persisted and 0 computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NutritionalInformation", false, 4, 0);
        // label is a string column that is not a primary key, not indexed and not required, so
        // null values are allowed.
        builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false);
        // All three link properties point at the same target class, Per100g.
        builder.addPersistedLinkProperty("", "per100g", RealmFieldType.OBJECT, "Per100g");
        builder.addPersistedLinkProperty("", "perServing", RealmFieldType.OBJECT, "Per100g");
        builder.addPersistedLinkProperty("", "gda", RealmFieldType.OBJECT, "Per100g");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys are resolved against the schema of a given Realm, so each schema gets its own
     * instance.
     */
    public static NutritionalInformationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NutritionalInformationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "NutritionalInformation";
    }

    /**
     * Table name under which this class is stored, the same value as getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "NutritionalInformation";
    }

    /**
     * Always creates a new row; the update flag is only passed on to the Per100g calls. Keys
     * missing from the JSON leave that field untouched, while an explicit JSON null clears it.
     * Example: {"label":"a","gda":null} gives excludeFields = [gda], sets label to "a", clears the
     * gda link and leaves per100g and perServing as they were after construction.
     */
    @SuppressWarnings("cast")
    public static NutritionalInformation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link keys present in the JSON, up to three, so construction-time defaults
        // for those links are skipped (see realmSet$per100g).
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("per100g")) {
            excludeFields.add("per100g");
        }
        if (json.has("perServing")) {
            excludeFields.add("perServing");
        }
        if (json.has("gda")) {
            excludeFields.add("gda");
        }
        // The true argument lets construction-time default values be stored, except for the link
        // fields listed in excludeFields.
        NutritionalInformation obj = realm.createObjectInternal(NutritionalInformation.class, true, excludeFields);

        // has() is true even for an explicit JSON null, so isNull is checked next to pick between
        // clearing the field and reading a string.
        if (json.has("label")) {
            if (json.isNull("label")) {
                obj.realmSet$label(null);
            } else {
                obj.realmSet$label((String) json.getString("label"));
            }
        }
        // A nested JSON object becomes a Per100g row through the Per100g proxy, and the update
        // flag is passed on unchanged.
        if (json.has("per100g")) {
            if (json.isNull("per100g")) {
                obj.realmSet$per100g(null);
            } else {
                Per100g per100gObj = com_pelratro_app_companion_utils_data_Per100gRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("per100g"), update);
                obj.realmSet$per100g(per100gObj);
            }
        }
        if (json.has("perServing")) {
            if (json.isNull("perServing")) {
                obj.realmSet$perServing(null);
            } else {
                Per100g perServingObj = com_pelratro_app_companion_utils_data_Per100gRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("perServing"), update);
                obj.realmSet$perServing(perServingObj);
            }
        }
        if (json.has("gda")) {
            if (json.isNull("gda")) {
                obj.realmSet$gda(null);
            } else {
                Per100g gdaObj = com_pelratro_app_companion_utils_data_Per100gRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("gda"), update);
                obj.realmSet$gda(gdaObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged NutritionalInformation, then copies
     * the whole object into the Realm at the end, so nothing is written until the closing brace
     * has been read. Keys other than the four fields are skipped, and a key that appears twice
     * keeps its last value.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static NutritionalInformation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        NutritionalInformation obj = new NutritionalInformation();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("label")) {
                // A JSON null still has to be consumed with skipValue, or the reader would not
                // advance to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$label((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$label(null);
                }
            } else if (name.equals("per100g")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$per100g(null);
                } else {
                    // The nested object is read from the same reader, so on return the reader sits
                    // just past that object's closing brace.
                    Per100g per100gObj = com_pelratro_app_companion_utils_data_Per100gRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$per100g(per100gObj);
                }
            } else if (name.equals("perServing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$perServing(null);
                } else {
                    Per100g perServingObj = com_pelratro_app_companion_utils_data_Per100gRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$perServing(perServingObj);
                }
            } else if (name.equals("gda")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$gda(null);
                } else {
                    Per100g gdaObj = com_pelratro_app_companion_utils_data_Per100gRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$gda(gdaObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the label and follows the three links, so the result is a managed
        // object.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm at the same path is returned as is. Managed by a Realm
     * on another thread it throws IllegalArgumentException. Frozen objects and objects from
     * another Realm path fall through and are copied; an object already copied in this run comes
     * back from the cache.
     */
    public static NutritionalInformation copyOrUpdate(Realm realm, NutritionalInformationColumnInfo columnInfo, NutritionalInformation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm realm$realm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (realm$realm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (realm$realm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NutritionalInformation) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row, writes the label, then copies each link. The cache maps source objects to
     * their managed copies for the whole copy run, so an object met twice becomes one row.
     */
    public static NutritionalInformation copy(Realm realm, NutritionalInformationColumnInfo columnInfo, NutritionalInformation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NutritionalInformation) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(NutritionalInformation.class), flags);
        builder.addString(columnInfo.labelColKey, newObject.realmGet$label());

        // The row is created with only the label set; the links are added afterwards through the
        // setters of the new proxy.
        Row row = builder.createNewObject();
        com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached before its links are followed, so a Per100g graph that leads back to
        // this object resolves to this copy instead of recursing again.
        cache.put(newObject, realmObjectCopy);

        Per100g per100gObj = newObject.realmGet$per100g();
        if (per100gObj == null) {
            realmObjectCopy.realmSet$per100g(null);
        } else {
            // Example: if per100g and gda point to the same unmanaged Per100g, the first branch
            // copies it and caches it, and the gda branch finds it here, so both links end up on
            // one Per100g row.
            Per100g cachePer100g = (Per100g) cache.get(per100gObj);
            if (cachePer100g != null) {
                realmObjectCopy.realmSet$per100g(cachePer100g);
            } else {
                realmObjectCopy.realmSet$per100g(com_pelratro_app_companion_utils_data_Per100gRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_Per100gRealmProxy.Per100gColumnInfo) realm.getSchema().getColumnInfo(Per100g.class), per100gObj, update, cache, flags));
            }
        }

        Per100g perServingObj = newObject.realmGet$perServing();
        if (perServingObj == null) {
            realmObjectCopy.realmSet$perServing(null);
        } else {
            Per100g cachePerServing = (Per100g) cache.get(perServingObj);
            if (cachePerServing != null) {
                realmObjectCopy.realmSet$perServing(cachePerServing);
            } else {
                realmObjectCopy.realmSet$perServing(com_pelratro_app_companion_utils_data_Per100gRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_Per100gRealmProxy.Per100gColumnInfo) realm.getSchema().getColumnInfo(Per100g.class), perServingObj, update, cache, flags));
            }
        }

        Per100g gdaObj = newObject.realmGet$gda();
        if (gdaObj == null) {
            realmObjectCopy.realmSet$gda(null);
        } else {
            Per100g cacheGda = (Per100g) cache.get(gdaObj);
            if (cacheGda != null) {
                realmObjectCopy.realmSet$gda(cacheGda);
            } else {
                realmObjectCopy.realmSet$gda(com_pelratro_app_companion_utils_data_Per100gRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_Per100gRealmProxy.Per100gColumnInfo) realm.getSchema().getColumnInfo(Per100g.class), gdaObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes through the native table pointer with no proxies and returns the new row key. Objects
     * already managed by a Realm at the same path, and not frozen, are not written again; their
     * existing row key is returned instead.
     */
    public static long insert(Realm realm, NutritionalInformation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(NutritionalInformation.class);
        long tableNativePtr = table.getNativePtr();
        NutritionalInformationColumnInfo columnInfo = (NutritionalInformationColumnInfo) realm.getSchema().getColumnInfo(NutritionalInformation.class);
        long key = OsObject.createRow(table);
        // The key is cached before the links are followed, so a linked object that refers back to
        // this one gets this key instead of a second row.
        cache.put(object, key);
        String realmGet$label = object.realmGet$label();
        // A null label is not written at all, so the new row keeps the column's initial value.
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, key, realmGet$label, false);
        }

        Per100g per100gObj = object.realmGet$per100g();
        // A null link is left unset. Otherwise the Per100g is inserted once, or its key is reused
        // from the cache, and then linked by key.
        if (per100gObj != null) {
            Long cachePer100g = cache.get(per100gObj);
            if (cachePer100g == null) {
                cachePer100g = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, per100gObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.per100gColKey, key, cachePer100g, false);
        }

        Per100g perServingObj = object.realmGet$perServing();
        if (perServingObj != null) {
            Long cachePerServing = cache.get(perServingObj);
            if (cachePerServing == null) {
                cachePerServing = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, perServingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.perServingColKey, key, cachePerServing, false);
        }

        Per100g gdaObj = object.realmGet$gda();
        if (gdaObj != null) {
            Long cacheGda = cache.get(gdaObj);
            if (cacheGda == null) {
                cacheGda = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, gdaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gdaColKey, key, cacheGda, false);
        }
        return key;
    }

    /**
     * Bulk version of insert for an iterator of NutritionalInformation objects; the table, pointer
     * and column info are looked up once for the whole batch. Objects already in the cache are
     * skipped, so an object repeated in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NutritionalInformation.class);
        long tableNativePtr = table.getNativePtr();
        NutritionalInformationColumnInfo columnInfo = (NutritionalInformationColumnInfo) realm.getSchema().getColumnInfo(NutritionalInformation.class);
        NutritionalInformation object = null;
        while (objects.hasNext()) {
            object = (NutritionalInformation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm get only a cache entry mapping them to their own row
            // key, so later links to them resolve without a new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);
            String realmGet$label = object.realmGet$label();
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, key, realmGet$label, false);
            }

            Per100g per100gObj = object.realmGet$per100g();
            if (per100gObj != null) {
                Long cachePer100g = cache.get(per100gObj);
                if (cachePer100g == null) {
                    cachePer100g = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, per100gObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.per100gColKey, key, cachePer100g, false);
            }

            Per100g perServingObj = object.realmGet$perServing();
            if (perServingObj != null) {
                Long cachePerServing = cache.get(perServingObj);
                if (cachePerServing == null) {
                    cachePerServing = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, perServingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.perServingColKey, key, cachePerServing, false);
            }

            Per100g gdaObj = object.realmGet$gda();
            if (gdaObj != null) {
                Long cacheGda = cache.get(gdaObj);
                if (cacheGda == null) {
                    cacheGda = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insert(realm, gdaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.gdaColKey, key, cacheGda, false);
            }
        }
    }

    /**
     * Like insert, except that null values are written explicitly: a null label is set to null and
     * a null link is cleared. The table has no primary key, so each call still creates a new row
     * through OsObject.createRow and never matches an existing one.
     */
    public static long insertOrUpdate(Realm realm, NutritionalInformation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(NutritionalInformation.class);
        long tableNativePtr = table.getNativePtr();
        NutritionalInformationColumnInfo columnInfo = (NutritionalInformationColumnInfo) realm.getSchema().getColumnInfo(NutritionalInformation.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, key, realmGet$label, false);
        } else {
            // A null label is stored as null here, while insert leaves the cell untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, key, false);
        }

        Per100g per100gObj = object.realmGet$per100g();
        // Linked Per100g objects go through the Per100g insertOrUpdate and share the same key
        // cache.
        if (per100gObj != null) {
            Long cachePer100g = cache.get(per100gObj);
            if (cachePer100g == null) {
                cachePer100g = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, per100gObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.per100gColKey, key, cachePer100g, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr,columnInfo.per100gColKey, key);
        }

        Per100g perServingObj = object.realmGet$perServing();
        if (perServingObj != null) {
            Long cachePerServing = cache.get(perServingObj);
            if (cachePerServing == null) {
                cachePerServing = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, perServingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.perServingColKey, key, cachePerServing, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr,columnInfo.perServingColKey, key);
        }

        Per100g gdaObj = object.realmGet$gda();
        if (gdaObj != null) {
            Long cacheGda = cache.get(gdaObj);
            if (cacheGda == null) {
                cacheGda = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, gdaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gdaColKey, key, cacheGda, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr,columnInfo.gdaColKey, key);
        }
        return key;
    }

    /**
     * Bulk version of insertOrUpdate, with the same skip rules as the bulk insert: cached objects
     * are passed over, and managed objects of this Realm are only given a cache entry.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(NutritionalInformation.class);
        long tableNativePtr = table.getNativePtr();
        NutritionalInformationColumnInfo columnInfo = (NutritionalInformationColumnInfo) realm.getSchema().getColumnInfo(NutritionalInformation.class);
        NutritionalInformation object = null;
        while (objects.hasNext()) {
            object = (NutritionalInformation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);
            String realmGet$label = object.realmGet$label();
            // Each field is written even when null, in the same way as in the single-object
            // insertOrUpdate.
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, key, realmGet$label, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, key, false);
            }

            Per100g per100gObj = object.realmGet$per100g();
            if (per100gObj != null) {
                Long cachePer100g = cache.get(per100gObj);
                if (cachePer100g == null) {
                    cachePer100g = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, per100gObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.per100gColKey, key, cachePer100g, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.per100gColKey, key);
            }

            Per100g perServingObj = object.realmGet$perServing();
            if (perServingObj != null) {
                Long cachePerServing = cache.get(perServingObj);
                if (cachePerServing == null) {
                    cachePerServing = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, perServingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.perServingColKey, key, cachePerServing, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.perServingColKey, key);
            }

            Per100g gdaObj = object.realmGet$gda();
            if (gdaObj != null) {
                Long cacheGda = cache.get(gdaObj);
                if (cacheGda == null) {
                    cacheGda = com_pelratro_app_companion_utils_data_Per100gRealmProxy.insertOrUpdate(realm, gdaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.gdaColKey, key, cacheGda, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.gdaColKey, key);
            }
        }
    }

    /**
     * Returns null once currentDepth passes maxDepth or the input is null, so a link deeper than
     * the limit ends up null in the copy. Example with maxDepth 0: the root is copied at depth 0,
     * each Per100g call gets depth 1 > 0 and returns null, so all three links are null and only
     * the label is copied.
     */
    public static NutritionalInformation createDetachedCopy(NutritionalInformation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NutritionalInformation unmanagedObject;
        // If the object was already copied at the same or a shallower depth, that copy is returned
        // unchanged. If it is now reached at a shallower depth, the same instance is filled again
        // so it gets the extra levels the deeper visit left out.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NutritionalInformation)cachedObject.object;
            }
            unmanagedObject = (NutritionalInformation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new NutritionalInformation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm realm$realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$label(realmObject.realmGet$label());

        // Per100g per100g
        int nextDepth = currentDepth + 1;
        // Each child is copied one level deeper and shares the cache, so a Per100g reached through
        // two links becomes one unmanaged instance.
        Per100g per100gObj = realmObject.realmGet$per100g();
        unmanagedObject.realmSet$per100g(com_pelratro_app_companion_utils_data_Per100gRealmProxy.createDetachedCopy((per100gObj), nextDepth, maxDepth, cache));

        // Per100g perServing
        unmanagedObject.realmSet$perServing(com_pelratro_app_companion_utils_data_Per100gRealmProxy.createDetachedCopy((realmObject.realmGet$perServing()), nextDepth, maxDepth, cache));

        // Per100g gda
        unmanagedObject.realmSet$gda(com_pelratro_app_companion_utils_data_Per100gRealmProxy.createDetachedCopy((realmObject.realmGet$gda()), nextDepth, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Sets the thread-local context so the constructor's realm$injectObjectContext can bind the
     * new proxy to this realm and row, with default values turned off and no excluded fields.
     */
    static com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NutritionalInformation.class), false, Collections.<String> emptyList());
        com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy obj = new com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy();
        // Clearing the context right after construction keeps a later construction on the same
        // thread from picking up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the state that binds this proxy to its Realm and row; other proxies read it to get
     * this object's row key when linking to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid. Otherwise it shows the label
     * value, but for each link only "Per100g" or "null", never the linked values, so the output
     * does not walk the linked rows.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NutritionalInformation = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{per100g:");
        stringBuilder.append(realmGet$per100g() != null ? "Per100g" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{perServing:");
        stringBuilder.append(realmGet$perServing() != null ? "Per100g" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gda:");
        stringBuilder.append(realmGet$gda() != null ? "Per100g" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
