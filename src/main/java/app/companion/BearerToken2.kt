package app.companion

class BearerToken2 constructor(rawBearerToken: String) {
    /**
     * The prefix is added here, so pass the token without "Bearer ".
     */
    private val token: String = "Bearer $rawBearerToken"

    fun getToken(): String {
        return token
    }
}
