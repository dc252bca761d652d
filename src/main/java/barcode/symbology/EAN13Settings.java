/*
 * Keeps six EAN-13 flags as 1 or 0 ints in PreferenceStore and mirrors them to nativeLib: enable,
 * strip check digit, 2-digit and 5-digit supplements, supplement add-space and supplement
 * required. Every setter writes its preference and then sends the same value under its own code.
 * applyToNative reads all six stored flags and sends them under those codes. resetDefaults runs
 * every setter, leaving EAN-13 enabled and the other five flags off in both places.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class EAN13Settings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * Each getter here treats only a stored 1 as true; an absent key reads 0, so every flag is off
     * until it is written.
     */
    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN13_Enable", 0) == 1;
    }

    public boolean isStripCheckDigit(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN13_StripCheckDigit", 0) == 1;
    }

    public boolean isSupplement2Digit(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN13_Supplement2Digit", 0) == 1;
    }

    public boolean isSupplement5Digit(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN13_Supplement5Digit", 0) == 1;
    }

    public boolean isSupplementAddSpace(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN13_SupplementAddSpace", 0) == 1;
    }

    public boolean isSupplementRequired(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN13_SupplementRequired", 0) == 1;
    }

    /**
     * Each code here must match the one in the matching setter, for example 280 for the 2-digit
     * supplement in both places, or a replay would send the value under a different code than the
     * setter uses.
     */
    public void applyToNative(@NonNull Context context) {
        nativeLib.k(117, isEnabled(context));
        nativeLib.k(258, isStripCheckDigit(context));
        nativeLib.k(280, isSupplement2Digit(context));
        nativeLib.k(284, isSupplement5Digit(context));
        nativeLib.k(288, isSupplementAddSpace(context));
        nativeLib.k(292, isSupplementRequired(context));
    }

    /**
     * Writes a value for every key, so afterwards no getter relies on its absent-key default.
     */
    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, true);
        setStripCheckDigit(context, false);
        setSupplement2Digit(context, false);
        setSupplement5Digit(context, false);
        setSupplementAddSpace(context, false);
        setSupplementRequired(context, false);
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_Enable", isEnabled ? 1 : 0);
        nativeLib.i(117, isEnabled ? 1 : 0);
    }

    public void setStripCheckDigit(@NonNull Context context, boolean isStripCheckDigit) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_StripCheckDigit", isStripCheckDigit ? 1 : 0);
        nativeLib.i(258, isStripCheckDigit ? 1 : 0);
    }

    public void setSupplement2Digit(@NonNull Context context, boolean isSupplement2Digit) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_Supplement2Digit", isSupplement2Digit ? 1 : 0);
        nativeLib.i(280, isSupplement2Digit ? 1 : 0);
    }

    public void setSupplement5Digit(@NonNull Context context, boolean isSupplement5Digit) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_Supplement5Digit", isSupplement5Digit ? 1 : 0);
        nativeLib.i(284, isSupplement5Digit ? 1 : 0);
    }

    public void setSupplementAddSpace(@NonNull Context context, boolean isSupplementAddSpace) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_SupplementAddSpace", isSupplementAddSpace ? 1 : 0);
        nativeLib.i(288, isSupplementAddSpace ? 1 : 0);
    }

    public void setSupplementRequired(@NonNull Context context, boolean isSupplementRequired) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN13_SupplementRequired", isSupplementRequired ? 1 : 0);
        nativeLib.i(292, isSupplementRequired ? 1 : 0);
    }
}
