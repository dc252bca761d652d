/*
 * Maps the WebshopArticle model onto a Realm table with six columns: three nullable strings, a
 * nullable string primary key, a list of links to CompanionBundle rows and a list of strings. Each
 * instance is a managed view, so every getter and setter reads or writes the row held in
 * proxyState, finding columns through the keys in WebshopArticleColumnInfo. Static helpers bring
 * data into the table from JSON objects, JSON streams and unmanaged objects, and
 * createDetachedCopy turns a managed row back into a plain object. To build a proxy, a caller
 * fills the thread-local BaseRealm.objectContext with a realm, row and column info, constructs the
 * proxy so that realm$injectObjectContext picks these up, and then clears the context. Bundles are
 * always handled by the CompanionBundle proxy, which shares the same identity cache, so an object
 * that is referenced twice maps to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle;
import com.pelratro.app.companion.utils.data.CompanionBundle;

import io.realm.exceptions.RealmException;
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
 * This subclass of the model sends its accessors to a Realm row instead of to fields. Its instance
 * fields hold the column keys, the link to the row and the two cached list wrappers.
 */
@SuppressWarnings("all")
public  class com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy extends com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
    implements RealmObjectProxy {

    /**
     * Holds the table column key for each persisted property, looked up by property name in the
     * opened schema. Every getter and setter, and every static import path, passes these keys to
     * the native Row and Table calls.
     */
    static final class WebshopArticleColumnInfo extends ColumnInfo {
        long availabilityRealmColKey;
        long bundlesColKey;
        long categoryIdsColKey;
        long imageUrlColKey;
        long nameColKey;
        long shopVariantIdColKey;

        WebshopArticleColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below and the 6 given to
            // the schema builder. Adding a persisted field means changing all three places.
            super(6);
            // This name has to equal ClassNameHelper.INTERNAL_CLASS_NAME, or the lookup will not
            // find this class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WebshopArticle");
            // The internal column name and the Java field name are the same for every property
            // here, because no field is renamed.
            this.availabilityRealmColKey = addColumnDetails("availabilityRealm", "availabilityRealm", objectSchemaInfo);
            this.bundlesColKey = addColumnDetails("bundles", "bundles", objectSchemaInfo);
            this.categoryIdsColKey = addColumnDetails("categoryIds", "categoryIds", objectSchemaInfo);
            this.imageUrlColKey = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.shopVariantIdColKey = addColumnDetails("shopVariantId", "shopVariantId", objectSchemaInfo);
        }

        /**
         * This is the copy constructor used by copy(boolean). The super call copies the shared
         * mapping state, and copy(src, this) then copies the six column keys.
         */
        WebshopArticleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WebshopArticleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WebshopArticleColumnInfo src = (WebshopArticleColumnInfo) rawSrc;
            final WebshopArticleColumnInfo dst = (WebshopArticleColumnInfo) rawDst;
            dst.availabilityRealmColKey = src.availabilityRealmColKey;
            dst.bundlesColKey = src.bundlesColKey;
            dst.categoryIdsColKey = src.categoryIdsColKey;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.nameColKey = src.nameColKey;
            dst.shopVariantIdColKey = src.shopVariantIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is loaded, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it, so a proxy
     * built without an object context cannot be used.
     */
    private WebshopArticleColumnInfo columnInfo;
    private ProxyState<com.pelratro.app.companion.data.services.webshop.models.WebshopArticle> proxyState;
    /**
     * A lazily created wrapper over the native link list. Later calls to realmGet$bundles return
     * this same instance, so edits made through it write straight to the row.
     */
    private RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> bundlesRealmList;
    /**
     * The same lazy cache as bundlesRealmList, but for the string value list behind categoryIds.
     */
    private RealmList<java.lang.String> categoryIdsRealmList;

    /**
     * The body expects proxyState to be set already, through realm$injectObjectContext reading the
     * object context that callers fill before `new`. Once construction is marked finished, setters
     * stop being treated as default-value writes.
     */
    com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection happen at most once. A second call keeps the realm and
        // row from the first one, even if the thread-local context has changed since then.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled this thread-local context before constructing the proxy, as
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do. The cast assumes
        // the context holds this class's column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WebshopArticleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pelratro.app.companion.data.services.webshop.models.WebshopArticle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction are written. Callers
        // that wrap an existing row pass false, so model defaults cannot overwrite the stored
        // values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // These are the list fields that construction-time setters must skip.
        // createOrUpdateUsingJsonObject puts a list here when the JSON supplies that list itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$availabilityRealm() {
        // checkIfValid throws if the Realm is closed or is used from a thread other than its own.
        // That happens before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.availabilityRealmColKey);
    }

    @Override
    public void realmSet$availabilityRealm(String value) {
        // While the proxy is still being constructed, setter calls come from the model's own
        // initialisation. They are written only when the context accepted default values;
        // otherwise they are dropped and the stored value stays.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks this write as a default value rather than a user change.
                // The call goes through the table with the row's object key instead of through the
                // Row.
                row.getTable().setNull(columnInfo.availabilityRealmColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.availabilityRealmColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, this is an ordinary write to the live row. Realm also requires an
        // open write transaction for it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null argument stores null. The column is declared not required in the schema, so
            // null is a valid value.
            proxyState.getRow$realm().setNull(columnInfo.availabilityRealmColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.availabilityRealmColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> realmGet$bundles() {
        // Each call revalidates the Realm first, even when the list wrapper is already cached.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (bundlesRealmList != null) {
            return bundlesRealmList;
        } else {
            // getModelList returns the native list of object keys for the bundles column. The
            // RealmList built over it reads and writes that list directly.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bundlesColKey);
            bundlesRealmList = new RealmList<com.pelratro.app.companion.utils.data.CompanionBundle>(com.pelratro.app.companion.utils.data.CompanionBundle.class, osList, proxyState.getRealm$realm());;
            return bundlesRealmList;
        }
    }

    @Override
    public void realmSet$bundles(RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> value) {
        // Setter calls made during construction can be ignored in two ways: because defaults are
        // not accepted, or because "bundles" is in the excluded fields. It is excluded when the
        // caller fills the list separately, such as from JSON.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("bundles")) {
                return;
            }
            // A default list that is not managed cannot be linked as it is. Each unmanaged item is
            // copied into the Realm with copyToRealm, while null items and items that are already
            // managed are kept unchanged. The cast means this path works only for a typed Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> original = value;
                value = new RealmList<com.pelratro.app.companion.utils.data.CompanionBundle>();
                for (com.pelratro.app.companion.utils.data.CompanionBundle item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bundlesColKey);
        // When the sizes match, the links are overwritten in place; otherwise the list is rebuilt.
        // For example, 3 stored links and 3 new items give three setRow calls and no removal,
        // while 3 stored links and 2 new items give removeAll followed by two addRow calls.
        int objects = (value == null) ? 0 : (int) value.size();
        if (objects == osList.size()) {
            for (int objectIndex_i = 0; objectIndex_i < objects; objectIndex_i++) {
                com.pelratro.app.companion.utils.data.CompanionBundle linkedObject = value.get(objectIndex_i);
                // checkValidObject throws unless the item is a valid object managed by this Realm.
                // Every element must therefore already be managed, which the construction branch
                // above arranges for default lists.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(objectIndex_i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // This branch also covers a null value: if the list held links, it is emptied before
            // the return. If the list was already empty, a null value took the equal-size path
            // with zero iterations. Either way, null leaves an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int objectIndex_i = 0; objectIndex_i < objects; objectIndex_i++) {
                com.pelratro.app.companion.utils.data.CompanionBundle linkedObject = (com.pelratro.app.companion.utils.data.CompanionBundle) value.get(objectIndex_i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<java.lang.String> realmGet$categoryIds() {
        // This works like realmGet$bundles, except that it wraps a list of primitive strings
        // instead of object links.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryIdsRealmList != null) {
            return categoryIdsRealmList;
        } else {
            // The STRING_LIST type has to match the value list column declared in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.categoryIdsColKey, RealmFieldType.STRING_LIST);
            categoryIdsRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());;
            return categoryIdsRealmList;
        }
    }

    @Override
    public void realmSet$categoryIds(RealmList<java.lang.String> value) {
        // The construction rules are the same as for bundles. There is no copying step here,
        // because strings are stored by value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categoryIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.categoryIdsColKey, RealmFieldType.STRING_LIST);
        // This setter always clears the list and appends every value again; unlike bundles, it
        // never updates in place. A null argument leaves an empty list, and null elements are
        // stored as null entries, which the schema allows.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        // This reads the stored string, or null if none is set.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    @Override
    public void realmSet$imageUrl(String value) {
        // This follows the same pattern as realmSet$availabilityRealm, applied to the imageUrl
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // This reads the stored string, or null if none is set.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // This follows the same pattern as realmSet$availabilityRealm, applied to the name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopVariantId() {
        // This reads the primary key, which may be null because the schema declares the key column
        // nullable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shopVariantIdColKey);
    }

    @Override
    public void realmSet$shopVariantId(String value) {
        // The key of a managed object can be set only when its row is created, through
        // createObjectInternal, OsObject.createRowWithPrimaryKey or an OsObjectBuilder. A later
        // call only checks validity and then throws.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check above runs first, so a closed Realm or a call from the wrong thread
        // reports that error instead of this one.
        throw new RealmException("Primary key field 'shopVariantId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder arguments are: not embedded, six persisted properties and zero computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, ClassNameHelper.INTERNAL_CLASS_NAME, false, 6, 0);
        // The three flags are primary key, indexed and required. All false means a plain, nullable
        // string column.
        builder.addPersistedProperty(NO_ALIAS, "availabilityRealm", RealmFieldType.STRING, false, false, false);
        // The link list targets the CompanionBundle class by its internal name, so each entry is
        // the object key of a CompanionBundle row.
        builder.addPersistedLinkProperty(NO_ALIAS, "bundles", RealmFieldType.LIST, "CompanionBundle");
        // Passing false for required lets the list hold null strings, which matches the addNull
        // calls used throughout this class.
        builder.addPersistedValueListProperty(NO_ALIAS, "categoryIds", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty(NO_ALIAS, "imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        // Only shopVariantId is marked as the primary key. It is still nullable, which is why
        // every key lookup in this class branches to findFirstNull when the key is null.
        builder.addPersistedProperty(NO_ALIAS, "shopVariantId", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    /**
     * This returns the schema built at class load, without rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * This resolves the column keys against a real opened schema, and is the only place here that
     * builds WebshopArticleColumnInfo from a schema.
     */
    public static WebshopArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WebshopArticleColumnInfo(schemaInfo);
    }

    /**
     * This returns the internal class name, not a Java class name.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    @SuppressWarnings("cast")
    public static com.pelratro.app.companion.data.services.webshop.models.WebshopArticle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 2 matches the two list fields that can be excluded from default writes.
        final List<String> excludeFields = new ArrayList<String>(2);
        com.pelratro.app.companion.data.services.webshop.models.WebshopArticle obj = null;
        if (update) {
            Table table = realm.getTable(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
            WebshopArticleColumnInfo columnInfo = (WebshopArticleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
            long pkColumnKey = columnInfo.shopVariantIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. In update
            // mode, a JSON object without shopVariantId therefore matches a stored row whose key
            // is null, if there is one.
            if (json.isNull("shopVariantId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("shopVariantId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The final false and empty list mean that construction-time setters write
                    // nothing, so the existing row is not overwritten with model defaults.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy();
                } finally {
                    // Clearing the context in finally means a failed construction does not leave a
                    // stale row for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // This path is reached when update is false, or when no row with the key was found.
        if (obj == null) {
            // List fields that the JSON provides are excluded from default writes during creation,
            // because the code below fills them from the JSON.
            if (json.has("bundles")) {
                excludeFields.add("bundles");
            }
            if (json.has("categoryIds")) {
                excludeFields.add("categoryIds");
            }
            if (json.has("shopVariantId")) {
                if (json.isNull("shopVariantId")) {
                    // An explicit JSON null key creates a row whose primary key is null. The true
                    // flag lets the model's defaults be written into the new row.
                    obj = (io.realm.com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy) realm.createObjectInternal(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy) realm.createObjectInternal(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class, json.getString("shopVariantId"), true, excludeFields);
                }
            } else {
                // The exception is raised only when a row has to be created; an update that found
                // a matching row does not need the key field.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'shopVariantId'.");
            }
        }
        if (json.has("availabilityRealm")) {
            if (json.isNull("availabilityRealm")) {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$availabilityRealm(null);
            } else {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$availabilityRealm((String) json.getString("availabilityRealm"));
            }
        }
        // A JSON null clears the links through the setter. An array first clears the current
        // links, then appends one CompanionBundle per element in array order, each created or
        // updated with the same update flag.
        if (json.has("bundles")) {
            if (json.isNull("bundles")) {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$bundles(null);
            } else {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmGet$bundles().clear();
                // getJSONArray throws JSONException if the value is neither null nor an array.
                JSONArray array = json.getJSONArray("bundles");
                for (int i = 0; i < array.length(); i++) {
                    com.pelratro.app.companion.utils.data.CompanionBundle item = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmGet$bundles().add(item);
                }
            }
        }
        // The string list is handed to ProxyUtils together with the JSON object and its key name,
        // so this list is not examined here.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmGet$categoryIds(), json, "categoryIds", update);
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$imageUrl(null);
            } else {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // The result is always a managed proxy, either one wrapping the row that was found or one
        // wrapping the row that was created.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.pelratro.app.companion.data.services.webshop.models.WebshopArticle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream is read into a plain, unmanaged model first; nothing touches the Realm until
        // the copyToRealmOrUpdate call at the end.
        final com.pelratro.app.companion.data.services.webshop.models.WebshopArticle obj = new com.pelratro.app.companion.data.services.webshop.models.WebshopArticle();
        // This consumes the opening brace. The loop below reads names until the matching end of
        // the object.
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("availabilityRealm")) {
                // peek checks for a JSON null without consuming it. A null value is then skipped
                // so the reader advances past it.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$availabilityRealm((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$availabilityRealm(null);
                }
            } else if (name.equals("bundles")) {
                // A null token is consumed and stores a null list. Otherwise a fresh list is set,
                // and each array element is parsed by the CompanionBundle proxy from the same
                // reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$bundles(null);
                } else {
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$bundles(new RealmList<com.pelratro.app.companion.utils.data.CompanionBundle>());
                    // beginArray and endArray must surround the element loop, or the reader would
                    // be left inside the array for the next field name.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.pelratro.app.companion.utils.data.CompanionBundle item = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmGet$bundles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("categoryIds")) {
                ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$categoryIds(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("imageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$imageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$imageUrl(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("shopVariantId")) {
                // The key is set on the unmanaged object here; the restriction on changing a
                // managed key does not come into play yet.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$shopVariantId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) obj).realmSet$shopVariantId(null);
                }
                // The flag is also set for an explicit null key, so {"shopVariantId": null} counts
                // as having a key.
                jsonHasPrimaryKey = true;
            } else {
                // Unknown field names are skipped with their whole value, so extra JSON fields do
                // not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, because the key may appear
        // after the other fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'shopVariantId'.");
        }
        // copyToRealmOrUpdate writes the parsed object over any row with the same key, or adds a
        // new row, and returns the managed copy.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy picks up its realm, row and column info from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the realm's schema. The false flag makes construction-time
        // setters ignore defaults, so the row's stored values are kept.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WebshopArticle.class), false, Collections.<String>emptyList());
        com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy obj = new com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy();
        // Clearing the context stops a later proxy constructed on this thread from picking up this
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * This copies a model into the realm, reusing a row when update is set and a row with the same
     * key exists. The cache maps source objects to their managed copies for the whole copy
     * operation, so shared and cyclic references each produce one row.
     */
    public static com.pelratro.app.companion.data.services.webshop.models.WebshopArticle copyOrUpdate(Realm realm, WebshopArticleColumnInfo columnInfo, com.pelratro.app.companion.data.services.webshop.models.WebshopArticle object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object managed by a live Realm on another thread is rejected. Frozen objects skip
        // both this check and the same-file shortcut below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm on the same file is returned as it is, without any
        // copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this source object was already copied earlier in the same operation, its copy is
        // reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) cachedRealmObject;
        }

        com.pelratro.app.companion.data.services.webshop.models.WebshopArticle realmObject = null;
        boolean canUpdate = update;
        // For example: update is true and the key "A" is not in the table, so canUpdate becomes
        // false and a new row is created by copy. If "A" exists, the row is wrapped and
        // overwritten by update.
        if (canUpdate) {
            Table table = realm.getTable(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
            long pkColumnKey = columnInfo.shopVariantIdColKey;
            String value = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$shopVariantId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The columnInfo given by the caller is used here instead of a fresh schema
                    // lookup; it must belong to this realm.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy();
                    // The proxy is cached before update runs, so nested bundles that refer back to
                    // this source object resolve to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the original update flag, so nested bundles can be updated even when
        // this article needed a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.pelratro.app.companion.data.services.webshop.models.WebshopArticle copy(Realm realm, WebshopArticleColumnInfo columnInfo, com.pelratro.app.companion.data.services.webshop.models.WebshopArticle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second cache check is needed because copy can also be called directly, not only
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) cachedRealmObject;
        }

        com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface realmObjectSource = (com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) newObject;

        Table table = realm.getTable(WebshopArticle.class);
        // The flags passed in control how the builder writes values, and the same flags are passed
        // on to the nested copies.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.availabilityRealmColKey, realmObjectSource.realmGet$availabilityRealm());
        builder.addStringList(columnInfo.categoryIdsColKey, realmObjectSource.realmGet$categoryIds());
        builder.addString(columnInfo.imageUrlColKey, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        // The key is part of the builder's values, so createNewObject creates the row with its
        // primary key already set.
        builder.addString(columnInfo.shopVariantIdColKey, realmObjectSource.realmGet$shopVariantId());

        // The new object is cached before its links are copied, so cyclic references resolve through the cache
        com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The new row is cached before its links are followed, so a bundle that leads back to this
        // article finds the copy and does not recurse.
        cache.put(newObject, managedCopy);

        // A null bundles list on the source leaves the new row's list empty.
        RealmList<CompanionBundle> bundlesList = realmObjectSource.realmGet$bundles();
        if (bundlesList != null) {
            RealmList<CompanionBundle> bundlesRealmList = managedCopy.realmGet$bundles();
            bundlesRealmList.clear();
            for (int i = 0; i < bundlesList.size(); i++) {
                CompanionBundle bundlesItem = bundlesList.get(i);
                // Cached bundle copies are reused. Any other bundle is copied or updated by the
                // CompanionBundle proxy with the same cache, update flag and import flags, keeping
                // the source order.
                CompanionBundle cacheitem = (CompanionBundle) cache.get(bundlesItem);
                if (cacheitem != null) {
                    bundlesRealmList.add(cacheitem);
                } else {
                    bundlesRealmList.add(com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.CompanionBundleColumnInfo) realm.getSchema().getColumnInfo(CompanionBundle.class), bundlesItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realm, com.pelratro.app.companion.data.services.webshop.models.WebshopArticle object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm's file is not written again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        long tableNativePtr = table.getNativePtr();
        WebshopArticleColumnInfo columnInfo = (WebshopArticleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        long pkColumnKey = columnInfo.shopVariantIdColKey;
        String primaryKeyValue = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$shopVariantId();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with findFirstNull, because the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Meeting an existing key is an error on this path. Use insertOrUpdate to overwrite a
            // row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the links are written, so a bundle that refers back to this
        // article reuses this row.
        cache.put(object, rowIndex);
        String realmGet$availabilityRealm = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$availabilityRealm();
        // A new row's nullable columns already hold null, so only non-null strings need to be
        // written. The final false marks the write as a normal value, not a default.
        if (realmGet$availabilityRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, rowIndex, realmGet$availabilityRealm, false);
        }

        RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> bundlesList = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$bundles();
        if (bundlesList != null) {
            // Each bundle is linked by row key: either the key already cached for that object, or
            // the key returned when the CompanionBundle proxy inserts it.
            OsList bundlesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bundlesColKey);
            for (com.pelratro.app.companion.utils.data.CompanionBundle bundlesItem : bundlesList) {
                Long cacheItemIndexbundles = cache.get(bundlesItem);
                if (cacheItemIndexbundles == null) {
                    cacheItemIndexbundles = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insert(realm, bundlesItem, cache);
                }
                bundlesOsList.addRow(cacheItemIndexbundles);
            }
        }

        RealmList<java.lang.String> categoryIdsList = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$categoryIds();
        // A null source list leaves the new row's string list empty. Null elements are stored as
        // null entries.
        if (categoryIdsList != null) {
            OsList categoryIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdsColKey);
            for (java.lang.String categoryIdsItem : categoryIdsList) {
                if (categoryIdsItem == null) {
                    categoryIdsOsList.addNull();
                } else {
                    categoryIdsOsList.addString(categoryIdsItem);
                }
            }
        }

        String realmGet$imageUrl = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        }

        String realmGet$name = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void insert(Realm realm, Iterator<? extends RealmModel> objectIterator, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        long tableNativePtr = table.getNativePtr();
        WebshopArticleColumnInfo columnInfo = (WebshopArticleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        long pkColumnKey = columnInfo.shopVariantIdColKey;
        com.pelratro.app.companion.data.services.webshop.models.WebshopArticle object = null;
        while (objectIterator.hasNext()) {
            object = (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) objectIterator.next();
            // An object already in the cache is skipped, so one instance that appears several
            // times in the iterator is written only once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm are only recorded with their existing
                    // key and are not written.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$shopVariantId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, a duplicate key ends the batch with an exception.
                    // Rows written earlier in the loop remain within the caller's transaction.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$availabilityRealm = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$availabilityRealm();
                if (realmGet$availabilityRealm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, rowIndex, realmGet$availabilityRealm, false);
                }

                RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> bundlesList = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$bundles();
                if (bundlesList != null) {
                    OsList bundlesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bundlesColKey);
                    for (com.pelratro.app.companion.utils.data.CompanionBundle bundlesItem : bundlesList) {
                        Long cacheItemIndexbundles = cache.get(bundlesItem);
                        if (cacheItemIndexbundles == null) {
                            cacheItemIndexbundles = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insert(realm, bundlesItem, cache);
                        }
                        bundlesOsList.addRow(cacheItemIndexbundles);
                    }
                }

                RealmList<java.lang.String> categoryIdsList = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$categoryIds();
                if (categoryIdsList != null) {
                    OsList categoryIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdsColKey);
                    for (java.lang.String categoryIdsItem : categoryIdsList) {
                        if (categoryIdsItem == null) {
                            categoryIdsOsList.addNull();
                        } else {
                            categoryIdsOsList.addString(categoryIdsItem);
                        }
                    }
                }

                String realmGet$imageUrl = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
                }

                String realmGet$name = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, com.pelratro.app.companion.data.services.webshop.models.WebshopArticle object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm's file is left unchanged, and its existing key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        long tableNativePtr = table.getNativePtr();
        WebshopArticleColumnInfo columnInfo = (WebshopArticleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        long pkColumnKey = columnInfo.shopVariantIdColKey;
        String primaryKeyValue = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$shopVariantId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing key is updated instead of raising an
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$availabilityRealm = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$availabilityRealm();
        if (realmGet$availabilityRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, rowIndex, realmGet$availabilityRealm, false);
        } else {
            // Null has to be written explicitly here, because a reused row may still hold an older
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.availabilityRealmColKey, rowIndex, false);
        }

        OsList bundlesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bundlesColKey);
        RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> bundlesList = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$bundles();
        // When the sizes match, links are replaced in place; otherwise the list is rebuilt. For
        // example, 2 stored links and 2 items give two setRow calls, 2 stored links and 3 items
        // give removeAll and three addRow calls, and a null list gives only removeAll.
        if (bundlesList != null && bundlesList.size() == bundlesOsList.size()) {
            int objectCount = bundlesList.size();
            for (int i = 0; i < objectCount; i++) {
                com.pelratro.app.companion.utils.data.CompanionBundle bundlesItem = bundlesList.get(i);
                Long cacheItemIndexbundles = cache.get(bundlesItem);
                if (cacheItemIndexbundles == null) {
                    // Bundles that are not yet cached are written with the CompanionBundle proxy's
                    // insertOrUpdate, so nested rows are also overwritten instead of rejected.
                    cacheItemIndexbundles = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insertOrUpdate(realm, bundlesItem, cache);
                }
                bundlesOsList.setRow(i, cacheItemIndexbundles);
            }
        } else {
            bundlesOsList.removeAll();
            if (bundlesList != null) {
                for (com.pelratro.app.companion.utils.data.CompanionBundle bundlesItem : bundlesList) {
                    Long cacheItemIndexbundles = cache.get(bundlesItem);
                    if (cacheItemIndexbundles == null) {
                        cacheItemIndexbundles = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insertOrUpdate(realm, bundlesItem, cache);
                    }
                    bundlesOsList.addRow(cacheItemIndexbundles);
                }
            }
        }

        OsList categoryIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdsColKey);
        // The string list is always cleared first, so the stored list ends up equal to the source
        // list, or empty if the source list is null.
        categoryIdsOsList.removeAll();
        RealmList<java.lang.String> categoryIdsList = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$categoryIds();
        if (categoryIdsList != null) {
            for (java.lang.String categoryIdsItem : categoryIdsList) {
                if (categoryIdsItem == null) {
                    categoryIdsOsList.addNull();
                } else {
                    categoryIdsOsList.addString(categoryIdsItem);
                }
            }
        }

        String realmGet$imageUrl = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
        }
        String realmGet$name = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objectIterator, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        long tableNativePtr = table.getNativePtr();
        WebshopArticleColumnInfo columnInfo = (WebshopArticleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        long pkColumnKey = columnInfo.shopVariantIdColKey;
        com.pelratro.app.companion.data.services.webshop.models.WebshopArticle object = null;
        while (objectIterator.hasNext()) {
            object = (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) objectIterator.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$shopVariantId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A key that is not found creates a row; an existing key is reused, without
                    // the duplicate error raised by insert.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$availabilityRealm = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$availabilityRealm();
                if (realmGet$availabilityRealm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, rowIndex, realmGet$availabilityRealm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availabilityRealmColKey, rowIndex, false);
                }

                OsList bundlesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bundlesColKey);
                RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> bundlesList = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$bundles();
                if (bundlesList != null && bundlesList.size() == bundlesOsList.size()) {
                    int objectCount = bundlesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.pelratro.app.companion.utils.data.CompanionBundle bundlesItem = bundlesList.get(i);
                        Long cacheItemIndexbundles = cache.get(bundlesItem);
                        if (cacheItemIndexbundles == null) {
                            cacheItemIndexbundles = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insertOrUpdate(realm, bundlesItem, cache);
                        }
                        bundlesOsList.setRow(i, cacheItemIndexbundles);
                    }
                } else {
                    bundlesOsList.removeAll();
                    if (bundlesList != null) {
                        for (com.pelratro.app.companion.utils.data.CompanionBundle bundlesItem : bundlesList) {
                            Long cacheItemIndexbundles = cache.get(bundlesItem);
                            if (cacheItemIndexbundles == null) {
                                cacheItemIndexbundles = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.insertOrUpdate(realm, bundlesItem, cache);
                            }
                            bundlesOsList.addRow(cacheItemIndexbundles);
                        }
                    }
                }

                OsList categoryIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryIdsColKey);
                // As in the single-object form, the stored strings are replaced completely by the
                // source list.
                categoryIdsOsList.removeAll();
                RealmList<java.lang.String> categoryIdsList = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$categoryIds();
                if (categoryIdsList != null) {
                    for (java.lang.String categoryIdsItem : categoryIdsList) {
                        if (categoryIdsItem == null) {
                            categoryIdsOsList.addNull();
                        } else {
                            categoryIdsOsList.addString(categoryIdsItem);
                        }
                    }
                }

                String realmGet$imageUrl = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
                }
                String realmGet$name = ((com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * This builds an unmanaged copy of a managed article. Linked bundles are followed until
     * currentDepth reaches maxDepth, and the cache keeps one copy per managed object.
     */
    public static com.pelratro.app.companion.data.services.webshop.models.WebshopArticle createDetachedCopy(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth beyond the limit, or a null source, yields null; callers add that null to their
        // lists.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry holds the unmanaged copy together with the lowest depth at which it was
        // filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pelratro.app.companion.data.services.webshop.models.WebshopArticle unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pelratro.app.companion.data.services.webshop.models.WebshopArticle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it because it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) cachedObject.object;
            }
            unmanagedObject = (com.pelratro.app.companion.data.services.webshop.models.WebshopArticle) cachedObject.object;
            // The lower depth is recorded before refilling, so later visits at that depth or
            // deeper reuse this copy.
            cachedObject.minDepth = currentDepth;
        }
        com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface unmanagedCopy = (com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) unmanagedObject;
        com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface realmSource = (com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$availabilityRealm(realmSource.realmGet$availabilityRealm());

        // Deep copy of bundles
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$bundles(null);
        } else {
            RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> managedbundlesList = realmSource.realmGet$bundles();
            RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> unmanagedbundlesList = new RealmList<com.pelratro.app.companion.utils.data.CompanionBundle>();
            unmanagedCopy.realmSet$bundles(unmanagedbundlesList);
            // Child bundles are copied one level deeper, and share the cache so repeated bundles
            // become one unmanaged object.
            int nextDepth = currentDepth + 1;
            int size = managedbundlesList.size();
            for (int i = 0; i < size; i++) {
                com.pelratro.app.companion.utils.data.CompanionBundle item = com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.createDetachedCopy(managedbundlesList.get(i), nextDepth, maxDepth, cache);
                unmanagedbundlesList.add(item);
            }
        }

        // The string list is always copied in full, whatever the depth, because its elements are
        // values and not links.
        unmanagedCopy.realmSet$categoryIds(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$categoryIds().addAll(realmSource.realmGet$categoryIds());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // On the unmanaged copy this only sets a field; the restriction on changing the key
        // applies to managed proxies.
        unmanagedCopy.realmSet$shopVariantId(realmSource.realmGet$shopVariantId());

        return unmanagedObject;
    }

    /**
     * This overwrites every column of the existing row behind realmObject with newObject's values
     * and returns realmObject. copyOrUpdate calls it once it has found a row with the same key.
     */
    static com.pelratro.app.companion.data.services.webshop.models.WebshopArticle update(Realm realm, WebshopArticleColumnInfo columnInfo, com.pelratro.app.companion.data.services.webshop.models.WebshopArticle realmObject, com.pelratro.app.companion.data.services.webshop.models.WebshopArticle newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface realmObjectSource = (com_pelratro_app_companion_data_services_webshop_models_WebshopArticleRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pelratro.app.companion.data.services.webshop.models.WebshopArticle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.availabilityRealmColKey, realmObjectSource.realmGet$availabilityRealm());

        // Each bundle is taken from the cache or copied with update set to true, so nested rows
        // with existing keys are overwritten too.
        RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> bundlesList = realmObjectSource.realmGet$bundles();
        if (bundlesList != null) {
            RealmList<com.pelratro.app.companion.utils.data.CompanionBundle> bundlesManagedCopy = new RealmList<com.pelratro.app.companion.utils.data.CompanionBundle>();
            for (int i = 0; i < bundlesList.size(); i++) {
                com.pelratro.app.companion.utils.data.CompanionBundle bundlesItem = bundlesList.get(i);
                com.pelratro.app.companion.utils.data.CompanionBundle cachebundles = (com.pelratro.app.companion.utils.data.CompanionBundle) cache.get(bundlesItem);
                if (cachebundles != null) {
                    bundlesManagedCopy.add(cachebundles);
                } else {
                    bundlesManagedCopy.add(com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy.CompanionBundleColumnInfo) realm.getSchema().getColumnInfo(com.pelratro.app.companion.utils.data.CompanionBundle.class), bundlesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.bundlesColKey, bundlesManagedCopy);
        } else {
            // A null source list is written as an empty list, so the row's old links are removed.
            builder.addObjectList(columnInfo.bundlesColKey, new RealmList<com.pelratro.app.companion.utils.data.CompanionBundle>());
        }
        builder.addStringList(columnInfo.categoryIdsColKey, realmObjectSource.realmGet$categoryIds());
        builder.addString(columnInfo.imageUrlColKey, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        // The key is included with the other values, so the builder can address the existing row
        // by its primary key.
        builder.addString(columnInfo.shopVariantIdColKey, realmObjectSource.realmGet$shopVariantId());

        // All the collected values are written in one native call over the existing row. The
        // realmObject proxy already views that row, so no new proxy is needed.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("ConstantConditions")
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "WebshopArticle";
    }

}
