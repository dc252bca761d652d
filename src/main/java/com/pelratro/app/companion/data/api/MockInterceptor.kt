/*
 * Redirects selected requests to a mock server according to debug settings. For a request made
 * through a Retrofit method that carries RequestTag, the tag value is looked up in mocksManager.
 * An enabled mock replaces the URL with mockBaseUrl plus mockUrl and sets an x-api-key header. A
 * separate switch in debugPreferences reroutes URLs containing one of four fixed ids to matching
 * JSON files, and anything else proceeds unchanged.
 */
package com.pelratro.app.companion.data.api

import okhttp3.Interceptor
import okhttp3.Response
import app.storage.DebugPreferences
import app.domain.managers.MocksManager
import kotlinx.coroutines.runBlocking
import retrofit2.Invocation

class MockInterceptor internal constructor(
    private val mocksManager: MocksManager,
    private val debugPreferences: DebugPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Requests without an Invocation tag, and methods without RequestTag, pass through
        // unmodified.
        val tag = request.tag(Invocation::class.java) ?: return chain.proceed(requestBuilder.build())
        val method = tag.method()
        val requestTagAnnotation = method.getAnnotation(RequestTag::class.java) ?: return chain.proceed(requestBuilder.build())

        // runBlocking holds the OkHttp thread until the suspending lookup ends; a null result or a
        // disabled mock leaves the builder unchanged.
        runBlocking {
            mocksManager.getMock(requestTagAnnotation.value)?.let { mock ->
                if (mock.isEnable) {
                    requestBuilder
                        .url(debugPreferences.mockBaseUrl + mock.mockUrl)
                        .header("x-api-key", "YOUR_MOCK_SERVER_API_KEY")
                }
            }
        }

        // Matches against the original URL, not one set above, and when both apply this later url
        // call wins; only the first id found in else-if order is used.
        if (debugPreferences.isForceMockedRenmeBexProducts) {
            val fullUrl = request.url.toString()

            if (fullUrl.contains("5332038")) {
                requestBuilder
                    .url(debugPreferences.mockBaseUrl + "/5332038.json")
                    .header("x-api-key", "YOUR_MOCK_SERVER_API_KEY")
            } else if (fullUrl.contains("5332039")) {
                requestBuilder
                    .url(debugPreferences.mockBaseUrl + "/5332039.json")
                    .header("x-api-key", "YOUR_MOCK_SERVER_API_KEY")
            } else if (fullUrl.contains("5332040")) {
                requestBuilder
                    .url(debugPreferences.mockBaseUrl + "/5332040.json")
                    .header("x-api-key", "YOUR_MOCK_SERVER_API_KEY")
            } else if (fullUrl.contains("5332041")) {
                requestBuilder
                    .url(debugPreferences.mockBaseUrl + "/5332041.json")
                    .header("x-api-key", "YOUR_MOCK_SERVER_API_KEY")
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
