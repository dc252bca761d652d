/*
 * Runs a Camera2 device for barcode decoding. It opens a camera that matches the configured
 * facing, shows its preview in a TextureView subclass and hands YUV frames from an ImageReader to
 * the host decoder. Opening waits up to 5 s on a latch that the device state callback counts down.
 * Releasing keeps settings.openCondition closed until the device is closed. The preview starts
 * only once a device, a chosen preview size and a surface texture all exist, so the camera
 * callback, the surface callback and direct calls each retry it. One shared request builder
 * carries every setting, and the public setters resubmit it as the repeating request.
 */
package app.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.log.Logger;
import geometry.PixelSize;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The ScanController methods map onto camera operations, as their bodies show. start applies a
 * manual sensitivity, stop applies exposure compensation, release applies a fixed exposure time,
 * setEnabled releases the camera, isActive opens it and setTimeout switches to the camera whose id
 * is the argument. Most of these catch every exception and only log it, so a call made before a
 * session exists has no effect and does not throw.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class Camera2Preview implements ScanController {

    /**
     * Created in startPreview2 with room for one image. It is closed and nulled under frameLock in
     * stopPreviewSynchronous, so a frame that is being copied never sees its reader closed partway
     * through.
     */
    private ImageReader imageReader;
    /**
     * Set by isActive and hasAutoFocusSupport. setTimeout and getCodes use it without setting it,
     * so one of those two must have run first; otherwise the resulting exception is only logged.
     */
    private CameraManager cameraManager;

    /**
     * The single builder shared by the session setup, the autofocus runnable and every setter.
     * Each change is made here and then rebuilt into a request, so settings made earlier carry
     * over into later requests.
     */
    private CaptureRequest.Builder previewRequestBuilder;
    private CameraCaptureSession captureSession;
    private CameraDevice cameraDevice;
    private StreamConfigurationMap streamConfigMap;
    /**
     * A CountDownLatch cannot be reset, so a fresh one is assigned before each openCamera. The
     * opened, disconnected and error callbacks each count it down, which ends the opener's 5 s
     * wait early.
     */
    private CountDownLatch cameraOpenLatch = new CountDownLatch(1);
    private TextureView previewView;
    /**
     * The SurfaceTexture output size chosen by tryConfigPreviewSize2. Null means no size has been
     * chosen yet, which holds startPreview2 back. It is cleared when the surface is destroyed, so
     * the next surface gets a fresh choice.
     */
    private PixelSize previewSize;
    /**
     * The width and height passed to onSurfaceTextureAvailable. tryConfigPreviewSize2 reads it to
     * get the aspect ratio the preview must match.
     */
    private PixelSize surfaceSize;
    /**
     * Guards the ImageReader against being closed while onPreviewFrame2 is reading from it.
     */
    private final Object frameLock = new Object();
    /**
     * previewWanted records that a caller asked for a preview, and previewStarted records that a
     * session is being built or is running. The pair lets the later callbacks start a preview that
     * was requested too early.
     */
    private boolean previewWanted = false;
    private boolean previewStarted = false;
    /**
     * Set in onMeasure to the negated centering translation. They go to updateRegionOfInterest so
     * the decode region follows the visible part of the enlarged view.
     */
    private int previewOffsetX = 0;
    private int previewOffsetY = 0;
    private CameraCharacteristics characteristics;
    /**
     * yuvData holds the packed bytes of the latest frame. yuvBuffer is a direct copy of them
     * handed to the decoder, reallocated only when the frame size in bytes changes.
     */
    private byte[] yuvData;
    private ByteBuffer yuvBuffer;
    private CameraController settings;
    private BarcodeDecoder host;

    /**
     * When flag is true the view and surface listener are set up at once, and setupPreview also
     * tries to open the camera through isActive.
     */
    public Camera2Preview(CameraController settings, boolean flag, BarcodeDecoder host) {
        this.settings = settings;
        this.host = host;
        if (flag) {
            setupPreview();
        }
    }

    /**
     * Shuts the session down in a fixed order: an abort on one device family, then stopRepeating,
     * then close. After that it closes the reader under frameLock. An access exception from abort
     * or stopRepeating is logged and the session is still closed and nulled.
     */
    private void stopPreviewSynchronous() {
        Logger.debug("CDL.Camera2", "stopCameraPreviewSynchronous()");
        previewStarted = false;
        if (captureSession != null) {
            try {
                if (ScanFeedback.isNexus5Family()) {
                    Logger.debug("CDL.Camera2", "mCaptureSession.abortCaptures()");
                    captureSession.abortCaptures();
                }
                captureSession.stopRepeating();
            } catch (CameraAccessException ex) {
                Logger.error("CDL.Camera2", "Error in stopCameraPreviewSynchronous():", ex);
            }
            captureSession.close();
            captureSession = null;
        }
        // Taking frameLock waits for any frame still inside onPreviewFrame2 before its reader is
        // closed.
        synchronized (frameLock) {
            if (imageReader != null) {
                imageReader.close();
                Logger.debug("CDL.Camera2", "mImageReader.close() finished");
                imageReader = null;
            }
        }
    }

    /**
     * Converts a distance in inches to diopters, the reciprocal of the distance in metres. For
     * example, 10 inches is 0.254 m, which gives about 3.94 diopters. An input of 0 gives
     * Infinity.
     */
    private float inchesToDiopters(double d) {
        return (float) (1 / (d * 0.0254));
    }

    /**
     * Returns the lens's closest focus in diopters. Any failure, including a missing key that
     * fails on unboxing, returns 0, which isFocusDistanceSupported reads as having no
     * focus-distance control.
     */
    private float getMinFocusDistance(CameraCharacteristics cameraCharacteristics) {
        try {
            return cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE).floatValue();
        } catch (Exception ex) {
            Logger.notice("CDL.Camera2", "LENS_INFO_MINIMUM_FOCUS_DISTANCE not supported");
            return 0.0f;
        }
    }
    /**
     * Picks the size with the smallest sum of width and height differences, and the first one wins
     * a tie. For a target of 1280x720, 1280x960 scores 240 and 1920x1080 scores 1000, so 1280x960
     * is chosen. A null or empty array returns null.
     */
    private PixelSize findClosestPreviewSize(Size[] sizeArr, int i, int i2) {
       Logger.debug("CDL.Camera2", "getClosestPreviewSize(" + i + ", " + i2 + ")");
       if (sizeArr != null && sizeArr.length != 0) {
          Size bestSize = null;
          double d = Double.MAX_VALUE;
          for (Size size : sizeArr) {
             double d2 = Math.abs(size.getHeight() - i2) + Math.abs(size.getWidth() - i);
             if (d2 < d) {
                bestSize = size;
                d = d2;
             }
          }
          if (bestSize != null) {
             Logger.verbose("CDL.Camera2", "getClosestPreviewSize returns size " + bestSize.getWidth() + " x " + bestSize.getHeight());
             return new PixelSize(bestSize.getWidth(), bestSize.getHeight());
          }
       }
       return null;
    }
    /**
     * Targets a size with the area of originalSize at the ratio d of height to width, and flips d
     * to at most 1 so that width is the longer side. The height is sqrt(area*d) and the width is
     * height/d. For 1920x1080 and d=0.75, the height is sqrt(1555200), which truncates to 1247,
     * and the width is 1247/0.75, which truncates to 1662. The supported size nearest to 1662x1247
     * is returned.
     */
    private PixelSize findPreviewSizeForAspect(Size[] sizeArr, PixelSize originalSize, double d) {
       Logger.debug("CDL.Camera2", "getClosestPreviewSize(" + originalSize + ", " + d + ")");
       if (sizeArr == null || sizeArr.length == 0 || originalSize == null) {
          return null;
       }
       if (d > 1.0d) {
          Logger.warn("CDL.Camera2", "getClosestPreviewSize: aspect ratio > 1!");
          d = 1.0d / d;
       }
       int height = (int) Math.sqrt(originalSize.width * originalSize.height * d);
       return findClosestPreviewSize(sizeArr, (int) (height / d), height);
    }

    /**
     * Builds the TextureView matrix for the given view size. The matrix stays the identity unless
     * the display rotation is 1 or 3.
     */
    private void configureTransform2(int i, int i2) {
        Logger.debug("CDL.Camera2", "configureTransform(" + i + ", " + i2 + ")");
        if (!(this.previewView == null || this.previewSize == null)) {
            int displayRotation = BarcodeUtils.getDisplayRotation(CameraController.appContext);
            Matrix matrix = new Matrix();
            float f = (float) i;
            float f2 = (float) i2;
            RectF rectF = new RectF(0.0f, 0.0f, f, f2);
            // Width and height are swapped here because in those two rotations the camera's long
            // side lies along the view's other axis.
            RectF rectF2 = new RectF(0.0f, 0.0f, (float) this.previewSize.height, (float) this.previewSize.width);
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            // The view rectangle is mapped onto the centered, swapped preview rectangle. It is
            // then scaled by the larger of the two ratios so the preview covers the view, and
            // rotated by 90*(rotation-2) degrees, which is -90 for rotation 1 and +90 for rotation
            // 3.
            if (1 == displayRotation || 3 == displayRotation) {
                rectF2.offset(centerX - rectF2.centerX(), centerY - rectF2.centerY());
                matrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.FILL);
                float max = Math.max(f2 / this.previewSize.height, f / this.previewSize.width);
                matrix.postScale(max, max, centerX, centerY);

                matrix.postRotate(90 * (displayRotation - 2), centerX, centerY);
            }
            // For rotations 0 and 2 this sets an identity matrix, which also clears any transform
            // applied earlier.
            this.previewView.setTransform(matrix);
        }
    }

    /**
     * The argument i is 1 only from onCaptureCompleted. That path copies the sensitivity, exposure
     * time and compensation into both host and settings. Every result then goes through the
     * autofocus-state tracking below.
     */
    private void handleCaptureResult(CaptureResult captureResult, int i) {
        if (i == 1) {
            this.host.symbolFilter = captureResult.get(CaptureResult.SENSOR_SENSITIVITY).intValue();
            this.settings.setExposureCompString(String.valueOf(this.host.symbolFilter));
            this.host.lastSequence = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME).longValue();
            this.settings.setCustomExposure(this.host.lastSequence);
            this.host.lastStatus = captureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION).intValue();
            this.settings.setExposureCompensation(this.host.lastStatus);
        }


        // A result without an AF state is skipped, since the tracking below needs one.
        if (captureResult.get(CaptureResult.CONTROL_AF_STATE) == null) {
            return;
        }

        int intValue = captureResult.get(CaptureResult.CONTROL_AF_STATE).intValue();
        // A repeated state is logged only when it is 0, so each change is logged once. lastAfState
        // starts at -1, which makes the first state count as a change.
        if (intValue != this.lastAfState || intValue == 0) {
            this.lastAfState = intValue;
            String str = "afState " + intValue;
            if (intValue == 3) {
                str = str + " active scan";
            } else if (intValue == 4) {
                // States 4, 0, 5 and 2 clear settings.faceDetection. autoFocusRunnable uses that
                // flag to mark a trigger as already sent, so clearing it lets the next run send a
                // new trigger.
                this.settings.faceDetection = false;
                str = str + " focused locked";
            } else if (intValue == 0) {
                this.settings.faceDetection = false;
                // When AF is idle while the request uses AF mode 1 (CONTROL_AF_MODE_AUTO in
                // afModeName), the trigger is sent again at once so focusing does not stall.
                if (this.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE).intValue() == 1) {
                    this.autoFocusRunnable.run();
                }
                str = str + " inactive";
            } else if (intValue == 5) {
                this.settings.faceDetection = false;
                str = str + " not focused locked";
            } else if (intValue == 2) {
                this.settings.faceDetection = false;
                str = str + " passive focused";
            } else if (intValue == 1) {
                str = str + " passive scan";
            } else if (intValue == 6) {
                str = str + " passive unfocused";
            } else {
                str = str + " ?";
            }
            Logger.debug("CDL.Camera2", str);
        }
    }

    /**
     * Packs a YUV image into one array: the full Y plane, then the two chroma planes at half
     * resolution, interleaved with V first (NV21 order). For a 640x480 crop, Y fills bytes 0 to
     * 307199, V goes to 307200, 307202 and so on, and U goes to 307201, 307203 and so on. That
     * makes 460800 bytes when the format reports 12 bits per pixel.
     */
    private byte[] extractYuvBytes(Image image) {
        Rect cropRect = image.getCropRect();
        int format = image.getFormat();
        int width = cropRect.width();
        int height = cropRect.height();
        Image.Plane[] planes = image.getPlanes();
        byte[] bArr = new byte[(((width * height) * ImageFormat.getBitsPerPixel(format)) / 8)];
        // A scratch row sized to the Y plane's row stride. Strided chroma rows are read into it
        // before their samples are picked out.
        byte[] bArr2 = new byte[planes[0].getRowStride()];
        int i = 0;
        int i2 = 1;
        for (int i3 = 0; i3 < planes.length; i3++) {
            // Plane 1 (U) starts one byte after the Y area and plane 2 (V) starts right at it.
            // Both write every second byte, which produces the interleaved V,U order.
            if (i3 != 0) {
                if (i3 == 1) {
                    i2 = 2;
                    i = (width * height) + 1;
                } else if (i3 == 2) {
                    int i4 = width * height;
                    i2 = 2;
                    i = i4;
                }
            }
            ByteBuffer buffer = planes[i3].getBuffer();
            int rowStride = planes[i3].getRowStride();
            int pixelStride = planes[i3].getPixelStride();
            // Chroma planes are shifted by 1, which halves both the crop size and the crop origin.
            // This matches 4:2:0 subsampling.
            int i5 = i3 == 0 ? 0 : 1;
            int i6 = width >> i5;
            int i7 = height >> i5;
            ((Buffer) buffer).position(((cropRect.top >> i5) * rowStride) + ((cropRect.left >> i5) * pixelStride));
            for (int i8 = 0; i8 < i7; i8++) {
                int i9;
                // The bulk copy applies only when the samples are contiguous and are written
                // contiguously, which in practice means the Y plane. Otherwise,
                // (width-1)*pixelStride+1 bytes are read and every pixelStride-th byte is kept.
                if (pixelStride == 1 && i2 == 1) {
                    buffer.get(bArr, i, i6);
                    i += i6;
                    i9 = i6;
                } else {
                    i9 = ((i6 - 1) * pixelStride) + 1;
                    buffer.get(bArr2, 0, i9);
                    for (int i10 = 0; i10 < i6; i10++) {
                        bArr[i] = bArr2[i10 * pixelStride];
                        i += i2;
                    }
                }
                // Moves to the start of the next row by skipping the row padding. This is skipped
                // after the last row, since the last row may end before a full row stride and
                // would otherwise position past the buffer's limit.
                if (i8 < i7 - 1) {
                    ((Buffer) buffer).position((buffer.position() + rowStride) - i9);
                }
            }
        }
        return bArr;
    }

    /**
     * Returns true for hardware level 1 and false for level 2 (FULL and LEGACY in the logs
     * elsewhere). Any other level depends on whether a positive minimum focus distance is
     * reported. Exceptions return false.
     */
    private boolean isFocusDistanceSupported(CameraCharacteristics cameraCharacteristics) {
        boolean z = false;
        try {
            int intValue = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
            if (intValue == 1) {
                return true;
            }
            if (intValue == 2) {
                return false;
            }
            return getMinFocusDistance(cameraCharacteristics) > 0.0f ? true : z;
        } catch (Exception ex) {
            Logger.error("CDL.Camera2", "Error in isFocusDistanceSupported:", ex);
            Logger.debug("CDL.Camera2", "Focus distance not supported");
            return z;
        }
    }

    /**
     * Scans the advertised AF modes for i. If the key is missing, iterating over null throws, and
     * the exception is caught and answered with false.
     */
    private boolean isAfModeSupported(int i) {
        try {
            for (int i2 : this.characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)) {
                if (i == i2) {
                    Logger.debug("CDL.Camera2", "AF mode " + afModeName(i2) + " is supported");
                    return true;
                }
            }
        } catch (Exception ex) {
            Logger.notice("CDL.Camera2", "CONTROL_AF_AVAILABLE_MODES not supported");
        }
        Logger.debug("CDL.Camera2", "AF mode " + afModeName(i) + " is not supported");
        return false;
    }

    /**
     * The inverse of inchesToDiopters. For example, 3.94 diopters gives about 10 inches, and 0
     * diopters gives Infinity.
     */
    private double diopterToInches(float f) {
        return (1.0d / ((double) f)) / 0.0254d;
    }

    /**
     * Only writes to the builder, so the caller must rebuild the request for the change to take
     * effect. When enabling, the optical mode is preferred if more than one optical mode is
     * listed, and video stabilization is switched to 0. Otherwise video stabilization is used if
     * more than one such mode is listed. If neither applies, nothing changes.
     */
    private void setBestVideoStabilization2(boolean z) {
        Integer valueOf = z ? 1 : 0;
        try {
            if (z) {
                if (this.characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION).length > 1) {
                    this.previewRequestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
                    this.previewRequestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, valueOf);
                } else if (this.characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES).length > 1) {
                    this.previewRequestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, 0);
                    this.previewRequestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, valueOf);
                }
            } else {
                this.previewRequestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, valueOf);
                this.previewRequestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, valueOf);
            }
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in setBestVideoStabilization(" + z + "): " + ex);
        }
    }

    /**
     * Only logs. A calibration value of 0 means focus distances in diopters are not in real units,
     * which matters for the fixed-focus path in onConfigured.
     */
    private void checkFocusCalibration() {
        try {
            int intValue = this.characteristics.get(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION).intValue();
            Logger.debug("CDL.Camera2", "LENS_INFO_FOCUS_DISTANCE_CALIBRATION " + intValue);
            if (intValue == 0) {
                Logger.notice("CDL.Camera2", "Lens focus distance is uncalibrated!");
            }
        } catch (Exception ex) {
            Logger.notice("CDL.Camera2", "LENS_INFO_FOCUS_DISTANCE_CALIBRATION not supported");
        }
    }

    private void logAvailableAfModes() {
        try {
            for (int afModeName : this.characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)) {
                Logger.debug("CDL.Camera2", "AF available mode: " + afModeName(afModeName));
            }
        } catch (Exception ex) {
            Logger.notice("CDL.Camera2", "CONTROL_AF_AVAILABLE_MODES not supported");
        }
    }

    /**
     * Checks one exact Build.MODEL string. stopPreview uses the result to also release the camera
     * after an asynchronous stop.
     */
    private boolean isNexus7() {
        String model = Build.MODEL;
        if (model.equals("Nexus 7")) {
            return true;
        }
        model.equals("Nexus 5");
        return false;
    }

    private float getCurrentMinFocusDistance() {
        return getMinFocusDistance(this.characteristics);
    }

    private boolean isCurrentFocusDistanceSupported() {
        return isFocusDistanceSupported(this.characteristics);
    }

    /**
     * Runs on host.cameraHandler. Every outcome counts cameraOpenLatch down, so a waiting opener
     * checks cameraDevice afterwards to tell success from failure.
     */
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public void onClosed(@NonNull CameraDevice cameraDevice) {
            Logger.debug("CDL.Camera2", "onClosed(" + cameraDevice + ")");
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            Logger.debug("CDL.Camera2", "onDisconnected(" + cameraDevice + ")");
            cameraDevice.close();
            Camera2Preview.this.cameraDevice = null;
            Camera2Preview.this.cameraOpenLatch.countDown();
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
            Logger.debug("CDL.Camera2", "onError(" + cameraDevice + ", error " + i + ")");
            Camera2Preview.this.cameraOpenLatch.countDown();
            Camera2Preview.this.cameraDevice = null;
            Logger.debug("CDL.Camera2", "onError(" + (i == 1 ? "ERROR_CAMERA_IN_USE" : i == 2 ? "ERROR_MAX_CAMERAS_IN_USE" : i == 3 ? "ERROR_CAMERA_DISABLED" : i == 4 ? "ERROR_CAMERA_DEVICE" : i == 5 ? "ERROR_CAMERA_SERVICE" : "ERROR_UNKNOWN") + ")");
            cameraDevice.close();
        }

        @Override // android.hardware.camera2.CameraDevice.StateCallback
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            Logger.debug("CDL.Camera2", "onOpened(" + cameraDevice + ")");
            // The device is stored before the latch is released, so a waiter that wakes up sees it
            // as non-null.
            Camera2Preview.this.cameraDevice = cameraDevice;
            Camera2Preview.this.cameraOpenLatch.countDown();
            // The camera opening is one of the events a preview may be waiting for.
            Camera2Preview.this.startPreviewIfWanted();
        }
    };

    /**
     * Closes and forgets the device and the settings' stream map. It always reopens
     * settings.openCondition, which setEnabled closed, so waiting openers in isActive and
     * setTimeout can proceed even when no device was open.
     */
    private synchronized void releaseCameraSynchronous3() {
        Logger.debug("CDL.Camera2", "releaseCameraSynchronous()");
        if (this.cameraDevice != null) {
            Logger.debug("CDL.Camera2", "releaseCameraSynchronous(): mCameraDevice.close() starting");
            this.cameraDevice.close();
            Logger.debug("CDL.Camera2", "releaseCameraSynchronous(): mCameraDevice.close() finished");
            this.cameraDevice = null;
            this.settings.streamConfigMap = null;
        }
        Logger.debug("CDL.Camera2", "releaseCameraSynchronous: mCameraIsStopping.open()");
        this.settings.openCondition.open();
    }

    /**
     * Posts the autofocus runnable after settings.exposureDelay ms. The runnable calls this again
     * while settings.aeLock is set, which forms a periodic re-trigger loop.
     */
    private void scheduleAutoFocus() {
        this.host.cameraHandler.postDelayed(this.autoFocusRunnable, this.settings.exposureDelay);
    }

    /**
     * Puts one 500x500 AF region, weight 1, at the centre of the active array, but only if the
     * device allows AF regions. For a 4000x3000 array it spans from (1750,1250) to (2250,1750). It
     * only writes to the builder.
     */
    private void setCenterFocus() {
        try {
            Rect rect = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Point point = new Point(rect.centerX() - 250, rect.centerY() - 250);
            Size size = new Size(500, 500);
            if (this.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF).intValue() > 0) {
                this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(point, size, 1)});
            }
        } catch (Exception ex) {
            Logger.notice("CDL.Camera2", "Error in setCenterFocus: " + ex);
        }
    }

    /**
     * The AE counterpart of setCenterFocus with the same centred 500x500 region. A missing
     * active-array size returns early here, whereas setCenterFocus lets the exception be logged.
     */
    private void setCenterMetering3() {
        try {
            Rect rect = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (rect == null) {
                return;
            }
            Point point = new Point(rect.centerX() - 250, rect.centerY() - 250);
            Size size = new Size(500, 500);
            if (this.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE).intValue() > 0) {
                this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{new MeteringRectangle(point, size, 1)});
            }
        } catch (Exception ex) {
            Logger.notice("CDL.Camera2", "Error in setCenterMetering(): " + ex);
        }
    }

    /**
     * Called from onOpened and onSurfaceTextureAvailable. It starts the preview only if one was
     * requested and none is running.
     */
    private void startPreviewIfWanted() {
        if (this.previewWanted && !this.previewStarted) {
            startPreview2();
        }
    }

    /**
     * Chooses previewSize once a surface size is known, and only while no size is chosen. The
     * target aspect comes from the rotated surface, and the target area comes from the decoder
     * video size. If no output size fits, the decoder size is used only for settings.surfaceWidth
     * and surfaceHeight, and previewSize stays null.
     */
    void tryConfigPreviewSize2() {
        if (this.streamConfigMap == null) {
            Logger.warn("CDL.Camera2", "tryConfigPreviewSize(): mCameraConfigs is null!");
            return;
        }
        if (!(this.surfaceSize == null || this.previewSize != null)) {
            PixelSize decoderVideoSize = this.settings.getDecoderVideoSize();
            PixelSize rotateSize = BarcodeUtils.rotateSize(this.surfaceSize, this.settings.cameraBackend);
            double d = ((double) rotateSize.height) * 1.0d;
            double d2 = (double) rotateSize.width;
            PixelSize findPreviewSizeForAspect = findPreviewSizeForAspect(this.streamConfigMap.getOutputSizes(SurfaceTexture.class), decoderVideoSize, d / d2);
            this.previewSize = findPreviewSizeForAspect;
            if (findPreviewSizeForAspect != null) {
                // Width and height are swapped when stored in settings.
                this.settings.surfaceWidth = this.previewSize.height;
                this.settings.surfaceHeight = this.previewSize.width;
            } else {
                this.settings.surfaceWidth = decoderVideoSize.height;
                this.settings.surfaceHeight = decoderVideoSize.width;
            }
            // The layout request is posted to the main thread, since view methods must run there.
            // A new measure pass makes onMeasure pick up the new previewSize.
            this.host.mainHandler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Camera2Preview.this.previewView.requestLayout();
                }
            });
        }
    }

    /**
     * previewWanted is set first so that an early return still leaves the request pending for the
     * camera and surface callbacks. The three early returns wait for a preview size, a surface
     * texture, or nothing because a preview already runs.
     */
    public synchronized View startPreview2() {
        Logger.debug("CDL.Camera2", "startPreview()");
        this.previewWanted = true;
        if (this.previewView == null) {
            Logger.warn("CDL.Camera2", "startPreview(): mCameraPreview is null!");
            this.previewView = new CameraPreview(CameraController.appContext);
        }
        if (this.previewSize == null) {
            Logger.debug("CDL.Camera2", "startPreview(): camera preview size not yet known");
            tryConfigPreviewSize2();
            return this.previewView;
        } else if (this.previewView.getSurfaceTexture() == null) {
            Logger.debug("CDL.Camera2", "startPreview(): surface texture not yet created");
            return this.previewView;
        } else if (this.previewStarted) {
            Logger.debug("CDL.Camera2", "startPreview(): preview already started!");
            return this.previewView;
        } else {
            // Marked as started before the asynchronous session build. A second call then returns
            // at once, and onConfigured and stopPreview can see whether a stop came in meanwhile.
            this.previewStarted = true;
            try {
                this.previewRequestBuilder = this.cameraDevice.createCaptureRequest(1);
                SurfaceTexture surfaceTexture = this.previewView.getSurfaceTexture();
                Logger.debug("CDL.Camera2", "texture.setDefaultBufferSize(" + this.previewSize.width + ", " + this.previewSize.height + ");");
                // The texture buffer gets the chosen preview size so the displayed frames match
                // what onMeasure and configureTransform2 assume.
                surfaceTexture.setDefaultBufferSize(this.previewSize.width, this.previewSize.height);
                final Surface surface = new Surface(surfaceTexture);
                this.previewRequestBuilder.addTarget(surface);
                PixelSize previewSize2 = this.previewSize;
                double d = ((double) previewSize2.height) * 1.0d;
                double d2 = (double) previewSize2.width;
                // The reader's size is picked from the format-35 output sizes, using the preview's
                // area and aspect, so the frames being decoded cover the same field as the
                // display.
                PixelSize findPreviewSizeForAspect = findPreviewSizeForAspect(this.streamConfigMap.getOutputSizes(35), this.previewSize, d / d2);
                if (findPreviewSizeForAspect == null) {
                    return this.previewView;
                }
                this.settings.previewSize = findPreviewSizeForAspect;
                // Holds one image at a time. onPreviewFrame2 closes every image it acquires, and
                // no new frame can be acquired until it does.
                ImageReader newInstance = ImageReader.newInstance(findPreviewSizeForAspect.width, findPreviewSizeForAspect.height, 35, 1);
                this.imageReader = newInstance;
                newInstance.setOnImageAvailableListener(this.imageListener, this.host.cameraHandler);
                this.previewRequestBuilder.addTarget(this.imageReader.getSurface());
                Logger.debug("CDL.Camera2", "surfacePreviewSize(" + this.previewSize.width + ", " + this.previewSize.height + ");");
                Logger.debug("CDL.Camera2", "imageReaderSize(" + findPreviewSizeForAspect.width + ", " + findPreviewSizeForAspect.height + ");");
                Logger.debug("CDL.Camera2", "startCameraPreview(): Creating capture session");
                this.cameraDevice.createCaptureSession(Arrays.asList(surface, this.imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                   @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
                    public void onActive(@NonNull CameraCaptureSession cameraCaptureSession) {
                       Logger.debug("CDL.Camera2", "onActive(" + cameraCaptureSession + ")");
                       super.onActive(cameraCaptureSession);
                   }
                    @Override
                    public void onClosed(@NonNull CameraCaptureSession cameraCaptureSession) {
                        Logger.debug("CDL.Camera2", "onClosed(" + cameraCaptureSession + ")");
                        super.onClosed(cameraCaptureSession);
                    }

                    @Override
                    public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                        Logger.warn("CDL.Camera2", "onConfigureFailed(" + cameraCaptureSession + ")");
                        // Clearing the flag lets a later startPreview2 call try again.
                        Camera2Preview.this.previewStarted = false;
                    }

                    @Override
                    public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                        Logger.debug("CDL.Camera2", "onConfigured(CameraCaptureSession)");
                        // The device may have been closed, or the preview stopped, while the
                        // session was being configured. In either case the new session is left
                        // unused.
                        if (Camera2Preview.this.cameraDevice == null) {
                            Logger.debug("CDL.Camera2", "onConfigured(): exiting because mCameraDevice is null");
                        } else if (!Camera2Preview.this.previewStarted) {
                            Logger.debug("CDL.Camera2", "onConfigured(): exiting because preview is stopped");
                        } else {
                            Camera2Preview.this.captureSession = cameraCaptureSession;
                            try {
                                float minFocusDistance = Camera2Preview.this.getCurrentMinFocusDistance();
                                Logger.debug("CDL.Camera2", "LENS_INFO_MINIMUM_FOCUS_DISTANCE " + minFocusDistance);
                                Camera2Preview.this.checkFocusCalibration();
                                Camera2Preview.this.logAvailableAfModes();
                                Camera2Preview.this.setCenterFocus();
                                Camera2Preview.this.setCenterMetering3();
                                Camera2Preview.this.setBestVideoStabilization2(true);
                                CameraController.FocusMode focusMode = Camera2Preview.this.settings.focusMode;
                                switch (Camera2Preview.this.settings.flashMode) {
                                    case on:
                                        Camera2Preview.this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, 2);
                                        break;
                                    case off:
                                        Camera2Preview.this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, 0);
                                        break;
                                    default:
                                        break;
                                }
                                Camera2Preview.this.setZoom(Camera2Preview.this.settings.scaleFactor);
                                Camera2Preview.this.setWhiteBalance(Camera2Preview.this.settings.lowLight, Camera2Preview.this.settings.whiteBalance);
                                Logger.info("Camera Running", "Camera2");
                                if (Camera2Preview.this.settings.manualExposure) {
                                    if (Camera2Preview.this.hasFixedExposureRange()) {
                                        // With no stored value, the manual exposure defaults to a
                                        // third of (min+max) from the exposure-time range, in
                                        // nanoseconds, and is then clamped. For a range of 100000
                                        // to 1000000000, the default is 333366666.
                                        long lowerBound = (Camera2Preview.this.getExposureTimeRange()[0] + Camera2Preview.this.getExposureTimeRange()[1]) / 3;
                                        Camera2Preview.this.settings.customExposureValue = Camera2Preview.this.settings.prefs.getLong("custom_exposure_val", lowerBound);
                                        if (Camera2Preview.this.settings.customExposureValue <= Camera2Preview.this.getExposureTimeRange()[0]) {
                                            Camera2Preview.this.settings.customExposureValue = Camera2Preview.this.getExposureTimeRange()[0];
                                        } else if (Camera2Preview.this.settings.customExposureValue >= Camera2Preview.this.getExposureTimeRange()[1]) {
                                            Camera2Preview.this.settings.customExposureValue = Camera2Preview.this.getExposureTimeRange()[1];
                                        }
                                    }
                                    // Applies settings.customExposureValue with AE mode 0. release
                                    // returns early when the device reports no exposure-time
                                    // range.
                                    Camera2Preview.this.release();
                                } else {
                                    // In automatic mode the stored compensation, 0 by default, is
                                    // clamped to the device range and applied by stop.
                                    Camera2Preview.this.settings.exposureCompValue = Camera2Preview.this.settings.prefs.getInt("custom_exposure_comp_val", 0);
                                    if (Camera2Preview.this.settings.exposureCompValue <= Camera2Preview.this.getExposureCompensationRange3()[0]) {
                                        Camera2Preview.this.settings.exposureCompValue = Camera2Preview.this.getExposureCompensationRange3()[0];
                                    } else if (Camera2Preview.this.settings.exposureCompValue >= Camera2Preview.this.getExposureCompensationRange3()[1]) {
                                        Camera2Preview.this.settings.exposureCompValue = Camera2Preview.this.getExposureCompensationRange3()[1];
                                    }
                                    Camera2Preview.this.stop();
                                }
                                // With aeLock, AF mode 1 is used and a trigger is sent. The
                                // repeating request carries captureCallback so every frame's AF
                                // state reaches handleCaptureResult. The fixed and continuous
                                // focus choices below are skipped.
                                if (Camera2Preview.this.settings.aeLock) {
                                    Camera2Preview.this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 1);
                                    Camera2Preview.this.autoFocusRunnable.run();
                                    Camera2Preview.this.captureSession.setRepeatingRequest(Camera2Preview.this.previewRequestBuilder.build(), Camera2Preview.this.captureCallback, Camera2Preview.this.host.cameraHandler);
                                    Camera2Preview.this.captureSession.capture(Camera2Preview.this.previewRequestBuilder.build(), Camera2Preview.this.captureCallback, Camera2Preview.this.host.cameraHandler);
                                    return;
                                }
                                if (focusMode == CameraController.FocusMode.fixed) {
                                    if (!Camera2Preview.this.isCurrentFocusDistanceSupported()) {
                                        focusMode = CameraController.FocusMode.auto;
                                    } else {
                                        Camera2Preview.this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 0);
                                        Logger.debug("CDL.Camera2", "CONTROL_AF_MODE = CONTROL_AF_MODE_OFF");
                                        // A larger diopter value means a closer focus, so min caps
                                        // the requested distance at the lens's closest focus.
                                        // settings.zoomRatio of 4 inches gives 9.84 diopters. A
                                        // lens limit of 5 diopters would cap it there, which is
                                        // about 7.87 inches.
                                        float min = Math.min(Camera2Preview.this.inchesToDiopters(Camera2Preview.this.settings.zoomRatio), minFocusDistance);
                                        double diopterToInches = Camera2Preview.this.diopterToInches(min);
                                        Camera2Preview.this.previewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, Float.valueOf(min));
                                        Logger.debug("CDL.Camera2", "LENS_FOCUS_DISTANCE = " + min + " diopters (" + diopterToInches + " inches)");
                                    }
                                }
                                // Prefers AF mode 4, then mode 3. If neither is listed, the
                                // template's default AF mode stays.
                                if (focusMode == CameraController.FocusMode.auto) {
                                    if (Camera2Preview.this.isAfModeSupported(4)) {
                                        Camera2Preview.this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 4);
                                        Logger.debug("CDL.Camera2", "CONTROL_AF_MODE = CONTROL_AF_MODE_CONTINUOUS_PICTURE");
                                    } else if (Camera2Preview.this.isAfModeSupported(3)) {
                                        Camera2Preview.this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 3);
                                        Logger.debug("CDL.Camera2", "CONTROL_AF_MODE = CONTROL_AF_MODE_CONTINUOUS_VIDEO");
                                    }
                                }
                                // The repeating request has no callback. The single capture with
                                // captureCallback delivers one completed result, which
                                // handleCaptureResult uses to read back exposure values.
                                Camera2Preview.this.captureSession.setRepeatingRequest(Camera2Preview.this.previewRequestBuilder.build(), null, Camera2Preview.this.host.cameraHandler);
                                Camera2Preview.this.captureSession.capture(Camera2Preview.this.previewRequestBuilder.build(), Camera2Preview.this.captureCallback, Camera2Preview.this.host.cameraHandler);
                            } catch (CameraAccessException ex) {
                                Logger.error("CDL.Camera2", "Error in startCameraPreview:", ex);
                                Camera2Preview.this.captureSession.close();
                                Camera2Preview.this.captureSession = null;
                                Camera2Preview.this.previewStarted = false;
                            }
                        }
                    }

                    @Override
                    public void onReady(@NonNull CameraCaptureSession cameraCaptureSession) {
                       Logger.debug("CDL.Camera2", "onReady(" + cameraCaptureSession + ")");
                       super.onReady(cameraCaptureSession);
                   }
                }, this.host.cameraHandler);
            } catch (Exception ex) {
                Logger.error("CDL.Camera2", "Error in startCameraPreview:", ex);
                this.previewStarted = false;
            }
            return this.previewView;
        }
    }

    /**
     * A TextureView that measures itself to cover its parent-given size at the camera's aspect
     * ratio. It centres itself by translation and reports the visible region in camera pixels.
     */
    public class CameraPreview extends TextureView {
        private CameraPreview(Context context) {
            super(context);
            Logger.debug("CDL.CameraPreview", "CameraPreview(Context)");
        }

        @SuppressLint("DrawAllocation")
        @Override
        protected void onMeasure(int i, int i2) {
            Logger.debug("CDL.CameraPreview", "onMeasure()");
            super.onMeasure(i, i2);
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            Logger.debug("CDL.CameraPreview", "onMeasure(): super-measured size: " + measuredWidth + " x " + measuredHeight);
            // Returns without changing the measurement while previewSize is null, because
            // rotateSize then yields null.
            PixelSize rotateSize = BarcodeUtils.rotateSize(Camera2Preview.this.previewSize, Camera2Preview.this.settings.cameraBackend);
            if (rotateSize != null) {
                int i3 = rotateSize.width;
                int i4 = rotateSize.height;
                Logger.debug("CDL.CameraPreview", "onMeasure(): camera image size: " + i3 + " x " + i4);
                int i5 = measuredWidth * i4;
                int i6 = measuredHeight * i3;
                int finalWidth;
                int finalHeight;
                // The side that would fall short is enlarged. Take 1080x1920 measured against a
                // 960x1280 camera image: 1080*1280 is less than 1920*960, so the width becomes
                // 1843200/1280, which is 1440, and the height stays 1920.
                if (i5 < i6) {
                    finalWidth = i6 / i4;
                    finalHeight = measuredHeight;
                } else {
                    finalHeight = i5 / i3;
                    finalWidth = measuredWidth;
                }
                setMeasuredDimension(finalWidth, finalHeight);
                Logger.debug("CDL.CameraPreview", "onMeasure: window final size: " + finalWidth + " x " + finalHeight);
                // Translations are half the overflow, negative to shift the view back to centre.
                // In the example the overflow is -180 horizontally, so offsetX becomes 180.
                float f = ((float) (measuredWidth - finalWidth)) / 2.0f;
                float f2 = ((float) (measuredHeight - finalHeight)) / 2.0f;
                Camera2Preview.this.previewOffsetX = (int) (-f);
                Camera2Preview.this.previewOffsetY = (int) (-f2);
                Logger.debug("CDL.CameraPreview", String.format(Locale.getDefault(), "onMeasure: offset %f %f", Float.valueOf(f), Float.valueOf(f2)));
                setTranslationX(f);
                setTranslationY(f2);
                // The scale d converts view pixels to camera pixels. In the example it is
                // 1280/1920, which gives left 120, top 0 and the values 720 and 1280 from the
                // measured size, before rotation into the camera's frame.
                double d = i4 * 1.0 / finalHeight;
                Rect rect = new Rect((int) (-f * d), (int) (-f2 * d), (int) (measuredWidth * d), (int) (measuredHeight * d));
                Rect rotateRect = BarcodeUtils.rotateRect(rect, Camera2Preview.this.settings.cameraBackend);
                Camera2Preview.this.settings.setDefaultRegionOfInterest2(rotateRect.left, rotateRect.top, rotateRect.right, rotateRect.bottom);
            }
        }
    }

    /**
     * Reuses an existing view. The listener links surface events to size selection, transform and
     * start. The final isActive call blocks up to 5 s while a release is pending, and then opens a
     * camera if none is open.
     */
    void setupPreview() {
        if (this.previewView == null) {
            this.previewView = new CameraPreview(CameraController.appContext);
        }
        this.previewView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override // android.view.TextureView.SurfaceTextureListener
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
                Logger.warn("CDL.Camera2", "onSurfaceTextureAvailable " + i + " x " + i2);
                // The surface size must be stored before tryConfigPreviewSize2, which returns
                // without choosing while it is null.
                Camera2Preview.this.surfaceSize = new PixelSize(i, i2);
                Camera2Preview.this.tryConfigPreviewSize2();
                Camera2Preview.this.configureTransform2(i, i2);
                Camera2Preview.this.startPreviewIfWanted();
            }

            @Override // android.view.TextureView.SurfaceTextureListener
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
                Logger.warn("CDL.Camera2", "onSurfaceTextureSizeChanged " + i + " x " + i2);
                Camera2Preview.this.configureTransform2(i, i2);
            }

            @Override // android.view.TextureView.SurfaceTextureListener
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                Logger.warn("CDL.Camera2", "onSurfaceTextureDestroyed");
                // Clearing previewSize forces a new size choice when a surface reappears.
                // Returning true lets the view release the texture.
                PixelSize pixelSize = null;
                Camera2Preview.this.surfaceSize = pixelSize;
                Camera2Preview.this.previewSize = pixelSize;
                // Stops synchronously or in the background according to settings.stopRequested.
                Camera2Preview.this.stopPreview(Camera2Preview.this.settings.stopRequested);
                return true;
            }

            @Override // android.view.TextureView.SurfaceTextureListener
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        isActive();
    }

    /**
     * Returns true if any camera id passes isFocusDistanceSupported. An access error is printed
     * and counts as false.
     */
    boolean hasAutoFocusSupport() {
        if (this.cameraManager == null) {
            this.cameraManager = (CameraManager) CameraController.appContext.getSystemService(Context.CAMERA_SERVICE);
        }
        try {
            if (this.cameraManager != null) {
                for (String str : this.cameraManager.getCameraIdList()) {
                    if (isFocusDistanceSupported(this.cameraManager.getCameraCharacteristics(str))) {
                        return true;
                    }
                }
            }
        } catch (CameraAccessException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Starts at -1, which no AF state equals, so the first reported state is always logged.
     */
    int lastAfState = -1;
    /**
     * Sends one AF trigger START followed by IDLE. The builder then holds IDLE, so later repeating
     * requests do not restart focusing. settings.faceDetection blocks further triggers until
     * handleCaptureResult clears it. The runnable needs a builder and a started preview, and a
     * null session throws, which is logged.
     */
    private Runnable autoFocusRunnable = new Runnable() {
        public void run() {
            Logger.debug("CDL.Camera2", "doAutoFocus.run()");
            if (Camera2Preview.this.previewRequestBuilder != null) {
                if (Camera2Preview.this.previewStarted) {
                    try {
                        CaptureRequest.Builder builder = Camera2Preview.this.previewRequestBuilder;
                        if (!Camera2Preview.this.settings.faceDetection) {
                            Camera2Preview.this.settings.faceDetection = true;
                            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, Integer.valueOf(CameraMetadata.CONTROL_AF_TRIGGER_START));
                            Logger.debug("CDL.Camera2", "CONTROL_AF_TRIGGER = CONTROL_AF_TRIGGER_START");
                            Camera2Preview.this.captureSession.capture(builder.build(), null, Camera2Preview.this.host.cameraHandler);
                            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, Integer.valueOf(CameraMetadata.CONTROL_AF_TRIGGER_IDLE));
                            Camera2Preview.this.captureSession.capture(builder.build(), null, Camera2Preview.this.host.cameraHandler);
                        }
                        if (Camera2Preview.this.settings.aeLock) {
                            Camera2Preview.this.scheduleAutoFocus();
                        }
                    } catch (Exception ex) {
                        Logger.warn("CDL.Camera2", "mCameraDevice.autoFocus(autoFocusCallback): " + ex);
                    }
                }
            }
        }
    };
    @Override
    public void start() {
        try {
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 0);
            this.previewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, Integer.parseInt(settings.exposureCompText));
            this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), null, this.host.cameraHandler);
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in setSensitivityBoost(): " + ex);
        }
    }

    @Override
    public String getLabel() {
        String obj;
        try {
            obj = String.valueOf(this.previewRequestBuilder.get(CaptureRequest.SENSOR_SENSITIVITY));
            return obj;
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in getSensitivityBoostValue(): " + ex);
            return "";
        }
    }

    @Override
    public CameraController.CameraFacing getMode() {
        return settings.cameraFacing;
    }

    @Override
    public ArrayList<String> getResults() {
        try {
            Range<Integer> range = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            if (range == null) {
                return null;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(range.getLower().toString());
            arrayList.add(range.getUpper().toString());
            return arrayList;
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in retrieving ISO values: " + ex);
            return null;
        }
    }
    @Override
    public void setTimeout(int i) {
       stopPreview(false);
       setEnabled(false);
       this.settings.openCondition.block(5000);
       try {
          characteristics = this.cameraManager.getCameraCharacteristics(String.valueOf(i));
          Integer num = this.characteristics.get(CameraCharacteristics.LENS_FACING);
          if (num.intValue() == 1 && this.settings.cameraFacing != CameraController.CameraFacing.back) {
             this.settings.cameraFacing = CameraController.CameraFacing.back;
          }
          if (num.intValue() == 0 && this.settings.cameraFacing != CameraController.CameraFacing.front) {
             this.settings.cameraFacing = CameraController.CameraFacing.front;
          }
          int intValue = this.characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
          if (intValue == 1) {
             Logger.debug("CDL.Camera2", "INFO_SUPPORTED_HARDWARE_LEVEL is FULL");
          } else if (intValue == 2) {
             Logger.debug("CDL.Camera2", "INFO_SUPPORTED_HARDWARE_LEVEL is LEGACY");
          } else if (intValue == 0) {
             Logger.debug("CDL.Camera2", "INFO_SUPPORTED_HARDWARE_LEVEL is LIMITED");
          }
          this.cameraOpenLatch = new CountDownLatch(1);
          if (ContextCompat.checkSelfPermission(CameraController.appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
             throw new SecurityException("Requires camera permission to be granted.");
          }
          // openCamera returns before the device is ready. The stream map and preview size are set
          // up while the open completes, and the await then waits for the callback.
          this.cameraManager.openCamera(String.valueOf(i), this.stateCallback, this.host.cameraHandler);
          this.streamConfigMap = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
          this.settings.streamConfigMap = this.streamConfigMap;
          tryConfigPreviewSize2();
          Logger.debug("CDL.Camera2", "Waiting for camera to open...");
          this.cameraOpenLatch.await(5000, TimeUnit.MILLISECONDS);
       } catch (Exception ex) {
          Logger.warn("CDL.Camera2", "Error in setCamera: " + ex);
       }
    }

    @Override
    public String[] getCodes() {
        try {
            return this.cameraManager.getCameraIdList();
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in getConnectedCameras(): " + ex);
            return null;
        }
    }

    /**
     * Always withdraws the preview request, even when nothing runs. The work is done inline when z
     * is true and otherwise posted to host.postBackground. Clearing previewStarted first keeps the
     * setEnabled call below from stopping the preview a second time, since its own stopPreview
     * call returns early.
     */
    public synchronized void stopPreview(boolean z) {
        Logger.debug("CDL.Camera2", "stopCameraPreview(synchronous " + z + ")");
        this.previewWanted = false;
        if (!this.previewStarted) {
            Logger.debug("CDL.Camera2", "stopCameraPreview: mPreviewStarted is false, returning");
            return;
        }
        this.previewStarted = false;
        if (z) {
            stopPreviewSynchronous();
            return;
        }
        Logger.debug("CDL.Camera2", "stopCameraPreview: runInBackground stopCameraPreviewSynchronous");
        this.host.postBackground(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                Camera2Preview.this.stopPreviewSynchronous();
            }
        });
        // On the matching model an asynchronous stop also releases the camera.
        if (!isNexus7()) {
            return;
        }
        setEnabled(z);
    }

    @Override
    public synchronized void setEnabled(boolean z) {
        Logger.debug("CDL.Camera2", "releaseCamera(synchronous " + z + ")");
        stopPreview(this.settings.stopRequested);
        Logger.debug("CDL.Camera2", "releaseCamera(): mCameraIsStopping.block(1)");
        if (!this.settings.openCondition.block(1)) {
            Logger.info("CDL.Camera2", "releaseCamera(): releaseCamera() already pending");
            return;
        }
        this.settings.openCondition.close();
        if (this.settings.stopRequested) {
            releaseCameraSynchronous3();
        } else {
            Logger.debug("CDL.Camera2", "releaseCamera(): runInBackground releaseCameraSynchronous()");
            this.host.postBackground(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Camera2Preview.this.releaseCameraSynchronous3();
                }
            });
        }
    }

    @Override
    public boolean isActive() {
       Logger.debug("CDL.Camera2", "openCamera()");
          if (!settings.openCondition.block(5000)) {
             Logger.warn("CDL.Camera2", "openCamera(): Timeout waiting for camera to close!");
          }
       CameraDevice cameraDevice2 = this.cameraDevice;
       if (cameraDevice2 != null) {
          return true;
       } else if (Thread.currentThread() == this.host.cameraThread) {
          throw new RuntimeException("openCamera() called on background thread!");
       } else {
          this.cameraManager = (CameraManager) CameraController.appContext.getSystemService(Context.CAMERA_SERVICE);
          CameraManager cameraManager2 = this.cameraManager;
          if (cameraManager2 == null) {
             return false;
          }

          try {
             String[] cameraIDList = cameraManager2.getCameraIdList();
             int length = cameraIDList.length;
             for (int i = 0; i < length; i++) {
                String str = cameraIDList[i];
                this.characteristics = this.cameraManager.getCameraCharacteristics(str);
                Integer num = this.characteristics.get(CameraCharacteristics.LENS_FACING);
                // A camera qualifies when its lens facing is known and matches the configured
                // facing, 0 for front and 1 for back. Any other facing setting accepts the first
                // camera listed. When none qualifies, characteristics keeps the last camera
                // inspected.
                if (num != null && !(settings.cameraFacing == CameraController.CameraFacing.front && num.intValue() != 0) && (settings.cameraFacing != CameraController.CameraFacing.back || num.intValue() == 1)) {
                    int intValue = this.characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
                    if (intValue == 1) {
                       Logger.debug("CDL.Camera2", "INFO_SUPPORTED_HARDWARE_LEVEL is FULL");
                    } else if (intValue == 2) {
                       Logger.debug("CDL.Camera2", "INFO_SUPPORTED_HARDWARE_LEVEL is LEGACY");
                    } else if (intValue == 0) {
                       Logger.debug("CDL.Camera2", "INFO_SUPPORTED_HARDWARE_LEVEL is LIMITED");
                    }
                    this.cameraOpenLatch = new CountDownLatch(1);
                    if (ContextCompat.checkSelfPermission(CameraController.appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                       throw new SecurityException("Requires camera permission to be granted.");
                    }
                    this.cameraManager.openCamera(str, this.stateCallback, this.host.cameraHandler);
                    this.streamConfigMap = this.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    this.settings.streamConfigMap = this.streamConfigMap;
                    tryConfigPreviewSize2();
                    Logger.debug("CDL.Camera2", "Waiting for camera to open...");
                    this.cameraOpenLatch.await(5000, TimeUnit.MILLISECONDS);
                    // A timed-out wait leaves cameraDevice null, so false covers a failed open, a
                    // disconnect and a timeout.
                    if (this.cameraDevice == null) {
                       return false;
                    }
                    return true;
                }
             }
          } catch (Exception ex) {
             Logger.warn("CDL.Camera2", "Error in openCamera: " + ex);
          }
          return false;
       }
    }
   @Override
   public int getCount() {
       WindowManager windowManager = (WindowManager) CameraController.appContext.getSystemService(Context.WINDOW_SERVICE);
       if (windowManager == null) {
           return 0;
       }
       int i = 0;
       int rotation = windowManager.getDefaultDisplay().getRotation();
       if (rotation != 0) {
           if (rotation != 1) {
               i = 180;
               if (rotation != 2) {
                   i = rotation == 3 ? 270 : 0;
               }
           } else {
               i = 90;
           }
       }
       int intValue = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
       Logger.debug("CDL.Camera2", "Camera rotation " + intValue);
       Logger.debug("CDL.Camera2", "Display rotation " + i);
       int intValue2 = characteristics.get(CameraCharacteristics.LENS_FACING);
       return (intValue2 == 0 ? 360 - (intValue + i) % 360 : (intValue - i) + 360) % 360;
   }

    /**
     * Passing false only clears settings.lowLight and leaves the current request unchanged.
     * Passing true stores the mode name, applies it and resubmits the repeating request. The
     * autofocus loop is restarted when aeLock is set.
     */
    public void setWhiteBalance(boolean z, String str) {
       try {
          if (!z) {
              settings.lowLight = false;
              return;
          }
          settings.lowLight = true;
          settings.whiteBalance = str;
          previewRequestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, awbModeToValue(str));
          captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, host.cameraHandler);
          if (settings.aeLock) {
             scheduleAutoFocus();
          }
       } catch (Exception ex) {
          Logger.warn("CDL.Camera2", "Error in setting the White Balance: " + ex);
       }
    }

    /**
     * Maps the names of the CaptureRequest AWB constants to their values. Any unrecognised name
     * gives 1, the value mapped from CONTROL_AWB_MODE_AUTO. A null name throws.
     */
    int awbModeToValue(String str) {
        if (str.equals("CONTROL_AWB_MODE_OFF")) {
            return 0;
        }
        if (str.equals("CONTROL_AWB_MODE_AUTO")) {
            return 1;
        }
        if (str.equals("CONTROL_AWB_MODE_INCANDESCENT")) {
            return 2;
        }
        if (str.equals("CONTROL_AWB_MODE_FLUORESCENT")) {
            return 3;
        }
        if (str.equals("CONTROL_AWB_MODE_WARM_FLUORESCENT")) {
            return 4;
        }
        if (str.equals("CONTROL_AWB_MODE_DAYLIGHT")) {
            return 5;
        }
        if (str.equals("CONTROL_AWB_MODE_CLOUDY_DAYLIGHT")) {
            return 6;
        }
        if (str.equals("CONTROL_AWB_MODE_TWILIGHT")) {
            return 7;
        }
        return str.equals("CONTROL_AWB_MODE_SHADE") ? 8 : 1;
    }

    /**
     * Used only to label AF modes in logs. Values it does not list give "UNKNOWN".
     */
    String afModeName(int i) {
        if (i == 0) {
            return "CONTROL_AF_MODE_OFF";
        }
        if (i == 1) {
            return "CONTROL_AF_MODE_AUTO";
        }
        if (i == 4) {
            return "CONTROL_AF_MODE_CONTINUOUS_PICTURE";
        }
        if (i == 3) {
            return "CONTROL_AF_MODE_CONTINUOUS_VIDEO";
        }
        if (i == 5) {
            return "CONTROL_AF_MODE_EDOF";
        }
        if (i == 2) {
            return "CONTROL_AF_MODE_MACRO";
        }
        return "UNKNOWN";
    }

    /**
     * Returns the compensation step, or 0 when it is not reported. stop treats 0 as having no
     * compensation control.
     */
    public float getExposureStep2() {
        try {
            return this.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in getExposureStep(): " + ex);
            return 0.0f;
        }
    }

    @Override
    public void stop() {
       try {
          int intValue = this.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE).getLower().intValue();
          int intValue2 = this.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE).getUpper().intValue();
          float exposureStep2 = getExposureStep2();
          if (intValue2 != 0 || intValue != 0) {
             if (exposureStep2 > 0.0f) {
                this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 1);
                this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(settings.exposureCompValue));
                this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), null, this.host.cameraHandler);
             }
          }
       } catch (Exception ex) {
          Logger.warn("CDL.Camera2", "Error in setExposureCompensation(): " + ex);
       }
    }



    @Override
    public View getPreview() {
        if (previewView == null) {
            previewView = (CameraPreview) startPreview2();
        }
        return previewView;
    }
    /**
     * Returns [lower, upper] in compensation steps, or null when the range is not reported.
     * Callers in onConfigured index it without a null check.
     */
    public int[] getExposureCompensationRange3() {
        try {
            Range<Integer> range = this.characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            if (range == null) {
                return null;
            }
            return new int[]{range.getLower().intValue(), range.getUpper().intValue()};
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in getExposureCompensationRange(): " + ex);
            return null;
        }
    }

    /**
     * True whenever the device reports an exposure-time range.
     */
    public boolean hasFixedExposureRange() {
        return getExposureTimeRange() != null && getExposureTimeRange().length == 2;
    }

    @Override
    public long getTimestamp() {
        long j;
        try {
            if (!hasFixedExposureRange()) {
                return 0;
            }
            j = this.previewRequestBuilder.get(CaptureRequest.SENSOR_EXPOSURE_TIME).longValue();
            return j;
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in getFixedExposureTime(): " + ex);
            return 0;
        }
    }

    /**
     * Returns [min, max] sensor exposure time in nanoseconds, or null when the range is not
     * reported.
     */
    public long[] getExposureTimeRange() {
        try {
            Range<Long> range = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
            if (range == null) {
                return null;
            }
            return new long[]{range.getLower().longValue(), range.getUpper().longValue()};
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in getFixedExposureTimeRange(): " + ex);
            return null;
        }
    }

    /**
     * Crops a centred region of the active array, 1/f of its size. For a 4000x3000 array and f=2,
     * the crop is 2000x1500 starting at (1000,750). scaleFactor is stored before anything can
     * fail, so onConfigured reapplies it when a later session starts.
     */
    public void setZoom(float f) {
        try {
            this.settings.scaleFactor = f;
            Rect rect = this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (rect == null) {
                return;
            }
            int width = (int) (rect.right / f);
            int height = (int) (rect.bottom / f);
            int width2 = (rect.right - width) / 2;
            int height2 = (rect.bottom - height) / 2;
            this.previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(width2, height2, width + width2, height + height2));
            this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), null, this.host.cameraHandler);
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in setting Camera Zoom: " + ex);
        }
    }

    /**
     * Sets the flash of the running preview (FLASH_MODE 2 is TORCH, 0 is OFF). Before a session
     * is configured this fails and is logged; the session then takes settings.flashMode.
     */
    void setTorch(CameraController.FlashMode flashMode) {
        try {
            this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, flashMode == CameraController.FlashMode.on ? 2 : 0);
            this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), null, this.host.cameraHandler);
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Error in setTorch(): " + ex);
        }
    }

    @Override
    public PixelSize getOutput() {
        return this.previewSize;
    }

    @Override
    public void release() {
       try {
          if (!hasFixedExposureRange()) {
             return;
          }
          this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, 0);
          this.previewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, Long.valueOf(this.settings.customExposureValue));
          this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), null, this.host.cameraHandler);
       } catch (Exception ex) {
          Logger.warn("CDL.Camera2", "Error in setFixedExposureTime(): " + ex);
       }
    }

    /**
     * Runs on host.cameraHandler under frameLock. Every acquired image must be closed because the
     * reader holds only one. The decoder flag is checked again before dispatch and inside the
     * posted task, since decoding may be switched off at any of these points.
     */
    void onPreviewFrame2(ImageReader imageReader) {
        Logger.verbose("CDL.Camera2", "cameraV2 onPreviewFrame()");
        Image acquireNextImage;
        try {
            acquireNextImage = imageReader.acquireNextImage();
        } catch (Exception ex) {
            Logger.warn("CDL.Camera2", "Could not acquire image: " + ex);
            return;
        }
        if (!this.host.isDecoding()) {
            acquireNextImage.close();
            Logger.verbose("CDL.Camera2", "onPreviewFrame dropping frame while decoding is disable");
            return;
        }
        final int width = acquireNextImage.getWidth();
        final int height = acquireNextImage.getHeight();
        acquireNextImage.getPlanes()[0].getRowStride();
        Logger.debug("CDL.Camera2", "width:" + width + ", height:" + height);
        this.yuvData = extractYuvBytes(acquireNextImage);
        // A direct buffer is kept between frames and reallocated only when the packed frame size
        // changes.
        if (this.yuvBuffer == null || this.yuvBuffer.capacity() != this.yuvData.length) {
            this.yuvBuffer = ByteBuffer.allocateDirect(this.yuvData.length);
        }
        // settings.zoomLevel acts as a gate. Only when it is 1 is the frame copied and dispatched,
        // and dispatching resets it to 0. No further frame reaches the decoder until it is set to
        // 1 again.
        if (this.settings.zoomLevel == 1) {
            ((Buffer) this.yuvBuffer).rewind();
            this.yuvBuffer.put(this.yuvData);
            ((Buffer) this.yuvBuffer).rewind();
        }
        acquireNextImage.close();
        if (!this.host.isDecoding()) {
            Logger.verbose("CDL.Camera2", "onPreviewFrame dropping frame while decoding is disable");
            return;
        }
        if (this.host.agcMode == BarcodeDecoder.AgcMode.MODE1) {
            this.host.isoCount++;
            Log.e("CDL.Camera2", "agc camera iso count:" + this.host.isoCount);
        }
        if (this.host.agcMode == BarcodeDecoder.AgcMode.MODE2) {
            this.host.isoCount++;
            this.host.contrastCount++;
        }
        if (this.settings.zoomLevel == 1) {
            this.settings.zoomLevel = 0;
            // With afLock, settings.rotationDegrees counts dispatched frames. From the twentieth
            // onward, each dispatched frame sends AF mode 1 and a new trigger.
            if (this.settings.afLock) {
                if (this.settings.rotationDegrees >= 20) {
                    this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, 1);
                    this.autoFocusRunnable.run();
                    try {
                        this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), this.captureCallback, this.host.cameraHandler);
                        this.captureSession.capture(this.previewRequestBuilder.build(), this.captureCallback, this.host.cameraHandler);
                    } catch (Exception ex) {
                        Logger.verbose("CDL.Camera2", "onPreview Frame error in Autofocus reset by count");
                    }
                }
                this.settings.rotationDegrees++;
            }
            this.host.decodeHandler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (!Camera2Preview.this.host.isDecoding()) {
                        Logger.verbose("CDL.Camera2", "onPreviewFrame2 dropping frame while decoding is disable");
                        return;
                    }
                    Logger.verbose("CDL.Camera2", "tranROICoordinate image size:(" + width + " x " + height + ")");
                    Camera2Preview.this.settings.setPreviewSize(width, height);
                    // The region of interest is recomputed from the parent view and the centering
                    // offsets from onMeasure before each decode.
                    Camera2Preview.this.settings.updateRegionOfInterest((View) Camera2Preview.this.previewView.getParent(), Camera2Preview.this.previewOffsetX, Camera2Preview.this.previewOffsetY);
                    if (Camera2Preview.this.host.isDecoding()) {
                        // The row stride passed equals the width because extractYuvBytes writes
                        // rows without padding.
                        Camera2Preview.this.host.decodeBuffer(Camera2Preview.this.yuvBuffer, width, height, width);
                    }
                }
            });
        }
    }

    /**
     * Runs on the handler given to setOnImageAvailableListener. Both exceptions and errors are
     * caught, so one bad frame is logged and the next frames are still delivered.
     */
    private final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override // android.media.ImageReader.OnImageAvailableListener
        public void onImageAvailable(ImageReader imageReader) {
            Logger.verbose("CDL.Camera2", "onImageAvailable(ImageReader)");
            try {
                synchronized (Camera2Preview.this.frameLock) {
                    Camera2Preview.this.onPreviewFrame2(imageReader);
                }
            } catch (Exception e) {
                Logger.error("CDL.Camera2", "Error in onPreviewFrame: ", e);
            } catch (Error e2) {
                Logger.error("CDL.Camera2", "Error in onPreviewFrame: ", e2);
            }
        }
    };

    /**
     * Attached to the first request of each session, and to repeating requests in the aeLock and
     * afLock paths. A completed result is passed with 1 so exposure values are read back. A
     * partial result is passed with 0 and is used only for AF state.
     */
    CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
        public void onCaptureCompleted(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull TotalCaptureResult totalCaptureResult) {
            Logger.debug("CDL.Camera2", "onCaptureCompleted");
            super.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
            Camera2Preview.this.handleCaptureResult(totalCaptureResult, 1);
        }

        @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
        public void onCaptureFailed(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull CaptureFailure captureFailure) {
            Logger.debug("CDL.Camera2", "onCaptureFailed");
            super.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
        }

        @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
        public void onCaptureProgressed(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull CaptureResult captureResult) {
            Logger.debug("CDL.Camera2", "onCaptureProgressed");
            super.onCaptureProgressed(cameraCaptureSession, captureRequest, captureResult);
            Camera2Preview.this.handleCaptureResult(captureResult, 0);
        }

        @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
        public void onCaptureSequenceAborted(@NonNull CameraCaptureSession cameraCaptureSession, int i) {
            Logger.debug("CDL.Camera2", "onCaptureSequenceAborted");
            super.onCaptureSequenceAborted(cameraCaptureSession, i);
        }

        @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
        public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession cameraCaptureSession, int i, long j) {
            Logger.debug("CDL.Camera2", "onCaptureSequenceCompleted");
            super.onCaptureSequenceCompleted(cameraCaptureSession, i, j);
        }

        @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
        public void onCaptureStarted(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, long j, long j2) {
            Logger.debug("CDL.Camera2", "onCaptureStarted");
            super.onCaptureStarted(cameraCaptureSession, captureRequest, j, j2);
        }
    };
}
