package app.di

import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import df.p_2
import invoices.MrInvoicesApi
import kotlinx.coroutines.m0_2

/**
 * Unlike the other API clients, MrInvoicesApi uses the MRI URL from ServerUrls rather than the
 * general API URL.
 */
internal object OrdersApiDefinition : p_2<qh.a, nh.a, MrInvoicesApi> {
    override fun invoke(scope: qh.a, parameters: nh.a): MrInvoicesApi {
        // The date pattern has a quoted literal T and carries neither a zone offset nor fractions
        // of a second.
        return ApiClient().create(
            clientProvider = scope.e(m0_2::class, null, null),
            apiUrl = ServerUrls(scope.e(DebugPreferences::class, null, null)).getMriUrl(),
            gson = ApiClient.gsonWithDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
            apiClass = MrInvoicesApi::class.java,
            mockInterceptor = scope.e(MockInterceptor::class, null, null),
            interceptors = arrayOf(
                scope.e(NetworkConnectivityInterceptor::class, null, null),
                scope.e(UserAgentInterceptor::class, null, null),
                scope.e(DataDogErrorInterceptor::class, null, null),
                scope.e(TokenInterceptor::class, null, null)
            )
        )
    }
}
