/*
 * Coarse error categories that ErrorMapper.classify produces and getErrorMessages turns into text.
 */
package errors

enum class ErrorCode {
    NO_INTERNET,
    USER_CREDENTIALS_WRONG,
    UNKNOWN_ERROR,
    ERROR_400,
    ERROR_404,
    ERROR_5XX
}
