package app.companion

import android.webkit.URLUtil

// Helper class with functions used to check different types of strings if they're url of certain type
object UrlSchemeChecker {

    fun isMailtoUrl(url: String): Boolean {
        return url.startsWith("mailto:")
    }

    fun isIntentUrl(url: String): Boolean {
        return url.startsWith("intent://")
    }

    fun isPdfUrl(url: String): Boolean {
        return url.endsWith(".pdf", ignoreCase = true)
    }

    fun isHttpUrl(url: String): Boolean {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)
    }

    fun isTelUrl(url: String): Boolean {
        return url.startsWith("tel:")
    }
}
