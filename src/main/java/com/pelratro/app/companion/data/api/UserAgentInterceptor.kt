package com.pelratro.app.companion.data.api

import java.io.IOException
import java.util.UUID
import app.auth.d0_2
import app.auth.w_2
import app.user.CompanionAppInfo

class UserAgentInterceptor(private val userTokenManager: CompanionAppInfo) : w_2 {

    @Throws(IOException::class)
    override fun intercept(chain: w_2.a): d0_2 {
        val request = chain.f()
        // One fresh UUID per request goes into both the Calltreeid and X-Correlation-Id headers,
        // so the two always match.
        val uuid = UUID.randomUUID().toString()

        val requestBuilder = request.h()
            .h(USER_AGENT_KEY, userTokenManager.buildAppUserAgent())
            .h(CALLTREE_ID_KEY, uuid)
            .h(X_CORRELATION_ID_KEY, uuid)
            .j(request.g(), request.a())

        return chain.b(requestBuilder.b())
    }

    companion object {
        private const val USER_AGENT_KEY = "User-Agent"
        private const val CALLTREE_ID_KEY = "Calltreeid"
        private const val X_CORRELATION_ID_KEY = "X-Correlation-Id"
    }
}
