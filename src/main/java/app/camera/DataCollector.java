/*
 * Gathers device, app, library, license and OS details into a JSON report and posts it to an HTTP
 * endpoint, deciding when to send from a hex policy string. fetchConfig copies the policy, API key
 * and endpoint from the native library into preferences. handleLicenseStateChanged later validates
 * the policy, applyPolicy decodes its bytes, and dispatchSample picks either a call-count or an
 * elapsed-minutes schedule. When a report is due, collectAndSend builds the payload, and
 * sendPayload resets the schedule state and posts the request on a short-lived background
 * HandlerThread. getInstance sets the shared static context, native library and license manager
 * that the other methods read.
 */
package app.camera;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.codecorp.NativeLib;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.log.Logger;
import prefs.PreferenceStore;

class DataCollector {
    private static final String TAG = "b";
    /**
     * Lazily created singleton; getInstance is not synchronized, and only the first caller's
     * context is kept.
     */
    private static DataCollector instance;
    private static Context appContext;
    private static NativeLib nativeLib;
    private static LicenseManager licenseManager;

    enum SampleType {
        SAMPLE_TYPE_TIME,
        SAMPLE_TYPE_FREQ,
    }

    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    /**
     * The native library is obtained before the license manager; each is created once because each
     * init checks for null first.
     */
    private static void initDependencies() {
        initNativeLib();
        initLicense();
    }

    private static void initNativeLib() {
        if (nativeLib == null)
            nativeLib = NativeLib.l();
    }

    private static void initLicense() {
        if (licenseManager == null)
            licenseManager = LicenseManager.getInstance(appContext);
    }

    /**
     * Reads an integer from the native library for the given id; fetchConfig uses it as the byte
     * length of each stored item.
     */
    private int readCrd(int n, int srcAddr) {
        return nativeLib.CRD_Get(1, n, srcAddr);
    }

    /**
     * Parses hex digits, e.g. "1F" gives 31; text that is not hex makes Integer.decode throw
     * NumberFormatException.
     */
    private int parseHex(String hex) {
        return Integer.decode("0x" + hex);
    }

    /**
     * Wraps the single payload in a one-element list under "data", giving {"data":[{...}]}.
     */
    private String toJsonPayload(HashMap<String, Object> payload) {
        List<HashMap<String, Object>> dataList = new ArrayList<>();
        dataList.add(payload);

        HashMap<String, Object> params = new HashMap<>();
        params.put("data", dataList);
        JSONObject obj = new JSONObject(params);

        return obj.toString();
    }

    /**
     * Always includes the format version, the device's Settings.Secure.ANDROID_ID as node_id and
     * the current time in milliseconds; each true flag adds one nested section.
     */
    private HashMap<String, Object> buildPayload(boolean sampleLicenseInfo, boolean sampleLibInfo, boolean sampleAppInfo, boolean sampleOsInfo, boolean sampleHwInfo) {
        final HashMap<String, Object> payload = new HashMap<>();
        payload.put("ver", "1");
        payload.put("node_id", Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        payload.put("time", System.currentTimeMillis());
        if (sampleLicenseInfo)
            payload.put("license", licenseManager.getLicenseInfo());
        if (sampleLibInfo)
            payload.put("lib_info", getLibInfo());
        if (sampleAppInfo)
            payload.put("app_info", getAppInfo());
        if (sampleOsInfo)
            payload.put("os_info", getOsInfo());
        if (sampleHwInfo)
            payload.put("hw_info", getHwInfo());

        return payload;
    }

    public static DataCollector getInstance(Context context) {
        if (instance == null) {
            // appContext must be assigned before initDependencies because
            // LicenseManager.getInstance receives it.
            appContext = context;
            instance = new DataCollector();
            initDependencies();
        }
        return instance;
    }

    // Odd modes scale the duration: x100 for interval counts, x60 for frequency minutes.
    private void dispatchSample(int state, int sampleMode, int duration, boolean sampleLicenseInfo, boolean sampleLibInfo, boolean sampleAppInfo, boolean sampleOsInfo, boolean sampleHwInfo) {
        // The modes rely on fall-through: an even mode returns unless state matches, then falls
        // into the next odd case, which repeats the state test but skips the scaling. Modes 0–3
        // act only on state 0, 4–7 only on state 1, and 8–11 on any state; other modes do nothing.
        // Example: mode 3, state 0, duration 5 calls sampleByFrequency with 300 minutes.
        switch (sampleMode) {
            case 0:
                if (state != 0)
                    return;
            case 1:
                if (state == 0) {
                    if (sampleMode == 1)
                        duration *= 100;
                    sampleByInterval(duration, sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo);
                }
                break;
            case 2:
                if (state != 0)
                    return;
            case 3:
                if (state == 0) {
                    if (sampleMode == 3)
                        duration *= 60;
                    sampleByFrequency(duration, sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo);
                }
                break;
            case 4:
                if (state != 1)
                    return;
            case 5:
                if (state == 1) {
                    if (sampleMode == 5)
                        duration *= 100;
                    sampleByInterval(duration, sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo);
                }
                break;
            case 6:
                if (state != 1)
                    return;
            case 7:
                if (state == 1) {
                    if (sampleMode == 7)
                        duration *= 60;
                    sampleByFrequency(duration, sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo);
                }
                break;
            // Modes 8–11 have no state test at all.
            case 8:
            case 9:
                if (sampleMode == 9)
                    duration *= 100;
                sampleByInterval(duration, sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo);
                break;
            case 10:
            case 11:
                if (sampleMode == 11)
                    duration *= 60;
                sampleByFrequency(duration, sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo);
                break;
        }
    }

    /**
     * A counter persisted in preferences counts calls since the last report; when it reaches
     * intervalCount a report is built and sendPayload resets it to 0, otherwise it is incremented.
     * Example: with intervalCount 3, calls at counter 0, 1 and 2 increment, and the fourth call
     * sends.
     */
    private void sampleByInterval(int intervalCount, boolean sampleLicenseInfo, boolean sampleLibInfo, boolean sampleAppInfo, boolean sampleOsInfo, boolean sampleHwInfo) {
        int samplingInterval = PreferenceStore.getInt(appContext, "cdsdk_dc_sampling_interval", 0);
        if (samplingInterval >= intervalCount)
            collectAndSend(sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo, SampleType.SAMPLE_TYPE_TIME);
        else
            PreferenceStore.setInt(appContext, "cdsdk_dc_sampling_interval", samplingInterval + 1);
    }

    /**
     * The last send time is stored in seconds, and elapsed seconds are truncated to whole minutes;
     * a stored 0 means never sent and always sends. Example: last 1000 s and now 4600 s give 60
     * minutes, so a frequency of 60 sends.
     */
    private void sampleByFrequency(int frequencyInMinutes, boolean sampleLicenseInfo, boolean sampleLibInfo, boolean sampleAppInfo, boolean sampleOsInfo, boolean sampleHwInfo) {
        long lastSentTime = PreferenceStore.getLong(appContext, "cdsdk_dc_sampling_freq", 0L);
        int deltaTime = (int) ((System.currentTimeMillis() / 1000) - lastSentTime);
        int deltaTimeMin = deltaTime / 60;
        if (lastSentTime == 0 || deltaTimeMin >= frequencyInMinutes)
            collectAndSend(sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo, SampleType.SAMPLE_TYPE_FREQ);
    }

    /**
     * Creates the thread on demand and queues the job, then stopBackgroundThread queues quit
     * behind it, so the Looper runs the request before exiting and the next call starts a fresh
     * thread.
     */
    private void postBackground(Runnable runnable) {
        if (backgroundHandler == null)
            startBackgroundThread();
        if (backgroundHandler != null) {
            backgroundHandler.post(runnable);
            stopBackgroundThread();
        } else {
            Log.e(TAG, "mBackgroundHandler is null!");
        }
    }
    private void sendPayload(final JSONObject payload, SampleType sampleType) {
        // Schedule state is reset before the endpoint and key are checked, so a due report
        // restarts the count or clock even when nothing is sent.
        if (sampleType == SampleType.SAMPLE_TYPE_TIME)
            PreferenceStore.setInt(appContext, "cdsdk_dc_sampling_interval", 0);
        else if (sampleType == SampleType.SAMPLE_TYPE_FREQ)
            PreferenceStore.setLong(appContext, "cdsdk_dc_sampling_freq", (System.currentTimeMillis() / 1000));
        final String endPoint = getEndPoint();
        final String apiKey = getApiKey();
        if (TextUtils.isEmpty(endPoint) || TextUtils.isEmpty(apiKey))
            return;
        postBackground(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                BufferedReader br = null;
                final StringBuilder buffer = new StringBuilder();
                try {
                    // Runs on the background thread: POSTs the JSON with the API key in the
                    // x-api-key header, with 10-second connect and read limits.
                    conn = (HttpURLConnection) new URL(endPoint).openConnection();
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setRequestProperty("x-api-key", apiKey);
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);

                    OutputStream output = conn.getOutputStream();
                    DataOutputStream writer = new DataOutputStream(output);
                    // writeBytes keeps only the low byte of each char of the JSON text.
                    writer.writeBytes(payload.toString());
                    writer.flush();
                    writer.close();
                    output.close();

                    InputStream iStream = conn.getInputStream();
                    br = new BufferedReader(new InputStreamReader(iStream));
                    String input = null;
                    // Response lines are joined with '\r' and logged; any exception is printed,
                    // and the connection is still closed in finally.
                    while ((input = br.readLine()) != null) {
                        buffer.append(input).append('\r');
                    }
                    br.close();
                } catch (final Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null)
                        conn.disconnect();
                }
                Log.e(TAG, "Data Collection\n" + buffer.toString());
            }
        });
    }

    private void collectAndSend(boolean sampleLicenseInfo, boolean sampleLibInfo, boolean sampleAppInfo, boolean sampleOsInfo, boolean sampleHwInfo, SampleType sampleType) {
        // The payload is serialized, then parsed back into a JSONObject; exceptions are printed
        // and nothing is sent.
        String payloadString = toJsonPayload(buildPayload(sampleLicenseInfo, sampleLibInfo, sampleAppInfo, sampleOsInfo, sampleHwInfo));
        try {
            sendPayload(new JSONObject(payloadString), sampleType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * policies holds the eight two-digit hex bytes of the policy. Byte 1 gives the section flags,
     * most significant bit first, e.g. "F8" turns on license, lib, app, OS and hardware. Byte 5's
     * second hex digit is the sample mode and byte 7 is the duration.
     */
    private void applyPolicy(final String[] policies, final int state) {
        final boolean[] policyTrigger1 = toBoolArray(parseHex(policies[1]));
        final boolean sampleLicenseInfoTrigger = policyTrigger1[0];
        final boolean sampleLibInfoTrigger = policyTrigger1[1];
        final boolean sampleAppInfoTrigger = policyTrigger1[2];
        final boolean sampleOsInfoTrigger = policyTrigger1[3];
        final boolean sampleHwInfoTrigger = policyTrigger1[4];

        final boolean[] policyTrigger2 = toBoolArray(parseHex(policies[2]));
        final boolean sampleLicenseInfo = policyTrigger2[0];
        final boolean sampleLibInfo = policyTrigger2[1];
        final boolean sampleAppInfo = policyTrigger2[2];
        final boolean sampleOsInfo = policyTrigger2[3];
        final boolean sampleHwInfo = policyTrigger2[4];

        final boolean[] policyTrigger3 = toBoolArray(parseHex(policies[3]));
        final boolean sampleInterval = policyTrigger3[0];
        final boolean sampleFreq = policyTrigger3[1];
        final boolean clearPolicy = policyTrigger3[2];

        final boolean[] policyTrigger4 = toBoolArray(parseHex(policies[4]));

        // Byte 5 packs two 4-bit fields, one per hex digit, so the sample mode ranges over 0–15.
        final int timeType = parseHex(policies[5].substring(0, 1));
        final int sampleParam = parseHex(policies[6]);
        final int samplingByCount = parseHex(policies[5].substring(1, 2));
        final int sampleDuration = parseHex(policies[7]);

        dispatchSample(state, samplingByCount, sampleDuration, sampleLicenseInfoTrigger, sampleLibInfoTrigger, sampleAppInfoTrigger, sampleOsInfoTrigger, sampleHwInfoTrigger);
    }

    /**
     * The policy must be exactly 16 hex characters, not all zeros, with version byte 0; otherwise
     * nothing happens. state is passed through to select the mode group.
     */
    public void handleLicenseStateChanged(int state) {
        final String policy = PreferenceStore.getString(appContext, "cdsdk_dc_policy", "");
        if (TextUtils.isEmpty(policy))
            return;
        if (policy.length() != 16)
            return;
        if (policy.equals("0000000000000000"))
            return;

        final String[] policies = splitPairs(policy);
        final int policyVersion = parseHex(policies[0]);
        if (policyVersion == 0)
            applyPolicy(policies, state);
    }

    /**
     * Splits from the left into two-character chunks; an odd length leaves a final single
     * character, e.g. "ABC" gives ["AB","C"].
     */
    private String[] splitPairs(final String hex) {
        final List<String> list = new ArrayList<>();
        for (int index = 0; index < hex.length(); index += 2) {
            list.add(hex.substring(index, Math.min(hex.length(), index + 2)));
        }
        return list.toArray(new String[0]);
    }

    /**
     * Index 0 holds bit 7 and index 7 holds bit 0, e.g. 0x80 sets only index 0; bits above 7 are
     * ignored.
     */
    private static boolean[] toBoolArray(final int byteValue) {
        boolean[] boolValue = new boolean[8];
        for (int idx = 0 ; idx < 8 ; idx++) {
            boolValue[7-idx] = (1 << idx & byteValue) != 0; // change the endian of the boolean array w.r.t the byte value
        }
        return boolValue;
    }

    private HashMap<String, String> getAppInfo() {
        final HashMap<String, String> payload = new HashMap<>();
        payload.put("id", appContext.getPackageName());
        payload.put("name", getAppName());
        payload.put("ver", getAppVersion());
        return payload;
    }

    /**
     * Falls back to an empty string if loading the label throws.
     */
    private String getAppName() {
        String name;
        try {
            name = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        } catch (Exception e) {
            name = "";
        }
        return name;
    }

    /**
     * Falls back to an empty string if the package lookup throws.
     */
    private String getAppVersion() {
        String version;
        try {
            version = (appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0)).versionName;
        } catch (Exception e) {
            version = "";
        }
        return version;
    }

    /**
     * Both the key and the endpoint are written by fetchConfig; when either is empty, sendPayload
     * skips the request.
     */
    private String getApiKey() {
        return PreferenceStore.getString(appContext, "cdsdk_dc_api_key", "");
    }

    private String getEndPoint() {
        return PreferenceStore.getString(appContext, "cdsdk_dc_end_point", "");
    }

    private HashMap<String, String> getHwInfo() {
        final HashMap<String, String> payload = new HashMap<>();
        payload.put("model", Build.MODEL);
        return payload;
    }

    private HashMap<String, String> getLibInfo() {
        final HashMap<String, String> payload = new HashMap<>();
        payload.put("sdk_ver", "3.1.1");
        // The decoder version comes from the BarcodeDecoder singleton.
        payload.put("cd_ver", BarcodeDecoder.getInstance(appContext).getDecoderInfo());
        return payload;
    }

    private HashMap<String, String> getOsInfo() {
        final HashMap<String, String> payload = new HashMap<String, String>();
        payload.put("type", "Android");
        payload.put("ver", String.valueOf(Build.VERSION.SDK_INT));
        return payload;
    }

    /**
     * Synchronized with stopBackgroundThread so the thread and handler fields change together; a
     * second start while a thread is running only logs a warning.
     */
    synchronized void startBackgroundThread() {
        Logger.debug(TAG, "startBackgroundThread()" );
        if (backgroundThread != null) {
            Logger.warn(TAG, "Background thread already started!");
            return;
        }
        backgroundThread = new HandlerThread("LicenseBackground", Process.THREAD_PRIORITY_BACKGROUND);
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    synchronized void stopBackgroundThread() {
        Logger.debug(TAG, "stopBackgroundThread()" );
        if (backgroundHandler == null)
            return;
        // quit is posted rather than called so that jobs already queued, such as the report, run
        // first; the fields are cleared at once so later posts build a new thread.
        final HandlerThread thread = backgroundThread;
        if (thread != null) {
            backgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    thread.quit();
                }
            });
        }
        backgroundThread = null;
        backgroundHandler = null;
    }

    /**
     * Each item is read as a length, then a byte block, from the native library; only lengths
     * 1–199 are converted to ASCII and stored, otherwise the previously stored value stays. The
     * API key is masked in the log.
     */
    public void fetchConfig() {
        final int policySize = readCrd(91, 0);
        if (policySize > 0 && policySize < 200) {
            final byte[] policyBuff = nativeLib.CRD_Get2(1, 92, policySize);
            final String policy = BarcodeUtils.bytesToAscii(policyBuff);
            PreferenceStore.setString(appContext, "cdsdk_dc_policy", policy);
            Logger.info(TAG, "Data Collection\nPolicy: " + policy);
        }
        final int apiKeySize = readCrd(93, 0);
        if (apiKeySize > 0 && apiKeySize < 200) {
            final byte[] apiKeyBuff = nativeLib.CRD_Get2(1, 94, apiKeySize);
            final String apiKey = BarcodeUtils.bytesToAscii(apiKeyBuff);
            PreferenceStore.setString(appContext, "cdsdk_dc_api_key", apiKey);
            Logger.info(TAG, "Data Collection\nApiKey: ***");
        }
        final int endPointSize = readCrd(95, 0);
        if (endPointSize > 0 && endPointSize < 200) {
            final byte[] endPointBuff = nativeLib.CRD_Get2(1, 96, endPointSize);
            final String endPoint = BarcodeUtils.bytesToAscii(endPointBuff);
            PreferenceStore.setString(appContext, "cdsdk_dc_end_point", endPoint);
            Logger.info(TAG, "Data Collection\nUrl: " + endPoint);
        }
    }
}
