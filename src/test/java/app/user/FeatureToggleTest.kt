package app.user

import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Job: the started app loads its country configuration from the backend, and its toggles follow it. */
class FeatureToggleTest : StandInApiTest() {

    @Test
    fun aToggleTheBackendSwitchesOnIsOnOnceTheAppLoadedItsConfiguration() {
        val koin = GlobalContext.get()
        koin.get<CountryManager>().setCountryCode("NL")
        val features = koin.get<FeatureChecker>()
        // The bundled NL configuration has no price checker; the backend's offers it.
        assertFalse(features.isEnabled(Feature.DallaBex))

        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        waitFor { features.isEnabled(Feature.DallaBex) }

        assertTrue(features.isEnabled(Feature.DallaBex))
        assertTrue(koin.get<CloudConfigurationManager>().isUsingRemoteConfig())
    }

    @Test
    fun aStoredConfigurationCutShortGivesWayToTheBundledOneUntilTheBackendsIsLoaded() {
        val koin = GlobalContext.get()
        koin.get<CountryManager>().setCountryCode("NL")
        // A download cut short left half a file behind.
        File(RuntimeEnvironment.getApplication().filesDir, "countryConfigurations/nl.json")
            .apply { parentFile!!.mkdirs() }.writeText("{\"features\": [")
        val features = koin.get<FeatureChecker>()
        assertFalse(features.isEnabled(Feature.DallaBex))

        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        waitFor { features.isEnabled(Feature.DallaBex) }
        assertTrue(features.isEnabled(Feature.DallaBex))
    }
}
