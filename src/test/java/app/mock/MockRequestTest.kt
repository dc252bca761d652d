package app.mock

import app.domain.managers.MocksManager
import app.stores.StoresService
import com.google.gson.Gson
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.data.api.getBodyOrThrow
import config.ServerUrls
import koin.global.GlobalKoinHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Job 2.14: a mock saved on the mocks screen answers its request in place of the backend. */
class MockRequestTest : StandInApiTest() {

    private fun storeCount(mocks: MocksManager): Int = runBlocking {
        // The same preferences give the API URL and feed the interceptor.
        val prefs = debugPreferences()
        ApiClient<StoresService>().createClient(
            CoroutineScope(Dispatchers.IO), ServerUrls(prefs).getApiUrl(), Gson(), StoresService::class.java,
            mockInterceptor = MockInterceptor(mocks, prefs)
        ).fetchStores("Bearer t", "de", "de_DE").getBodyOrThrow().list.size
    }

    @Test
    fun enabledMockRedirectsTheTaggedRequest() = runBlocking {
        // The mock server is the stand-in here (the setting the mocks screen keeps).
        RuntimeEnvironment.getApplication().getSharedPreferences("Debug_Preferences_Name_Storage", 0).edit()
            .putString("debug_postman_mock_base_url", stub.baseUrl().removeSuffix("/")).commit()
        val mocks = GlobalKoinHolder.get().koin.get<MocksManager>()
        // first() takes the current list of the mocks flow; single() fails unless exactly one mock
        // has this tag.
        val stores = mocks.getAllMocks().first().single { it.tag == "/companion-store/v1/stores" }
        assertEquals(false, stores.isEnable)
        assertEquals(2, storeCount(mocks))

        // copy keeps the tag and changes only the URL and the switch.
        mocks.saveMock(stores.copy(mockUrl = "/companion-store/v1/stores/fr", isEnable = true))
        assertEquals(1, storeCount(mocks))

        // The mock URL stays set; the disabled switch alone brings back the real answer.
        mocks.saveMock(stores.copy(mockUrl = "/companion-store/v1/stores/fr", isEnable = false))
        assertEquals(2, storeCount(mocks))
    }
}
