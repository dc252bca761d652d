/*
 * BarcodeDecoder turns grayscale frames from a live camera or from still images into barcode
 * results through a native decoding library and hands them to a DecodeCallback, with a beep,
 * vibration, outlines on the preview and optional saved debug images. A frame enters through
 * decodeBuffer, which sets the image and decode properties on the native side, runs the decode,
 * and maps the returned status to a result code. A status between 1 and 899 goes on to
 * handleResults, which reads each result's data, corners, symbology and optional grading, drops
 * repeats and calls the callback. Helper singletons are fetched once and cached in fields, and the
 * whole object is itself a lazily created singleton. Work is spread over a camera background
 * thread, a decode thread and a bitmap-saving thread, and every overlay view change is posted to
 * the main looper.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.codecorp.NativeLib;

import app.camera.SymbologyNames.Symbology;
import callback.DecodeCallback;
import geometry.PixelSize;
import app.log.Logger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class BarcodeDecoder {

    /**
     * AGC gates: in MODE1 decodeBuffer runs AGC once isoCount reaches isoDelay, and in MODE2 it
     * also needs contrastCount to reach contrastDelay; runAgc sets both back to zero.
     */
    int isoCount = 0, contrastCount;
    /**
     * Static, so the context given to the first getInstance call is the one that image saving,
     * system services and overlay views use for the life of the process.
     */
    private static Context appContext;
    /**
     * Power-of-two ISO ladder from 1 to 128. adjustGain finds the closest step with
     * nearestIsoIndex, and in MODE2 moves at most one step up or down, then sends isoSteps[j]
     * times one million to setCustomExposure.
     */
    private static final double[] isoSteps = {1.0, 2d, 4d, 8d, 16d, 32d, 64d, 128d};
    /**
     * Set only by getInstance; checkInitialized throws while this is null.
     */
    private static BarcodeDecoder instance;
    private WindowManager windowManager;
    private DisplayMetrics displayMetrics;
    /**
     * Symbologies accepted in multi mode, one per new distinct data string; once its size reaches
     * maxResults no further results are accepted.
     */
    private final List<Symbology> selectedSymbols = new ArrayList<>();
    /**
     * Thresholds, counted in frames, that isoCount and contrastCount must reach before runAgc is
     * called.
     */
    private int isoDelay = 20;
    private int contrastDelay = 20;

    /**
     * Determines the AGC mode.
     * <p/>
     * DISABLE (DEFAULT) - AGC disabled
     * <p/>
     * MODE1 - adjusts the ISO within the supported range
     * <p/>
     * MODE2 - adjusts the ISO and the exposure time
     * <p/>
     * AUTO - no adjustment
     */
    public enum AgcMode {
        DISABLE,
        MODE1,
        MODE2,
        AUTO
    }

    /**
     * With DISABLE, decodeBuffer never calls runAgc, so adjustGain and the camera exposure are
     * left untouched.
     */
    AgcMode agcMode = AgcMode.DISABLE;
    int symbolFilter = -1;

    long lastSequence = -1;
    int lastStatus = -1;

    private int exposureTarget = 115;
    private long lastScore = -1;
    private float gainFactor = -1;

    /**
     * License manager: the constructor and still-image decodes call isValid on it, and
     * handleResults uses it to check license data read from a configuration QR code.
     */
    private LicenseManager decodeSettings;
    private CameraController cameraSettings;
    private ScanFeedback feedback;
    private DecoderSettings verifier;
    private NativeLib nativeLib;
    /**
     * firstBitmap holds the first frame of a capture run under SaveMode.first; decodedBitmap holds
     * the frame of the last result under SaveMode.firstDecoded. Each is cleared on the save thread
     * after its PNG is written.
     */
    private Bitmap firstBitmap, decodedBitmap;
    /**
     * Main-looper handler; overlay views are only added or removed through it.
     */
    Handler mainHandler;

    private AgcMethod agcMethod = AgcMethod.METHOD1;

    private boolean verboseLog = false;
    private boolean traceEnabled = false;

    private Bitmap debugBitmap;
    /**
     * Starts true, so camera frames are decoded as soon as the instance exists, before any
     * startDecoding2 call; stopDecoding2 clears it.
     */
    private boolean decoding = true;
    private DecodeCallback callback;
    /**
     * In multi mode, distinct results build up in resultSet across frames and the callback fires
     * once, when exactly maxResults of them have been collected.
     */
    private boolean multiMode = false;

    private SaveMode saveMode = SaveMode.disable;
    private boolean saveImages;
    private int maxDebugLevel = 10;
    private ImageSource source = ImageSource.camera;

    /**
     * Frames rendered since the last handled result under SaveMode.first; only the frame that
     * brings it to 1 is saved, and decodeBuffer resets it to 0 once handleResults returns true.
     */
    private int firstCaptureCount = 0;
    /**
     * Charset for turning raw result bytes into barcodeData and for the ECC debug logs.
     */
    private String charsetName = "UTF-8";
    /**
     * Cap on distinct results in multi mode; with the default 0 no result passes the size checks
     * in handleResults.
     */
    private int maxResults = 0;

    /**
     * Number of codes asked of the native decoder. It also multiplies the time limit outside multi
     * mode, and duplicate suppression works only while it is 1.
     */
    private int codeCount = 1;
    /**
     * When true, runDecode receives codeCount; when false it receives 0. setCodeCount(codeCount)
     * is called either way.
     */
    private boolean singleShot = true;
    /**
     * A value above -1 replaces the base time limit in setTimeLimit.
     */
    private int forcedCount = -1;

    /**
     * Sent to native property 311 with every frame.
     */
    private int frameCounter = 0;

    /**
     * When false, isDuplicate empties recentResults and reports no duplicate. The 2000 passed to
     * the HashSet is only an initial capacity hint, not a size limit.
     */
    private boolean cacheEnabled = false;
    private HashSet<String> recentResults = new HashSet<>(2000);
    /**
     * Small direct buffer; decodeBuffer compares the incoming buffer against this reference and
     * renders no debug bitmaps for it.
     */
    private ByteBuffer directBuffer = ByteBuffer.allocateDirect(100);
    /**
     * ARGB scratch array reused by renderBitmap while width times height stays the same.
     */
    private int[] pixelBuffer;
    private SharedPreferences preferences;
    /**
     * Per-result decode times for one handleResults call, followed by the total time; cleared at
     * the start of each call.
     */
    private List<Integer> decodeTimes = new ArrayList<>();
    /**
     * Overlay views currently attached to the preview layout; clearOverlays detaches and forgets
     * them.
     */
    private ArrayList<HighlightView> overlays = new ArrayList<>();
    /**
     * Corner lists that the main-thread runnable in handleResults turns into HighlightViews.
     */
    private List<List<PointF>> highlightPoints = new ArrayList<>();
    private long lastDecodeTime;
    /**
     * Results of one frame in single mode. It is set to null after the callback gets them, so the
     * next frame starts a new list.
     */
    private List<AppStartupStore> results;
    /**
     * Scratch result replaced at the start of each decodeBuffer call; handleResults copies its
     * fields into a new AppStartupStore for every result index.
     */
    private AppStartupStore currentResult;
    /**
     * Insertion-ordered multi-mode results, delivered and set to null once maxResults is reached.
     */
    private LinkedHashSet<AppStartupStore> resultSet;
    private DataCollector frameLimiter;
    // data already reported in multi mode
    private LinkedHashSet<String> decodedData = new LinkedHashSet<>();

    /**
     * Camera and decode worker threads with their handlers; their start and stop methods are
     * synchronized and skip work when the thread already exists or is already gone.
     */
    HandlerThread cameraThread, decodeThread;
    private HandlerThread saveThread;
    Handler cameraHandler, decodeHandler;
    private Handler saveHandler;
    /**
     * totalDecodeCount is static and counts successful decodes for the whole process; decodeCount
     * counts them for this instance and is logged after each one.
     */
    private static int totalDecodeCount;
    private int decodeCount = 0;
    /**
     * Duplicate-window state: the last reported data, when it was reported, and the window length,
     * where 0 turns the check off.
     */
    private String lastData = "";
    private long lastResultTime = 0;
    private long dedupMillis = 0;
    /**
     * 0 before the first AGC run, which makes runAgc read native property 28; every later run
     * reads 29.
     */
    private int agcSequence = 0;

    /**
     * Created open; decodeBuffer closes it around each native decode and opens it afterwards, so
     * any thread that calls block() on it waits while a decode is running.
     */
    private ConditionVariable decodeGate = new ConditionVariable(true);

    private boolean active = false;
    private boolean paused = false;

    /**
     * Picks the formula adjustGain uses to turn the native gain value and the current camera value
     * into a compound gain.
     */
    private enum AgcMethod {
        METHOD1,
        METHOD2,
        METHOD3
    }

    /**
     * Determines when debug images should be captured.
     * <p/>
     * disable - Disables capturing of debug images.
     * <p/>
     * first - Captures and saves the first debug image before the decode process begins.
     * <p/>
     * firstDecoded - Captures and saves the image of a decoded frame.
     */
    public enum SaveMode {
        disable,
        first,
        firstDecoded
    }

    /**
     * image switches the camera controller to the noCamera API, which sends every decode through
     * the still-image branches.
     */
    public enum ImageSource {
        camera,          // default
        image
    }

    public enum DecodeLevel {
        level0,
        level1,
        level2,
        level3,
        level11,
        level12,
        level21,
        level61
    }


    /**
     * Construction order matters: initNatives fills the helper fields before anything reads them
     * directly. After that come the storage directory, the main handler, the camera thread,
     * preferences, feedback defaults, display metrics, the tone and vibrator objects, the license
     * check, native initialization and configuration, and finally setSource.
     */
    private BarcodeDecoder(Context appContext) {
        BarcodeDecoder.appContext = appContext;
        initNatives();

        if (appContext == null) {
            // A null context is only logged here; nothing stops execution.
            Logger.error("CDL", "Context must not be null:", new Throwable());
        }

        // A missing camera permission only produces a warning here; the camera API itself is
        // chosen later, in setSource.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Logger.warn("CDL", "camera permission not granted! Camera API set to camera1");
        }

        // Creates the app-specific external files directory when it does not exist yet.
        File f = appContext.getExternalFilesDir(null);
        if (!f.exists()) {
            f.mkdirs();
        }

        mainHandler = new Handler(Looper.getMainLooper());

        // The camera thread starts before setSource builds a camera backend, so postBackground has
        // a handler to post to.
        startBackgroundThread2();

        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        preferences.edit();

        directBuffer.rewind();
        highlightPoints.clear();
        decodeTimes.clear();

        // Vibration is switched off on every construction; playBeep and vibrateOnDecode read these
        // feedback flags on each decode.
        feedback.setVibrateOnScan(false);

        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // A tone generator on the notification stream at volume 100 and the system vibrator are
        // created only when ScanFeedback does not hold them already.
        if (feedback.toneGenerator == null) {
            feedback.toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
        }
        if (feedback.vibrator == null) {
            feedback.vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        }
        decodeSettings.isValid();

        // initDecoder must run before initConfig, because initConfig writes properties through the
        // native handle that initDecoder creates.
        initDecoder();
        initConfig();

        // With the default camera source this builds the camera backend and the save thread; if
        // the controller already reports noCamera, both are skipped.
        if (!isNoCamera()) {
            setSource(source);
        }
    }

    /**
     * Reads resultCount native results for one frame. It returns true when the frame counts as
     * handled: a duplicate, every result skipped by the time window, a callback fired, or at least
     * one result. decodeBuffer stops processing the frame on true. Single mode delivers every kept
     * result at once; multi mode keeps collecting across frames until maxResults.
     */
    private boolean handleResults(ByteBuffer inputBuffer, int width, int height, int resultCount) {

        // initial values
        currentResult.symbology = BarcodeUtils.toLegacySymbology(0);
        currentResult.barcodeData = "";
        ArrayList<String> codes = new ArrayList<>();
        ArrayList<Symbology> syms = new ArrayList<>();

        byte[] coordBuf = null;
        currentResult.eccInfo = null;
        currentResult.gradeReport = null;
        currentResult.licenseResult = null;
        currentResult.points = new ArrayList<>();

        // While images are being captured, the first frame with results stops decoding, so each
        // capture run ends after one decode.
        if (saveImages) {
            stopDecoding2();
        }

        if (highlightPoints.size() > 0) {
            highlightPoints.clear();
        }

        if (decodeTimes.size() > 0) {
            decodeTimes.clear();
        }

        // the frame the codes were read in, handed on with each result
        byte[] frame = new byte[width * height];
        // Copies width times height bytes from the start of the frame through a duplicate, so the
        // caller's buffer position is not moved. At 640x480 that is 307200 bytes; if the buffer
        // holds fewer, the rest stays zero. Every result of this frame shares this array.
        ByteBuffer frameSource = inputBuffer.duplicate();
        frameSource.rewind();
        frameSource.get(frame, 0, Math.min(frame.length, frameSource.remaining()));

        // iterate through the decode results
        boolean useLegacy = false;
        // The loop index selects which native result each getIntResult and readData call reads.
        for (int index = 0; index < resultCount; index++) {
            currentResult.points = new ArrayList<>();
            // The length read from property 403 decides how many bytes readData fetches from 404
            // before they are converted with charsetName.
            int dataLength = getIntResult(403, index);
            Logger.debug("CDL", "Barcode result length " + dataLength);
            currentResult.rawData = readData(404, dataLength, index);
            currentResult.barcodeData = BarcodeUtils.bytesToString(currentResult.rawData, charsetName);

            // ignore duplicates
            if (dedupMillis > 0 && codeCount == 1) {
                if (TextUtils.equals(lastData, currentResult.barcodeData)) {
                    long lastTime = lastResultTime;
                    long now = System.currentTimeMillis();
                    if ((now - lastTime) <= dedupMillis) {
                        continue;
                    } else {
                        Logger.debug("CDL", "update mResult.barcodeData time:" + currentResult.barcodeData);
                    }
                } else {
                    lastData = currentResult.barcodeData;
                }
                lastResultTime = System.currentTimeMillis();
            }


            codes.add(currentResult.barcodeData);

            int decodeTime = getIntResult(411, index);
            Logger.debug("CDL", "mResult.barcodeData decodeTimeArray[" + index + "]: " + decodeTime);
            decodeTimes.add(decodeTime);

            // 32 bytes hold four corners. Corner m takes 8 bytes from offset n: x comes from bytes
            // n to n+3 and y from n+4 to n+7, both passed to packInt highest offset first.
            coordBuf = readData(400, 32, index);
            int n = 0;
            for (int m = 0; m < 4; m++) {
                int xp = BarcodeUtils.packInt(coordBuf[n + 3], coordBuf[n + 2], coordBuf[n + 1], coordBuf[n]);
                int yp = BarcodeUtils.packInt(coordBuf[n + 7], coordBuf[n + 6], coordBuf[n + 5], coordBuf[n + 4]);
                currentResult.points.add(m, new PointF(xp, yp));
                n += 8;
            }

            // When property 402 gives 0, the code is read again from 412 and mapped with the
            // legacy table instead.
            int symCode = getIntResult(402, index);
            useLegacy = false;
            if (symCode == 0) {
                symCode = getIntResult(412, index);
                useLegacy = true;
            }
            if (!useLegacy) {
                currentResult.symbology = BarcodeUtils.toSymbology(symCode);
            } else {
                currentResult.symbology = BarcodeUtils.toLegacySymbology(symCode);
                if (isNoCamera()) useLegacy = false;
            }

            currentResult.symbolName = currentResult.symbology.name();

            // Only in verbose mode: error-correction counts are logged and stored in eccInfo. The
            // before and after codeword arrays are read only when the count is above 0 and are
            // null otherwise.
            if (verboseLog) {
                int numCodewords = getIntResult(421, index);
                Logger.debug("CDL", "numCodewords " + numCodewords);
                int numShort = getIntResult(424, index);
                Logger.debug("CDL", "numCwBlocks Short " + numShort);
                int numLong = getIntResult(425, index);
                Logger.debug("CDL", "numCwBlocks Long " + numLong);
                int numData = getIntResult(426, index);
                Logger.debug("CDL", "numCwBlocks mResult.rawData " + numData);
                int numCorrect = getIntResult(427, index);
                Logger.debug("CDL", "numCwBlocks ec " + numCorrect);

                byte[] bytesBefore = null, bytesAfter = null;
                if (numCodewords > 0) {
                    bytesBefore = readData(422, numCodewords, index);
                    Logger.debug("CDL", "eccBefore " + BarcodeUtils.bytesToString(bytesBefore, charsetName));
                    bytesAfter = readData(423, numCodewords, index);
                    Logger.debug("CDL", "eccAfter " + BarcodeUtils.bytesToString(bytesAfter, charsetName));
                }
                currentResult.eccInfo = new AppStartupStore.EccInfo(numCodewords, numShort, numLong, numData, numCorrect, bytesBefore, bytesAfter);
            }

            // If grading is enabled, collect the grade values into a report
            Logger.verbose("CDL", "p_result verificationType: " + verifier.getVerification());
            // Fourteen grade values are read in a fixed order into resultStatsArray and then
            // passed to GradeReport by position. Adding or moving one means changing the array
            // size, this order and the constructor call together. They are read with getIntParam
            // and a fixed 0, not with the loop index.
            if (verifier.getVerification() != DecoderSettings.VerificationMode.NONE) {
                int[] resultStatsArray = new int[14];
                int m = 0;

                int gradeFinal = getIntParam(470, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_FINAL 0~4: " + gradeFinal);
                resultStatsArray[m++] = gradeFinal;
                int gradeReference = getIntParam(471, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_REFERENCE_DECODE 0 or 4: " + gradeReference);
                resultStatsArray[m++] = gradeReference;
                int gradeContrast = getIntParam(472, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_CONTRAST 0~4: " + gradeContrast);
                resultStatsArray[m++] = gradeContrast;
                int scoreContrast = getIntParam(473, 0);
                Logger.verbose("CDL", "P_RESULT_SCORE_CONTRAST 0~100: " + scoreContrast);
                resultStatsArray[m++] = scoreContrast;
                int gradeModulation = getIntParam(474, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_MODULATION 0~4: " + gradeModulation);
                resultStatsArray[m++] = gradeModulation;
                int gradeReflectance = getIntParam(475, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_REFLECTANCE_MARGIN 0~4: " + gradeReflectance);
                resultStatsArray[m++] = gradeReflectance;
                int gradeFixed = getIntParam(476, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_FIXED_PATTERN_DAMAGE 0~4: " + gradeFixed);
                resultStatsArray[m++] = gradeFixed;
                int gradeAxial = getIntParam(477, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_AXIAL_NONUNIFORMITY 0~4: " + gradeAxial);
                resultStatsArray[m++] = gradeAxial;
                int scoreAxial = getIntParam(478, 0);
                Logger.verbose("CDL", "P_RESULT_SCORE_AXIAL_NONUNIFORMITY >=0: " + scoreAxial);
                resultStatsArray[m++] = scoreAxial;
                int gradeGrid = getIntParam(479, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_GRID_NONUNIFORMITY 0~4: " + gradeGrid);
                resultStatsArray[m++] = gradeGrid;
                int scoreGrid = getIntParam(480, 0);
                Logger.verbose("CDL", "P_RESULT_SCORE_GRID_NONUNIFORMITY >=0: " + scoreGrid);
                resultStatsArray[m++] = scoreGrid;
                int gradeUnused = getIntParam(481, 0);
                Logger.verbose("CDL", "P_RESULT_GRADE_UNUSED_ERROR_CORRECT 0~4: " + gradeUnused);
                resultStatsArray[m++] = gradeUnused;
                int scoreUnused = getIntParam(482, 0);
                Logger.verbose("CDL", "P_RESULT_SCORE_UNUSED_ERROR_CORRECT 0~100: " + scoreUnused);
                resultStatsArray[m++] = scoreUnused;
                int apertureSize = getIntParam(483, 0);
                Logger.verbose("CDL", "P_RESULT_APERTURE_SIZE_USED 50 or 80: " + apertureSize);
                resultStatsArray[m++] = apertureSize;
                // n2 walks the positions 0 to 12 through post-increment, and the last argument
                // reads position 13 without incrementing.
                int n2 = 0;
                currentResult.gradeReport = new AppStartupStore.GradeReport(resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++],
                         resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2++], resultStatsArray[n2]);
            }

            // One decoded bitmap is rendered per result, so when a frame has several results the
            // last one is what captureDecodedImage saves.
            if (!isNoCamera()) {
                if (saveImages && (maxDebugLevel >= 2)) {
                    long time = lastDecodeTime;
                    decodedBitmap = renderBitmap(inputBuffer, width, height, time, currentResult.barcodeData, symbolKey(currentResult.symbology));
                }
            }

            // A separate copy per result lets currentResult be overwritten on the next index
            // without changing what has already been collected.
            AppStartupStore mResultTmp = new AppStartupStore();
            mResultTmp.symbology = currentResult.symbology;
            mResultTmp.gradeReport = currentResult.gradeReport;
            mResultTmp.points = currentResult.points;
            mResultTmp.resultCode = currentResult.resultCode;
            mResultTmp.rawData = currentResult.rawData;
            mResultTmp.barcodeData = currentResult.barcodeData;
            mResultTmp.eccInfo = currentResult.eccInfo;
            mResultTmp.symbolName = currentResult.symbolName;
            mResultTmp.licenseResult = currentResult.licenseResult;
            mResultTmp.frame = frame;
            mResultTmp.frameWidth = width;
            mResultTmp.frameHeight = height;

            if (results == null) {
                results = new ArrayList<>();
            }


            if (resultSet == null) {
                resultSet = new LinkedHashSet<>();
            }

            Logger.verbose("CDL", "Calling receivedDecodedData(\n" +
                    " Barcode Data: " + currentResult.barcodeData + "\n" +
                    " Raw Sym: " + currentResult.symbology + "\n" +
                    " )");

            syms.add(currentResult.symbology);

            // A result for which property 420 reports 101 is handled as a configuration code. Data
            // containing a space is applied as a configuration string. Data containing the license
            // marker stops decoding and runs a license check with the cached key. Anything else is
            // marked as a failed configuration code. Configuration codes are always outlined.
            int qrConfig = getIntResult(420, index);
            if (qrConfig == 101) {
                if (currentResult.barcodeData.contains(" ")) {
                    BarcodeUtils.applyConfigString(appContext, currentResult.barcodeData);
                    // The enum constant is reached through the instance field; Java resolves this
                    // statically, so it works whatever value the field holds.
                    currentResult.resultCode = currentResult.resultCode.decodedQRConfigCode;
                    mResultTmp.resultCode = currentResult.resultCode;
                } else if (currentResult.barcodeData.contains("CDSDKLIC\"")) {
                    stopDecoding2();
                    currentResult.resultCode = currentResult.resultCode.decodedQRConfigCode;
                    mResultTmp.resultCode = currentResult.resultCode;
                    decodeSettings.useCachedKey = true;
                    decodeSettings.checkLicense(BarcodeUtils.getLicenseString(appContext, currentResult.barcodeData), decodeSettings.callback);
                    currentResult.licenseResult = decodeSettings.licenseResult;
                    mResultTmp.licenseResult = currentResult.licenseResult;
                } else {
                    currentResult.resultCode = currentResult.resultCode.failedQRConfigCode;
                    mResultTmp.resultCode = currentResult.resultCode;
                }

                highlightPoints.add(currentResult.points);
            } else if (multiMode) {
                if (!isNoCamera() && selectedSymbols.size() < maxResults) {
                    if (decodedData.size() < maxResults) {
                        if (decodedData.add(currentResult.barcodeData)) {
                            selectedSymbols.add(currentResult.symbology);
                            if (callback != null) {
                                resultSet.add(mResultTmp);
                            }
                        }
                    }
                }
            } else {
                highlightPoints.add(currentResult.points);
            }

            // In single mode every result that got past the time window is collected,
            // configuration codes included.
            if (!multiMode) {
                results.add(mResultTmp);
            }
        }

        // The runnable reads highlightPoints when it runs on the main thread, after the
        // clearOverlays runnable that decodeBuffer posted earlier, so the old outlines are removed
        // before the new ones are added.
        if (!isNoCamera()) {
            if (cameraSettings.isReady() && highlightPoints != null) {
                Log.d("HighlightBarCode", "Decoded Data: - " + highlightPoints.size());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (List<PointF> point : highlightPoints) {
                            addHighlight(point);
                        }

                    }
                });
            }
        }
        // The total time, read with selector 0, is appended after the per-result times.
        int decodeTime = getIntParam(411, 0);
        Logger.debug("CDL", "mResult.barcodeData decodeTime totalTime: " + decodeTime);
        decodeTimes.add(decodeTime);

        // The multi-mode callback fires only when resultSet holds exactly maxResults entries.
        // Setting it to null makes the next frame with results start a new set, while decodedData
        // keeps blocking text already reported.
        if (multiMode) {
            if (!isNoCamera()) {
                if (resultSet.size() == maxResults) {
                    playBeep();
                    vibrateOnDecode();
                    if (callback != null) {

                        callback.onDecoded(resultSet.toArray(new AppStartupStore[resultSet.size()]));
                        resultSet = null;
                    }
                }
            }
        } else {
            // notify the callback
            if (!isNoCamera()) {
                // The cache check uses the data and symbology of the last loop index; a hit
                // suppresses feedback and the callback for the whole frame.
                if (isDuplicate(currentResult.barcodeData, currentResult.symbology)) {
                    return true;
                }
            }

            // Every result was skipped by the time window, so the frame counts as handled with no
            // beep and no callback.
            if (codes.isEmpty()) {

                return true;
            }

            playBeep();
            vibrateOnDecode();

            if (callback != null) {
                //Check if decoding is used in live or image view
                if (!isNoCamera()) {
                    captureDecodedImage();
                }
            }

            if (callback != null) {
                // Setting results to null after delivery means the next frame builds a new list,
                // leaving the delivered array as it is.
                callback.onDecoded(results.toArray(new AppStartupStore[results.size()]));
                results = null;
            }
        }
        return resultCount > 0;
    }


    /**
     * getBytes, getIntResult, setParam and the similar wrappers below each forward one call to the
     * cached NativeLib, taking a property index plus a count, a value or a result selector.
     */
    private byte[] getBytes(int index, int count) {
        return getNativeLib().e(index, count);
    }

    private int getIntResult(int index, int result) {
        return getNativeLib().f(index, result);
    }

    private int setParam(int index, int param) {
        return getNativeLib().i(index, param);
    }

    /**
     * Writes the decode time limit to property 310. Example: base 50 with codeCount 3 in single
     * mode gives 150; in multi mode the multiplier is 1, giving 50; a forcedCount of 80 replaces
     * the base, giving 240 with codeCount 3.
     */
    private void setTimeLimit(int baseLimit) {
        int mul = multiMode ? 1 : codeCount;

        if (forcedCount > -1) {
            setParam(310, mul * forcedCount);
        } else {
            setParam(310, mul * baseLimit);
        }
    }

    /**
     * Saves the decoded bitmap on the save thread
     */
    private void captureDecodedImage() {
        // Saves only when capture is on, the debug level is at least 2, the mode is firstDecoded
        // and a bitmap exists. The bitmap is held in a final local, so the runnable saves this one
        // even if decodedBitmap is replaced before it runs.
        Logger.debug("CDL", "captureDecodedImageInBuffer()");

        // Throws IllegalStateException when no instance exists.
        checkInitialized();

        final Bitmap bitmap = decodedBitmap;
        if (saveImages // capture enabled
                && (maxDebugLevel >= 2) // buffer/bitmap
                && (saveMode == SaveMode.firstDecoded) // configured
                && (bitmap != null) // image exists
        ) {
            // new filename every time
            final String formattedDate = DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date()).toString();

            // The shared BarcodeUtils counter keeps file names apart when two saves fall in the
            // same second.
            final String imageName = String.format(Locale.getDefault(), "%s-%d-Decoded Image", formattedDate,
                    BarcodeUtils.counter++);

            saveHandler.post(new Runnable() {
                @Override
                public void run() {

                    BarcodeUtils.saveBitmapPng(appContext, imageName, bitmap);
                    decodedBitmap = null;
                }
            });
        }

    }

    /**
     * Saves the first debug bitmap on the save thread
     */
    private void captureFirstImage() {
        // Saves firstBitmap on the save thread. The save-mode check happens in decodeBuffer before
        // this is called, so here only the capture flag, the debug level and the bitmap are
        // checked.
        Logger.debug("CDL", "captureFirstImageInBuffer()");

        checkInitialized();

        final Bitmap bitmap = firstBitmap;
        if (saveImages // capture enabled
                && (maxDebugLevel >= 2) // buffer/bitmap
                && (bitmap != null) // image exists
        ) {
            // new filename every time
            final String formattedFirstDate = DateFormat.format("yyyy-MM-dd HH-mm-ss", new Date()).toString();

            final String imageName = String.format(Locale.getDefault(), "%s-%d-Debug Image", formattedFirstDate,
                    BarcodeUtils.counter++);

            saveHandler.post(new Runnable() {
                @Override
                public void run() {

                    BarcodeUtils.saveBitmapPng(appContext, imageName, bitmap);
                    firstBitmap = null;
                }
            });
        }

    }

    /**
     * Get camera settings
     */
    private CameraController getCameraSettings() {
        // These getters fetch each helper singleton on first use and return the cached field
        // afterwards.
        return cameraSettings == null ? (cameraSettings = CameraController.getInstance(appContext)) : cameraSettings;
    }

    private ScanFeedback getScanFeedback() {
        return feedback == null ? (feedback = ScanFeedback.getInstance()) : feedback;
    }

    /**
     * Get decode setting.
     */
    private LicenseManager getDecodeSettings() {
        return decodeSettings == null ? (decodeSettings = LicenseManager.getInstance(appContext)) : decodeSettings;

    }

    private DataCollector getFrameLimiter() {
        return frameLimiter == null ? (frameLimiter = DataCollector.getInstance(appContext)) : frameLimiter;
    }

    /**
     * Sets native properties 359 to 362 to 0 right after the native handle is created.
     */
    private void resetParams() {
        setParam(359, 0);
        setParam(360, 0);
        setParam(361, 0);
        setParam(362, 0);
    }


    // ----------------------------------------------------------------------------------------//
    //  Settings
    // ----------------------------------------------------------------------------------------//

    /**
     * Load decoding settings
     */
    private DecoderSettings getVerifier() {
        return verifier == null ? (verifier = DecoderSettings.getInstance(appContext)) : verifier;
    }

    /**
     * Creates the helper instances
     */
    private void initNatives() {
        // Only fills the cached helper fields. The constructor calls this first because it later
        // reads feedback, decodeSettings and cameraSettings directly, without their getters.
        getNativeLib();
        getDecodeSettings();
        getCameraSettings();
        getScanFeedback();
        getVerifier();
        getFrameLimiter();
    }

    /**
     * Initializes the native decoder
     */
    private void initDecoder() {
        // Creates the native handle. A status other than 1 is only logged, and the properties are
        // reset either way.
        nativeLib.m();
        initNative();
        if (getInitStatus() != 1) {
            Logger.error("CDL", "Error creating CRD handle------------------------------");
        }

        resetParams();
    }

    /**
     * Builds a Camera2Preview with false as its flag only to ask whether autofocus is supported;
     * setSource's automatic choice relies on this answer.
     */
    private boolean isCamera2Supported() {
        Camera2Preview camera2Preview = new Camera2Preview(cameraSettings, false, BarcodeDecoder.this);
        if (camera2Preview.hasAutoFocusSupport()) {
            return true;
        }
        return false;
    }

    /**
     * The camera API in the controller decides between the still-image path and the live-camera
     * path all through this class.
     */
    private boolean isNoCamera() {
        return cameraSettings.getCameraApi().equals(CameraController.CameraApi.noCamera);
    }

    /**
     * Vibrates for 300 ms, and only when vibration is enabled and a vibrator exists.
     */
    private void vibrateOnDecode() {
        if (feedback.isVibrateOnScan()) {
            if (feedback.vibrator != null) {
                feedback.vibrator.vibrate(300);
            }
        }
    }

    private int getInitStatus() {
        return getNativeLib().a();
    }

    /**
     * Not synchronized. The context is used only by the first call; later calls return the
     * existing instance and ignore their argument.
     */
    public static BarcodeDecoder getInstance(Context context) {
        return instance == null ? (instance = new BarcodeDecoder(context)) : instance;
    }

    /**
     * Returns the index of the closest ISO step; ties keep the lower index because the comparison
     * is strict. Example: 5 is nearest to 4, giving index 2; 3 is equally far from 2 and 4, giving
     * index 1.
     */
    private int nearestIsoIndex(double value) {
        int currentIndex = 0;
        double minDiff = Math.abs(isoSteps[0] - value);
        for (int j = 0; j < isoSteps.length; j++) {
            if (Math.abs(isoSteps[j] - value) < minDiff) {
                currentIndex = j;
                minDiff = Math.abs(isoSteps[j] - value);
            }
        }
        return currentIndex;
    }

    public static String symbolKey(Symbology symbology) {
        return SymbologyNames.symbologyName(symbology);
    }

    private int runDecode(int codeCount) {
        return getNativeLib().b(codeCount);
    }


    private NativeLib getNativeLib() {
        return nativeLib == null ? nativeLib = NativeLib.l() : nativeLib;
    }

    private int getIntParam(int param, int result) {
        return getNativeLib().d(param, result);
    }

    /**
     * Only with a callback set does the result code become noDecode; callers use this to override
     * an earlier error code for still images.
     */
    private void markNoDecode() {
        if (callback != null) {
            currentResult.resultCode = currentResult.resultCode.noDecode;
        }
    }

    private int setBuffer(int index, ByteBuffer buffer) {
        return getNativeLib().j(index, buffer);
    }

    /**
     * Plays a beep when beeping is enabled
     */
    private void playBeep() {
        // Passes feedback.toneVolume as the tone-type argument of ToneGenerator.startTone, with a
        // 50 ms duration.
        if (feedback.isBeepEnabled()) {
            if (feedback.toneGenerator != null) {
                feedback.toneGenerator.startTone(feedback.toneVolume, 50);
            }
        }
    }

    private int setBoolParam(int param, boolean on) {
        return getNativeLib().i(param, on ? 1 : 0);
    }

    /**
     * Removing through the iterator keeps the list matched to the views that have been detached;
     * this touches views, so it only runs from the main-thread post in decodeBuffer.
     */
    private void clearOverlays() {
        for (Iterator<HighlightView> iter = overlays.listIterator(); iter.hasNext(); ) {
            HighlightView overlay = iter.next();
            iter.remove();
            ((RelativeLayout) cameraSettings.getCameraPreview2()).removeView(overlay);
        }
    }

    /**
     * ISO15415 maps to 1 and AIMDPM to 2; any other mode, NONE included, sends 0 to native
     * property 35.
     */
    private int verificationToInt(DecoderSettings.VerificationMode type) {
        int paramValue = 0;
        switch (type) {
            case ISO15415:
                paramValue = 1;
                break;
            case AIMDPM:
                paramValue = 2;
                break;
        }
        return paramValue;
    }

    /**
     * Writes two fixed values to native properties 99 and 8 once, after the decoder is
     * initialized.
     */
    private void initConfig() {
        setParam(99, 1782480773);
        setParam(8, 0);
    }

    // ----------------------------------------------------------------------------------------//
    //  Setup
    // ----------------------------------------------------------------------------------------//

    private Bitmap renderBitmapDefault(ByteBuffer imageBuffer, final int width, final int height, long decodeTime) {
        return renderBitmap(imageBuffer, width, height, decodeTime, null, null);
    }

    /**
     * Renders an image within a bitmap
     */
    private Bitmap renderBitmap(ByteBuffer mInputBytes, final int width, final int height, final long decodeTime,
                                final String barcodeData, final String barcodeType) {

        Logger.verbose("CDL", "CAB - width=" + width + " height=" + height);

        long timeStart = System.currentTimeMillis();
        mInputBytes.rewind();

        int size = width * height;
        if ((pixelBuffer == null) || (pixelBuffer.length != size)) {
            // recreate when image size changes
            pixelBuffer = new int[size];
        }

        for (int n = 0; n < size; n++) {
            int s = mInputBytes.get() & 0xff;
            // Copies each gray byte into the red, green and blue channels with full alpha: 0x80
            // becomes 0xFF808080.
            pixelBuffer[n] = (0xff << 24) | (s << 16) | (s << 8) | s;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixelBuffer, 0, width, 0, 0, width, height);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // draw ROI
        Rect roi = getRoi();
        // The rectangle is drawn only when it has a non-zero width and height, with a stroke 2 dp
        // wide.
        if (roi != null && roi.height() != 0 && roi.width() != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f * appContext.getResources().getDisplayMetrics().density);
            Logger.verbose("CDL", "CAB - ROI " + roi);
            canvas.drawRect(roi.left, roi.top, roi.right, roi.bottom, paint);
        }

        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);

        Logger.debug("CDL", "Bitmap paint time " + (System.currentTimeMillis() - timeStart) + " ms");

        return bitmap;
    }

    /**
     * Turns the native gain value into a camera exposure setting. The current value is parsed from
     * getCameraInfo, and j is the ISO step closest to getFrameTimestamp divided by one million.
     * Examples with a current value of 200: METHOD2 with gain 150 gives 300; METHOD1 scales twice,
     * giving 450; METHOD3 with gain 100 gives 200 times 10000 divided by 10000, which is 200.
     */
    private void adjustGain(float gain) {
        float cur_exp = Float.parseFloat(cameraSettings.getCameraInfo()); // Current camera ISO value
        int j = nearestIsoIndex(cameraSettings.getFrameTimestamp() / 1E06);// Find the closest ISO value

        Log.e("CDL", "agc compoundGain:" + gain + " curISO:" + cur_exp + " mAGCSequenceNumber:" + agcSequence);

        // The compound gain, formulated by multiplying sensitivity with the current ISO value.
        float compound_gain = 0;
        if (agcMethod == AgcMethod.METHOD1) {
            float gain_sens = gain / 100.0F;
            cur_exp = cur_exp * gain_sens;
            compound_gain = cur_exp * gain_sens;
        } else if (agcMethod == AgcMethod.METHOD2) {
            float gain_sens = gain / 100.0F;
            compound_gain = cur_exp * gain_sens;
        } else if (agcMethod == AgcMethod.METHOD3) {
            compound_gain = cur_exp * (gain * gain) / ((gain + 100) * 50);
        }

        // The first and last entries of the supported list are taken as the minimum and maximum.
        ArrayList<String> range = cameraSettings.getSupportedExposureRange();
        float min_exp = Float.parseFloat(range.get(0));
        float max_exp = Float.parseFloat(range.get(range.size() - 1));

        if (agcMode == AgcMode.MODE1) {
            if (compound_gain < min_exp) {
                compound_gain = min_exp;
            } else if (compound_gain > max_exp) {
                compound_gain = max_exp;
            }
        } else if (agcMode == AgcMode.MODE2) {
            if (compound_gain < min_exp) {   // Less than minimum ISO
                if (j > 0) {
                    j--;
                    compound_gain = compound_gain * 2;
                    if (compound_gain < min_exp) {
                        compound_gain = min_exp;
                    }
                } else {
                    compound_gain = min_exp;
                }
            } else if (compound_gain > max_exp) {// Greater than Maximum ISO
                if (j < isoSteps.length - 1) {
                    j++;
                    compound_gain = compound_gain / 2;
                    if (compound_gain > max_exp) {
                        compound_gain = max_exp;
                    }
                } else {
                    compound_gain = max_exp;
                }
            } else if (compound_gain >= min_exp && compound_gain <= max_exp) {
                float temp_gain = compound_gain * 2;
                if (temp_gain <= max_exp && j > 0) {
                    j--;
                    compound_gain = temp_gain;
                }
            }
        } else if (agcMode == AgcMode.AUTO) {
        }

        // The gain is truncated to an int before it is sent; AUTO sends the unclamped value.
        cameraSettings.setExposureCompString(String.valueOf((int) compound_gain)); // Update the value

        if (agcMode == AgcMode.MODE2) {
            cameraSettings.setCustomExposure((long) (isoSteps[j] * 1000 * 1000));
            cur_exp = (float) isoSteps[j];
        }
    }

    /**
     * @param imageBuffer native buffer object
     * @param width       image width
     * @param height      image height
     * @param bytesPerRow native buffer stride
     */
    private void runAgc(ByteBuffer imageBuffer, int width, int height, int bytesPerRow) {
        isoCount = 0;
        contrastCount = 0;

        setBuffer(50, imageBuffer);
        setParam(51, width);
        setParam(52, height);
        setParam(53, bytesPerRow);

        setParam(302, (width / 4));
        setParam(303, (height / 4));
        setParam(304, (width / 2));
        setParam(305, (height / 2));

        int compoundGain = getIntParam(agcSequence == 0 ? 28 : 29, 0);
        agcSequence++;

        adjustGain(compoundGain);
    }

    /**
     * Outline view for one decoded code. It keeps the four corners scaled by scaleY, the preview
     * width in offsetX, the preview height in viewHeight, and a vertical offset. onDraw maps the
     * corners to screen positions according to camera facing and display rotation.
     */
    private class HighlightView extends View {
        float x0, y0, x1, y1, x2, y2, x3, y3;
        float offsetX;
        int viewHeight;
        int offsetY;
        Context context;

        public HighlightView(Context context, List<PointF> points, int x,
                             int y, int offset, float scaleY, float scaleX) {
            super(context);
            setPoints(points, scaleY);
            this.offsetX = x;
            this.viewHeight = y;
            this.offsetY = offset;
            this.context = context;
        }

        /**
         * Front camera mapping: a corner (x, y) goes to (width - y, height - x - offset). Example:
         * width 1080, height 1920, offset 0, and corner (100, 200) lands at (880, 1820).
         */
        private void drawFront(Canvas canvas) {
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10);
            Path path = new Path();
            float offset0 = x0 * -1;
            float offset1 = x1 * -1;
            float offset2 = x2 * -1;
            float offset3 = x3 * -1;
            float ny0 = y0 * -1;
            float ny1 = y1 * -1;
            float ny2 = y2 * -1;
            float ny3 = y3 * -1;

            path.moveTo((offsetX + (ny0)), (viewHeight + (offset0)) - offsetY);
            path.lineTo((offsetX + (ny1)), (viewHeight + (offset1)) - offsetY);
            path.lineTo((offsetX + (ny2)), (viewHeight + (offset2)) - offsetY);
            path.lineTo((offsetX + (ny3)), (viewHeight + (offset3)) - offsetY);
            path.lineTo((offsetX + (ny0)), (viewHeight + (offset0)) - offsetY);
            canvas.drawPath(path, paint);
        }

        /**
         * At ROTATION_90 a corner is drawn at (x, y - offset). At ROTATION_270 both axes are
         * flipped and shifted to (width - x, height - y - offset); with width 1920, height 1080
         * and offset 0, corner (100, 200) lands at (1820, 880).
         */
        private void drawRotated(Canvas canvas, int rotatation) {
            int sign1 = 1;
            int sign2 = 1;
            int offsetX2 = 0;
            int offsetY2 = offsetY;
            if (rotatation == Surface.ROTATION_270) {
                sign1 = -1;
                sign2 = -1;
                offsetX2 = (int) offsetX;
                offsetY2 = (viewHeight * -1) + offsetY;
            }
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10);
            Path path = new Path();
            path.moveTo(sign1 * x0 + offsetX2, sign2 * y0 - offsetY2);
            path.lineTo(sign1 * x1 + offsetX2, sign2 * y1 - offsetY2);
            path.lineTo(sign1 * x2 + offsetX2, sign2 * y2 - offsetY2);
            path.lineTo(sign1 * x3 + offsetX2, sign2 * y3 - offsetY2);
            path.lineTo(sign1 * x0 + offsetX2, sign2 * y0 - offsetY2);
            canvas.drawPath(path, paint);
        }

        /**
         * ROTATION_180 mapping for the back camera: a corner (x, y) goes to (y, height - x -
         * offset).
         */
        private void drawPathOnCanvas(Path path, Canvas canvas, Paint paint) {
            float offset0 = y0;
            float offset1 = x0 * -1;
            float offset2 = y1;
            float offset3 = x1 * -1;
            float offset4 = y2;
            float offset5 = x2 * -1;
            float offset6 = y3;
            float offset7 = x3 * -1;

            path.moveTo((offset0), (viewHeight + (offset1)) - offsetY);
            path.lineTo((offset2), (viewHeight + (offset3)) - offsetY);
            path.lineTo((offset4), (viewHeight + (offset5)) - offsetY);
            path.lineTo((offset6), (viewHeight + (offset7)) - offsetY);
            path.lineTo((offset0), (viewHeight + (offset1)) - offsetY);
            canvas.drawPath(path, paint);
        }

        /**
         * Needs at least four points; all eight coordinates are multiplied by scaleY.
         */
        private void setPoints(List<PointF> points, float scaleY) {
            x0 = points.get(0).x * scaleY;
            y0 = points.get(0).y * scaleY;
            x1 = points.get(1).x * scaleY;
            y1 = points.get(1).y * scaleY;
            x2 = points.get(2).x * scaleY;
            y2 = points.get(2).y * scaleY;
            x3 = points.get(3).x * scaleY;
            y3 = points.get(3).y * scaleY;
        }

        /**
         * At ROTATION_0 a corner (x, y) goes to (width - y, x - offset), and the closing segment
         * ends 7 pixels higher than the start point; ROTATION_180 uses drawPathOnCanvas.
         */
        private void drawBack(Canvas canvas, int rotatation) {
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10);
            Path path = new Path();

            if (rotatation == Surface.ROTATION_180) {
                drawPathOnCanvas(path, canvas, paint);
            } else {
                float offset0 = x0;
                float offset1 = x1;
                float offset2 = x2;
                float offset3 = x3;
                float ny0 = y0 * -1;
                float ny1 = y1 * -1;
                float ny2 = y2 * -1;
                float ny3 = y3 * -1;
                path.moveTo((offsetX + (ny0)), offset0 - offsetY);
                path.lineTo((offsetX + (ny1)), offset1 - offsetY);
                path.lineTo((offsetX + (ny2)), offset2 - offsetY);
                path.lineTo((offsetX + (ny3)), offset3 - offsetY);
                path.lineTo((offsetX + (ny0)), offset0 - offsetY - 7);
                canvas.drawPath(path, paint);
            }
        }

        /**
         * Returns without drawing when no window manager is available. The front camera ignores
         * rotation, and a facing other than front or back draws nothing.
         */
        @Override
        public void onDraw(Canvas canvas) {
            WindowManager winMgr = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            if (winMgr == null) {
                return;
            }
            if (cameraSettings.getCameraFacing() == CameraController.CameraFacing.front) {
                drawFront(canvas);
            } else if (cameraSettings.getCameraFacing() == CameraController.CameraFacing.back) {
                int rotatation = winMgr.getDefaultDisplay().getRotation();
                switch (rotatation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_180:
                        drawBack(canvas, rotatation);
                        break;
                    case Surface.ROTATION_90:
                    case Surface.ROTATION_270:
                        drawRotated(canvas, rotatation);
                        break;
                }
            }
        }
    }


    /**
     * Builds one HighlightView for a corner list from the size of the preview's first child and
     * the preview camera size, then attaches it. It must run on the main thread because it adds
     * views.
     */
    private void addHighlight(List<PointF> mResultPoints) {

        ViewGroup.LayoutParams params;
        RelativeLayout cameraPreview2 = (RelativeLayout) cameraSettings.getCameraPreview2();


        int width = cameraPreview2.getChildAt(0).getWidth();
        int height = cameraPreview2.getChildAt(0).getHeight();

        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point p = new Point();

        // If getSize throws, the display's getWidth and getHeight give the size instead.
        try {
            display.getSize(p);
        } catch (Exception ignored) {
            p.x = display.getWidth();
            p.y = display.getHeight();
        }

        int actHeight = p.y;
        RelativeLayout cameraPreview = (RelativeLayout) cameraSettings.getCameraPreview2();
        int measuredHeight = cameraPreview.getMeasuredHeight();
        // actHeight ends up equal to the preview's measured height. Example: display 2000,
        // measured 1800, so x is 200 and actHeight becomes 1800.
        int x = actHeight - measuredHeight;
        actHeight = actHeight - x;

        PixelSize previewSize = cameraSettings.previewSize;

        float scaleX = 0;
        float scaleY = 0;

        HighlightView hv;
        float offset = 0;
        // The offset is half of how much the child is taller than the measured preview. Example:
        // 1920 against 1800 gives 60.
        if (height > (actHeight)) {
            offset = (int) ((height - (actHeight)) * 0.5);
        }

        // Corners are scaled by the preview width over the camera preview width when the preview
        // is portrait-shaped or square, and by its height otherwise. A null corner list returns
        // before any view is created.
        if (width <= height) {
            scaleY = (float) width / previewSize.width;
            scaleX = (float) height / previewSize.height;
            if (mResultPoints == null) {
                return;
            }
            hv = new HighlightView(appContext, mResultPoints, width, height, (int) offset, scaleY, scaleX);
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            scaleY = (float) height / previewSize.width;
            scaleX = (float) width / previewSize.height;
            if (mResultPoints == null) {
                return;
            }
            hv = new HighlightView(appContext, mResultPoints, width, height, (int) offset, scaleY, scaleX);
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        hv.setLayoutParams(params);
        overlays.add(hv);
        cameraPreview.addView(hv);
        cameraPreview.invalidate();
    }


    /**
     * Session cache of reported codes keyed by the data followed by symbolKey. When caching is
     * off, the set is emptied on every call, so turning it back on starts from nothing. The set
     * has no size limit.
     */
    private boolean isDuplicate(String barcodeData, Symbology symbology) {
        if (!cacheEnabled) {
            recentResults.clear();
            return false;
        }

        Logger.info("Size: ", recentResults.size() + "");

        String key = barcodeData + symbolKey(symbology);
        if (recentResults.contains(key)) {
            return true;
        } else {
            recentResults.add(key);
            return false;
        }
    }

    private byte[] readData(int index, int count, int result) {
        return getNativeLib().g(index, count, result);
    }

    private int initNative() {
        return getNativeLib().c();
    }

    private int setCodeCount(int codeCount2) {
        return getNativeLib().h(codeCount2);
    }

    /**
     * Main entry for a frame. It resets the scratch result, optionally runs AGC, sends the frame
     * and its decode properties, runs the native decode with the gate closed, clears old overlays,
     * and then either hands results to handleResults or turns the status into a result code.
     */
    public void decodeBuffer(ByteBuffer imageBuffer, final int width, final int height, int bytesPerRow) {

        // The scratch result is replaced before the null checks, so even an ignored frame resets
        // it.
        currentResult = new AppStartupStore();

        if (instance == null || imageBuffer == null) {
           return;
        }

        // Still images are always decoded; camera frames only while the decoding flag is set.
        if (isNoCamera() || isDecoding()) {
            frameLimiter.handleLicenseStateChanged(0);

            final long timeStart = System.currentTimeMillis();

            if (isNoCamera()) {
                decodeSettings.isValid();
            }

            // Rewinding makes the native side and the later copies read the frame from its first
            // byte.
            imageBuffer.rewind();

            if (agcMode != AgcMode.DISABLE) {
                if (agcMode == AgcMode.MODE1) {
                    Log.e("CDL", "agc decode iso count:" + isoCount);
                    Log.e("CDL", "agc decode iso count delay:" + isoDelay);
                    if (isoCount >= isoDelay) {
                        runAgc(imageBuffer, width, height, bytesPerRow);
                    }
                } else if (agcMode == AgcMode.MODE2) {
                    if (isoCount >= isoDelay && contrastCount >= contrastDelay) {
                        runAgc(imageBuffer, width, height, bytesPerRow);
                    }
                } else if (agcMode == AgcMode.AUTO) {
                }
            }

            // Properties 0 to 3 carry the buffer, width, height and row stride; they are set on
            // every frame.
            setBuffer(0, imageBuffer);
            setParam(1, width);
            setParam(2, height);
            setParam(3, bytesPerRow);
            setParam(311, frameCounter);

            setParam(35, verificationToInt(verifier.getVerification()));
            // ROI
            if (cameraSettings.zoomEnabled) {
                setParam(306, cameraSettings.regionOfInterestLeft);
                setParam(307, cameraSettings.regionOfInterestTop);
                setParam(308, cameraSettings.regionOfInterestWidth);
                setParam(309, cameraSettings.regionOfInterestHeight);
                setBoolParam(350, cameraSettings.flashEnabled);
            }

            setParam(268, (verboseLog ? 1 : 0));
            // scale at half size
            setParam(314, ((width / 2) << 16) | (height / 2));
            // With the default maxDebugLevel of 10 this sends 1000.
            setParam(313, (maxDebugLevel * 100));
            int status = -100;
            if (!isNoCamera()) {
                Logger.debug("CDL", "Starting decode");
                // adjust timeout for higher resolutions
                if (cameraSettings.resolution == CameraController.VideoResolution.res1920x1080 || cameraSettings.resolution == CameraController.VideoResolution.res3840x2160)
                    setTimeLimit(100);
                else
                    setTimeLimit(50);

                // capture the normal bitmap
                if (saveImages && (maxDebugLevel >= 2) && imageBuffer != directBuffer) {
                    debugBitmap = renderBitmapDefault(imageBuffer, width, height, 0);
                    if (saveMode == SaveMode.first) {
                        if (++firstCaptureCount == 1) {
                            firstBitmap = renderBitmapDefault(imageBuffer, width, height, 0);
                            captureFirstImage();
                        }
                    }
                } else {
                    // reset previous debug bitmap
                    debugBitmap = null;
                }

                // The gate stays closed for exactly the span of the native call.
                decodeGate.close();
                if (!singleShot) {
                    setCodeCount(codeCount);
                    status = runDecode(0);
                } else {
                    setCodeCount(codeCount);
                    status = runDecode(codeCount);
                }
                decodeGate.open();
                Logger.verbose("CDL", "CRD_DecodeMulti returns - " + status);
            }

            if (isNoCamera()) {
                // Still images always use a base time limit of 100.
                setTimeLimit(100);
                decodeGate.close();
                if (!singleShot) {
                    setCodeCount(codeCount);
                    status = runDecode(0);
                } else {
                    setCodeCount(codeCount);
                    status = runDecode(codeCount);
                }
                decodeGate.open();

            }

            // If decoding was stopped while the native call ran, the results of this camera frame
            // are dropped.
            if (!isDecoding() && !isNoCamera()) {
                return;
            }

            long timeTaken = 0;

            timeTaken = System.currentTimeMillis() - timeStart;
            Logger.debug("CDL", "Decode time " + timeTaken + " ms");
            Logger.debug("CDL", "Decode successful status code " + status);

            if (!isNoCamera()) {
                // lastDecodeTime is the value renderBitmap receives for the decoded bitmap in
                // handleResults.
                lastDecodeTime = timeTaken;
            }


            // Clearing is posted before handleResults posts new outlines; the main looper runs
            // them in posting order.
            if (cameraSettings.isReady() && !isNoCamera() && isDecoding()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        clearOverlays();
                    }
                });
            }

            // handle scanned data
            if (status > 0 && status < 900) {
                Logger.debug("CDL", "Decode successful");
                currentResult.resultCode = currentResult.resultCode.success;
                totalDecodeCount++;
                decodeCount++;
                Logger.error("ExecutionCount: ", decodeCount + "");
                // A handled frame resets firstCaptureCount, so the next capture run saves a first
                // image again, and then returns early.
                if (handleResults(imageBuffer, width, height, status)) {
                    firstCaptureCount = 0;
                    if (!isNoCamera()) {
                        cameraSettings.zoomLevel = 1;
                    }
                    return;
                }
            } else if (status == 999) {
                Logger.debug("CDL", "DECODE_QUIT");
                currentResult.resultCode = currentResult.resultCode.noDecode;
                if (isNoCamera()) {
                    markNoDecode();
                }
            } else {
                // Each error status is logged and given a result code. For still images with a
                // callback set, markNoDecode then replaces that code with noDecode.
                if (status == 900) {
                    Logger.error("CDL", "ERR_INVALID_HANDLE");
                    currentResult.resultCode = currentResult.resultCode.unknown;
                    if (isNoCamera()) markNoDecode();
                } else if (status == 901) {
                    Logger.error("CDL", "ERR_INSUFFICIENT_MEMORY");
                    currentResult.resultCode = currentResult.resultCode.unknown;
                    if (isNoCamera()) markNoDecode();
                } else if (status == 902) {
                    Logger.error("CDL", "ERR_INVALID_PROPERTY");
                    currentResult.resultCode = currentResult.resultCode.unknown;
                    if (isNoCamera()) markNoDecode();
                } else if (status == 903) {
                    Logger.error("CDL", "ERR_INVALID_VALUE");
                    currentResult.resultCode = currentResult.resultCode.unknown;
                    if (isNoCamera()) markNoDecode();
                } else if (status == 904) {
                    Logger.error("CDL", "ERR_RESERVED_1");
                    currentResult.resultCode = currentResult.resultCode.unknown;
                    if (isNoCamera()) markNoDecode();
                } else if (status == 905) {
                    Logger.error("CDL", "ERR_NO_SYMBOLOGY_ENABLED");
                    currentResult.resultCode = currentResult.resultCode.decodingDisabled;
                    if (isNoCamera()) markNoDecode();
                } else if (status == 906) {
                    Logger.error("CDL", "ERR_MULTICODE_UNSUPPORTED");
                    currentResult.resultCode = currentResult.resultCode.noUniqueDecode;
                    if (isNoCamera()) markNoDecode();
                } else if (status == 912) {
                    Logger.error("CDL", "ERR_EXECUTION_COUNT_EXCEEDED");
                    currentResult.resultCode = currentResult.resultCode.unknown;
                    if (isNoCamera()) markNoDecode();
                } else if (status == 0) {
                    if (isNoCamera()) {
                        // Still images are marked only when neither dimension is 10; a 10x480
                        // image, for example, skips the mark.
                        if ((width != 10 && height != 10)) {
                            markNoDecode();
                        }
                    }
                    Logger.debug("CDL", "SEARCH_COMPLETED");
                    currentResult.resultCode = currentResult.resultCode.noDecode;
                } else {
                    if (isNoCamera()) markNoDecode();
                }
            }

            if (!isNoCamera()) {
                cameraSettings.zoomLevel = 1;
            }
        }
    }

    /**
     * Copies the array into a new direct buffer; put leaves the position at the end, and
     * decodeBuffer rewinds it.
     */
    public void decodeBytes(byte[] data, int width, int height, int bytesPerRow) {
        ByteBuffer dataBuffer = ByteBuffer.allocateDirect(data.length);
        dataBuffer.put(data);
        decodeBuffer(dataBuffer, width, height, bytesPerRow);
    }


    public String getDecoderInfo() {
        // Reads the info length first and then that many bytes as ASCII; a length of 0 or less
        // returns the fixed fallback string.
        int length = getIntParam(398, 0);
        String info = "cd(Unknown)";
        if (length > 0) {
            byte[] data = getBytes(399, length);
            info = BarcodeUtils.bytesToAscii(data);
        }
        return info;
    }

    /**
     * @return {@code true} if the {@link BarcodeDecoder} is decoding; {@code false} otherwise
     */
    public boolean isDecoding() {
        return decoding;
    }

    /**
     * Builds a rectangle from properties 306 to 309 read as left, top, width and height. Example:
     * 100, 50, 400, 300 gives Rect(100, 50, 500, 350).
     */
    public Rect getRoi() {
        int roiBottom = getIntParam(309, 0);
        int roiWidth = getIntParam(308, 0);
        int roiX = getIntParam(306, 0);
        int roiY = getIntParam(307, 0);

        Rect rect = new Rect(0, 0, 0, 0);
        rect.left = roiX;
        rect.right = roiX + roiWidth;
        rect.top = roiY;
        rect.bottom = roiY + roiBottom;

        return rect;
    }

    void checkInitialized() {
        if (instance == null) {
            Logger.error("CDL", "Shared object has already been closed!");
            throw new IllegalStateException("Shared object has already been closed!");
        }
    }

    /**
     * Returns without change when the thread already exists, so repeated calls create only one
     * decode thread.
     */
    synchronized void startDecodeThread() {
        Logger.verbose("CDL", "startDoDecodeBackgroundThread()");
        if (decodeThread != null) {
            Logger.error("CDL", "The DeDecode thread already started!");
            return;
        }

        decodeThread = new HandlerThread("DecodeBackground", Process.THREAD_PRIORITY_BACKGROUND);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }


    /**
     * Starts the scanner Decoder Thread
     */
    synchronized void startDecoding2() {
        Logger.verbose("CDL", "startDecoding()");
        checkInitialized();
        cameraSettings.frameCounter = 0;
        decoding = true;
        cameraSettings.zoomLevel = 1;

        if (decodeHandler == null) {
            startDecodeThread();
        }
    }

    public void setCallback2(DecodeCallback callback) {
        Logger.verbose("CDL", "setCallback(" + callback + ")");
        checkInitialized();

        this.callback = callback;
    }

    /**
     * Removes pending work, then posts quit as the only message left, so the looper stops after
     * the current message. The fields are set to null at once so startDecodeThread can create a
     * new thread.
     */
    synchronized void stopDecoderThread2() {
        Logger.verbose("CDL", "stopDecoderThread()");

        if (decodeHandler == null) {
            return;
        }

        decodeHandler.removeCallbacksAndMessages(null);

        if (decodeThread != null) {
            final HandlerThread t = decodeThread;

            decodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    t.quit();
                }
            });
        }
        decodeThread = null;
        decodeHandler = null;
    }

    /**
     * false stops decoding and its thread; true checks for an instance and starts them again.
     */
    public void setDecodingEnabled(boolean enabled) {
        // pause scanning
        if (!enabled) {
            stopDecoding2();
        }

        // resume scanning
        if (enabled) {
            Logger.verbose("CDL", "startDecoding()");
            checkInitialized();
            startDecoding2();
        }
    }

    /**
     * Stops the scanner Decoder Thread
     */
    synchronized void stopDecoding2() {
        Logger.verbose("CDL", "stopDecoding()");
        decoding = false;
        cameraSettings.zoomLevel = 0;

        if (decodeHandler != null) {
            decodeHandler.removeCallbacksAndMessages(null);
        }

        stopDecoderThread2();
    }


    /**
     * Sets the time window in which a repeated result with the same data is ignored.
     *
     * @param millis window length in milliseconds; 0 or less disables it
     */
    public void setDedupWindow(int millis) {
        lastData = "";
        lastResultTime = 0;
        dedupMillis = millis <= 0 ? 0 : millis;
    }

    /**
     * Selecting image deselects the camera and forces the noCamera API, logging and swallowing any
     * exception. Selecting camera restores the automatic API if needed, resets flash, facing,
     * focus, save mode and frame state, builds the backend, and starts the save thread once.
     */
    public void setSource(ImageSource source) {
        this.source = source;

        if (source == ImageSource.image) {
            try {
                cameraSettings.selectCamera(-1);
                {
                    if (cameraSettings.cameraApi != CameraController.CameraApi.noCamera) {
                        cameraSettings.cameraApi = CameraController.CameraApi.noCamera;
                    }
                }
            } catch (final Exception e) {
                Log.d("setSource()", "No Unable To Stop Camera");
            }
        } else if (source == ImageSource.camera) {
            if (cameraSettings.cameraApi == CameraController.CameraApi.noCamera) {
                cameraSettings.cameraApi = CameraController.CameraApi.autoSelect;
            }

            cameraSettings.flashMode = CameraController.FlashMode.off;
            cameraSettings.cameraFacing = CameraController.CameraFacing.back;
            cameraSettings.focusMode = CameraController.FocusMode.auto;
            cameraSettings.active = false;

            saveMode = SaveMode.disable;
            cameraSettings.frameMeanBitmap = null;
            cameraSettings.meanFilterBitmap = null;
            cameraSettings.resultBitmap = null;
            cameraSettings.frameCounter = 0;
            cameraSettings.lastTimestamp = 0;

            // An explicit API gets its backend directly. Automatic selection uses Camera2 only
            // when autofocus is supported and none of the ScanFeedback device checks match,
            // otherwise Camera1, and stores the API it picked.
            switch (cameraSettings.getCameraApi()) {
                case camera1:
                    cameraSettings.cameraBackend = new Camera1Controller(cameraSettings, BarcodeDecoder.this);
                    break;
                case camera2:
                    cameraSettings.cameraBackend = new Camera2Preview(cameraSettings, true, BarcodeDecoder.this);
                    break;
                default:
                        if (isCamera2Supported() && !ScanFeedback.isSamsungG900A() && !ScanFeedback.isHighEndSamsung() && !ScanFeedback.isLgV495Model()) {
                            cameraSettings.cameraBackend = new Camera2Preview(cameraSettings, true, BarcodeDecoder.this);
                            cameraSettings.cameraApi = CameraController.CameraApi.camera2;
                        } else {
                            cameraSettings.cameraBackend = new Camera1Controller(cameraSettings, BarcodeDecoder.this);
                            cameraSettings.cameraApi = CameraController.CameraApi.camera1;
                        }

                    break;
            }

            if (saveThread == null) {
                saveThread = new HandlerThread("SaveBitmap");
                saveThread.start();
                saveHandler = new Handler(saveThread.getLooper());
            }
        }
    }

    /**
     * Starts the Camera Background Thread
     */
    synchronized void startBackgroundThread2() {
        Logger.verbose("CDL", "startBackgroundThread()");
        if (cameraThread != null) {
            Logger.error("CDL", "Background thread already started!");
            return;
        }

        cameraThread = new HandlerThread("CameraBackground", Process.THREAD_PRIORITY_BACKGROUND);
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
    }


    /**
     * Posts to the camera background thread; logs an error when the thread is not started.
     */
    void postBackground(Runnable r) {
        if (cameraHandler != null) {
            cameraHandler.post(r);
        } else {
            Logger.error("CDL", "mBackgroundHandler is null!");
        }
    }

    void postBackgroundDelayed(Runnable r, int delayMillis) {
        if (cameraHandler != null) {
            cameraHandler.postDelayed(r, delayMillis);
        } else {
            Logger.error("CDL", "mBackgroundHandler is null!");
        }
    }

}
