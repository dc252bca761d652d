package app.camera

import android.hardware.Camera
import android.os.Looper
import com.codecorp.NativeLib
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/** The Scan & Go scanner runs the app's decoder engine, which stays behind its licence check. */
class ScanGoScannerEngineTest : BackendRobolectricTest() {

    /** An NV21 preview frame showing [code] as EAN-13 across the whole picture. */
    private fun frame(code: String, width: Int, height: Int): ByteArray {
        val bars = EAN13Writer().encode(code, BarcodeFormat.EAN_13, width, height)
        return ByteArray(width * height * 3 / 2) { i ->
            if (i >= width * height) 128.toByte() else if (bars[i % width, i / width]) 0 else 255.toByte()
        }
    }

    @Test
    fun theScannerStartsTheEngineWhoseLicenceIsRefusedSoItsPreviewFramesDecodeNothingUntilTheScreenReleasesTheCamera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val scanning = Screens.startScanGo(Screens.openScanGoStoreSheet())
        val context = scanning.requireContext().applicationContext
        assertEquals(LicenseInfo.LicenseStatus.invalid, LicenseManager.getInstance(context).licenseResult?.controller)
        val engine = CameraController.getInstance(context)
        TestLogin.waitFor { engine.camera1 != null && BarcodeDecoder.getInstance(context).isDecoding }
        val size = engine.camera1.parameters.previewSize
        val preview = frame("8712345000011", size.width, size.height)
        // the camera hands its frames on until the decoder reads one; it is done when it takes the next
        TestLogin.waitFor { shadowOf(engine.camera1).invokePreviewCallback(preview); NativeLib.getInstance().d(1, 0) == size.width }
        assertEquals("the decoder read the frame", size.width, NativeLib.getInstance().d(1, 0))
        val decoder = BarcodeDecoder.getInstance(context)
        TestLogin.waitFor { engine.zoomLevel == 1 || !decoder.isDecoding }
        shadowOf(Looper.getMainLooper()).idle()
        // a code reaching the screen would have stopped its scanner
        assertTrue("a code reached the screen", decoder.isDecoding)
        assertEquals(1, engine.zoomLevel)
        assertTrue(Screens.scanGoBasketLines().isEmpty())
        // leaving the scanner releases the camera
        scanning.requireActivity().onBackPressedDispatcher.onBackPressed()
        TestLogin.waitFor { engine.camera1 == null }
        assertNull(engine.camera1)
    }
}
