/*
 * Maps the CustomerCard model onto a Realm table. It is a proxy subclass whose accessors read and
 * write one row's columns, plus static helpers that describe the table schema, create or update
 * rows from JSON, copy unmanaged objects into a Realm, bulk insert, and make detached copies.
 * Column keys are resolved once per schema into CustomerCardColumnInfo and reach each proxy
 * through its columnInfo field, while proxyState ties a proxy to its Realm and row. Proxies are
 * constructed only after a thread-local object context holds realm, row and column info, because
 * realm$injectObjectContext reads that context and the constructor then uses the resulting
 * proxyState. The cardId string is the primary key: the update-capable paths search it to choose
 * between a new row and an existing one, the plain insert paths use it to reject duplicates, and
 * the allowLists link list to AllowList rows is filled only once the card's own row exists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelratro.app.companion.data.database.model.CustomerCard;
import com.pelratro.app.companion.data.services.allowlist.models.AllowList;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Stands in for a managed CustomerCard. Each overridden realmGet$/realmSet$ accessor goes to the
 * bound row instead of Java fields. RealmObjectProxy exposes the proxyState that other code in
 * this class reads to get an object's realm and row key.
 */
public class com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy extends CustomerCard
        implements RealmObjectProxy {

    /**
     * Built once when the class is initialized and then handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller receives the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the proxy is already bound, so a second call cannot rebind it to
        // whatever row the thread-local context happens to hold at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before constructing a proxy and clear just
        // after. Outside that window the context does not describe this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with column info for CustomerCard; the callers
        // in this class pass realm.getSchema().getColumnInfo(CustomerCard.class) or the columnInfo
        // they were given.
        this.columnInfo = (CustomerCardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CustomerCard>(this);
        // The row, the default-value flag and the excluded field names are captured now because
        // the setters consult them while isUnderConstruction is still true, before the constructor
        // marks construction finished.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first validates the owning Realm through checkIfValid and only then reads the
     * column by the key cached in columnInfo. cardId is a required column, so a valid row is not
     * expected to yield null here.
     */
    @SuppressWarnings("cast")
    public String realmGet$cardId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardIdColKey);
    }

    public void realmSet$cardId(String value) {
        // During construction the call is ignored because the row already got its key when it was
        // created: createObjectInternal receives the cardId and createRowWithPrimaryKey takes it.
        // Only later changes are refused below.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // Every call after construction throws, even one that passes the current value, since no
        // comparison is made. The validity check runs first, so a closed or invalid Realm is
        // reported before the key rule.
        throw new RealmException("Primary key field 'cardId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$barcodeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.barcodeNumberColKey);
    }

    public void realmSet$barcodeNumber(String value) {
        // Construction-time writes apply only when the context set acceptDefaultValue. Otherwise a
        // value set during construction is dropped, and the column keeps what the row's creator
        // stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // barcodeNumber is a required column, so null is refused with IllegalArgumentException
            // on both the construction path and the normal path rather than being stored.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'barcodeNumber' to null.");
            }
            // During construction the write goes through the row's table using the row's object
            // key with a trailing true flag. The normal path below writes through the row itself.
            row.getTable().setString(columnInfo.barcodeNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm is validated first, so a write on a closed Realm fails at
        // this check before the null test runs.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'barcodeNumber' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.barcodeNumberColKey, value);
    }

    /**
     * isActive is a nullable Boolean column. The isNull check must come first because getBoolean
     * yields a primitive and cannot represent an unset value; without the check, a null column
     * would come back as a plain boolean.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isActive() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isActiveColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isActiveColKey);
    }

    /**
     * A null value maps to setNull instead of being rejected, in line with the column's
     * non-required schema flag. Example: setting null and then calling the getter returns null,
     * not false.
     */
    public void realmSet$isActive(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isActiveColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isActiveColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isActiveColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isActiveColKey, value);
        }
    }

    /**
     * isCreditCustomer is a required boolean, so the getter returns the primitive with no null
     * check, and the setter's primitive parameter can never carry null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isCreditCustomer() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCreditCustomerColKey);
    }

    /**
     * The setter has the same two paths as the others. Construction-time writes honor
     * acceptDefaultValue and go through the table; later writes validate the Realm and go through
     * the row.
     */
    public void realmSet$isCreditCustomer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCreditCustomerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCreditCustomerColKey, value);
    }

    /**
     * isHorecaCustomer is another required boolean column. It is read directly as a primitive,
     * with no null branch in either accessor.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isHorecaCustomer() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isHorecaCustomerColKey);
    }

    public void realmSet$isHorecaCustomer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isHorecaCustomerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isHorecaCustomerColKey, value);
    }

    /**
     * isFSD is stored as a required boolean. JSON null for it is rejected by both JSON import
     * paths before any setter is reached.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isFSD() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFSDColKey);
    }

    public void realmSet$isFSD(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFSDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFSDColKey, value);
    }

    /**
     * businessName is a nullable string column; like the other optional strings, the getter
     * returns whatever getString yields, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$businessName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.businessNameColKey);
    }

    /**
     * The null branch stores an explicit null rather than skipping the write, so setting null on a
     * managed object clears a previous name.
     */
    public void realmSet$businessName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.businessNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.businessNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.businessNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.businessNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$businessBranch() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.businessBranchColKey);
    }

    /**
     * Same nullable-string pattern. Example: after realmSet$businessBranch("North") and then
     * realmSet$businessBranch(null), the getter returns null.
     */
    public void realmSet$businessBranch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.businessBranchColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.businessBranchColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.businessBranchColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.businessBranchColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$businessId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.businessIdColKey);
    }

    /**
     * businessId is a plain optional string here. Nothing in this class treats it as a key or
     * checks it for uniqueness; only cardId is searched.
     */
    public void realmSet$businessId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.businessIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.businessIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.businessIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.businessIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * email is stored as given. No format check happens in this setter; any non-null string is
     * written as is.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$egatBarcodeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.egatBarcodeNumberColKey);
    }

    /**
     * egatBarcodeNumber is an optional string column independent of the required barcodeNumber. It
     * may be null while barcodeNumber may not.
     */
    public void realmSet$egatBarcodeNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.egatBarcodeNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.egatBarcodeNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.egatBarcodeNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.egatBarcodeNumberColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cardType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardTypeColKey);
    }

    /**
     * cardType is free text in the schema. No set of allowed values is enforced by this accessor.
     */
    public void realmSet$cardType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cardTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cardTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cardTypeColKey, value);
        }
    }

    /**
     * isFoodCustomer is the second nullable Boolean, handled like isActive: the isNull check
     * first, then the primitive read.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isFoodCustomer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isFoodCustomerColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFoodCustomerColKey);
    }

    /**
     * Null writes setNull on both paths; a non-null Boolean is unboxed by the setBoolean calls.
     */
    public void realmSet$isFoodCustomer(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFoodCustomerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isFoodCustomerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFoodCustomerColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isFoodCustomerColKey, value);
        }
    }

    /**
     * loyaltyPoints is a string column, so the text comes back exactly as stored. Example: "120"
     * stays the string "120", and no numeric parsing or arithmetic happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$loyaltyPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loyaltyPointsColKey);
    }

    public void realmSet$loyaltyPoints(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loyaltyPointsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.loyaltyPointsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loyaltyPointsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.loyaltyPointsColKey, value);
        }
    }

    /**
     * loyaltyQualificationPoints is likewise stored as text in a nullable column, read and written
     * without conversion.
     */
    @SuppressWarnings("cast")
    public String realmGet$loyaltyQualificationPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loyaltyQualificationPointsColKey);
    }

    public void realmSet$loyaltyQualificationPoints(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loyaltyQualificationPointsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.loyaltyQualificationPointsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loyaltyQualificationPointsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.loyaltyQualificationPointsColKey, value);
        }
    }

    /**
     * customerSegmentRealm is an ordinary nullable string column, not a link to another object.
     */
    @SuppressWarnings("cast")
    public String realmGet$customerSegmentRealm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerSegmentRealmColKey);
    }

    public void realmSet$customerSegmentRealm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerSegmentRealmColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.customerSegmentRealmColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerSegmentRealmColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customerSegmentRealmColKey, value);
        }
    }

    /**
     * isLegalRepresentative is a required boolean read directly as a primitive.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isLegalRepresentative() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLegalRepresentativeColKey);
    }

    public void realmSet$isLegalRepresentative(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLegalRepresentativeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLegalRepresentativeColKey, value);
    }

    /**
     * isPendingBusiness is a required boolean column; JSON null for it throws in both import
     * methods.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isPendingBusiness() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPendingBusinessColKey);
    }

    public void realmSet$isPendingBusiness(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPendingBusinessColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPendingBusinessColKey, value);
    }

    /**
     * isSelected is persisted like every other column, so changing it on a managed object is a
     * database write, not just an in-memory flag.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isSelected() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSelectedColKey);
    }

    public void realmSet$isSelected(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSelectedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSelectedColKey, value);
    }

    /**
     * The RealmList wrapper is created on the first call and stored in allowListsRealmList, so
     * later calls return the same live list instance over the row's link list.
     */
    @SuppressWarnings("cast")
    public RealmList<AllowList> realmGet$allowLists() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (allowListsRealmList != null) {
            return allowListsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allowListsColKey);
            allowListsRealmList = new RealmList<AllowList>(AllowList.class, osList, proxyState.getRealm$realm());
            return allowListsRealmList;
        }
    }

    public void realmSet$allowLists(RealmList<AllowList>  value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When createOrUpdateUsingJsonObject lists allowLists as excluded, the
            // construction-time value is skipped. The list from the JSON, applied after
            // construction, is then its only source.
            if (proxyState.getExcludeFields$realm().contains("allowLists")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a new list is built. Each non-null
            // unmanaged item is first copied in with copyToRealmOrUpdate, while null items and
            // already managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AllowList> original = value;
                value = new RealmList<AllowList>();
                for (AllowList item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths end here: after construction, and during construction once the value was
        // accepted, the row's link list is rewritten from value.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allowListsColKey);
        // Lists of equal length are updated element by element
        if (value != null && value.size() == osList.size()) {
            // Each item must pass checkValidObject before its row's object key is read, since only
            // keys of managed rows are stored. Example: 3 stored links and a 3-item value give
            // three setRow calls at indexes 0 to 2 with no removal.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AllowList linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // With differing lengths or null, all links are removed first. Example: 3 stored links
            // and a 2-item value end as exactly those 2 links, while null leaves the list empty
            // and returns. Only links are dropped; the AllowList rows themselves stay.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AllowList linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }
    private static final String NO_ALIAS = "";

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 20 passed to the builder matches the properties added below: nineteen value columns
        // plus the allowLists link list. "CustomerCard" is the table name that
        // CustomerCardColumnInfo and getSimpleClassName also use.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CustomerCard", false, 20, 0);
        // cardId is the primary key and required. barcodeNumber and the six primitive booleans are
        // also required, while isActive, isFoodCustomer and the remaining strings may hold null;
        // the accessors' null handling follows these flags.
        builder.addPersistedProperty(NO_ALIAS, "cardId", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "barcodeNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isActive", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isCreditCustomer", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isHorecaCustomer", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isFSD", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "businessName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "businessBranch", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "businessId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "email", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "egatBarcodeNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "cardType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isFoodCustomer", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "loyaltyPoints", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "loyaltyQualificationPoints", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "customerSegmentRealm", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isLegalRepresentative", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isPendingBusiness", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isSelected", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // allowLists links to the AllowList table, so that class's schema has to be part of the
        // same Realm for this schema to build.
        builder.addPersistedLinkProperty(NO_ALIAS, "allowLists", RealmFieldType.LIST, "AllowList");
        return builder.build();
    }

    /**
     * Returns the instance built at class initialization, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves all column keys against the given schema. Proxies later receive the result through
     * the object context's getColumnInfo.
     */
    public static CustomerCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerCardColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name given to the schema builder and looked up in
     * CustomerCardColumnInfo; a mismatch would point at a different table.
     */
    public static String getSimpleClassName() {
        return "CustomerCard";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CustomerCard";
    }

    @SuppressWarnings("cast")
    public static CustomerCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of one suffices because allowLists is the only field that can be excluded.
        // Excluding it stops the setter from applying a construction-time list, since the list is
        // filled later from the JSON array.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("allowLists")) {
            excludeFields.add("allowLists");
        }
        CustomerCard obj = null;
        // With update, a row that has the same cardId is wrapped in a proxy, and then only keys
        // present in the JSON are overwritten. Example: {"cardId":"A1","isFSD":true} over an
        // existing A1 row changes only isFSD.
        if (update) {
            Table table = realm.getTable(CustomerCard.class);
            final CustomerCardColumnInfo columnInfo = (CustomerCardColumnInfo) realm.getSchema().getColumnInfo(CustomerCard.class);
            long pkColumnKey = columnInfo.cardIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null cardId skips the search, so rowIndex stays NO_MATCH and creation below
            // runs with a null key.
            if (!json.isNull("cardId")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("cardId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled so the proxy constructor binds to the found row. It is
                // cleared in finally, so a failed construction leaves no stale state for the next
                // proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CustomerCard.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creation requires the cardId key to be present at all. A missing key throws, while a
            // key present with null passes null as the primary key value.
            if (json.has("cardId")) {
                if (json.isNull("cardId")) {
                    obj = (io.realm.com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy) realm.createObjectInternal(CustomerCard.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy) realm.createObjectInternal(CustomerCard.class, json.getString("cardId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cardId'.");
            }
        }
        // All later writes go through the proxy interface and so run the setters' checks. A JSON
        // null for barcodeNumber reaches realmSet$barcodeNumber and throws there.
        final com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface objProxy = (com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) obj;
        if (json.has("barcodeNumber")) {
            if (json.isNull("barcodeNumber")) {
                objProxy.realmSet$barcodeNumber(null);
            } else {
                objProxy.realmSet$barcodeNumber((String) json.getString("barcodeNumber"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                objProxy.realmSet$isActive(null);
            } else {
                // getBoolean uses org.json coercion, so the strings "true" and "false" also
                // convert. Any other non-boolean value throws JSONException.
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        // The six required booleans reject JSON null right here, with the same message wording the
        // barcodeNumber setter uses, since their primitive setters cannot receive null.
        if (json.has("isCreditCustomer")) {
            if (json.isNull("isCreditCustomer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCreditCustomer' to null.");
            } else {
                objProxy.realmSet$isCreditCustomer((boolean) json.getBoolean("isCreditCustomer"));
            }
        }
        if (json.has("isHorecaCustomer")) {
            if (json.isNull("isHorecaCustomer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHorecaCustomer' to null.");
            } else {
                objProxy.realmSet$isHorecaCustomer((boolean) json.getBoolean("isHorecaCustomer"));
            }
        }
        if (json.has("isFSD")) {
            if (json.isNull("isFSD")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFSD' to null.");
            } else {
                objProxy.realmSet$isFSD((boolean) json.getBoolean("isFSD"));
            }
        }
        if (json.has("businessName")) {
            if (json.isNull("businessName")) {
                objProxy.realmSet$businessName(null);
            } else {
                objProxy.realmSet$businessName((String) json.getString("businessName"));
            }
        }
        if (json.has("businessBranch")) {
            if (json.isNull("businessBranch")) {
                objProxy.realmSet$businessBranch(null);
            } else {
                objProxy.realmSet$businessBranch((String) json.getString("businessBranch"));
            }
        }
        if (json.has("businessId")) {
            if (json.isNull("businessId")) {
                objProxy.realmSet$businessId(null);
            } else {
                objProxy.realmSet$businessId((String) json.getString("businessId"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("egatBarcodeNumber")) {
            if (json.isNull("egatBarcodeNumber")) {
                objProxy.realmSet$egatBarcodeNumber(null);
            } else {
                objProxy.realmSet$egatBarcodeNumber((String) json.getString("egatBarcodeNumber"));
            }
        }
        if (json.has("cardType")) {
            if (json.isNull("cardType")) {
                objProxy.realmSet$cardType(null);
            } else {
                objProxy.realmSet$cardType((String) json.getString("cardType"));
            }
        }
        if (json.has("isFoodCustomer")) {
            if (json.isNull("isFoodCustomer")) {
                objProxy.realmSet$isFoodCustomer(null);
            } else {
                objProxy.realmSet$isFoodCustomer((boolean) json.getBoolean("isFoodCustomer"));
            }
        }
        if (json.has("loyaltyPoints")) {
            if (json.isNull("loyaltyPoints")) {
                objProxy.realmSet$loyaltyPoints(null);
            } else {
                objProxy.realmSet$loyaltyPoints((String) json.getString("loyaltyPoints"));
            }
        }
        if (json.has("loyaltyQualificationPoints")) {
            if (json.isNull("loyaltyQualificationPoints")) {
                objProxy.realmSet$loyaltyQualificationPoints(null);
            } else {
                objProxy.realmSet$loyaltyQualificationPoints((String) json.getString("loyaltyQualificationPoints"));
            }
        }
        if (json.has("customerSegmentRealm")) {
            if (json.isNull("customerSegmentRealm")) {
                objProxy.realmSet$customerSegmentRealm(null);
            } else {
                objProxy.realmSet$customerSegmentRealm((String) json.getString("customerSegmentRealm"));
            }
        }
        if (json.has("isLegalRepresentative")) {
            if (json.isNull("isLegalRepresentative")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLegalRepresentative' to null.");
            } else {
                objProxy.realmSet$isLegalRepresentative((boolean) json.getBoolean("isLegalRepresentative"));
            }
        }
        if (json.has("isPendingBusiness")) {
            if (json.isNull("isPendingBusiness")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPendingBusiness' to null.");
            } else {
                objProxy.realmSet$isPendingBusiness((boolean) json.getBoolean("isPendingBusiness"));
            }
        }
        if (json.has("isSelected")) {
            if (json.isNull("isSelected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
            } else {
                objProxy.realmSet$isSelected((boolean) json.getBoolean("isSelected"));
            }
        }
        // A JSON null empties the list through the setter. An array clears the current links and
        // appends one AllowList per element, each created or updated by the AllowList proxy with
        // the same update flag. Example: a two-element array leaves exactly two links in array
        // order.
        if (json.has("allowLists")) {
            if (json.isNull("allowLists")) {
                objProxy.realmSet$allowLists(null);
            } else {
                objProxy.realmGet$allowLists().clear();
                JSONArray array = json.getJSONArray("allowLists");
                for (int i = 0; i < array.length(); i++) {
                    AllowList item = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$allowLists().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CustomerCard createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on an unmanaged CustomerCard and stored only by the final
        // copyToRealmOrUpdate, so this card's own row is written only after its whole JSON object
        // has been read.
        final CustomerCard obj = new CustomerCard();
        final com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface objProxy = (com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) obj;
        // Records whether the cardId name appeared at all. A cardId given as JSON null still
        // counts as present.
        boolean hasCardId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cardId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cardId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cardId(null);
                }
                hasCardId = true;
            } else if (name.equals("barcodeNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$barcodeNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$barcodeNumber(null);
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isActive((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isActive(null);
                }
            } else if (name.equals("isCreditCustomer")) {
                // Required booleans consume the null token before throwing, so the reader has
                // already moved past the value if a caller catches the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCreditCustomer' to null.");
                } else {
                    objProxy.realmSet$isCreditCustomer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isHorecaCustomer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isHorecaCustomer' to null.");
                } else {
                    objProxy.realmSet$isHorecaCustomer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFSD")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFSD' to null.");
                } else {
                    objProxy.realmSet$isFSD((boolean) reader.nextBoolean());
                }
            } else if (name.equals("businessName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$businessName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$businessName(null);
                }
            } else if (name.equals("businessBranch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$businessBranch((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$businessBranch(null);
                }
            } else if (name.equals("businessId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$businessId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$businessId(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("egatBarcodeNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$egatBarcodeNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$egatBarcodeNumber(null);
                }
            } else if (name.equals("cardType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cardType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cardType(null);
                }
            } else if (name.equals("isFoodCustomer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isFoodCustomer((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isFoodCustomer(null);
                }
            } else if (name.equals("loyaltyPoints")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loyaltyPoints((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loyaltyPoints(null);
                }
            } else if (name.equals("loyaltyQualificationPoints")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loyaltyQualificationPoints((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loyaltyQualificationPoints(null);
                }
            } else if (name.equals("customerSegmentRealm")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerSegmentRealm((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerSegmentRealm(null);
                }
            } else if (name.equals("isLegalRepresentative")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLegalRepresentative' to null.");
                } else {
                    objProxy.realmSet$isLegalRepresentative((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPendingBusiness")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPendingBusiness' to null.");
                } else {
                    objProxy.realmSet$isPendingBusiness((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isSelected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
                } else {
                    objProxy.realmSet$isSelected((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allowLists")) {
                // A null list is stored as null. Otherwise a fresh list is set first and then
                // filled element by element, each nested object parsed by the AllowList proxy's
                // stream method on the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$allowLists(null);
                } else {
                    objProxy.realmSet$allowLists(new RealmList<AllowList>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AllowList item = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$allowLists().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys in the input do not fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the closing brace has been consumed, so a missing cardId
        // is reported with the reader positioned after this object.
        if (!hasCardId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cardId'.");
        }
        // copyToRealmOrUpdate stores the collected values, creating a row or updating the one with
        // the same cardId, and returns the managed object.
        return realm.copyToRealmOrUpdate(obj);
    }

    // Wraps an existing row in a new proxy instance
    static com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context must hold realm, row and column info while the constructor runs. It is
        // cleared right after, so later constructions on this thread start clean; default values
        // are refused (false) and no field is excluded.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CustomerCard.class), false, Collections.<String>emptyList());
        com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy obj = new com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static CustomerCard copyOrUpdate(Realm realm, CustomerCardColumnInfo columnInfo, CustomerCard object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by an unfrozen Realm are treated specially. One from another
        // thread is refused, and one from the same file is returned unchanged. One from a
        // different file falls through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for one copy operation, so
        // an object reached twice or through a cycle is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomerCard) cachedRealmObject;
        }

        io.realm.com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Only with update is cardId searched. A match is wrapped and cached before update runs.
        // With no match, canUpdate turns false and a new row is created instead. Example: update
        // for cardId "A1" with no A1 row goes to copy.
        if (canUpdate) {
            Table table = realm.getTable(CustomerCard.class);
            long pkColumnKey = columnInfo.cardIdColKey;
            String value = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$cardId();
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static CustomerCard copy(Realm realm, CustomerCardColumnInfo columnInfo, CustomerCard newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and may be called with a cache that already holds newObject, so it checks
        // again before creating a row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CustomerCard) cachedRealmObject;
        }

        com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface realmObjectSource = (com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) newObject;
        Table table = realm.getTable(CustomerCard.class);
        // The builder collects every value column first. The row is then created in one step with
        // all plain values, the primary key included, already set.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.cardIdColKey, realmObjectSource.realmGet$cardId());
        builder.addString(columnInfo.barcodeNumberColKey, realmObjectSource.realmGet$barcodeNumber());
        builder.addBoolean(columnInfo.isActiveColKey, realmObjectSource.realmGet$isActive());
        builder.addBoolean(columnInfo.isCreditCustomerColKey, realmObjectSource.realmGet$isCreditCustomer());
        builder.addBoolean(columnInfo.isHorecaCustomerColKey, realmObjectSource.realmGet$isHorecaCustomer());
        builder.addBoolean(columnInfo.isFSDColKey, realmObjectSource.realmGet$isFSD());
        builder.addString(columnInfo.businessNameColKey, realmObjectSource.realmGet$businessName());
        builder.addString(columnInfo.businessBranchColKey, realmObjectSource.realmGet$businessBranch());
        builder.addString(columnInfo.businessIdColKey, realmObjectSource.realmGet$businessId());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.egatBarcodeNumberColKey, realmObjectSource.realmGet$egatBarcodeNumber());
        builder.addString(columnInfo.cardTypeColKey, realmObjectSource.realmGet$cardType());
        builder.addBoolean(columnInfo.isFoodCustomerColKey, realmObjectSource.realmGet$isFoodCustomer());
        builder.addString(columnInfo.loyaltyPointsColKey, realmObjectSource.realmGet$loyaltyPoints());
        builder.addString(columnInfo.loyaltyQualificationPointsColKey, realmObjectSource.realmGet$loyaltyQualificationPoints());
        builder.addString(columnInfo.customerSegmentRealmColKey, realmObjectSource.realmGet$customerSegmentRealm());
        builder.addBoolean(columnInfo.isLegalRepresentativeColKey, realmObjectSource.realmGet$isLegalRepresentative());
        builder.addBoolean(columnInfo.isPendingBusinessColKey, realmObjectSource.realmGet$isPendingBusiness());
        builder.addBoolean(columnInfo.isSelectedColKey, realmObjectSource.realmGet$isSelected());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        io.realm.com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AllowList> allowListsList = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) newObject).realmGet$allowLists();
        // A null source list leaves the new row's list empty. Otherwise each item is linked either
        // to its cached managed copy or to the result of the AllowList proxy's copyOrUpdate, with
        // the same update flag and cache.
        if (allowListsList != null) {
            RealmList<AllowList> allowListsRealmList = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) realmObjectCopy).realmGet$allowLists();
            allowListsRealmList.clear();
            for (int i = 0; i < allowListsList.size(); i++) {
                AllowList allowListsItem = allowListsList.get(i);
                AllowList cacheallowLists = (AllowList) cache.get(allowListsItem);
                if (cacheallowLists != null) {
                    allowListsRealmList.add(cacheallowLists);
                } else {
                    allowListsRealmList.add(com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.AllowListColumnInfo) realm.getSchema().getColumnInfo(AllowList.class), allowListsItem, update, cache, flags));
                }
            }
        }

        // The returned object is the managed proxy, not newObject; callers must use it to see
        // later row changes.
        return realmObjectCopy;
    }

    public static long insert(Realm realm, CustomerCard object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file is not inserted again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CustomerCard.class);
        long tableNativePtr = table.getNativePtr();
        CustomerCardColumnInfo columnInfo = (CustomerCardColumnInfo) realm.getSchema().getColumnInfo(CustomerCard.class);
        long pkColumnKey = columnInfo.cardIdColKey;
        String primaryKeyValue = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$cardId();
        long rowIndex = Table.NO_MATCH;
        // A null cardId skips the search and goes straight to row creation with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Plain insert never overwrites. A row with the same cardId makes
        // throwDuplicatePrimaryKeyException raise, so the writes below run only for a fresh row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields and list are written, so later references to this same object
        // through the shared cache reuse this row.
        cache.put(object, rowIndex);
        String realmGet$barcodeNumber = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$barcodeNumber();
        // Null values are simply not written, leaving the column as the new row was created. The
        // required booleans are always written from their primitive getters.
        if (realmGet$barcodeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeNumberColKey, rowIndex, realmGet$barcodeNumber, false);
        }
        Boolean realmGet$isActive = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isActive();
        if (realmGet$isActive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, realmGet$isActive, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreditCustomerColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isCreditCustomer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHorecaCustomerColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isHorecaCustomer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFSDColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isFSD(), false);
        String realmGet$businessName = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessName();
        if (realmGet$businessName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessNameColKey, rowIndex, realmGet$businessName, false);
        }
        String realmGet$businessBranch = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessBranch();
        if (realmGet$businessBranch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessBranchColKey, rowIndex, realmGet$businessBranch, false);
        }
        String realmGet$businessId = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessId();
        if (realmGet$businessId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessIdColKey, rowIndex, realmGet$businessId, false);
        }
        String realmGet$email = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        String realmGet$egatBarcodeNumber = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$egatBarcodeNumber();
        if (realmGet$egatBarcodeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.egatBarcodeNumberColKey, rowIndex, realmGet$egatBarcodeNumber, false);
        }
        String realmGet$cardType = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
        }
        Boolean realmGet$isFoodCustomer = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isFoodCustomer();
        if (realmGet$isFoodCustomer != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFoodCustomerColKey, rowIndex, realmGet$isFoodCustomer, false);
        }
        String realmGet$loyaltyPoints = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$loyaltyPoints();
        if (realmGet$loyaltyPoints != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loyaltyPointsColKey, rowIndex, realmGet$loyaltyPoints, false);
        }
        String realmGet$loyaltyQualificationPoints = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$loyaltyQualificationPoints();
        if (realmGet$loyaltyQualificationPoints != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loyaltyQualificationPointsColKey, rowIndex, realmGet$loyaltyQualificationPoints, false);
        }
        String realmGet$customerSegmentRealm = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$customerSegmentRealm();
        if (realmGet$customerSegmentRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerSegmentRealmColKey, rowIndex, realmGet$customerSegmentRealm, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLegalRepresentativeColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isLegalRepresentative(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingBusinessColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isPendingBusiness(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isSelected(), false);

        RealmList<AllowList> allowListsList = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$allowLists();
        if (allowListsList != null) {
            // Wraps this row's link list. Each item uses its cached key if it was already inserted
            // through this cache, otherwise it is inserted by the AllowList proxy. The same
            // AllowList appearing twice is inserted once and linked twice.
            OsList allowListsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allowListsColKey);
            for (AllowList allowListsItem : allowListsList) {
                Long cacheItemIndexallowLists = cache.get(allowListsItem);
                if (cacheItemIndexallowLists == null) {
                    cacheItemIndexallowLists = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insert(realm, allowListsItem, cache);
                }
                allowListsOsList.addRow(cacheItemIndexallowLists);
            }
        }

        // The value named rowIndex is the object key, either from the search or from row creation.
        return rowIndex;
    }

    /**
     * Table, native pointer and column info are looked up once for the whole iterator, and then
     * each CustomerCard is handled like the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CustomerCard.class);
        long tableNativePtr = table.getNativePtr();
        CustomerCardColumnInfo columnInfo = (CustomerCardColumnInfo) realm.getSchema().getColumnInfo(CustomerCard.class);
        long pkColumnKey = columnInfo.cardIdColKey;
        CustomerCard object = null;
        while (objects.hasNext()) {
            object = (CustomerCard) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm file only have their existing key
                // recorded, so later links through the cache point at that row without rewriting
                // it.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$cardId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, a duplicate cardId aborts the loop. Rows written
                    // for earlier objects are not undone by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$barcodeNumber = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$barcodeNumber();
                if (realmGet$barcodeNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeNumberColKey, rowIndex, realmGet$barcodeNumber, false);
                }
                Boolean realmGet$isActive = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isActive();
                if (realmGet$isActive != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, realmGet$isActive, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreditCustomerColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isCreditCustomer(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isHorecaCustomerColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isHorecaCustomer(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFSDColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isFSD(), false);
                String realmGet$businessName = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessName();
                if (realmGet$businessName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.businessNameColKey, rowIndex, realmGet$businessName, false);
                }
                String realmGet$businessBranch = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessBranch();
                if (realmGet$businessBranch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.businessBranchColKey, rowIndex, realmGet$businessBranch, false);
                }
                String realmGet$businessId = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessId();
                if (realmGet$businessId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.businessIdColKey, rowIndex, realmGet$businessId, false);
                }
                String realmGet$email = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                }
                String realmGet$egatBarcodeNumber = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$egatBarcodeNumber();
                if (realmGet$egatBarcodeNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.egatBarcodeNumberColKey, rowIndex, realmGet$egatBarcodeNumber, false);
                }
                String realmGet$cardType = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
                }
                Boolean realmGet$isFoodCustomer = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isFoodCustomer();
                if (realmGet$isFoodCustomer != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFoodCustomerColKey, rowIndex, realmGet$isFoodCustomer, false);
                }
                String realmGet$loyaltyPoints = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$loyaltyPoints();
                if (realmGet$loyaltyPoints != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loyaltyPointsColKey, rowIndex, realmGet$loyaltyPoints, false);
                }
                String realmGet$loyaltyQualificationPoints = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$loyaltyQualificationPoints();
                if (realmGet$loyaltyQualificationPoints != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loyaltyQualificationPointsColKey, rowIndex, realmGet$loyaltyQualificationPoints, false);
                }
                String realmGet$customerSegmentRealm = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$customerSegmentRealm();
                if (realmGet$customerSegmentRealm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerSegmentRealmColKey, rowIndex, realmGet$customerSegmentRealm, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLegalRepresentativeColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isLegalRepresentative(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingBusinessColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isPendingBusiness(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isSelected(), false);

                RealmList<AllowList> allowListsList = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$allowLists();
                if (allowListsList != null) {
                    OsList allowListsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allowListsColKey);
                    for (AllowList allowListsItem : allowListsList) {
                        Long cacheItemIndexallowLists = cache.get(allowListsItem);
                        if (cacheItemIndexallowLists == null) {
                            cacheItemIndexallowLists = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insert(realm, allowListsItem, cache);
                        }
                        allowListsOsList.addRow(cacheItemIndexallowLists);
                    }
                }

            }
        }
    }

    /**
     * Follows the same steps as insert, except that an existing row with the same cardId is reused
     * and overwritten instead of raising an error.
     */
    public static long insertOrUpdate(Realm realm, CustomerCard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CustomerCard.class);
        long tableNativePtr = table.getNativePtr();
        CustomerCardColumnInfo columnInfo = (CustomerCardColumnInfo) realm.getSchema().getColumnInfo(CustomerCard.class);
        long pkColumnKey = columnInfo.cardIdColKey;
        String primaryKeyValue = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$cardId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Each value with a nullable type is written either as its value or as null, so an
        // existing row ends with the source object's values instead of keeping stale ones.
        String realmGet$barcodeNumber = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$barcodeNumber();
        if (realmGet$barcodeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeNumberColKey, rowIndex, realmGet$barcodeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeNumberColKey, rowIndex, false);
        }
        Boolean realmGet$isActive = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isActive();
        if (realmGet$isActive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, realmGet$isActive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isActiveColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreditCustomerColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isCreditCustomer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHorecaCustomerColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isHorecaCustomer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFSDColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isFSD(), false);
        String realmGet$businessName = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessName();
        if (realmGet$businessName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessNameColKey, rowIndex, realmGet$businessName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.businessNameColKey, rowIndex, false);
        }
        String realmGet$businessBranch = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessBranch();
        if (realmGet$businessBranch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessBranchColKey, rowIndex, realmGet$businessBranch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.businessBranchColKey, rowIndex, false);
        }
        String realmGet$businessId = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessId();
        if (realmGet$businessId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.businessIdColKey, rowIndex, realmGet$businessId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.businessIdColKey, rowIndex, false);
        }
        String realmGet$email = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        String realmGet$egatBarcodeNumber = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$egatBarcodeNumber();
        if (realmGet$egatBarcodeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.egatBarcodeNumberColKey, rowIndex, realmGet$egatBarcodeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.egatBarcodeNumberColKey, rowIndex, false);
        }
        String realmGet$cardType = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, false);
        }
        Boolean realmGet$isFoodCustomer = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isFoodCustomer();
        if (realmGet$isFoodCustomer != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFoodCustomerColKey, rowIndex, realmGet$isFoodCustomer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFoodCustomerColKey, rowIndex, false);
        }
        String realmGet$loyaltyPoints = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$loyaltyPoints();
        if (realmGet$loyaltyPoints != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loyaltyPointsColKey, rowIndex, realmGet$loyaltyPoints, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyPointsColKey, rowIndex, false);
        }
        String realmGet$loyaltyQualificationPoints = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$loyaltyQualificationPoints();
        if (realmGet$loyaltyQualificationPoints != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loyaltyQualificationPointsColKey, rowIndex, realmGet$loyaltyQualificationPoints, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyQualificationPointsColKey, rowIndex, false);
        }
        String realmGet$customerSegmentRealm = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$customerSegmentRealm();
        if (realmGet$customerSegmentRealm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerSegmentRealmColKey, rowIndex, realmGet$customerSegmentRealm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerSegmentRealmColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLegalRepresentativeColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isLegalRepresentative(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingBusinessColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isPendingBusiness(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isSelected(), false);

        // The stored list is reconciled with the source. Example: 3 stored links and a 3-item
        // source give setRow at indexes 0 to 2, and cached AllowList keys are reused instead of
        // inserting again.
        OsList allowListsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allowListsColKey);
        RealmList<AllowList> allowListsList = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$allowLists();
        if (allowListsList != null && allowListsList.size() == allowListsOsList.size()) {
            // Lists of equal length are updated element by element
            int objects = allowListsList.size();
            for (int i = 0; i < objects; i++) {
                AllowList allowListsItem = allowListsList.get(i);
                Long cacheItemIndexallowLists = cache.get(allowListsItem);
                if (cacheItemIndexallowLists == null) {
                    cacheItemIndexallowLists = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insertOrUpdate(realm, allowListsItem, cache);
                }
                allowListsOsList.setRow(i, cacheItemIndexallowLists);
            }
        } else {
            // For differing sizes or a null source list, all links are removed first. Example: 2
            // stored links and a 3-item source end with the three new links; a null source leaves
            // the list empty.
            allowListsOsList.removeAll();
            if (allowListsList != null) {
                for (AllowList allowListsItem : allowListsList) {
                    Long cacheItemIndexallowLists = cache.get(allowListsItem);
                    if (cacheItemIndexallowLists == null) {
                        cacheItemIndexallowLists = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insertOrUpdate(realm, allowListsItem, cache);
                    }
                    allowListsOsList.addRow(cacheItemIndexallowLists);
                }
            }
        }

        return rowIndex;
    }

    /**
     * This is the batch form of insertOrUpdate. Lookups are hoisted out of the loop, and each
     * object not yet in the cache is written as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CustomerCard.class);
        long tableNativePtr = table.getNativePtr();
        CustomerCardColumnInfo columnInfo = (CustomerCardColumnInfo) realm.getSchema().getColumnInfo(CustomerCard.class);
        long pkColumnKey = columnInfo.cardIdColKey;
        CustomerCard object = null;
        while (objects.hasNext()) {
            object = (CustomerCard) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects of this Realm file keep their rows; only their keys enter the
                // cache so later links can target them.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$cardId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Unlike the batch insert, a found row is reused silently, so two objects in one
                // batch with the same cardId both write into one row, the later one winning.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$barcodeNumber = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$barcodeNumber();
                if (realmGet$barcodeNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeNumberColKey, rowIndex, realmGet$barcodeNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.barcodeNumberColKey, rowIndex, false);
                }
                Boolean realmGet$isActive = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isActive();
                if (realmGet$isActive != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowIndex, realmGet$isActive, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isActiveColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreditCustomerColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isCreditCustomer(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isHorecaCustomerColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isHorecaCustomer(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFSDColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isFSD(), false);
                String realmGet$businessName = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessName();
                if (realmGet$businessName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.businessNameColKey, rowIndex, realmGet$businessName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.businessNameColKey, rowIndex, false);
                }
                String realmGet$businessBranch = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessBranch();
                if (realmGet$businessBranch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.businessBranchColKey, rowIndex, realmGet$businessBranch, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.businessBranchColKey, rowIndex, false);
                }
                String realmGet$businessId = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$businessId();
                if (realmGet$businessId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.businessIdColKey, rowIndex, realmGet$businessId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.businessIdColKey, rowIndex, false);
                }
                String realmGet$email = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
                }
                String realmGet$egatBarcodeNumber = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$egatBarcodeNumber();
                if (realmGet$egatBarcodeNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.egatBarcodeNumberColKey, rowIndex, realmGet$egatBarcodeNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.egatBarcodeNumberColKey, rowIndex, false);
                }
                String realmGet$cardType = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, false);
                }
                Boolean realmGet$isFoodCustomer = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isFoodCustomer();
                if (realmGet$isFoodCustomer != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFoodCustomerColKey, rowIndex, realmGet$isFoodCustomer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFoodCustomerColKey, rowIndex, false);
                }
                String realmGet$loyaltyPoints = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$loyaltyPoints();
                if (realmGet$loyaltyPoints != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loyaltyPointsColKey, rowIndex, realmGet$loyaltyPoints, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyPointsColKey, rowIndex, false);
                }
                String realmGet$loyaltyQualificationPoints = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$loyaltyQualificationPoints();
                if (realmGet$loyaltyQualificationPoints != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loyaltyQualificationPointsColKey, rowIndex, realmGet$loyaltyQualificationPoints, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyQualificationPointsColKey, rowIndex, false);
                }
                String realmGet$customerSegmentRealm = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$customerSegmentRealm();
                if (realmGet$customerSegmentRealm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerSegmentRealmColKey, rowIndex, realmGet$customerSegmentRealm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerSegmentRealmColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLegalRepresentativeColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isLegalRepresentative(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingBusinessColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isPendingBusiness(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedColKey, rowIndex, (boolean) ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface)object).realmGet$isSelected(), false);

                OsList allowListsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allowListsColKey);
                RealmList<AllowList> allowListsList = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) object).realmGet$allowLists();
                // Same size-based reconciliation as the single-object version: equal sizes are set
                // index by index, anything else is cleared and rebuilt.
                if (allowListsList != null && allowListsList.size() == allowListsOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = allowListsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        AllowList allowListsItem = allowListsList.get(i);
                        Long cacheItemIndexallowLists = cache.get(allowListsItem);
                        if (cacheItemIndexallowLists == null) {
                            cacheItemIndexallowLists = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insertOrUpdate(realm, allowListsItem, cache);
                        }
                        allowListsOsList.setRow(i, cacheItemIndexallowLists);
                    }
                } else {
                    allowListsOsList.removeAll();
                    if (allowListsList != null) {
                        for (AllowList allowListsItem : allowListsList) {
                            Long cacheItemIndexallowLists = cache.get(allowListsItem);
                            if (cacheItemIndexallowLists == null) {
                                cacheItemIndexallowLists = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.insertOrUpdate(realm, allowListsItem, cache);
                            }
                            allowListsOsList.addRow(cacheItemIndexallowLists);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input, which is how links beyond the depth limit
     * are cut off.
     */
    public static CustomerCard createDetachedCopy(CustomerCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records for each managed object its unmanaged copy and the smallest depth it
        // was reached at. This prevents endless recursion on cycles and duplicate copies of shared
        // objects.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CustomerCard unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CustomerCard();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or shallower is returned as is. Reached now
            // at a shallower depth, the same instance is refilled with minDepth lowered, so its
            // links can go further. Example: maxDepth 2, first reached at depth 2 with allowLists
            // null, later at depth 0, gets its list filled.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (CustomerCard) cachedObject.object;
            }
            unmanagedObject = (CustomerCard) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface unmanagedCopy = (com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) unmanagedObject;
        com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface realmSource2 = (com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) realmObject;
        // Value fields are copied through the unmanaged object's accessors, so the copy holds
        // plain values with no tie to the row.
        unmanagedCopy.realmSet$cardId(realmSource2.realmGet$cardId());
        unmanagedCopy.realmSet$barcodeNumber(realmSource2.realmGet$barcodeNumber());
        unmanagedCopy.realmSet$isActive(realmSource2.realmGet$isActive());
        unmanagedCopy.realmSet$isCreditCustomer(realmSource2.realmGet$isCreditCustomer());
        unmanagedCopy.realmSet$isHorecaCustomer(realmSource2.realmGet$isHorecaCustomer());
        unmanagedCopy.realmSet$isFSD(realmSource2.realmGet$isFSD());
        unmanagedCopy.realmSet$businessName(realmSource2.realmGet$businessName());
        unmanagedCopy.realmSet$businessBranch(realmSource2.realmGet$businessBranch());
        unmanagedCopy.realmSet$businessId(realmSource2.realmGet$businessId());
        unmanagedCopy.realmSet$email(realmSource2.realmGet$email());
        unmanagedCopy.realmSet$egatBarcodeNumber(realmSource2.realmGet$egatBarcodeNumber());
        unmanagedCopy.realmSet$cardType(realmSource2.realmGet$cardType());
        unmanagedCopy.realmSet$isFoodCustomer(realmSource2.realmGet$isFoodCustomer());
        unmanagedCopy.realmSet$loyaltyPoints(realmSource2.realmGet$loyaltyPoints());
        unmanagedCopy.realmSet$loyaltyQualificationPoints(realmSource2.realmGet$loyaltyQualificationPoints());
        unmanagedCopy.realmSet$customerSegmentRealm(realmSource2.realmGet$customerSegmentRealm());
        unmanagedCopy.realmSet$isLegalRepresentative(realmSource2.realmGet$isLegalRepresentative());
        unmanagedCopy.realmSet$isPendingBusiness(realmSource2.realmGet$isPendingBusiness());
        unmanagedCopy.realmSet$isSelected(realmSource2.realmGet$isSelected());

        // Deep copy of allowLists
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, so an unfollowed link
            // list is distinguishable from an empty one. Example: maxDepth 0 gives a top object
            // whose allowLists is null.
            unmanagedCopy.realmSet$allowLists(null);
        } else {
            RealmList<AllowList> managedallowListsList = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) realmObject).realmGet$allowLists();
            RealmList<AllowList> allowListsList = new RealmList<AllowList>();
            unmanagedCopy.realmSet$allowLists(allowListsList);
            // Each AllowList is copied one level deeper with the shared cache, keeping the order
            // of the managed list.
            int nextDepth = currentDepth + 1;
            int size = managedallowListsList.size();
            for (int i = 0; i < size; i++) {
                AllowList item = com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.createDetachedCopy(managedallowListsList.get(i), nextDepth, maxDepth, cache);
                allowListsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject in one builder
     * call, then returns realmObject itself rather than a new proxy.
     */
    static CustomerCard update(Realm realm, CustomerCardColumnInfo columnInfo, CustomerCard realmObject, CustomerCard newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface realmObjectTarget = (com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) realmObject;
        com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface realmObjectSource = (com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) newObject;
        Table table = realm.getTable(CustomerCard.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.cardIdColKey, realmObjectSource.realmGet$cardId());
        builder.addString(columnInfo.barcodeNumberColKey, realmObjectSource.realmGet$barcodeNumber());
        builder.addBoolean(columnInfo.isActiveColKey, realmObjectSource.realmGet$isActive());
        builder.addBoolean(columnInfo.isCreditCustomerColKey, realmObjectSource.realmGet$isCreditCustomer());
        builder.addBoolean(columnInfo.isHorecaCustomerColKey, realmObjectSource.realmGet$isHorecaCustomer());
        builder.addBoolean(columnInfo.isFSDColKey, realmObjectSource.realmGet$isFSD());
        builder.addString(columnInfo.businessNameColKey, realmObjectSource.realmGet$businessName());
        builder.addString(columnInfo.businessBranchColKey, realmObjectSource.realmGet$businessBranch());
        builder.addString(columnInfo.businessIdColKey, realmObjectSource.realmGet$businessId());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.egatBarcodeNumberColKey, realmObjectSource.realmGet$egatBarcodeNumber());
        builder.addString(columnInfo.cardTypeColKey, realmObjectSource.realmGet$cardType());
        builder.addBoolean(columnInfo.isFoodCustomerColKey, realmObjectSource.realmGet$isFoodCustomer());
        builder.addString(columnInfo.loyaltyPointsColKey, realmObjectSource.realmGet$loyaltyPoints());
        builder.addString(columnInfo.loyaltyQualificationPointsColKey, realmObjectSource.realmGet$loyaltyQualificationPoints());
        builder.addString(columnInfo.customerSegmentRealmColKey, realmObjectSource.realmGet$customerSegmentRealm());
        builder.addBoolean(columnInfo.isLegalRepresentativeColKey, realmObjectSource.realmGet$isLegalRepresentative());
        builder.addBoolean(columnInfo.isPendingBusinessColKey, realmObjectSource.realmGet$isPendingBusiness());
        builder.addBoolean(columnInfo.isSelectedColKey, realmObjectSource.realmGet$isSelected());

        RealmList<AllowList> allowListsList = ((com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface) newObject).realmGet$allowLists();
        // Each source AllowList is resolved through the cache or by copyOrUpdate with update
        // forced to true, so nested rows with matching keys are also updated. A null source list
        // is written as an empty list, clearing the row's links.
        if (allowListsList != null) {
            RealmList<AllowList> allowListsManagedCopy = new RealmList<AllowList>();
            for (int i = 0; i < allowListsList.size(); i++) {
                AllowList allowListsItem = allowListsList.get(i);
                AllowList allowListscache = (AllowList) cache.get(allowListsItem);
                if (allowListscache != null) {
                    allowListsManagedCopy.add(allowListscache);
                } else {
                    allowListsManagedCopy.add(com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.copyOrUpdate(realm, (com_pelratro_app_companion_data_services_allowlist_models_AllowListRealmProxy.AllowListColumnInfo) realm.getSchema().getColumnInfo(AllowList.class), allowListsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.allowListsColKey, allowListsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.allowListsColKey, new RealmList<AllowList>());
        }

        // Applies the collected columns and the object list to the existing object in a single
        // step, after all nested AllowList objects have been resolved above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds one column key per persisted property for a given schema. The accessors read these
     * keys through the columnInfo field on every call.
     */
    static final class CustomerCardColumnInfo extends ColumnInfo {
        long cardIdColKey;
        long barcodeNumberColKey;
        long isActiveColKey;
        long isCreditCustomerColKey;
        long isHorecaCustomerColKey;
        long isFSDColKey;
        long businessNameColKey;
        long businessBranchColKey;
        long businessIdColKey;
        long emailColKey;
        long egatBarcodeNumberColKey;
        long cardTypeColKey;
        long isFoodCustomerColKey;
        long loyaltyPointsColKey;
        long loyaltyQualificationPointsColKey;
        long customerSegmentRealmColKey;
        long isLegalRepresentativeColKey;
        long isPendingBusinessColKey;
        long isSelectedColKey;
        long allowListsColKey;

        CustomerCardColumnInfo(OsSchemaInfo schemaInfo) {
            // 20 is the number of columns registered below, the same count the schema builder was
            // given.
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerCard");
            // addColumnDetails looks each name up in the CustomerCard object schema and returns
            // its key. The Java field name and the internal column name are the same for every
            // column here.
            this.cardIdColKey = addColumnDetails("cardId", "cardId", objectSchemaInfo);
            this.barcodeNumberColKey = addColumnDetails("barcodeNumber", "barcodeNumber", objectSchemaInfo);
            this.isActiveColKey = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.isCreditCustomerColKey = addColumnDetails("isCreditCustomer", "isCreditCustomer", objectSchemaInfo);
            this.isHorecaCustomerColKey = addColumnDetails("isHorecaCustomer", "isHorecaCustomer", objectSchemaInfo);
            this.isFSDColKey = addColumnDetails("isFSD", "isFSD", objectSchemaInfo);
            this.businessNameColKey = addColumnDetails("businessName", "businessName", objectSchemaInfo);
            this.businessBranchColKey = addColumnDetails("businessBranch", "businessBranch", objectSchemaInfo);
            this.businessIdColKey = addColumnDetails("businessId", "businessId", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.egatBarcodeNumberColKey = addColumnDetails("egatBarcodeNumber", "egatBarcodeNumber", objectSchemaInfo);
            this.cardTypeColKey = addColumnDetails("cardType", "cardType", objectSchemaInfo);
            this.isFoodCustomerColKey = addColumnDetails("isFoodCustomer", "isFoodCustomer", objectSchemaInfo);
            this.loyaltyPointsColKey = addColumnDetails("loyaltyPoints", "loyaltyPoints", objectSchemaInfo);
            this.loyaltyQualificationPointsColKey = addColumnDetails("loyaltyQualificationPoints", "loyaltyQualificationPoints", objectSchemaInfo);
            this.customerSegmentRealmColKey = addColumnDetails("customerSegmentRealm", "customerSegmentRealm", objectSchemaInfo);
            this.isLegalRepresentativeColKey = addColumnDetails("isLegalRepresentative", "isLegalRepresentative", objectSchemaInfo);
            this.isPendingBusinessColKey = addColumnDetails("isPendingBusiness", "isPendingBusiness", objectSchemaInfo);
            this.isSelectedColKey = addColumnDetails("isSelected", "isSelected", objectSchemaInfo);
            this.allowListsColKey = addColumnDetails("allowLists", "allowLists", objectSchemaInfo);
        }

        /**
         * The base part is handled by ColumnInfo with the mutability flag, and then all twenty
         * keys are copied through copy(src, this).
         */
        CustomerCardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutableColumns) {
            return new CustomerCardColumnInfo(this, mutableColumns);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomerCardColumnInfo src = (CustomerCardColumnInfo) rawSrc;
            final CustomerCardColumnInfo dst = (CustomerCardColumnInfo) rawDst;
            dst.cardIdColKey = src.cardIdColKey;
            dst.barcodeNumberColKey = src.barcodeNumberColKey;
            dst.isActiveColKey = src.isActiveColKey;
            dst.isCreditCustomerColKey = src.isCreditCustomerColKey;
            dst.isHorecaCustomerColKey = src.isHorecaCustomerColKey;
            dst.isFSDColKey = src.isFSDColKey;
            dst.businessNameColKey = src.businessNameColKey;
            dst.businessBranchColKey = src.businessBranchColKey;
            dst.businessIdColKey = src.businessIdColKey;
            dst.emailColKey = src.emailColKey;
            dst.egatBarcodeNumberColKey = src.egatBarcodeNumberColKey;
            dst.cardTypeColKey = src.cardTypeColKey;
            dst.isFoodCustomerColKey = src.isFoodCustomerColKey;
            dst.loyaltyPointsColKey = src.loyaltyPointsColKey;
            dst.loyaltyQualificationPointsColKey = src.loyaltyQualificationPointsColKey;
            dst.customerSegmentRealmColKey = src.customerSegmentRealmColKey;
            dst.isLegalRepresentativeColKey = src.isLegalRepresentativeColKey;
            dst.isPendingBusinessColKey = src.isPendingBusinessColKey;
            dst.isSelectedColKey = src.isSelectedColKey;
            dst.allowListsColKey = src.allowListsColKey;
        }
    }

    /**
     * Set by realm$injectObjectContext from the thread-local context; null until then.
     */
    private CustomerCardColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; shared with other code only through
     * realmGet$proxyState.
     */
    private ProxyState<CustomerCard> proxyState;
    /**
     * Lazily created wrapper around the row's allowLists link list, reused by the getter on later
     * calls.
     */
    private RealmList<AllowList> allowListsRealmList;

    /**
     * The body assumes proxyState is already non-null, which the callers in this class arrange by
     * filling the thread-local context before `new`. Marking construction finished switches the
     * setters from their construction path to normal validated writes.
     */
    com_pelratro_app_companion_data_database_model_CustomerCardRealmProxy() {
        proxyState.setConstructionFinished();
    }
}
