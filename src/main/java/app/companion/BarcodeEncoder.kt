/*
 * Renders a string as an ITF barcode bitmap through ZXing and delivers it as a one-item
 * Observable, with encoding failures emitted as an error instead of thrown.
 */
package app.companion

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.reactivex.Observable

class BarcodeEncoder {

    fun encodeItf(
        width: Int,
        height: Int,
        value: String
    ): Observable<Bitmap> {
        return try {
            // Encoding happens immediately when the method is called, not on subscription, and the
            // null hints leave ZXing on its defaults.
            val bitMatrix = MultiFormatWriter().encode(
                value,
                BarcodeFormat.ITF,
                width,
                height,
                null
            )

            val bitmapWidth = bitMatrix.width
            val bitmapHeight = bitMatrix.height
            // Pixels are stored row by row, so x=3, y=2 in a 100-wide matrix lands at index 203;
            // set modules become black and all others white.
            val pixels = IntArray(bitmapWidth * bitmapHeight)

            for (y in 0 until bitmapHeight) {
                val offset = y * bitmapWidth
                for (x in 0 until bitmapWidth) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
            ).apply {
                setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
            }.let {
                Observable.just(it)
            }
        } catch (e: java.lang.Exception) {
            Observable.error(e)
        }
    }
}
