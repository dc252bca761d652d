package app.extensions

import okhttp3.ResponseBody
import java.io.File
import okio.buffer
import okio.sink

/** Writes this [ResponseBody] to the [file]. */
fun ResponseBody.writeSourceToFile(file: File) {
    // Both streams are closed even on failure; an existing file is overwritten.
    source().use { source ->
        file.sink().buffer().use { sink ->
            sink.writeAll(source)
        }
    }
}
