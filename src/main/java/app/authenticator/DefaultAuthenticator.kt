package app.authenticator

import app.auth.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** Answers a challenge with the credentials java.net.Authenticator holds, as OkHttp's JAVA_NET_AUTHENTICATOR does. */
class DefaultAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? =
        okhttp3.Authenticator.JAVA_NET_AUTHENTICATOR.authenticate(route, response)
}
