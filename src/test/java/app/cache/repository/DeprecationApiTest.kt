/*
 * Queries the deprecation notice through DeprecationApi. A known country starts with an error
 * value of 0 and then reports the warning and error values set on the stub. An unknown country
 * code comes back as a failure carrying a 404 error.
 */
package app.cache.repository

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.domain.errors.APIErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeprecationApiTest : StandInApiTest() {

    @Test
    fun toldTheAppVersionIsDeprecated() = runBlocking {
        val api = api(DeprecationApi::class.java)
        assertEquals(0, api.fetchNotice("release", "de").getBodyOrThrow().error)

        // After the stub's notice for de changes, a fresh fetch must reflect it.
        stub.setDeprecationNotice("de", 0, 31444, 31444)

        val notice = api.fetchNotice("release", "de").getBodyOrThrow()
        assertEquals(31444, notice.warning)
        assertEquals(31444, notice.error)
    }

    @Test
    fun unknownCountryIsA404Failure() = runBlocking {
        val result = api(DeprecationApi::class.java).fetchNotice("release", "xx")
        // The cast throws if the call did not fail, so a success also fails the test.
        assertTrue((result as ApiResult.Failure).apiError is APIErrors.Error404)
    }
}
