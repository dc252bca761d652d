/*
 * Encodes a string's default-charset bytes as URL-safe Base64 on one line, without padding.
 */
package app.companion

import android.util.Base64
import java.nio.charset.Charset

internal object Base64Encoder {
    @JvmStatic
    fun encodeBase64(original: String): String {
        return String(Base64.encode(original.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charset.defaultCharset())
    }
}
