/*
 * Stores the Code 93 enable and minimum-length options in PreferenceStore and mirrors them to
 * nativeLib. Setters write the preference and then the native value, and applyToNative resends
 * both stored values.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class Code93Settings {
    private final NativeLib nativeLib = NativeLib.l();

    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code93_Enable", 0) == 1;
    }

    /**
     * Returns 1 when nothing is stored. No bounds are checked, so whatever setMinimumLength
     * stored, including 0 or a negative number, is returned and sent as is.
     */
    public int getMinimumLength(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code93_MinimumLength", 1);
    }

    public void applyToNative(@NonNull Context context) {
        nativeLib.k(112, isEnabled(context));
        nativeLib.i(503, getMinimumLength(context));
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code93_Enable", isEnabled ? 1 : 0);
        nativeLib.i(112, isEnabled ? 1 : 0);
    }

    /**
     * Disables Code 93 and sets the minimum length back to 1 through the setters.
     */
    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, false);
        setMinimumLength(context, 1);
    }

    public void setMinimumLength(@NonNull Context context, int minimumLength) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code93_MinimumLength", minimumLength);
        nativeLib.i(503, minimumLength);
    }
}
