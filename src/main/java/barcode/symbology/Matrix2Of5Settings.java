package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the Matrix 2 of 5 options in PreferenceStore and passes each change to the native decoder.
 */
public class Matrix2Of5Settings {
    /**
     * Matrix 2 of 5 Checksum options.
     */
    public enum Matrix2Of5ChecksumMode {
        /**
         * The checksum type option to disable the checksum for Matrix 2 of 5.
         */
        disable,
        /**
         * The checksum type option to enable the Matrix 2 of 5 checksum.
         */
        enable,
        /**
         * The checksum type option to enable the Matrix 2 of 5 checksum and strip the check
         * character from the decode data.
         */
        enableStripCheckCharacter;
    }

    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();

    /**
     * Matrix2Of5Settings constructor
     */
    public Matrix2Of5Settings() {
    }

    /**
     * Gets the Checksum setting for Matrix 2 of 5.
     * @param context Current application context
     * @return The current Checksum setting for Matrix 2 of 5.
     */
    public Matrix2Of5ChecksumMode getChecksum(final @NonNull Context context) {
        // The mode is stored as its enum ordinal, so the constant order of Matrix2Of5ChecksumMode
        // is part of both the saved format and the decoder value.
        int check = PreferenceStore.getInt(context, "CDSDK_SYM_Matrix2Of5_Checksum",
                Matrix2Of5ChecksumMode.disable.ordinal());

        // A stored value outside 0 to 2 reads as disable.
        switch(check) {
            case 0:
                return Matrix2Of5ChecksumMode.disable;
            case 1:
                return Matrix2Of5ChecksumMode.enable;
            case 2:
                return Matrix2Of5ChecksumMode.enableStripCheckCharacter;
            default:
                return Matrix2Of5ChecksumMode.disable;
        }
    }

    /**
     * Gets the default enable setting.
     *
     * @param context current application context
     * @return true if Matrix 2 of 5 is enabled.
     */
    public boolean isEnabled(final @NonNull Context context) {
        // Only a stored 1 counts as enabled. A missing key reads as disabled.
        return (PreferenceStore.getInt(context,"CDSDK_SYM_Matrix2Of5_Enable", 0) == 1);
    }

    /**
     * Applies all of the SDK settings for Matrix 2 of 5.
     * @param context Current application context
     */
    public void applyAll(final @NonNull Context context) {
        // These ids must match the ones used by setEnabled and setChecksum.
        nativeLib.setBooleanProperty(147, isEnabled(context));
        nativeLib.setIntProperty(516, getChecksum(context).ordinal());
    }

    /**
     * Configures the default Checksum setting for Matrix 2 of 5.
     *
     * @param context Current application context
     * @param mode The Checksum setting for Matrix 2 of 5
     */
    public void setChecksum(final @NonNull Context context,
                            Matrix2Of5ChecksumMode mode) {
        // A null mode throws here, before the preference or the decoder is touched.
        PreferenceStore.putInt(context, "CDSDK_SYM_Matrix2Of5_Checksum", mode.ordinal());

        nativeLib.setIntProperty(516, mode.ordinal());
    }

    /**
     * Configures all of the SDK settings for Matrix 2 of 5 to their default values.
     * @param context Current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        setEnabled(context, false);
        setChecksum(context, Matrix2Of5ChecksumMode.disable);
    }

    /**
     * Configure whether or not Matrix2Of5 barcodes will be decoded by default.
     *
     * @param context current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, final boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Matrix2Of5_Enable", enabled ? 1 : 0);

        nativeLib.setIntProperty(147, enabled ? 1 : 0);
    }
}
