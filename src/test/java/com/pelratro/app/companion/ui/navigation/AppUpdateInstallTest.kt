package com.pelratro.app.companion.ui.navigation

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.user.CountryManager
import com.google.android.material.R as MaterialR
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.pelratro.app.companion.KoinRobolectricTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** A flexible update the user accepted downloads; the app then offers to install it. */
class AppUpdateInstallTest : KoinRobolectricTest() {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub.start().pointAppAt()
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun downloadedUpdateIsOfferedForInstall() {
        backend.setDeprecationNotice("nl", 0, Int.MAX_VALUE, 0)
        val store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()) as FakeAppUpdateManager
        store.setUpdateAvailable(Int.MAX_VALUE)
        val activity = Robolectric.buildActivity(
            NavigationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        ).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!store.isConfirmationDialogVisible && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()

        val text = activity.findViewById<TextView>(MaterialR.id.snackbar_text)
        assertEquals("New app version is ready!", text.text.toString())
        activity.findViewById<TextView>(MaterialR.id.snackbar_action).performClick()
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
