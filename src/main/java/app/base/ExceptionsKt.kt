/*
 * Turns a Retrofit error response into an Exception whose message is the error body's text, with
 * no message when there is no body.
 */
package app.base

import okhttp3.ResponseBody
import retrofit2.Response

fun createException(body: ResponseBody?): Exception {
    body?.let {
        return Exception(body.string())
    }
    return Exception()
}

fun Response<*>.toException(): Exception {
    return createException(errorBody())
}
