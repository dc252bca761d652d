/*
 * Wraps the outcome of an API call: Success carries the body, HTTP code and headers, and Failure
 * carries an APIErrors.
 */
package com.pelratro.app.companion.data.api

import okhttp3.Headers
import com.pelratro.app.companion.domain.errors.APIErrors

sealed class ApiResult<out Body> {

    val isSuccess: Boolean get() = this is Success
    val isFailure: Boolean get() = this is Failure

    class Success<out Body>(
        val body: Body,
        val httpCode: Int,
        val headers: Headers
    ) : ApiResult<Body>()

    class Failure(
        val apiError: APIErrors
    ) : ApiResult<Nothing>()
}
