/*
 * Adds headers to every outgoing request: the app user agent from CompanionAppInfo, plus one new
 * random UUID sent as both Calltreeid and X-Correlation-Id, so the two IDs always match on a
 * request.
 */
package com.pelratro.app.companion.data.api

import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response
import app.user.CompanionAppInfo

class UserAgentInterceptor(private val userTokenManager: CompanionAppInfo) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val uuid = UUID.randomUUID().toString()

        // header() replaces any existing value with the same name instead of adding a second
        // value. The method and body are copied from the original request unchanged.
        val requestBuilder = request.newBuilder()
            .header(USER_AGENT_KEY, userTokenManager.buildAppUserAgent())
            .header(CALLTREE_ID_KEY, uuid)
            .header(X_CORRELATION_ID_KEY, uuid)
            .method(request.method, request.body)

        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val USER_AGENT_KEY = "User-Agent"
        /**
         * DataDogErrorInterceptor reads this same header name to tag its reports.
         */
        private const val CALLTREE_ID_KEY = "Calltreeid"
        private const val X_CORRELATION_ID_KEY = "X-Correlation-Id"
    }
}
