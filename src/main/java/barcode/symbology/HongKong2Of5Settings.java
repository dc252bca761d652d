/*
 * Persists the Hong Kong 2 of 5 enable flag and checksum mode in PreferenceStore and mirrors them
 * to nativeLib. Setters write the preference and then the native value, and applyToNative resends
 * both stored settings under the setters' codes.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class HongKong2Of5Settings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * The ordinal is the stored and sent value, so this order must match the 0, 1, 2 cases in
     * getChecksum.
     */
    public enum HongKong2Of5Checksum {
        disable,
        enable,
        enableStripCheckCharacter
    }

    public HongKong2Of5Settings() {
        HongKong2Of5Checksum currentHongKong2Of5Checksum = HongKong2Of5Checksum.disable;
    }

    /**
     * Absent or out-of-range stored values, for example 9, fall back to disable.
     */
    public HongKong2Of5Checksum getChecksum(@NonNull Context context) {
        switch (PreferenceStore.getInt(context, "CDSDK_SYM_HongKong2Of5_Checksum", 0)) {
            case 0:
                return HongKong2Of5Checksum.disable;
            case 1:
                return HongKong2Of5Checksum.enable;
            case 2:
                return HongKong2Of5Checksum.enableStripCheckCharacter;
            default:
                return HongKong2Of5Checksum.disable;
        }
    }

    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_HongKong2Of5_Enable", 0) == 1;
    }

    public void applyToNative(@NonNull Context context) {
        nativeLib.k(152, isEnabled(context));
        nativeLib.i(518, getChecksum(context).ordinal());
    }

    public void setChecksum(@NonNull Context context, HongKong2Of5Checksum currentHongKong2Of5Checksum) {
        PreferenceStore.putInt(context, "CDSDK_SYM_HongKong2Of5_Checksum", currentHongKong2Of5Checksum.ordinal());
        nativeLib.i(518, currentHongKong2Of5Checksum.ordinal());
    }

    /**
     * Disables the symbology and sets the checksum mode back to disable, both in preferences and
     * on the native side.
     */
    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, false);
        setChecksum(context, HongKong2Of5Checksum.disable);
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_HongKong2Of5_Enable", isEnabled ? 1 : 0);
        nativeLib.i(152, isEnabled ? 1 : 0);
    }
}
