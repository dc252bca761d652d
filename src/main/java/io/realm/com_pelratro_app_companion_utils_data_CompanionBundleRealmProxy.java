/*
 * Maps a CompanionBundle model onto a Realm table of nineteen columns: eleven string or boolean
 * values, three single links and five lists of linked objects. Each proxy instance reads and
 * writes its own row through accessors that check the realm first, and that write default values
 * instead while the object is still being constructed. Static methods move data in and out:
 * copyOrUpdate and copy turn unmanaged graphs into rows, two JSON readers parse objects or
 * streams, insert and insertOrUpdate write rows through native table calls, and createDetachedCopy
 * builds unmanaged copies. All of them find columns through CompanionBundleColumnInfo and pass a
 * cache keyed by source object, so a shared or cyclic object is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.utils.data.CompanionBundle;
import com.pelratro.app.companion.utils.data.Fulfillment;
import com.pelratro.app.companion.utils.data.Image;
import com.pelratro.app.companion.utils.data.Info;
import com.pelratro.app.companion.utils.data.NutritionalInformation;
import com.pelratro.app.companion.utils.data.Price;
import com.pelratro.app.companion.utils.data.ReferencedBundleId;
import com.pelratro.app.companion.utils.data.ValueUnit;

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
 * Subclasses the model so a managed row can be handed out as a CompanionBundle, overriding every
 * realmGet$ and realmSet$ accessor to go to the database row instead of plain fields; implementing
 * RealmObjectProxy exposes the ProxyState that the static helpers use to find an object's realm
 * and row.
 */
public class com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy extends CompanionBundle
        implements RealmObjectProxy {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded, by createExpectedObjectSchemaInfo below;
     * getExpectedObjectSchemaInfo returns this same instance on every call instead of rebuilding
     * the nineteen property descriptions.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static final class ClassNameHelper {
        /**
         * The same string names the table in createExpectedObjectSchemaInfo, is the key
         * CompanionBundleColumnInfo uses to look up its schema, and is returned by
         * getSimpleClassName, so these places must stay identical for the column lookup to find
         * this table.
         */
        public static final String INTERNAL_CLASS_NAME = "CompanionBundle";
    }

    /**
     * Column keys for this table, assigned only in realm$injectObjectContext; every getter and
     * setter passes one of these keys to the row, so the field must be set before any accessor
     * runs.
     */
    private CompanionBundleColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded field names for this
     * instance; it stays null until realm$injectObjectContext runs, and its construction flag
     * decides which of the two write paths each setter takes.
     */
    private ProxyState<CompanionBundle> proxyState;
    /**
     * Lazily built wrappers for the five list columns; each list getter creates its RealmList once
     * over the row's OsList and afterwards returns that same instance, so repeated calls do not
     * allocate a new wrapper each time.
     */
    private RealmList<Image> imagesRealmList;
    private RealmList<Info> infoRealmList;
    private RealmList<NutritionalInformation> nutritionalInformationRealmList;
    private RealmList<ReferencedBundleId> referencedBundleIdsRealmList;
    private RealmList<Fulfillment> fulfillmentRealmList;

    /**
     * Called by newProxyInstance in this class; the body never assigns proxyState, so
     * realm$injectObjectContext must already have filled it during construction, otherwise this
     * line throws a NullPointerException. Marking construction finished ends the phase in which
     * the setters write default values.
     */
    com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches the instance to the realm, row and column keys that newProxyInstance placed in the
     * thread-local object context just before calling the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the realm, row and column keys of an object that is
        // already wired can never be swapped out.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and only holds meaningful values between objectContext.set and
        // objectContext.clear, which newProxyInstance performs around the constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CompanionBundleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CompanionBundle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded names copied here steer the construction branch of
        // every setter: a field named in the exclude list, such as a link that
        // createOrUpdateUsingJsonObject is about to fill from JSON, is skipped while the object is
        // being built.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the string directly from the row by availabilityRealmColKey; the column is nullable,
     * so a null cell comes back as Java null rather than an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$availabilityRealm() {
        // Every getter begins with this check that the owning realm can still be used from this
        // thread, so reads never reach a row of a closed realm.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.availabilityRealmColKey);
    }

    /**
     * Setters run in two modes. While the object is under construction they write through the
     * table with the default flag, or do nothing if defaults are not accepted; afterwards they
     * check the realm and write through the row. For example, "x" during construction becomes
     * setString(colKey, objectKey, "x", true), while after construction it becomes
     * row.setString(colKey, "x").
     */
    @Override
    public void realmSet$availabilityRealm(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, anything assigned while the model
            // is being constructed is dropped and the row keeps its current contents.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Construction-phase writes address the cell through the row's table and object key;
            // the trailing true marks the written value as a default rather than an explicit
            // assignment.
            Row row = proxyState.getRow$realm();
            // Null is stored as a real null cell, which the schema allows because this column was
            // declared without the required flag.
            if (value == null) {
                row.getTable().setNull(columnInfo.availabilityRealmColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.availabilityRealmColKey, row.getObjectKey(), value, true);
            // Returns so the construction write is not followed by the normal write below, which
            // would store the same value a second time without the default flag.
            return;
        }

        // Outside construction the realm is checked first, so the row is only changed while its
        // realm is still usable on this thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availabilityRealmColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.availabilityRealmColKey, value);
    }

    /**
     * Reads brand by brandColKey; as with every string column here, a null cell comes back as
     * null, so callers cannot tell an explicitly cleared brand from one never set.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandColKey);
    }

    /**
     * Same two-phase write as realmSet$availabilityRealm, applied to brandColKey; for example
     * realmSet$brand(null) on a live object reaches setNull(brandColKey) and a later
     * realmGet$brand returns null.
     */
    @Override
    public void realmSet$brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // The Row captured here is the one injected by realm$injectObjectContext; its table
            // and object key locate the cell for the default write.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.brandColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.brandColKey, value);
    }

    /**
     * Reads bundleDescriptor through bundleDescriptorColKey after the same validity check; no
     * conversion is applied, so the text comes back exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bundleDescriptor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bundleDescriptorColKey);
    }

    /**
     * Writes bundleDescriptor; the null branch comes first in both phases because null needs
     * setNull rather than setString.
     */
    @Override
    public void realmSet$bundleDescriptor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bundleDescriptorColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.bundleDescriptorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bundleDescriptorColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.bundleDescriptorColKey, value);
    }

    /**
     * Reads bundleSize as text; it is a string column, so a value such as "6" is returned unparsed
     * and any numeric meaning is left to the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bundleSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bundleSizeColKey);
    }

    /**
     * Writes bundleSize through bundleSizeColKey; during construction it is skipped when the
     * context refuses default values, otherwise it follows the same order: null first, then the
     * string.
     */
    @Override
    public void realmSet$bundleSize(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bundleSizeColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.bundleSizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bundleSizeColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.bundleSizeColKey, value);
    }

    /**
     * Boolean columns are nullable, so the getter returns a three-state value: null, false or
     * true.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$buyable() {
        proxyState.getRealm$realm().checkIfValid();
        // getBoolean yields a primitive, so the null check must come first; without it an empty
        // cell could not be reported as null.
        if (proxyState.getRow$realm().isNull(columnInfo.buyableColKey)) {
            return null;
        }
        // The primitive read here is autoboxed into the Boolean return value, so a stored true
        // comes back as Boolean.TRUE.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.buyableColKey);
    }

    /**
     * The Boolean argument is unboxed when it reaches setBoolean, which is why each phase tests
     * for null before calling it; reversing that order would throw a NullPointerException on a
     * null argument.
     */
    @Override
    public void realmSet$buyable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.buyableColKey, row.getObjectKey(), true);
                return;
            }

            // Autounboxing here is only reached with a non-null value, thanks to the check just
            // above.
            row.getTable().setBoolean(columnInfo.buyableColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buyableColKey);
            return;
        }

        proxyState.getRow$realm().setBoolean(columnInfo.buyableColKey, value);
    }

    /**
     * Reads description through descriptionColKey; the model keeps a separate longDescription
     * column, which has its own getter further down.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Writes description with the same two-phase rule; a call made before construction finishes,
     * while defaults are refused, leaves the cell untouched.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    /**
     * Reads displayId as a plain nullable string; no column of this table is declared as a primary
     * key, so the value is not checked for uniqueness.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayIdColKey);
    }

    /**
     * Writes displayId; the schema marks the column neither as primary key nor as indexed, so any
     * string, repeated or null, is stored.
     */
    @Override
    public void realmSet$displayId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayIdColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.displayIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayIdColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.displayIdColKey, value);
    }

    /**
     * Returns the managed images list, built once from the row's list column and reused by later
     * calls on this instance.
     */
    @Override
    public RealmList<Image> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            // getModelList gives the native list behind the column; the RealmList built from it
            // carries the element class and realm so its items come back as managed Image objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesColKey);
            imagesRealmList = new RealmList<Image>(Image.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * List setters work in two steps. During construction they may skip the field or first turn an
     * unmanaged list into one of managed items; then, in every mode, they reconcile the row's list
     * with the new value. Equal sizes are overwritten index by index; otherwise the row's list is
     * cleared and refilled in order.
     */
    @Override
    public void realmSet$images(RealmList<Image> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is left alone during construction, so a later
            // explicit assignment, such as from JSON, is the only write it receives.
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list is used as it stands. For example
            // [managed A, unmanaged B, null] becomes [A, copyToRealm(B), null].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Image> original = value;
                value = new RealmList<Image>();
                for (Image item : original) {
                    // Null and already managed items are kept as they are; only unmanaged ones are
                    // copied into the realm so the link step below can read their object keys.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // There is no return at the end of the construction branch, so during construction list
        // values also go through this normal reconciliation rather than a default-flagged write.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesColKey);
        // Equal lengths are overwritten in place. Example: the row holds 3 images and the value
        // holds 3, so three setRow calls replace each entry; if the value held 2, the list would
        // be cleared and 2 entries appended.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its object key is read through the
                // RealmObjectProxy cast on the next line.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null test, so passing null and passing an empty list
            // both leave the column empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Items are appended in the order of the given list, so the stored order matches
                // the value exactly.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the managed info list, caching the wrapper in infoRealmList on first use.
     */
    @Override
    public RealmList<Info> realmGet$info() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (infoRealmList != null) {
            return infoRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.infoColKey);
            infoRealmList = new RealmList<Info>(Info.class, osList, proxyState.getRealm$realm());
            return infoRealmList;
        }
    }

    /**
     * Writes the info list with the same rules as realmSet$images: excluded fields are skipped
     * during construction, unmanaged lists are rebuilt with managed items, then the row's list is
     * overwritten by index or cleared and refilled.
     */
    @Override
    public void realmSet$info(RealmList<Info> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("info")) {
                return;
            }
            // When the incoming list is already managed, its items are linked as they are; no
            // copies are made in that case.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Info> original = value;
                value = new RealmList<Info>();
                for (Info item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm places an unmanaged Info in this realm and returns the
                        // managed object, which is what the rebuilt list stores in its place.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.infoColKey);
        // Size equality, not content equality, picks the branch: two lists of the same length with
        // different items are still updated entry by entry.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // When the lengths differ, every existing entry is removed first, so the list never
            // keeps stale trailing items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the longer description text by longDescriptionColKey, with the same null behaviour as
     * description.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$longDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.longDescriptionColKey);
    }

    /**
     * Writes longDescription; the column is a nullable string, so null clears it through setNull
     * in either phase.
     */
    @Override
    public void realmSet$longDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longDescriptionColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.longDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.longDescriptionColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.longDescriptionColKey, value);
    }

    /**
     * Returns the managed nutritionalInformation list, wrapped once and cached for this instance.
     */
    @Override
    public RealmList<NutritionalInformation> realmGet$nutritionalInformation() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nutritionalInformationRealmList != null) {
            return nutritionalInformationRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nutritionalInformationColKey);
            nutritionalInformationRealmList = new RealmList<NutritionalInformation>(NutritionalInformation.class, osList, proxyState.getRealm$realm());
            return nutritionalInformationRealmList;
        }
    }

    /**
     * Follows the shared list-setter rules for nutritionalInformation, including the excluded-name
     * check against "nutritionalInformation", which must match the name used in
     * createOrUpdateUsingJsonObject.
     */
    @Override
    public void realmSet$nutritionalInformation(RealmList<NutritionalInformation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("nutritionalInformation")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NutritionalInformation> original = value;
                value = new RealmList<NutritionalInformation>();
                for (NutritionalInformation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged element is copied into the realm individually, so a list
                        // with three unmanaged items creates three new rows.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nutritionalInformationColKey);
        // With a null value this condition is false, so the else branch clears the list and then
        // returns.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the single Price link; unlike the list getters nothing is cached, so each call asks
     * the realm for the object at the linked key.
     */
    @Override
    public Price realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null before getLink is called, since a missing link has no
        // object key to resolve.
        if (proxyState.getRow$realm().isNullLink(columnInfo.priceColKey)) {
            return null;
        }
        // The false and the empty list are passed to realm.get for the new Price object, matching
        // the values newProxyInstance passes for this class's own proxies.
        return proxyState.getRealm$realm().get(Price.class, proxyState.getRow$realm().getLink(columnInfo.priceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction it may skip an excluded field, copies an unmanaged Price
     * into the realm, then stores the link with the default flag; afterwards it checks the realm
     * and stores the link or clears it for null.
     */
    @Override
    public void realmSet$price(Price value) {
        // The realm is fetched up front so the construction branch can call copyToRealm on it.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("price")) {
                return;
            }
            // Copying here means an unmanaged Price assigned during construction becomes its own
            // row, and the link then points at that row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null Price clears the link through nullifyLink rather than setting a key.
                row.nullifyLink(columnInfo.priceColKey);
                return;
            }
            // checkValidObject runs before the cast so the object key is only read from an object
            // accepted as belonging to this realm.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.priceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Outside construction no copy is made; the given Price goes to checkValidObject as it is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.priceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the Price row's object key; the Price data itself stays in its own
        // table.
        proxyState.getRow$realm().setLink(columnInfo.priceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the managed referencedBundleIds list, creating the cached wrapper on first access.
     */
    @Override
    public RealmList<ReferencedBundleId> realmGet$referencedBundleIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (referencedBundleIdsRealmList != null) {
            return referencedBundleIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.referencedBundleIdsColKey);
            referencedBundleIdsRealmList = new RealmList<ReferencedBundleId>(ReferencedBundleId.class, osList, proxyState.getRealm$realm());
            return referencedBundleIdsRealmList;
        }
    }

    /**
     * Writes referencedBundleIds by the same list rules; for example replacing a stored list of
     * four with a new list of four issues four setRow calls and no removals.
     */
    @Override
    public void realmSet$referencedBundleIds(RealmList<ReferencedBundleId> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("referencedBundleIds")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReferencedBundleId> original = value;
                value = new RealmList<ReferencedBundleId>();
                for (ReferencedBundleId item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.referencedBundleIdsColKey);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // With a length mismatch, for example four stored and one new, all four are removed
            // and the single new key is appended.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads shopBundleId, a nullable string with no uniqueness or index, as declared in the schema
     * builder.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopBundleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shopBundleIdColKey);
    }

    /**
     * Writes shopBundleId; during construction the write only happens when the context accepts
     * default values.
     */
    @Override
    public void realmSet$shopBundleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shopBundleIdColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.shopBundleIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shopBundleIdColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.shopBundleIdColKey, value);
    }

    /**
     * Reads shopUrl as stored text; nothing here checks or normalises its format.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shopUrlColKey);
    }

    /**
     * Writes shopUrl through shopUrlColKey with the two-phase rule shared by every string setter.
     */
    @Override
    public void realmSet$shopUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shopUrlColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.shopUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shopUrlColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.shopUrlColKey, value);
    }

    /**
     * Reads weightArticle with the same null-first check as buyable, giving null, false or true.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$weightArticle() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.weightArticleColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.weightArticleColKey);
    }

    /**
     * Writes weightArticle; null must be handled before setBoolean because the Boolean is unboxed
     * when passed on.
     */
    @Override
    public void realmSet$weightArticle(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weightArticleColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setBoolean(columnInfo.weightArticleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightArticleColKey);
            return;
        }

        proxyState.getRow$realm().setBoolean(columnInfo.weightArticleColKey, value);
    }

    /**
     * Reads the weightPerPiece link to a ValueUnit, returning null for an empty link and a freshly
     * resolved object otherwise.
     */
    @Override
    public ValueUnit realmGet$weightPerPiece() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.weightPerPieceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ValueUnit.class, proxyState.getRow$realm().getLink(columnInfo.weightPerPieceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes weightPerPiece exactly as realmSet$price does, but against weightPerPieceColKey and
     * the ValueUnit table.
     */
    @Override
    public void realmSet$weightPerPiece(ValueUnit value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("weightPerPiece")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged ValueUnit assigned during construction is copied in first, so the
                // link can hold a real object key.
                value = ((Realm) realm).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.weightPerPieceColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.weightPerPieceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.weightPerPieceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.weightPerPieceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads netContentWeight, a second link column to the same ValueUnit table as weightPerPiece;
     * the two columns are independent and can point to different rows or the same one.
     */
    @Override
    public ValueUnit realmGet$netContentWeight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.netContentWeightColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ValueUnit.class, proxyState.getRow$realm().getLink(columnInfo.netContentWeightColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes netContentWeight by the single-link rules; excluded during construction when the name
     * "netContentWeight" is in the exclude list.
     */
    @Override
    public void realmSet$netContentWeight(ValueUnit value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("netContentWeight")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.netContentWeightColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.netContentWeightColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.netContentWeightColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Setting one ValueUnit link never touches the other: weightPerPiece and netContentWeight
        // use separate column keys.
        proxyState.getRow$realm().setLink(columnInfo.netContentWeightColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the managed fulfillment list, wrapped once over its OsList and cached.
     */
    @Override
    public RealmList<Fulfillment> realmGet$fulfillment() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (fulfillmentRealmList != null) {
            return fulfillmentRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fulfillmentColKey);
            fulfillmentRealmList = new RealmList<Fulfillment>(Fulfillment.class, osList, proxyState.getRealm$realm());
            return fulfillmentRealmList;
        }
    }

    /**
     * Writes the fulfillment list by the shared list rules; during construction its unmanaged
     * items are copied with copyToRealm before their keys are linked.
     */
    @Override
    public void realmSet$fulfillment(RealmList<Fulfillment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fulfillment")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Fulfillment> original = value;
                value = new RealmList<Fulfillment>();
                for (Fulfillment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fulfillmentColKey);
        // As in the other list setters, an equal length takes the in-place path even when every
        // item differs.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: one entry per column, in the same order as the
     * fields of CompanionBundleColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The table is named "CompanionBundle" and the builder is sized for the nineteen persisted
        // properties added below and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CompanionBundle", false, 19, 0);
        // The three false flags declare a column that is not a primary key, not indexed and not
        // required, which is why every value column here accepts null.
        builder.addPersistedProperty("", "availabilityRealm", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bundleDescriptor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bundleSize", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "buyable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "displayId", RealmFieldType.STRING, false, false, false);
        // Link properties name their target table; LIST makes a to-many column of Image rows,
        // while OBJECT, used for price and the two ValueUnit fields, makes a single link.
        builder.addPersistedLinkProperty("", "images", RealmFieldType.LIST, "Image");
        builder.addPersistedLinkProperty("", "info", RealmFieldType.LIST, "Info");
        builder.addPersistedProperty("", "longDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "nutritionalInformation", RealmFieldType.LIST, "NutritionalInformation");
        builder.addPersistedLinkProperty("", "price", RealmFieldType.OBJECT, "Price");
        builder.addPersistedLinkProperty("", "referencedBundleIds", RealmFieldType.LIST, "ReferencedBundleId");
        builder.addPersistedProperty("", "shopBundleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shopUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "weightArticle", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("", "weightPerPiece", RealmFieldType.OBJECT, "ValueUnit");
        builder.addPersistedLinkProperty("", "netContentWeight", RealmFieldType.OBJECT, "ValueUnit");
        builder.addPersistedLinkProperty("", "fulfillment", RealmFieldType.LIST, "Fulfillment");
        return builder.build();
    }

    /**
     * Returns the shared description built at class load; callers get the same instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh set of column keys for the given schema; the constructor below reads the
     * keys by property name.
     */
    public static CompanionBundleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CompanionBundleColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "CompanionBundle";
    }

    /**
     * Holds one column key per property, read from the live schema so accessors never look columns
     * up by name at run time.
     */
    static final class CompanionBundleColumnInfo extends ColumnInfo {
        long availabilityRealmColKey;
        long brandColKey;
        long bundleDescriptorColKey;
        long bundleSizeColKey;
        long buyableColKey;
        long descriptionColKey;
        long displayIdColKey;
        long imagesColKey;
        long infoColKey;
        long longDescriptionColKey;
        long nutritionalInformationColKey;
        long priceColKey;
        long referencedBundleIdsColKey;
        long shopBundleIdColKey;
        long shopUrlColKey;
        long weightArticleColKey;
        long weightPerPieceColKey;
        long netContentWeightColKey;
        long fulfillmentColKey;

        /**
         * super(19) reserves room for the nineteen columns; each addColumnDetails call finds a
         * property in the "CompanionBundle" schema and returns its column key, with the Java field
         * name and the internal name identical for every column here.
         */
        CompanionBundleColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CompanionBundle");
            this.availabilityRealmColKey = addColumnDetails("availabilityRealm", "availabilityRealm", objectSchemaInfo);
            this.brandColKey = addColumnDetails("brand", "brand", objectSchemaInfo);
            this.bundleDescriptorColKey = addColumnDetails("bundleDescriptor", "bundleDescriptor", objectSchemaInfo);
            this.bundleSizeColKey = addColumnDetails("bundleSize", "bundleSize", objectSchemaInfo);
            this.buyableColKey = addColumnDetails("buyable", "buyable", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.displayIdColKey = addColumnDetails("displayId", "displayId", objectSchemaInfo);
            this.imagesColKey = addColumnDetails("images", "images", objectSchemaInfo);
            this.infoColKey = addColumnDetails("info", "info", objectSchemaInfo);
            this.longDescriptionColKey = addColumnDetails("longDescription", "longDescription", objectSchemaInfo);
            this.nutritionalInformationColKey = addColumnDetails("nutritionalInformation", "nutritionalInformation", objectSchemaInfo);
            this.priceColKey = addColumnDetails("price", "price", objectSchemaInfo);
            this.referencedBundleIdsColKey = addColumnDetails("referencedBundleIds", "referencedBundleIds", objectSchemaInfo);
            this.shopBundleIdColKey = addColumnDetails("shopBundleId", "shopBundleId", objectSchemaInfo);
            this.shopUrlColKey = addColumnDetails("shopUrl", "shopUrl", objectSchemaInfo);
            this.weightArticleColKey = addColumnDetails("weightArticle", "weightArticle", objectSchemaInfo);
            this.weightPerPieceColKey = addColumnDetails("weightPerPiece", "weightPerPiece", objectSchemaInfo);
            this.netContentWeightColKey = addColumnDetails("netContentWeight", "netContentWeight", objectSchemaInfo);
            this.fulfillmentColKey = addColumnDetails("fulfillment", "fulfillment", objectSchemaInfo);
        }

        /**
         * Builds a copy of another instance: the base class copies its own state with the
         * requested mutability, then copy(src, this) brings over the nineteen keys.
         */
        CompanionBundleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to duplicate this column set with a given mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CompanionBundleColumnInfo(this, mutable);
        }

        /**
         * Every column key field must be copied here; a key added to the class but not to this
         * list would stay at zero in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CompanionBundleColumnInfo src = (CompanionBundleColumnInfo) rawSrc;
            final CompanionBundleColumnInfo dst = (CompanionBundleColumnInfo) rawDst;
            dst.availabilityRealmColKey = src.availabilityRealmColKey;
            dst.brandColKey = src.brandColKey;
            dst.bundleDescriptorColKey = src.bundleDescriptorColKey;
            dst.bundleSizeColKey = src.bundleSizeColKey;
            dst.buyableColKey = src.buyableColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.displayIdColKey = src.displayIdColKey;
            dst.imagesColKey = src.imagesColKey;
            dst.infoColKey = src.infoColKey;
            dst.longDescriptionColKey = src.longDescriptionColKey;
            dst.nutritionalInformationColKey = src.nutritionalInformationColKey;
            dst.priceColKey = src.priceColKey;
            dst.referencedBundleIdsColKey = src.referencedBundleIdsColKey;
            dst.shopBundleIdColKey = src.shopBundleIdColKey;
            dst.shopUrlColKey = src.shopUrlColKey;
            dst.weightArticleColKey = src.weightArticleColKey;
            dst.weightPerPieceColKey = src.weightPerPieceColKey;
            dst.netContentWeightColKey = src.netContentWeightColKey;
            dst.fulfillmentColKey = src.fulfillmentColKey;
        }
    }

    /**
     * Creates a managed proxy for an existing row by staging realm, row and column info in the
     * thread-local context, which realm$injectObjectContext reads during construction.
     */
    static com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks up the realm, row and column info from the shared object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so values assigned while the
        // model is being constructed are ignored and the row's stored data is kept.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CompanionBundle.class), false, Collections.<String>emptyList());
        com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy obj = new com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy();
        // Clearing right after construction keeps this row from leaking into the next object built
        // on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an existing managed object unchanged when it already lives in this realm, a cached
     * copy when the object was seen earlier in the same operation, and otherwise a new managed
     * copy from copy.
     */
    public static CompanionBundle copyOrUpdate(Realm realm, CompanionBundleColumnInfo columnInfo, CompanionBundle object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live, not frozen proxy with a realm takes this shortcut; unmanaged and frozen
        // objects always go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects from a realm instance on another thread are refused with
            // IllegalArgumentException before any data is read from them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm and is returned as it
            // is; a proxy from a different file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // graph yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CompanionBundle) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes a new row for newObject: plain values through an OsObjectBuilder, then links and
     * lists through the managed copy's setters, resolving each related object from the cache or by
     * a recursive copyOrUpdate.
     */
    public static CompanionBundle copy(Realm realm, CompanionBundleColumnInfo columnInfo, CompanionBundle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CompanionBundle) cachedRealmObject;
        }

        Table table = realm.getTable(CompanionBundle.class);
        // The flags are passed on to the builder and to every nested copyOrUpdate, so the whole
        // graph is written under the same import options.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Plain value fields go through the builder
        builder.addString(columnInfo.availabilityRealmColKey, newObject.realmGet$availabilityRealm());
        // Values are read through the source's realmGet$ accessors, so newObject may be an
        // unmanaged model or a proxy from another realm.
        builder.addString(columnInfo.brandColKey, newObject.realmGet$brand());
        builder.addString(columnInfo.bundleDescriptorColKey, newObject.realmGet$bundleDescriptor());
        builder.addString(columnInfo.bundleSizeColKey, newObject.realmGet$bundleSize());
        builder.addBoolean(columnInfo.buyableColKey, newObject.realmGet$buyable());
        builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
        builder.addString(columnInfo.displayIdColKey, newObject.realmGet$displayId());
        builder.addString(columnInfo.longDescriptionColKey, newObject.realmGet$longDescription());
        builder.addString(columnInfo.shopBundleIdColKey, newObject.realmGet$shopBundleId());
        builder.addString(columnInfo.shopUrlColKey, newObject.realmGet$shopUrl());
        builder.addBoolean(columnInfo.weightArticleColKey, newObject.realmGet$weightArticle());

        // The managed copy is cached before links are set so that cycles resolve to it
        com_pelratro_app_companion_utils_data_CompanionBundleRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before any link is followed, so a cycle that leads back to newObject
        // reuses this row instead of copying it again.
        cache.put(newObject, managedCopy);

        // A null source list leaves the new row's list as it is; a non-null one is rewritten entry
        // by entry.
        RealmList<Image> imagesUnmanagedList = newObject.realmGet$images();
        if (imagesUnmanagedList != null) {
            RealmList<Image> imagesManagedList = managedCopy.realmGet$images();
            // Clearing first makes the managed list mirror the source exactly, even if it already
            // held entries.
            imagesManagedList.clear();
            for (int i = 0; i < imagesUnmanagedList.size(); i++) {
                Image imagesUnmanagedItem = imagesUnmanagedList.get(i);
                // A cache hit adds the managed copy made earlier; a miss copies the Image with its
                // own proxy class, passing the shared cache and flags.
                Image cacheimages = (Image) cache.get(imagesUnmanagedItem);
                if (cacheimages != null) {
                    imagesManagedList.add(cacheimages);
                } else {
                    imagesManagedList.add(com_pelratro_app_companion_utils_data_ImageRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), imagesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<Info> infoUnmanagedList = newObject.realmGet$info();
        if (infoUnmanagedList != null) {
            RealmList<Info> infoManagedList = managedCopy.realmGet$info();
            infoManagedList.clear();
            for (int i = 0; i < infoUnmanagedList.size(); i++) {
                Info infoUnmanagedItem = infoUnmanagedList.get(i);
                Info cacheinfo = (Info) cache.get(infoUnmanagedItem);
                if (cacheinfo != null) {
                    infoManagedList.add(cacheinfo);
                } else {
                    infoManagedList.add(com_pelratro_app_companion_utils_data_InfoRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_InfoRealmProxy.InfoColumnInfo) realm.getSchema().getColumnInfo(Info.class), infoUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<NutritionalInformation> nutritionalInformationUnmanagedList = newObject.realmGet$nutritionalInformation();
        if (nutritionalInformationUnmanagedList != null) {
            RealmList<NutritionalInformation> nutritionalInformationManagedList = managedCopy.realmGet$nutritionalInformation();
            nutritionalInformationManagedList.clear();
            for (int i = 0; i < nutritionalInformationUnmanagedList.size(); i++) {
                NutritionalInformation nutritionalInformationUnmanagedItem = nutritionalInformationUnmanagedList.get(i);
                NutritionalInformation cachenutritionalInformation = (NutritionalInformation) cache.get(nutritionalInformationUnmanagedItem);
                if (cachenutritionalInformation != null) {
                    nutritionalInformationManagedList.add(cachenutritionalInformation);
                } else {
                    nutritionalInformationManagedList.add(com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.NutritionalInformationColumnInfo) realm.getSchema().getColumnInfo(NutritionalInformation.class), nutritionalInformationUnmanagedItem, update, cache, flags));
                }
            }
        }

        // managedCopy has finished construction, so realmSet$price takes its normal path with the
        // realm check and checkValidObject.
        Price priceObj = newObject.realmGet$price();
        if (priceObj == null) {
            // A null price clears the link on the new row.
            managedCopy.realmSet$price(null);
        } else {
            Price cacheprice = (Price) cache.get(priceObj);
            if (cacheprice != null) {
                managedCopy.realmSet$price(cacheprice);
            } else {
                // The nested copy returns a managed Price, which is what the normal setter path
                // needs to read its object key.
                managedCopy.realmSet$price(com_pelratro_app_companion_utils_data_PriceRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_PriceRealmProxy.PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class), priceObj, update, cache, flags));
            }
        }

        RealmList<ReferencedBundleId> referencedBundleIdsUnmanagedList = newObject.realmGet$referencedBundleIds();
        if (referencedBundleIdsUnmanagedList != null) {
            RealmList<ReferencedBundleId> referencedBundleIdsManagedList = managedCopy.realmGet$referencedBundleIds();
            referencedBundleIdsManagedList.clear();
            for (int i = 0; i < referencedBundleIdsUnmanagedList.size(); i++) {
                ReferencedBundleId referencedBundleIdsUnmanagedItem = referencedBundleIdsUnmanagedList.get(i);
                ReferencedBundleId cachereferencedBundleIds = (ReferencedBundleId) cache.get(referencedBundleIdsUnmanagedItem);
                if (cachereferencedBundleIds != null) {
                    referencedBundleIdsManagedList.add(cachereferencedBundleIds);
                } else {
                    referencedBundleIdsManagedList.add(com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.ReferencedBundleIdColumnInfo) realm.getSchema().getColumnInfo(ReferencedBundleId.class), referencedBundleIdsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // weightPerPiece and netContentWeight are resolved separately, but through the same cache:
        // if both refer to one unmanaged ValueUnit, the first copies it and the second finds it in
        // the cache, so both links point to one row.
        ValueUnit weightPerPieceObj = newObject.realmGet$weightPerPiece();
        if (weightPerPieceObj == null) {
            managedCopy.realmSet$weightPerPiece(null);
        } else {
            ValueUnit cacheweightPerPiece = (ValueUnit) cache.get(weightPerPieceObj);
            if (cacheweightPerPiece != null) {
                managedCopy.realmSet$weightPerPiece(cacheweightPerPiece);
            } else {
                managedCopy.realmSet$weightPerPiece(com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.ValueUnitColumnInfo) realm.getSchema().getColumnInfo(ValueUnit.class), weightPerPieceObj, update, cache, flags));
            }
        }

        ValueUnit netContentWeightObj = newObject.realmGet$netContentWeight();
        if (netContentWeightObj == null) {
            managedCopy.realmSet$netContentWeight(null);
        } else {
            ValueUnit cachenetContentWeight = (ValueUnit) cache.get(netContentWeightObj);
            if (cachenetContentWeight != null) {
                managedCopy.realmSet$netContentWeight(cachenetContentWeight);
            } else {
                managedCopy.realmSet$netContentWeight(com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.ValueUnitColumnInfo) realm.getSchema().getColumnInfo(ValueUnit.class), netContentWeightObj, update, cache, flags));
            }
        }

        // The fulfillment list is handled last, with the same clear-then-append rule as the other
        // lists.
        RealmList<Fulfillment> fulfillmentUnmanagedList = newObject.realmGet$fulfillment();
        if (fulfillmentUnmanagedList != null) {
            RealmList<Fulfillment> fulfillmentManagedList = managedCopy.realmGet$fulfillment();
            fulfillmentManagedList.clear();
            for (int i = 0; i < fulfillmentUnmanagedList.size(); i++) {
                Fulfillment fulfillmentUnmanagedItem = fulfillmentUnmanagedList.get(i);
                Fulfillment cachefulfillment = (Fulfillment) cache.get(fulfillmentUnmanagedItem);
                if (cachefulfillment != null) {
                    fulfillmentManagedList.add(cachefulfillment);
                } else {
                    fulfillmentManagedList.add(com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.FulfillmentColumnInfo) realm.getSchema().getColumnInfo(Fulfillment.class), fulfillmentUnmanagedItem, update, cache, flags));
                }
            }
        }

        // The returned object is the proxy cached for newObject, now with every value, link and
        // list filled.
        return managedCopy;
    }

    /**
     * Gives static helpers and other proxies access to this instance's realm and row; it is null
     * until realm$injectObjectContext has run.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Creates a managed CompanionBundle from a JSONObject: link fields present in the JSON are
     * excluded while the object is built, then every key that is present is written, null for JSON
     * null. Missing keys are left untouched; the update flag is only passed on to the nested
     * object readers.
     */
    public static CompanionBundle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The capacity of 8 matches the eight link fields checked below.
        final List<String> excludeFields = new ArrayList<String>(8);
        if (json.has("images")) {
            excludeFields.add("images");
        }
        if (json.has("info")) {
            excludeFields.add("info");
        }
        if (json.has("nutritionalInformation")) {
            excludeFields.add("nutritionalInformation");
        }
        if (json.has("price")) {
            excludeFields.add("price");
        }
        if (json.has("referencedBundleIds")) {
            excludeFields.add("referencedBundleIds");
        }
        if (json.has("weightPerPiece")) {
            excludeFields.add("weightPerPiece");
        }
        if (json.has("netContentWeight")) {
            excludeFields.add("netContentWeight");
        }
        if (json.has("fulfillment")) {
            excludeFields.add("fulfillment");
        }
        // The exclude list reaches the construction branch of the setters, so links and lists that
        // the JSON is about to fill are not first written from construction-time values.
        CompanionBundle obj = realm.createObjectInternal(CompanionBundle.class, true, excludeFields);

        // Three cases: the key is absent and nothing is written, the key holds JSON null and the
        // column is cleared, or the key holds a value that is stored. Example: {"brand": null}
        // clears brand, {} leaves it as it was.
        if (json.has("availabilityRealm")) {
            if (json.isNull("availabilityRealm")) {
                obj.realmSet$availabilityRealm(null);
            } else {
                // org.json getString converts non-string values to text, so {"availabilityRealm":
                // 3} stores "3".
                obj.realmSet$availabilityRealm((String) json.getString("availabilityRealm"));
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                obj.realmSet$brand(null);
            } else {
                obj.realmSet$brand((String) json.getString("brand"));
            }
        }
        if (json.has("bundleDescriptor")) {
            if (json.isNull("bundleDescriptor")) {
                obj.realmSet$bundleDescriptor(null);
            } else {
                obj.realmSet$bundleDescriptor((String) json.getString("bundleDescriptor"));
            }
        }
        if (json.has("bundleSize")) {
            if (json.isNull("bundleSize")) {
                obj.realmSet$bundleSize(null);
            } else {
                obj.realmSet$bundleSize((String) json.getString("bundleSize"));
            }
        }
        if (json.has("buyable")) {
            if (json.isNull("buyable")) {
                obj.realmSet$buyable(null);
            } else {
                // org.json getBoolean takes JSON true or false and also the strings "true" or
                // "false" in any case; any other value raises JSONException.
                obj.realmSet$buyable((boolean) json.getBoolean("buyable"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("displayId")) {
            if (json.isNull("displayId")) {
                obj.realmSet$displayId(null);
            } else {
                obj.realmSet$displayId((String) json.getString("displayId"));
            }
        }
        // For a list key, JSON null clears the list through the setter, while an array replaces
        // the list's content with new items read from each element.
        if (json.has("images")) {
            if (json.isNull("images")) {
                obj.realmSet$images(null);
            } else {
                // Clearing first makes the stored list equal the JSON array rather than appending
                // to existing entries; realmGet$images returns the same cached list each time.
                obj.realmGet$images().clear();
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject raises JSONException when an array element is not an object,
                    // stopping the import at that element.
                    Image item = com_pelratro_app_companion_utils_data_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$images().add(item);
                }
            }
        }
        if (json.has("info")) {
            if (json.isNull("info")) {
                obj.realmSet$info(null);
            } else {
                obj.realmGet$info().clear();
                JSONArray array = json.getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    Info item = com_pelratro_app_companion_utils_data_InfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$info().add(item);
                }
            }
        }
        if (json.has("longDescription")) {
            if (json.isNull("longDescription")) {
                obj.realmSet$longDescription(null);
            } else {
                obj.realmSet$longDescription((String) json.getString("longDescription"));
            }
        }
        if (json.has("nutritionalInformation")) {
            if (json.isNull("nutritionalInformation")) {
                obj.realmSet$nutritionalInformation(null);
            } else {
                obj.realmGet$nutritionalInformation().clear();
                JSONArray array = json.getJSONArray("nutritionalInformation");
                for (int i = 0; i < array.length(); i++) {
                    NutritionalInformation item = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$nutritionalInformation().add(item);
                }
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                obj.realmSet$price(null);
            } else {
                // A non-null "price" must be a JSON object; the Price reader builds it and the
                // link setter stores its key.
                Price priceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("price"), update);
                obj.realmSet$price(priceObj);
            }
        }
        if (json.has("referencedBundleIds")) {
            if (json.isNull("referencedBundleIds")) {
                obj.realmSet$referencedBundleIds(null);
            } else {
                obj.realmGet$referencedBundleIds().clear();
                JSONArray array = json.getJSONArray("referencedBundleIds");
                for (int i = 0; i < array.length(); i++) {
                    ReferencedBundleId item = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$referencedBundleIds().add(item);
                }
            }
        }
        if (json.has("shopBundleId")) {
            if (json.isNull("shopBundleId")) {
                obj.realmSet$shopBundleId(null);
            } else {
                obj.realmSet$shopBundleId((String) json.getString("shopBundleId"));
            }
        }
        if (json.has("shopUrl")) {
            if (json.isNull("shopUrl")) {
                obj.realmSet$shopUrl(null);
            } else {
                obj.realmSet$shopUrl((String) json.getString("shopUrl"));
            }
        }
        if (json.has("weightArticle")) {
            if (json.isNull("weightArticle")) {
                obj.realmSet$weightArticle(null);
            } else {
                obj.realmSet$weightArticle((boolean) json.getBoolean("weightArticle"));
            }
        }
        if (json.has("weightPerPiece")) {
            if (json.isNull("weightPerPiece")) {
                obj.realmSet$weightPerPiece(null);
            } else {
                // weightPerPiece and netContentWeight are each read with the ValueUnit reader into
                // separate objects, even when their JSON content is the same.
                ValueUnit weightPerPieceObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("weightPerPiece"), update);
                obj.realmSet$weightPerPiece(weightPerPieceObj);
            }
        }
        if (json.has("netContentWeight")) {
            if (json.isNull("netContentWeight")) {
                obj.realmSet$netContentWeight(null);
            } else {
                ValueUnit netContentWeightObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("netContentWeight"), update);
                obj.realmSet$netContentWeight(netContentWeightObj);
            }
        }
        if (json.has("fulfillment")) {
            if (json.isNull("fulfillment")) {
                obj.realmSet$fulfillment(null);
            } else {
                obj.realmGet$fulfillment().clear();
                JSONArray array = json.getJSONArray("fulfillment");
                for (int i = 0; i < array.length(); i++) {
                    Fulfillment item = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$fulfillment().add(item);
                }
            }
        }
        // Returns the managed object created at the start, now filled from the JSON.
        return obj;
    }

    /**
     * JsonReader is available from Android API level 11, hence the annotation. The CompanionBundle
     * is built as an unmanaged object while the stream is read and copied into the realm with
     * copyToRealm only after endObject.
     */
    @TargetApi(11)
    public static CompanionBundle createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final CompanionBundle obj = new CompanionBundle();
        // The reader must be positioned at the start of a JSON object; the loop consumes it name
        // by name until hasNext is false.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("availabilityRealm")) {
                // A JSON null is consumed with skipValue before the field is set to null, because
                // the reader must move past each value before the next name can be read.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$availabilityRealm((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$availabilityRealm(null);
                }
            } else if (name.equals("brand")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$brand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$brand(null);
                }
            } else if (name.equals("bundleDescriptor")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$bundleDescriptor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$bundleDescriptor(null);
                }
            } else if (name.equals("bundleSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$bundleSize((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$bundleSize(null);
                }
            } else if (name.equals("buyable")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean takes only a JSON boolean token; a string such as "true" is not
                    // accepted here, unlike in the JSONObject reader.
                    obj.realmSet$buyable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$buyable(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$description(null);
                }
            } else if (name.equals("displayId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$displayId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$displayId(null);
                }
            } else if (name.equals("images")) {
                // For list fields, null clears the field; otherwise a new list is set first so
                // realmGet$images returns it while items are appended.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$images(null);
                } else {
                    obj.realmSet$images(new RealmList<Image>());
                    // The array is read element by element with the Image stream reader, which
                    // advances the same JsonReader past each object.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Image item = com_pelratro_app_companion_utils_data_ImageRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$images().add(item);
                    }
                    // endArray must match beginArray, or the next nextName would fail on the
                    // remaining array token.
                    reader.endArray();
                }
            } else if (name.equals("info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$info(null);
                } else {
                    obj.realmSet$info(new RealmList<Info>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Info item = com_pelratro_app_companion_utils_data_InfoRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$info().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("longDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$longDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$longDescription(null);
                }
            } else if (name.equals("nutritionalInformation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$nutritionalInformation(null);
                } else {
                    obj.realmSet$nutritionalInformation(new RealmList<NutritionalInformation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NutritionalInformation item = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$nutritionalInformation().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$price(null);
                } else {
                    // A non-null price value is read directly from the stream by the Price reader,
                    // which consumes the whole nested object.
                    Price priceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$price(priceObj);
                }
            } else if (name.equals("referencedBundleIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$referencedBundleIds(null);
                } else {
                    obj.realmSet$referencedBundleIds(new RealmList<ReferencedBundleId>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ReferencedBundleId item = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$referencedBundleIds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("shopBundleId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$shopBundleId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$shopBundleId(null);
                }
            } else if (name.equals("shopUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$shopUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$shopUrl(null);
                }
            } else if (name.equals("weightArticle")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$weightArticle((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$weightArticle(null);
                }
            } else if (name.equals("weightPerPiece")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$weightPerPiece(null);
                } else {
                    ValueUnit weightPerPieceObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$weightPerPiece(weightPerPieceObj);
                }
            } else if (name.equals("netContentWeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$netContentWeight(null);
                } else {
                    ValueUnit netContentWeightObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$netContentWeight(netContentWeightObj);
                }
            } else if (name.equals("fulfillment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fulfillment(null);
                } else {
                    obj.realmSet$fulfillment(new RealmList<Fulfillment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Fulfillment item = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$fulfillment().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped; skipValue also consumes a nested object or array in
                // full, so extra JSON fields cannot break the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only here is the CompanionBundle row written, through the usual copy path with its cache
        // and recursion.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one object straight into the table and returns its object key; a managed object
     * already in this realm is not written again, and its existing key is returned. Null values
     * are skipped, links are set only when present, and lists are appended to the new row.
     */
    public static long insert(Realm realm, CompanionBundle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CompanionBundle.class);
        // The native table pointer is used with the static Table.native setters, which write cells
        // by table, column and object key without building Row objects.
        long tableNativePtr = table.getNativePtr();
        CompanionBundleColumnInfo columnInfo = (CompanionBundleColumnInfo) realm.getSchema().getColumnInfo(CompanionBundle.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before related objects are written, so a link that leads back to this
        // object resolves to this row instead of creating another.
        cache.put(object, objKey);
        String realmGet$availabilityRealm = object.realmGet$availabilityRealm();
        if (realmGet$availabilityRealm != null) {
            // The final false marks the write as an explicit value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, realmGet$availabilityRealm, false);
        }
        String realmGet$brand = object.realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, objKey, realmGet$brand, false);
        }
        String realmGet$bundleDescriptor = object.realmGet$bundleDescriptor();
        if (realmGet$bundleDescriptor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bundleDescriptorColKey, objKey, realmGet$bundleDescriptor, false);
        }
        String realmGet$bundleSize = object.realmGet$bundleSize();
        if (realmGet$bundleSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bundleSizeColKey, objKey, realmGet$bundleSize, false);
        }
        Boolean realmGet$buyable = object.realmGet$buyable();
        if (realmGet$buyable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.buyableColKey, objKey, realmGet$buyable, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        }
        String realmGet$displayId = object.realmGet$displayId();
        if (realmGet$displayId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayIdColKey, objKey, realmGet$displayId, false);
        }

        RealmList<Image> imagesList = object.realmGet$images();
        if (imagesList != null) {
            // The OsList is opened on the new row's list column; items are appended in source
            // order. Example: a list [A, A] inserts A once for key k, then finds k in the cache,
            // so the list stores [k, k].
            OsList imagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imagesColKey);
            for (Image imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    // Missing keys come from the related proxy's insert, which shares this cache
                    // and adds its own entries.
                    cacheItemIndeximages = com_pelratro_app_companion_utils_data_ImageRealmProxy.insert(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheItemIndeximages);
            }
        }

        RealmList<Info> infoList = object.realmGet$info();
        if (infoList != null) {
            OsList infoOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.infoColKey);
            for (Info infoItem : infoList) {
                Long cacheItemIndexinfo = cache.get(infoItem);
                if (cacheItemIndexinfo == null) {
                    cacheItemIndexinfo = com_pelratro_app_companion_utils_data_InfoRealmProxy.insert(realm, infoItem, cache);
                }
                infoOsList.addRow(cacheItemIndexinfo);
            }
        }
        String realmGet$longDescription = object.realmGet$longDescription();
        if (realmGet$longDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longDescriptionColKey, objKey, realmGet$longDescription, false);
        }

        RealmList<NutritionalInformation> nutritionalInformationList = object.realmGet$nutritionalInformation();
        if (nutritionalInformationList != null) {
            OsList nutritionalInformationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.nutritionalInformationColKey);
            for (NutritionalInformation nutritionalInformationItem : nutritionalInformationList) {
                Long cacheItemIndexnutritionalInformation = cache.get(nutritionalInformationItem);
                if (cacheItemIndexnutritionalInformation == null) {
                    cacheItemIndexnutritionalInformation = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insert(realm, nutritionalInformationItem, cache);
                }
                nutritionalInformationOsList.addRow(cacheItemIndexnutritionalInformation);
            }
        }

        Price priceObj = object.realmGet$price();
        if (priceObj != null) {
            Long cachepriceObj = cache.get(priceObj);
            if (cachepriceObj == null) {
                cachepriceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.insert(realm, priceObj, cache);
            }
            // Only the object key of the Price row is stored in the link column.
            Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepriceObj, false);
        }

        RealmList<ReferencedBundleId> referencedBundleIdsList = object.realmGet$referencedBundleIds();
        if (referencedBundleIdsList != null) {
            OsList referencedBundleIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.referencedBundleIdsColKey);
            for (ReferencedBundleId referencedBundleIdsItem : referencedBundleIdsList) {
                Long cacheItemIndexreferencedBundleIds = cache.get(referencedBundleIdsItem);
                if (cacheItemIndexreferencedBundleIds == null) {
                    cacheItemIndexreferencedBundleIds = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insert(realm, referencedBundleIdsItem, cache);
                }
                referencedBundleIdsOsList.addRow(cacheItemIndexreferencedBundleIds);
            }
        }
        String realmGet$shopBundleId = object.realmGet$shopBundleId();
        if (realmGet$shopBundleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopBundleIdColKey, objKey, realmGet$shopBundleId, false);
        }
        String realmGet$shopUrl = object.realmGet$shopUrl();
        if (realmGet$shopUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopUrlColKey, objKey, realmGet$shopUrl, false);
        }
        Boolean realmGet$weightArticle = object.realmGet$weightArticle();
        if (realmGet$weightArticle != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.weightArticleColKey, objKey, realmGet$weightArticle, false);
        }

        ValueUnit weightPerPieceObj = object.realmGet$weightPerPiece();
        if (weightPerPieceObj != null) {
            Long cacheweightPerPieceObj = cache.get(weightPerPieceObj);
            if (cacheweightPerPieceObj == null) {
                cacheweightPerPieceObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insert(realm, weightPerPieceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.weightPerPieceColKey, objKey, cacheweightPerPieceObj, false);
        }

        ValueUnit netContentWeightObj = object.realmGet$netContentWeight();
        if (netContentWeightObj != null) {
            Long cachenetContentWeightObj = cache.get(netContentWeightObj);
            if (cachenetContentWeightObj == null) {
                cachenetContentWeightObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insert(realm, netContentWeightObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.netContentWeightColKey, objKey, cachenetContentWeightObj, false);
        }

        RealmList<Fulfillment> fulfillmentList = object.realmGet$fulfillment();
        if (fulfillmentList != null) {
            OsList fulfillmentOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.fulfillmentColKey);
            for (Fulfillment fulfillmentItem : fulfillmentList) {
                Long cacheItemIndexfulfillment = cache.get(fulfillmentItem);
                if (cacheItemIndexfulfillment == null) {
                    cacheItemIndexfulfillment = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insert(realm, fulfillmentItem, cache);
                }
                fulfillmentOsList.addRow(cacheItemIndexfulfillment);
            }
        }
        return objKey;
    }

    /**
     * Writes many objects in one pass, resolving the table, native pointer and column keys once
     * for all of them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CompanionBundle.class);
        long tableNativePtr = table.getNativePtr();
        CompanionBundleColumnInfo columnInfo = (CompanionBundleColumnInfo) realm.getSchema().getColumnInfo(CompanionBundle.class);
        CompanionBundle object = null;
        while (objects.hasNext()) {
            object = (CompanionBundle) objects.next();
            // An object already in the cache was written earlier in the same operation, so it is
            // skipped; duplicates in the iterator produce one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this realm records its existing key in the cache so later
                // links can point to it, but its row is not rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            // As in the single-object insert, the key is cached before any related object is
            // written.
            cache.put(object, objKey);
            String realmGet$availabilityRealm = object.realmGet$availabilityRealm();
            if (realmGet$availabilityRealm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, realmGet$availabilityRealm, false);
            }
            String realmGet$brand = object.realmGet$brand();
            if (realmGet$brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, objKey, realmGet$brand, false);
            }
            String realmGet$bundleDescriptor = object.realmGet$bundleDescriptor();
            if (realmGet$bundleDescriptor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bundleDescriptorColKey, objKey, realmGet$bundleDescriptor, false);
            }
            String realmGet$bundleSize = object.realmGet$bundleSize();
            if (realmGet$bundleSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bundleSizeColKey, objKey, realmGet$bundleSize, false);
            }
            Boolean realmGet$buyable = object.realmGet$buyable();
            if (realmGet$buyable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.buyableColKey, objKey, realmGet$buyable, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            }
            String realmGet$displayId = object.realmGet$displayId();
            if (realmGet$displayId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayIdColKey, objKey, realmGet$displayId, false);
            }
            RealmList<Image> imagesList = object.realmGet$images();
            if (imagesList != null) {
                OsList imagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imagesColKey);
                for (Image imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = com_pelratro_app_companion_utils_data_ImageRealmProxy.insert(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }
            RealmList<Info> infoList = object.realmGet$info();
            if (infoList != null) {
                OsList infoOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.infoColKey);
                for (Info infoItem : infoList) {
                    Long cacheItemIndexinfo = cache.get(infoItem);
                    if (cacheItemIndexinfo == null) {
                        cacheItemIndexinfo = com_pelratro_app_companion_utils_data_InfoRealmProxy.insert(realm, infoItem, cache);
                    }
                    infoOsList.addRow(cacheItemIndexinfo);
                }
            }
            String realmGet$longDescription = object.realmGet$longDescription();
            if (realmGet$longDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longDescriptionColKey, objKey, realmGet$longDescription, false);
            }
            RealmList<NutritionalInformation> nutritionalInformationList = object.realmGet$nutritionalInformation();
            if (nutritionalInformationList != null) {
                OsList nutritionalInformationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.nutritionalInformationColKey);
                for (NutritionalInformation nutritionalInformationItem : nutritionalInformationList) {
                    Long cacheItemIndexnutritionalInformation = cache.get(nutritionalInformationItem);
                    if (cacheItemIndexnutritionalInformation == null) {
                        cacheItemIndexnutritionalInformation = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insert(realm, nutritionalInformationItem, cache);
                    }
                    nutritionalInformationOsList.addRow(cacheItemIndexnutritionalInformation);
                }
            }
            Price priceObj = object.realmGet$price();
            if (priceObj != null) {
                Long cachepriceObj = cache.get(priceObj);
                if (cachepriceObj == null) {
                    cachepriceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.insert(realm, priceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepriceObj, false);
            }
            RealmList<ReferencedBundleId> referencedBundleIdsList = object.realmGet$referencedBundleIds();
            if (referencedBundleIdsList != null) {
                OsList referencedBundleIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.referencedBundleIdsColKey);
                for (ReferencedBundleId referencedBundleIdsItem : referencedBundleIdsList) {
                    Long cacheItemIndexreferencedBundleIds = cache.get(referencedBundleIdsItem);
                    if (cacheItemIndexreferencedBundleIds == null) {
                        cacheItemIndexreferencedBundleIds = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insert(realm, referencedBundleIdsItem, cache);
                    }
                    referencedBundleIdsOsList.addRow(cacheItemIndexreferencedBundleIds);
                }
            }
            String realmGet$shopBundleId = object.realmGet$shopBundleId();
            if (realmGet$shopBundleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopBundleIdColKey, objKey, realmGet$shopBundleId, false);
            }
            String realmGet$shopUrl = object.realmGet$shopUrl();
            if (realmGet$shopUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopUrlColKey, objKey, realmGet$shopUrl, false);
            }
            Boolean realmGet$weightArticle = object.realmGet$weightArticle();
            if (realmGet$weightArticle != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.weightArticleColKey, objKey, realmGet$weightArticle, false);
            }
            ValueUnit weightPerPieceObj = object.realmGet$weightPerPiece();
            if (weightPerPieceObj != null) {
                Long cacheweightPerPieceObj = cache.get(weightPerPieceObj);
                if (cacheweightPerPieceObj == null) {
                    cacheweightPerPieceObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insert(realm, weightPerPieceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.weightPerPieceColKey, objKey, cacheweightPerPieceObj, false);
            }
            ValueUnit netContentWeightObj = object.realmGet$netContentWeight();
            if (netContentWeightObj != null) {
                Long cachenetContentWeightObj = cache.get(netContentWeightObj);
                if (cachenetContentWeightObj == null) {
                    cachenetContentWeightObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insert(realm, netContentWeightObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.netContentWeightColKey, objKey, cachenetContentWeightObj, false);
            }
            RealmList<Fulfillment> fulfillmentList = object.realmGet$fulfillment();
            if (fulfillmentList != null) {
                OsList fulfillmentOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.fulfillmentColKey);
                for (Fulfillment fulfillmentItem : fulfillmentList) {
                    Long cacheItemIndexfulfillment = cache.get(fulfillmentItem);
                    if (cacheItemIndexfulfillment == null) {
                        cacheItemIndexfulfillment = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insert(realm, fulfillmentItem, cache);
                    }
                    fulfillmentOsList.addRow(cacheItemIndexfulfillment);
                }
            }
        }
    }

    /**
     * Like insert, but every column is written explicitly: null values become null cells, absent
     * links are nullified and lists are reconciled. The row itself always comes from
     * OsObject.createRow, since this table declares no primary key to match an existing row
     * against.
     */
    public static long insertOrUpdate(Realm realm, CompanionBundle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CompanionBundle.class);
        long tableNativePtr = table.getNativePtr();
        CompanionBundleColumnInfo columnInfo = (CompanionBundleColumnInfo) realm.getSchema().getColumnInfo(CompanionBundle.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$availabilityRealm = object.realmGet$availabilityRealm();
        if (realmGet$availabilityRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, realmGet$availabilityRealm, false);
        } else {
            // Writing null explicitly, instead of skipping the column as insert does, makes the
            // stored cell match a null value in the source object.
            Table.nativeSetNull(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, false);
        }
        String realmGet$brand = object.realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, objKey, realmGet$brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandColKey, objKey, false);
        }
        String realmGet$bundleDescriptor = object.realmGet$bundleDescriptor();
        if (realmGet$bundleDescriptor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bundleDescriptorColKey, objKey, realmGet$bundleDescriptor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bundleDescriptorColKey, objKey, false);
        }
        String realmGet$bundleSize = object.realmGet$bundleSize();
        if (realmGet$bundleSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bundleSizeColKey, objKey, realmGet$bundleSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bundleSizeColKey, objKey, false);
        }
        Boolean realmGet$buyable = object.realmGet$buyable();
        if (realmGet$buyable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.buyableColKey, objKey, realmGet$buyable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buyableColKey, objKey, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
        }
        String realmGet$displayId = object.realmGet$displayId();
        if (realmGet$displayId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayIdColKey, objKey, realmGet$displayId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayIdColKey, objKey, false);
        }

        // Lists use the same reconciliation as the setters: equal sizes are overwritten by index,
        // anything else clears the list and appends every item in order.
        OsList imagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imagesColKey);
        RealmList<Image> imagesList = object.realmGet$images();
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                Image imagesItem = imagesList.get(i);
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    // Nested objects are written with their own insertOrUpdate, so the explicit
                    // null handling reaches the whole graph.
                    cacheItemIndeximages = com_pelratro_app_companion_utils_data_ImageRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndeximages);
            }
        } else {
            // A null source list leaves the column cleared, since removeAll runs before the null
            // check.
            imagesOsList.removeAll();
            if (imagesList != null) {
                for (Image imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = com_pelratro_app_companion_utils_data_ImageRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }
        }

        OsList infoOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.infoColKey);
        RealmList<Info> infoList = object.realmGet$info();
        if (infoList != null && infoList.size() == infoOsList.size()) {
            int objects = infoList.size();
            for (int i = 0; i < objects; i++) {
                Info infoItem = infoList.get(i);
                Long cacheItemIndexinfo = cache.get(infoItem);
                if (cacheItemIndexinfo == null) {
                    cacheItemIndexinfo = com_pelratro_app_companion_utils_data_InfoRealmProxy.insertOrUpdate(realm, infoItem, cache);
                }
                infoOsList.setRow(i, cacheItemIndexinfo);
            }
        } else {
            infoOsList.removeAll();
            if (infoList != null) {
                for (Info infoItem : infoList) {
                    Long cacheItemIndexinfo = cache.get(infoItem);
                    if (cacheItemIndexinfo == null) {
                        cacheItemIndexinfo = com_pelratro_app_companion_utils_data_InfoRealmProxy.insertOrUpdate(realm, infoItem, cache);
                    }
                    infoOsList.addRow(cacheItemIndexinfo);
                }
            }
        }
        String realmGet$longDescription = object.realmGet$longDescription();
        if (realmGet$longDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longDescriptionColKey, objKey, realmGet$longDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longDescriptionColKey, objKey, false);
        }

        OsList nutritionalInformationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.nutritionalInformationColKey);
        RealmList<NutritionalInformation> nutritionalInformationList = object.realmGet$nutritionalInformation();
        if (nutritionalInformationList != null && nutritionalInformationList.size() == nutritionalInformationOsList.size()) {
            int objects = nutritionalInformationList.size();
            for (int i = 0; i < objects; i++) {
                NutritionalInformation nutritionalInformationItem = nutritionalInformationList.get(i);
                Long cacheItemIndexnutritionalInformation = cache.get(nutritionalInformationItem);
                if (cacheItemIndexnutritionalInformation == null) {
                    cacheItemIndexnutritionalInformation = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insertOrUpdate(realm, nutritionalInformationItem, cache);
                }
                nutritionalInformationOsList.setRow(i, cacheItemIndexnutritionalInformation);
            }
        } else {
            nutritionalInformationOsList.removeAll();
            if (nutritionalInformationList != null) {
                for (NutritionalInformation nutritionalInformationItem : nutritionalInformationList) {
                    Long cacheItemIndexnutritionalInformation = cache.get(nutritionalInformationItem);
                    if (cacheItemIndexnutritionalInformation == null) {
                        cacheItemIndexnutritionalInformation = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insertOrUpdate(realm, nutritionalInformationItem, cache);
                    }
                    nutritionalInformationOsList.addRow(cacheItemIndexnutritionalInformation);
                }
            }
        }
        Price priceObj = object.realmGet$price();
        if (priceObj != null) {
            Long cachepriceObj = cache.get(priceObj);
            if (cachepriceObj == null) {
                cachepriceObj = com_pelratro_app_companion_utils_data_PriceRealmProxy.insertOrUpdate(realm, priceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, objKey, cachepriceObj, false);
        } else {
            // An absent Price clears the link column instead of leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, objKey);
        }

        OsList referencedBundleIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.referencedBundleIdsColKey);
        RealmList<ReferencedBundleId> referencedBundleIdsList = object.realmGet$referencedBundleIds();
        if (referencedBundleIdsList != null && referencedBundleIdsList.size() == referencedBundleIdsOsList.size()) {
            int objects = referencedBundleIdsList.size();
            for (int i = 0; i < objects; i++) {
                ReferencedBundleId referencedBundleIdsItem = referencedBundleIdsList.get(i);
                Long cacheItemIndexreferencedBundleIds = cache.get(referencedBundleIdsItem);
                if (cacheItemIndexreferencedBundleIds == null) {
                    cacheItemIndexreferencedBundleIds = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insertOrUpdate(realm, referencedBundleIdsItem, cache);
                }
                referencedBundleIdsOsList.setRow(i, cacheItemIndexreferencedBundleIds);
            }
        } else {
            referencedBundleIdsOsList.removeAll();
            if (referencedBundleIdsList != null) {
                for (ReferencedBundleId referencedBundleIdsItem : referencedBundleIdsList) {
                    Long cacheItemIndexreferencedBundleIds = cache.get(referencedBundleIdsItem);
                    if (cacheItemIndexreferencedBundleIds == null) {
                        cacheItemIndexreferencedBundleIds = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insertOrUpdate(realm, referencedBundleIdsItem, cache);
                    }
                    referencedBundleIdsOsList.addRow(cacheItemIndexreferencedBundleIds);
                }
            }
        }
        String realmGet$shopBundleId = object.realmGet$shopBundleId();
        if (realmGet$shopBundleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopBundleIdColKey, objKey, realmGet$shopBundleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopBundleIdColKey, objKey, false);
        }
        String realmGet$shopUrl = object.realmGet$shopUrl();
        if (realmGet$shopUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopUrlColKey, objKey, realmGet$shopUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopUrlColKey, objKey, false);
        }
        Boolean realmGet$weightArticle = object.realmGet$weightArticle();
        if (realmGet$weightArticle != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.weightArticleColKey, objKey, realmGet$weightArticle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightArticleColKey, objKey, false);
        }
        ValueUnit weightPerPieceObj = object.realmGet$weightPerPiece();
        if (weightPerPieceObj != null) {
            Long cacheweightPerPieceObj = cache.get(weightPerPieceObj);
            if (cacheweightPerPieceObj == null) {
                cacheweightPerPieceObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insertOrUpdate(realm, weightPerPieceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.weightPerPieceColKey, objKey, cacheweightPerPieceObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.weightPerPieceColKey, objKey);
        }

        ValueUnit netContentWeightObj = object.realmGet$netContentWeight();
        if (netContentWeightObj != null) {
            Long cachenetContentWeightObj = cache.get(netContentWeightObj);
            if (cachenetContentWeightObj == null) {
                cachenetContentWeightObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insertOrUpdate(realm, netContentWeightObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.netContentWeightColKey, objKey, cachenetContentWeightObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.netContentWeightColKey, objKey);
        }

        OsList fulfillmentOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.fulfillmentColKey);
        RealmList<Fulfillment> fulfillmentList = object.realmGet$fulfillment();
        if (fulfillmentList != null && fulfillmentList.size() == fulfillmentOsList.size()) {
            int objects = fulfillmentList.size();
            for (int i = 0; i < objects; i++) {
                Fulfillment fulfillmentItem = fulfillmentList.get(i);
                Long cacheItemIndexfulfillment = cache.get(fulfillmentItem);
                if (cacheItemIndexfulfillment == null) {
                    cacheItemIndexfulfillment = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insertOrUpdate(realm, fulfillmentItem, cache);
                }
                fulfillmentOsList.setRow(i, cacheItemIndexfulfillment);
            }
        } else {
            fulfillmentOsList.removeAll();
            if (fulfillmentList != null) {
                for (Fulfillment fulfillmentItem : fulfillmentList) {
                    Long cacheItemIndexfulfillment = cache.get(fulfillmentItem);
                    if (cacheItemIndexfulfillment == null) {
                        cacheItemIndexfulfillment = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insertOrUpdate(realm, fulfillmentItem, cache);
                    }
                    fulfillmentOsList.addRow(cacheItemIndexfulfillment);
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same caching and skipping rules as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CompanionBundle.class);
        long tableNativePtr = table.getNativePtr();
        CompanionBundleColumnInfo columnInfo = (CompanionBundleColumnInfo) realm.getSchema().getColumnInfo(CompanionBundle.class);
        CompanionBundle object = null;
        while (objects.hasNext()) {
            object = (CompanionBundle) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$availabilityRealm = object.realmGet$availabilityRealm();
            if (realmGet$availabilityRealm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, realmGet$availabilityRealm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.availabilityRealmColKey, objKey, false);
            }
            String realmGet$brand = object.realmGet$brand();
            if (realmGet$brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, objKey, realmGet$brand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.brandColKey, objKey, false);
            }
            String realmGet$bundleDescriptor = object.realmGet$bundleDescriptor();
            if (realmGet$bundleDescriptor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bundleDescriptorColKey, objKey, realmGet$bundleDescriptor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bundleDescriptorColKey, objKey, false);
            }
            String realmGet$bundleSize = object.realmGet$bundleSize();
            if (realmGet$bundleSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bundleSizeColKey, objKey, realmGet$bundleSize, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bundleSizeColKey, objKey, false);
            }
            Boolean realmGet$buyable = object.realmGet$buyable();
            if (realmGet$buyable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.buyableColKey, objKey, realmGet$buyable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buyableColKey, objKey, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
            }
            String realmGet$displayId = object.realmGet$displayId();
            if (realmGet$displayId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayIdColKey, objKey, realmGet$displayId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayIdColKey, objKey, false);
            }
            OsList imagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imagesColKey);
            RealmList<Image> imagesList = object.realmGet$images();
            if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                // Named objectsCount because the method parameter already uses the name objects,
                // and Java does not allow a local variable to shadow a parameter.
                int objectsCount = imagesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Image imagesItem = imagesList.get(i);
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = com_pelratro_app_companion_utils_data_ImageRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.setRow(i, cacheItemIndeximages);
                }
            } else {
                imagesOsList.removeAll();
                if (imagesList != null) {
                    for (Image imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = com_pelratro_app_companion_utils_data_ImageRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                        }
                        imagesOsList.addRow(cacheItemIndeximages);
                    }
                }
            }
            OsList infoOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.infoColKey);
            RealmList<Info> infoList = object.realmGet$info();
            if (infoList != null && infoList.size() == infoOsList.size()) {
                int objectsCount = infoList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Info infoItem = infoList.get(i);
                    Long cacheItemIndexinfo = cache.get(infoItem);
                    if (cacheItemIndexinfo == null) {
                        cacheItemIndexinfo = com_pelratro_app_companion_utils_data_InfoRealmProxy.insertOrUpdate(realm, infoItem, cache);
                    }
                    infoOsList.setRow(i, cacheItemIndexinfo);
                }
            } else {
                infoOsList.removeAll();
                if (infoList != null) {
                    for (Info infoItem : infoList) {
                        Long cacheItemIndexinfo = cache.get(infoItem);
                        if (cacheItemIndexinfo == null) {
                            cacheItemIndexinfo = com_pelratro_app_companion_utils_data_InfoRealmProxy.insertOrUpdate(realm, infoItem, cache);
                        }
                        infoOsList.addRow(cacheItemIndexinfo);
                    }
                }
            }
            String realmGet$longDescription = object.realmGet$longDescription();
            if (realmGet$longDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longDescriptionColKey, objKey, realmGet$longDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.longDescriptionColKey, objKey, false);
            }
            OsList nutritionalInformationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.nutritionalInformationColKey);
            RealmList<NutritionalInformation> nutritionalInformationList = object.realmGet$nutritionalInformation();
            if (nutritionalInformationList != null && nutritionalInformationList.size() == nutritionalInformationOsList.size()) {
                int objectsCount = nutritionalInformationList.size();
                for (int i = 0; i < objectsCount; i++) {
                    NutritionalInformation nutritionalInformationItem = nutritionalInformationList.get(i);
                    Long cacheItemIndexnutritionalInformation = cache.get(nutritionalInformationItem);
                    if (cacheItemIndexnutritionalInformation == null) {
                        cacheItemIndexnutritionalInformation = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insertOrUpdate(realm, nutritionalInformationItem, cache);
                    }
                    nutritionalInformationOsList.setRow(i, cacheItemIndexnutritionalInformation);
                }
            } else {
                nutritionalInformationOsList.removeAll();
                if (nutritionalInformationList != null) {
                    for (NutritionalInformation nutritionalInformationItem : nutritionalInformationList) {
                        Long cacheItemIndexnutritionalInformation = cache.get(nutritionalInformationItem);
                        if (cacheItemIndexnutritionalInformation == null) {
                            cacheItemIndexnutritionalInformation = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.insertOrUpdate(realm, nutritionalInformationItem, cache);
                        }
                        nutritionalInformationOsList.addRow(cacheItemIndexnutritionalInformation);
                    }
                }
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
            OsList referencedBundleIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.referencedBundleIdsColKey);
            RealmList<ReferencedBundleId> referencedBundleIdsList = object.realmGet$referencedBundleIds();
            if (referencedBundleIdsList != null && referencedBundleIdsList.size() == referencedBundleIdsOsList.size()) {
                int objectsCount = referencedBundleIdsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ReferencedBundleId referencedBundleIdsItem = referencedBundleIdsList.get(i);
                    Long cacheItemIndexreferencedBundleIds = cache.get(referencedBundleIdsItem);
                    if (cacheItemIndexreferencedBundleIds == null) {
                        cacheItemIndexreferencedBundleIds = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insertOrUpdate(realm, referencedBundleIdsItem, cache);
                    }
                    referencedBundleIdsOsList.setRow(i, cacheItemIndexreferencedBundleIds);
                }
            } else {
                referencedBundleIdsOsList.removeAll();
                if (referencedBundleIdsList != null) {
                    for (ReferencedBundleId referencedBundleIdsItem : referencedBundleIdsList) {
                        Long cacheItemIndexreferencedBundleIds = cache.get(referencedBundleIdsItem);
                        if (cacheItemIndexreferencedBundleIds == null) {
                            cacheItemIndexreferencedBundleIds = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.insertOrUpdate(realm, referencedBundleIdsItem, cache);
                        }
                        referencedBundleIdsOsList.addRow(cacheItemIndexreferencedBundleIds);
                    }
                }
            }
            String realmGet$shopBundleId = object.realmGet$shopBundleId();
            if (realmGet$shopBundleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopBundleIdColKey, objKey, realmGet$shopBundleId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shopBundleIdColKey, objKey, false);
            }
            String realmGet$shopUrl = object.realmGet$shopUrl();
            if (realmGet$shopUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shopUrlColKey, objKey, realmGet$shopUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shopUrlColKey, objKey, false);
            }
            Boolean realmGet$weightArticle = object.realmGet$weightArticle();
            if (realmGet$weightArticle != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.weightArticleColKey, objKey, realmGet$weightArticle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.weightArticleColKey, objKey, false);
            }
            ValueUnit weightPerPieceObj = object.realmGet$weightPerPiece();
            if (weightPerPieceObj != null) {
                Long cacheweightPerPieceObj = cache.get(weightPerPieceObj);
                if (cacheweightPerPieceObj == null) {
                    cacheweightPerPieceObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insertOrUpdate(realm, weightPerPieceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.weightPerPieceColKey, objKey, cacheweightPerPieceObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.weightPerPieceColKey, objKey);
            }
            ValueUnit netContentWeightObj = object.realmGet$netContentWeight();
            if (netContentWeightObj != null) {
                Long cachenetContentWeightObj = cache.get(netContentWeightObj);
                if (cachenetContentWeightObj == null) {
                    cachenetContentWeightObj = com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.insertOrUpdate(realm, netContentWeightObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.netContentWeightColKey, objKey, cachenetContentWeightObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.netContentWeightColKey, objKey);
            }
            OsList fulfillmentOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.fulfillmentColKey);
            RealmList<Fulfillment> fulfillmentList = object.realmGet$fulfillment();
            if (fulfillmentList != null && fulfillmentList.size() == fulfillmentOsList.size()) {
                int objectsCount = fulfillmentList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Fulfillment fulfillmentItem = fulfillmentList.get(i);
                    Long cacheItemIndexfulfillment = cache.get(fulfillmentItem);
                    if (cacheItemIndexfulfillment == null) {
                        cacheItemIndexfulfillment = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insertOrUpdate(realm, fulfillmentItem, cache);
                    }
                    fulfillmentOsList.setRow(i, cacheItemIndexfulfillment);
                }
            } else {
                fulfillmentOsList.removeAll();
                if (fulfillmentList != null) {
                    for (Fulfillment fulfillmentItem : fulfillmentList) {
                        Long cacheItemIndexfulfillment = cache.get(fulfillmentItem);
                        if (cacheItemIndexfulfillment == null) {
                            cacheItemIndexfulfillment = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.insertOrUpdate(realm, fulfillmentItem, cache);
                        }
                        fulfillmentOsList.addRow(cacheItemIndexfulfillment);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth. Lists are copied only while
     * currentDepth is below maxDepth and become null at maxDepth; the three single links are
     * copied at currentDepth + 1, and the nested call returns null once that passes maxDepth. With
     * maxDepth 0, for example, the lists are null and price, weightPerPiece and netContentWeight
     * all come back null.
     */
    public static CompanionBundle createDetachedCopy(CompanionBundle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth beyond the limit or a null source both yield null, which the callers store
        // directly in the parent field.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the shallowest depth at
        // which it was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CompanionBundle unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CompanionBundle();
            // Caching before the fields are filled lets a cycle back to this object reuse the copy
            // under construction.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or shallower is returned as it is.
                // Example: copied at depth 1, met again at depth 2, it is reused; its copy already
                // reaches at least as deep.
                return (CompanionBundle) cachedObject.object;
            }
            unmanagedObject = (CompanionBundle) cachedObject.object;
            // Met again at a shallower depth, the same unmanaged object is refilled from this
            // depth, so its subtree can now reach further before maxDepth cuts it off.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        CompanionBundle unmanagedCopy = unmanagedObject;
        CompanionBundle realmSource = realmObject;
        // Plain values are copied at every depth; only links and lists are limited by maxDepth.
        unmanagedCopy.realmSet$availabilityRealm(realmSource.realmGet$availabilityRealm());
        unmanagedCopy.realmSet$brand(realmSource.realmGet$brand());
        unmanagedCopy.realmSet$bundleDescriptor(realmSource.realmGet$bundleDescriptor());
        unmanagedCopy.realmSet$bundleSize(realmSource.realmGet$bundleSize());
        unmanagedCopy.realmSet$buyable(realmSource.realmGet$buyable());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$displayId(realmSource.realmGet$displayId());

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than empty, so a detached copy shows null
            // for lists it did not follow.
            unmanagedCopy.realmSet$images(null);
        } else {
            RealmList<Image> managedimagesList = realmSource.realmGet$images();
            RealmList<Image> unmanagedimagesList = new RealmList<Image>();
            // The new list is attached before it is filled, so the copy already holds it while
            // nested items are created.
            unmanagedCopy.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper with the shared cache, so an Image shared
                // by several entries becomes one unmanaged object.
                Image item = com_pelratro_app_companion_utils_data_ImageRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of info
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$info(null);
        } else {
            RealmList<Info> managedinfoList = realmSource.realmGet$info();
            RealmList<Info> unmanagedinfoList = new RealmList<Info>();
            unmanagedCopy.realmSet$info(unmanagedinfoList);
            int nextDepth = currentDepth + 1;
            int size = managedinfoList.size();
            for (int i = 0; i < size; i++) {
                Info item = com_pelratro_app_companion_utils_data_InfoRealmProxy.createDetachedCopy(managedinfoList.get(i), nextDepth, maxDepth, cache);
                unmanagedinfoList.add(item);
            }
        }
        // longDescription is a plain value, so it is copied regardless of depth.
        unmanagedCopy.realmSet$longDescription(realmSource.realmGet$longDescription());

        // Deep copy of nutritionalInformation
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$nutritionalInformation(null);
        } else {
            RealmList<NutritionalInformation> managednutritionalInformationList = realmSource.realmGet$nutritionalInformation();
            RealmList<NutritionalInformation> unmanllstionalInformationList = new RealmList<NutritionalInformation>();
            unmanagedCopy.realmSet$nutritionalInformation(unmanllstionalInformationList);
            int nextDepth = currentDepth + 1;
            int size = managednutritionalInformationList.size();
            for (int i = 0; i < size; i++) {
                // Nested nutritional items follow the same depth rule, so at nextDepth equal to
                // maxDepth their own lists and links stop.
                NutritionalInformation item = com_pelratro_app_companion_utils_data_NutritionalInformationRealmProxy.createDetachedCopy(managednutritionalInformationList.get(i), nextDepth, maxDepth, cache);
                unmanllstionalInformationList.add(item);
            }
        }

        // Deep copy of price
        unmanagedCopy.realmSet$price(com_pelratro_app_companion_utils_data_PriceRealmProxy.createDetachedCopy(realmSource.realmGet$price(), currentDepth + 1, maxDepth, cache));

        // Deep copy of referencedBundleIds
        if (currentDepth == maxDepth) {
            // Same depth rule for referencedBundleIds: null at maxDepth, otherwise a new list of
            // items copied one level deeper.
            unmanagedCopy.realmSet$referencedBundleIds(null);
        } else {
            RealmList<ReferencedBundleId> managedreferencedBundleIdsList = realmSource.realmGet$referencedBundleIds();
            RealmList<ReferencedBundleId> unmanagedreferencedBundleIdsList = new RealmList<ReferencedBundleId>();
            unmanagedCopy.realmSet$referencedBundleIds(unmanagedreferencedBundleIdsList);
            int nextDepth = currentDepth + 1;
            int size = managedreferencedBundleIdsList.size();
            for (int i = 0; i < size; i++) {
                ReferencedBundleId item = com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxy.createDetachedCopy(managedreferencedBundleIdsList.get(i), nextDepth, maxDepth, cache);
                unmanagedreferencedBundleIdsList.add(item);
            }
        }
        unmanagedCopy.realmSet$shopBundleId(realmSource.realmGet$shopBundleId());
        unmanagedCopy.realmSet$shopUrl(realmSource.realmGet$shopUrl());
        // weightArticle keeps its three states: a stored null stays null in the detached copy.
        unmanagedCopy.realmSet$weightArticle(realmSource.realmGet$weightArticle());

        // Deep copy of weightPerPiece
        unmanagedCopy.realmSet$weightPerPiece(com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createDetachedCopy(realmSource.realmGet$weightPerPiece(), currentDepth + 1, maxDepth, cache));

        // Deep copy of netContentWeight
        unmanagedCopy.realmSet$netContentWeight(com_pelratro_app_companion_utils_data_ValueUnitRealmProxy.createDetachedCopy(realmSource.realmGet$netContentWeight(), currentDepth + 1, maxDepth, cache));

        // Deep copy of fulfillment
        if (currentDepth == maxDepth) {
            // fulfillment is the last list; like the others it stays null in a copy made at
            // maxDepth.
            unmanagedCopy.realmSet$fulfillment(null);
        } else {
            RealmList<Fulfillment> managedfulfillmentList = realmSource.realmGet$fulfillment();
            RealmList<Fulfillment> unmanagedfulfillmentList = new RealmList<Fulfillment>();
            unmanagedCopy.realmSet$fulfillment(unmanagedfulfillmentList);
            int nextDepth = currentDepth + 1;
            int size = managedfulfillmentList.size();
            for (int i = 0; i < size; i++) {
                Fulfillment item = com_pelratro_app_companion_utils_data_FulfillmentRealmProxy.createDetachedCopy(managedfulfillmentList.get(i), nextDepth, maxDepth, cache);
                unmanagedfulfillmentList.add(item);
            }
        }

        // unmanagedObject is the same instance as unmanagedCopy, now filled; on a shallower
        // revisit it is the cached object that was refilled.
        return unmanagedObject;
    }

}
