/*
 * Declares the name and createdDate accessors that the proxy methods call through casts to this
 * interface.
 */
package io.realm;

public interface com_pelratro_app_companion_ui_search_hint_SearchHintItemRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public java.util.Date realmGet$createdDate();
    public void realmSet$createdDate(java.util.Date value);
}
