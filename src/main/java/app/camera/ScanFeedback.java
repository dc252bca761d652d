/*
 * Singleton that holds scan feedback settings (beep, vibration, tone volume) along with static
 * checks of Build.MODEL. The checks compare the model against fixed strings. getInstance creates
 * the shared instance on first use. setVibrateOnScan passes through checkNotClosed, which throws
 * IllegalStateException when the static instance is null.
 */
package app.camera;

import android.media.ToneGenerator;
import android.os.Build;
import android.os.Vibrator;

import app.log.Logger;

public class ScanFeedback {
    private static ScanFeedback instance;

    /**
     * Beep and vibration both start enabled until a setter changes them.
     */
    private boolean beepEnabled = true;
    private boolean vibrateOnScan = true;
    int toneVolume			= 24;
    ToneGenerator toneGenerator;
    Vibrator vibrator;

    private void checkNotClosed() {
        if (instance == null) {
            Logger.info("CDDevice", "Shared object has already been closed!");
            throw new IllegalStateException("Shared object has already been closed!");
        }
    }

    /**
     * Substring match, so a model name with extra text before or after the code also matches.
     */
    public static boolean isSamsungG900A() {
        if (Build.MODEL.contains("SM-G900A")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true on the first listed substring found in the model name, and false if none match.
     */
    public static boolean isHighEndSamsung() {
        if(Build.MODEL.contains("SM-G960"))
            return true;
        else if(Build.MODEL.contains("SM-G965"))
            return true;
        else if(Build.MODEL.contains("SM-N950"))
            return true;
        else if(Build.MODEL.contains("SM-G955"))
            return true;
        else if(Build.MODEL.contains("SM-N930"))
            return true;
        else if(Build.MODEL.contains("SM-G930"))
            return true;
        else if(Build.MODEL.contains("SM-G935"))
            return true;
        else if(Build.MODEL.contains("SM-G891A"))
            return true;
        else if(Build.MODEL.contains("SM-G920"))
            return true;
        else if(Build.MODEL.contains("SM-G925"))
            return true;
        return false;
    }

    /**
     * Checks three of the substrings that isHighEndSamsung also lists, so any model matching here
     * also matches that method.
     */
    public static boolean isSamsungS7Family() {
        String buildModel = Build.MODEL;
        if (buildModel.contains("SM-G930")) {
            return true;
        }
        else if (buildModel.contains("SM-G891A")) {
            return true;
        }
        else if (buildModel.contains("SM-G935")) {
            return true;
        }
        return false;
    }

    public static boolean isLgV495Model() {
        if (Build.MODEL.contains("LG-V495")) {
            return true;
        }
        return false;
    }

    public static boolean isNexus5Family() {
        String buildModel = Build.MODEL;
        if (buildModel.contains("Nexus 5")) {
            return true;
        }
        else if (buildModel.contains("Nexus 5X")) {
            return true;
        }
        else if (buildModel.contains("Nexus 6P")) {
            return true;
        }
        return false;
    }

    /**
     * Uses exact equality instead of substring matching, and each branch and the final return give
     * false, so the result is false for every model.
     */
    public static boolean isNotSupportedDevice() {
        String buildModel = Build.MODEL;
        if (buildModel.equals("SAMSUNG-SM-G920A")) {
            return false;
        }
        else if (buildModel.equals("SAMSUNG-SM-G900A")) {
            return false;
        }
        else if (buildModel.equals("Nexus 5")) {
            return false;
        }
        else if (buildModel.equals("Nexus 5")) {
            return false;
        }
        return false;
    }

    /**
     * Creates the shared instance lazily, and later calls return that same object.
     */
    public static ScanFeedback getInstance() {
        if(instance == null) {
            instance = new ScanFeedback();
        }
        return instance;
    }

    public boolean isBeepEnabled() {
        return beepEnabled;
    }

    public boolean isVibrateOnScan() {
        return vibrateOnScan;
    }

    /**
     * Changes only the stored flag; nothing in this class reads it except isVibrateOnScan.
     */
    public void setVibrateOnScan(final boolean vibrate) {
        Logger.trace("CDDevice", "enableVibrateOnScan(" + vibrate + ")");
        checkNotClosed();

        vibrateOnScan = vibrate;
    }
}
