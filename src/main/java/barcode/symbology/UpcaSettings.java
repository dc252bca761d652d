package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the UPC-A options in PreferenceStore as 1 or 0 and passes each change to the native
 * decoder. applyAll sends every stored flag again.
 */
public class UpcaSettings {

    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();

    /**
     * Default constructor for initializing UpcaSettings
     */
    public UpcaSettings() {
    }

    /**
     * Gets the default setting for whether UPC-A barcodes should be converted to EAN-13 codes.
     *
     * @param context Current application context
     * @return true if UPC-A barcodes will be converted to EAN-13
     */
    public boolean isConvertToEan13(final @NonNull Context context) {
        // Only a stored 1 counts as true. A missing key or any other value reads as false, and the
        // same holds for every getter in this class.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCA_ConvertToEAN13", 0) == 1);
    }

    /**
     * Gets the default settings for whether the check digit should be stripped from UPC-A barcodes.
     *
     * @param context Current application context
     * @return true if the check digit will be stripped
     */
    public boolean isStripCheckDigit(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCA_StripCheckDigit", 0) == 1);
    }

    /**
     * Gets the default setting for whether the number system digit should be stripped from UPC-A
     * barcodes.
     *
     * @param context Current application context
     * @return true if the number system digit of UPC-A barcodes will be stripped
     */
    public boolean isStripSysNumberDigit(final @NonNull Context context) {
        // This key must match the one written by setStripSysNumberDigit character for character,
        // or the getter will always read the default.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCA_StripUPCASysNumberDigit", 0) == 1);
    }

    /**
     * Gets the setting for UPC-A 2-digit supplemental barcode decoding.
     *
     * @param context current application context
     * @return true if 2-digit supplemental barcode decoding is enabled, false otherwise
     */
    public boolean isSupplement2Digit(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCA_Supplement2Digit", 0) == 1);
    }

    /**
     * Gets the setting for UPC-A 5-digit supplemental barcode decoding.
     *
     * @param context current application context
     * @return true if 5-digit supplemental barcode decoding is enabled, false otherwise
     */
    public boolean isSupplement5Digit(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCA_Supplement5Digit", 0) == 1);
    }

    /**
     * Gets the default setting for adding a space before UPC-A supplemental data.
     *
     * @param context Current application context
     * @return true if a space will be added before UPC-A supplemental data
     */
    public boolean isSupplementAddSpace(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCA_SupplementAddSpace", 0) == 1);
    }

    /**
     * Gets whether UPC-A codes will require supplemental barcodes.
     *
     * @param context Current application context
     * @return true if UPC-A codes will require supplemental barcodes
     */
    public boolean isSupplementRequired(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCA_SupplementRequired", 0) == 1);
    }

    /**
     * Gets the default enable setting.
     *
     * @param context Current application context
     * @return true if UPC-A is enabled.
     */
    public boolean isEnabled(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCA_Enable", 0) == 1);
    }

    /**
     * Applies all default UPC-A settings to the native decoder.
     *
     * @param context current application context
     */
    public void applyAll(final @NonNull Context context) {
        // Each id here must match the one in the corresponding setter. Otherwise applyAll and the
        // setters would drive different decoder properties.
        nativeLib.setBooleanProperty(115, isEnabled(context));
        nativeLib.setBooleanProperty(250, isConvertToEan13(context));
        nativeLib.setBooleanProperty(254, isStripSysNumberDigit(context));
        nativeLib.setBooleanProperty(256, isStripCheckDigit(context));
        nativeLib.setBooleanProperty(278, isSupplement2Digit(context));
        nativeLib.setBooleanProperty(282, isSupplement5Digit(context));
        nativeLib.setBooleanProperty(286,
                isSupplementAddSpace(context));
        nativeLib.setBooleanProperty(290,
                isSupplementRequired(context));
    }

    /**
     * Configures the default UPC-A setting for whether UPC-A barcodes should be converted to
     * EAN-13 codes.
     *
     * @param context   Current application context
     * @param enable <b>true</b> to convert UPC-A to EAN-13 or <b>false</b> to keep UPC-A
     */
    public void setConvertToEan13(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_ConvertToEAN13", (enable ? 1 : 0));

        nativeLib.setIntProperty(250, (enable ? 1 : 0));
    }

    /**
     * Configures all of the settings for UPC-A and returns them to their default values.
     *
     * @param context current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        // Each setter both stores and sends its value, so the decoder is updated during the reset
        // without needing applyAll.
        setEnabled(context, true);
        setConvertToEan13(context, false);
        setStripSysNumberDigit(context, false);
        setStripCheckDigit(context, false);
        setSupplement2Digit(context, false);
        setSupplement5Digit(context, false);
        setSupplementAddSpace(context, false);
        setSupplementRequired(context, false);
    }

    /**
     * Configures the default setting on whether the check digit should be stripped from UPC-A
     * barcodes.
     *
     * @param context   current application context
     * @param enable <b>true</b> to strip the check digit or <b>false</b> to not strip
     */
    public void setStripCheckDigit(final @NonNull Context context,
                                   final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_StripCheckDigit", (enable ? 1 : 0));

        nativeLib.setIntProperty(256, (enable ? 1 : 0));
    }

    /**
     * Configures the default setting on whether the number system digit should be stripped from
     * UPC-A barcodes.
     *
     * @param context   current application context
     * @param enable <b>true</b> to strip the number system digit or <b>false</b> to not strip
     */
    public void setStripSysNumberDigit(final @NonNull Context context, final boolean enable) {
        // Uses the same key as isStripSysNumberDigit. Changing one without the other would make
        // the stored setting unreadable.
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_StripUPCASysNumberDigit", (enable ? 1 : 0));

        nativeLib.setIntProperty(254,(enable ? 1 : 0));
    }

    /**
     * Configures whether or not UPC-A 2-digit supplemental codes should be enabled.
     *
     * @param context   current application context
     * @param enable true or false to enable or disable the setting
     */
    public void setSupplement2Digit(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_Supplement2Digit", (enable ? 1 : 0));

        nativeLib.setIntProperty(278, (enable ? 1 : 0));
    }

    /**
     * Configures whether or not UPC-A 5-digit supplemental codes should be enabled.
     *
     * @param context   current application context
     * @param enable true or false to enable or disable the setting
     */
    public void setSupplement5Digit(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_Supplement5Digit", (enable ? 1 : 0));
        nativeLib.setIntProperty(282, (enable ? 1 : 0));
    }

    /**
     * Configures whether or not a space is added before UPC-A supplemental data.
     *
     * @param context   current application context
     * @param enable true or false to enable or disable the setting
     */
    public void setSupplementAddSpace(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_SupplementAddSpace", (enable ? 1 : 0));

        nativeLib.setIntProperty(286, (enable ? 1 : 0));
    }

    /**
     * Configures whether or not UPC-A barcodes require supplemental barcodes to be decoded.
     *
     * @param context   current application context
     * @param enable true or false to enable or disable the setting
     */
    public void setSupplementRequired(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_SupplementRequired", (enable ? 1 : 0));

        // Uses the same id that applyAll sends for isSupplementRequired, so the two must stay in
        // step.
        nativeLib.setIntProperty(290, (enable ? 1 : 0));
    }

    /**
     * Configures whether UPC-A support will be enabled in the SDK globally. When disabled,
     * UPC-A codes will not be able to be decoded.
     *
     * @param context   current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, final boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCA_Enable", enabled ? 1 : 0);

        // Uses the same id as the first property in applyAll. Changing one without the other would
        // let reset and apply disagree.
        nativeLib.setIntProperty(115, enabled ? 1 : 0);
    }
}
