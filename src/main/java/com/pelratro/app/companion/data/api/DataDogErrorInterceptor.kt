package com.pelratro.app.companion.data.api

import app.companion.DataDog
import java.io.IOException
import app.auth.b0_2
import app.auth.d0_2
import app.auth.w_2

class DataDogErrorInterceptor(private val dataDog: DataDog) : w_2 {

    @Throws(IOException::class)
    override fun intercept(chain: w_2.a): d0_2 {
        val request = chain.f()
        // The request goes on unchanged, and the response is always returned as is, logged or not.
        val response = chain.b(request)

        // 4xx responses log as warnings and 5xx as errors; other codes are not logged.
        if (response.p() in 400..499) {
            logResponse(request, response, DataDog.AlertType.WARNING)
        }
        if (response.p() in 500..599) {
            logResponse(request, response, DataDog.AlertType.ERROR)
        }

        return response
    }

    @Throws(IOException::class)
    private fun logResponse(request: b0_2, response: d0_2, alertType: DataDog.AlertType) {
        val url = "${response.p()} + ${request.k().e().joinToString("/")}"
        val body = response.R(1000000).v()
        // Same header name UserAgentInterceptor sets; an empty string if it is missing.
        val calltree = request.d("Calltreeid") ?: ""
        val description = "Calltreeid:$calltree\n            |$body"
            .trimMargin()
        // The tag is "c" plus the status code, for example "c503".
        val tags = arrayOf("c${response.p()}")

        dataDog.sendEvent(url, description, *tags, alertType = alertType)
    }
}
