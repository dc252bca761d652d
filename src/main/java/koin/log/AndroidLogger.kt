/*
 * Sends Koin's log messages to Android Logcat under the "[Koin]" tag.
 */
package koin.log

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidLogger(
    level: Level
) : Logger(level) {

    override fun log(level: Level, msg: String) {
        // Enum comparison follows declaration order, so only messages at or above the configured
        // level get through; only DEBUG, INFO and ERROR are then written.
        if (this.level <= level) logMessage(level, msg)
    }

    private fun logMessage(level: Level, message: String) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", message)
            Level.INFO -> Log.i("[Koin]", message)
            Level.ERROR -> Log.e("[Koin]", message)
            else -> {
                // do nothing
            }
        }
    }

}
