/*
 * Declares getter and setter pairs for a bundle record, which proxy code can call through casts
 * without depending on the model class itself. The pairs cover plain strings, boxed Booleans,
 * single objects of types ValueUnit and Price, and RealmList collections of Image,
 * NutritionalInformation, Info, ReferencedBundleId and Fulfillment. Each field has exactly one
 * getter and one matching setter of the same type.
 */
package io.realm;

public interface com_pelratro_app_companion_utils_data_CompanionBundleRealmProxyInterface {
    public String realmGet$bundleDescriptor();
    public void realmSet$bundleDescriptor(String value);
    public String realmGet$shopBundleId();
    public void realmSet$shopBundleId(String value);
    public String realmGet$displayId();
    public void realmSet$displayId(String value);
    public String realmGet$bundleSize();
    public void realmSet$bundleSize(String value);
    public String realmGet$brand();
    public void realmSet$brand(String value);
    /**
     * Returns a single linked ValueUnit object rather than a plain value, so reads and writes pass
     * a whole object.
     */
    public com.pelratro.app.companion.utils.data.ValueUnit realmGet$netContentWeight();
    public void realmSet$netContentWeight(com.pelratro.app.companion.utils.data.ValueUnit value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$availabilityRealm();
    public void realmSet$availabilityRealm(String value);
    public String realmGet$longDescription();
    public void realmSet$longDescription(String value);
    public String realmGet$shopUrl();
    public void realmSet$shopUrl(String value);
    /**
     * Uses the boxed Boolean type, so the declared type admits null as well as true and false;
     * buyable below follows the same pattern.
     */
    public Boolean realmGet$weightArticle();
    public void realmSet$weightArticle(Boolean value);
    public com.pelratro.app.companion.utils.data.ValueUnit realmGet$weightPerPiece();
    public void realmSet$weightPerPiece(com.pelratro.app.companion.utils.data.ValueUnit value);
    public Boolean realmGet$buyable();
    public void realmSet$buyable(Boolean value);
    /**
     * Lists are typed as RealmList, so each setter takes a whole list of the element type rather
     * than single items.
     */
    public RealmList<com.pelratro.app.companion.utils.data.Image> realmGet$images();
    public void realmSet$images(RealmList<com.pelratro.app.companion.utils.data.Image> value);
    public RealmList<com.pelratro.app.companion.utils.data.NutritionalInformation> realmGet$nutritionalInformation();
    public void realmSet$nutritionalInformation(RealmList<com.pelratro.app.companion.utils.data.NutritionalInformation> value);
    /**
     * Returns a single linked Price object, handled like the ValueUnit fields.
     */
    public com.pelratro.app.companion.utils.data.Price realmGet$price();
    public void realmSet$price(com.pelratro.app.companion.utils.data.Price value);
    public RealmList<com.pelratro.app.companion.utils.data.Info> realmGet$info();
    public void realmSet$info(RealmList<com.pelratro.app.companion.utils.data.Info> value);
    public RealmList<com.pelratro.app.companion.utils.data.ReferencedBundleId> realmGet$referencedBundleIds();
    public void realmSet$referencedBundleIds(RealmList<com.pelratro.app.companion.utils.data.ReferencedBundleId> value);
    public RealmList<com.pelratro.app.companion.utils.data.Fulfillment> realmGet$fulfillment();
    public void realmSet$fulfillment(RealmList<com.pelratro.app.companion.utils.data.Fulfillment> value);
}
