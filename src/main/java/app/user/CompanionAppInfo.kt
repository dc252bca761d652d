/*
 * Builds user-agent strings for the app. The WebView default agent comes first, and the app's own
 * part is appended after it.
 */
package app.user

import android.app.Application
import android.os.Build
import android.webkit.WebView
import de.metro.alex.customer.priterix.makro.R
import org.koin.core.component.KoinComponent
import java.util.Locale

class CompanionAppInfo(
    private val application: Application
) : KoinComponent {
    /** App name, package, version, device, Android release and locale. */
    fun buildAppUserAgent(): String {
        val appName = application.getString(R.string.appname)
        val packageName = application.getPackageName()
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL
        val androidVersion = "(Android " + Build.VERSION.RELEASE + ")"
        val locale = Locale.getDefault().toString()
        // The version text is fixed in this literal rather than read from the package, so it must
        // be edited by hand.
        return appName + "/;" + packageName + " (3.44.1/31444); " + deviceName + " " + androidVersion + "; " + locale
    }

    private fun getWebViewUserAgent(): String {
        // A throwaway WebView is created only to read its default agent. It is destroyed straight
        // away, and Android expects WebView use on the UI thread.
        val mWebView = WebView(this.application)
        val userAgentStringDefault = mWebView.getSettings().getUserAgentString()
        mWebView.destroy()
        return userAgentStringDefault
    }

    /** The WebView's default user agent followed by the app's own part. */
    fun getUserAgent(): String {
        val wua = getWebViewUserAgent()
        // Joined with " /;", which gives "<webview agent> /;<appName>/;<package> (…)".
        val res = "$wua /;${buildAppUserAgent()}"
        return res
    }

    companion object {
    }
}
