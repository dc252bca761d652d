package com.pelratro.app.companion.data.api

/**
 * Tags a request method with the key used to look up its mock.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestTag(val value: String)
