/*
 * Runs StoreMapActivity against a BackendStub that is started before each test and stopped after
 * it, with the country set to NL. open builds the activity for a store id and idles the main
 * looper every 50 ms until the given condition holds or 30 seconds pass. It returns in both cases,
 * so each test asserts afterwards. Results are read from the storeMaps folder in the cache
 * directory and from the snackbar text.
 */
package com.pelratro.app.companion.ui.storelocator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.user.CountryManager
import com.pelratro.app.companion.KoinRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** Job 2.11: view a store's floor map (downloaded once, kept in the cache). */
class StoreMapActivityTest : KoinRobolectricTest() {

    /**
     * Assigned in start before every test and used by stop, so each test gets its own stub.
     */
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        // pointAppAt gives back the stub it was called on, which is kept so stop can shut it down.
        backend = BackendStub.start().pointAppAt()
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
    }

    @After
    fun stop() = backend.stop()

    private fun open(storeId: Int, until: (Activity) -> Boolean): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreMapActivity::class.java).putExtra("EXTRA_STORE_ID", storeId)
        val activity = Robolectric.buildActivity(StoreMapActivity::class.java, intent).setup().get()
        // Wall-clock deadline 30,000 ms ahead. The loop sleeps 50 ms between idles so background
        // work can post results to the main looper.
        val deadline = System.currentTimeMillis() + 30_000
        while (!until(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity
    }

    /**
     * The snackbar's text view is looked up by the material library's id. The result is null when
     * no snackbar is showing.
     */
    private fun snackbar(activity: Activity) =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * listFiles returns null when the folder does not exist yet. orEmpty turns that into an empty
     * list, so no download and no folder look the same.
     */
    private fun maps() = File(RuntimeEnvironment.getApplication().cacheDir, "storeMaps").listFiles().orEmpty().toList()

    @Test
    fun theStoreFloorMapIsDownloaded() {
        val activity = open(20) { maps().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        val map = maps().single()
        // ISO-8859-1 maps every byte to one character, so a binary file can be searched for the
        // ASCII marker without decoding errors.
        assertTrue(map.readText(Charsets.ISO_8859_1).contains("Floor map Amsterdam"))
        assertNull("an error was shown", snackbar(activity))
    }

    @Test
    fun aStoreWithoutMapShowsAnError() {
        // Store 99 has no floor map on the stub. The wait ends when an error snackbar shows, and
        // the cache must stay empty.
        val activity = open(99) { snackbar(it) != null }
        assertEquals(activity.getString(R.string.General_Error_Unknown_Header), snackbar(activity))
        assertTrue(maps().isEmpty())
    }
}
