package app.companion

import android.content.Intent
import app.login.LoginViewModel
import app.storage.DebugPreferences
import app.user.CountryManager
import hh.c_2

object DebugIntentHandler : c_2 {

    // Each dependency is resolved lazily from the root scope captured at initialization
    private val settingsStore: DebugPreferences by getKoin().c().let { scope ->
        lazy { scope.e<DebugPreferences>(DebugPreferences::class, null, null) }
    }

    private val countryStore: CountryManager by getKoin().c().let { scope ->
        lazy { scope.e<CountryManager>(CountryManager::class, null, null) }
    }

    private val loginStore: LoginViewModel by getKoin().c().let { scope ->
        lazy { scope.e<LoginViewModel>(LoginViewModel::class, null) { nh.b.b("") } }
    }

    fun applyDebugIntent(intent: Intent) {

        applyDebugMenu(intent)
        applyProductionFlag(intent)
        applyDebugCountry(intent)
        applyDebugLogin(intent)
    }

    private fun applyDebugMenu(intent: Intent) {
        if (intent.hasExtra("debugEnableDebugMenu")) {
            val enabledDebugMenu = intent.getBooleanExtra("debugEnableDebugMenu", true)
            settingsStore.setSettingsMenuEnabled(enabledDebugMenu)
        }
    }

    private fun applyProductionFlag(intent: Intent) {
        if (intent.hasExtra("debugUseProduction")) {
            val useProduction = intent.getBooleanExtra("debugUseProduction", true)
            settingsStore.setUseProduction(useProduction)
        }
    }

    private fun applyDebugLogin(intent: Intent) {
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
