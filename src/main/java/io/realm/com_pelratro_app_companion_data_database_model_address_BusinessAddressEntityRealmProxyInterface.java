/*
 * Declares paired realmGet$ and realmSet$ accessors for a business address. It has string fields
 * for identity, name, address lines, country, customer and store number, plus a primitive
 * isSelected flag.
 */
package io.realm;

public interface com_pelratro_app_companion_data_database_model_address_BusinessAddressEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$line1();
    public void realmSet$line1(String value);
    public String realmGet$line2();
    public void realmSet$line2(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    /**
     * addressId is held apart from id, so a record carries two separate string identifiers.
     */
    public String realmGet$addressId();
    public void realmSet$addressId(String value);
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public String realmGet$storeNumber();
    public void realmSet$storeNumber(String value);
}
