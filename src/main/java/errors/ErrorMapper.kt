package errors

import android.content.Context
import com.google.gson.Gson
import com.google.gson.e_2
import com.google.gson.m_2
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import com.pelratro.app.companion.domain.models.errors.IDAMErrorResponse
import de.metro.alex.customer.priterix.makro.R
import retrofit2.HttpException
import app.auth.e0_2
import vh.d_2
import java.io.IOException
import java.util.concurrent.TimeoutException

class ErrorMapper {

    /**
     * The name says ranges, but each entry is an exact code string. parseIdamError matches with
     * `in`, so a code counts only when it is listed verbatim.
     */
    enum class IdamErrorCode(val ranges: Array<String>) {
        /**
         * parseIdamError reads remainingTries from the last digit, so "0201003" gives 3. Any code
         * added here must end in its try count.
         */
        INVALID_CREDENTIALS(
            arrayOf(
                "0201001",
                "0201002",
                "0201003",
                "0201004",
                "0201005"
            )
        ),
        UNKNOWN_ACCOUNT(arrayOf("0201009", "0201011")),
        LOCKED_ACCOUNT(arrayOf("0201007")),
        BLOCKED_ACCOUNT(arrayOf("0201008")),
        INACTIVE_STATE(arrayOf("0201006")),
        INVALID_USER_TYPE(arrayOf("0201010")),
        PASSWORD_EXPIRED(arrayOf("0201012")),
        USER_ACCOUNT_ISSUE(arrayOf("0201013"))
    }

    companion object ApiErrorFactory {

        private fun mapHttpError(
            httpException: HttpException,
            parseAsIdamError: Boolean
        ): APIErrors {
            val statusCode = httpException.a()

            return when {
                // parseAsIdamError matters only for 400. Every other status maps the same way
                // either way.
                statusCode == 400 -> {
                    if (parseAsIdamError) {
                        parseIdamError(httpException)
                    } else {
                        APIErrors.Error400(
                            cause = httpException,
                            message = httpException.c()?.d()?.v()
                        )
                    }
                }

                statusCode == 404 -> APIErrors.Error404(
                    cause = httpException,
                    message = httpException.c()?.d()?.v()
                )

                statusCode == 423 -> APIErrors.Error423(
                    cause = httpException,
                    message = httpException.c()?.d()?.v()
                )

                // The bounds are inclusive, so 500 and 599 both map to Error5XX.
                statusCode in 500..599 -> APIErrors.Error5XX(
                    cause = httpException,
                    message = httpException.c()?.d()?.v()
                )

                else -> APIErrors.UnknownError(
                    cause = httpException,
                    message = httpException.c()?.d()?.v()
                )
            }
        }

        /**
         * With a body, the logged text includes it as converted through m_2 and e_2. Without one,
         * only the description and a note are logged.
         */
        private fun logIdamError(responseBody: String?, errorDescription: String) {
            val logger = d_2.i(ErrorMapper::class.java)

            if (responseBody != null) {
                val jsonObject = m_2().b(responseBody).f()
                val prettyJson = e_2().g().b().s(jsonObject)
                logger.c("\n❌ Error: IDAM error $errorDescription, response is $prettyJson")
            } else {
                logger.c("\n❌ Error: IDAM error $errorDescription, response or error body was not available")
            }
        }

        private fun parseIdamError(exception: HttpException): IDAMApiErrors {
            return try {
                val adapter = Gson().m(IDAMErrorResponse::class.java)
                // If the chain yields null, toString() gives the text "null", so the adapter still
                // receives a string. Anything the adapter throws goes to the catch below.
                val stringifiedErrorBody = exception.c()?.d()?.v().toString()
                val errorBody = adapter.b(stringifiedErrorBody)
                val (idamError, responseBody: String) = Pair(
                    errorBody,
                    stringifiedErrorBody
                )
                // Logging runs before the mapping, so an exception thrown while logging also lands
                // in the catch and the parsed code is lost.
                logIdamError(responseBody, idamError.errorDescription)

                // The inner return exits parseIdamError directly. A code that matches no list
                // falls to General, with the raw code as cause.
                return when (idamError.errorDescription) {
                    in IdamErrorCode.INVALID_CREDENTIALS.ranges -> IDAMApiErrors.InvalidCredentials(
                        remainingTries = idamError.errorDescription.last().digitToInt(),
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )

                    in IdamErrorCode.UNKNOWN_ACCOUNT.ranges -> IDAMApiErrors.UnknownAccount(
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )

                    in IdamErrorCode.LOCKED_ACCOUNT.ranges -> IDAMApiErrors.LockedAccount(
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )

                    in IdamErrorCode.BLOCKED_ACCOUNT.ranges -> IDAMApiErrors.BlockedAccount(
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )

                    in IdamErrorCode.INACTIVE_STATE.ranges -> IDAMApiErrors.InactiveState(
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )

                    in IdamErrorCode.INVALID_USER_TYPE.ranges -> IDAMApiErrors.InvalidUserType(
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )

                    in IdamErrorCode.PASSWORD_EXPIRED.ranges -> IDAMApiErrors.PasswordExpired(
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )

                    in IdamErrorCode.USER_ACCOUNT_ISSUE.ranges -> IDAMApiErrors.UserAccountIssue(
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )

                    else -> IDAMApiErrors.General(
                        cause = idamError.errorDescription,
                        throwable = exception,
                        responseBody = responseBody
                    )
                }
            } catch (e: Exception) {
                // Any failure while parsing, logging or mapping gives General with cause "-1" and
                // no response body. The original exception is still kept.
                IDAMApiErrors.General(
                    cause = "-1",
                    throwable = exception,
                    responseBody = null
                )
            }
        }

        /**
         * Maps a Throwable to an [APIErrors] subtype. [parseAsIdamError] decides
         * whether a 400 response is parsed as an IDAM error.
         */
        fun create(throwable: Throwable, parseAsIdamError: Boolean = false): APIErrors {
            // Timeouts and I/O failures both become NoInternet with no message. Any other non-HTTP
            // throwable becomes UnknownError.
            return when (throwable) {
                is TimeoutException -> APIErrors.NoInternet(throwable, null)
                is IOException -> APIErrors.NoInternet(throwable, null)
                is HttpException -> mapHttpError(throwable, parseAsIdamError)
                else -> APIErrors.UnknownError(throwable, null)
            }
        }

        /**
         * Maps a known HTTP error code + response body to an [APIErrors] subtype.
         */
        fun createFromCode(errorCode: Int, errorResponseBody: e0_2): APIErrors {
            // No exception exists here, so each result gets a new Throwable as cause and the
            // body's v() as message. Unlike mapHttpError, 409 has its own case and no IDAM parsing
            // applies.
            return when {
                errorCode == 400 -> APIErrors.Error400(
                    cause = Throwable(),
                    message = errorResponseBody.v()
                )

                errorCode == 404 -> APIErrors.Error404(
                    cause = Throwable(),
                    message = errorResponseBody.v()
                )

                errorCode == 409 -> APIErrors.Error409(
                    cause = Throwable(),
                    message = errorResponseBody.v()
                )

                errorCode == 423 -> APIErrors.Error423(
                    cause = Throwable(),
                    message = errorResponseBody.v()
                )

                errorCode in 500..599 -> APIErrors.Error5XX(
                    cause = Throwable(),
                    message = errorResponseBody.v()
                )

                else -> APIErrors.UnknownError(
                    cause = Throwable(),
                    message = errorResponseBody.v()
                )
            }
        }
    }

    /**
     * Only 400, 404 and 500..599 get their own codes, so 409 and 423 fall to UNKNOWN_ERROR here.
     */
    private fun classifyHttp(httpException: HttpException): ErrorCode {
        return when (httpException.a()) {
            400 -> ErrorCode.ERROR_400
            404 -> ErrorCode.ERROR_404
            in 500..599 -> ErrorCode.ERROR_5XX
            else -> ErrorCode.UNKNOWN_ERROR
        }
    }

    /**
     * A null throwable matches no type check and gives UNKNOWN_ERROR.
     */
    fun classify(throwable: Throwable?): ErrorCode {
        return when (throwable) {
            is TimeoutException -> ErrorCode.NO_INTERNET
            is IOException -> ErrorCode.NO_INTERNET
            is HttpException -> classifyHttp(throwable)
            else -> ErrorCode.UNKNOWN_ERROR
        }
    }

    /**
     * Only NO_INTERNET gets its own texts. ERROR_5XX and every other code share the unknown-error
     * header and body. The second value is never null here.
     */
    fun getErrorMessages(context: Context, errorCode: ErrorCode): Pair<String, String?> {
        return when (errorCode) {
            ErrorCode.ERROR_5XX -> Pair(
                first = context.getString(R.string.General_Error_Unknown_Header),
                second = context.getString(R.string.General_Error_Unknown_Body)
            )
            ErrorCode.NO_INTERNET -> Pair(
                first = context.getString(R.string.General_Error_CantConnectToServer_Title),
                second = context.getString(R.string.General_Error_CantConnectToServer_Body)
            )
            else -> return Pair(
                first = context.getString(R.string.General_Error_Unknown_Header),
                second = context.getString(R.string.General_Error_Unknown_Body)
            )
        }
    }
}
