/*
 * Checks how ServerUrls picks its API base URL from DebugPreferences: by default it equals the
 * base class's stub URL, and with both server system properties set, isUseProduction chooses
 * between them.
 */
package config

import com.pelratro.app.companion.data.api.StandInApiTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ServerUrlsTest : StandInApiTest() {

    @After
    fun clearSwitchUrls() {
        // Both properties are cleared after each test so the switch URLs do not reach later tests
        // in the same JVM.
        System.clearProperty(ServerUrls.PRODUCTION_SERVER)
        System.clearProperty(ServerUrls.TEST_SERVER)
    }

    @Test
    fun baseUrlIsTheStandInsSetting() {
        assertEquals(stub.baseUrl(), ServerUrls(debugPreferences()).getApiUrl())
    }

    @Test
    fun productionTestSwitchPicksItsServer() {
        System.setProperty(ServerUrls.PRODUCTION_SERVER, "http://127.0.0.1:1/prod")
        System.setProperty(ServerUrls.TEST_SERVER, "http://127.0.0.1:2/test/")
        val preferences = debugPreferences()
        preferences.isUseProduction = false
        assertEquals("http://127.0.0.1:2/test/", ServerUrls(preferences).apiUrl)
        preferences.isUseProduction = true
        // The production URL is set without a trailing slash and expected with one, while the test
        // URL already ends in a slash and comes back unchanged.
        assertEquals("http://127.0.0.1:1/prod/", ServerUrls(preferences).getApiUrl())
    }
}
