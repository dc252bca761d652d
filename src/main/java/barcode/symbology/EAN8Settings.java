/*
 * Keeps seven EAN-8 flags as 1 or 0 ints in PreferenceStore and mirrors them to nativeLib: enable,
 * strip check digit, convert to EAN-13, 2-digit and 5-digit supplements, supplement add-space and
 * supplement required. Each setter writes its preference first and then sends the same int under
 * its own code. applyToNative reads every stored flag and sends it under that same code.
 * resetDefaults runs all seven setters, leaving EAN-8 enabled and every other flag off.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class EAN8Settings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * Like the other getters, this treats only a stored 1 as true; an absent key or any other
     * number gives false.
     */
    public boolean isConvertToEan13(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN8_ConvertToEAN13", 0) == 1;
    }

    public boolean isEnabled(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN8_Enable", 0) == 1;
    }

    public boolean isStripCheckDigit(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN8_StripCheckDigit", 0) == 1;
    }

    public boolean isSupplement2Digit(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN8_Supplement2Digit", 0) == 1;
    }

    public boolean isSupplement5Digit(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN8_Supplement5Digit", 0) == 1;
    }

    public boolean isSupplementAddSpace(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN8_SupplementAddSpace", 0) == 1;
    }

    public boolean isSupplementRequired(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_EAN8_SupplementRequired", 0) == 1;
    }

    /**
     * Sends all seven stored flags, each under the code its setter uses; every code appears once,
     * so the order of these calls does not affect which value lands under which code.
     */
    public void applyToNative(@NonNull Context context) {
        nativeLib.k(118, isEnabled(context));
        nativeLib.k(259, isStripCheckDigit(context));
        nativeLib.k(251, isConvertToEan13(context));
        nativeLib.k(281, isSupplement2Digit(context));
        nativeLib.k(285, isSupplement5Digit(context));
        nativeLib.k(289, isSupplementAddSpace(context));
        nativeLib.k(293, isSupplementRequired(context));
    }

    /**
     * Stores 1 or 0 and sends the same int under 251, the code applyToNative also uses for this
     * flag.
     */
    public void setConvertToEan13(@NonNull Context context, boolean isConvertToEan13) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_ConvertToEAN13", isConvertToEan13 ? 1 : 0);
        nativeLib.i(251, isConvertToEan13 ? 1 : 0);
    }

    /**
     * Enables EAN-8 and turns the six other flags off, going through the setters so preferences
     * and native state change together.
     */
    public void resetDefaults(@NonNull Context context) {
        setEnabled(context, true);
        setStripCheckDigit(context, false);
        setConvertToEan13(context, false);
        setSupplement2Digit(context, false);
        setSupplement5Digit(context, false);
        setSupplementAddSpace(context, false);
        setSupplementRequired(context, false);
    }

    public void setEnabled(@NonNull Context context, boolean isEnabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_Enable", isEnabled ? 1 : 0);
        nativeLib.i(118, isEnabled ? 1 : 0);
    }

    public void setStripCheckDigit(@NonNull Context context, boolean isStripCheckDigit) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_StripCheckDigit", isStripCheckDigit ? 1 : 0);
        nativeLib.i(259, isStripCheckDigit ? 1 : 0);
    }

    public void setSupplement2Digit(@NonNull Context context, boolean isSupplement2Digit) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_Supplement2Digit", isSupplement2Digit ? 1 : 0);
        nativeLib.i(281, isSupplement2Digit ? 1 : 0);
    }

    public void setSupplement5Digit(@NonNull Context context, boolean isSupplement5Digit) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_Supplement5Digit", isSupplement5Digit ? 1 : 0);
        nativeLib.i(285, isSupplement5Digit ? 1 : 0);
    }

    public void setSupplementAddSpace(@NonNull Context context, boolean isSupplementAddSpace) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_SupplementAddSpace", isSupplementAddSpace ? 1 : 0);
        nativeLib.i(289, isSupplementAddSpace ? 1 : 0);
    }

    public void setSupplementRequired(@NonNull Context context, boolean isSupplementRequired) {
        PreferenceStore.putInt(context, "CDSDK_SYM_EAN8_SupplementRequired", isSupplementRequired ? 1 : 0);
        nativeLib.i(293, isSupplementRequired ? 1 : 0);
    }
}
