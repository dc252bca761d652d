package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the Interleaved 2 of 5 options in PreferenceStore and passes each change to the native
 * decoder. applyAll sends every stored value again.
 */
public class Interleaved2Of5Settings {
    /**
     * Interleaved 2 of 5 Checksum options.
     */
    public enum Interleaved2Of5ChecksumMode {
        /**
         * The checksum type option to disable the checksum for Interleaved 2 of 5.
         */
        disable,
        /**
         * The checksum type option to enable the Interleaved 2 of 5 checksum.
         */
        enable,
        /**
         * The checksum type option to enable the Interleaved 2 of 5 checksum and strip the check character from the decode data.
         */
        enableStripCheckCharacter;
    }

    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();

    /**
     * Default constructor for initializing Interleaved2Of5Settings
     */
    public Interleaved2Of5Settings() {
    }

    /**
     * Gets the Checksum setting for Interleaved 2 of 5.
     *
     * @param context Current application context
     * @return The current Checksum setting
     */
    public Interleaved2Of5ChecksumMode getChecksum(final @NonNull Context context) {
        // The mode is stored as its enum ordinal. Reordering the constants of
        // Interleaved2Of5ChecksumMode would make saved values read back as a different mode.
        int check = PreferenceStore.getInt(context, "CDSDK_SYM_Interleaved2Of5_Checksum",
                Interleaved2Of5ChecksumMode.disable.ordinal());

        // A stored value outside 0 to 2 reads as disable instead of throwing.
        switch (check) {
            case 0:
                return Interleaved2Of5ChecksumMode.disable;
            case 1:
                return Interleaved2Of5ChecksumMode.enable;
            case 2:
                return Interleaved2Of5ChecksumMode.enableStripCheckCharacter;
            default:
                return Interleaved2Of5ChecksumMode.disable;
        }
    }

    /**
     * Gets the default enable setting.
     *
     * @param context current application context
     * @return true if Interleaved2Of5 is enabled.
     */
    public boolean isEnabled(final @NonNull Context context) {
        // Booleans are stored as 1 or 0. A missing key or any value other than 1 reads as false.
        return PreferenceStore.getInt(context, "CDSDK_SYM_Interleaved2Of5_Enable", 0) == 1;
    }

    /**
     * Gets the length setting of Interleaved2Of5 barcodes, inclusive of quiet zones.
     *
     * @param context Current application context
     * @return The length setting. The default value is <c>8</c>.
     */
    public int getLengthPlusQuietZone(final @NonNull Context context) {
        // Returns the stored even length, not the value sent to the decoder. That value is one
        // higher when the quiet zone is on.
        return PreferenceStore.getInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8);
    }

    /**
     * Gets the Quiet Zone setting for Interleaved 2 of 5.
     *
     * @param context Current application context
     * @return The current Quiet Zone setting
     */
    public boolean isQuietZone(final @NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Interleaved2Of5_QuietZone", 0) == 1;
    }

    /**
     * Gets whether or not partial Interleaved 2 of 5 barcodes will be rejected.
     *
     * @param context Current application context
     * @return The Interleaved 2 of 5 setting for Reject Partial Decode
     */
    public boolean isRejectPartialDecode(final @NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", 0) == 1;
    }

    /**
     * Applies all of the SDK settings for Interleaved 2 of 5.
     *
     * @param context Current application context
     */
    public void applyAll(final @NonNull Context context) {
        nativeLib.setBooleanProperty(113, isEnabled(context));
        // Goes through the setter so the quiet-zone adjustment and the odd-length fallback apply.
        // It also writes the length back to the preferences.
        setLengthPlusQuietZone(context, getLengthPlusQuietZone(context));
        nativeLib.setBooleanProperty(296, isRejectPartialDecode(context));
        // The ordinal is sent as is, so the decoder value also depends on enum order.
        nativeLib.setIntProperty(201, getChecksum(context).ordinal());
    }

    /**
     * Configures the default Checksum setting for Interleaved 2 of 5.
     *
     * @param context Current application context
     * @param mode The Checksum setting for Interleaved 2 of 5
     */
    public void setChecksum(final @NonNull Context context,
                            final Interleaved2Of5ChecksumMode mode) {
        // A null mode throws here, before the preference or the decoder is touched.
        PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_Checksum", mode.ordinal());

        nativeLib.setIntProperty(201, mode.ordinal());
    }

    /**
     * Configures all of the SDK settings for Interleaved 2 of 5 to their default values.
     *
     * @param context Current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        setEnabled(context, true);
        setRejectPartialDecode(context, false);
        // Must stay before setLengthPlusQuietZone, which reads the quiet-zone flag to decide what
        // value to send.
        setQuietZone(context, false);
        setLengthPlusQuietZone(context, 8);
        setChecksum(context, Interleaved2Of5ChecksumMode.disable);
    }

    /**
     * Configure whether or not Interleaved2Of5 barcodes will be decoded by default.
     *
     * @param context current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_Enable", enabled ? 1 : 0);

        nativeLib.setIntProperty(113, enabled ? 1 : 0);
    }

    /**
     * Configures the length of Interleaved2Of5 barcodes, inclusive of quiet zones.
     *
     * @param context Current application context
     * @param length The length setting of the Interleaved2Of5 symbology
     */
    public void setLengthPlusQuietZone(final @NonNull Context context, final int length) {
        // Only even lengths are accepted. For example, 10 stores 10 and sends 11 with the quiet
        // zone on, or 10 with it off. 7 stores 8 and sends 9 or 8 the same way. Negative odd values also fail this
        // test, since -3 % 2 is -1.
        if (length % 2 == 0) {
            PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", length);

            // With the quiet zone setting on, the decoder gets the length plus one.
            if (isQuietZone(context)) {
                nativeLib.setIntProperty(204, length + 1);
            }
            else {
                nativeLib.setIntProperty(204, length);
            }
        }
        else {
            // Odd lengths fall back to the default of 8.
            PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone", 8);

            // The fallback of 8 gets the same quiet-zone adjustment.
            nativeLib.setIntProperty(204, isQuietZone(context) ? 9 : 8);
        }
    }

    /**
     * Configures the Quiet Zone setting for Interleaved 2 of 5.
     *
     * @param context Current application context
     * @param isQuietZone The Quiet Zone setting for Interleaved 2 of 5
     */
    public void setQuietZone(final @NonNull Context context, final boolean isQuietZone) {
        // Only stored here. The decoder sees the effect on the next setLengthPlusQuietZone or
        // applyAll call.
        PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_QuietZone", isQuietZone ? 1 : 0);
    }

    /**
     * Sets the status for rejecting partial Interleaved 2 of 5 barcodes.
     *
     * @param context current application context
     * @param enabled The Reject Partial Decode setting for Interleaved 2 of 5
     */
    public void setRejectPartialDecode(final @NonNull Context context, boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode", enabled ? 1 : 0);

        nativeLib.setIntProperty(296, enabled ? 1 : 0);
    }
}
