// Stands in for the Datadog events API client (POST api/v1/events, key in the DD-API-KEY header)
// that app/companion/DataDog.kt sends events through; Datadog's own SDK is not what the app calls.
package datadog

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.services.datadog.DataDogBody
import com.pelratro.app.companion.data.services.datadog.DataDogResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ConfigSource {
    @POST("api/v1/events")
    suspend fun postEvent(@Header("DD-API-KEY") apiKey: String, @Body body: DataDogBody): ApiResult<DataDogResponse>
}
