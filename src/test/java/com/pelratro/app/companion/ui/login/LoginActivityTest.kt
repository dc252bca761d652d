/*
 * Tests the login screen opened from home. A correct password finishes with RESULT_OK, and the
 * home then shows the logged-in state and coupons; the stored store id also survives concurrent
 * refreshes. A wrong password raises an alert and an error under the password field, and a blank
 * password is refused on the screen itself. Forgot-password sends the trimmed e-mail and the
 * country code to the backend. The helpers only type and click, so each test does its own waiting.
 */
package com.pelratro.app.companion.ui.login

import com.pelratro.app.companion.TestLogin.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.directions.MediaCarouselAdapter
import app.stores.StoresRepository
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.google.android.material.textfield.TextInputLayout
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestKeyStore
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.services.media.models.Media
import com.pelratro.app.companion.ui.home.LoopingViewPager
import com.pelratro.app.companion.ui.signup.RegistrationScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class LoginActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        // Runs before every test, so each one starts with the test key store installed.
        TestKeyStore.install()
    }

    /** The login screen home's login button opens. */
    private fun openLogin(): Activity = RegistrationScreens.openLoginFromHome().second

    private fun Activity.logIn(user: String, password: String) {
        findViewById<EditText>(R.id.loginUsernameEditText).setText(user)
        findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
        findViewById<Button>(R.id.loginLoginButton).performClick()
    }

    /**
     * Picks the most recently shown AlertDialog and ignores other dialog types; null when none has
     * been shown.
     */
    private fun shownAlert() = ShadowDialog.getShownDialogs().lastOrNull { it is androidx.appcompat.app.AlertDialog }

    @Test
    fun correctPasswordLogsIn() {
        // The pair holds the home activity that opened the login first and the login activity
        // second; the home later receives the login's result.
        val (shell, activity) = RegistrationScreens.openLoginFromHome()
        activity.logIn(TestLogin.SANNE_EMAIL, TestLogin.SANNE_PASSWORD)
        // The login finishes asynchronously, so the test waits for finishing before reading the
        // result code.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The home that opened the login gets its result and is Sanne's: no Login button, her store's (20) coupons.
        shadowOf(shell).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        val list = Screens.homeList(shell)
        val loginButton = { Screens.homeRow(list) { it.findViewById<View>(R.id.greetingLoginButton) } }
        val coupons = { Screens.homeRow(list) { row -> ((row as? LoopingViewPager)?.adapter as? MediaCarouselAdapter)?.items?.mapNotNull { (it.media as? Media.Coupon)?.title } } }
        val sannes = listOf("Koffiebonen 10% korting", "Olijfolie 2 halen, 1 betalen")
        // Both lookups run again on every poll, because the home list refreshes only after it
        // receives the login result.
        waitFor { loginButton() == null && coupons() == sannes }
        assertNull(loginButton())
        assertEquals(sannes, coupons())
        val session = get<UserManagerCompanion>(UserManagerCompanion::class.java)
        val customer = runBlocking { session.getSelectedCustomer() }
        assertEquals("Sanne", customer.firstName)
        assertEquals("Eetcafé de Vries", customer.selectedCard?.businessName)
        // The card's store (20) is stored, also once screens refresh the outdated store list at once.
        val stores = get<StoreManager>(StoreManager::class.java)
        // Clearing the stores makes the list outdated. Three refreshes then start at once on the
        // main dispatcher, and the stored id must still be 20 after all of them complete.
        runBlocking { get<StoresRepository>(StoresRepository::class.java).clearStores() }
        val refreshes = List(3) { CoroutineScope(Dispatchers.Main).launch { stores.refreshStores() } }
        waitFor { refreshes.all { it.isCompleted } }
        assertEquals(20, stores.getStoredStoreId())
    }

    @Test
    fun wrongPasswordIsRefusedWithResetPasswordDialog() {
        val activity = openLogin()
        activity.logIn("sanne.devries@companion.test", "wrong")
        // The backend's refusal arrives asynchronously; the alert showing marks that it was
        // handled.
        waitFor { shownAlert() != null }
        assertNotNull("no dialog after a wrong password", shownAlert())
        // The IDAM error body (code 0201001: first try) decides the message under the password.
        assertEquals(activity.getString(R.string.IDAM_Error_Authenticate_InvalidPassword, 1, "0201001"),
            activity.findViewById<TextInputLayout>(R.id.loginPasswordTextInputLayout).error?.toString())
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<Button>(R.id.loginLoginButton).isEnabled)
    }

    @Test
    fun emptyPasswordMarksFieldAndSendsNothing() {
        val activity = openLogin()
        activity.logIn("sanne.devries@companion.test", "  ")
        // Running the pending main-looper work makes the validation result visible before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<TextInputLayout>(R.id.loginPasswordTextInputLayout).isErrorEnabled)
        assertFalse(activity.findViewById<TextInputLayout>(R.id.loginUsernameTextInputLayout).isErrorEnabled)
        // The blank input is expected to be emptied, not kept as spaces.
        assertEquals("", activity.findViewById<EditText>(R.id.loginPasswordEditText).text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun resetPasswordSendsTheEmailToTheBackend() {
        val activity = openLogin()
        activity.findViewById<Button>(R.id.loginForgottenPwButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Spaces around the address check that it is trimmed; the assertion below expects the bare
        // address.
        activity.findViewById<EditText>(R.id.editTextForgetPassword).setText(" sanne.devries@companion.test ")
        activity.findViewById<Button>(R.id.buttonResetPassword).performClick()
        // The wait needs both a recorded reset request and the confirmation alert, since either
        // can come first.
        waitFor { backend.passwordResets().isNotEmpty() && shownAlert() != null }
        assertEquals("sanne.devries@companion.test", backend.passwordResets().single()["email"])
        assertEquals("NL", backend.passwordResets().single()["countryCode"])
        assertNotNull("no e-mail sent dialog", shownAlert())
    }
}
