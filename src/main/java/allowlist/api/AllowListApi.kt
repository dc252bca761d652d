package allowlist.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.allowlist.models.AllowListResponse
import ei.f_2
import ei.i_2
import ei.s_2

interface AllowListApi {
    /**
     * The tag keeps a leading slash but the f_2 path does not. The {country} placeholder is filled
     * from the s_2 argument.
     */
    @RequestTag("/allowlist/v1/{country}/self")
    @f_2("allowlist/v1/{country}/self")
    suspend fun fetchAllowList(
        @i_2("Authorization")
        bearerToken: String,
        @s_2("country")
        country: String
    ): ApiResult<AllowListResponse>
}
