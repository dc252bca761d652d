/*
 * Checks that a refused licence key reaches the listener as invalid and leaves the process-wide
 * decoder unable to read a code, and that an empty key is invalid with no expiry date. Results are
 * collected from the callback; calling single() right after each checkLicense means exactly one
 * result must have arrived by then.
 */
package app.camera

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.pelratro.app.companion.KoinRobolectricTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 2.4 (camera/decoder engine): the decoder's licence is refused, so the decoder stays off. */
class LicenseRefusalTest : KoinRobolectricTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun refusedLicenceLeavesTheDecoderOff() {
        val results = mutableListOf<LicenseInfo>()
        val license = LicenseManager.getInstance(context)
        license.checkLicense("K1234567890ABCDEF") { results.add(it) }

        assertEquals(LicenseInfo.LicenseStatus.invalid, results.single().controller)
        assertFalse(license.isValid())

        // an EAN-13 frame handed to the decoder yields no code
        val matrix = MultiFormatWriter().encode("4006381333931", BarcodeFormat.EAN_13, 400, 100)
        // One grey byte per pixel in row order: black modules 0, white 255; index i is x = i %
        // width, y = i / width, so with width 400 index 401 is (1, 1).
        val luminance = ByteArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) 0 else 255.toByte()
        }
        var decoded = false
        val decoder = BarcodeDecoder.getInstance(context)
        decoder.setCallback2 { decoded = true }
        decoder.setSource(BarcodeDecoder.ImageSource.image)
        try {
            // The row stride equals the width because the rows are packed without padding.
            decoder.decodeBytes(luminance, matrix.width, matrix.height, matrix.width)
        } finally {
            // the decoder is one per process: the scan screens of later tests read camera frames
            decoder.setSource(BarcodeDecoder.ImageSource.camera)
        }
        // The callback never ran, so no code came out.
        assertFalse(decoded)
    }

    @Test
    fun emptyKeyIsInvalidWithoutAskingTheDecoder() {
        val results = mutableListOf<LicenseInfo>()
        LicenseManager.getInstance(context).checkLicense("") { results.add(it) }
        assertEquals(LicenseInfo.LicenseStatus.invalid, results.single().controller)
        assertTrue(results.single().expiryDate == null)
    }
}
