/*
 * Declares the get and set pairs for Image's two string fields.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_pelratro_app_companion_utils_data_ImageRealmProxyInterface {
    public String realmGet$large();
    public void realmSet$large(String value);
    public String realmGet$small();
    public void realmSet$small(String value);
}
