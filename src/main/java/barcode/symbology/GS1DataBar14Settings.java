/*
 * Stores five GS1 DataBar decoding-mode flags as 1 or 0 in PreferenceStore and sends each change
 * to nativeLib under its own code from 119 to 123. Getters only read preferences, and setters
 * write the preference and then the native value. No method here reads the stored flags and sends
 * them, so stored modes reach the native side only when a setter runs. setAllModes switches all
 * five together.
 */
package barcode.symbology;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class GS1DataBar14Settings {
    private final NativeLib nativeLib = NativeLib.l();

    /**
     * All getters here treat only a stored 1 as true and an absent key as false.
     */
    public boolean isExpandedDecoding(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding", 0) == 1;
    }

    public boolean isExpandedStackDecoding(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", 0) == 1;
    }

    public boolean isLimitedDecoding(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_GS1DataBar14_LimitedDecoding", 0) == 1;
    }

    public boolean isOmniTruncatedDecoding(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", 0) == 1;
    }

    public boolean isStackedDecoding(@NonNull Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_GS1DataBar14_StackedDecoding", 0) == 1;
    }

    public void setExpandedDecoding(@NonNull Context context, boolean isExpandedDecoding) {
        PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedDecoding", isExpandedDecoding ? 1 : 0);
        nativeLib.i(122, isExpandedDecoding ? 1 : 0);
    }

    public void setExpandedStackDecoding(@NonNull Context context, boolean isExpandedStackDecoding) {
        PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding", isExpandedStackDecoding ? 1 : 0);
        nativeLib.i(123, isExpandedStackDecoding ? 1 : 0);
    }

    /**
     * Writes all five keys and codes in the order omni-truncated, limited, stacked, expanded,
     * expanded-stack. For example, false stores 0 under each key and sends 0 under 119, 121, 120,
     * 122 and 123 in turn.
     */
    public void setAllModes(@NonNull Context context, boolean isEnabled) {
        setOmniTruncatedDecoding(context, isEnabled);
        setLimitedDecoding(context, isEnabled);
        setStackedDecoding(context, isEnabled);
        setExpandedDecoding(context, isEnabled);
        setExpandedStackDecoding(context, isEnabled);
    }

    public void setLimitedDecoding(@NonNull Context context, boolean isLimitedDecoding) {
        PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_LimitedDecoding", isLimitedDecoding ? 1 : 0);
        nativeLib.i(121, isLimitedDecoding ? 1 : 0);
    }

    public void setOmniTruncatedDecoding(@NonNull Context context, boolean isOmniTruncatedDecoding) {
        PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding", isOmniTruncatedDecoding ? 1 : 0);
        nativeLib.i(119, isOmniTruncatedDecoding ? 1 : 0);
    }

    public void setStackedDecoding(@NonNull Context context, boolean isStackedDecoding) {
        PreferenceStore.putInt(context, "CDSDK_SYM_GS1DataBar14_StackedDecoding", isStackedDecoding ? 1 : 0);
        nativeLib.i(120, isStackedDecoding ? 1 : 0);
    }
}
