package com.pelratro.app.companion.ui.fendemex.fragments.supersmart

import android.Manifest
import android.graphics.ImageFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.camera.CameraController
import app.fendemex.SuperSmartManager
import app.fendemex.viewmodels.FendeMexScanningViewModel
import app.ui.binding.FendeMexBasketFragmentBinding
import app.ui.binding.FendeMexScanningBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.storage.FirebaseStorage
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.fendemex.fragments.FendeMexBasketFragment
import com.pelratro.app.companion.ui.fendemex.fragments.FendeMexScanningFragment
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import fendemex.ChooseStoreDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult
import com.pelratro.app.companion.Screens.snackbarText
import com.pelratro.app.companion.Screens.texts

/**
 * Jobs 2.5 (SuperSmart) from More's Scan & Go in Den Haag, the NL SuperSmart store: the trolley is
 * scanned first, the scale's code at checkout, then the order is validated; a trolley of another
 * store, a code that is no scale of the store and a refused order take their own ways; a failed
 * scan in the trolley's scanner is reported.
 */
class SuperSmartTest : StandInApiTest() {

    private lateinit var host: NavHostFragment

    private fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun scan(code: String) = ScanResult.ScanResultBarcode(code, CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2))

    private fun message() = shown()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    private val session get() = runBlocking { get<SuperSmartManager>(SuperSmartManager::class.java).getSession() }

    /** Sanne opens Scan & Go from More, changes her store to Den Haag in the store sheet and starts: the trolley scanner opens. */
    private fun startInDenHaag(): FendeMexTrolleyScanFragment {
        TestLogin.loginAsSanne()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val activity = controller.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        TestLogin.waitFor { activity.findViewById<View>(R.id.moreFendeMex)?.isShown == true }
        activity.findViewById<View>(R.id.moreFendeMex).performClick()
        TestLogin.waitFor { activity.findViewById<View>(R.id.startScanGoButton)?.isShown == true }
        activity.findViewById<View>(R.id.startScanGoButton).performClick()
        val sheet = { shown()!!.childFragmentManager.findFragmentByTag("FendeMexVelviLioFragment") as DialogFragment? }
        TestLogin.waitFor { sheet()?.view?.findViewById<View>(R.id.changeStoreButton)?.isShown == true }
        val sheetView = sheet()!!.requireView()
        sheetView.findViewById<View>(R.id.changeStoreButton).performClick()
        Screens.chooseStore(controller, "Den Haag")
        TestLogin.waitFor { "Den Haag" in texts(sheetView) && sheetView.findViewById<View>(R.id.startButton).isEnabled }
        sheetView.findViewById<View>(R.id.startButton).performClick()
        TestLogin.waitFor { shown() is FendeMexTrolleyScanFragment }
        return shown() as FendeMexTrolleyScanFragment
    }

    /** Scans Den Haag's trolley and the stand-in's NL article into the trolley's basket, checks out: the scale scanner opens. */
    private fun checkOutToTheScale(): FendeMexScanScaleFragment {
        startInDenHaag().onScanResult(scan("7430001100007743"))
        TestLogin.waitFor { shown() is FendeMexScanningFragment }
        val scanning = shown() as FendeMexScanningFragment
        scanning.onScanResult(scan("8712345000011"))
        val dialog = { scanning.childFragmentManager.findFragmentByTag("FendeMexAddArticleDialog") as DialogFragment? }
        TestLogin.waitFor { dialog()?.view != null }
        dialog()!!.requireView().findViewById<View>(R.id.addToBasketButton).performClick()
        TestLogin.waitFor { session?.fendeMexBasket?.getBasketItems(false)?.size == 1 }

        DataBindingUtil.getBinding<FendeMexScanningBinding>(scanning.requireView())!!.scanOverlay.performClick()
        TestLogin.waitFor { shown() is FendeMexBasketFragment }
        val basket = DataBindingUtil.getBinding<FendeMexBasketFragmentBinding>(shown()!!.requireView())!!
        TestLogin.waitFor { basket.checkoutButton.isEnabled }
        basket.checkoutButton.performClick()
        TestLogin.waitFor { shown() is FendeMexScanScaleFragment }
        return shown() as FendeMexScanScaleFragment
    }

    @Test
    fun trolleyScaleAndCheckoutLeadToTheValidatedOrder() {
        val scale = checkOutToTheScale()
        assertEquals(7430001100007743, session?.cartCode)

        // A code that is no scale of Den Haag (Amsterdam's scale) is refused.
        scale.onScanResult(scan("2110002000001211"))
        val refused = scale.getString(R.string.ScanGo_Supersmart_Scale_Error_Message)
        TestLogin.waitFor { snackbarText(scale.requireView()) == refused }
        assertEquals(refused, snackbarText(scale.requireView()))
        assertTrue(shown() is FendeMexScanScaleFragment)

        scale.onScanResult(scan("2110001100001211"))
        TestLogin.waitFor { shown() is TrolleyValidationFragment }
        val success = scale.getString(R.string.ScanGo_Supersmart_Validation_Success_Title, "")
        TestLogin.waitFor { message()?.startsWith(success) == true }
        // One bottle of 2,49 net at 9 % VAT: 2,71 gross.
        assertTrue(message(), message()!!.startsWith(success) && message()!!.replace(',', '.').contains("2.71"))
        TestLogin.waitFor { session == null }
        assertNull(session)
    }

    @Test
    fun refusedOrderAsksForAssistanceAndIsLookedUpAgain() {
        val scale = checkOutToTheScale()
        // The article is delisted on the backend meanwhile: the order is refused.
        val articles = dataDir.resolve("fendemex.json").toFile()
        articles.writeText(articles.readText().replace("\"8712345000011\"", "\"8712345000099\""))
        scale.onScanResult(scan("2110001100001211"))
        val assistance = scale.getString(R.string.ScanGo_Supersmart_Validation_Assistance_Title)
        TestLogin.waitFor { shown() is TrolleyValidationFragment && message() == assistance }
        assertEquals(assistance, message())
        val refresh = shown()!!.requireView().findViewById<TextView>(R.id.actionButton)
        assertEquals(scale.getString(R.string.General_Refresh), refresh.text.toString())

        // The looked-up order stays refused; once the backend can't be reached, the customer is sent to a regular till.
        refresh.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(assistance, message())
        stub.stop()
        refresh.performClick()
        val failure = scale.getString(R.string.ScanGo_Supersmart_Validation_Failure_Title)
        TestLogin.waitFor { message() == failure }
        assertEquals(failure, message())
    }

    @Test
    fun trolleyOfAnotherStoreOffersTheStoreChoice() {
        val trolley = startInDenHaag()
        // The trolley's scanner started on resume: the engine's camera preview shows in the screen.
        assertEquals(1, trolley.getPreviewView().childCount)
        assertSame(CameraController.getInstance(trolley.requireContext()).cameraPreview2, trolley.getPreviewView().getChildAt(0))
        trolley.onScanResult(scan("7430002000007743"))
        TestLogin.waitFor { trolley.childFragmentManager.findFragmentByTag("ChooseStoreDialog")?.view != null }
        val dialog = trolley.childFragmentManager.findFragmentByTag("ChooseStoreDialog") as ChooseStoreDialog
        assertEquals("Den Haag", dialog.requireView().findViewById<TextView>(R.id.subtitle).text.toString())
        assertNull(session)
    }

    @Test
    fun aFailedScanIsReportedWithItsImage() {
        startInDenHaag().onScanResult(scan("7430001100007743"))
        TestLogin.waitFor { shown() is FendeMexScanningFragment }
        val scanning = shown() as FendeMexScanningFragment
        // The scanner's info button opens the error dialog, where the customer allows reports.
        DataBindingUtil.getBinding<FendeMexScanningBinding>(scanning.requireView())!!.flashButton.performClick()
        Screens.allowScanReports(scanning)

        // The scanner reads the setting again after a failed scan: the code fails once more, and now it can be reported.
        val root = scanning.requireActivity().window.decorView
        scanning.onScanResult(scan("8712345999999"))
        val scanModel = scanning.getSharedViewModel<FendeMexScanningViewModel>()
        TestLogin.waitFor { snackbarText(root) == scanning.getString(R.string.ScanGo_Error_ArticleNotFound) && scanModel.isReportingEnabled() }
        scanning.onScanResult(scan("8712345999999"))
        fun shownAction(view: View): View? = when {
            view.id == com.google.android.material.R.id.snackbar_action -> view.takeIf { it.isShown }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownAction(view.getChildAt(it)) }
            else -> null
        }
        val action = { shownAction(root) }
        TestLogin.waitFor { action() != null }
        action()!!.performClick()
        val reports = { FirebaseStorage.getInstance().objects.keys.filter { it.endsWith("___11___8712345999999.png") } }
        TestLogin.waitFor { reports().isNotEmpty() }
        assertTrue(reports().toString(), reports().single().startsWith("/scango/failed_barcodes/"))
    }
}
