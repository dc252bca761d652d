/*
 * Checks how ErrorMapper turns failures into app errors: an IOException becomes NoInternet, HTTP
 * errors are sorted by status code with the body kept, and a 400 is read as an IDAM error only
 * when parseAsIdamError is true. classify is checked on its own, mapping 404 to ERROR_404 and an
 * unlisted 409 to UNKNOWN_ERROR.
 */
package errors

import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** Under Robolectric because the IDAM path logs through logback-android. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorMapperTest {

    /**
     * Wraps a Retrofit error response with the given code and JSON body in the HttpException
     * Retrofit raises for a non-2xx response.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun mapsStatusCodesAndConnectionFailures() {
        assertTrue(ErrorMapper.create(IOException()) is APIErrors.NoInternet)
        val notFound = ErrorMapper.create(httpError(404, "{\"message\":\"gone\"}"))
        assertTrue(notFound is APIErrors.Error404)
        // errorBody keeps the raw response body text.
        assertEquals("{\"message\":\"gone\"}", notFound.errorBody)
        // A 503 with an empty body still maps to Error5XX.
        assertTrue(ErrorMapper.create(httpError(503, "")) is APIErrors.Error5XX)
        assertEquals(ErrorCode.ERROR_404, ErrorMapper().classify(httpError(404, "")))
        assertEquals(ErrorCode.UNKNOWN_ERROR, ErrorMapper().classify(httpError(409, "")))
    }

    @Test
    fun readsIdamErrorsOnlyWhenAsked() {
        val body = "{\"error\":\"invalid_grant\",\"error_description\":\"0201003\",\"error_uri\":\"\"}"
        val idam = ErrorMapper.create(httpError(400, body), parseAsIdamError = true)
        assertTrue(idam is IDAMApiErrors.InvalidCredentials)
        // With parsing on, error_description 0201003 is expected as InvalidCredentials with
        // attempt 3.
        assertEquals(3, (idam as IDAMApiErrors.InvalidCredentials).attempt)
        // The same body without the flag is a plain Error400.
        assertTrue(ErrorMapper.create(httpError(400, body)) is APIErrors.Error400)
        val unknownCode = ErrorMapper.create(httpError(400, body.replace("0201003", "0209999")), true)
        // An error_description the mapper does not know falls back to General.
        assertTrue(unknownCode is IDAMApiErrors.General)
    }
}
