/*
 * Static helpers that read and write single int, long and string values in the app's default
 * SharedPreferences, fetching the preferences anew from the given Context on each call. Writes go
 * through apply, so memory is updated at once and disk is written later. shouldApplySettings scans
 * every stored key for a CDSDK_SYM_ or CDSDK_PERF_ prefix.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

/**
 * The scanner settings (cdsdk_* / CDSDK_* keys) over the app's default SharedPreferences.
 */
public final class PreferenceStore {
    /**
     * Never instantiated; every member is static.
     */
    private PreferenceStore() {}

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Stored scanner settings are applied once there are any (CDSDK_SYM_* / CDSDK_PERF_* keys). */
    public static boolean shouldApplySettings(Context context) {
        // Stops at the first matching key, so a single stored key such as CDSDK_PERF_x is enough
        // to return true; an empty store returns false.
        for (Map.Entry<String, ?> e : getPreferences(context).getAll().entrySet()) {
            if (e.getKey().startsWith("CDSDK_SYM_") || e.getKey().startsWith("CDSDK_PERF_")) return true;
        }
        return false;
    }

    public static int getInt(Context context, String key, int def) {
        return getPreferences(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * setInt and setString only forward to putInt and putString, so either name stores the same
     * value.
     */
    public static void setInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static long getLong(Context context, String key, long def) {
        return getPreferences(context).getLong(key, def);
    }

    public static void setLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return getPreferences(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }
}
