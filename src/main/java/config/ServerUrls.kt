package config

import app.storage.DebugPreferences

/**
 * Base URLs of the app's services. They come from settings, not from the code: the system
 * property [PRODUCTION_SERVER] or [TEST_SERVER], picked by the production/test switch that
 * [DebugPreferences] holds, else [SERVER] (one server for both, such as the local stand-in).
 */
class ServerUrls(private val debugPreferences: DebugPreferences) {

    private val baseUrl: String
        get() {
            val chosen = System.getProperty(if (debugPreferences.isUseProduction) PRODUCTION_SERVER else TEST_SERVER)
            val url = chosen ?: System.getProperty(SERVER)
                ?: throw IllegalStateException("No server URL set: system property $SERVER")
            return if (url.endsWith("/")) url else "$url/"
        }

    @get:JvmName("apiUrlProperty")
    val apiUrl: String get() = baseUrl

    val idamUrl: String get() = baseUrl

    val customerSettingsUrl: String get() = baseUrl

    @get:JvmName("customerSelfServiceUrlProperty")
    val customerSelfServiceUrl: String get() = baseUrl

    val filesUrl: String get() = baseUrl

    fun getApiUrl(): String = apiUrl

    fun getCustomerSelfServiceUrl(): String = customerSelfServiceUrl

    fun getMriUrl(): String = baseUrl

    companion object {
        const val SERVER = "companion.server.url"
        const val PRODUCTION_SERVER = "companion.server.production.url"
        const val TEST_SERVER = "companion.server.test.url"
    }
}
