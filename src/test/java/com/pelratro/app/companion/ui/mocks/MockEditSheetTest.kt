/*
 * Drives the mocks screen to check two things: editing the stores mock changes what the app's own
 * stores request returns, and an empty URL is refused. Both tests go through openStoresMock. It
 * waits for the list to load, filters it to the stores path, expands the group row, optionally
 * flips the mock's switch and opens the edit sheet. settle and row keep the main looper and layout
 * moving so that the filtered rows are bound. storesMockUrl reads the saved mock from
 * MocksManager, so the assertions check stored state rather than the sheet's fields.
 */
package com.pelratro.app.companion.ui.mocks

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.domain.managers.MocksManager
import app.mock.edit.MockFragment
import app.stores.StoresRepository
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin.waitFor
import de.metro.alex.customer.priterix.makro.R
import koin.global.GlobalKoinHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.14: a mock switched on and edited on the mocks screen answers the app's own request. */
class MockEditSheetTest : BackendRobolectricTest() {

    /**
     * Stops the backend after every test, so no test inherits a running server from the one
     * before.
     */
    @After
    fun stopBackend() = backend.stop()

    /**
     * Ten rounds, each advancing the main looper by 100 ms of fake time and sleeping 30 ms of real
     * time. Together that is one virtual second and about 300 real milliseconds, which lets work
     * posted from background threads reach the main thread.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(30)
    }

    /**
     * RecyclerView binds view holders only during layout, so the list is measured and laid out at
     * a fixed 1080 by 1920 first; without it findViewHolderForAdapterPosition returns null. The
     * error names the position and the adapter's count, showing whether the list was too short.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position of ${adapter?.itemCount}")
    }

    /** Finds the stores mock on the mocks screen and opens its edit sheet, switching it on first if asked. */
    private fun openStoresMock(switchOn: Boolean, baseUrl: String? = null): DialogFragment {
        val activity = Robolectric.buildActivity(MocksActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mocksList)
        // Typed only when given; emptyUrlIsRefused passes none and leaves the field as the screen
        // filled it.
        baseUrl?.let { activity.findViewById<EditText>(R.id.baseUrlEditText).setText(it) }
        // The mocks load in the background; a late load would list them all again over the filter.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The unfiltered count, so the wait below can tell when the filter has narrowed the list.
        val all = list.adapter!!.itemCount
        activity.findViewById<EditText>(R.id.inputLayoutSearchMock).setText("/companion-store/v1/stores")
        waitFor { list.adapter!!.itemCount < all }
        settle()
        // Position 0 is the group row; clicking it shows its mocks beneath, putting the stores
        // mock at position 1.
        list.row(0).performClick()
        settle()
        // The switch inside the row is clicked before the row itself, so the sheet opens for a
        // mock already switched on.
        if (switchOn) list.row(1).findViewById<View>(R.id.switcher).performClick()
        list.row(1).performClick()
        settle()
        // single fails unless exactly one MockFragment is attached. The sheet is found by its tag
        // in that fragment's child manager, and the cast fails if it is not a DialogFragment.
        val mockFragment = activity.supportFragmentManager.fragments.filterIsInstance<MockFragment>().single()
        return mockFragment.childFragmentManager.findFragmentByTag("MockEditFragment") as DialogFragment
    }

    @Test
    fun savedMockAnswersTheStoresRequest() {
        val stores = GlobalKoinHolder.get().koin.get<StoresRepository>()
        // Before any edit, the refresh yields two stores; the later refresh yielding one shows the
        // mock answered instead.
        assertEquals(2, runBlocking { stores.refresh("Bearer t", "de", "de_DE") }.getOrThrow().size)

        // The mock server typed on the mocks screen is the stand-in.
        val content = openStoresMock(switchOn = true, baseUrl = backend.baseUrl().removeSuffix("/")).dialog!!.window!!.decorView
        content.findViewById<EditText>(R.id.editText).setText("/companion-store/v1/stores/fr")
        content.findViewById<View>(R.id.saveButton).performClick()
        val mocks = GlobalKoinHolder.get().koin.get<MocksManager>()
        // Saving is stored asynchronously, so wait until MocksManager reports the new URL before
        // refreshing again.
        waitFor { storesMockUrl(mocks) == "/companion-store/v1/stores/fr" }

        assertEquals(1, runBlocking { stores.refresh("Bearer t", "de", "de_DE") }.getOrThrow().size)
    }

    /**
     * Takes the first emission of the mocks flow and picks the mock tagged with the stores path;
     * single throws if none or several match.
     */
    private fun storesMockUrl(mocks: MocksManager) =
        runBlocking { mocks.getAllMocks().first() }.single { it.tag == "/companion-store/v1/stores" }.mockUrl

    @Test
    fun emptyUrlIsRefused() {
        val mocks = GlobalKoinHolder.get().koin.get<MocksManager>()
        // Read before the sheet opens, so the last assertion proves the refused save left the
        // stored URL as it was.
        val before = storesMockUrl(mocks)
        val sheet = openStoresMock(switchOn = false)
        val url = sheet.dialog!!.findViewById<EditText>(R.id.editText)
        url.setText("")
        sheet.dialog!!.findViewById<View>(R.id.saveButton).performClick()
        settle()

        // The refusal shows as the URL field's error text, and the sheet stays open.
        assertEquals("Url is empty", url.error?.toString())
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(before, storesMockUrl(mocks))
    }
}
