package app.download

import com.pelratro.app.companion.data.api.ApiResult
import ei.f_2
import ei.g_2
import ei.w_2
import ei.y_2
import app.auth.e0_2

interface FileDownloadApi {
    @f_2
    @w_2
    suspend fun downloadFile(@y_2 url: String): ApiResult<e0_2>

    /**
     * Void result: only success or failure of the call matters.
     */
    @g_2
    suspend fun checkFileExists(@y_2 url: String): ApiResult<Void>
}
