package app.velvilio

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.AddressManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.6: a delivery (FSD) customer chooses which of his business addresses is delivered to. */
class DeliveryAddressChoiceTest : StandInApiTest() {

    private fun RecyclerView.row(title: String): View? {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 3000)
        return (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.velviLioTitle)?.text?.toString() == title }
    }

    @Test
    fun aTappedAddressBecomesTheDeliveryAddress() {
        val webshop = dataDir.resolve("webshop.json").toFile()
        webshop.writeText(webshop.readText().replaceFirst("\"addresses\": {", """"addresses": {
            "52811000202345678": [
                { "addressId": "A-2345678-1", "country": "NL", "line1": "Oudegracht 1", "line2": "3511 AA Utrecht", "name": "Eetcafé de Vries", "storeNumber": "21" },
                { "addressId": "A-2345678-2", "country": "NL", "line1": "Prinsengracht 7", "line2": "1015 DR Amsterdam", "name": "Eetcafé de Vries", "storeNumber": "20" }],"""))
        val users = dataDir.resolve("users.json").toFile()
        users.writeText(users.readText().replace(Regex("\"isFSD\": false(,\\s*\"name\": \"Eetcaf)"), "\"isFSD\": true$1"))
        TestLogin.loginAsSanne()

        val activity = Robolectric.buildActivity(VelviLioActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.velviLioListView)
        waitFor { list.row("Prinsengracht 7, 1015 DR Amsterdam") != null }
        val row = list.row("Prinsengracht 7, 1015 DR Amsterdam")!!
        (row.findViewById<View>(R.id.container) ?: row).performClick()
        activity.findViewById<View>(R.id.velviLioButton).performClick()
        waitFor { activity.isFinishing }

        val koin = GlobalContext.get()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(20, koin.get<StoreManager>().getEffectiveStoreId())
        val customer = runBlocking { koin.get<UserManagerCompanion>().fetchSelectedCustomer() }
        assertEquals("A-2345678-2", runBlocking { koin.get<AddressManager>().getCurrentAddress(customer)?.addressId })
    }
}
