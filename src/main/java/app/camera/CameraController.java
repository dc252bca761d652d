/*
 * Process-wide holder of camera, region-of-interest, exposure and verifier settings, created once
 * through getInstance. Construction loads the native library wrapper and the decoder settings and
 * opens the default shared preferences, so later calls can store exposure values and reach the
 * native verifier. Most setters write a field and then forward a call to the ScanController held
 * in cameraBackend; the camera getters only delegate to it, so each of these calls requires
 * cameraBackend to be non-null. The region-of-interest setters and getDecoderVideoSize first run
 * checkNotClosed, which throws IllegalStateException when the static instance is null.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.ConditionVariable;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;

import app.log.Logger;
import com.codecorp.NativeLib;
import geometry.PixelSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CameraController {
    /**
     * getPreviewRoiSize handles only camera1 and camera2 and returns null for the other values.
     * With noCamera, configureVerifier caps the verifier dimensions.
     */
    public enum CameraApi {
        camera1,
        camera2,
        autoSelect,
        noCamera
    }

    public enum FocusMode {
        auto,
        fixed,
        far,
    }

    public enum CameraFacing {
        back,
        front,
    }

    public enum FlashMode {
        off,
        on,
    }

    public enum VideoResolution {
        res3840x2160,
        res1920x1080,
        res1280x720 ,
        res640x480,
    }

    /**
     * Created by the first getInstance call; the context passed on later calls is ignored.
     */
    private static CameraController instance;

    /**
     * Static and set only by the constructor, so every method uses the context from the first
     * getInstance call.
     */
    static Context appContext;
    boolean active;
    boolean ready = false;
    Rect defaultRegionOfInterest = null;
    boolean manualExposure = false;
    VideoResolution resolution = VideoResolution.res1280x720;

    /**
     * The last preview size sent to the verifier; setPreviewSize compares new sizes against these
     * to skip reconfiguring.
     */
    int previewWidth = 0, previewHeight = 0;
    /**
     * Default verifier limits; configureVerifier also uses 177 as the upper bound when the API is
     * noCamera.
     */
    int verifierLimitX = 177;
    int verifierLimitY = 177;
    /**
     * Base rectangle in view coordinates; updateRegionOfInterest reads it but never writes it, so
     * each call offsets this same rectangle.
     */
    Rect regionOfInterest;
    int frameCounter;
    FlashMode flashMode;
    ConditionVariable openCondition = new ConditionVariable(true);
    boolean stopRequested = false;
    int zoomLevel = 1;
    FocusMode focusMode;
    boolean aeLock = false;
    boolean afLock = false;
    int exposureDelay = 500;
    boolean faceDetection = false;
    float zoomRatio = 10;
    String exposureCompText = "";
    Long customExposureValue = 0L;
    int exposureCompValue = 0;
    float scaleFactor = 1.0f;
    boolean lowLight = false;
    String whiteBalance = "auto";
    long lastTimestamp;
    ScanController cameraBackend;
    CameraFacing cameraFacing;

    int rotationDegrees = 0;
    Camera camera1 = null;
    StreamConfigurationMap streamConfigMap = null;
    int surfaceWidth = 0;
    int surfaceHeight = 0;
    int regionOfInterestTop = 0;
    int regionOfInterestLeft = 0;
    int regionOfInterestHeight = 0;
    int regionOfInterestWidth = 0;
    boolean zoomEnabled = false;
    boolean flashEnabled = false;
    boolean roiEnabled = true;
    PixelSize previewSize;
    Bitmap frameMeanBitmap;
    Bitmap meanFilterBitmap;
    Bitmap resultBitmap;
    boolean surfaceReady;
    SurfaceHolder surfaceHolder;
    boolean isCapturing = false;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Defaults to autoSelect, for which getPreviewRoiSize returns null. In portrait this makes
     * updateRegionOfInterest return without changes.
     */
    CameraApi cameraApi = CameraApi.autoSelect;
    private DecoderSettings decoderHelper;
    private NativeLib nativeLib;

    /**
     * Built on the first successful getCameraPreview2 call and returned unchanged afterwards.
     */
    RelativeLayout previewLayout = null;

    private CameraController(Context appCtx) {
        appContext = appCtx;
        initialize();
    }

    /**
     * Lazily creates the single instance, whose constructor runs initialize.
     */
    public static CameraController getInstance(Context context) {
        if(instance == null) {
            instance = new CameraController(context);
        }
        return instance;
    }

    private int freeVerifier() {
        return nativeLib.CRD_FreeVerifier(1);
    }

    private int initVerifier(int previewWidth, int previewHeight, int verifierLimitX, int verifierLimitY) {
        return nativeLib.CRD_InitVerifier(1, previewWidth, previewHeight, verifierLimitX, verifierLimitY);
    }

    /**
     * Picks the supported preview size closest to a target ratio from the active API's size list.
     * For example, updateRegionOfInterest passes surfaceHeight 1920 and surfaceWidth 1080, giving
     * a ratio of 1080 / 1920 = 0.5625. Returns null when the API is neither camera1 nor camera2,
     * or when that API's camera object is null.
     */
    private PixelSize getPreviewRoiSize(int orientation, int screenWidth) {
        if(getCameraApi().equals(CameraApi.camera1)) {
            Logger.info("CDL", "mCameraObjROI:" + camera1);
            if(camera1 == null) return null;
            return BarcodeUtils.closestRoiPreviewSizeCamera1(camera1.getParameters().getSupportedPreviewSizes(), orientation, screenWidth, screenWidth*1.0/orientation);
        } else if(getCameraApi().equals(CameraApi.camera2)) {
            Logger.info("CDL", "mStreamConfigurationMapObjROi:" + streamConfigMap);
            if(streamConfigMap == null) return null;
            return BarcodeUtils.closestRoiPreviewSizeCamera2(streamConfigMap.getOutputSizes(ImageFormat.YUV_420_888), orientation, screenWidth, screenWidth*1.0/orientation);
        }
        return null;
    }

    private DecoderSettings getDecoderHelper() {
        if (decoderHelper == null) {
            decoderHelper = DecoderSettings.getInstance(appContext);
        }
        return decoderHelper;
    }

    /**
     * Runs before any other method, so getNativeLib and getDecoderHelper fill nativeLib and
     * decoderHelper here. setPreviewSize reads decoderHelper directly and freeVerifier uses
     * nativeLib directly.
     */
    private void initialize() {
        // load native library
        getNativeLib();

        getDecoderHelper();

        // get shared preferences service
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // A single editor is kept, and the exposure setters commit through it.
        prefsEditor = prefs.edit();
    }

    private boolean isNoCamera () {
        return getCameraApi().equals(CameraApi.noCamera);
    }

    private NativeLib getNativeLib() {
        if(nativeLib == null) {
            nativeLib = NativeLib.l();
        }
        return nativeLib;
    }

    // set camera to given deviceId; -1 closes the camera
    public void selectCamera(int deviceId) {
        // -1 takes the close path and returns before the id lookup.
        if(deviceId == -1) {
            Logger.trace("CDL", "closeCamera()");
            checkNotClosed();
            cameraBackend.setEnabled(stopRequested);
            Logger.info("CDL", "Camera Stopped");
            return;
        }
        // Any exception from the lookup or the backend is logged and swallowed, so callers get no
        // error signal.
        try {
            // Ids are compared as strings: 2 is accepted only if "2" is in the list returned by
            // getCameraIds.
            List<String> cameraIds = Arrays.asList(getCameraIds());
            if (deviceId != -1 && cameraIds.contains(String.valueOf(deviceId)))
                cameraBackend.setTimeout(deviceId);
            else
                Logger.info("CDL", "Invalid Camera Device ID: " + deviceId);
        } catch (Exception e) {
            Logger.info("CDL", "Error at setting camera: " + deviceId +" \nException: "+e.getMessage());
        }
    }

    // exposure compensation combined with custom exposure
    public void setExposureCompensation(int value) {
        // The value is persisted only when manual exposure is off; it is kept in memory either
        // way.
        exposureCompValue = value;
        if(!manualExposure) {
            prefsEditor.putInt("custom_exposure_comp_val", exposureCompValue);
            prefsEditor.commit();
        }
        cameraBackend.stop();
    }

    public String setExposureCompString(String value) {
        // The first and last entries of the list are used as minimum and maximum. An empty list
        // makes get(0) throw, and a non-numeric entry or value makes parseInt throw
        // NumberFormatException.
        ArrayList<String> range = getSupportedExposureRange();
        if (range == null)
            return "";
        int[] compensationRange    = new int[2];
        compensationRange[0] = Integer.parseInt(range.get(0));
        compensationRange[1] = Integer.parseInt(range.get(range.size() -1));
        // Example: with range entries from "-4" to "4", an input of "7" is clamped to 4 and "4" is
        // returned.
        exposureCompText            = String.valueOf(clampToRange(Integer.parseInt(value), compensationRange));
        value = exposureCompText;
        cameraBackend.start();
        return value;
    }

    /**
     * Assumes range[0] <= range[1]. Values below the first bound return it, and values above the
     * second return the second.
     */
    private int clampToRange(int value, int[] range) {
        if (value < range[0])
            return range[0];
        if (value > range[1])
            return range[1];
        return value;
    }

    public void setCustomExposure(Long value) {
        customExposureValue = value;

        // Persisted only in manual exposure mode, the reverse of the rule in
        // setExposureCompensation.
        if(manualExposure) {
            prefsEditor.putLong("custom_exposure_val", customExposureValue);
            prefsEditor.commit();
        }
        cameraBackend.release();
    }

    /**
     * Set height of region of interest.
     *
     * @param height is height of region of interest in pixels
     */
    void setRegionOfInterestHeight(int height) {
        Logger.trace("CDL", "regionOfInterestHeight(" + height + ")");
        checkNotClosed();

        regionOfInterestHeight = height;
    }

    /**
     * Set size of preview sent to decoder; the verifier is reconfigured only when verification is active.
     *
     * @param width is desired width in pixels
     * @param height is desired height in pixels
     */
    void setPreviewSize(int width, int height) {
        // The stored size changes only when verification is active. A new size set while
        // verification is off is therefore compared against the old size again on the next call.
        if (!((width == previewWidth) && (height == previewHeight))) {
            if(decoderHelper.verificationLevel > 0) {
                configureVerifier(decoderHelper.getVerification(), width, height, verifierLimitX, verifierLimitY);
                previewWidth = width;
                previewHeight = height;
            }
        }
    }

    void configureVerifier(final DecoderSettings.VerificationMode verification, int width, int height, int verifierX, int verifierY) {
        // Frees the current verifier first on every call, so even mode NONE leaves no verifier
        // after storing the mode.
        freeVerifier();
        Logger.info("CDL", "free CRD_InitVerifier Resolution:(" + resolution + ")");
        DecoderSettings.getInstance(appContext).setVerification(verification);
        if(verification != DecoderSettings.VerificationMode.NONE) {
            if(isNoCamera()) {
                // Example: with noCamera, 3840x2160 is capped to 2560x2048, and limits above 177
                // drop to 177.
                width = Math.min(width, 2560);
                height = Math.min(height, 2048);
                verifierX = Math.min(verifierX, 177);
                verifierY = Math.min(verifierY, 177);
                initVerifier(width, height, verifierX, verifierY);
                Logger.info("CDL", "init CRD_InitVerifier:(" + width + "," + height + ")");
            } else {
                initVerifier(width, height, verifierX, verifierY);
                Logger.info("CDL", "init CRD_InitVerifier:(" + width + "," + height + ")");
            }
        }
    }

    /* update region of interest by applying displacement to the current region of interest */
    /* dx, dy are in view coordinates; in portrait the result is mapped to preview frame coordinates */
    void updateRegionOfInterest(final View previewView, int dx, int dy) {
        // Returns without changes when the region is disabled or was never set.
        if(!roiEnabled || regionOfInterest == null) return;

        int w = regionOfInterest.width();
        int h = regionOfInterest.height();
        int x = regionOfInterest.left + dx;
        int y = regionOfInterest.top + dy;
        // The displaced origin must stay non-negative. A move past the left or top edge is
        // ignored, not clamped.
        if(w < 0 || h < 0) return;
        if(x < 0 || y < 0) return;

        int prevW = previewView.getWidth();
        int prevH = previewView.getHeight();

        PixelSize size = getPreviewRoiSize(surfaceHeight, surfaceWidth);
        if(appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(size == null) return;
            // Portrait rotates the axes: view y becomes frame x, and view x is mirrored from the
            // far frame edge. Example: size 1920x1080, view 1080x1920, scale min(1.78, 0.5625) =
            // 0.5625. A region x=100, y=200, w=400, h=300 becomes x = 113, w = 169, h = 225, and y
            // = 1920 - 225 - 56 = 1639.
            float minScaleFactor = Math.min(size.width * 1.f/prevW, size.height * 1.f/prevH);
            int scaledX = Math.round(x * minScaleFactor);
            x = Math.round(y * minScaleFactor);
            int scaledW = Math.round(w * minScaleFactor);
            w = Math.round(minScaleFactor * h);
            y = Math.max(size.width - scaledW - scaledX, 0);
            h = scaledW;
        }

        // Each setter runs checkNotClosed, so this throws if the shared instance is null.
        setRegionOfInterestLeft(x);
        setRegionOfInterestTop(y);
        setRegionOfInterestWidth(w);
        setRegionOfInterestHeight(h);
    }

    /**
     * Set left coordinate of region of interest.
     *
     * @param left is left coordinate of region of interest in pixels, from left
     */
    void setRegionOfInterestLeft(int left) {
        Logger.trace("CDL", "regionOfInterestLeft(" + left + ")");
        checkNotClosed();
        regionOfInterestLeft = left;
    }
    /**
     * Set top coordinate of region of interest.
     *
     * @param top is top coordinate of region of interest in pixels, from top
     */
    void setRegionOfInterestTop(int top) {
        Logger.trace("CDL", "regionOfInterestTop(" + top + ")");
        checkNotClosed();
        regionOfInterestTop = top;
    }

    /**
     * Set size of region of interest.
     *
     * @param width is width of region of interest in pixels
     */
    void setRegionOfInterestWidth(int width) {
        Logger.trace("CDL", "regionOfInterestWidth(" + width + ")");
        checkNotClosed();

        regionOfInterestWidth = width;
    }

    /**
     * Get size of video for the current resolution.
     *
     * @return pixel size of video frame
     */
    PixelSize getDecoderVideoSize() {
        Logger.trace("CDL", "currentSizeOfDecoderVideo()");
        checkNotClosed();

    return BarcodeUtils.sizeForResolution(resolution);
    }

    /**
     * Throws IllegalStateException when the static instance is null; the setters call it before
     * writing.
     */
    void checkNotClosed() {
        if (instance == null) {
            Logger.info("CDL", "Shared object has already been closed!");
            throw new IllegalStateException("Shared object has already been closed!");
        }
    }

    /**
     * Turns width and height into right and bottom edges: left 10 with width 100 gives right 110.
     * The existing Rect is reused.
     */
    void setDefaultRegionOfInterest2(int left, int top, int width, int height) {
        Logger.trace("CDL", String.format(Locale.getDefault(), "setDefaultRegionOfInterest(%d, %d, %d, %d)", left, top, width, height));
        if(defaultRegionOfInterest == null) {
            defaultRegionOfInterest = new Rect(0, 0, 0, 0);
        }
        defaultRegionOfInterest.left = left;
        defaultRegionOfInterest.right = left + width;
        defaultRegionOfInterest.top = top;
        defaultRegionOfInterest.bottom = top + height;
    }

    public View getCameraPreview2() {
        Logger.trace("CDL", "getCameraPreview()");
        // The backend is queried before the instance check, so cameraBackend must be non-null
        // here.
        View preview = cameraBackend.getPreview();
        if(instance == null || preview == null) return null;

        // Only the first preview view is wrapped. Later calls return the same layout even if the
        // backend returns a different view.
        if(previewLayout == null) {
            previewLayout = new RelativeLayout(appContext);
            previewLayout.addView(preview);
        }

        return previewLayout;
    }

    /**
     * Torch on or off: kept for the next preview start and passed to a running preview.
     */
    public void setTorch(boolean on) {
        // The mode is always stored; backends that are neither Camera1Controller nor
        // Camera2Preview receive no call.
        flashMode = on ? FlashMode.on : FlashMode.off;
        if (cameraBackend instanceof Camera1Controller) {
            ((Camera1Controller) cameraBackend).setTorch2(flashMode);
        } else if (cameraBackend instanceof Camera2Preview) {
            ((Camera2Preview) cameraBackend).setTorch(flashMode);
        }
    }

    /**
     * Sets the region of interest in the coordinates of the preview's parent view; each frame maps
     * it to frame coordinates (updateRegionOfInterest).
     */
    public void setRegionOfInterest(Rect roi) {
        // Stores the caller's Rect reference itself, so later changes to that Rect are seen by
        // updateRegionOfInterest.
        regionOfInterest = roi;
    }

    public CameraApi getCameraApi() {
        return cameraApi;
    }

    public CameraFacing getCameraFacing() {
        return cameraBackend.getMode();
    }

    public String[] getCameraIds() {
        return cameraBackend.getCodes();
    }

    public long getFrameTimestamp() {
        return cameraBackend.getTimestamp();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * setExposureCompString reads the first and last entries of this list as its bounds and
     * returns "" when it is null.
     */
    public ArrayList<String> getSupportedExposureRange() {
        return cameraBackend.getResults();
    }

    public String getCameraInfo() {
        return cameraBackend.getLabel();
    }
}
