/*
 * Stores a single Code 32 enable flag as 1 or 0 in PreferenceStore and mirrors it to nativeLib.
 * applyToNative resends the stored flag, and disable is shorthand for setEnabled(false).
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class Code32Settings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * An absent key reads 0, so Code 32 counts as off until it is enabled.
     */
    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code32_Enable", 0) == 1;
    }

    public void applyToNative(@NonNull Context context) {
        nativeLib.k(141, isEnabled(context));
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code32_Enable", isEnabled ? 1 : 0);
        nativeLib.i(141, isEnabled ? 1 : 0);
    }

    public void disable(@NonNull Context context) {
        setEnabled(context, false);
    }
}
