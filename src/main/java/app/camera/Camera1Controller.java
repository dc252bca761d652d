/*
 * Drives a legacy android.hardware.Camera device for barcode scanning. It opens the camera that
 * matches the host's requested facing on a background thread, configures preview size, focus,
 * metering and vendor keys, and shows the image in a nested SurfaceView. For each accepted preview
 * frame, onPreviewFrame copies the first width*height bytes (the NV21 luma plane) into a direct
 * buffer and hands it to the decoder's handler, together with a region of interest built from the
 * offsets that onMeasure computes. Opening and releasing are coordinated through
 * host.openCondition and cameraLock, so a new open waits for a pending release. Flash, focus,
 * zoom, white balance and exposure state live on the shared CameraController and are applied again
 * when the preview starts.
 */
package app.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.log.Logger;
import geometry.PixelSize;
import app.camera.CameraController.CameraFacing;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Scanner backend built on the legacy android.hardware.Camera API.
@SuppressWarnings("deprecation")
class Camera1Controller implements ScanController,
        Camera.PreviewCallback {

    private static final String TAG = "CDL.Camera1";
    private static final String TAG_PREVIEW = "CDL.CameraPreview";

    /**
     * Serializes camera open, parameter changes, preview start and stop, release and frame
     * processing across the main thread, the background thread and camera callbacks.
     */
    private final Object cameraLock = new Object();
    private final CameraController host;
    private final BarcodeDecoder decoder;
    private Camera camera;
    private List<String> flashModes;
    /**
     * Index of the opened device; getCount reads this index's CameraInfo, so it must match the
     * camera that is actually open.
     */
    private int cameraId;
    /**
     * Filled from the device each time a camera is opened; setFocus2 picks a continuous mode only
     * if it is listed here.
     */
    private List<String> focusModes = null;
    /**
     * True from a started autoFocus call until its callback or a preview stop; stopCameraPreview2
     * cancels focusing only while this is set.
     */
    private boolean autoFocusing = false;
    /**
     * The heap array's length records the current allocation size, while frameByteBuffer is the
     * direct buffer that receives the luma bytes and is passed to the decoder.
     */
    private byte[] frameBuffer;
    private ByteBuffer frameByteBuffer;
    /**
     * previewRequested records that a caller wants a preview, and previewRunning that startPreview
     * actually ran. They differ while the surface is not ready, and restartPreview uses that gap
     * to start the preview once the surface appears.
     */
    private boolean previewRequested = false;
    private boolean previewRunning = false;
    /**
     * Pixel offsets of the visible area inside the enlarged preview view, written by onMeasure and
     * passed to host.updateRegionOfInterest before each decode.
     */
    private int previewOffsetX = 0;
    private int previewOffsetY = 0;
    /**
     * Created lazily by startCameraPreview2 and reused across preview restarts.
     */
    private CameraPreview preview;

    /**
     * Registers itself on the host as cameraBackend; setFocus2 and CameraPreview.onMeasure reach
     * this object again through that field.
     */
    public Camera1Controller(CameraController host, BarcodeDecoder decoder) {
        super();

        this.host = host;
        this.decoder = decoder;

        host.cameraBackend = this;
    }

    /**
     * Writes the focus mode and tries to start an autofocus cycle while holding cameraLock;
     * startAutoFocus2 acts only when the mode is "auto" and the preview runs. Returns false if any
     * camera call throws, which lets setFocus2 fall through to its next candidate mode.
     */
    private boolean setFocusMode2(String mode) {
        try {
            synchronized (cameraLock) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(mode);
                camera.setParameters(parameters);
                startAutoFocus2();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error in setFocusMode(" + mode + "): " + e);
            return false;
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private void setEis(boolean on) {
        // Stabilization is changed only where the device reports support; the parameters are
        // written back either way, and any error is only logged.
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isVideoStabilizationSupported()) {
                parameters.setVideoStabilization(on);
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            Logger.e(TAG, "Error in setEIS(" + on + "): " + e);
        }
    }

    private void setOis(boolean on) {
        try {
            Camera.Parameters params = camera.getParameters();
            // Vendor keys: "ois" is set to "still" to enable and to 0 to disable, and only when
            // "ois-supported" reads "true". Any exception is logged and leaves the device
            // parameters as they were.
            if (params.get("ois-supported").equals("true")) {
                if (on) {
                    params.set("ois", "still");
                } else {
                    params.set("ois", 0);
                }
            }
            camera.setParameters(params);
        } catch (Exception e) {
            Logger.e(TAG, "Error in setOIS(" + on + "): " + e);
        }
    }

    private void setZsl(boolean on) {
        try {
            Camera.Parameters params = camera.getParameters();
            // The "zsl" key is changed only when the device lists "zsl-values"; otherwise the
            // unchanged parameters are written back.
            String zsl = params.get("zsl-values");
            if (zsl != null) {
                params.set("zsl", on ? "on" : "off");
            }
            camera.setParameters(params);
        } catch (Exception e) {
            Logger.e(TAG, "Error in setZSL(" + on + "): " + e);
        }
    }

    /**
     * Returns null when the parameters cannot be read, so a comparison with "auto" treats a
     * failure as a non-auto mode.
     */
    private String getFocusMode2() {
        String focusMode = null;

        try {
            Camera.Parameters parameters = camera.getParameters();
            focusMode = parameters.getFocusMode();
        } catch (Exception e) {
        }

        return focusMode;
    }

    /**
     * Opens the first camera whose facing agrees with host.cameraFacing, holding cameraLock for
     * the whole scan. Each failure (missing permission, open error, configuration error) is logged
     * and the loop moves to the next index, and a success breaks out. The result is whether a
     * camera ended up open, so with no matching device or no permission it returns false.
     */
    private boolean openCameraSynchronous2() {
        Logger.d(TAG, "openCameraSynchronous()");
        synchronized (cameraLock) {

            // try to open the correct camera
            for (int i = 0, mNumberOfCameras = Camera.getNumberOfCameras(); i < mNumberOfCameras; i++) {

                CameraInfo cameraInfo = new CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);

                // Select the front or back camera based on the value of cameraFacing
                if (!((cameraInfo.facing != CameraInfo.CAMERA_FACING_BACK
                        || host.cameraFacing == CameraFacing.back)
                        && (cameraInfo.facing != CameraInfo.CAMERA_FACING_FRONT
                                || host.cameraFacing == CameraFacing.front))) {
                    continue;
                }

                Logger.d(TAG, "mCamera = Camera.open(" + i + ")");

                try {

                    // The permission is checked before Camera.open, so a missing grant raises a
                    // SecurityException that the catch below logs before the loop continues.
                    if (ContextCompat
                            .checkSelfPermission(CameraController.appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        throw new SecurityException("Requires camera permission to be granted.");
                    }

                    camera = Camera.open(i);

                    if (camera == null) {
                        Logger.e(TAG, "Could not open camera!");
                        return false;
                    }

                    cameraId = i;

                    // Publishes the device on the shared host so code holding the controller sees
                    // the same Camera instance.
                    host.camera1 = camera;

                    Camera.Parameters parameters = camera.getParameters();
                    flashModes = parameters.getSupportedFlashModes();
                    focusModes = parameters.getSupportedFocusModes();

                    // On devices flagged by isNotSupportedDevice the frame callback is installed
                    // here at open and removed only at release. Other devices get it in
                    // startCameraPreview2 and lose it in stopCameraPreviewSynchronous2.
                    if (ScanFeedback.isNotSupportedDevice()) {
                        Logger.d(TAG, "mCamera.setPreviewCallback(this)");
                        camera.setPreviewCallback(this);
                    }

                    // The preview size is negotiated before any preview starts, because the frame
                    // path and onMeasure read the size from the device parameters.
                    setDecoderResolution2(host.resolution);

                    // Creating and laying out the preview view touches views, so it is posted to
                    // the main thread instead of running on this background thread.
                    decoder.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d(TAG, "getCameraPreview().requestLayout();");
                            startCameraPreview2().requestLayout();
                        }
                    });

                    setCenterFocus2();
                    setCenterMetering2();
                    // High-end Samsung devices get vendor tuning that turns electronic
                    // stabilization off; all other devices get EIS switched on where supported.
                    if (ScanFeedback.isHighEndSamsung()) {
                        setGalaxyParameters2();
                    } else {
                        setEis(true);
                    }
                    break;

                } catch (Exception e) {
                    Logger.e(TAG, "Camera.open(): " + e);
                }
            }

            return camera != null;
        }
    }

    /**
     * Camera.Area coordinates span -1000 to 1000 on each axis, so (-250,-250,250,250) is a
     * centered square covering a quarter of the width and a quarter of the height. It is applied
     * only when the device supports at least one focus area; the parameters are written back
     * either way.
     */
    private void setCenterFocus2() {
        List<Camera.Area> focusArea = new ArrayList<Camera.Area>();
        Rect rect = new Rect(-250, -250, 250, 250);
        focusArea.add(new Camera.Area(rect, 1));
        try {
            Camera.Parameters parameters = this.camera.getParameters();
            // check for max focus areas
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(focusArea);
            }
            this.camera.setParameters(parameters);
        } catch (Exception e) {
            Logger.e(TAG, "Error in setCenterFocus(): " + e);
        }
    }

    /**
     * Uses the same centered square as setCenterFocus2, for exposure metering, and only when the
     * device reports support for metering areas.
     */
    private void setCenterMetering2() {
        List<Camera.Area> meteringArea = new ArrayList<Camera.Area>();
        Rect rect = new Rect(-250, -250, 250, 250);
        meteringArea.add(new Camera.Area(rect, 1));
        try {
            Camera.Parameters parameters = this.camera.getParameters();
            // check for max metering areas
            if (parameters.getMaxNumMeteringAreas() > 0)
                parameters.setMeteringAreas(meteringArea);
            this.camera.setParameters(parameters);
        } catch (Exception e) {
            Logger.e(TAG, "Error in setCenterMetering(): " + e);
        }
    }

    /**
     * Each vendor key is changed only when its matching "-values" list is reported. This method's
     * own parameter snapshot is written before the stabilization and ZSL helpers run.
     */
    private void setGalaxyParameters2() {
        try {
            Camera.Parameters parameters = this.camera.getParameters();

            // Phase detection autofocus on
            String phaseAf = parameters.get("phase-af-values");
            if (phaseAf != null) {
                if (!parameters.get("phase-af").equals("on")) {
                    parameters.set("phase-af", "on");
                }
            }

            // Auto Exposure Metering mode to Spot
            String measre = parameters.get("metering-values");
            String exposureMode = parameters.get("auto-exposure-values");

            // Spot metering is applied when the device lists either metering values or
            // auto-exposure values, so either key alone is enough.
            if ((measre != null && !measre.isEmpty())
                    || (exposureMode != null && !exposureMode.isEmpty())) {
                if (!parameters.get("metering").equals("spot")) {
                    parameters.set("metering", "spot");
                }
            }

            String dns = parameters.get("denoise-values");
            if (dns != null && !dns.isEmpty()) {
                if (!parameters.get("denoise").equals("denoise-off")) {
                    parameters.set("denoise", "denoise-off");
                }
            }

            this.camera.setParameters(parameters);

            // Both branches turn EIS off and differ only in OIS, which stays off on the S7 family
            // and is switched to still mode on the other high-end models.
            if (!ScanFeedback.isSamsungS7Family()) {
                setEis(false);
                setOis(true);
            } else {
                setEis(false);
                setOis(false);
            }

            setZsl(true);
        } catch (Exception e) {
            Logger.e(TAG, "Error in setGalaxyParameters(): " + e);
        }
    }

    /**
     * Camera.autoFocus needs a running preview, so the call is skipped unless the preview runs and
     * the device's current focus mode is "auto". Continuous modes focus without it. A failure is
     * logged and leaves autoFocusing unchanged.
     */
    private void startAutoFocus2() {
        Logger.d(TAG, "startAutoFocus() mCamera=" + this.camera + " mFocusMode=" + host.focusMode + " mPreviewStarted=" + previewRunning);
        if (this.camera != null && "auto".equals(getFocusMode2()) && this.previewRunning) {
            try {
                Logger.d(TAG, "mCamera.autoFocus(autoFocusCallback)");
                this.camera.autoFocus(autoFocusCallback);
                this.autoFocusing = true;
            } catch (Exception e) {
                Logger.e(TAG, "mCamera.autoFocus(autoFocusCallback): " + e);
            }
        } else {
            Logger.d(TAG, "Skipping mCamera.autoFocus(autoFocusCallback)");
        }
    }

    /**
     * Removes the frame callback and stops the preview under cameraLock. stopCameraPreview2 has
     * already cleared previewRunning before calling this. With no camera it only logs and returns.
     */
    private void stopCameraPreviewSynchronous2() {
        Logger.d(TAG, "stopCameraPreviewSynchronous()");
        try {
            synchronized (cameraLock) {
                if (this.camera == null) {
                    Logger.e(TAG, "stopCameraPreviewSynchronous(): mCamera is null!");
                    return;
                }

                // Removes only the callback that startCameraPreview2 installed; flagged devices
                // keep theirs until releaseCameraSynchronous2.
                if (!ScanFeedback.isNotSupportedDevice()) {
                    Logger.d(TAG, "mCamera.setPreviewCallback(null)");
                    this.camera.setPreviewCallback(null);
                }
                Logger.d(TAG, "mCamera.stopPreview()");
                this.camera.stopPreview();
                this.autoFocusing = false;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error in stopCameraPreviewSynchronous():", e);
        }
    }

    /**
     * Sizes the buffers for the NV21 luma plane only, which is width*height bytes; for example,
     * 1280x720 needs 921600 bytes. A new pair is allocated only when that size changes, so frames
     * of the same size reuse the same direct buffer.
     */
    private void allocateBuffers(int width, int height) {
        // take time
        int size = width * height;

        long currentTime = System.currentTimeMillis();

        if (this.frameBuffer == null || this.frameBuffer.length != size) {
            this.frameBuffer = new byte[size];
            this.frameByteBuffer = ByteBuffer.allocateDirect(size);
        }

        currentTime = System.currentTimeMillis() - currentTime;
        Logger.v(TAG, "Allocation time " + currentTime + " ms");
    }

    /**
     * Applies whiteBalance only when lowLight is true, and records both on the host so
     * startCameraPreview2 can apply them again. With lowLight false only the host flag is cleared,
     * and the device keeps its current white balance.
     */
    public void setWhiteBalance(boolean lowLight, String whiteBalance) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                if (lowLight) {
                    parameters.setWhiteBalance(whiteBalance);
                    camera.setParameters(parameters);
                    host.lowLight = true;
                    host.whiteBalance = whiteBalance;

                } else {
                    host.lowLight = false;
                }
            }

        } catch (Exception e) {
            Logger.e(TAG, "Could not set White Balance mode to " + whiteBalance + ":" + e);
        }
    }

    /**
     * Runs under cameraLock from onPreviewFrame. It reads the preview size, copies the luma plane
     * and advances the decoder's AGC counters. When host.zoomLevel is 1 it resets that flag and
     * posts one decode. Frames arriving while zoomLevel is not 1 still advance the counters but
     * are neither copied nor decoded.
     */
    void processPreviewFrame(byte[] frame) {
        Logger.v(TAG, "cameraV1 onPreviewFrame2()");

        if (!decoder.isDecoding()) {
            Logger.v(TAG, "onPreviewFrame2 dropping frame while decoding is disable");
            return;
        }

        long currentTime = System.currentTimeMillis();

        Camera.Size previewSize;
        // The size is read from the device for every frame, so a resolution change made through
        // setDecoderResolution2 takes effect on the next frame.
        Camera.Parameters cameraParams = camera.getParameters();
        previewSize = cameraParams.getPreviewSize();

        int width = previewSize.width;
        int height = previewSize.height;

        // Prepare buffers
        allocateBuffers(width, height);

        // Rewinding before put makes each frame overwrite the buffer from offset 0, and rewinding
        // after leaves it at position 0 for decodeBuffer to read.
        if (host.zoomLevel == 1) {
            ((Buffer) this.frameByteBuffer).rewind();
            this.frameByteBuffer.put(frame, 0, width * height);
            ((Buffer) this.frameByteBuffer).rewind();
        }

        currentTime = System.currentTimeMillis() - currentTime;

        Logger.v(TAG, "NV21 to grayscale conversion time " + currentTime + " ms");

        // Decoding may have been disabled while the frame was being copied, so the flag is checked
        // again before the counters and the decode.
        if (!decoder.isDecoding()) {
            Logger.v(TAG, "onPreviewFrame2 dropping frame while decoding is disable");
            return;
        }

        // MODE1 advances isoCount only; MODE2 advances both isoCount and contrastCount, once per
        // frame that reaches this point.
        if (decoder.agcMode == BarcodeDecoder.AgcMode.MODE1) {
            decoder.isoCount++;
        }
        if (decoder.agcMode == BarcodeDecoder.AgcMode.MODE2) {
            decoder.isoCount++;
            decoder.contrastCount++;
        }
        if (host.zoomLevel == 1) {
            // set back to 0
            host.zoomLevel = 0;

            // With afLock, host.rotationDegrees acts as a frame counter: once it reaches 20, every
            // later decoded frame triggers autofocus, and the counter keeps growing. With aeLock
            // instead, every decoded frame triggers autofocus.
            if (host.afLock) {

                if (host.rotationDegrees >= 20) {
                    setFocusMode2("auto");
                    autoFocusRunnable.run();
                }
                host.rotationDegrees++;
            } else if (host.aeLock) {
                setFocusMode2("auto");
                autoFocusRunnable.run();
            }

            // The decode runs on decodeHandler and reads the shared frameByteBuffer with the width
            // and height captured here. It checks the decoding flag again because the task may run
            // after decoding stops, and it recomputes the region of interest from the preview's
            // parent view and the onMeasure offsets.
            decoder.decodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!decoder.isDecoding()) {
                        Logger.v(TAG, "onPreviewFrame2 dropping frame while decoding is disable");
                        return;
                    }

                    Logger.v(TAG, "tranROICoordinate image size:(" + width + " x " + height + ")");
                    host.setPreviewSize(width, height);
                    host.updateRegionOfInterest((View) preview.getParent(), previewOffsetX, previewOffsetY);

                    decoder.decodeBuffer(frameByteBuffer, width, height, width);
                }
            });
        }
    }

    /**
     * Opens the camera through isActive if needed and returns false if that fails. With aeLock the
     * device is forced to "auto", whatever mode was requested, so the autofocus loop can run. For
     * auto, continuous-picture is tried first and then continuous-video, and host.focusMode
     * changes only when a mode is accepted. Any other requested mode, or a device with neither
     * continuous mode, returns false.
     */
    public boolean setFocus2(CameraController.FocusMode focusMode) {
        Logger.d(TAG, "cameraV1 setFocus(" + focusMode + ")");
        if (!host.cameraBackend.isActive()) {
            return false;
        }

        try {
            if (host.aeLock) {
                Logger.d(TAG, "setFocusMode(FOCUS_MODE_AUTO)");
                setFocusMode2("auto");
                host.focusMode = focusMode;
                return true;
            }
            switch (focusMode) {
                case auto:
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        Logger.d(TAG, "setFocusMode(FOCUS_MODE_CONTINUOUS_PICTURE)");
                        if (setFocusMode2(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            host.focusMode = focusMode;
                            return true;
                        }
                    }

                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        Logger.d(TAG, "setFocusMode(FOCUS_MODE_CONTINUOUS_VIDEO)");
                        if (setFocusMode2(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                            host.focusMode = focusMode;
                            return true;
                        }
                    }
                    break;

            }

        } catch (Exception e) {
            Logger.e(TAG, "setFocus: " + e);
        }

        return false;
    }

    /**
     * Clears previewRequested first, so a later surfaceCreated does not restart the preview. It
     * clears previewRunning before the actual stop, so a repeated call returns early. With
     * synchronous false the stop is posted to the background thread, and this method returns
     * before the preview has stopped.
     */
    public void stopCameraPreview2(boolean synchronous) {
        Logger.d(TAG, "stopCameraPreview(synchronous " + synchronous + ")");
        this.previewRequested = false;

        if (this.camera == null || !this.previewRunning) {
            Logger.d(TAG, "stopCameraPreview(): Preview is already stopped");
            return;
        }

        this.previewRunning = false;

        if (this.autoFocusing) {
            this.camera.cancelAutoFocus();
            Logger.d(TAG, "cancelled auto focus");
        }

        try {
            if (synchronous) {
                stopCameraPreviewSynchronous2();
            } else {
                decoder.postBackground(new Runnable() {
                    @Override
                    public void run() {
                        stopCameraPreviewSynchronous2();
                    }
                });
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error in stopCameraPreview(): " + e);
        }
    }

    /**
     * The locals are named opposite to the getters they read, so range[0] ends up holding the
     * device minimum and range[1] the maximum, for example {-12, 12}. Returns null if the
     * parameters cannot be read.
     */
    public int[] getExposureCompensationRange2() {
        int[] range;
        try {
            Camera.Parameters p = camera.getParameters();
            int minExposureCompensation = p.getMaxExposureCompensation();
            int maxExposureCompensation = p.getMinExposureCompensation();
            range = new int[2];
            range[0] = maxExposureCompensation;
            range[1] = minExposureCompensation;

        } catch (Exception e) {
            Logger.e(TAG, "Error in getExposureCompensationRange(): " + e);
            return null;
        }

        return range;
    }

    /**
     * getZoomRatios reports ratios multiplied by 100, so dividing the first and last entries by
     * 100 gives the supported range; for example, 100 and 400 become {1.0, 4.0}. Returns null on
     * failure.
     */
    public float[] getZoomRatios2() {
        float[] zoomRatios;

        try {
            Camera.Parameters p = camera.getParameters();
            List<Integer> mZoomRatios = p.getZoomRatios();
            zoomRatios = new float[]{mZoomRatios.get(0) / 100f, mZoomRatios.get(mZoomRatios.size() - 1) / 100f};
        } catch (Exception e) {
            Logger.e(TAG, "Error in retrieving Zoom Ratios: " + e);
            return null;
        }

        return zoomRatios;
    }

    /**
     * Returns the preview view on every path and creates it on the first call. When the surface is
     * ready it starts the camera preview and applies the host's zoom, torch, focus, white balance
     * and exposure. When the surface is not ready, previewRunning stays false and
     * CameraPreview.surfaceCreated starts the preview later through restartPreview.
     */
    public View startCameraPreview2() {
        Logger.d(TAG, "startCameraPreview()");
        this.previewRequested = true;

        if (this.preview == null) {
            this.preview = new CameraPreview(CameraController.appContext);
        }

        if (this.previewRunning) {
            Logger.d(TAG, "startPreview() preview already started");
            return this.preview;
        }

        try {
            synchronized (cameraLock) {
                Logger.d(TAG, "mHolder " + this.host.surfaceHolder);
                Logger.d(TAG, "mSurfaceCreated " + this.host.surfaceReady);

                // Without a ready surface the display is not attached here; the later call from
                // restartPreview attaches it.
                if (host.surfaceHolder != null && this.host.surfaceReady) {
                    Logger.d(TAG, "mCamera.setPreviewDisplay(mHolder)");
                    this.camera.setPreviewDisplay(host.surfaceHolder);
                }

                int new_rotation = getCount();
                Logger.d(TAG, "mCamera.setDisplayOrientation(" + new_rotation + ")");
                this.camera.setDisplayOrientation(new_rotation);

                Logger.i("Camera Running", "Camera1");

                // Zoom is applied again from host.scaleFactor; setZoom logs and ignores a value
                // outside the device range.
                setZoom(host.scaleFactor);

                if (this.host.surfaceReady) {

                    Logger.d(TAG, "mCamera.startPreview()");
                    this.camera.startPreview();
                    this.previewRunning = true;

                    setTorch2(host.flashMode);
                    setFocus2(host.focusMode);
                    setWhiteBalance(host.lowLight, host.whiteBalance);

                    // Unless exposure is manual, the stored "custom_exposure_comp_val" preference
                    // (default 0) is clamped to the device range and applied through stop().
                    // Example: with a range of {-12, 12}, a stored 20 becomes 12 and a stored -20
                    // becomes -12.
                    if (!host.manualExposure) {
                        host.exposureCompValue = host.prefs.getInt("custom_exposure_comp_val", 0);

                        if (host.exposureCompValue >= getExposureCompensationRange2()[1]) {
                            host.exposureCompValue = getExposureCompensationRange2()[1];
                        } else if (host.exposureCompValue <= getExposureCompensationRange2()[0]) {
                            host.exposureCompValue = getExposureCompensationRange2()[0];
                        }

                        stop();
                    }
                }

                if (!ScanFeedback.isNotSupportedDevice()) {
                    Logger.d(TAG, "mCamera.setPreviewCallback(this)");
                    this.camera.setPreviewCallback(this);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "startCameraPreview: " + e);
        }

        return this.preview;
    }

    /**
     * Returns the vendor "iso" value, which is null when the device has no such key and an empty
     * string when reading the parameters throws.
     */
    @Override
    public String getLabel() {
        String sensitivity = "";
        try {
            Camera.Parameters parameters = camera.getParameters();
            sensitivity = parameters.get("iso");

        } catch (Exception e) {
            Logger.e(TAG, "Error in getSensitivityBoostValue: " + e);
        }
        return sensitivity;
    }

    /**
     * Splits the vendor "iso-values" list on commas; for example, "a,b,c" gives three entries. An
     * absent or empty value yields an empty list, and a read failure yields null.
     */
    @Override
    public ArrayList<String> getResults() {
        ArrayList<String> sensitivity;
        try {
            Camera.Parameters parameters = camera.getParameters();
            String isoValues = parameters.get("iso-values");

            if (isoValues == null || isoValues.equals("")) {
                sensitivity = new ArrayList<>();
                return sensitivity;
            }

            String[] vals = isoValues.split(",");

            sensitivity = new ArrayList<>();
            for (String val : vals) {
                sensitivity.add(String.copyValueOf(val.toCharArray()));
            }

        } catch (Exception e) {
            Logger.e(TAG, "Error in retrieving ISO values: " + e);
            return null;
        }

        return sensitivity;
    }

    /**
     * Switches to camera id camera. The preview is stopped and the camera released on this thread,
     * cameraFacing is synced from CameraInfo, and then the camera is opened and configured on this
     * thread.
     */
    @Override
    public void setTimeout(int camera) {

        // The current camera is stopped and released synchronously first, because Camera.open
        // fails while the device is still held.
        boolean stopRequested = true;
        stopCameraPreview2(stopRequested);
        setEnabled(true);

        CameraInfo ci = new CameraInfo();
        android.hardware.Camera.getCameraInfo(camera, ci);

        // cameraFacing is synced with the chosen device so that a later reopen through
        // openCameraSynchronous2 selects the same facing.
        if (ci.facing == CameraInfo.CAMERA_FACING_BACK && (host.cameraFacing != CameraFacing.back)) {

            host.cameraFacing = CameraFacing.back;

        }

        if (ci.facing == CameraInfo.CAMERA_FACING_FRONT && host.cameraFacing != CameraFacing.front) {

            host.cameraFacing = CameraFacing.front;
        }

        Logger.d(TAG, "mCamera = Camera.open(" + camera + ")");

        // Repeats the open and configuration steps of openCameraSynchronous2 for a fixed index,
        // but without cameraLock and on the calling thread.
        try {

            if (ContextCompat.checkSelfPermission(CameraController.appContext,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Requires camera permission to be granted.");
            }

            this.camera = Camera.open(camera);
            if (this.camera == null) {
                Logger.e(TAG, "Could not open camera!");
                return;
            }

            this.cameraId = camera;
            host.camera1 = this.camera;

            Camera.Parameters parameters = this.camera.getParameters();
            this.flashModes = parameters.getSupportedFlashModes();
            this.focusModes = parameters.getSupportedFocusModes();

            if (ScanFeedback.isNotSupportedDevice()) {
                Logger.d(TAG, "mCamera.setPreviewCallback(this)");
                this.camera.setPreviewCallback(this);
            }

            setDecoderResolution2(host.resolution);

            decoder.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "getCameraPreview().requestLayout();");
                    startCameraPreview2().requestLayout();
                }
            });

            setCenterFocus2();
            setCenterMetering2();
            if (ScanFeedback.isHighEndSamsung()) {
                setGalaxyParameters2();
            } else {
                setEis(true);
            }

            // isActive returns at once here because a camera is now set. startCameraPreview2 then
            // starts the preview directly, and the call posted to the main thread returns early
            // once previewRunning is true.
            isActive();
            startCameraPreview2();
        } catch (Exception e) {
            Logger.e(TAG, "Error at setting camera: " + camera + " \nException: " + e.getMessage());
        }
    }

    @Override
    public String[] getCodes() {
        // Labels are 1-based strings, one per device index, so two cameras yield {"1", "2"}.
        int numberOfCamera = Camera.getNumberOfCameras();
        String[] cameraIds = new String[numberOfCamera];

        for (int i = 0; i < numberOfCamera; i++) {
            cameraIds[i] = String.valueOf(i + 1);
        }

        return cameraIds;
    }

    @Override
    public void setEnabled(boolean synchronous) {
        Logger.d(TAG, "releaseCamera(synchronous " + synchronous + ")");
        if (this.camera == null) {
            Logger.d(TAG, "releaseCamera(): camera already closed");
            host.openCondition.open();
            return;
        }
        if (!host.openCondition.block(1)) {
            Logger.d(TAG, "releaseCamera(): releaseCamera() already pending");
            return;
        }
        // Don't try to open the camera until this one has been
        // released.
        host.openCondition.close();

        if (synchronous) {
            releaseCameraSynchronous2();
        } else {
            decoder.postBackground(new Runnable() {
                @Override
                public void run() {
                    releaseCameraSynchronous2();
                }
            });
        }

    }

    @Override
    public void start() {
        try {
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.set("iso", host.exposureCompText);
            this.camera.setParameters(parameters);

        } catch (Exception e) {
            Logger.e(TAG, "Error in setting Sensitivity Boost(ISO): " + e);
        }
    }

    @Override
    public CameraFacing getMode() {
        return host.cameraFacing;
    }

    @Override
    public synchronized boolean isActive() {
        Logger.d(TAG, "openCamera()");
        // Try to ensure that a previous camera has already been
        // released, and wait up to 5 seconds if necessary.
        if (!host.openCondition.block(5000)) {
            Logger.e(TAG, "openCamera(): Timeout waiting for camera to close!");
        }
        if (this.camera != null) {
            // Already got a camera
            return true;
        }

        if (Thread.currentThread() == decoder.cameraThread) {
            Logger.w(TAG, "openCamera() called on background thread!");
            boolean result = openCameraSynchronous2();
            return result;
        }

        // Open the camera on the background thread and wait for the result
        final CountDownLatch latch = new CountDownLatch(1);
        // The one-element array lets the anonymous Runnable hand its result back to the waiting
        // thread.
        final boolean[] results = new boolean[1];
        decoder.postBackground(new Runnable() {
            @Override
            public void run() {
                results[0] = openCameraSynchronous2();

                latch.countDown();
            }
        });

        Logger.d(TAG, "Waiting for camera to open...");

        try {
            latch.await(5000, TimeUnit.MILLISECONDS);

            if (results[0] && camera != null) {
                return true;
            } else {
                return false;
            }
        } catch (InterruptedException e) {
            Logger.e(TAG, "Timeout waiting for camera to open");
        }

        return false;
    }

    @Override
    public int getCount() {

        WindowManager manager = ((WindowManager) CameraController.appContext.getSystemService(Context.WINDOW_SERVICE));

        if (manager == null) {
            return 0;
        }

        int rotation = manager.getDefaultDisplay().getRotation();

        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);

        Logger.d(TAG, "Camera rotation " + info.orientation);
        Logger.d(TAG, "Display rotation " + degrees);

        int result;
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    @Override
    public void stop() {
        try {
            Camera.Parameters parameters = this.camera.getParameters();
            int minExposureCompensation = parameters.getMinExposureCompensation();
            int maxExposureCompensation = parameters.getMaxExposureCompensation();
            float exposureCompensationStep = parameters.getExposureCompensationStep();
            if (maxExposureCompensation != 0 || minExposureCompensation != 0) {
                if (exposureCompensationStep > 0.0f) {
                    parameters.setExposureCompensation(host.exposureCompValue);
                    this.camera.setParameters(parameters);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error in setExposureCompensation(): " + e);
        }
    }

    @Override
    public View getPreview() {
        if (this.preview == null) {
            this.preview = (CameraPreview) startCameraPreview2();
        }

        return this.preview;
    }

    @Override
    public long getTimestamp() {
        // Not used for camera1 implementation
        return 0;
    }

    @Override
    public PixelSize getOutput() {
        if (!isActive()) {
            return null;
        }

        try {
            Camera.Size size = this.camera.getParameters().getPreviewSize();
            return new PixelSize(size.width, size.height);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void release() {
        // Not supported for camera
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera camera) {
        Logger.v(TAG, "onPreviewFrame()");
        if (camera != this.camera) {
            Logger.e(TAG, "Got preview frame for wrong camera!");
            return;
        }

        if (!decoder.isDecoding()) {
            Logger.v(TAG, "onPreviewFrame(): Dropping frame while decoding is disable");
            return;
        }

        try {
            synchronized (cameraLock) {
                processPreviewFrame(frame);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error in onPreviewFrame:", e);
        }
    }

    /**
     * Stops the preview, then under cameraLock closes host.openCondition, removes the
     * flagged-device callback, releases the device and clears both references before opening the
     * gate again. An isActive call waiting on the condition therefore sees camera as null and
     * opens a new one. With no camera it only opens the gate. If release throws, the gate stays
     * closed until isActive's 5 s wait runs out.
     */
    void releaseCameraSynchronous2() {
        Logger.d(TAG, "releaseCameraSynchronous()");
        try {
            stopCameraPreviewSynchronous2();
            synchronized (cameraLock) {
                if (this.camera == null) {
                    Logger.d(TAG, "releaseCamera(): camera already closed");
                    host.openCondition.open();
                    return;
                }

                host.openCondition.close();
                if (ScanFeedback.isNotSupportedDevice()) {
                    Logger.d(TAG, "mCamera.setPreviewCallback(null)");
                    this.camera.setPreviewCallback(null);
                }
                Logger.d(TAG, "mCamera.release()");
                this.camera.release();
                this.camera = null;
                host.camera1 = null;
                host.openCondition.open();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error in releaseCameraSynchronous(): " + e);
        }
    }

    /**
     * Shared by processPreviewFrame and the autofocus callback, so both start focusing through the
     * same startAutoFocus2 checks.
     */
    private final Runnable autoFocusRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.d(TAG, "doAutoFocus.run()");
            startAutoFocus2();
        }
    };

    /**
     * Clears autoFocusing and, while host.aeLock is set, schedules another autofocus after
     * host.exposureDelay. This forms a repeating focus loop that ends when aeLock is cleared, the
     * preview stops, or the focus mode is no longer "auto".
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusing = false;

            Logger.d(TAG, "onAutoFocus(success " + success + ")");

            if (host.aeLock) {
                decoder.postBackgroundDelayed(autoFocusRunnable, host.exposureDelay);
            }
        }
    };

    /**
     * SurfaceView that hosts the camera image and ties the surface lifecycle to the preview state
     * held by the outer controller.
     */
    public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
        /**
         * The holder is published on the host because startCameraPreview2 attaches the camera
         * display through host.surfaceHolder.
         */
        private CameraPreview(Context context) {
            super(context);
            Logger.d(TAG_PREVIEW, "CameraPreview(Context)");
            host.surfaceHolder = getHolder();
            host.surfaceHolder.addCallback(this);
            host.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        private void restartPreview() {
            // Starts the preview only when one was requested but never started, for example
            // because the surface was not ready at request time.
            if (previewRequested && !previewRunning) {
                startCameraPreview2();
            }
        }

        /*
         * Enlarges the view so that it covers the measured area while keeping
         * the camera image aspect ratio, and centers it via translation.
         */
        @Override
        @SuppressLint("DrawAllocation")
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Logger.d(TAG_PREVIEW, "onMeasure()");

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            final int measuredWidth = width;
            final int measuredHeight = height;
            Logger.d(TAG_PREVIEW, "onMeasure(): super-measured size: " + width + " x " + height);

            int imageWidth, imageHeight;

            PixelSize size = host.cameraBackend.getOutput();

            // Until a preview size is available, the super-measured size stands and no translation
            // or offsets are set.
            if (size == null) {
                return;
            }
            imageWidth = size.width;
            imageHeight = size.height;
            int rotation = getCount();
            if (rotation == 90 || rotation == 270) {
                // The container is rotated, so swap width/height
                int tmp = imageWidth;
                imageWidth = imageHeight;
                imageHeight = tmp;
            }

            Logger.d(TAG_PREVIEW, "onMeasure(): camera image size: " + imageWidth + " x " + imageHeight);

            // Cross-multiplying compares aspect ratios without division, and the side that is too
            // short is stretched. Example: a measured 1080x2000 view with a 1280x720 image at
            // rotation 90 becomes 720x1280. hFactor 1382400 is less than vFactor 1440000, so width
            // becomes 1440000/1280 = 1125 and height stays 2000.
            final int hFactor = width * imageHeight;
            final int vFactor = height * imageWidth;

            if (hFactor < vFactor) {
                width = vFactor / imageHeight;
            } else {
                height = hFactor / imageWidth;
            }

            setMeasuredDimension(width, height);
            Logger.d(TAG_PREVIEW, "onMeasure: window final size: " + width + " x " + height);

            // In the example, translationX is (1080-1125)/2 = -22.5 and previewOffsetX becomes 22,
            // the hidden strip on each side that the region of interest must account for.
            float translationX = (measuredWidth - width) / 2.0f;
            float translationY = (measuredHeight - height) / 2.0f;

            previewOffsetX = (int) -translationX;
            previewOffsetY = (int) -translationY;

            Logger.d(TAG_PREVIEW, String.format(Locale.getDefault(), "onMeasure: offset %f %f", translationX, translationY));
            setTranslationX(translationX);
            setTranslationY(translationY);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger.d(TAG_PREVIEW, "surfaceChanged(" + width + ", " + height + ")");

            int new_rotation = getCount();
            try {
                camera.setDisplayOrientation(new_rotation);
            } catch (Exception e) {
                Logger.e(TAG_PREVIEW, "setDisplayOrientation() is called on a null Camera1 object");
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Logger.d(TAG_PREVIEW, "surfaceCreated()");
            host.surfaceReady = true;
            restartPreview();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Logger.d(TAG_PREVIEW, "surfaceDestroyed");
            host.surfaceReady = false;

            stopCameraPreview2(host.stopRequested);
        }
    }

    /**
     * Records the requested resolution and picks the closest supported preview size. The surface
     * dimensions are stored swapped relative to the camera size, width taken from the size's
     * height, and the fallback used when no close size is found swaps the same way. The picture
     * size is set in its own try, so a device that refuses it keeps the preview size already
     * written.
     */
    public void setDecoderResolution2(CameraController.VideoResolution resolution) {
        Logger.d(TAG, "setDecoderResolution(" + resolution + ")");
        host.resolution = resolution;

        if (this.camera == null) {
            return;
        }

        try {

            PixelSize orig = BarcodeUtils.sizeForResolution(resolution);

            PixelSize best = BarcodeUtils.getClosestPreviewSize2(this.camera, orig.width, orig.height);

            if (best == null) {
                Logger.d(TAG, "Could not retreive best size in setDecoderResolution");
                host.surfaceWidth = orig.height;
                host.surfaceHeight = orig.width;
                return;
            }

            host.surfaceHeight = best.width;
            host.surfaceWidth = best.height;

            Camera.Parameters parameters = this.camera.getParameters();
            Logger.d(TAG, "p.setPreviewSize(" + best.width + ", " + best.height + ")");
            parameters.setPreviewSize(best.width, best.height);
            host.previewSize = best;
            this.camera.setParameters(parameters);

            try {
                parameters.setPictureSize(best.width, best.height);
                this.camera.setParameters(parameters);
            } catch (Exception e) {
                Logger.e(TAG, "Could not set picture size to match preview size: " + e);
            }

        } catch (Exception e) {
            Logger.e(TAG, "setDecoderResolution(" + resolution + "):" + e);
        }
    }

    /**
     * Records the mode on the host before applying it, so startCameraPreview2 applies the last
     * request again even if this attempt fails. Values other than on and off leave the flash
     * setting as it was.
     */
    public void setTorch2(CameraController.FlashMode flashMode) {
        Logger.d(TAG, "setTorch(" + flashMode + ")");

        if (this.camera == null) {
            return;
        }

        try {
            Camera.Parameters parameters = this.camera.getParameters();
            host.flashMode = flashMode;

            switch (flashMode) {
                case on:

                    Logger.v(TAG, "parameters.setFlashMode(FLASH_MODE_TORCH)");
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

                    break;
                case off:

                    Logger.v(TAG, "parameters.setFlashMode(FLASH_MODE_OFF)");
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

                    break;
            }

            this.camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Logger.e(TAG, "Could not set flash mode to " + flashMode + ":" + e);
        }
    }

    /**
     * Maps a ratio to a device zoom index by searching for the ratio times 100 among
     * getZoomRatios. Example: with ratios [100, 150, 250] and zoom 2.0 the key is 200,
     * binarySearch returns -3, and index 2 selects 250. An out-of-range zoom returns before
     * host.scaleFactor is updated.
     */
    public void setZoom(float zoom) {

        try {
            float range[] = getZoomRatios2();

            if (zoom > range[1] || zoom < range[0]) {
                Logger.e(TAG, "Passed zoom value in setZoom is not in the supported range");
                return;
            }

            // get parameters object
            Camera.Parameters p = camera.getParameters();
            int mZoom = (int) (zoom * 100);

            host.scaleFactor = zoom;

            // get the zoom Ratios
            List<Integer> zoomRatios = p.getZoomRatios();
            // convert the list to array of float
            float[] mZoomRatios = new float[zoomRatios.size()];
            for (int i = 0; i < zoomRatios.size(); i++) {
                mZoomRatios[i] = zoomRatios.get(i);
            }

            // get the closest matching zoom from the ratio
            int index = Arrays.binarySearch(mZoomRatios, mZoom);

            if (index < 0) {
                // index is not found
                // so get the closest one
                index = Math.abs(index) - 1;
            }

            // A key larger than every ratio yields an index one past the list, which this bound on
            // getMaxZoom rejects without changing the zoom.
            if (index <= p.getMaxZoom() && index >= 0) {
                // if the mode supports the specified zoom, set it
                p.setZoom(index);
                camera.setParameters(p);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error in setting Camera Zoom: " + e);
        }
    }
}
