/*
 * Drives the product page through Robolectric to check that a quantity chosen in the quantity
 * sheet reaches the shopping list. Each test logs in, opens ProductActivity with ProductArgs for
 * one article and waits until its bundles are drawn. It then taps whichever shopping-list button
 * is shown, presses the sheet's stepper, submits, and polls ShoppingListManager until the list
 * reflects the choice. The helpers depend on this order: openSheet needs the loaded page,
 * pickQuantity opens the sheet itself, and the list is read only after the main looper has been
 * drained.
 */
package app.quantityselector

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.shoppinglist.ShoppingListManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.product.ProductActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job: on the product page, pick a quantity in the quantity sheet and add the article to the shopping list. */
class AddWithQuantityJobTest : BackendRobolectricTest() {

    /**
     * Resolved from Koin on every read rather than held in a field.
     */
    private val manager get() = get<ShoppingListManager>(ShoppingListManager::class.java)

    /**
     * Returns the controller rather than the activity, so a test can recreate the activity later;
     * the wait ends once at least one bundle view has been added to the container.
     */
    private fun openProductPage(): ActivityController<ProductActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java)
            .putExtra("ProductArgs", ProductArgs(Feature.Search, id = "BTY-N100001", productName = "Volle melk"))
        val controller = Robolectric.buildActivity(ProductActivity::class.java, intent).setup()
        TestLogin.waitFor { controller.get().findViewById<LinearLayout>(R.id.productBundlesContainer).childCount > 0 }
        return controller
    }

    private fun openProduct(): ProductActivity = openProductPage().get()

    /**
     * Scans the child fragments of every top-level fragment for a ProductQuantityDialog whose
     * dialog is showing, and returns that dialog or null, so a dismissed or not yet shown sheet
     * counts as absent.
     */
    private fun sheet(activity: ProductActivity) = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<ProductQuantityDialog>().firstOrNull { it.dialog?.isShowing == true }?.dialog

    /** Taps the shopping-list button of [activity] and waits for the quantity sheet. */
    private fun openSheet(activity: ProductActivity) {
        // Either of the two buttons may be the visible one, so both are looked up and the first
        // shown one is tapped.
        val buttons = listOf(R.id.productAddToShoppingListButton, R.id.productAddToShoppingListButtonSingle)
            .map { activity.findViewById<View>(it) }
        TestLogin.waitFor { buttons.any { it.isShown } }
        buttons.first { it.isShown }.performClick()
        TestLogin.waitFor { sheet(activity) != null }
    }

    /** Taps the shopping-list button of [activity], presses [step] [times] in the quantity sheet, then submits. */
    private fun pickQuantity(activity: ProductActivity, step: Int, times: Int) {
        openSheet(activity)
        fun sheet() = sheet(activity)
        // Each press looks the sheet up again instead of keeping a reference. For example,
        // stepperIncrease pressed 2 times on a sheet that starts at 1 gives 3, as the first test
        // expects.
        repeat(times) { sheet()!!.findViewById<View>(step).performClick() }
        sheet()!!.findViewById<View>(R.id.productBasketSheetButton).performClick()
        // Runs the main looper's pending tasks, so the work posted by the submit button happens
        // before the caller starts polling.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun threePiecesGoOnTheShoppingList() {
        TestLogin.loginAsSanne()
        pickQuantity(openProduct(), R.id.stepperIncrease, 2)

        // The list is written asynchronously, so the test polls until an item shows before reading
        // the single entry.
        TestLogin.waitFor { runBlocking { manager.getItems() }.isNotEmpty() }
        val item = runBlocking { manager.getItems() }.single()
        assertEquals("Volle melk 1 x" to 3, item.name to item.count)
    }

    @Test
    fun loweringAListedArticleToNoneTakesItOffTheList() {
        TestLogin.loginAsSanne()
        val activity = openProduct()
        pickQuantity(activity, R.id.stepperIncrease, 1)
        TestLogin.waitFor { runBlocking { manager.getItems() }.isNotEmpty() }

        // The sheet reopens at the listed count: one increase listed 2 pieces, and two decreases
        // from 2 reach 0, which takes the article off the list instead of storing a count of 0.
        pickQuantity(activity, R.id.stepperDecrease, 2)
        TestLogin.waitFor { runBlocking { manager.getItems() }.isEmpty() }
        assertEquals(emptyList<Any>(), runBlocking { manager.getItems() })
    }

    @Test
    fun turningTheScreenWithTheSheetOpenLeavesTheProductPageWorking() {
        TestLogin.loginAsSanne()
        // Keeps the controller so the test can recreate the activity and then reach the new
        // instance through page.get().
        val page = openProductPage()
        openSheet(page.get())

        // The screen turns while the sheet is open: the activity is recreated with its fragments.
        page.recreate()
        // The recreated activity loads its bundles anew, so the wait is repeated before the sheet
        // is used again.
        TestLogin.waitFor { page.get().findViewById<LinearLayout>(R.id.productBundlesContainer).childCount > 0 }
        pickQuantity(page.get(), R.id.stepperIncrease, 2)

        TestLogin.waitFor { runBlocking { manager.getItems() }.isNotEmpty() }
        val item = runBlocking { manager.getItems() }.single()
        assertEquals("Volle melk 1 x" to 3, item.name to item.count)
    }
}
