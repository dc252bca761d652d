/*
 * Keeps Codabar decoding options as ints in PreferenceStore under CDSDK_SYM_Codabar_ keys and
 * mirrors them to nativeLib. Each setter writes the preference first and then sends the same value
 * under a fixed code, so stored and native state change together; getters only read preferences.
 * applyToNative reads every stored option and sends each one under the code its setter uses.
 * Booleans are stored as 1 or 0.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class CodabarSettings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * The declaration order is persisted: setChecksum stores ordinal() and getChecksum maps 0, 1,
     * 2 back, so reordering or inserting constants would change what saved values mean and what
     * the native side receives.
     */
    public enum CodabarChecksum {
        disable,
        enable,
        enableStripCheckCharacter
    }

    public CodabarSettings() {
        CodabarChecksum currentCodabarChecksum = CodabarChecksum.disable;
    }

    /**
     * An absent key reads 0 and yields disable; a stored value outside 0 to 2, such as 5, also
     * yields disable.
     */
    public CodabarChecksum getChecksum(@NonNull Context context) {
        switch (PreferenceStore.getInt(context, "CDSDK_SYM_Codabar_Checksum", 0)) {
            case 0:
                return CodabarChecksum.disable;
            case 1:
                return CodabarChecksum.enable;
            case 2:
                return CodabarChecksum.enableStripCheckCharacter;
            default:
                return CodabarChecksum.disable;
        }
    }

    /**
     * Only a stored 1 counts as enabled; an absent key reads 0 and so returns false.
     */
    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Codabar_Enable", 0) == 1;
    }

    /**
     * The key string is shared with setMinimumLength and must stay identical in both; an absent
     * key yields 4, and no range check is applied here or in the setter.
     */
    public int getMinimumLength(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Codabar_MinimunLength", 4);
    }

    public boolean isStripStartStopChar(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_Codabar_StripStartStopChar", 0) == 1;
    }

    /**
     * Sends each stored option under the same code its setter uses, so afterwards the native side
     * matches what the getters return.
     */
    public void applyToNative(@NonNull Context context) {
        nativeLib.k(114, isEnabled(context));
        nativeLib.k(260, isStripStartStopChar(context));
        nativeLib.i(501, getMinimumLength(context));
        nativeLib.i(202, getChecksum(context).ordinal());
    }

    public void setChecksum(@NonNull Context context, CodabarChecksum currentCodabarChecksum) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Codabar_Checksum", currentCodabarChecksum.ordinal());
        nativeLib.i(202, currentCodabarChecksum.ordinal());
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Codabar_Enable", isEnabled ? 1 : 0);
        nativeLib.i(114, isEnabled ? 1 : 0);
    }

    /**
     * Enables Codabar and writes all four options through the setters, so preferences and native
     * state are reset together.
     */
    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, true);
        setMinimumLength(context, 4);
        setStripStartStopChar(context, false);
        setChecksum(context, CodabarChecksum.disable);
    }

    public void setMinimumLength(@NonNull Context context, int minimumLength) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Codabar_MinimunLength", minimumLength);
        nativeLib.i(501, minimumLength);
    }

    public void setStripStartStopChar(@NonNull Context context, boolean isStripStartStopChar) {
        PreferenceStore.putInt(context, "CDSDK_SYM_Codabar_StripStartStopChar", isStripStartStopChar ? 1 : 0);
        nativeLib.i(260, isStripStartStopChar ? 1 : 0);
    }
}
