package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the Straight 2 of 5 options in PreferenceStore and passes each change to the native
 * decoder.
 */
public class Straight2Of5Settings {
    /**
     * Straight 2 of 5 Checksum options.
     */
    public enum Straight2Of5ChecksumMode {
        /**
         * The checksum type option to disable the checksum for Straight 2 of 5.
         */
        disable,
        /**
         * The checksum type option to enable the Straight 2 of 5 checksum.
         */
        enable,
        /**
         * The checksum type option to enable the Straight 2 of 5 checksum and strip the check character from the decode data.
         */
        enableStripCheckCharacter;
    }

    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();
    public boolean enabled;

    public Straight2Of5Settings() {
        enabled = false;
    }

    /**
     * Gets the Checksum setting for Straight 2 of 5.
     * @param context Current application context
     * @return The current Checksum setting
     */
    public Straight2Of5ChecksumMode getChecksum(final @NonNull Context context) {
        // The mode is stored as its enum ordinal, so Straight2Of5ChecksumMode must keep its
        // constant order for saved and sent values to keep their meaning.
        int check = PreferenceStore.getInt(context, "CDSDK_SYM_Straight2Of5_Checksum",
                Straight2Of5ChecksumMode.disable.ordinal());

        // A stored value outside 0 to 2 reads as disable.
        switch(check) {
            case 0:
                return Straight2Of5ChecksumMode.disable;
            case 1:
                return Straight2Of5ChecksumMode.enable;
            case 2:
                return Straight2Of5ChecksumMode.enableStripCheckCharacter;
            default:
                return Straight2Of5ChecksumMode.disable;
        }
    }

    /**
     * Gets the default enable setting.
     *
     * @param context current application context
     * @return true if Straight 2 of 5 is enabled.
     */
    public boolean isEnabled(final @NonNull Context context) {
        // Reads only the preference, never the enabled field. Only a stored 1 counts as enabled.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_Straight2Of5_Enable", 0) == 1);
    }

    /**
     * Applies all of the SDK settings for Straight 2 of 5.
     * @param context Current application context
     */
    public void applyAll(final @NonNull Context context) {
        // These ids must match the ones used by setEnabled and setChecksum.
        nativeLib.setBooleanProperty(148, isEnabled(context));
        nativeLib.setIntProperty(514, getChecksum(context).ordinal());
    }

    /**
     * Configures the Checksum setting for Straight 2 of 5.
     *
     * @param context Current application context
     * @param mode The Checksum setting for Straight 2 of 5
     */
    public void setChecksum(final @NonNull Context context,
                                       final Straight2Of5ChecksumMode mode) {
        // A null mode throws here, before the preference or the decoder is touched.
        PreferenceStore.putInt(context, "CDSDK_SYM_Straight2Of5_Checksum", mode.ordinal());

        nativeLib.setIntProperty(514, mode.ordinal());
    }

    /**
     * Configures all of the SDK settings for Straight 2 of 5 to their default values.
     * @param context Current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        setEnabled(context, false);
        setChecksum(context, Straight2Of5ChecksumMode.disable);
    }

    /**
     * Configure whether or not Straight 2 of 5 barcodes will be decoded by default.
     * @param context current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, final boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Straight2Of5_Enable", enabled ? 1 : 0);

        nativeLib.setIntProperty(148, enabled ? 1 : 0);
    }
}
