/*
 * Persists the Price model in a Realm table with eleven properties: eight double values that may
 * be null, a currency string, a list of strings and a link to a Promotion. Static helpers turn
 * unmanaged or JSON input into managed rows: copy, copyOrUpdate, two JSON readers, and four insert
 * variants that write through native table calls. Other helpers make detached copies back out of
 * the Realm. Every path hands the promotion link to the Promotion proxy with the same cache map,
 * so an object met twice in one pass maps to one row or one copy. Instances are managed proxies:
 * newProxyInstance fills the thread-local object context, injection copies realm, row and column
 * keys from it into proxyState, and each accessor then reads or writes that row through the keys
 * in PriceColumnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.utils.data.Price;
import com.pelratro.app.companion.utils.data.Promotion;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every realmGet$ and realmSet$ override here reads or writes the bound row and never the fields
 * of Price itself, so a proxy's values live only in the database. Setters called while the proxy
 * is still under construction follow the accept-default flag and the excluded-field list instead
 * of writing straight away.
 */
public class com_pelratro_app_companion_utils_data_PriceRealmProxy extends Price
        implements RealmObjectProxy {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the schema description is not rebuilt for each Realm that is opened.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context at injection. Every getter
     * and setter indexes the row with them, so they must match the schema of the Realm that owns
     * the row.
     */
    private PriceColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the owning Realm, the row,
     * the accept-default flag and the excluded fields that the setters consult.
     */
    private ProxyState<Price> proxyState;
    /**
     * Filled lazily by realmGet$appliedAdjustments and returned on every later call, so all
     * callers share one list view over the row's value list.
     */
    private RealmList<String> appliedAdjustmentsRealmList;

    /**
     * The body dereferences proxyState, so it must already be set, from the object context that
     * newProxyInstance loads beforehand. Marking construction finished switches the setters from
     * their under-construction rules to ordinary writes.
     */
    com_pelratro_app_companion_utils_data_PriceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a new managed row from an unmanaged Price. All scalar and list values go into one
     * OsObjectBuilder and are written by a single createNewObject call. The promotion link is set
     * afterwards through the new proxy's setter, reusing a cached copy or recursing into the
     * Promotion proxy. The update flag is used here only to pass on to that recursion.
     */
    public static Price copy(
            Realm realm,
            PriceColumnInfo columnInfo,
            Price newObject,
            boolean update,
            Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // An object already copied in this pass returns its earlier copy, so a Price reached twice
        // in one graph yields one row, not two.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Price) realmObject;
        }
        Table table = realm.getTable(Price.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addDouble(columnInfo.articleGrossColKey, newObject.realmGet$articleGross());
        builder.addDouble(columnInfo.articleNetColKey, newObject.realmGet$articleNet());
        builder.addDouble(columnInfo.articleVatAmountColKey, newObject.realmGet$articleVatAmount());
        builder.addDouble(columnInfo.strikeThroughNetColKey, newObject.realmGet$strikeThroughNet());
        builder.addDouble(columnInfo.strikeThroughGrossColKey, newObject.realmGet$strikeThroughGross());
        builder.addStringList(columnInfo.appliedAdjustmentsColKey, newObject.realmGet$appliedAdjustments());
        builder.addDouble(columnInfo.depositGrossColKey, newObject.realmGet$depositGross());
        builder.addDouble(columnInfo.depositNetColKey, newObject.realmGet$depositNet());
        builder.addString(columnInfo.currencyColKey, newObject.realmGet$currency());
        builder.addDouble(columnInfo.shelfPriceColKey, newObject.realmGet$shelfPrice());

        // The source is cached before the promotion link is followed, so a later lookup of this
        // same Price in the pass, including from nested copies, finds this copy instead of
        // recursing again.
        com_pelratro_app_companion_utils_data_PriceRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // The link is written after createNewObject because the setter needs this proxy's row to
        // exist. A null promotion clears the link, a cached Promotion is reused, and only an
        // unseen one is copied.
        Promotion promotionObj = newObject.realmGet$promotion();
        if (promotionObj == null) {
            realmObjectCopy.realmSet$promotion(null);
        } else {
            Promotion cachepromotion = (Promotion) cache.get(promotionObj);
            if (cachepromotion != null) {
                realmObjectCopy.realmSet$promotion(cachepromotion);
            } else {
                realmObjectCopy.realmSet$promotion(com_pelratro_app_companion_utils_data_PromotionRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_PromotionRealmProxy.PromotionColumnInfo) realm.getSchema().getColumnInfo(Promotion.class), promotionObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Decides whether a copy is needed at all. An unfrozen proxy whose Realm belongs to another
     * thread throws IllegalArgumentException, and one whose Realm has the same file path is
     * returned unchanged. Frozen objects, proxies of a different file on the same thread, and
     * unmanaged objects fall through to the cache and then to copy. Example: a managed Price from
     * a second Realm file on this thread is looked up in the cache and, if absent, copied as a new
     * row.
     */
    public static Price copyOrUpdate(Realm realm, PriceColumnInfo columnInfo, Price object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already copied earlier in the same pass; returning
        // that copy keeps shared references shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Price) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged Price holding the values of a managed one, following the promotion link
     * down to maxDepth. With maxDepth 1, the Price at depth 0 and its promotion at depth 1 are
     * copied, and anything the promotion links to at depth 2 comes back null. realmObject must be
     * a RealmObjectProxy, or the cast that reads its Realm throws ClassCastException. For each
     * source object, the cache records the copy and the shallowest depth at which it was made.
     */
    public static Price createDetachedCopy(Price realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Price unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Price();
            // Cached before its fields are filled, so a cycle that leads back to this object
            // returns this instance rather than recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse only if the earlier copy was made at this depth or shallower, since it then
            // already reaches at least as deep. Example: an object cached at depth 2 and now met
            // at depth 1 fails the test 1 >= 2. The same instance is then filled again and
            // minDepth drops to 1, so its links can go one level further.
            if (currentDepth >= cachedObject.minDepth) {
                return (Price) cachedObject.object;
            }
            unmanagedObject = (Price) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$articleGross(realmObject.realmGet$articleGross());
        unmanagedObject.realmSet$articleNet(realmObject.realmGet$articleNet());
        unmanagedObject.realmSet$articleVatAmount(realmObject.realmGet$articleVatAmount());
        unmanagedObject.realmSet$strikeThroughNet(realmObject.realmGet$strikeThroughNet());
        unmanagedObject.realmSet$strikeThroughGross(realmObject.realmGet$strikeThroughGross());
        // A fresh unmanaged RealmList receives the elements, so the detached copy does not keep a
        // view onto the managed row's list.
        unmanagedObject.realmSet$appliedAdjustments(new RealmList<String>());
        unmanagedObject.realmGet$appliedAdjustments().addAll(realmObject.realmGet$appliedAdjustments());
        unmanagedObject.realmSet$depositGross(realmObject.realmGet$depositGross());
        unmanagedObject.realmSet$depositNet(realmObject.realmGet$depositNet());
        unmanagedObject.realmSet$currency(realmObject.realmGet$currency());
        unmanagedObject.realmSet$shelfPrice(realmObject.realmGet$shelfPrice());

        // Deep copy of promotion
        unmanagedObject.realmSet$promotion(com_pelratro_app_companion_utils_data_PromotionRealmProxy.createDetachedCopy(realmObject.realmGet$promotion(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Loads the thread-local object context with the Realm, row and column info before
     * constructing, so the new proxy's injection step picks them up. acceptDefaultValue false
     * makes setter calls during construction no-ops, leaving stored values intact. Clearing the
     * context afterwards keeps this row from leaking into the next proxy built on the same thread.
     */
    static com_pelratro_app_companion_utils_data_PriceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Price.class), false, Collections.<String>emptyList());
        com_pelratro_app_companion_utils_data_PriceRealmProxy obj = new com_pelratro_app_companion_utils_data_PriceRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys of the Price object in the given schema; see PriceColumnInfo for
     * how each key is found.
     */
    public static PriceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PriceColumnInfo(schemaInfo);
    }

    /**
     * The name under which this class appears in schema and table lookups, the same one used by
     * the schema builder and PriceColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Price";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Price";
    }

    /**
     * The count of 11 passed here equals the number of properties added below and the size given
     * to PriceColumnInfo. Adding or removing a property means changing all three.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Price", false, 11, 0);
        builder.addPersistedProperty("", "articleGross", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "articleNet", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "articleVatAmount", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "strikeThroughNet", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "strikeThroughGross", RealmFieldType.DOUBLE, false, false, false);
        // Declared as a value list of strings rather than a link list, which matches the OsList
        // string calls used by the insert helpers and accessors.
        builder.addPersistedValueListProperty("", "appliedAdjustments", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("", "depositGross", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "depositNet", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "currency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shelfPrice", RealmFieldType.DOUBLE, false, false, false);
        // Links to the Realm class named Promotion, whose proxy handles every copy, insert and
        // JSON step for the nested object.
        builder.addPersistedLinkProperty("", "promotion", RealmFieldType.OBJECT, "Promotion");
        return builder.build();
    }

    /**
     * Creates a managed Price and fills it from a JSONObject. Keys absent from json leave the row
     * as created, and a key present with JSON null stores null. Doubles are read with getDouble,
     * which throws JSONException when a value cannot be read as a number. Example:
     * {"currency":"EUR","articleNet":null} sets currency to EUR, sets articleNet to null and
     * touches nothing else. The update flag is only handed to the list helper and to the nested
     * Promotion call.
     */
    public static Price createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list and link setters check this list while the object is under construction and
        // skip any field named in it. That keeps construction-time writes out of fields the JSON
        // fills afterwards. At most two names can be added, hence the capacity.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("appliedAdjustments")) {
            excludeFields.add("appliedAdjustments");
        }
        if (json.has("promotion")) {
            excludeFields.add("promotion");
        }
        Price obj = realm.createObjectInternal(Price.class, true, excludeFields);

        if (json.has("articleGross")) {
            if (json.isNull("articleGross")) {
                obj.realmSet$articleGross(null);
            } else {
                obj.realmSet$articleGross((double) json.getDouble("articleGross"));
            }
        }
        if (json.has("articleNet")) {
            if (json.isNull("articleNet")) {
                obj.realmSet$articleNet(null);
            } else {
                obj.realmSet$articleNet((double) json.getDouble("articleNet"));
            }
        }
        if (json.has("articleVatAmount")) {
            if (json.isNull("articleVatAmount")) {
                obj.realmSet$articleVatAmount(null);
            } else {
                obj.realmSet$articleVatAmount((double) json.getDouble("articleVatAmount"));
            }
        }
        if (json.has("strikeThroughNet")) {
            if (json.isNull("strikeThroughNet")) {
                obj.realmSet$strikeThroughNet(null);
            } else {
                obj.realmSet$strikeThroughNet((double) json.getDouble("strikeThroughNet"));
            }
        }
        if (json.has("strikeThroughGross")) {
            if (json.isNull("strikeThroughGross")) {
                obj.realmSet$strikeThroughGross(null);
            } else {
                obj.realmSet$strikeThroughGross((double) json.getDouble("strikeThroughGross"));
            }
        }
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$appliedAdjustments(), json, "appliedAdjustments", update);
        if (json.has("depositGross")) {
            if (json.isNull("depositGross")) {
                obj.realmSet$depositGross(null);
            } else {
                obj.realmSet$depositGross((double) json.getDouble("depositGross"));
            }
        }
        if (json.has("depositNet")) {
            if (json.isNull("depositNet")) {
                obj.realmSet$depositNet(null);
            } else {
                obj.realmSet$depositNet((double) json.getDouble("depositNet"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                obj.realmSet$currency(null);
            } else {
                obj.realmSet$currency((String) json.getString("currency"));
            }
        }
        if (json.has("shelfPrice")) {
            if (json.isNull("shelfPrice")) {
                obj.realmSet$shelfPrice(null);
            } else {
                obj.realmSet$shelfPrice((double) json.getDouble("shelfPrice"));
            }
        }
        // A nested object is created or updated through the Promotion proxy with the same update
        // flag and then linked; JSON null clears the link instead.
        if (json.has("promotion")) {
            if (json.isNull("promotion")) {
                obj.realmSet$promotion(null);
            } else {
                Promotion promotionObj = com_pelratro_app_companion_utils_data_PromotionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("promotion"), update);
                obj.realmSet$promotion(promotionObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Price, then copies it into the Realm and returns the
     * managed copy. Unknown names are skipped, and absent names keep whatever the Price holds
     * after construction. A name repeated in the stream overwrites the earlier value, because each
     * branch assigns again. The reader must be positioned at the start of an object, and the
     * annotation reflects that android.util.JsonReader needs API level 11.
     */
    @TargetApi(11)
    public static Price createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Price obj = new Price();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("articleGross")) {
                // A null token is consumed with skipValue before null is stored. Without that, the
                // reader would still sit on the null and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$articleGross((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$articleGross(null);
                }
            } else if (name.equals("articleNet")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$articleNet((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$articleNet(null);
                }
            } else if (name.equals("articleVatAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$articleVatAmount((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$articleVatAmount(null);
                }
            } else if (name.equals("strikeThroughNet")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$strikeThroughNet((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$strikeThroughNet(null);
                }
            } else if (name.equals("strikeThroughGross")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$strikeThroughGross((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$strikeThroughGross(null);
                }
            } else if (name.equals("appliedAdjustments")) {
                obj.realmSet$appliedAdjustments(ProxyUtils.<String>createRealmListWithJsonStream( String.class, reader));
            } else if (name.equals("depositGross")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$depositGross((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$depositGross(null);
                }
            } else if (name.equals("depositNet")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$depositNet((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$depositNet(null);
                }
            } else if (name.equals("currency")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$currency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$currency(null);
                }
            } else if (name.equals("shelfPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$shelfPrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$shelfPrice(null);
                }
            } else if (name.equals("promotion")) {
                // Unlike the other branches, the null test comes first here. A nested object is
                // consumed from the same reader by the Promotion proxy's stream method, which
                // leaves the reader at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$promotion(null);
                } else {
                    Promotion promotionObj = com_pelratro_app_companion_utils_data_PromotionRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$promotion(promotionObj);
                }
            } else {
                // Values under unknown names are skipped whole, nested objects and arrays
                // included, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes obj and its promotion as new rows. The local obj itself stays
        // unmanaged and is not what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one Price straight into the table and returns its object key. An unfrozen object
     * already managed by a Realm with this file path is not written again; its own key is
     * returned. Otherwise a new row is created. Null doubles and a null currency are not written,
     * so those columns keep the values a new row starts with. The list and the link are added only
     * when present.
     */
    public static long insert(Realm realm, Price object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Price.class);
        long tableNativePtr = table.getNativePtr();
        PriceColumnInfo columnInfo = (PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any field or link is written, so any later lookup of this
        // object in the same pass gets this key instead of creating another row.
        cache.put(object, rowIndex);
        Double realmGet$articleGross = object.realmGet$articleGross();
        if (realmGet$articleGross != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.articleGrossColKey, rowIndex, realmGet$articleGross, false);
        }
        Double realmGet$articleNet = object.realmGet$articleNet();
        if (realmGet$articleNet != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.articleNetColKey, rowIndex, realmGet$articleNet, false);
        }
        Double realmGet$articleVatAmount = object.realmGet$articleVatAmount();
        if (realmGet$articleVatAmount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.articleVatAmountColKey, rowIndex, realmGet$articleVatAmount, false);
        }
        Double realmGet$strikeThroughNet = object.realmGet$strikeThroughNet();
        if (realmGet$strikeThroughNet != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.strikeThroughNetColKey, rowIndex, realmGet$strikeThroughNet, false);
        }
        Double realmGet$strikeThroughGross = object.realmGet$strikeThroughGross();
        if (realmGet$strikeThroughGross != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.strikeThroughGrossColKey, rowIndex, realmGet$strikeThroughGross, false);
        }

        RealmList<String> appliedAdjustmentsList = object.realmGet$appliedAdjustments();
        if (appliedAdjustmentsList != null) {
            // The OsList is bound to the new row's list column. A null element is kept as a null
            // entry, so a list of "a" and null yields two entries.
            OsList appliedAdjustmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appliedAdjustmentsColKey);
            for (String appliedAdjustmentsItem : appliedAdjustmentsList) {
                if (appliedAdjustmentsItem == null) {
                    appliedAdjustmentsOsList.addNull();
                } else {
                    appliedAdjustmentsOsList.addString(appliedAdjustmentsItem);
                }
            }
        }
        Double realmGet$depositGross = object.realmGet$depositGross();
        if (realmGet$depositGross != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.depositGrossColKey, rowIndex, realmGet$depositGross, false);
        }
        Double realmGet$depositNet = object.realmGet$depositNet();
        if (realmGet$depositNet != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.depositNetColKey, rowIndex, realmGet$depositNet, false);
        }
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
        }
        Double realmGet$shelfPrice = object.realmGet$shelfPrice();
        if (realmGet$shelfPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.shelfPriceColKey, rowIndex, realmGet$shelfPrice, false);
        }

        Promotion promotionObj = object.realmGet$promotion();
        if (promotionObj != null) {
            // A Promotion already inserted in this pass is linked by its cached key. Only an
            // unseen one is inserted, through the Promotion proxy with the same cache.
            Long cachepromotion = cache.get(promotionObj);
            if (cachepromotion == null) {
                cachepromotion = com_pelratro_app_companion_utils_data_PromotionRealmProxy.insert(realm, promotionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promotionColKey, rowIndex, cachepromotion, false);
        }
        return rowIndex;
    }

    /**
     * Follows the same flow as insert, but every column is written. Null values are stored as
     * explicit nulls, the list is emptied before it is refilled, and a null promotion nullifies
     * the link. A row is still created by OsObject.createRow for each object not already managed
     * by this Realm file.
     */
    public static long insertOrUpdate(Realm realm, Price object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Price.class);
        long tableNativePtr = table.getNativePtr();
        PriceColumnInfo columnInfo = (PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Double realmGet$articleGross = object.realmGet$articleGross();
        if (realmGet$articleGross != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.articleGrossColKey, rowIndex, realmGet$articleGross, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleGrossColKey, rowIndex, false);
        }
        Double realmGet$articleNet = object.realmGet$articleNet();
        if (realmGet$articleNet != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.articleNetColKey, rowIndex, realmGet$articleNet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleNetColKey, rowIndex, false);
        }
        Double realmGet$articleVatAmount = object.realmGet$articleVatAmount();
        if (realmGet$articleVatAmount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.articleVatAmountColKey, rowIndex, realmGet$articleVatAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleVatAmountColKey, rowIndex, false);
        }
        Double realmGet$strikeThroughNet = object.realmGet$strikeThroughNet();
        if (realmGet$strikeThroughNet != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.strikeThroughNetColKey, rowIndex, realmGet$strikeThroughNet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strikeThroughNetColKey, rowIndex, false);
        }
        Double realmGet$strikeThroughGross = object.realmGet$strikeThroughGross();
        if (realmGet$strikeThroughGross != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.strikeThroughGrossColKey, rowIndex, realmGet$strikeThroughGross, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strikeThroughGrossColKey, rowIndex, false);
        }

        OsList appliedAdjustmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appliedAdjustmentsColKey);
        // Emptying first makes the stored list equal the source list exactly; a null source list
        // leaves it empty.
        appliedAdjustmentsOsList.removeAll();
        RealmList<String> appliedAdjustmentsList = object.realmGet$appliedAdjustments();
        if (appliedAdjustmentsList != null) {
            for (String appliedAdjustmentsItem : appliedAdjustmentsList) {
                if (appliedAdjustmentsItem == null) {
                    appliedAdjustmentsOsList.addNull();
                } else {
                    appliedAdjustmentsOsList.addString(appliedAdjustmentsItem);
                }
            }
        }
        Double realmGet$depositGross = object.realmGet$depositGross();
        if (realmGet$depositGross != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.depositGrossColKey, rowIndex, realmGet$depositGross, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.depositGrossColKey, rowIndex, false);
        }
        Double realmGet$depositNet = object.realmGet$depositNet();
        if (realmGet$depositNet != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.depositNetColKey, rowIndex, realmGet$depositNet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.depositNetColKey, rowIndex, false);
        }
        String realmGet$currency = object.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, rowIndex, false);
        }
        Double realmGet$shelfPrice = object.realmGet$shelfPrice();
        if (realmGet$shelfPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.shelfPriceColKey, rowIndex, realmGet$shelfPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shelfPriceColKey, rowIndex, false);
        }

        Promotion promotionObj = object.realmGet$promotion();
        if (promotionObj != null) {
            Long cachepromotion = cache.get(promotionObj);
            if (cachepromotion == null) {
                cachepromotion = com_pelratro_app_companion_utils_data_PromotionRealmProxy.insertOrUpdate(realm, promotionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promotionColKey, rowIndex, cachepromotion, false);
        } else {
            // A null promotion clears the link column rather than leaving it as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.promotionColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of Price objects. The table, its native pointer and the
     * column info are looked up once for the whole batch. Each element must be a Price, or the
     * cast throws ClassCastException. Nothing is returned; the key of every handled object ends up
     * in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Price.class);
        long tableNativePtr = table.getNativePtr();
        PriceColumnInfo columnInfo = (PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class);
        Price object = null;
        while (objects.hasNext()) {
            object = (Price) objects.next();
            // Objects already in cache are skipped, whether they repeat in the iterator or were
            // already inserted through a link. Example: an iterator yielding the same Price twice
            // writes one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed by this Realm file only records its existing key, so
                // links from later objects in the batch can point at it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Double realmGet$articleGross = object.realmGet$articleGross();
            if (realmGet$articleGross != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.articleGrossColKey, rowIndex, realmGet$articleGross, false);
            }
            Double realmGet$articleNet = object.realmGet$articleNet();
            if (realmGet$articleNet != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.articleNetColKey, rowIndex, realmGet$articleNet, false);
            }
            Double realmGet$articleVatAmount = object.realmGet$articleVatAmount();
            if (realmGet$articleVatAmount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.articleVatAmountColKey, rowIndex, realmGet$articleVatAmount, false);
            }
            Double realmGet$strikeThroughNet = object.realmGet$strikeThroughNet();
            if (realmGet$strikeThroughNet != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.strikeThroughNetColKey, rowIndex, realmGet$strikeThroughNet, false);
            }
            Double realmGet$strikeThroughGross = object.realmGet$strikeThroughGross();
            if (realmGet$strikeThroughGross != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.strikeThroughGrossColKey, rowIndex, realmGet$strikeThroughGross, false);
            }

            RealmList<String> appliedAdjustmentsList = object.realmGet$appliedAdjustments();
            if (appliedAdjustmentsList != null) {
                OsList appliedAdjustmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appliedAdjustmentsColKey);
                for (String appliedAdjustmentsItem : appliedAdjustmentsList) {
                    if (appliedAdjustmentsItem == null) {
                        appliedAdjustmentsOsList.addNull();
                    } else {
                        appliedAdjustmentsOsList.addString(appliedAdjustmentsItem);
                    }
                }
            }
            Double realmGet$depositGross = object.realmGet$depositGross();
            if (realmGet$depositGross != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.depositGrossColKey, rowIndex, realmGet$depositGross, false);
            }
            Double realmGet$depositNet = object.realmGet$depositNet();
            if (realmGet$depositNet != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.depositNetColKey, rowIndex, realmGet$depositNet, false);
            }
            String realmGet$currency = object.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
            }
            Double realmGet$shelfPrice = object.realmGet$shelfPrice();
            if (realmGet$shelfPrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.shelfPriceColKey, rowIndex, realmGet$shelfPrice, false);
            }

            Promotion promotionObj = object.realmGet$promotion();
            if (promotionObj != null) {
                Long cachepromotion = cache.get(promotionObj);
                if (cachepromotion == null) {
                    cachepromotion = com_pelratro_app_companion_utils_data_PromotionRealmProxy.insert(realm, promotionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.promotionColKey, rowIndex, cachepromotion, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate. It skips objects and records keys the same way as the batch
     * insert, writes nulls explicitly, clears each list before refilling it, and nullifies missing
     * promotions.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Price.class);
        long tableNativePtr = table.getNativePtr();
        PriceColumnInfo columnInfo = (PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class);
        Price object = null;
        while (objects.hasNext()) {
            object = (Price) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Double realmGet$articleGross = object.realmGet$articleGross();
            if (realmGet$articleGross != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.articleGrossColKey, rowIndex, realmGet$articleGross, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.articleGrossColKey, rowIndex, false);
            }
            Double realmGet$articleNet = object.realmGet$articleNet();
            if (realmGet$articleNet != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.articleNetColKey, rowIndex, realmGet$articleNet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.articleNetColKey, rowIndex, false);
            }
            Double realmGet$articleVatAmount = object.realmGet$articleVatAmount();
            if (realmGet$articleVatAmount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.articleVatAmountColKey, rowIndex, realmGet$articleVatAmount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.articleVatAmountColKey, rowIndex, false);
            }
            Double realmGet$strikeThroughNet = object.realmGet$strikeThroughNet();
            if (realmGet$strikeThroughNet != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.strikeThroughNetColKey, rowIndex, realmGet$strikeThroughNet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.strikeThroughNetColKey, rowIndex, false);
            }
            Double realmGet$strikeThroughGross = object.realmGet$strikeThroughGross();
            if (realmGet$strikeThroughGross != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.strikeThroughGrossColKey, rowIndex, realmGet$strikeThroughGross, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.strikeThroughGrossColKey, rowIndex, false);
            }

            OsList appliedAdjustmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appliedAdjustmentsColKey);
            appliedAdjustmentsOsList.removeAll();
            RealmList<String> appliedAdjustmentsList = object.realmGet$appliedAdjustments();
            if (appliedAdjustmentsList != null) {
                for (String appliedAdjustmentsItem : appliedAdjustmentsList) {
                    if (appliedAdjustmentsItem == null) {
                        appliedAdjustmentsOsList.addNull();
                    } else {
                        appliedAdjustmentsOsList.addString(appliedAdjustmentsItem);
                    }
                }
            }
            Double realmGet$depositGross = object.realmGet$depositGross();
            if (realmGet$depositGross != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.depositGrossColKey, rowIndex, realmGet$depositGross, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.depositGrossColKey, rowIndex, false);
            }
            Double realmGet$depositNet = object.realmGet$depositNet();
            if (realmGet$depositNet != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.depositNetColKey, rowIndex, realmGet$depositNet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.depositNetColKey, rowIndex, false);
            }
            String realmGet$currency = object.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, rowIndex, realmGet$currency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, rowIndex, false);
            }
            Double realmGet$shelfPrice = object.realmGet$shelfPrice();
            if (realmGet$shelfPrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.shelfPriceColKey, rowIndex, realmGet$shelfPrice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shelfPriceColKey, rowIndex, false);
            }

            Promotion promotionObj = object.realmGet$promotion();
            if (promotionObj != null) {
                Long cachepromotion = cache.get(promotionObj);
                if (cachepromotion == null) {
                    cachepromotion = com_pelratro_app_companion_utils_data_PromotionRealmProxy.insertOrUpdate(realm, promotionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.promotionColKey, rowIndex, cachepromotion, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.promotionColKey, rowIndex);
            }
        }
    }

    /**
     * Binds this proxy to the Realm, row, column info and construction flags stored in the
     * thread-local object context, such as those newProxyInstance puts there. The early return
     * keeps the first binding if the method is called again.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PriceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Price>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the binding that the static helpers use to find this object's Realm, file path and
     * row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns one RealmList over the row's string value list, built on first use and kept in
     * appliedAdjustmentsRealmList; changes made through it go to the row. checkIfValid runs before
     * the cached list is consulted, so each call still checks the Realm even when the list already
     * exists.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$appliedAdjustments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (appliedAdjustmentsRealmList != null) {
            return appliedAdjustmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.appliedAdjustmentsColKey, RealmFieldType.STRING_LIST);
            appliedAdjustmentsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return appliedAdjustmentsRealmList;
        }
    }

    /**
     * getDouble yields a primitive that cannot be null, so isNull is checked first and a null
     * column becomes a null Double instead of a number.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$articleGross() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.articleGrossColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.articleGrossColKey);
    }

    /**
     * Same null handling as realmGet$articleGross, applied to the articleNet column.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$articleNet() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.articleNetColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.articleNetColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$articleVatAmount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.articleVatAmountColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.articleVatAmountColKey);
    }

    /**
     * No isNull check is made here: the result of getString is returned as it comes, null
     * included.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$depositGross() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.depositGrossColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.depositGrossColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$depositNet() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.depositNetColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.depositNetColKey);
    }

    /**
     * A null link gives null. Otherwise realm.get builds a Promotion object for the linked row
     * key, with default values off and no excluded fields.
     */
    @SuppressWarnings("cast")
    @Override
    public Promotion realmGet$promotion() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.promotionColKey)) {
            return null;
        }
        return (Promotion) proxyState.getRealm$realm().get(Promotion.class, proxyState.getRow$realm().getLink(columnInfo.promotionColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same null handling as the other double getters; the column is read only after isNull has
     * returned false.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$shelfPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shelfPriceColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.shelfPriceColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$strikeThroughGross() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.strikeThroughGrossColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.strikeThroughGrossColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$strikeThroughNet() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.strikeThroughNetColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.strikeThroughNetColKey);
    }

    /**
     * Replaces the row's string list with the given values. While under construction, the call is
     * dropped if defaults are not accepted or the field is excluded. Otherwise the list is emptied
     * first, so null leaves it empty and a list of "a" and null yields "a" followed by a null
     * entry.
     */
    @Override
    public void realmSet$appliedAdjustments(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("appliedAdjustments")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.appliedAdjustmentsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String element : value) {
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    /**
     * Stores a double that may be null. During construction with defaults refused, the value is
     * ignored, so stored data is not overwritten. With defaults accepted, it is written through
     * the table using the row's object key, and null clears the column. After construction the
     * Realm is checked first; then null becomes setNull and any other value setDouble.
     */
    @Override
    public void realmSet$articleGross(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleGrossColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.articleGrossColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleGrossColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.articleGrossColKey, value);
    }

    /**
     * Same rules as realmSet$articleGross, applied to the articleNet column.
     */
    @Override
    public void realmSet$articleNet(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleNetColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.articleNetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleNetColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.articleNetColKey, value);
    }

    /**
     * Same rules as realmSet$articleGross, applied to the articleVatAmount column.
     */
    @Override
    public void realmSet$articleVatAmount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleVatAmountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.articleVatAmountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleVatAmountColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.articleVatAmountColKey, value);
    }

    /**
     * Follows the double setters' pattern but writes a string: null clears the column, and any
     * other value is stored with setString.
     */
    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.currencyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currencyColKey, value);
    }

    /**
     * Same rules as realmSet$articleGross, applied to the depositGross column.
     */
    @Override
    public void realmSet$depositGross(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.depositGrossColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.depositGrossColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.depositGrossColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.depositGrossColKey, value);
    }

    @Override
    public void realmSet$depositNet(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.depositNetColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.depositNetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.depositNetColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.depositNetColKey, value);
    }

    /**
     * Links a Promotion to this row or clears the link. While under construction, the call is
     * dropped when defaults are refused or promotion is excluded. In that case an unmanaged value
     * is first copied into this Realm, so it has a row key to link to. After construction no copy
     * is made: the value goes to checkValidObject before its row key is read. Both paths cast
     * value to RealmObjectProxy to get that key.
     */
    @Override
    public void realmSet$promotion(Promotion value) {
        // The cast assumes the owning Realm is a Realm instance. This variable is used only to
        // copy an unmanaged value during construction.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("promotion")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.promotionColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.promotionColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.promotionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.promotionColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void realmSet$shelfPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shelfPriceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.shelfPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shelfPriceColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.shelfPriceColKey, value);
    }

    @Override
    public void realmSet$strikeThroughGross(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strikeThroughGrossColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.strikeThroughGrossColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strikeThroughGrossColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.strikeThroughGrossColKey, value);
    }

    @Override
    public void realmSet$strikeThroughNet(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strikeThroughNetColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.strikeThroughNetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strikeThroughNetColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.strikeThroughNetColKey, value);
    }

    /**
     * Holds the column key of every Price property for one schema. The keys are looked up by name,
     * so they follow the table as it exists in the file. Getters, setters and insert helpers use
     * them on every access.
     */
    static final class PriceColumnInfo extends ColumnInfo {
        long articleGrossColKey;
        long articleNetColKey;
        long articleVatAmountColKey;
        long strikeThroughNetColKey;
        long strikeThroughGrossColKey;
        long appliedAdjustmentsColKey;
        long depositGrossColKey;
        long depositNetColKey;
        long currencyColKey;
        long shelfPriceColKey;
        long promotionColKey;

        /**
         * super(11) sizes the info for the eleven columns. Each key is resolved through
         * addColumnDetails against the Price object of the given schema.
         */
        PriceColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Price");
            this.articleGrossColKey = addColumnDetails("articleGross", "articleGross", objectSchemaInfo);
            this.articleNetColKey = addColumnDetails("articleNet", "articleNet", objectSchemaInfo);
            this.articleVatAmountColKey = addColumnDetails("articleVatAmount", "articleVatAmount", objectSchemaInfo);
            this.strikeThroughNetColKey = addColumnDetails("strikeThroughNet", "strikeThroughNet", objectSchemaInfo);
            this.strikeThroughGrossColKey = addColumnDetails("strikeThroughGross", "strikeThroughGross", objectSchemaInfo);
            this.appliedAdjustmentsColKey = addColumnDetails("appliedAdjustments", "appliedAdjustments", objectSchemaInfo);
            this.depositGrossColKey = addColumnDetails("depositGross", "depositGross", objectSchemaInfo);
            this.depositNetColKey = addColumnDetails("depositNet", "depositNet", objectSchemaInfo);
            this.currencyColKey = addColumnDetails("currency", "currency", objectSchemaInfo);
            this.shelfPriceColKey = addColumnDetails("shelfPrice", "shelfPrice", objectSchemaInfo);
            this.promotionColKey = addColumnDetails("promotion", "promotion", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The call to copy(src, this) fills in the keys, so that method
         * must list every key field.
         */
        PriceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PriceColumnInfo(this, mutable);
        }

        /**
         * Each key field has to be listed here; a field left out would keep its default value 0 in
         * every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PriceColumnInfo src = (PriceColumnInfo) rawSrc;
            final PriceColumnInfo dst = (PriceColumnInfo) rawDst;
            dst.articleGrossColKey = src.articleGrossColKey;
            dst.articleNetColKey = src.articleNetColKey;
            dst.articleVatAmountColKey = src.articleVatAmountColKey;
            dst.strikeThroughNetColKey = src.strikeThroughNetColKey;
            dst.strikeThroughGrossColKey = src.strikeThroughGrossColKey;
            dst.appliedAdjustmentsColKey = src.appliedAdjustmentsColKey;
            dst.depositGrossColKey = src.depositGrossColKey;
            dst.depositNetColKey = src.depositNetColKey;
            dst.currencyColKey = src.currencyColKey;
            dst.shelfPriceColKey = src.shelfPriceColKey;
            dst.promotionColKey = src.promotionColKey;
        }
    }
}
