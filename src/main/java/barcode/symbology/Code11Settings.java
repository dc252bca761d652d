/*
 * Persists the Code 11 enable, strip-checksum and checksum-mode options as ints in PreferenceStore
 * and mirrors each change to nativeLib. Setters write the preference and then the native value;
 * applyToNative reads all three stored options and sends them under the same codes the setters
 * use. resetDefaults goes through the setters, so it updates both places and leaves Code 11
 * disabled with no checksum.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class Code11Settings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * Ordinals are what gets stored and sent, so the order disable, digit1, digit2 must match the
     * 0, 1, 2 cases in getChecksum.
     */
    public enum Code11Checksum {
        disable,
        digit1,
        digit2
    }

    public Code11Settings() {
        Code11Checksum currentCode11Checksum = Code11Checksum.disable;
    }

    /**
     * Missing or out-of-range stored values, for example 3, come back as disable.
     */
    public Code11Checksum getChecksum(@NonNull Context context) {
        switch (PreferenceStore.getInt(context, "CDSDK_SYM_Code11_Checksum", 0)) {
            case 0:
                return Code11Checksum.disable;
            case 1:
                return Code11Checksum.digit1;
            case 2:
                return Code11Checksum.digit2;
            default:
                return Code11Checksum.disable;
        }
    }

    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code11_Enable", 0) == 1;
    }

    /**
     * Only a stored 1 is true; any other stored number, or an absent key, gives false.
     */
    public boolean isStripChecksum(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code11_StripChecksum", 0) == 1;
    }

    public void applyToNative(@NonNull Context context) {
        nativeLib.k(140, isEnabled(context));
        nativeLib.k(249, isStripChecksum(context));
        nativeLib.i(239, getChecksum(context).ordinal());
    }

    public void setChecksum(@NonNull Context context, Code11Checksum currentCode11Checksum) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code11_Checksum", currentCode11Checksum.ordinal());
        nativeLib.i(239, currentCode11Checksum.ordinal());
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code11_Enable", isEnabled ? 1 : 0);
        nativeLib.i(140, isEnabled ? 1 : 0);
    }

    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, false);
        setStripChecksum(context, false);
        setChecksum(context, Code11Checksum.disable);
    }

    public void setStripChecksum(@NonNull Context context, boolean isStripChecksum) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code11_StripChecksum", isStripChecksum ? 1 : 0);
        nativeLib.i(249, isStripChecksum ? 1 : 0);
    }
}
