// Stand-in for the Code Corp decoder SDK's matrix.QrCodeSettings (not served): the QR flag (key and
// property 102 as app/camera/BarcodeUtils writes them) and the Model 1 flag.
package matrix;

import android.content.Context;

import com.codecorp.NativeLib;

import prefs.PreferenceStore;

public class QrCodeSettings extends com.codecorp.SymbologySettings {
    public QrCodeSettings() { super("QR", 102, true); }

    @Override
    public boolean isEnabled(Context context) {
        return PreferenceStore.getInt(context, "CDSDK_SYM_QR_ENABLE", 0) == 1;
    }

    @Override
    public void setEnabled(Context context, boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_QR_ENABLE", enabled ? 1 : 0);
        NativeLib.l().i(102, enabled ? 1 : 0);
    }

    public void resetModelOne(Context context, boolean enabled) {
        PreferenceStore.putInt(context, "CDSDK_SYM_QR_Model1_Enable", enabled ? 1 : 0);
    }
}
