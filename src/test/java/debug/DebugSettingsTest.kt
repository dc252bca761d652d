/*
 * Asks the configuration viewer's view model to check the cloud configuration and expects exactly
 * one Unit on its no-config subject.
 */
package debug

import com.pelratro.app.companion.KoinRobolectricTest
import koin.global.GlobalKoinHolder
import org.junit.Test

/** Job 2.14: the debug settings' configuration viewer. */
class DebugSettingsTest : KoinRobolectricTest() {

    private val koin get() = GlobalKoinHolder.get().koin

    @Test
    fun configViewerIsToldWhenNoRemoteConfigIsInUse() {
        val viewModel = koin.get<ConfigFileVisualizerViewModel>()
        // Subscribing before the check is called lets the test observer record the emission that
        // the check triggers.
        val told = viewModel.noConfigSubject.test()
        viewModel.checkCloudConfiguration()
        told.assertValue(Unit)
    }
}
