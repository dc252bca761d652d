/*
 * Turns network and HTTP failures into typed errors and user-facing text. In the companion, create
 * sorts a Throwable by kind and sends HTTP failures through mapHttpError. When asked, it sends 400
 * bodies through parseIdamError, which reads the IDAM code, logs it and picks an IDAMApiErrors
 * subtype. createFromCode does the same status mapping from a bare code and body. The instance
 * methods work separately: classify reduces a Throwable to an ErrorCode, and getErrorMessages
 * turns that code into a header and body from string resources.
 */
package errors

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import com.pelratro.app.companion.domain.models.errors.IDAMErrorResponse
import de.metro.alex.customer.priterix.makro.R
import retrofit2.HttpException
import okhttp3.ResponseBody
import org.slf4j.LoggerFactory
import java.io.IOException
import java.util.concurrent.TimeoutException

class ErrorMapper {

    /**
     * Each constant lists the exact IDAM codes it covers. Matching uses string equality through
     * in, not a numeric range, so a code such as 0201014 matches none and becomes General.
     */
    enum class IdamErrorCode(val ranges: Array<String>) {
        /**
         * The last digit of these codes becomes the attempt count, so 0201001 through 0201005 give
         * attempts 1 to 5.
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

    /**
     * Because this is the companion, create and createFromCode are called on the class, while
     * classify and getErrorMessages need an instance.
     */
    companion object ApiErrorFactory {

        /**
         * Maps a status code to an APIErrors subtype and puts the error body text into it.
         * Statuses 400, 404, 423 and 500 to 599 have their own kinds; anything else, such as 401
         * or 409, becomes UnknownError.
         */
        private fun mapHttpError(
            httpException: HttpException,
            parseAsIdamError: Boolean
        ): APIErrors {
            val statusCode = httpException.code()

            // Each branch reads the error body exactly once, which matters because an OkHttp body
            // stream can be consumed only once; a missing response or body gives null.
            return when {
                statusCode == 400 -> {
                    // With parseAsIdamError set, the 400 body is decoded as an IDAM error instead
                    // of being kept as raw text.
                    if (parseAsIdamError) {
                        parseIdamError(httpException, httpException.response()?.errorBody()?.string())
                    } else {
                        APIErrors.Error400(
                            rootException = httpException,
                            errorBody = httpException.response()?.errorBody()?.string()
                        )
                    }
                }

                statusCode == 404 -> APIErrors.Error404(
                    rootException = httpException,
                    errorBody = httpException.response()?.errorBody()?.string()
                )

                statusCode == 423 -> APIErrors.Error423(
                    rootException = httpException,
                    errorBody = httpException.response()?.errorBody()?.string()
                )

                // This is a range check, so 500, 503 and 599 all map to Error5XX.
                statusCode in 500..599 -> APIErrors.Error5XX(
                    rootException = httpException,
                    errorBody = httpException.response()?.errorBody()?.string()
                )

                else -> APIErrors.UnknownError(
                    rootException = httpException,
                    errorBody = httpException.response()?.errorBody()?.string()
                )
            }
        }

        /**
         * Logs the IDAM code with the body pretty-printed. The body must be a JSON object, or
         * asJsonObject throws and the exception reaches the caller.
         */
        private fun logIdamError(responseBody: String?, errorDescription: String) {
            val logger = LoggerFactory.getLogger(ErrorMapper::class.java)

            if (responseBody != null) {
                val jsonObject = JsonParser().parse(responseBody).asJsonObject
                val prettyJson = GsonBuilder().setPrettyPrinting().create().toJson(jsonObject)
                logger.error("\n❌ Error: IDAM error $errorDescription, response is $prettyJson")
            } else {
                logger.error("\n❌ Error: IDAM error $errorDescription, response or error body was not available")
            }
        }

        /**
         * Decodes an IDAM error body and picks the IDAMApiErrors kind from its errorDescription,
         * keeping the original exception and the raw body text. Any failure while decoding,
         * logging or matching is caught and yields General with code -1 and no body.
         */
        private fun parseIdamError(exception: Throwable, body: String?): IDAMApiErrors {
            return try {
                val adapter = Gson().getAdapter(IDAMErrorResponse::class.java)
                // If the body is null, toString() gives the text "null", so the adapter still
                // receives a string. Anything the adapter throws goes to the catch below.
                val stringifiedErrorBody = body.toString()
                val errorBody = adapter.fromJson(stringifiedErrorBody)
                // Binds the decoded response and the body text to the names used in the branches
                // below.
                val (idamError, responseBody: String) = Pair(
                    errorBody,
                    stringifiedErrorBody
                )
                // Logging runs before matching, so anything thrown here also ends in the catch and
                // yields General -1 instead of a specific kind.
                logIdamError(responseBody, idamError.errorDescription)

                // This return leaves the function from inside the try; the catch value is used
                // only when something above threw.
                return when (idamError.errorDescription) {
                    in IdamErrorCode.INVALID_CREDENTIALS.ranges -> IDAMApiErrors.InvalidCredentials(
                        attempt = idamError.errorDescription.last().digitToInt(),
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )

                    in IdamErrorCode.UNKNOWN_ACCOUNT.ranges -> IDAMApiErrors.UnknownAccount(
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )

                    in IdamErrorCode.LOCKED_ACCOUNT.ranges -> IDAMApiErrors.LockedAccount(
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )

                    in IdamErrorCode.BLOCKED_ACCOUNT.ranges -> IDAMApiErrors.BlockedAccount(
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )

                    in IdamErrorCode.INACTIVE_STATE.ranges -> IDAMApiErrors.InactiveState(
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )

                    in IdamErrorCode.INVALID_USER_TYPE.ranges -> IDAMApiErrors.InvalidUserType(
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )

                    in IdamErrorCode.PASSWORD_EXPIRED.ranges -> IDAMApiErrors.PasswordExpired(
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )

                    in IdamErrorCode.USER_ACCOUNT_ISSUE.ranges -> IDAMApiErrors.UserAccountIssue(
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )

                    else -> IDAMApiErrors.General(
                        code = idamError.errorDescription,
                        rootException = exception,
                        errorBody = responseBody
                    )
                }
            } catch (e: Exception) {
                // Code -1 is not in any IdamErrorCode list, and the body is dropped here even when
                // it was read.
                IDAMApiErrors.General(
                    code = "-1",
                    rootException = exception,
                    errorBody = null
                )
            }
        }

        /**
         * Maps a Throwable to an [APIErrors] subtype. [parseAsIdamError] decides
         * whether a 400 response is parsed as an IDAM error.
         */
        fun create(throwable: Throwable, parseAsIdamError: Boolean = false): APIErrors {
            // Timeouts and I/O failures both become NoInternet with no message. An error the API's
            // call adapter already mapped keeps its kind; its 400 body is read as an IDAM error when
            // asked. Any other non-HTTP throwable becomes UnknownError.
            return when (throwable) {
                is APIErrors.Error400 -> if (parseAsIdamError) parseIdamError(throwable.rootException, throwable.errorBody) else throwable
                is APIErrors -> throwable
                is TimeoutException -> APIErrors.NoInternet(throwable, null)
                is IOException -> APIErrors.NoInternet(throwable, null)
                is HttpException -> mapHttpError(throwable, parseAsIdamError)
                else -> APIErrors.UnknownError(throwable, null)
            }
        }

        /**
         * Maps a known HTTP error code + response body to an [APIErrors] subtype.
         */
        fun createFromCode(errorCode: Int, errorResponseBody: ResponseBody): APIErrors {
            // Uses the same status mapping as mapHttpError plus 409, for callers that hold only a
            // code and a body. For example, 502 becomes Error5XX and 401 becomes UnknownError.
            // Each root exception is a new Throwable with no message, so its stack trace points
            // here rather than at the failed request.
            return when {
                errorCode == 400 -> APIErrors.Error400(
                    rootException = Throwable(),
                    errorBody = errorResponseBody.string()
                )

                errorCode == 404 -> APIErrors.Error404(
                    rootException = Throwable(),
                    errorBody = errorResponseBody.string()
                )

                errorCode == 409 -> APIErrors.Error409(
                    rootException = Throwable(),
                    errorBody = errorResponseBody.string()
                )

                errorCode == 423 -> APIErrors.Error423(
                    rootException = Throwable(),
                    errorBody = errorResponseBody.string()
                )

                errorCode in 500..599 -> APIErrors.Error5XX(
                    rootException = Throwable(),
                    errorBody = errorResponseBody.string()
                )

                else -> APIErrors.UnknownError(
                    rootException = Throwable(),
                    errorBody = errorResponseBody.string()
                )
            }
        }
    }

    /**
     * Unlike mapHttpError, this gives 423 and 409 no category of their own, so they fall to
     * UNKNOWN_ERROR.
     */
    private fun classifyHttp(httpException: HttpException): ErrorCode {
        return when (httpException.code()) {
            400 -> ErrorCode.ERROR_400
            404 -> ErrorCode.ERROR_404
            in 500..599 -> ErrorCode.ERROR_5XX
            else -> ErrorCode.UNKNOWN_ERROR
        }
    }

    /**
     * A null throwable matches no is check and yields UNKNOWN_ERROR; timeouts and I/O failures
     * both count as no connection.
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
     * Returns the header and body text for a category. Only NO_INTERNET gets its own strings;
     * every other code, including ERROR_400 and ERROR_404, shares the generic unknown-error pair,
     * which ERROR_5XX names explicitly. Both parts are always filled here, although the second is
     * typed nullable.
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
