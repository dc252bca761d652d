package com.pelratro.app.companion.data.api

import app.companion.AppBuildConfig
import app.storage.DebugPreferences
import com.google.gson.Gson
import com.google.gson.JsonParser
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
 * Runs the backend stand-in on a copy of stubs/data (which a test may change, as the backend's data
 * changes while the app runs) and builds the app's Retrofit APIs with
 * ApiClient on the base URL that ServerUrls reads from the setting the stand-in sets.
 */
abstract class StandInApiTest : KoinRobolectricTest() {

    protected lateinit var stub: BackendStub
    protected lateinit var dataDir: Path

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

    /** Gives the NL article's first bundle a bulk level from 2 on with a net single price (NL shows net prices first). */
    protected fun addNetBulkLevel(shopVariantId: String, singleNet: Double) {
        val file = dataDir.resolve("assortment.json")
        val assortment = JsonParser.parseString(Files.readString(file)).asJsonObject
        val article = assortment["NL"].asJsonObject["articles"].asJsonArray.map { it.asJsonObject }.single { it["shopVariantId"].asString == shopVariantId }
        article["bundles"].asJsonArray[0].asJsonObject["fulfillment"].asJsonArray[0].asJsonObject.add("dnrLevels", JsonParser.parseString("""[{"threshold": 2, "singleNet": $singleNet, "relativeDiscount": 10}]"""))
        Files.writeString(file, assortment.toString())
    }

    protected fun debugPreferences() = DebugPreferences(RuntimeEnvironment.getApplication(), AppBuildConfig)

    protected fun <T> api(clazz: Class<T>): T =
        ApiClient<T>().createClient(CoroutineScope(Dispatchers.IO), ServerUrls(debugPreferences()).getApiUrl(), Gson(), clazz)
}
