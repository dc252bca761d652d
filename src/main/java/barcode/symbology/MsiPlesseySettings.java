package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the MSI Plessey options in PreferenceStore and passes each change to the native decoder.
 * applyAll sends every stored value again.
 */
public class MsiPlesseySettings {

    /**
     * MsiPlessey Checksum Mode
     */
    public enum MsiPlesseyChecksumMode {
        /**
         * The checksum type option to disable the checksum for MsiPlessey.
         */
        disable,
        /**
         * The checksum type option to enable the MsiPlessey MOD 10 checksum.
         */
        mod10,
        /**
         * The checksum type option to enable the MsiPlessey MOD 10/10 checksum.
         */
        mod10_10,
        /**
         * The checksum type option to enable the MsiPlessey MOD 11/10 checksum.
         */
        mod11_10;
    }

    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();

    /**
     * Default constructor for initializing MsiPlesseySettings
     */
    public MsiPlesseySettings() {
    }

    /**
     * Gets the default Checksum setting for MsiPlessey.
     *
     * @param context current application context
     * @return Type of checksum setting.
     */
    public MsiPlesseyChecksumMode getChecksum(final @NonNull Context context) {
        // The mode is stored as its enum ordinal. Reordering MsiPlesseyChecksumMode would change
        // what saved values, and the value sent to the decoder, mean.
        int check = PreferenceStore.getInt(context, "CDSDK_SYM_MSIPlessey_Checksum",
                MsiPlesseyChecksumMode.disable.ordinal());

        // A stored value outside 0 to 3 reads as disable.
        switch (check) {
            case 0:
                return MsiPlesseyChecksumMode.disable;
            case 1:
                return MsiPlesseyChecksumMode.mod10;
            case 2:
                return MsiPlesseyChecksumMode.mod10_10;
            case 3:
                return MsiPlesseyChecksumMode.mod11_10;
            default:
                return MsiPlesseyChecksumMode.disable;
        }
    }

    /**
     * Gets the default enable setting.
     *
     * @param context current application context
     * @return true if symbology is enabled
     */
    public boolean isEnabled(final @NonNull Context context) {
        // Only a stored 1 counts as enabled. A missing key or any other value reads as false.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_MSIPlessey_Enable", 0) == 1);
    }

    /**
     * Gets the default Minimum Length setting for MsiPlessey.
     *
     * @param context current application context
     * @return Minimum length of Msi Plessey that can be decoded
     */
    public int getMinimumLength(final @NonNull Context context) {
        // Defaults to 1 when nothing is stored. Neither this getter nor setMinimumLength checks
        // the range.
        return PreferenceStore.getInt(context, "CDSDK_SYM_MSIPlessey_MinimumLength", 1);
    }

    /**
     * Gets the default Strip Checksum setting for MsiPlessey.
     *
     * @param context current application context
     * @return Strip Checksum setting
     */
    public boolean isStripChecksum(final @NonNull Context context) {
        return (PreferenceStore.getInt(context, "CDSDK_SYM_MSIPlessey_StripChecksum", 0) == 1);
    }

    /**
     * Applies all MsiPlessey settings to the native decoder.
     *
     * @param context current application context
     */
    public void applyAll(final @NonNull Context context) {
        // Each property id here must match the one used by the corresponding setter.
        nativeLib.setBooleanProperty(143, isEnabled(context));
        nativeLib.setBooleanProperty(242, isStripChecksum(context));
        nativeLib.setIntProperty(511, getMinimumLength(context));
        // Sends the ordinal, the same number setChecksum stores.
        nativeLib.setIntProperty(241, getChecksum(context).ordinal());
    }

    /**
     * Configures the default Checksum setting for MsiPlessey.
     *
     * @param context  current application context
     * @param checksum Type of checksum setting to apply
     */
    public void setChecksum(final @NonNull Context context,
                            MsiPlesseyChecksumMode checksum) {
        // A null checksum throws here, before anything is stored or sent.
        PreferenceStore.putInt(context, "CDSDK_SYM_MSIPlessey_Checksum", checksum.ordinal());

        nativeLib.setIntProperty(241, checksum.ordinal());
    }

    /**
     * Configures all of the SDK settings for MsiPlessey to their default values.
     *
     * @param context current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        setEnabled(context, false);
        setMinimumLength(context, 1);
        setStripChecksum(context, false);
        setChecksum(context, MsiPlesseyChecksumMode.disable);
    }

    /**
     * Configure whether or not MsiPlessey barcodes will be decoded by default.
     *
     * @param context current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, final boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_MSIPlessey_Enable", enabled ? 1 : 0);

        nativeLib.setIntProperty(143, enabled ? 1 : 0);
    }

    /**
     * Configures the default minimum length setting for MsiPlessey.
     *
     * @param context  current application context
     * @param length Allowable minimum length that can be decoded.
     */
    public void setMinimumLength(final @NonNull Context context, int length) {
        // Stored and sent unchanged, including zero or negative values.
        PreferenceStore.putInt(context, "CDSDK_SYM_MSIPlessey_MinimumLength", length);

        nativeLib.setIntProperty(511, length);
    }

    /**
     * Configures the default Strip Checksum setting for MsiPlessey.
     *
     * @param context  current application context
     * @param strip Strip checksum setting
     */
    public void setStripChecksum(final @NonNull Context context, boolean strip) {
        PreferenceStore.putInt(context, "CDSDK_SYM_MSIPlessey_StripChecksum", strip ? 1 : 0);

        nativeLib.setIntProperty(242, strip ? 1 : 0);
    }
}
