/*
 * Checks the flexible in-app update flow. The backend holds a deprecation notice for nl, and
 * Play's FakeAppUpdateManager reports an update, so NavigationActivity shows the update
 * confirmation. The test then drives the fake through accept, download start and completion. It
 * expects a snackbar saying the version is ready, whose action brings up the install splash.
 */
package com.pelratro.app.companion.ui.navigation

import com.pelratro.app.companion.TestLogin.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.user.CountryManager
import com.google.android.material.R as MaterialR
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.pelratro.app.companion.BackendRobolectricTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A flexible update the user accepted downloads; the app then offers to install it. */
class AppUpdateInstallTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    @Test
    fun downloadedUpdateIsOfferedForInstall() {
        backend.setDeprecationNotice("nl", 0, Int.MAX_VALUE, 0)
        val store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()) as FakeAppUpdateManager
        // Int.MAX_VALUE is the highest possible version code, so the offered update is newer than
        // any installed build.
        store.setUpdateAvailable(Int.MAX_VALUE)
        val activity = Robolectric.buildActivity(
            NavigationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        ).setup().get()
        waitFor { store.isConfirmationDialogVisible }

        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        // Runs the main-thread work the download events queued, so the snackbar exists before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val text = activity.findViewById<TextView>(MaterialR.id.snackbar_text)
        assertEquals("New app version is ready!", text.text.toString())
        // Taps the snackbar action; the fake then reports its install splash screen as visible.
        activity.findViewById<TextView>(MaterialR.id.snackbar_action).performClick()
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
