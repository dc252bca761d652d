// Stand-in for the Code Corp decoder SDK's symbology settings classes (matrix.*, postal.*, stacked.*;
// the SDK is served by no registry): each keeps its enable flag under CDSDK_SYM_<name>_Enable, the key
// app/camera/BarcodeUtils writes for the same property, and hands it to NativeLib.
package com.codecorp;

import android.content.Context;

import prefs.PreferenceStore;

public abstract class SymbologySettings {
    private final String key;
    private final int property;
    private final boolean enabledByDefault;

    protected SymbologySettings(String name, int property, boolean enabledByDefault) {
        this.key = "CDSDK_SYM_" + name + "_Enable";
        this.property = property;
        this.enabledByDefault = enabledByDefault;
    }

    public boolean isEnabled(Context context) {
        return PreferenceStore.getInt(context, key, 0) == 1;
    }

    public void setEnabled(Context context, boolean enabled) {
        PreferenceStore.putInt(context, key, enabled ? 1 : 0);
        NativeLib.l().i(property, enabled ? 1 : 0);
    }

    public void applyToNative(Context context) {
        NativeLib.l().k(property, isEnabled(context));
    }

    public void resetDefaults(Context context) {
        setEnabled(context, enabledByDefault);
    }
}
