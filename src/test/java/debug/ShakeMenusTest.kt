/*
 * Checks the debug menus a shake opens in a debug build: a shake is faked with one strong
 * accelerometer event, after which the shown fragment's child fragment manager should hold a
 * DebugBottomSheetDialog under that tag. Each test starts with the debug build on, country NL, the
 * settings menu enabled and an accelerometer registered, and the build is switched off again
 * afterwards. Menus are reached from login, each navigation tab, order list details and the
 * e-catalogue reader; a test taps an entry and checks its effect on DebugPreferences, a manager,
 * the started activity, a toast or the log file. With the setting off or in a release build, a
 * shake opens nothing.
 */
package debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.domain.managers.LoginSuggestionManager
import app.repository.HotspotStateStore
import app.storage.DebugPreferences
import app.user.CloudConfigurationManager
import app.user.CountryManager
import app.valtetro.debug.RenmeBexDebugDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.DebugBuild
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.orderlists.OrderListsActivity
import com.pelratro.app.companion.ui.orderlists.fragment.OrderListDetailsFragment
import com.pelratro.app.companion.ui.promotion.catalogues.CatalogueActivity
import com.pelratro.app.companion.ui.valtetro.RenmeBexActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

/** Job 2.14: in a debug build, shaking a screen opens its debug menu, and its entries work. */
class ShakeMenusTest : StandInApiTest() {

    /**
     * Getters resolve the sensor service and DebugPreferences on each access rather than once at
     * construction.
     */
    private val sensors get() = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val prefs get() = GlobalContext.get().get<DebugPreferences>()

    @Before
    fun start() {
        DebugBuild.on()
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        prefs.isSettingsMenuEnabled = true
        // Registering the accelerometer on the shadow sensor manager lets getDefaultSensor find it
        // in shakeFor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    @After
    fun stop() {
        // Switching the build back off keeps a later test from running as a debug build.
        DebugBuild.off()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shakes the device and gives back the debug menu the shown screen opened. */
    private fun shake(screen: Fragment): DebugBottomSheetDialog = shakeFor(screen)!!

    private fun shakeFor(screen: Fragment): DebugBottomSheetDialog? {
        // The pause also keeps apart the several shakes made in a row in eachTabOpensItsMenu.
        Thread.sleep(350) // the detector ignores shakes within 300 ms of the last
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).setTimestamp(1).build()
        )
        // Idling runs the posted work that shows the menu, so the lookup below can find it.
        idle()
        // The menu is searched in the given screen's child fragment manager, so each shake is tied
        // to the shown fragment; the result is null when no fragment has that tag.
        return screen.childFragmentManager.findFragmentByTag("DebugBottomSheetDialog") as DebugBottomSheetDialog?
    }

    /**
     * dialog!! fails if the menu fragment has no dialog yet; the entry is found among the dialog's
     * views.
     */
    private fun DebugBottomSheetDialog.entry(id: Int): View = dialog!!.findViewById(id)

    /**
     * Selecting the tab and idling lets the navigation host switch; primaryNavigationFragment is
     * then the screen shown in that tab.
     */
    private fun NavigationActivity.tab(item: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
        idle()
        return (supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** The screen shown in the activity's navigation host [host]. */
    private fun Activity.screen(host: Int): Fragment = ((this as androidx.fragment.app.FragmentActivity)
        .supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Taps the first row's view [target] finds, once the list shows one. */
    private fun RecyclerView.tapRow(target: (View) -> View?) {
        // found gives the first child view for which target returns a view, or null.
        fun found() = (0 until childCount).firstNotNullOfOrNull { target(getChildAt(it)) }
        // Each poll measures and lays the list out at 1080 by 10,000 pixels so the adapter's rows
        // are bound as child views before found looks at them.
        TestLogin.waitFor { measure(0, 0); layout(0, 0, 1080, 10_000); found() != null }
        found()!!.performClick()
        idle()
    }

    /**
     * Gives the class name of the next activity started from this one, or null; reading consumes
     * the intent, so each call sees only starts since the previous read.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    private fun openLogin(): Fragment {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        // single picks the one fragment that has a view, the shown login screen, and fails if
        // there are none or several.
        return activity.supportFragmentManager.fragments.single { it.view != null }
    }

    @Test
    fun shakeOpensNothingWhileTheSettingsMenuIsOff() {
        // Only the setting changes here; start() has already turned the debug build on.
        prefs.isSettingsMenuEnabled = false
        assertNull(shakeFor(openLogin()))
    }

    @Test
    fun shakeOpensNothingInTheReleaseBuild() {
        // Only the build flag changes here; the settings menu stays enabled from start().
        DebugBuild.off()
        assertNull(shakeFor(openLogin()))
    }

    @Test
    fun loginMenuSavesTheTypedLogin() {
        val login = openLogin()
        val activity = login.requireActivity()
        activity.findViewById<EditText>(R.id.loginUsernameEditText).setText("sanne.devries@companion.test")
        activity.findViewById<EditText>(R.id.loginPasswordEditText).setText("secret")

        // The menu is opened after both fields are filled, and the add entry is expected to store
        // exactly the typed pair.
        val menu = shake(login)
        assertTrue(menu is LoginDebugDialog)
        menu.entry(R.id.loginDebugAddButton).performClick()

        assertEquals(listOf(DebugPreferences.User("sanne.devries@companion.test", "secret")), prefs.debugUsers)
    }

    @Test
    fun eachTabOpensItsMenu() {
        val activity = Robolectric.buildActivity(
            NavigationActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        ).setup().get()
        idle()
        // The class is named by string, the form in which started() reports it.
        val mocks = "com.pelratro.app.companion.ui.mocks.MocksActivity"

        val home = shake(activity.tab(R.id.main_menu_home))
        assertTrue(home is HomeDebugBottomSheetDialog)
        home.entry(R.id.mockAPI).performClick()
        assertEquals(mocks, activity.started())

        val promotions = shake(activity.tab(R.id.main_menu_promotion))
        assertTrue(promotions is PromotionsDebugDialog)
        val list = promotions.entry(R.id.debugMenuInnerLinearLayout) as ViewGroup
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CheckBox>().single().performClick()
        // The promotions menu holds one CheckBox; after the tap the test expects isNativeValteTro
        // to be false.
        assertFalse(prefs.isNativeValteTro)

        val shoppingList = shake(activity.tab(R.id.main_menu_shopping_list))
        assertTrue(shoppingList is ShoppingListDebugDialog)
        shoppingList.entry(R.id.mockAPI).performClick()
        assertEquals(mocks, activity.started())

        val more = shake(activity.tab(R.id.main_menu_more))
        assertTrue(more is MoreDebugBottomSheetDialog)
        // Logging a line first must make log.txt non-empty, so the later length of 0 shows the
        // clear entry emptied it.
        val log = java.io.File(app.companion.StorageLogger.getExternalFilesDirectory(activity), "log.txt")
        org.slf4j.LoggerFactory.getLogger("ShakeMenusTest").info("a line to clear")
        assertTrue(log.length() > 0)
        more.entry(R.id.debugClearLogTextView).performClick()
        assertEquals(0L, log.length())
    }

    @Test
    fun getInviteSignedOutShowsTheToast() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        idle()
        // The app is signed out here, so the home menu's get-invite entry is expected to answer
        // with this toast.
        shake(activity.tab(R.id.main_menu_home)).entry(R.id.debugGetInviteTextView).performClick()
        assertEquals(
            "Please login with an account with at least one active business to generate a shopping allowance!",
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun orderListDetailsMenuClearsTheLoginSuggestion() {
        TestLogin.loginAsLotte() // a delivery (FSD) customer
        val activity = Robolectric.buildActivity(OrderListsActivity::class.java).setup().get()
        // Tapping the first order list card opens its details in the orderListNavId host.
        activity.findViewById<RecyclerView>(R.id.recyclerView).tapRow { it as? CardView }
        val details = activity.screen(R.id.orderListNavId)
        assertTrue(details is OrderListDetailsFragment)
        // Marking the suggestion as shown first makes the reset visible afterwards.
        val suggestion = GlobalContext.get().get<LoginSuggestionManager>().apply { markSuggestionShown() }

        val menu = shake(details)
        assertTrue(menu is DebugMenuDialog)
        val entries = menu.entry(R.id.debugMenuInnerLinearLayout) as ViewGroup
        (0 until entries.childCount).map { entries.getChildAt(it) as android.widget.TextView }
            .single { it.text == "Clear login suggestion" }.performClick()
        idle()

        assertFalse(suggestion.isSuggestionShown())
        // After the entry runs the menu is dismissed, so it is no longer added.
        assertFalse(menu.isAdded)
    }

    @Test
    fun eCatalogueMenuForcesMockedProductsAndClearsTheTooltip() {
        // runBlocking waits for the cloud configuration metadata to load before the catalogue
        // screen is built.
        runBlocking { GlobalContext.get().get<CloudConfigurationManager>().getCloudConfigurationMetadata() }
        val catalogues = Robolectric.buildActivity(CatalogueActivity::class.java).setup().get()
        // With the debug menu on, a catalogue opens in the e-catalogue reader.
        catalogues.findViewById<RecyclerView>(R.id.catalogueRecyclerView).tapRow { it.findViewById<View?>(R.id.catalogueInnerItem) }
        // The reader activity is built from the intent the catalogue row's tap started.
        val reader = Robolectric.buildActivity(RenmeBexActivity::class.java, shadowOf(catalogues).nextStartedActivity).setup().get()
        idle()
        // setUpToMinorSeen is called first, so the later isUpToMinorSeen check shows the clear
        // entry reset it.
        val hotspots = GlobalContext.get().get<HotspotStateStore>().apply { setUpToMinorSeen() }

        val menu = shake(reader.screen(R.id.eCatalogNavId))
        assertTrue(menu is RenmeBexDebugDialog)
        menu.entry(R.id.forceMockedProducts).performClick()
        assertTrue(prefs.isForceMockedRenmeBexProducts)
        menu.entry(R.id.clearTooltip).performClick()
        idle()

        assertFalse(hotspots.isUpToMinorSeen())
        assertFalse(menu.isAdded)
    }
}
