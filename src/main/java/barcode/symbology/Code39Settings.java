/*
 * Manages the Code 39 options (enable, full ASCII, strip start/stop character, minimum length and
 * checksum mode) as ints in PreferenceStore, mirrored to nativeLib. Each setter writes the
 * preference before the native value. applyToNative reads every stored option and sends it under
 * the code its setter uses. resetDefaults calls the setters, so it rewrites both the preferences
 * and the native state.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class Code39Settings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * Persisted and sent by ordinal, matching the 0, 1, 2 cases in getChecksum, so keep this
     * order.
     */
    public enum Code39Checksum {
        disable,
        enable,
        enableStripCheckCharacter
    }

    public Code39Settings() {
        Code39Checksum currentChecksum = Code39Checksum.disable;
    }

    public boolean isFullAscii(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code39_FullASCII", 0) == 1;
    }

    /**
     * Example: a stored 2 yields enableStripCheckCharacter, while an absent key or any value
     * outside 0 to 2 yields disable.
     */
    public Code39Checksum getChecksum(@NonNull Context context) {
        switch (PreferenceStore.getInt(context, "CDSDK_SYM_Code39_Checksum", 0)) {
            case 0:
                return Code39Checksum.disable;
            case 1:
                return Code39Checksum.enable;
            case 2:
                return Code39Checksum.enableStripCheckCharacter;
            default:
                return Code39Checksum.disable;
        }
    }

    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code39_Enable", 0) == 1;
    }

    public int getMinimumLength(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code39_MinimumLength", 1);
    }

    /**
     * Unlike the other flags here, an absent key reads as 1, so start/stop stripping counts as on
     * until a value is stored; resetDefaults stores 0.
     */
    public boolean isStripStartStopChar(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Code39_StripStartStopChar", 1) == 1;
    }

    public void applyToNative(@NonNull Context context) {
        nativeLib.k(111, isEnabled(context));
        nativeLib.k(203, isFullAscii(context));
        NativeLib nativeLib2 = nativeLib;
        // The boolean becomes 1 or 0 here and is sent under 261, the same way
        // setStripStartStopChar sends it.
        int i = isStripStartStopChar(context) ? 1 : 0;
        nativeLib2.i(261, i);
        nativeLib.i(500, getMinimumLength(context));
        nativeLib.i(200, getChecksum(context).ordinal());
    }

    public void setFullAscii(@NonNull Context context, boolean isFullAscii) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code39_FullASCII", isFullAscii ? 1 : 0);
        nativeLib.i(203, isFullAscii ? 1 : 0);
    }

    public void setChecksum(@NonNull Context context, Code39Checksum currentChecksum) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code39_Checksum", currentChecksum.ordinal());
        nativeLib.i(200, currentChecksum.ordinal());
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code39_Enable", isEnabled ? 1 : 0);
        nativeLib.i(111, isEnabled ? 1 : 0);
    }

    /**
     * Writes explicit values for all five options, so after a reset no getter falls back to its
     * absent-key default.
     */
    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, false);
        setMinimumLength(context, 1);
        setFullAscii(context, false);
        setStripStartStopChar(context, false);
        setChecksum(context, Code39Checksum.disable);
    }

    public void setMinimumLength(@NonNull Context context, int minimumLength) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code39_MinimumLength", minimumLength);
        nativeLib.i(500, minimumLength);
    }

    public void setStripStartStopChar(@NonNull Context context, boolean isStripStartStopChar) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Code39_StripStartStopChar", isStripStartStopChar ? 1 : 0);
        nativeLib.i(261, isStripStartStopChar ? 1 : 0);
    }
}
