package com.pelratro.app.companion.data.api

import app.companion.AppBuildConfig
import app.storage.DebugPreferences
import com.google.gson.Gson
import com.pelratro.app.companion.KoinRobolectricTest
import config.ServerUrls
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/**
 * Runs the backend stand-in on a copy of stubs/data and builds the app's Retrofit APIs with
 * ApiClient on the base URL that ServerUrls reads from the setting the stand-in sets.
 */
abstract class StandInApiTest : KoinRobolectricTest() {

    protected lateinit var stub: BackendStub
    protected lateinit var dataDir: Path

    companion object {
        /** Sanne's business address delivered from store 21. */
        const val UTRECHT = """{ "addressId": "A-2345678-1", "country": "NL", "line1": "Oudegracht 1", "line2": "3511 AA Utrecht", "name": "Eetcafé de Vries", "storeNumber": "21" }"""
        /** Her business address delivered from store 20. */
        const val AMSTERDAM = """{ "addressId": "A-2345678-2", "country": "NL", "line1": "Prinsengracht 7", "line2": "1015 DR Amsterdam", "name": "Eetcafé de Vries", "storeNumber": "20" }"""
    }

    @Before
    fun startStandIn() {
        dataDir = Files.createTempDirectory("stand-in-data")
        val source = Paths.get("stubs/data")
        Files.walk(source).use { paths ->
            paths.forEach {
                val target = dataDir.resolve(source.relativize(it).toString())
                if (Files.isDirectory(it)) Files.createDirectories(target) else Files.copy(it, target)
            }
        }
        stub = BackendStub.start(dataDir).pointAppAt()
    }

    @After
    fun stopStandIn() {
        stub.stop()
        System.clearProperty(ServerUrls.SERVER)
    }

    /** In the data copy, Sanne's business delivers (FSD), so the app asks for its delivery addresses. */
    protected fun makeSanneADeliveryCustomer() {
        val users = dataDir.resolve("users.json").toFile()
        users.writeText(users.readText().replace(Regex("\"isFSD\": false(,\\s*\"name\": \"Eetcaf)"), "\"isFSD\": true$1"))
    }

    /** In the data copy, Sanne's card has [addresses] (of UTRECHT and AMSTERDAM) as its delivery addresses. */
    protected fun giveSanneAddresses(vararg addresses: String) {
        val webshop = dataDir.resolve("webshop.json").toFile()
        webshop.writeText(webshop.readText().replaceFirst("\"addresses\": {",
            "\"addresses\": { \"52811000202345678\": [" + addresses.joinToString(", ") + "],"))
    }

    protected fun debugPreferences() = DebugPreferences(RuntimeEnvironment.getApplication(), AppBuildConfig)

    protected fun <T> api(clazz: Class<T>): T =
        ApiClient<T>().createClient(CoroutineScope(Dispatchers.IO), ServerUrls(debugPreferences()).getApiUrl(), Gson(), clazz)
}
