/*
 * Declares paired realmGet$ and realmSet$ accessors for a token record: a string id, value and
 * name, a Date expiresAt, and an int userName.
 */
package io.realm;

import java.util.Date;

public interface com_pelratro_app_companion_data_database_model_TokenRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public Date realmGet$expiresAt();
    public void realmSet$expiresAt(Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$userName();
    public void realmSet$userName(int value);
}
