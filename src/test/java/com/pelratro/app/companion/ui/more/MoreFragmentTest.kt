package com.pelratro.app.companion.ui.more

import android.content.Intent
import android.os.Looper
import android.view.View
import app.user.CountryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

class MoreFragmentTest : KoinRobolectricTest() {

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
    fun eachMoreEntryOpensItsScreen() {
        val activity = Robolectric.buildActivity(
            NavigationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        ).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).clearNextStartedActivities()

        val entries = mapOf(
            R.id.moreStoreLocator to "com.pelratro.app.companion.ui.storelocator.StoreLocatorActivity",
            R.id.moreLegal to "com.google.android.gms.oss.licenses.OssLicensesMenuActivity",
            R.id.moreInvoiceAndReceiptsSettings to "com.pelratro.app.companion.ui.invoice.InvoiceSettingsActivity",
            R.id.moreInvoicesTextView to "com.pelratro.app.companion.ui.invoice.InvoiceActivity",
        )
        for ((id, screen) in entries) {
            activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
