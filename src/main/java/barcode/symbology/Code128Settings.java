/*
 * Holds two Code 128 options, enable and minimum length, in PreferenceStore and mirrors them to
 * nativeLib. Setters write both places, and applyToNative sends the stored pair under the setters'
 * codes.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class Code128Settings {
    private final NativeLib nativeLib = NativeLib.l();

    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code128_Enable", 0) == 1;
    }

    /**
     * Defaults to 1 when nothing is stored, the same value resetDefaults writes.
     */
    public int getMinimumLength(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code128_MinimumLength", 1);
    }

    public void applyToNative(@NonNull Context context) {
        nativeLib.k(110, isEnabled(context));
        nativeLib.i(502, getMinimumLength(context));
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code128_Enable", isEnabled ? 1 : 0);
        nativeLib.i(110, isEnabled ? 1 : 0);
    }

    /**
     * Goes through the setters so preferences and native state both change; the reset leaves Code
     * 128 enabled.
     */
    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, true);
        setMinimumLength(context, 1);
    }

    public void setMinimumLength(@NonNull Context context, int minimumLength) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code128_MinimumLength", minimumLength);
        nativeLib.i(502, minimumLength);
    }
}
