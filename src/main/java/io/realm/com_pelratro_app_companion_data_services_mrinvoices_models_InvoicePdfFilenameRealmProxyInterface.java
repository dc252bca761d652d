/*
 * Declares the getters and setters through which realm code reads and writes both
 * InvoicePdfFilename fields.
 */
package io.realm;

public interface com_pelratro_app_companion_data_services_mrinvoices_models_InvoicePdfFilenameRealmProxyInterface {
    public String realmGet$transactionId();
    public void realmSet$transactionId(String value);
    public String realmGet$filename();
    public void realmSet$filename(String value);
}
