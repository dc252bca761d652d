/*
 * Declares paired realmGet$ and realmSet$ accessors for the four string fields of a consent
 * record, through which Realm reads and writes the stored values.
 */
package io.realm;

public interface com_pelratro_app_companion_data_database_model_ConsentEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$cardHolder();
    public void realmSet$cardHolder(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
