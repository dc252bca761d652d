package app.depots

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.depots.models.Depot
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The depots (delivery stores) of a country, the DEPOTS entry of the request mocks.
 */
interface DepotService {
    @RequestTag("/orderfulfillment.depotsettings.v1/public/store/de/info")
    @GET("orderfulfillment.depotsettings.v1/public/store/{countryCode}/info")
    suspend fun fetchDepots(
        @Path(value = "countryCode") countryCode: String
    ): ApiResult<List<Depot>>
}
