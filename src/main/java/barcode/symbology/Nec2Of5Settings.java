package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the NEC 2 of 5 options in PreferenceStore and passes each change to the native decoder.
 */
public class Nec2Of5Settings {
    /**
     * NEC 2 of 5 Checksum options.
     */
    public enum Nec2Of5ChecksumMode {
        /**
         * The checksum type option to disable the checksum for NEC 2 of 5.
         */
        disable,
        /**
         * The checksum type option to enable the NEC 2 of 5 checksum.
         */
        enable,
        /**
         * The checksum type option to enable the NEC 2 of 5 checksum and strip the check character
         * from the decode data.
         */
        enableStripCheckCharacter;
    }

    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();

    /**
     * Default constructor for initializing Nec2Of5Settings
     */
    public Nec2Of5Settings() {
    }

    /**
     * Gets the Checksum setting for NEC 2 of 5.
     *
     * @param context Current application context
     * @return The current Checksum setting for NEC 2 of 5.
     */
    public Nec2Of5ChecksumMode getChecksum(final @NonNull Context context) {
        // The mode is stored as its enum ordinal, so Nec2Of5ChecksumMode must keep its constant
        // order for saved values to read back correctly.
        int check = PreferenceStore.getInt(context, "CDSDK_SYM_NEC2Of5_Checksum",
                Nec2Of5ChecksumMode.disable.ordinal());

        // A stored value outside 0 to 2 reads as disable.
        switch(check) {
            case 0:
                return Nec2Of5ChecksumMode.disable;
            case 1:
                return Nec2Of5ChecksumMode.enable;
            case 2:
                return Nec2Of5ChecksumMode.enableStripCheckCharacter;
            default:
                return Nec2Of5ChecksumMode.disable;
        }
    }

    /**
     * Gets the default enable setting.
     *
     * @param context current application context
     * @return true if Nec 2 of 5 is enabled.
     */
    public boolean isEnabled(final @NonNull Context context) {
        // Only a stored 1 counts as enabled. A missing key reads as disabled.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_NEC2Of5_Enable", 0) == 1);
    }

    /**
     * Applies all of the SDK settings for NEC 2 of 5.
     *
     * @param context current application context
     */
    public void applyAll(final @NonNull Context context) {
        // These ids must match the ones used by setEnabled and setChecksum.
        nativeLib.setBooleanProperty(162, isEnabled(context));
        nativeLib.setIntProperty(517, getChecksum(context).ordinal());
    }

    /**
     * Configures the default Checksum setting for NEC 2 of 5.
     *
     * @param context Current application context
     * @param mode The Checksum setting for NEC 2 of 5
     */
    public void setChecksum(final @NonNull Context context,
                            Nec2Of5ChecksumMode mode) {
        // A null mode throws here, before anything is stored or sent.
        PreferenceStore.putInt(context, "CDSDK_SYM_NEC2Of5_Checksum", mode.ordinal());

        nativeLib.setIntProperty(517, mode.ordinal());
    }

    /**
     * Configures all of the SDK settings for NEC 2 of 5 to their default values.
     *
     * @param context Current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        setEnabled(context, false);
        setChecksum(context, Nec2Of5ChecksumMode.disable);
    }

    /**
     * Configure whether or not Nec2Of5 barcodes will be decoded by default.
     *
     * @param context current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, final boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_NEC2Of5_Enable", enabled ? 1 : 0);

        nativeLib.setIntProperty(162, enabled ? 1 : 0);
    }
}
