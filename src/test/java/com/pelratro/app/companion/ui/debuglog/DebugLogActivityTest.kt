/*
 * Writes a known line through SLF4J, then follows it from More into the debug log screen and out
 * through its share action. Robolectric only records the intent for the log screen, so the test
 * builds DebugLogActivity itself from that intent. The logged line is found in the HTML loaded
 * into the WebView, and in the shared text read back through the send intent's content URI.
 * Teardown clears the IO scheduler handler and the debug build so later tests run without them.
 */
package com.pelratro.app.companion.ui.debuglog

import com.pelratro.app.companion.TestLogin.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.user.CountryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.DebugBuild
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.slf4j.LoggerFactory

/** Job 2.14: in a debug build, More opens the debug log, which shows and shares what the app logged. */
class DebugLogActivityTest : BackendRobolectricTest() {

    @Before
    fun start() {
        DebugBuild.on()
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    @After
    fun stop() {
        RxJavaPlugins.setIoSchedulerHandler(null)
        DebugBuild.off()
    }

    @Test
    fun moreOpensTheLogToViewAndShare() {
        // Logged before any screen opens, so the line is already in the log when the screen reads
        // it.
        LoggerFactory.getLogger("DebugLogActivityTest").info("basket synced for store 42")
        val navigation = Robolectric.buildActivity(
            NavigationActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        ).setup().get()
        navigation.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        shadowOf(Looper.getMainLooper()).idle()
        navigation.findViewById<View>(R.id.moreDebugLogTextView).performClick()
        // The log screen is not started here; its recorded intent is replayed below to build the
        // activity.
        val opened = shadowOf(navigation).nextStartedActivity
        assertEquals(DebugLogActivity::class.java.name, opened.component?.className)

        // The log screen subscribes to the log on the IO scheduler just before it reads the log;
        // run that subscription at once so that a slow IO thread cannot miss the one emission.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The scheduler handler is set before this build, since the subscription happens while the
        // activity starts.
        val activity = Robolectric.buildActivity(DebugLogActivity::class.java, opened).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.debugLogWebView))
        // Stays null until the screen has called loadDataWithBaseURL, so the test waits for it.
        waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("basket synced for store 42"))

        shadowOf(activity).clickMenuItem(R.id.debug_log_menu_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT; the log travels as an EXTRA_STREAM
        // URI, not as inline text, so it is read back through the content resolver.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        val text = activity.contentResolver.openInputStream(shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!)!!.bufferedReader().readText()
        assertTrue(text.contains("basket synced for store 42"))
    }
}
