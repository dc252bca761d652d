/*
 * Fetches the digital card photo and caches the path of the locally stored file for one day.
 * refresh gets an IDAM access token, then requests the photo with that bearer token and the
 * selected card's business id. Each failure becomes a Result.failure carrying a specific
 * exception. On a 200 response, the body bytes go to PhotoFileStorage. For credit customers, the
 * response's Validated header decides whether the path is cached or returned inside
 * PhotoNotValidatedYet.
 */
package com.pelratro.app.companion.data.services.companioncard

import app.network.ApiService
import app.base.ExpiringCache
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.getBodyUnchecked
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.domain.errors.APIErrors
import app.companion.BearerToken
import app.companion.PhotoFileStorage
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.ResponseBody
import app.storage.ExpiringStringStorage
import app.user.UserManagerCompanion

/**
 * Handles all states around photo of a digital card. The photo itself is stored locally.
 * This repository also synchronized the state of the photo, so the digital card screen
 * can focus on showing this data.
 */
class PriteRixPhotoRepository(
    private val storage: ExpiringStringStorage,
    private val companionPhotoService: ApiService,
    private val userManagerCompanion: UserManagerCompanion,
    private val fileIO: PhotoFileStorage,
) : ExpiringCache<Unit, String>(storage) {
    companion object

    class PhotoNotSetException : Exception("Photo not set yet - 204 No Content")
    class PhotoNotFoundException : Exception("Photo not found")
    /**
     * The photo is written to disk before the validation check, so this exception carries the
     * stored file's path.
     */
    class PhotoNotValidatedYet(val photoPath: String) : Exception("Photo of credit customer is not yet validated")

    init {
        /**
         * The cached path is valid for one day.
         */
        setMaxAge(TimeUnit.DAYS, 1)
    }

    override suspend fun refresh(args: Unit): Result<String> {
        val idamTokenResult = userManagerCompanion.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)
        if (!idamTokenResult.isSuccess) {
            // A failed token lookup stops the refresh before any photo request. A generic
            // exception stands in only when the token result holds no cause.
            return Result.failure(idamTokenResult.exceptionOrNull() ?: Exception("Error while requesting IDAM token"))
        }
        val idamAccessToken = idamTokenResult.getOrThrow()
        val getPhotoResult = companionPhotoService.getPhoto(
            bearerToken = BearerToken(idamAccessToken).getToken(),
            businessCardGuid = userManagerCompanion.fetchSelectedCustomer().selectedCard?.businessId ?: ""
        )

        if (!getPhotoResult.isSuccess) {
            // A 404 error is reported the same way as a 204 success: the photo simply isn't set.
            return if (getPhotoResult.getErrorOrNull() is APIErrors.Error404) {
                Result.failure(PhotoNotSetException())
            } else {
                Result.failure(getPhotoResult.getErrorOrNull() ?: Exception("Error while requesting photo"))
            }
        }

        val responseBody = getPhotoResult.getBodyUnchecked()
        val successResult = getPhotoResult as ApiResult.Success<ResponseBody>
        val headers = successResult.headers
        val httpCode = successResult.httpCode

        // The call can succeed with a code other than 200. A 204 means no photo. Any other code,
        // for example 206, becomes PhotoNotFoundException.
        if (httpCode == 204) {
            return Result.failure(PhotoNotSetException())
        } else if (httpCode != 200) {
            return Result.failure(PhotoNotFoundException())
        }

        val byteArray = responseBody?.byteStream()?.readBytes()
        val imagePath = fileIO.storePhoto(byteArray)

        // In case of returning customer incl. credit logic that is not validated yet
        val isCreditCustomer = userManagerCompanion.isCreditCustomer()
        val isValidated = headers.isValidated()
        // Non-credit customers skip this check. For credit customers, a missing header or a value
        // of "0" returns the path in the exception and leaves the cache unchanged.
        if (isCreditCustomer && !isValidated) {
            return Result.failure(PhotoNotValidatedYet(imagePath))
        }

        // The cache is updated only after every check has passed.
        setValue(imagePath)
        storage.saveData(imagePath)
        storage.setExpiresAt(System.currentTimeMillis())

        return Result.success(imagePath)
    }

    private fun Headers.isValidated(): Boolean {
        // A missing header reads as null, which fails the comparison, so the photo counts as not
        // validated.
        return this["Validated"] == "1"
    }

}
