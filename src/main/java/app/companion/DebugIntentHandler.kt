/*
 * Reads optional debug extras from an Intent and applies them to debug preferences, the country
 * manager and a login view model, each looked up from Koin. Every step acts only when its extra is
 * present, so absent extras leave stored values untouched. Login runs last, after the menu,
 * production and country settings are written.
 */
package app.companion

import android.content.Intent
import app.login.LoginViewModel
import app.storage.DebugPreferences
import app.user.CountryManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

object DebugIntentHandler : KoinComponent {

    // Each dependency is resolved lazily from the root scope captured at initialization
    private val settingsStore: DebugPreferences by getKoin().let { scope ->
        lazy { scope.get<DebugPreferences>(DebugPreferences::class, null, null) }
    }

    private val countryStore: CountryManager by getKoin().let { scope ->
        lazy { scope.get<CountryManager>(CountryManager::class, null, null) }
    }

    /**
     * The view model is built with one empty-string parameter; like the other stores it is
     * resolved only on first access, so an intent without the matching extras resolves nothing.
     */
    private val loginStore: LoginViewModel by getKoin().let { scope ->
        lazy { scope.get<LoginViewModel>(LoginViewModel::class, null) { parametersOf("") } }
    }

    fun applyDebugIntent(intent: Intent) {

        applyDebugMenu(intent)
        applyProductionFlag(intent)
        applyDebugCountry(intent)
        applyDebugLogin(intent)
    }

    private fun applyDebugMenu(intent: Intent) {
        if (intent.hasExtra("debugEnableDebugMenu")) {
            // The default true applies only if the extra exists but is not a boolean, since
            // presence is checked first.
            val enabledDebugMenu = intent.getBooleanExtra("debugEnableDebugMenu", true)
            settingsStore.isSettingsMenuEnabled = enabledDebugMenu
        }
    }

    private fun applyProductionFlag(intent: Intent) {
        if (intent.hasExtra("debugUseProduction")) {
            val useProduction = intent.getBooleanExtra("debugUseProduction", true)
            settingsStore.isUseProduction = useProduction
        }
    }

    private fun applyDebugLogin(intent: Intent) {
        // Both extras must be present; a present but null value is sent as an empty string.
        if (intent.hasExtra("debugLoginUsername") && intent.hasExtra("debugLoginPassword")) {
            val username = intent.getStringExtra("debugLoginUsername") ?: ""
            val password = intent.getStringExtra("debugLoginPassword") ?: ""
            loginStore.login(username, password)
        }
    }

    private fun applyDebugCountry(intent: Intent) {
        if (intent.hasExtra("debugCountry")) {
            val countryCode = intent.getStringExtra("debugCountry")
            countryStore.setCountryCode(countryCode ?: "")
        }
    }
}
