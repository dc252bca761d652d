/*
 * Rebuilds a combined log file and publishes its text to logText subscribers, and signals
 * loadError when reading fails. loadLog calls readDebugLog, which first has LogFileManager merge
 * the logs and then reads the merged file that getLogUri also exposes through FileProvider. Both
 * relays are publish relays, so only observers already subscribed receive values.
 */
package app.debug

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.base.BaseViewModel
import app.companion.LogFileManager
import app.companion.StorageLogger
import app.extensions.logErrorForObject
import com.jakewharton.rxrelay2.PublishRelay as RelaySubject
import io.reactivex.Observable as EventStream
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

class DebugLogViewModel : BaseViewModel() {

  private val logTextRelay = RelaySubject.create<String>()
  val logText: EventStream<String>
    get() = logTextRelay

  private val loadErrorRelay = RelaySubject.create<Unit>()
  val loadError: EventStream<Unit>
    get() = loadErrorRelay

  private fun debugLogFile(context: Context): File {
    val directory = StorageLogger.getExternalFilesDirectory(context)
    return File(directory, "combined.log.txt")
  }

  fun getLogUri(context: Context): Uri {
    return FileProvider.getUriForFile(
      context,
      context.packageName + ".provider",
      debugLogFile(context)
    )
  }

  private fun readDebugLog(context: Context): String {
    val logFileManager = LogFileManager(context)
    // Runs before reading so that the read below sees the merged output.
    logFileManager.combineAllLogs()

    val stringBuilder = StringBuilder()
    try {
      val br = BufferedReader(FileReader(debugLogFile(context)))
      var line: String? = br.readLine()
      while (line != null) {
        stringBuilder.append(line + "\n")
        line = br.readLine()
      }
      br.close()
    } catch (e: IOException) {
      // On failure, whatever text was read so far, possibly an empty string, is still returned and
      // emitted after loadError fires.
      e.logErrorForObject(this, "loadDebugLog")
      loadErrorRelay.accept(Unit)
    }

    return stringBuilder.toString()
  }

  fun loadLog(context: Context) {
    logTextRelay.accept(readDebugLog(context))
  }
}
