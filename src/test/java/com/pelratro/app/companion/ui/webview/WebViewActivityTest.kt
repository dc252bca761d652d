/*
 * Checks in Robolectric that WebViewActivity, started with URL, title and Authorization extras,
 * shows the title, loads the URL with the Authorization value as an extra HTTP header, and
 * finishes when the close button is tapped. A second test expects that without a URL extra the
 * activity is already finishing right after setup. Each test builds the activity through open
 * before reading its views.
 */
package com.pelratro.app.companion.ui.webview

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.pelratro.app.companion.KoinRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 2.12: open web content inside the app. */
class WebViewActivityTest : KoinRobolectricTest() {

    /**
     * setup() takes the activity through create, start and resume, so the views and any finish()
     * made during start-up are already in place when the assertions run.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

    @Test
    fun showsThePageWithItsTitleAndAuthorization() {
        val activity = open(
            Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
                .putExtra("URL", "http://127.0.0.1:1/privacy").putExtra("title", "Privacy policy")
                .putExtra("Authorization", "Bearer abc")
        )
        assertEquals("Privacy policy", activity.findViewById<TextView>(R.id.titleText).text.toString())
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        assertEquals("http://127.0.0.1:1/privacy", web.lastLoadedUrl)
        // lastAdditionalHttpHeaders is the header map given to the last loadUrl call, so this
        // passes only if the page was loaded with the extra headers.
        assertEquals("Bearer abc", web.lastAdditionalHttpHeaders["Authorization"])

        activity.findViewById<android.view.View>(R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAPageItCloses() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java))
        assertTrue(activity.isFinishing)
    }
}
