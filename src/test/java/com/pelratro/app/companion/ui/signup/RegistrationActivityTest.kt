/*
 * Runs the native sign-up form against the test backend. Each test opens registration through
 * RegistrationScreens.openFromLogin, enters an e-mail and a password and taps register. It then
 * reads the NavHostFragment's current destination to see where the flow went. Success moves to the
 * add-card destination and leaves a non-empty customer list in UserManagerCompanion. An address
 * that already has an account, or a malformed one, keeps the form on the registration destination
 * with an error on the e-mail input.
 */
package com.pelratro.app.companion.ui.signup

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.user.UserManagerCompanion
import com.google.android.material.textfield.TextInputLayout
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** Creating an account (e-mail and password) from home's login, whose sign-up opens native registration (alex-new, on the test server). */
class RegistrationActivityTest : StandInApiTest() {

    /**
     * Set by register or directly by a test. destination() reads it, so calling that before the
     * activity is opened throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: RegistrationActivity

    private fun register(email: String, password: String) {
        activity = RegistrationScreens.openFromLogin()
        // onEditorAction with IME_ACTION_NEXT stands in for the keyboard's next key, which is what
        // starts the address check the spinner reflects.
        activity.findViewById<EditText>(R.id.emailEditText).apply { setText(email); onEditorAction(EditorInfo.IME_ACTION_NEXT) }
        // The keyboard's next has the address checked; the form waits for the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Waiting until the spinner is no longer VISIBLE (gone and invisible both count) means the
        // check has finished before the password is typed.
        TestLogin.waitFor { activity.findViewById<View>(R.id.emailValidationSpinner).visibility != View.VISIBLE }
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        activity.findViewById<View>(R.id.registrationButton).performClick()
    }

    /**
     * The cast throws ClassCastException if registrationNavId holds anything other than a
     * NavHostFragment. The id is null until the graph has a destination.
     */
    private fun destination() = (activity.supportFragmentManager.findFragmentById(R.id.registrationNavId) as NavHostFragment)
        .navController.currentDestination?.id

    @Test
    fun newAccountIsCreatedLoggedInAndAsksForACard() {
        register("nieuw@zaak.test", "Nieuw-2024!")
        TestLogin.waitFor { destination() == R.id.addCardFragment }
        assertEquals(R.id.addCardFragment, destination())
        // The customer list is read inside runBlocking. A non-empty list shows that the new
        // account ended up logged in.
        val customers = runBlocking { get<UserManagerCompanion>(UserManagerCompanion::class.java).getCustomerListFlow() }
        assertTrue(customers.isNotEmpty())
    }

    @Test
    fun registeringStraightFromTheEmailFieldWaitsForTheAddressCheck() {
        // Unlike register, this path never sends the editor action. The tap on register is
        // therefore the first thing to meet the address check, and it has to wait for that check
        // before moving on.
        activity = RegistrationScreens.openFromLogin()
        activity.findViewById<EditText>(R.id.emailEditText).setText("nieuw@zaak.test")
        activity.findViewById<EditText>(R.id.passwordEditText).setText("Nieuw-2024!")
        activity.findViewById<View>(R.id.registrationButton).performClick()
        TestLogin.waitFor { destination() == R.id.addCardFragment }
        assertEquals(R.id.addCardFragment, destination())
    }

    @Test
    fun anEmailWithAnAccountIsRefused() {
        // The address of an existing test user is reused, so the backend reports it as already
        // registered.
        register(TestLogin.SANNE_EMAIL, "Another-2024!")
        val emailInput = activity.findViewById<TextInputLayout>(R.id.emailInput)
        TestLogin.waitFor { emailInput.error != null }
        assertEquals(activity.getString(R.string.SignUp_AlreadyRegistered_Error), emailInput.error?.toString())
        // Staying on registrationFragment shows that the error also stops navigation.
        assertEquals(R.id.registrationFragment, destination())
    }

    @Test
    fun aMalformedEmailIsMarked() {
        // The address has no at sign, so it fails the format check.
        register("nieuw-at-zaak", "Nieuw-2024!")
        val emailInput = activity.findViewById<TextInputLayout>(R.id.emailInput)
        TestLogin.waitFor { emailInput.error != null }
        assertEquals(activity.getString(R.string.General_Error_InvalidEmail_Body), emailInput.error?.toString())
        assertEquals(R.id.registrationFragment, destination())
    }
}
