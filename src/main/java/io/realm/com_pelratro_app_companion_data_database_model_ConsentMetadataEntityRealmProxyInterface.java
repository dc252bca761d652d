/*
 * Declares paired realmGet$ and realmSet$ accessors for consent metadata: a cardHolder string,
 * three boolean flags and an int appearCount. Because the flags and the count are primitives, none
 * of them can hold null.
 */
package io.realm;

public interface com_pelratro_app_companion_data_database_model_ConsentMetadataEntityRealmProxyInterface {
    public String realmGet$cardHolder();
    public void realmSet$cardHolder(String value);
    public boolean realmGet$hasBeenProcessed();
    public void realmSet$hasBeenProcessed(boolean value);
    public boolean realmGet$hasBeenRequested();
    public void realmSet$hasBeenRequested(boolean value);
    public boolean realmGet$hasBeenClosed();
    public void realmSet$hasBeenClosed(boolean value);
    public int realmGet$appearCount();
    public void realmSet$appearCount(int value);
}
