/*
 * A Retrofit interface for the cards service: each call is a suspend GET that sends the caller's
 * token as the Authorization header and returns its body wrapped in ApiResult.
 */
package com.pelratro.app.companion.data.services.companioncard

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.services.companioncard.model.PendingBusinessesResponse
import com.pelratro.app.companion.data.services.companioncard.model.PersonDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The customer's cards service, as CustomerRepository and PendingBusinessRepository call it.
 */
interface CardsApi {
    /**
     * Retrofit sends the token string exactly as passed, so callers add any scheme prefix
     * themselves.
     */
    @GET("companion-card/v1/person")
    suspend fun getPersonDetails(@Header("Authorization") bearerToken: String): ApiResult<PersonDetailsResponse>

    @GET("companion-card/v1/pending-businesses")
    suspend fun getPendingBusinesses(@Header("Authorization") bearerToken: String): ApiResult<PendingBusinessesResponse>
}
