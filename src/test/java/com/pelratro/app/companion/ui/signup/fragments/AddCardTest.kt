/*
 * Tests adding a business card inside RegistrationActivity's nav graph. A test reaches the
 * add-card screen either from a logged-in user's account sheet or by registering. scanNewCard then
 * grants the camera permission, taps scan and waits for ScanCardFragment, and scanCard hands that
 * fragment a ScanResult directly. The graph goes on to the name screen or to the confirmation
 * screen. Continuing from the confirmation finishes the activity with RESULT_OK, and the card
 * joins the customer list. Two tests change the backend's cards.json under dataDir to make a card
 * unknown, then check the error message and that a later scan is checked again.
 */
package com.pelratro.app.companion.ui.signup.fragments

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageFormat
import app.companion.PhotoFileStorage
import android.os.Looper
import android.view.View
import app.companion.AppBuildConfig
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import androidx.navigation.fragment.NavHostFragment
import app.camera.SymbologyNames
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.signup.RegistrationActivity
import com.pelratro.app.companion.ui.signup.RegistrationScreens
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult
import com.pelratro.app.companion.Screens.texts

/** Adding a business card to an account (the account sheet's add, or after registering): scan it, confirm it, and it joins the account. */
class AddCardTest : StandInApiTest() {

    /**
     * Set by each test before navHost() or scanNewCard is used. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: RegistrationActivity

    /**
     * Looked up again on every call, so each check sees the nav host's current state rather than a
     * stale reference.
     */
    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.registrationNavId) as NavHostFragment

    @Test
    fun scannedCardIsConfirmedAndAddedToTheAccount() {
        TestLogin.loginAsSanne()
        activity = RegistrationScreens.openAddCardFromAccountSheet()
        scanNewCard()
        // Waits first and then asserts, so a timeout fails on the destination check with the
        // actual id shown.
        TestLogin.waitFor { navHost().navController.currentDestination?.id == R.id.addCardConformation }
        assertEquals(R.id.addCardConformation, navHost().navController.currentDestination?.id)
        // The picture the camera took of the card (Robolectric's YuvImage encodes no JPEG).
        get<PhotoFileStorage>(PhotoFileStorage::class.java).getSignUpCardImageFile().outputStream().use {
            // A 64×48 ARGB bitmap is compressed as a JPEG at quality 90 into the file
            // PhotoFileStorage gives for the sign-up card image, so continuing finds a readable
            // JPEG there.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        activity.findViewById<View>(R.id.buttonContinue).performClick()
        TestLogin.waitFor { activity.isFinishing }
        // The result intent must carry accountStatus set to true. getBooleanExtra falls back to
        // false, so a missing extra fails the assertion.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("accountStatus", false))
        // The cards of every customer are flattened into one list of barcode numbers. The
        // assertion message prints that list, so a failure shows what the account holds.
        val cards = runBlocking { get<UserManagerCompanion>(UserManagerCompanion::class.java).getCustomerListFlow() }
            .flatMap { it.cards }.map { it.barcodeNumber }
        assertTrue("cards $cards", NEW_CARD in cards)
    }

    /** From the add-card screen: the scan button opens the scanner, which reads [number] (by default the new card). */
    private fun scanNewCard(number: String = NEW_CARD) {
        // CAMERA is granted on the application's shadow before the tap, so a permission check in
        // the scan flow finds it granted under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.scanCardButton).performClick()
        // A ScanCardFragment counts only once its view exists, because scanCard calls onScanResult
        // on it straight after.
        TestLogin.waitFor { navHost().childFragmentManager.fragments.any { it is ScanCardFragment && it.view != null } }
        scanCard(number)
    }

    /** Hands the open scan screen a card number as its scanner would. */
    private fun scanCard(number: String) {
        // single() throws if the nav host holds no ScanCardFragment or more than one.
        val scan = navHost().childFragmentManager.fragments.filterIsInstance<ScanCardFragment>().single()
        // The byte buffer is sized for NV21, which is a full luminance plane plus half as much
        // again for chroma. For 64×48 that is 64*48*3/2 = 4608 bytes, matching the width and
        // height passed. The symbology given is code128.
        scan.onScanResult(ScanResult.ScanResultBarcode(number, CardRequest(ImageFormat.NV21, ByteArray(64 * 48 * 3 / 2), 64, 48), SymbologyNames.Symbology.code128))
    }

    @Test
    fun aNamelessAccountGivesItsNameFirst() {
        // A fresh registration rather than a logged-in user. The flow checked here goes from add
        // card through the name screen before the confirmation.
        activity = RegistrationScreens.openFromLogin()
        activity.findViewById<EditText>(R.id.emailEditText).apply { setText("zonder@naam.test"); onEditorAction(EditorInfo.IME_ACTION_NEXT) }
        shadowOf(Looper.getMainLooper()).idle()
        TestLogin.waitFor { activity.findViewById<View>(R.id.emailValidationSpinner).visibility != View.VISIBLE }
        activity.findViewById<EditText>(R.id.passwordEditText).setText("Zonder-2024!")
        activity.findViewById<View>(R.id.registrationButton).performClick()
        // The destination can change before the add-card layout is inflated, so the wait also
        // requires scanCardButton to be found before scanning.
        TestLogin.waitFor { navHost().navController.currentDestination?.id == R.id.addCardFragment && activity.findViewById<View>(R.id.scanCardButton) != null }
        scanNewCard()
        TestLogin.waitFor { navHost().navController.currentDestination?.id == R.id.addNameFragment }
        assertEquals(R.id.addNameFragment, navHost().navController.currentDestination?.id)
        // Idling before and after the tap lets the name screen settle and then runs its validation
        // on the main looper before the error is read.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.continueButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Empty names are refused on the spot.
        assertEquals(activity.getString(R.string.AddCard_Cardholder_Error), activity.findViewById<TextInputLayout>(R.id.firstNameInput).error?.toString())
        // With both names filled in, the same continue tap passes the check and the graph moves on
        // to the confirmation.
        activity.findViewById<EditText>(R.id.firstNameEditText).setText("Kees")
        activity.findViewById<EditText>(R.id.lastNameEditText).setText("Jansen")
        activity.findViewById<View>(R.id.continueButton).performClick()
        TestLogin.waitFor { navHost().navController.currentDestination?.id == R.id.addCardConformation }
        assertEquals(R.id.addCardConformation, navHost().navController.currentDestination?.id)
    }

    @Test
    fun aCardTheBackendDoesNotKnowIsRefusedOnTheScanScreen() {
        TestLogin.loginAsSanne()
        activity = RegistrationScreens.openAddCardFromAccountSheet()
        // This number is not among the backend's cards, so the scan is refused and the flow stays
        // on the scan screen.
        scanNewCard("5281102009999999011000")
        // The message is formatted with the build flavor's name in upper case, so it can equal the
        // shown text exactly.
        val message = activity.getString(R.string.ScanCard_ErrorSnackbar_MessageCard, AppBuildConfig.instance.flavorName.uppercase())
        TestLogin.waitFor { message in texts(activity.window.decorView) }
        assertTrue(message in texts(activity.window.decorView))
        assertEquals(R.id.scanCardFragment, navHost().navController.currentDestination?.id)
    }

    @Test
    fun aCardRefusedOnceIsCheckedAgainWhenScannedAgain() {
        TestLogin.loginAsSanne()
        activity = RegistrationScreens.openAddCardFromAccountSheet()
        // The backend learns the new card only while the scan screen is open.
        val cards = dataDir.resolve("cards.json").toFile()
        val known = cards.readText()
        cards.writeText(known.replace(NEW_CARD, "5281102009999999011000"))
        scanNewCard()
        val message = activity.getString(R.string.ScanCard_ErrorSnackbar_MessageCard, AppBuildConfig.instance.flavorName.uppercase())
        TestLogin.waitFor { message in texts(activity.window.decorView) }
        // The original file is written back only after the refusal has shown. The second scan of
        // the same number can then succeed only if it is checked again rather than refused from an
        // earlier answer.
        cards.writeText(known)
        scanCard(NEW_CARD)
        TestLogin.waitFor { navHost().navController.currentDestination?.id == R.id.addCardConformation }
        assertEquals(R.id.addCardConformation, navHost().navController.currentDestination?.id)
    }

    private companion object {
        /**
         * The default number for scanNewCard. It must occur in cards.json for the replace in the
         * re-check test to change anything.
         */
        const val NEW_CARD = "5281102003456789011000"
    }
}
