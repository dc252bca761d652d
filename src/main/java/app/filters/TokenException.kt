package app.filters

/**
 * Sealed, so a when over these cases can be exhaustive.
 */
sealed class TokenException(message: String) : Throwable(message) {
    class TokenRequestException : TokenException("Token request error")
    class TokenResultException : TokenException("Token request result error")
    class TokenNotFoundException : TokenException("Token not found in cache")
    class TokenRequestFailedException : TokenException("Token request failed")
    class CredentialsUnavailableException : TokenException("Credentials unavailable")
}
