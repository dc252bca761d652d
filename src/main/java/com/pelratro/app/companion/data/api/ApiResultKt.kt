/*
 * Helpers that read an ApiResult: getBodyOrThrow rethrows a Failure's apiError first, while
 * getBodyUnchecked casts directly and so throws ClassCastException on a Failure.
 */
package com.pelratro.app.companion.data.api

fun <Body> ApiResult<Body>.getBodyOrThrow(): Body {
    throwIfFailure()
    return (this as ApiResult.Success).body!!
}

fun ApiResult<*>.getErrorOrNull(): Throwable? {
    return (this as? ApiResult.Failure)?.apiError
}

fun <Body> ApiResult<Body>.getBodyUnchecked(): Body {
    return (this as ApiResult.Success).body
}

fun ApiResult<*>.throwIfFailure() {
    if (this is ApiResult.Failure) {
        throw apiError
    }
}
