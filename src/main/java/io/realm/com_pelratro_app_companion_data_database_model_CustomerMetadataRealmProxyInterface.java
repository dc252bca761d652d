/*
 * Declares paired realmGet$ and realmSet$ accessors for a customer metadata record: a string id
 * and customerId, plus seven java.util.Date fields, one for each kind of fetched data from
 * customer details through kickback.
 */
package io.realm;

import java.util.Date;

public interface com_pelratro_app_companion_data_database_model_CustomerMetadataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    /**
     * Date is a reference type, so each fetch date can be null as well as set.
     */
    public Date realmGet$customerDetailsFetchDate();
    public void realmSet$customerDetailsFetchDate(Date value);
    public Date realmGet$customerPhotoFetchDate();
    public void realmSet$customerPhotoFetchDate(Date value);
    public Date realmGet$loyaltyPointsFetchDate();
    public void realmSet$loyaltyPointsFetchDate(Date value);
    public Date realmGet$orderListFetchDate();
    public void realmSet$orderListFetchDate(Date value);
    public Date realmGet$addressesListFetchDate();
    public void realmSet$addressesListFetchDate(Date value);
    public Date realmGet$shoppingListFetchDate();
    public void realmSet$shoppingListFetchDate(Date value);
    public Date realmGet$kickbackFetchDate();
    public void realmSet$kickbackFetchDate(Date value);
}
