/*
 * Declares paired realmGet$ and realmSet$ accessors for a customer record. It holds a string id,
 * name parts, encrypted credential strings and an isSelected flag, plus a RealmList of
 * CustomerCard objects that links the customer to its cards.
 */
package io.realm;

import com.pelratro.app.companion.data.database.model.CustomerCard;

public interface com_pelratro_app_companion_data_database_model_CustomerRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<CustomerCard> realmGet$cards();
    public void realmSet$cards(RealmList<CustomerCard> value);
    /**
     * These values are declared as strings named encrypted; this interface only gets and sets them
     * and does no encryption itself.
     */
    public String realmGet$usernameEncrypted();
    public void realmSet$usernameEncrypted(String value);
    public String realmGet$passwordEncrypted();
    public void realmSet$passwordEncrypted(String value);
    public String realmGet$fullname();
    public void realmSet$fullname(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$middleName();
    public void realmSet$middleName(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
