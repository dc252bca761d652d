package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the UPC-E options in PreferenceStore as 1 or 0 and passes each change to the native
 * decoder. applyAll sends every stored flag again.
 */
public class UpceSettings {

    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();

    /**
     * Default constructor for initializing UpceSettings
     */
    public UpceSettings() {
    }

    /**
     * Indicates whether UPC-E to UPC-A expansion will occur by default.
     *
     * @param context Current application context.
     * @return true if UPC-E codes are expanded, false otherwise
     */
    public boolean isExpansion(final @NonNull Context context) {
        // Only a stored 1 counts as true. A missing key or any other value reads as false, and the
        // same holds for every getter in this class.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_Expansion", 0) == 1);
    }

    /**
     * Gets the default setting for decoding UPC-E barcodes with the number system digit = 1.
     *
     * @param context Current application context.
     * @return true if UPC-E barcodes with the number system digit = 1 will be decoded or false if
     * they will not
     */
    public boolean isNumberSystem1(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_NumberSystem1", 0) == 1);
    }

    /**
     * Gets the default setting on whether the number system digit should be stripped from UPC-E
     * barcodes.
     *
     * @param context Current application context
     * @return true if the number system digit will be stripped from UPC-E barcodes.
     */
    public boolean isStripSysNumberDigit(final @NonNull Context context) {
        // This key must match the one written by setStripSysNumberDigit character for character,
        // or the getter will always read the default.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_StripUPCESysNumberDigit", 0) == 1);
    }

    /**
     * Gets the default setting on whether the check digit should be stripped from UPC-E barcodes.
     *
     * @param context   current application context
     * @return true if the check digit will be stripped from UPC-E barcodes.
     */
    public boolean isStripCheckDigit(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_StripCheckDigit", 0) == 1);
    }

    /**
     * Gets the default setting for 2-digit supplemental UPC-E barcode decoding.
     *
     * @param context current application context
     * @return true if supplemental barcode decoding is enabled, false otherwise
     */
    public boolean isSupplement2Digit(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_Supplement2Digit", 0) == 1);
    }

    /**
     * Gets the default setting for 5-digit supplemental UPC-E barcode decoding.
     *
     * @param context   current application's context
     * @return true if 5-digit supplemental barcodes for UPC-E barcodes will be decoded.
     */
    public boolean isSupplement5Digit(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_Supplement5Digit", 0) == 1);
    }

    /**
     * Gets the default setting for whether a space will be added before UPC-E supplemental data.
     *
     * @param context   current application context
     * @return {@code true} if a space will be added before UPC-E supplemental data.
     */
    public boolean isSupplementAddSpace(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_SupplementAddSpace", 0) == 1);
    }

    /**
     * Gets the default setting for whether UPC-E codes will require supplemental barcodes.
     *
     * @param context   current application context
     * @return true if UPC-E barcodes require supplemental barcodes.
     */
    public boolean isSupplementRequired(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_SupplementRequired", 0) == 1);
    }

    /**
     * Gets the default enable setting.
     *
     * @param context   current application context
     * @return true if UPC-E support is enabled by default.
     */
    public boolean isEnabled(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_UPCE_Enable", 0) == 1);
    }

    /**
     * Applies all default UPC-E settings to the native decoder.
     *
     * @param context current application context
     */
    public void applyAll(final @NonNull Context context) {
        // Each id here must match the one in the corresponding setter. The UPC-E ids differ from
        // the UPC-A ones, so they must not be copied between the two classes.
        nativeLib.setBooleanProperty(116, isEnabled(context));
        nativeLib.setBooleanProperty(207, isExpansion(context));
        nativeLib.setBooleanProperty(294, isNumberSystem1(context));
        nativeLib.setBooleanProperty(255, isStripSysNumberDigit(context));
        nativeLib.setBooleanProperty(257, isStripCheckDigit(context));
        nativeLib.setBooleanProperty(279, isSupplement2Digit(context));
        nativeLib.setBooleanProperty(283, isSupplement5Digit(context));
        nativeLib.setBooleanProperty(287, isSupplementAddSpace(context));
        nativeLib.setBooleanProperty(291, isSupplementRequired(context));
    }

    /**
     * Configures all of the settings for UPC-E and returns them to their default values.
     *
     * @param context current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        // Each setter both stores and sends its value, so the decoder is updated during the reset
        // without needing applyAll.
        setEnabled(context, true);
        setExpansion(context, false);
        setNumberSystem1(context, false);
        setStripSysNumberDigit(context, false);
        setStripCheckDigit(context, false);
        setSupplement2Digit(context, false);
        setSupplement5Digit(context, false);
        setSupplementAddSpace(context, false);
        setSupplementRequired(context, false);
    }

    /**
     * Configures whether UPC-E to UPC-A expansion will occur by default.
     *
     * @param context   Current application context.
     * @param expansion <b>true</b> if UPC-E codes are expanded, <b>false</b> otherwise.
     */
    public void setExpansion(final @NonNull Context context, boolean expansion) {

        // Stored and sent as 1 or 0 under the id applyAll uses for isExpansion.
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_Expansion", expansion ? 1 : 0);

        nativeLib.setIntProperty(207, (expansion ? 1 : 0));
    }

    /**
     * Configures the default setting about whether or not UPC-E barcodes with number system
     * digit = 1 should or should not be decoded.
     *
     * @param context   current application context
     * @param accept <b>true</b> to decode  or <b>false</b> to reject.
     */
    public void setNumberSystem1(final @NonNull Context context, final boolean accept) {
        // A stored 1 is the only value isNumberSystem1 reads as accepted.
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_NumberSystem1", accept ? 1 : 0);

        nativeLib.setIntProperty(294, (accept ? 1 : 0));
    }

    /**
     * Configures the default setting on whether the check digit should be stripped from UPC-E
     * barcodes.
     *
     * @param context   current application context
     * @param enable true or false to enable or disable the setting
     */
    public void setStripCheckDigit(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_StripCheckDigit", (enable ? 1 : 0));

        nativeLib.setIntProperty(257, (enable ? 1 : 0));
    }

    /**
     * Configures the default setting for stripping the number system digit from UPC-E barcodes.
     *
     * @param context   current application context
     * @param enable   true or false to enable or disable the setting
     */
    public void setStripSysNumberDigit(final @NonNull Context context, final boolean enable) {
        // Uses the same key as isStripSysNumberDigit. Changing one without the other would make
        // the stored setting unreadable.
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_StripUPCESysNumberDigit", (enable ? 1 : 0));

        nativeLib.setIntProperty(255,(enable ? 1 : 0));
    }

    /**
     * Configures whether or not UPC-E 2-digit supplemental codes should be enabled.
     *
     * @param context   current application context
     * @param enable true or false to enable or disable the setting
     */
    public void setSupplement2Digit(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_Supplement2Digit", (enable ? 1 : 0));
        nativeLib.setIntProperty(279, (enable ? 1 : 0));
    }

    /**
     * Configures whether or not UPC-E 5-digit supplemental codes should be enabled.
     *
     * @param context current application context.
     * @param enable true or false to enable or disable the setting.
     */
    public void setSupplement5Digit(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_Supplement5Digit", (enable ? 1 : 0));

        nativeLib.setIntProperty(283, (enable ? 1 : 0));
    }

    /**
     * Configures whether or not a space is added before UPC-E supplemental data.
     *
     * @param context current application context
     * @param enable  true or false to enable or disable the setting.
     */
    public void setSupplementAddSpace(final @NonNull Context context,
                                      final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_SupplementAddSpace", (enable ? 1 : 0));

        nativeLib.setIntProperty(287, (enable ? 1 : 0));
    }

    /**
     * Configures whether or not UPC-E barcodes require supplemental barcodes to be decoded.
     *
     * @param context current application context
     * @param enable true or false to enable or disable the setting.
     */
    public void setSupplementRequired(final @NonNull Context context, final boolean enable) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_SupplementRequired", (enable ? 1 : 0));

        // Uses the same id that applyAll sends for isSupplementRequired, so the two must stay in
        // step.
        nativeLib.setIntProperty(291, (enable ? 1 : 0));
    }

    /**
     * Configures whether UPC-E support will be enabled in the SDK globally. When disabled,
     * UPC-E codes will not be able to be decoded.
     *
     * @param context current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, final boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_UPCE_Enable", (enabled ? 1 : 0));

        // Uses the same id as the first property in applyAll. Changing one without the other would
        // let reset and apply disagree.
        nativeLib.setIntProperty(116, (enabled ? 1 : 0));
    }
}
