/*
 * Passes each request down the OkHttp chain and, when the response is a 401 whose reason phrase is
 * Unauthorized, logs its URL and clears all stored tokens in a background coroutine. The response
 * is returned unchanged either way, so callers still see the 401.
 */
package com.pelratro.app.companion.data.api

import app.storage.TokenStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.Response
import app.logging.Logger
import kotlin.coroutines.CoroutineContext

class TokenInterceptor(private val tokenStorage: TokenStorage) :
    Interceptor,
    CoroutineScope {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == 401 && response.message == "Unauthorized") {
            val url = response.request.url.toString()

            Logger.forClass(TokenInterceptor::class.java)
                .log("Token Interceptor Code 401 $url, All saved token's will be deleted")

            forceDeleteToken()
        }

        return response
    }

    private fun forceDeleteToken() {
        // Fire-and-forget on the IO dispatcher: intercept does not wait for it, so tokens may
        // still be stored when the response reaches the caller.
        launch {
            tokenStorage.deleteAllTokens()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob(null) + Dispatchers.IO

    companion object
}
