/*
 * Declares the accessor pairs for a fulfillment record's persisted fields: availability and
 * fulfillment-type strings, a linked Price, delivery mode and date strings, and a list of DnrLevel
 * objects.
 */
package io.realm;

import com.pelratro.app.companion.utils.data.DnrLevel;
import com.pelratro.app.companion.utils.data.Price;

public interface com_pelratro_app_companion_utils_data_FulfillmentRealmProxyInterface {
    public String realmGet$availabilityRealm();
    public void realmSet$availabilityRealm(String value);
    public String realmGet$fulfillmentTypeRealm();
    public void realmSet$fulfillmentTypeRealm(String value);
    public Price realmGet$price();
    public void realmSet$price(Price value);
    public String realmGet$deliveryMode();
    public void realmSet$deliveryMode(String value);
    public String realmGet$deliveryDate();
    public void realmSet$deliveryDate(String value);
    public RealmList<DnrLevel> realmGet$dnrLevels();
    public void realmSet$dnrLevels(RealmList<DnrLevel> value);
}
