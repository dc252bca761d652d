package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the Trioptic options in PreferenceStore and passes each change to the native decoder.
 */
public class TriopticSettings {

    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();

    /**
     * Default constructor for initializing TriopticSettings
     */
    public TriopticSettings() {
    }

    /**
     * Gets the current setting for whether Trioptic will strip the start and stop characters.
     *
     * @param context Current application context
     * @return true if the start and stop characters should be stripped
     */
    public boolean isStripStartStopChar(final @NonNull Context context) {
        // Unlike the enable flag, a missing key reads as true here, so stripping is on until a
        // value is stored.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_Trioptic_StripStartStopChar", 1) == 1);
    }

    /**
     * Gets the default enable setting.
     *
     * @param context Current application context
     * @return true if Trioptic is enabled.
     */
    public boolean isEnabled(final @NonNull Context context) {
        // Only a stored 1 counts as enabled. A missing key reads as disabled.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_Trioptic_Enable", 0) == 1);

    }

    /**
     * Applies all of the SDK settings for Trioptic.
     *
     * @param context Current application context
     */
    public void applyAll(final @NonNull Context context) {
        nativeLib.setBooleanProperty(145, isEnabled(context));
        // Sent as 1 or 0 under the same id setStripStartStopChar uses, so both paths give the
        // decoder the same value.
        nativeLib.setIntProperty(262, (isStripStartStopChar(context) ? 1 : 0));
    }

    /**
     * Configures all of the SDK settings for Trioptic to their default values.
     *
     * @param context current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        setEnabled(context, false);
        setStripStartStopChar(context, true);
    }

    /**
     * Configures whether or not the start and stop characters will be stripped.
     *
     * @param context Current application context
     * @param stripStartStopChar <b>true</b> to strip codes. <b>false</b> to not strip.
     */
    public void setStripStartStopChar(final @NonNull Context context, final boolean stripStartStopChar) {
        // This key must match the one read by isStripStartStopChar, or its default of true would
        // apply.
        PreferenceStore.putInt(context, "CDSDK_SYM_Trioptic_StripStartStopChar",
                stripStartStopChar ? 1 : 0);

        nativeLib.setIntProperty(262, stripStartStopChar ? 1 : 0);
    }

    /**
     * Configure whether or not Trioptic barcodes will be decoded by default.
     *
     * @param context current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, final boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Trioptic_Enable", enabled ? 1 : 0);

        nativeLib.setIntProperty(145, enabled ? 1 : 0);
    }
}
