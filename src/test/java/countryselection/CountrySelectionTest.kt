package countryselection

import com.pelratro.app.companion.TestLogin.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.ui.countryselection.CountrySelectionActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CountrySelectionTest : BackendRobolectricTest() {

    private fun launch() = Robolectric.buildActivity(
        CountrySelectionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity::class.java)
            .putExtra("TrackingSource", "MainActivity")
    ).setup().get()

    @Test
    fun choosingACountryStoresItAndLeadsOn() {
        val activity = launch()
        val countryManager = GlobalContext.get().get<CountryManager>()
        // This build offers the countries whose configuration ships.
        assertEquals(listOf("ES", "NL", "PT"), countryManager.getCountries().map { it.countryCode })
        val chosen = countryManager.getCountries().first()
        assertFalse(countryManager.isCountrySaved())

        // The picker sheet lists every country; tapping one shows it on the screen.
        activity.findViewById<android.view.View>(R.id.spinnerCountrySelection).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as CountrySelectionFragment
        fragment.requireView() // the screen is shown
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CountryPickerSheet>().single()
        val rows = sheet.requireDialog().findViewById<android.widget.LinearLayout>(R.id.itemContainer)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView).text == chosen.countryCompany }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chosen.countryCompany, activity.findViewById<TextView>(R.id.spinnerCountrySelectionText).text.toString())

        activity.findViewById<android.view.View>(R.id.countrySelectionContinueButton).performClick()
        // Saving clears caches off the main thread before the result is posted back.
        waitFor { activity.isFinishing }

        assertEquals(chosen.countryCode, countryManager.getCountryCode())
        assertTrue(countryManager.isCountrySaved())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
