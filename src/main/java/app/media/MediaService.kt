package app.media

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.media.models.Media
import ei.f_2
import ei.i_2
import ei.s_2
import ei.t_2

interface MediaService {
    /**
     * country fills the {country} placeholder in the path. header and customer may be null.
     */
    @RequestTag("/companion-media-provider/v1/{country}/media")
    @f_2("/companion-media-provider/v1/{country}/media")
    suspend fun fetchMedia(
        @i_2("Authorization") header: String?,
        @s_2("country") country: String,
        @t_2("customer") customer: String?
    ): ApiResult<Media>
}
