/*
 * Defines a hook that takes a response and an optional route and returns a request to send next,
 * or null for none; the companion exposes a no-op instance and a default instance.
 */
package app.auth

import app.authenticator.DefaultAuthenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

interface Authenticator {
    @Throws(IOException::class)
    fun authenticate(route: Route?, response: Response): Request?

    private class NoAuthenticator : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // Returning null means no follow-up request is produced.
            return null
        }
    }

    companion object {
        /** An authenticator that knows no credentials and makes no attempt to authenticate.  */
        val NONE: Authenticator = NoAuthenticator()
        val DEFAULT: Authenticator = DefaultAuthenticator()
    }
}
