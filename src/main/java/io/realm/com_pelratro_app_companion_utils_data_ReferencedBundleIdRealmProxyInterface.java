/*
 * Declares a getter and setter for each of mgbId and subsysId, matching the accessors the proxy
 * overrides.
 */
package io.realm;

public interface com_pelratro_app_companion_utils_data_ReferencedBundleIdRealmProxyInterface {
    public String realmGet$mgbId();
    public void realmSet$mgbId(String value);
    public String realmGet$subsysId();
    public void realmSet$subsysId(String value);
}
