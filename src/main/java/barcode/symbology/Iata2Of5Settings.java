/*
 * Persists the IATA 2 of 5 enable flag, minimum length and checksum mode in PreferenceStore and
 * mirrors them to nativeLib. Setters write the preference and then send the same value.
 * applyToNative reads all three stored settings and sends them under the codes the setters use.
 * resetDefaults runs the setters, leaving the symbology off, the minimum length at 1 and the
 * checksum disabled.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class Iata2Of5Settings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * Stored and sent by ordinal, matching the cases in getChecksum, so the order must not change.
     */
    public enum Iata2Of5Checksum {
        disable,
        enable,
        enableStripCheckCharacter
    }

    public Iata2Of5Settings() {
        Iata2Of5Checksum currentIata2Of5Checksum = Iata2Of5Checksum.disable;
    }

    public Iata2Of5Checksum getChecksum(@NonNull Context context) {
        // An absent key reads 0 and so yields disable; only stored values outside 0 to 2 reach the
        // fallback below.
        switch (PreferenceStore.getInt(context, "CDSDK_SYM_Iata2Of5_Checksum", 0)) {
            case 0:
                return Iata2Of5Checksum.disable;
            case 1:
                return Iata2Of5Checksum.enable;
            case 2:
                return Iata2Of5Checksum.enableStripCheckCharacter;
            default:
                // Unknown stored values fall back to enable
                return Iata2Of5Checksum.enable;
        }
    }

    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Iata2Of5_Enable", 0) == 1;
    }

    /**
     * The key string is shared with setMinimumLength and must stay identical in both; an absent
     * key reads 1.
     */
    public int getMinimumLength(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Iata2Of5_MinimunLength", 1);
    }

    public void applyToNative(@NonNull Context context) {
        nativeLib.k(163, isEnabled(context));
        nativeLib.i(510, getMinimumLength(context));
        nativeLib.i(515, getChecksum(context).ordinal());
    }

    public void setChecksum(@NonNull Context context, Iata2Of5Checksum currentIata2Of5Checksum) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Iata2Of5_Checksum", currentIata2Of5Checksum.ordinal());
        nativeLib.i(515, currentIata2Of5Checksum.ordinal());
    }

    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, false);
        setMinimumLength(context, 1);
        setChecksum(context, Iata2Of5Checksum.disable);
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Iata2Of5_Enable", isEnabled ? 1 : 0);
        nativeLib.i(163, isEnabled ? 1 : 0);
    }

    public void setMinimumLength(@NonNull Context context, int minimumLength) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Iata2Of5_MinimunLength", minimumLength);
        nativeLib.i(510, minimumLength);
    }
}
