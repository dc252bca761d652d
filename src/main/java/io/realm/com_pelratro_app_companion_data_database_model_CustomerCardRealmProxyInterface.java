/*
 * Declares paired realmGet$ and realmSet$ accessors for the stored fields of a customer card,
 * which Realm uses to read and write each field. Most fields are strings or primitive booleans.
 * The points values are kept as strings, the allow lists as a RealmList, and isActive and
 * isFoodCustomer as boxed Boolean.
 */
package io.realm;

import com.pelratro.app.companion.data.services.allowlist.models.AllowList;

public interface com_pelratro_app_companion_data_database_model_CustomerCardRealmProxyInterface {
    public String realmGet$cardId();
    public void realmSet$cardId(String value);
    public String realmGet$cardType();
    public void realmSet$cardType(String value);
    /**
     * Points are declared as String rather than a number, so any arithmetic needs the caller to
     * parse them first.
     */
    public String realmGet$loyaltyPoints();
    public void realmSet$loyaltyPoints(String value);
    public String realmGet$loyaltyQualificationPoints();
    public void realmSet$loyaltyQualificationPoints(String value);
    public boolean realmGet$isFSD();
    public void realmSet$isFSD(boolean value);
    public boolean realmGet$isCreditCustomer();
    public void realmSet$isCreditCustomer(boolean value);
    public boolean realmGet$isHorecaCustomer();
    public void realmSet$isHorecaCustomer(boolean value);
    public boolean realmGet$isPendingBusiness();
    public void realmSet$isPendingBusiness(boolean value);
    public String realmGet$barcodeNumber();
    public void realmSet$barcodeNumber(String value);
    public String realmGet$customerSegmentRealm();
    public void realmSet$customerSegmentRealm(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public String realmGet$businessId();
    public void realmSet$businessId(String value);
    public String realmGet$businessName();
    public void realmSet$businessName(String value);
    public String realmGet$businessBranch();
    public void realmSet$businessBranch(String value);
    public String realmGet$egatBarcodeNumber();
    public void realmSet$egatBarcodeNumber(String value);
    public boolean realmGet$isLegalRepresentative();
    public void realmSet$isLegalRepresentative(boolean value);
    /**
     * A RealmList of AllowList objects, so the card links to other stored objects rather than
     * holding plain values.
     */
    public RealmList<AllowList> realmGet$allowLists();
    public void realmSet$allowLists(RealmList<AllowList> value);
    /**
     * Boxed Boolean, unlike the primitive flags above, so this field can also be null.
     */
    public Boolean realmGet$isActive();
    public void realmSet$isActive(Boolean value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public Boolean realmGet$isFoodCustomer();
    public void realmSet$isFoodCustomer(Boolean value);
}
