/*
 * Exercises the More tab: each entry must start the expected activity, legal pages must load from
 * the test backend, and entries not meant for release builds or anonymous users must stay hidden.
 * openMore sets the country to NL, starts NavigationActivity, selects the More tab and clears
 * intents started so far. tap checks that an entry is shown, clicks it, and verifies the started
 * class name and that the manifest resolves it. shownPage starts WebViewActivity with that intent
 * and fetches the URL it loaded.
 */
package com.pelratro.app.companion.ui.more

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.user.CountryManager
import app.user.KickbackManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import java.net.URL
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 2.1: the More tab offers its entries, and each opens its screen. */
class MoreEntriesTest : BackendRobolectricTest() {

    private fun openMore(): NavigationActivity {
        // Set before the activity starts, so the tab offers NL's entries; the hidden group privacy
        // page in the last test depends on it.
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        val activity = Robolectric.buildActivity(
            NavigationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        ).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        shadowOf(Looper.getMainLooper()).idle()
        // Drops intents started during launch, so nextStartedActivity in tap returns the one the
        // tap caused.
        shadowOf(activity).clearNextStartedActivities()
        return activity
    }

    /** Taps the shown entry [id]; the screen it starts is [screen], declared in the manifest. */
    private fun NavigationActivity.tap(id: Int, screen: String): Intent {
        val entry = findViewById<View>(id)
        TestLogin.waitFor { entry.isShown }
        // The message is the entry's resource name, so a failure says which entry was hidden.
        assertTrue(resources.getResourceEntryName(id), entry.isShown)
        entry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen, intent?.component?.className)
        // resolveActivity returns null when nothing in the manifest matches the intent, which
        // catches a right class name that is not declared.
        assertNotNull(screen, packageManager.resolveActivity(intent, 0))
        return intent
    }

    /** Opens the web screen [page] starts and reads the page it loads from the backend stand-in. */
    private fun shownPage(page: Intent): String {
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        val url = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The page must come from the backend's base URL; only then is it fetched with readText,
        // so the backend has to serve it.
        assertTrue(url, url.startsWith(backend.baseUrl()))
        return URL(url).readText()
    }

    @Test
    fun otherMoreEntriesOpenTheirScreens() {
        val activity = openMore()
        // All four taps share one activity; each tap consumes one started intent, so no check sees
        // an earlier tap's intent.
        activity.tap(R.id.moreNotificationSettings, "com.pelratro.app.companion.ui.pushnotificationsettings.SelveTecActivity")
        activity.tap(R.id.moreContactUsTextView, "com.pelratro.app.companion.ui.contactus.ContactUsActivity")
        activity.tap(R.id.moreCountrySelectionTextView, "com.pelratro.app.companion.ui.countryselection.CountrySelectionActivity")
        activity.tap(R.id.moreSearchTextView, "com.pelratro.app.companion.ui.search.SearchActivity")
    }

    @Test
    fun legalPagesLicencesAndStoreLocatorOpenForAnyone() {
        val activity = openMore()
        val web = "com.pelratro.app.companion.ui.webview.WebViewActivity"
        // Each legal page served by the backend has an h1 naming it, which ties every entry to its
        // own page.
        assertTrue(shownPage(activity.tap(R.id.morePrivacy, web)).contains("<h1>privacy-policy</h1>"))
        assertTrue(shownPage(activity.tap(R.id.moreImprint, web)).contains("<h1>imprint</h1>"))
        assertTrue(shownPage(activity.tap(R.id.moreTermOfUse, web)).contains("<h1>terms-of-use</h1>"))
        activity.tap(R.id.moreLegal, "com.google.android.gms.oss.licenses.OssLicensesMenuActivity")
        activity.tap(R.id.moreStoreLocator, "com.pelratro.app.companion.ui.storelocator.StoreLocatorActivity")
    }

    @Test
    fun customerOpensInvoicesTheirSettingsAndKickback() {
        // Logs in the test customer before any screen starts.
        TestLogin.loginAsSanne()
        // The kickback entry is offered once the started app has stored the card's kickback.
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val kickbacks = GlobalContext.get().get<KickbackManager>()
        TestLogin.waitFor { runBlocking { kickbacks.isKickbackDataCached() } }
        // A second NavigationActivity, opened only after the kickback data is cached, so its More
        // tab can offer the entry.
        val activity = openMore()
        activity.tap(R.id.moreInvoicesTextView, "com.pelratro.app.companion.ui.invoice.InvoiceActivity")
        activity.tap(R.id.moreInvoiceAndReceiptsSettings, "com.pelratro.app.companion.ui.invoice.InvoiceSettingsActivity")

        val kickback = activity.findViewById<View>(R.id.moreKickback)
        TestLogin.waitFor { kickback.isShown }
        kickback.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The kickback entry shows its content in the same activity instead of starting one, so
        // the check looks for the amount view rather than a started intent.
        assertNotNull(activity.findViewById<View>(R.id.textViewCurrentKickbackAmount))
    }

    @Test
    fun reportingAProblemMailsTheLogsToTheCountrysAddress() {
        val activity = openMore()
        val entry = activity.findViewById<View>(R.id.moreReportErrorTextView)
        TestLogin.waitFor { entry.isShown }
        entry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the dialog that the report entry opens; that starts building the mail.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton).performClick()
        // The mail is built off the main thread, which stays free meanwhile.
        TestLogin.waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // The only recipient is the feedback address for the country set in openMore.
        assertEquals(listOf("app-feedback@companion.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(1, mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size) // the zipped logs
    }

    @Test
    fun releaseBuildOffersNoDebugEntriesAndAnonymousUserNoConsentOrInvoiceSettings() {
        val activity = openMore()
        // The consent entry's visibility comes from the view model once the user is looked up.
        TestLogin.waitFor { !activity.findViewById<View>(R.id.morePrivacySettings).isShown }
        for (id in listOf(
            R.id.moreDebugLogTextView, R.id.moreDebugMenuTextView, R.id.moreSettingsEndpointSwitch, R.id.morePrivacySettings,
            R.id.moreInvoiceAndReceiptsSettings, R.id.morePrivacyAG, // NL configures no group privacy page
        )) {
            // isShown is false when the view or any ancestor is not visible, so an entry inside a
            // hidden section passes too.
            assertFalse(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id).isShown)
        }
    }
}
