/*
 * Reports failed HTTP responses to DataDog as events and returns every response unchanged. Codes
 * 400–499 are sent as warnings, 500–599 as errors, and all other codes are not reported.
 */
package com.pelratro.app.companion.data.api

import app.companion.DataDog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DataDogErrorInterceptor(private val dataDog: DataDog) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code in 400..499) {
            logResponse(request, response, DataDog.AlertType.WARNING)
        }
        if (response.code in 500..599) {
            logResponse(request, response, DataDog.AlertType.ERROR)
        }

        return response
    }

    @Throws(IOException::class)
    private fun logResponse(request: Request, response: Response, alertType: DataDog.AlertType) {
        // This becomes the event title: for example, code 404 with path segments [api, items]
        // gives "404 + api/items".
        val url = "${response.code} + ${request.url.pathSegments.joinToString("/")}"
        // peekBody copies up to 1,000,000 bytes without consuming the body, so callers further up
        // the chain can still read the response.
        val body = response.peekBody(1000000).string()
        // This is empty when the request has no Calltreeid header.
        val calltree = request.header("Calltreeid") ?: ""
        // trimMargin removes the indentation and the "|" marker, leaving "Calltreeid:<id>" on one
        // line and the body on the next.
        val description = "Calltreeid:$calltree\n            |$body"
            .trimMargin()
        val tags = arrayOf("c${response.code}")

        dataDog.sendEvent(url, description, tags, alertType = alertType)
    }
}
