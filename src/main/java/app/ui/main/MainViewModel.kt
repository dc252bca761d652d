/*
 * Gates the splash screen: ready turns true only after three independent jobs finish. These are
 * the user data migration started on construction, and the cloud configuration migration and
 * minimum delay that onActivityCreated starts. Each job sets a private flag whose setter mirrors
 * it into its own LiveData, and a MediatorLiveData recomputes the conjunction of all three on
 * every change. onActivityCreated also saves the country and the tracking user property, and
 * finishInitialTracking closes the initial analytics view.
 */
package app.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.user.CloudConfigurationManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class MainViewModel(
    private val countryManager: CountryManager
) : BaseViewModel() {

    private val userRepository: UserManagerCompanion by inject()

    private val cloudConfigurationService: CloudConfigurationManager by inject()

    private val trackingService: StoreManager by inject()

    private val analytics: AnalyticsTracker by inject()

    private val minimumDelayLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val configurationLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val userPropertiesLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The setters push each flag into its LiveData so the mediator reacts; LiveData.value may only
     * be assigned on the main thread.
     */
    private var minimumDelayPassed: Boolean = false
        private set(value) {
            field = value
            minimumDelayLiveData.value = value
        }

    private var configurationLoaded: Boolean = false
        private set(value) {
            field = value
            configurationLiveData.value = value
        }

    private var userPropertiesReady: Boolean = false
        private set(value) {
            field = value
            userPropertiesLiveData.value = value
        }

    // True only once the splash delay, the configuration and the user migration are all done.
    private val readyState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
        .apply {
            // Each source ignores its emitted value and rereads all three flags, so if the delay
            // and configuration finish first the result stays false until the migration sets the
            // last flag.
            addSource(minimumDelayLiveData) {
                value =
                    minimumDelayPassed && configurationLoaded && userPropertiesReady
            }
            addSource(configurationLiveData) {
                value =
                    minimumDelayPassed && configurationLoaded && userPropertiesReady
            }
            addSource(userPropertiesLiveData) {
                value =
                    minimumDelayPassed && configurationLoaded && userPropertiesReady
            }
        }

    /**
     * Rereads the saved country code on each access and checks it with isTurkey.
     */
    val isCountrySelected: Boolean
        get() = countryManager.isTurkey(countryManager.getCountryCode())

    val isRegionSupported: Boolean
        get() = countryManager.isCountrySaved()

    val ready: LiveData<Boolean> = readyState

    /**
     * The credentials migration runs before the Realm-to-Room one; if either throws,
     * userPropertiesReady is never set and ready stays false.
     */
    init {
        launch {
            userRepository.migrateCredentialsToSecureStorage()
            userRepository.migrateRealmDataToRoom()
            userPropertiesReady = true
        }
    }

    fun onActivityCreated() {
        saveSelectedCountry()
        launch {
            performCloudConfigurationMigration()
        }
        keepSplash()
    }

    private fun keepSplash() {
        analytics.trackViewAppear("initial")
        analytics.trackViewAction("initial-wait")

        launch {
            // Holds the splash for at least 100 ms.
            delay(100)
            minimumDelayPassed = true
        }
    }

    private fun saveSelectedCountry() {
        trackingService.logStoreType()
        countryManager.saveSelectedCountry()
        launch {
            userRepository.setTrackingUserProperty()
        }
    }

    private suspend fun performCloudConfigurationMigration() {
        // Success and failure both mark configuration as loaded, so a failed migration is only
        // logged and does not block the splash.
        cloudConfigurationService.migrate().apply {
            getOrNull()?.let {
                configurationLoaded = true
            }
            exceptionOrNull()?.let {
                logErrorForObject(it, this@MainViewModel, "Configuration load error")
                configurationLoaded = true
            }
        }
    }

    /**
     * Closes the initial view opened in keepSplash.
     */
    fun finishInitialTracking() =analytics.trackViewDisappear("initial")
}
