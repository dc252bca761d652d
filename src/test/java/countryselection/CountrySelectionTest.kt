/*
 * Drives the country selection screen end to end against the backend set up by
 * BackendRobolectricTest: a country is chosen in the picker sheet, saved through CountryManager,
 * and the screen finishes with RESULT_OK. The helpers run in the order launch, openPicker, choose;
 * choose opens the picker, taps the row whose label is the company name, checks the label on the
 * screen, then continues and waits for the activity to finish. The tests cover a first choice, a
 * choice after the activity is recreated with the picker open, and a change of country made from
 * the More tab, which then changes the home entries and the store locator pins.
 */
package countryselection

import com.pelratro.app.companion.TestLogin.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.storelocator.StoreLocatorActivity
import com.pelratro.app.companion.ui.countryselection.CountrySelectionActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CountrySelectionTest : BackendRobolectricTest() {

    /**
     * Passes TrackingSource as MainActivity and returns the controller rather than the activity,
     * so a test can recreate it and read the new instance with get().
     */
    private fun launch() = Robolectric.buildActivity(
        CountrySelectionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity::class.java)
            .putExtra("TrackingSource", "MainActivity")
    ).setup()

    private fun openPicker(activity: CountrySelectionActivity) {
        activity.findViewById<View>(R.id.spinnerCountrySelection).performClick()
        // Idling the main looper runs the posted work that shows the picker sheet, so its fragment
        // exists when choose looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [company] in the screen's picker sheet and continues; waits until the screen closes. */
    private fun choose(activity: CountrySelectionActivity, company: String) {
        openPicker(activity)
        // The cast fails if the container holds another fragment, and requireView throws if the
        // fragment has no view yet.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as CountrySelectionFragment
        fragment.requireView() // the screen is shown
        // single() requires exactly one picker sheet, so clicking the spinner again in choose must
        // not stack a second sheet, also after a recreate has restored one.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CountryPickerSheet>().single()
        val rows = sheet.requireDialog().findViewById<android.widget.LinearLayout>(R.id.itemContainer)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView).text == company }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen's label must show the tapped company before the continue button is pressed.
        assertEquals(company, activity.findViewById<TextView>(R.id.spinnerCountrySelectionText).text.toString())

        activity.findViewById<View>(R.id.countrySelectionContinueButton).performClick()
        // Saving clears caches off the main thread before the result is posted back.
        waitFor { activity.isFinishing }
    }

    @Test
    fun choosingACountryStoresItAndLeadsOn() {
        val activity = launch().get()
        val countryManager = GlobalContext.get().get<CountryManager>()
        // This build offers the countries whose configuration ships.
        assertEquals(listOf("ES", "NL", "PT"), countryManager.getCountries().map { it.countryCode })
        // By the assertion above, first() is ES.
        val chosen = countryManager.getCountries().first()
        // Nothing is saved yet, so the later isCountrySaved check shows the save came from this
        // screen.
        assertFalse(countryManager.isCountrySaved())

        // The picker sheet lists every country; tapping one shows it on the screen.
        choose(activity, chosen.countryCompany)

        assertEquals(chosen.countryCode, countryManager.getCountryCode())
        assertTrue(countryManager.isCountrySaved())
        assertTrue(activity.isFinishing)
        // shadowOf(activity).resultCode reads the result the screen set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun turningTheScreenWithThePickerOpenStillLetsHerChoose() {
        val screen = launch()
        openPicker(screen.get())

        // The screen turns while the picker is open: the activity is recreated with its fragments.
        screen.recreate()
        val countryManager = GlobalContext.get().get<CountryManager>()
        val chosen = countryManager.getCountries().first()
        // screen.get() is read after recreate, so the choice goes through the new activity and its
        // restored fragments.
        choose(screen.get(), chosen.countryCompany)
        assertEquals(chosen.countryCode, countryManager.getCountryCode())
    }

    @Test
    fun countryChosenFromMoreHasItsHomeEntriesAndStores() {
        val countryManager = GlobalContext.get().get<CountryManager>()
        // Starting from a saved NL makes the later change to ES visible in the country code, home
        // entries and stores.
        countryManager.setCountryCode("NL")
        countryManager.saveSelectedCountry()
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val tabs = shell.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Switches to the More tab, waits until the entry is shown, taps it and returns the intent
        // it started; nextStartedActivity consumes that intent, so each call must follow its own
        // tap.
        fun tapMore(entry: Int): Intent {
            tabs.selectedItemId = R.id.main_menu_more
            waitFor { shell.findViewById<View>(entry)?.isShown == true }
            shell.findViewById<View>(entry).performClick()
            return shadowOf(shell).nextStartedActivity
        }
        // The selection activity is built from the intent the More entry started, so it runs with
        // whatever extras that entry sets.
        choose(Robolectric.buildActivity(CountrySelectionActivity::class.java, tapMore(R.id.moreCountrySelectionTextView)).setup().get(),
            countryManager.getCountries().single { it.countryCode == "ES" }.countryCompany)
        assertEquals("ES", countryManager.getCountryCode())

        // Home's quick navigation offers ES's entries.
        tabs.selectedItemId = R.id.main_menu_home
        // The expected home title is Search_Title formatted with Main_Company_Name.
        val search = shell.getString(R.string.Search_Title, shell.getString(R.string.Main_Company_Name))
        // entry gives the matching title view of a home row or null; as a lambda it reads the
        // current home list on each poll.
        val entry = { Screens.homeRow(Screens.homeList(shell)) { it.findViewById<TextView>(R.id.featureItemTitle)?.takeIf { it.text.toString() == search } } }
        waitFor { entry() != null }
        assertNotNull(entry())
        // ES carries none of the sections the sign-up fork and the contact form read, so home offers neither.
        val absent = listOf(R.string.SignUp_Title, R.string.Feedback_ContactForm_Title).map { shell.getString(it, shell.getString(R.string.Main_Company_Name)) }
        // Passes only if no home row title equals either formatted string.
        assertNull(Screens.homeRow(Screens.homeList(shell)) { it.findViewById<TextView>(R.id.featureItemTitle)?.text?.toString()?.takeIf { it in absent } })

        // The store locator shows ES's two stores; its country store (10) is Madrid.
        val locator = Robolectric.buildActivity(StoreLocatorActivity::class.java, tapMore(R.id.moreStoreLocator)).setup().get()
        val map = locator.findViewById<ViewGroup>(R.id.mapView)
        // pins reads each map child's tag as a Marker and that marker's own tag as the store id;
        // children without a Marker tag are skipped.
        fun pins() = map.children.mapNotNull { (it.tag as? Marker)?.tag?.toString() }.toSet()
        // The pins appear only after loading, so the test waits for two before comparing their
        // ids.
        waitFor { pins().size == 2 }
        assertEquals(setOf("10", "11"), pins())
        // Tapping the pin for store 10 and idling the looper fills the detail fields checked
        // below.
        map.children.first { (it.tag as Marker).tag.toString() == "10" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Madrid", locator.findViewById<TextView>(R.id.company).text.toString())
        assertEquals("Calle de Ejemplo 10, 28001 Madrid", locator.findViewById<TextView>(R.id.companyAddress).text.toString())
    }
}
