/*
 * Shares an slf4j marker named details and the app's external files directory, throwing when
 * Android returns no directory.
 */
package app.companion

import android.content.Context
import java.io.File
import org.slf4j.Marker
import org.slf4j.MarkerFactory

object StorageLogger {

    val detailsMarker: Marker = MarkerFactory.getMarker("details")

    fun getExternalFilesDirectory(context: Context): File {
        return context.getExternalFilesDir(null)!!
    }
}
