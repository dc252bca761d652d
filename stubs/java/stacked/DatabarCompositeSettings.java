// Stand-in for the Code Corp decoder SDK's stacked.DatabarCompositeSettings (not served): the three
// composite flags (CC-A, CC-B, CC-C), stored and handed to NativeLib.
package stacked;

import android.content.Context;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class DatabarCompositeSettings {
    private static final String CCA = "CDSDK_SYM_CompositeCCA_Enable";
    private static final String CCB = "CDSDK_SYM_CompositeCCB_Enable";
    private static final String CCC = "CDSDK_SYM_CompositeCCC_Enable";

    private boolean get(Context context, String key) {
        return PreferenceStore.getInt(context, key, 0) == 1;
    }

    private void set(Context context, String key, int property, boolean enabled) {
        PreferenceStore.putInt(context, key, enabled ? 1 : 0);
        NativeLib.l().k(property, enabled);
    }

    public boolean isCcaEnabled(Context context) { return get(context, CCA); }
    public boolean isCcbEnabled(Context context) { return get(context, CCB); }
    public boolean isCccEnabled(Context context) { return get(context, CCC); }
    public void setCcaEnabled(Context context, boolean enabled) { set(context, CCA, 124, enabled); }
    public void setCcbEnabled(Context context, boolean enabled) { set(context, CCB, 125, enabled); }
    public void setCccEnabled(Context context, boolean enabled) { set(context, CCC, 126, enabled); }

    public void resetDefaults(Context context) {
        setCcaEnabled(context, false);
        setCcbEnabled(context, false);
        setCccEnabled(context, false);
    }
}
