package app.user

import com.pelratro.app.companion.TestLogin.waitFor
import android.os.Looper
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job: the started app loads its country configuration from the backend, and its toggles follow it. */
class FeatureToggleTest : StandInApiTest() {

    @Test
    fun aToggleSwitchedOffInTheBackendIsOffOnceTheAppLoadedItsConfiguration() {
        val koin = GlobalContext.get()
        koin.get<CountryManager>().setCountryCode("NL")
        val features = koin.get<FeatureChecker>()
        assertTrue(features.isEnabled(Feature.Basket)) // the bundled configuration

        val file = dataDir.resolve("config/nl.json").toFile()
        file.writeText(file.readText().replace(Regex("\"basket\": \\{[^}]*},"), ""))

        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        waitFor { !features.isEnabled(Feature.Basket) }

        assertFalse(features.isEnabled(Feature.Basket))
        assertTrue(koin.get<CloudConfigurationManager>().isUsingRemoteConfig())
    }
}
