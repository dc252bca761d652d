package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

/**
 * Keeps the Plessey enable flag in PreferenceStore and passes each change to the native decoder.
 */
public class PlesseySettings {
    // Settings are pushed to the native decoder by numeric property id.
    private final NativeLib nativeLib = NativeLib.getInstance();

    /**
     * Default constructor for initializing PlesseySettings
     */
    public PlesseySettings() {
    }

    /**
     * Gets the default enable setting.
     *
     * @param context current application context
     * @return true if Plessey symbology is enabled.
     */
    public boolean isEnabled(final @NonNull Context context) {
        // Only a stored 1 counts as enabled. A missing key or any other value reads as false.
        return (PreferenceStore.getInt(context, "CDSDK_SYM_Plessey_Enable", 0) == 1);
    }

    /**
     * Applies all Plessey Settings.
     *
     * @param context current application context
     */
    public void applyAll(final @NonNull Context context) {
        // Uses the same property id as setEnabled, so the two must be changed together.
        nativeLib.setBooleanProperty(142, isEnabled(context));
    }

    /**
     * Configures all of the SDK settings for Plessey to their default values.
     *
     * @param context current application context
     */
    public void resetDefaults(final @NonNull Context context) {
        setEnabled(context, false);
    }

    /**
     * Configures whether or not Plessey barcodes will be decoded by default.
     *
     * @param context current application context
     * @param enabled <b>true</b> to decode, <b>false</b> to ignore
     */
    public void setEnabled(final @NonNull Context context, final boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Plessey_Enable", enabled ? 1 : 0);

        nativeLib.setIntProperty(142, enabled ? 1 : 0);
    }
}
