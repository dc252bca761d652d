/*
 * Lets Retrofit methods declare ApiResult<X>, which Retrofit sees as Call<ApiResult<X>>. The
 * factory's adapter wraps the real call so that every outcome reaches the caller through
 * onResponse: a 2xx answer as Success with its body, code and headers, and anything else as
 * Failure. toError picks the APIErrors kind from the exception and the status code.
 */
package com.pelratro.app.companion.data.api

import com.pelratro.app.companion.domain.errors.APIErrors
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces return [ApiResult] (suspend functions): a 2xx answer becomes
 * [ApiResult.Success], anything else or a failed call becomes [ApiResult.Failure] with its [APIErrors].
 */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null leaves other return types to other factories. For example, Call<User>
        // fails the second check because its parameter's raw type is User.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        // Retrofit's converter parses the body as X, the type parameter of ApiResult<X>.
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any?, Call<ApiResult<Any?>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any?>): Call<ApiResult<Any?>> = ApiResultCall(call)
        }
    }

    private class ApiResultCall<T>(private val delegate: Call<T>) : Call<ApiResult<T>> {

        override fun enqueue(callback: Callback<ApiResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Non-2xx answers also arrive here and become a Failure, so the caller's
                    // onFailure is never called.
                    callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // A transport failure has no HTTP code, so code 0 is passed. An IOException
                    // becomes NoInternet and any other throwable becomes UnknownError.
                    callback.onResponse(this@ApiResultCall, Response.success(ApiResult.Failure(toError(t, null, 0))))
                }
            })
        }

        /**
         * Only IOException is turned into a Failure here; any other exception from execute is
         * thrown to the caller.
         */
        override fun execute(): Response<ApiResult<T>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(ApiResult.Failure(toError(e, null, 0)))
        }

        @Suppress("UNCHECKED_CAST")
        private fun toResult(response: Response<T>): ApiResult<T> =
            if (response.isSuccessful) {
                // body() can be null, for example on a 204, and the unchecked cast lets that null
                // through as the Success body.
                ApiResult.Success(response.body() as T, response.code(), response.headers())
            } else {
                // The error body is read into a string once and stored with the status code in the
                // error.
                ApiResult.Failure(toError(HttpException(response), response.errorBody()?.string(), response.code()))
            }

        /**
         * IOException is checked before any code. With an HTTP error, 503 gives Error5XX, while
         * 401 or 422 give UnknownError.
         */
        private fun toError(t: Throwable, body: String?, code: Int): APIErrors = when {
            t is IOException -> APIErrors.NoInternet(t, body)
            code == 400 -> APIErrors.Error400(t, body)
            code == 404 -> APIErrors.Error404(t, body)
            code == 409 -> APIErrors.Error409(t, body)
            code == 423 -> APIErrors.Error423(t, body)
            code in 500..599 -> APIErrors.Error5XX(t, body)
            else -> APIErrors.UnknownError(t, body)
        }

        /**
         * The clone wraps a clone of the delegate, so the copy still adapts its results.
         */
        override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
