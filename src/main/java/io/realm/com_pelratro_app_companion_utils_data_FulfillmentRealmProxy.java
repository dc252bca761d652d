/*
 * Maps the Fulfillment model onto a Realm table. Each managed instance reads and writes its row's
 * four string columns, one link to a Price and a list of DnrLevel links, using the column keys
 * held in FulfillmentColumnInfo. Static helpers build objects from a JSON tree or stream, copy
 * unmanaged object graphs into a Realm, write rows directly through native table calls, and make
 * depth-limited unmanaged copies. Each helper hands the Price and DnrLevel parts to their own
 * proxy classes and passes along one shared cache map, so an object reached twice is handled once.
 * A proxy works only after realm$injectObjectContext has read realm, row and column info from the
 * object context that newProxyInstance installs around construction. Setters act differently while
 * that construction is still in progress than afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.utils.data.DnrLevel;
import com.pelratro.app.companion.utils.data.Fulfillment;
import com.pelratro.app.companion.utils.data.Price;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Fulfillment that stands for one row of the "Fulfillment" table. Its instance fields
 * locate that row, and its static methods create, copy, insert and detach objects of this type.
 */
@SuppressWarnings("all")
public class com_pelratro_app_companion_utils_data_FulfillmentRealmProxy extends Fulfillment
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the six persisted properties, resolved by name against a
     * live schema. The accessors can then address columns by key instead of looking names up on
     * every read or write.
     */
    static final class FulfillmentColumnInfo extends ColumnInfo {
        /**
         * Each key is filled by addColumnDetails in the constructor and duplicated by copy. A new
         * column needs an entry in both places and in createExpectedObjectSchemaInfo.
         */
        long fulfillmentTypeRealmColKey;
        long deliveryModeColKey;
        long deliveryDateColKey;
        long priceColKey;
        long availabilityRealmColKey;
        long dnrLevelsColKey;

        FulfillmentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to super sizes the column table for exactly the six addColumnDetails
            // calls below, and must change with them.
            super(6);
            // All six keys are resolved against the "Fulfillment" class of the given schema, the
            // same name getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Fulfillment");
            this.fulfillmentTypeRealmColKey = addColumnDetails("fulfillmentTypeRealm", "fulfillmentTypeRealm", objectSchemaInfo);
            this.deliveryModeColKey = addColumnDetails("deliveryMode", "deliveryMode", objectSchemaInfo);
            this.deliveryDateColKey = addColumnDetails("deliveryDate", "deliveryDate", objectSchemaInfo);
            this.priceColKey = addColumnDetails("price", "price", objectSchemaInfo);
            this.availabilityRealmColKey = addColumnDetails("availabilityRealm", "availabilityRealm", objectSchemaInfo);
            this.dnrLevelsColKey = addColumnDetails("dnrLevels", "dnrLevels", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability. copy(src, this) then
         * transfers the six keys, because the superclass constructor does not know these subclass
         * fields.
         */
        FulfillmentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Used when a mutable or immutable snapshot of this column info is requested. The work
            // goes through the copying constructor above.
            return new FulfillmentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass. Callers must pass Fulfillment column infos only.
            final FulfillmentColumnInfo src = (FulfillmentColumnInfo) rawSrc;
            final FulfillmentColumnInfo dst = (FulfillmentColumnInfo) rawDst;
            dst.fulfillmentTypeRealmColKey = src.fulfillmentTypeRealmColKey;
            dst.deliveryModeColKey = src.deliveryModeColKey;
            dst.deliveryDateColKey = src.deliveryDateColKey;
            dst.priceColKey = src.priceColKey;
            dst.availabilityRealmColKey = src.availabilityRealmColKey;
            dst.dnrLevelsColKey = src.dnrLevelsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same description of the table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext. Every accessor dereferences it, so it must be set before
     * any getter or setter runs.
     */
    private FulfillmentColumnInfo columnInfo;
    /**
     * Also set only by realm$injectObjectContext. The constructor body already calls it, which
     * means injection has to happen before that body executes.
     */
    private ProxyState<Fulfillment> proxyState;
    /**
     * Lazily created wrapper around the dnrLevels list column. Once built, realmGet$dnrLevels
     * returns this same instance on every call.
     */
    private RealmList<DnrLevel> dnrLevelsRealmList;

    /**
     * Only marks construction as finished. Until this point setters take their construction-time
     * branch, which honours the acceptDefaultValue flag and the excluded fields.
     */
    com_pelratro_app_companion_utils_data_FulfillmentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when proxyState already exists, so a second call cannot replace the realm
        // and row bound by the first.
        if (this.proxyState != null) {
            return;
        }

        // Reads the realm, row, column info, default-value flag and excluded fields that
        // newProxyInstance (or another creator) stored in the shared object context just before
        // construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FulfillmentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Fulfillment>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction write anything at all.
        // newProxyInstance sets it to false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$fulfillmentTypeRealm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fulfillmentTypeRealmColKey);
    }

    /**
     * Has two modes. While the proxy is under construction, the value goes straight to the table
     * with the default flag set, or is dropped entirely when default values are not accepted. With
     * the context from newProxyInstance (acceptDefaultValue false), any assignment during
     * construction leaves the stored row untouched. After construction, the realm is checked and
     * the value is written through the row, with null clearing the column.
     */
    public void realmSet$fulfillmentTypeRealm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fulfillmentTypeRealmColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this write as a default value rather than an ordinary user
            // write.
            row.getTable().setString(columnInfo.fulfillmentTypeRealmColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path once construction has finished. The validity check comes before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fulfillmentTypeRealmColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fulfillmentTypeRealmColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$deliveryMode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryModeColKey);
    }

    /**
     * Same two-mode write as realmSet$fulfillmentTypeRealm, applied to the deliveryMode column.
     */
    public void realmSet$deliveryMode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryModeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.deliveryModeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryModeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deliveryModeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$deliveryDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryDateColKey);
    }

    /**
     * Same two-mode write as realmSet$fulfillmentTypeRealm, applied to the deliveryDate column.
     */
    public void realmSet$deliveryDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.deliveryDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deliveryDateColKey, value);
    }

    /**
     * Returns null when the link is empty. Otherwise it looks the linked Price up by object key in
     * this proxy's own realm, with no excluded fields, and returns that managed object.
     */
    public Price realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.priceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Price.class, proxyState.getRow$realm().getLink(columnInfo.priceColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the write is skipped if defaults are off or "price" is among the
     * excluded fields. createOrUpdateUsingJsonObject excludes it whenever its JSON has a "price"
     * key, so only the JSON value is applied. After construction, the value is linked as given and
     * never copied.
     */
    public void realmSet$price(Price value) {
        // The cast to Realm is needed for copyToRealm. A proxy opened through another BaseRealm
        // subclass would fail here with ClassCastException.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("price")) {
                return;
            }
            // if the object is not managed by Realm, insert it first.
            if (value != null && !RealmObject.isManaged(value)) {
                // A link can only point at a row. An unmanaged Price is therefore copied in first,
                // and the link uses the managed copy, not the caller's object.
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.priceColKey);
                return;
            }
            // The target is validated before its object key is read, since that key is what the
            // link stores.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.priceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.priceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Outside construction the value must already be a managed object that passes
        // checkValidObject. Its object key becomes the link target.
        proxyState.getRow$realm().setLink(columnInfo.priceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$availabilityRealm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.availabilityRealmColKey);
    }

    public void realmSet$availabilityRealm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availabilityRealmColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.availabilityRealmColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availabilityRealmColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.availabilityRealmColKey, value);
    }

    /**
     * The wrapper is backed by the row's OsList rather than by a snapshot. Caching it therefore
     * still reflects later changes to the list column.
     */
    public RealmList<DnrLevel> realmGet$dnrLevels() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dnrLevelsRealmList != null) {
            return dnrLevelsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dnrLevelsColKey);
            dnrLevelsRealmList = new RealmList<DnrLevel>(DnrLevel.class, osList, proxyState.getRealm$realm());
            return dnrLevelsRealmList;
        }
    }

    /**
     * During construction the write is skipped when defaults are off or "dnrLevels" is excluded.
     * An unmanaged list is rebuilt so that unmanaged items are copied in, while null and managed
     * items are kept as they are. Unlike the other setters there is no return, so both modes then
     * reach the same list write below.
     */
    public void realmSet$dnrLevels(RealmList<DnrLevel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dnrLevels")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DnrLevel> original = value;
                value = new RealmList<DnrLevel>();
                for (DnrLevel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths end here. The incoming list is written into the row's list column, and every
        // element must be a managed object that passes checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dnrLevelsColKey);
        // A null list counts as zero elements, which only matters on the rebuild branch below.
        int objects = (value == null) ? 0 : value.size();
        // When the sizes match, links are overwritten in place by index. For example, a stored
        // list of 3 and a new list of 3 give three setRow calls and no removal.
        if (value != null && value.size() == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // When the sizes differ, the stored list is emptied and refilled. A stored list of 3
            // and a new list of 2 give removeAll followed by two addRow calls. A null value leaves
            // the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table as class "Fulfillment": not embedded, with room for six persisted and
     * zero computed properties. The string properties are passed false for primary key, indexed
     * and required, so none is a key or indexed and all may hold null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Fulfillment", false, 6, 0);
        builder.addPersistedProperty("", "fulfillmentTypeRealm", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deliveryMode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deliveryDate", RealmFieldType.STRING, false, false, false);
        // A single-object link whose target class is "Price". Its value is what realmGet$price
        // resolves.
        builder.addPersistedLinkProperty("", "price", RealmFieldType.OBJECT, "Price");
        builder.addPersistedProperty("", "availabilityRealm", RealmFieldType.STRING, false, false, false);
        // A list of links to "DnrLevel" rows. realmGet$dnrLevels and realmSet$dnrLevels read and
        // write it.
        builder.addPersistedLinkProperty("", "dnrLevels", RealmFieldType.LIST, "DnrLevel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the six column keys against the given schema. The resulting keys are only
     * meaningful for tables described by that schema.
     */
    public static FulfillmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FulfillmentColumnInfo(schemaInfo);
    }

    /**
     * The class name used for the table, matching the name given to the schema builder and the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "Fulfillment";
    }

    /**
     * Exposes the same table name as a constant that can be read without calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Fulfillment";
    }

    /**
     * First creates a managed object, then applies only the keys present in the JSON. Absent keys
     * keep whatever construction gave the row, and an explicit JSON null clears the field. The
     * update flag is not used here; it is passed on to the Price and DnrLevel builders.
     */
    @SuppressWarnings("cast")
    public static Fulfillment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields that the JSON supplies are listed as excluded. Their construction-time
        // setters then return early, and the values read from the JSON are the only ones applied.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("price")) {
            excludeFields.add("price");
        }
        if (json.has("dnrLevels")) {
            excludeFields.add("dnrLevels");
        }
        Fulfillment obj = realm.createObjectInternal(Fulfillment.class, true, excludeFields);

        if (json.has("fulfillmentTypeRealm")) {
            if (json.isNull("fulfillmentTypeRealm")) {
                obj.realmSet$fulfillmentTypeRealm(null);
            } else {
                obj.realmSet$fulfillmentTypeRealm((String) json.getString("fulfillmentTypeRealm"));
            }
        }
        if (json.has("deliveryMode")) {
            if (json.isNull("deliveryMode")) {
                obj.realmSet$deliveryMode(null);
            } else {
                obj.realmSet$deliveryMode((String) json.getString("deliveryMode"));
            }
        }
        if (json.has("deliveryDate")) {
            if (json.isNull("deliveryDate")) {
                obj.realmSet$deliveryDate(null);
            } else {
                obj.realmSet$deliveryDate((String) json.getString("deliveryDate"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                obj.realmSet$price(null);
            } else {
                // The nested JSON object is turned into a Price by the Price proxy's own JSON
                // method, with the same update flag, and then linked. Because obj is already
                // constructed, the setter takes the managed path.
                Price priceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("price"), update);
                obj.realmSet$price(priceObj);
            }
        }
        if (json.has("availabilityRealm")) {
            if (json.isNull("availabilityRealm")) {
                obj.realmSet$availabilityRealm(null);
            } else {
                obj.realmSet$availabilityRealm((String) json.getString("availabilityRealm"));
            }
        }
        if (json.has("dnrLevels")) {
            if (json.isNull("dnrLevels")) {
                obj.realmSet$dnrLevels(null);
            } else {
                // The managed list is emptied first, so the result holds exactly the array's
                // elements in array order. Each entry must be a JSON object, or getJSONObject
                // throws JSONException.
                obj.realmGet$dnrLevels().clear();
                JSONArray array = json.getJSONArray("dnrLevels");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DnrLevel dnrLevelObj = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$dnrLevels().add(dnrLevelObj);
                }
            }
        }
        return obj;
    }

    /**
     * Fills a plain unmanaged Fulfillment from the stream and writes it to the Realm only once, at
     * the end. Nested Price and DnrLevel values are read from the same reader by their proxies,
     * which leaves the reader positioned after each nested value.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Fulfillment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Nothing reaches the Realm until copyToRealm on return. An exception partway through the
        // stream therefore writes no Fulfillment row.
        Fulfillment obj = new Fulfillment();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fulfillmentTypeRealm")) {
                // A JSON null must still be consumed with skipValue, or the next nextName would
                // fail on the unread token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fulfillmentTypeRealm(null);
                } else {
                    obj.realmSet$fulfillmentTypeRealm((String) reader.nextString());
                }
            } else if (name.equals("deliveryMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deliveryMode(null);
                } else {
                    obj.realmSet$deliveryMode((String) reader.nextString());
                }
            } else if (name.equals("deliveryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deliveryDate(null);
                } else {
                    obj.realmSet$deliveryDate((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$price(null);
                } else {
                    // The nested reader call consumes the whole price object, so the loop resumes
                    // at the next property name.
                    Price priceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$price(priceObj);
                }
            } else if (name.equals("availabilityRealm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$availabilityRealm(null);
                } else {
                    obj.realmSet$availabilityRealm((String) reader.nextString());
                }
            } else if (name.equals("dnrLevels")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dnrLevels(null);
                } else {
                    // A fresh list is set before elements are read. If "dnrLevels" appears twice,
                    // the later array replaces the earlier one instead of appending to it.
                    obj.realmSet$dnrLevels(new RealmList<DnrLevel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DnrLevel item = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$dnrLevels().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised property names are skipped along with their entire value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object is discarded, and the caller gets the managed copy that copyToRealm
        // returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when it is a live managed object of a Realm at the same path,
     * and throws when it belongs to a Realm on another thread. Any other object, including a
     * frozen one, is either found in the cache or copied fresh.
     */
    public static Fulfillment copyOrUpdate(Realm realm, FulfillmentColumnInfo columnInfo, Fulfillment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for the length of one copy operation. A
        // source reached twice therefore gets a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Fulfillment) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the four strings through an OsObjectBuilder, creates the row, and only then fills in
     * the Price link and the DnrLevel list. Each linked object comes from the cache or from its
     * own proxy's copyOrUpdate.
     */
    public static Fulfillment copy(Realm realm, FulfillmentColumnInfo columnInfo, Fulfillment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Fulfillment) cachedRealmObject;
        }

        Table table = realm.getTable(Fulfillment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.fulfillmentTypeRealmColKey, newObject.realmGet$fulfillmentTypeRealm());
        builder.addString(columnInfo.deliveryModeColKey, newObject.realmGet$deliveryMode());
        builder.addString(columnInfo.deliveryDateColKey, newObject.realmGet$deliveryDate());
        builder.addString(columnInfo.availabilityRealmColKey, newObject.realmGet$availabilityRealm());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic object graphs.
        com_pelratro_app_companion_utils_data_FulfillmentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        Price priceObj = newObject.realmGet$price();
        if (priceObj == null) {
            realmObjectCopy.realmSet$price(null);
        } else {
            // A Price already copied in this operation is reused. Two Fulfillments sharing one
            // Price source therefore link to the same new row.
            Price cachepriceObj = (Price) cache.get(priceObj);
            if (cachepriceObj != null) {
                realmObjectCopy.realmSet$price(cachepriceObj);
            } else {
                realmObjectCopy.realmSet$price(com_pelratro_app_companion_utils_data_PriceRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_PriceRealmProxy.PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class), priceObj, update, cache, flags));
            }
        }

        RealmList<DnrLevel> dnrLevelsList = newObject.realmGet$dnrLevels();
        // A null source list skips this block, so the new row's list stays as the row was created.
        if (dnrLevelsList != null) {
            RealmList<DnrLevel> dnrLevelsRealmList = realmObjectCopy.realmGet$dnrLevels();
            // The copy's list is cleared before appending, so it ends up holding exactly the
            // source list's elements in source order.
            dnrLevelsRealmList.clear();
            for (int i = 0; i < dnrLevelsList.size(); i++) {
                DnrLevel dnrLevelsItem = dnrLevelsList.get(i);
                DnrLevel cachedependency = (DnrLevel) cache.get(dnrLevelsItem);
                if (cachedependency != null) {
                    dnrLevelsRealmList.add(cachedependency);
                } else {
                    dnrLevelsRealmList.add(com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.DnrLevelColumnInfo) realm.getSchema().getColumnInfo(DnrLevel.class), dnrLevelsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object by direct native table calls and returns its row key. A live object
     * already managed by a Realm at this path is not written; its existing key is returned
     * instead.
     */
    public static long insert(Realm realm, Fulfillment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Fulfillment.class);
        long tableNativePtr = table.getNativePtr();
        FulfillmentColumnInfo columnInfo = (FulfillmentColumnInfo) realm.getSchema().getColumnInfo(Fulfillment.class);
        // A new row is always created for an object that does not take the early return.
        long objKey = OsObject.createRow(table);
        // The key is cached before links are followed. A Price or DnrLevel that leads back to this
        // object then gets this key instead of inserting again.
        cache.put(object, objKey);
        String realmGet$fulfillmentTypeRealm = object.realmGet$fulfillmentTypeRealm();
        // Only non-null strings are written. A null leaves the column as the new row was created.
        if (realmGet$fulfillmentTypeRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fulfillmentTypeRealmColKey, objKey, realmGet$fulfillmentTypeRealm, false);
        }
        String realmGet$deliveryMode = object.realmGet$deliveryMode();
        if (realmGet$deliveryMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryModeColKey, objKey, realmGet$deliveryMode, false);
        }
        String realmGet$deliveryDate = object.realmGet$deliveryDate();
        if (realmGet$deliveryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryDateColKey, objKey, realmGet$deliveryDate, false);
        }

        Price priceObj = object.realmGet$price();
        if (priceObj != null) {
            Long cachepriceObj = cache.get(priceObj);
            if (cachepriceObj == null) {
                cachepriceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.insert(realm, priceObj, cache);
            }
            // The link stores the Price row key, taken from the cache or from inserting the Price
            // first. A null price writes nothing.
            Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepriceObj, false);
        }
        String realmGet$availabilityRealm = object.realmGet$availabilityRealm();
        if (realmGet$availabilityRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, realmGet$availabilityRealm, false);
        }

        RealmList<DnrLevel> dnrLevelsList = object.realmGet$dnrLevels();
        if (dnrLevelsList != null) {
            // Each DnrLevel is appended by row key in iteration order. Items are inserted on first
            // sight and reused from the cache afterwards, so one item listed twice appears twice
            // in the list but has one row.
            OsList dnrLevelsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dnrLevelsColKey);
            for (DnrLevel dnrLevelsItem : dnrLevelsList) {
                Long cacheItemIndexdnrLevels = cache.get(dnrLevelsItem);
                if (cacheItemIndexdnrLevels == null) {
                    cacheItemIndexdnrLevels = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insert(realm, dnrLevelsItem, cache);
                }
                dnrLevelsOsList.addRow(cacheItemIndexdnrLevels);
            }
        }
        return objKey;
    }

    /**
     * Like insert, but every field is written explicitly: null strings become stored nulls and a
     * null price clears the link. The list is also brought to the source's contents by overwriting
     * or rebuilding. Nested objects use their proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Fulfillment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Fulfillment.class);
        long tableNativePtr = table.getNativePtr();
        FulfillmentColumnInfo columnInfo = (FulfillmentColumnInfo) realm.getSchema().getColumnInfo(Fulfillment.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$fulfillmentTypeRealm = object.realmGet$fulfillmentTypeRealm();
        if (realmGet$fulfillmentTypeRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fulfillmentTypeRealmColKey, objKey, realmGet$fulfillmentTypeRealm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fulfillmentTypeRealmColKey, objKey, false);
        }
        String realmGet$deliveryMode = object.realmGet$deliveryMode();
        if (realmGet$deliveryMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryModeColKey, objKey, realmGet$deliveryMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryModeColKey, objKey, false);
        }
        String realmGet$deliveryDate = object.realmGet$deliveryDate();
        if (realmGet$deliveryDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryDateColKey, objKey, realmGet$deliveryDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryDateColKey, objKey, false);
        }

        Price priceObj = object.realmGet$price();
        if (priceObj != null) {
            Long cachepriceObj = cache.get(priceObj);
            if (cachepriceObj == null) {
                cachepriceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.insertOrUpdate(realm, priceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepriceObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, objKey);
        }
        String realmGet$availabilityRealm = object.realmGet$availabilityRealm();
        if (realmGet$availabilityRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, realmGet$availabilityRealm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, false);
        }

        // The list column of the row just created is compared in size with the source list to
        // choose between in-place overwrite and a full rebuild.
        OsList dnrLevelsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dnrLevelsColKey);
        RealmList<DnrLevel> dnrLevelsList = object.realmGet$dnrLevels();
        // With equal sizes, each position i is set to the key of source element i. Two source
        // items and two stored entries give two setRow calls.
        if (dnrLevelsList != null && dnrLevelsList.size() == dnrLevelsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = dnrLevelsList.size();
            for (int i = 0; i < objects; i++) {
                DnrLevel dnrLevelsItem = dnrLevelsList.get(i);
                Long cacheItemIndexdnrLevels = cache.get(dnrLevelsItem);
                if (cacheItemIndexdnrLevels == null) {
                    cacheItemIndexdnrLevels = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insertOrUpdate(realm, dnrLevelsItem, cache);
                }
                dnrLevelsOsList.setRow(i, cacheItemIndexdnrLevels);
            }
        } else {
            // Otherwise, clear the list and repopulate it.
            dnrLevelsOsList.removeAll();
            if (dnrLevelsList != null) { 
                for (DnrLevel dnrLevelsItem : dnrLevelsList) {
                    Long cacheItemIndexdnrLevels = cache.get(dnrLevelsItem);
                    if (cacheItemIndexdnrLevels == null) {
                        cacheItemIndexdnrLevels = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insertOrUpdate(realm, dnrLevelsItem, cache);
                    }
                    dnrLevelsOsList.addRow(cacheItemIndexdnrLevels);
                } 
            }
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table pointer and column info are looked up once for the whole
     * iterator, and one cache is shared across all objects and their links.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Fulfillment.class);
        long tableNativePtr = table.getNativePtr();
        FulfillmentColumnInfo columnInfo = (FulfillmentColumnInfo) realm.getSchema().getColumnInfo(Fulfillment.class);
        Fulfillment object = null;
        while (objects.hasNext()) {
            object = (Fulfillment) objects.next();
            // Objects already in the cache are skipped. A duplicate in the iterator, or an object
            // already inserted as another object's link, therefore gets no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live object managed by a Realm at this path only has its existing key
                // recorded, so later links to it resolve without a write.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$fulfillmentTypeRealm = object.realmGet$fulfillmentTypeRealm();
            if (realmGet$fulfillmentTypeRealm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fulfillmentTypeRealmColKey, objKey, realmGet$fulfillmentTypeRealm, false);
            }
            String realmGet$deliveryMode = object.realmGet$deliveryMode();
            if (realmGet$deliveryMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryModeColKey, objKey, realmGet$deliveryMode, false);
            }
            String realmGet$deliveryDate = object.realmGet$deliveryDate();
            if (realmGet$deliveryDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryDateColKey, objKey, realmGet$deliveryDate, false);
            }

            Price priceObj = object.realmGet$price();
            if (priceObj != null) {
                Long cachepriceObj = cache.get(priceObj);
                if (cachepriceObj == null) {
                    cachepriceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.insert(realm, priceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepriceObj, false);
            }
            String realmGet$availabilityRealm = object.realmGet$availabilityRealm();
            if (realmGet$availabilityRealm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, realmGet$availabilityRealm, false);
            }

            RealmList<DnrLevel> dnrLevelsList = object.realmGet$dnrLevels();
            if (dnrLevelsList != null) {
                OsList dnrLevelsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dnrLevelsColKey);
                for (DnrLevel dnrLevelsItem : dnrLevelsList) {
                    Long cacheItemIndexdnrLevels = cache.get(dnrLevelsItem);
                    if (cacheItemIndexdnrLevels == null) {
                        cacheItemIndexdnrLevels = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insert(realm, dnrLevelsItem, cache);
                    }
                    dnrLevelsOsList.addRow(cacheItemIndexdnrLevels);
                }
            }
        }
    }

    /**
     * Batch form of insertOrUpdate. Per-object writes match the single-object version, and the
     * cache and duplicate handling match the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Fulfillment.class);
        long tableNativePtr = table.getNativePtr();
        FulfillmentColumnInfo columnInfo = (FulfillmentColumnInfo) realm.getSchema().getColumnInfo(Fulfillment.class);
        Fulfillment object = null;
        while (objects.hasNext()) {
            object = (Fulfillment) objects.next();
            // Skipping cached objects also covers objects already written earlier in this batch as
            // links of other objects.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$fulfillmentTypeRealm = object.realmGet$fulfillmentTypeRealm();
            if (realmGet$fulfillmentTypeRealm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fulfillmentTypeRealmColKey, objKey, realmGet$fulfillmentTypeRealm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fulfillmentTypeRealmColKey, objKey, false);
            }
            String realmGet$deliveryMode = object.realmGet$deliveryMode();
            if (realmGet$deliveryMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryModeColKey, objKey, realmGet$deliveryMode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deliveryModeColKey, objKey, false);
            }
            String realmGet$deliveryDate = object.realmGet$deliveryDate();
            if (realmGet$deliveryDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryDateColKey, objKey, realmGet$deliveryDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deliveryDateColKey, objKey, false);
            }

            Price priceObj = object.realmGet$price();
            if (priceObj != null) {
                Long cachepriceObj = cache.get(priceObj);
                if (cachepriceObj == null) {
                    cachepriceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.insertOrUpdate(realm, priceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepriceObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, objKey);
            }
            String realmGet$availabilityRealm = object.realmGet$availabilityRealm();
            if (realmGet$availabilityRealm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, realmGet$availabilityRealm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, false);
            }

            // As in the single-object insertOrUpdate, the stored list size picks between
            // overwriting by index and clearing and re-adding.
            OsList dnrLevelsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.dnrLevelsColKey);
            RealmList<DnrLevel> dnrLevelsList = object.realmGet$dnrLevels();
            if (dnrLevelsList != null && dnrLevelsList.size() == dnrLevelsOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectsCount = dnrLevelsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    DnrLevel dnrLevelsItem = dnrLevelsList.get(i);
                    Long cacheItemIndexdnrLevels = cache.get(dnrLevelsItem);
                    if (cacheItemIndexdnrLevels == null) {
                        cacheItemIndexdnrLevels = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insertOrUpdate(realm, dnrLevelsItem, cache);
                    }
                    dnrLevelsOsList.setRow(i, cacheItemIndexdnrLevels);
                }
            } else {
                // Otherwise, clear the list and repopulate it.
                dnrLevelsOsList.removeAll();
                if (dnrLevelsList != null) {
                    for (DnrLevel dnrLevelsItem : dnrLevelsList) {
                        Long cacheItemIndexdnrLevels = cache.get(dnrLevelsItem);
                        if (cacheItemIndexdnrLevels == null) {
                            cacheItemIndexdnrLevels = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.insertOrUpdate(realm, dnrLevelsItem, cache);
                        }
                        dnrLevelsOsList.addRow(cacheItemIndexdnrLevels);
                    }
                }
            }
        }
    }

    /**
     * Stores realm, row, column info, acceptDefaultValue false and an empty exclude list in the
     * object context, constructs the proxy, then clears the context. The constructor binds the
     * proxy to that row through realm$injectObjectContext, and clearing afterwards keeps the
     * values from leaking into the next construction.
     */
    static com_pelratro_app_companion_utils_data_FulfillmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies created here
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Fulfillment.class), false, Collections.<String> emptyList());
        com_pelratro_app_companion_utils_data_FulfillmentRealmProxy obj = new com_pelratro_app_companion_utils_data_FulfillmentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Builds an unmanaged copy that follows links only down to maxDepth. Deeper links become null.
     * The cache is keyed by the managed source, so an object reached more than once maps to one
     * unmanaged instance.
     */
    public static Fulfillment createDetachedCopy(Fulfillment realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, there is nothing to copy, and the caller stores
        // null in the corresponding field.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Fulfillment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Fulfillment();
            // The entry is cached before any link is followed, so a cycle back to this object
            // reuses the instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Fulfillment)cachedObject.object;
            }
            unmanagedObject = (Fulfillment) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires the source to be a managed proxy. An unmanaged Fulfillment passed here
        // throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$fulfillmentTypeRealm(realmObject.realmGet$fulfillmentTypeRealm());
        unmanagedObject.realmSet$deliveryMode(realmObject.realmGet$deliveryMode());
        unmanagedObject.realmSet$deliveryDate(realmObject.realmGet$deliveryDate());

        // Deep copy of price
        unmanagedObject.realmSet$price(com_pelratro_app_companion_utils_data_PriceRealmProxy.createDetachedCopy(realmObject.realmGet$price(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$availabilityRealm(realmObject.realmGet$availabilityRealm());

        // Deep copy of dnrLevels
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$dnrLevels(null);
        } else {
            RealmList<DnrLevel> managedlistValue = realmObject.realmGet$dnrLevels();
            RealmList<DnrLevel> unmanagedlistValue = new RealmList<DnrLevel>();
            // The list is attached before it is filled, so the object already refers to the list
            // that the loop below populates.
            unmanagedObject.realmSet$dnrLevels(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper through the DnrLevel proxy with the
                // shared cache, and elements keep their source order.
                DnrLevel item = com_pelratro_app_companion_utils_data_DnrLevelRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
