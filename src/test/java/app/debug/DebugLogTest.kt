/*
 * Sets up file logging, logs one line through SLF4J and checks that the debug log view model from
 * Koin emits text containing it.
 */
package app.debug

import app.companion.LogFileManager
import com.pelratro.app.companion.KoinRobolectricTest
import koin.global.GlobalKoinHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.slf4j.LoggerFactory

/** Job 2.14: the debug log screen shows what the app logged. */
class DebugLogTest : KoinRobolectricTest() {

    @Test
    fun loggedLineIsShownInTheDebugLog() {
        val context = RuntimeEnvironment.getApplication()
        // Runs before the log call, so the line is written where loadLog reads.
        LogFileManager(context).configureLogging()
        LoggerFactory.getLogger("DebugLogTest").info("basket synced for store 42")

        val viewModel = GlobalKoinHolder.get().koin.get<DebugLogViewModel>()
        val texts = mutableListOf<String>()
        // Subscribed before loading; single() then requires exactly one emission.
        viewModel.logText.subscribe { texts.add(it) }
        viewModel.loadLog(context)

        assertTrue(texts.single(), texts.single().contains("basket synced for store 42"))
    }
}
