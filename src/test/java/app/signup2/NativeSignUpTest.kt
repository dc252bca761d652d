/*
 * Runs the native sign-up that starts from the sign-up fork. signUp opens the fork and takes the
 * have-account button. It fills four text fields of the form fragment through its data binding,
 * ticks the terms box and submits. It then waits until either the done fragment, found by its tag,
 * exists or the email layout shows an error, so each test can read whichever outcome happened. The
 * success test also logs in with the entered credentials, and the refusal test reads the error
 * text from the same binding.
 */
package app.signup2

import android.os.Looper
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.ui.binding.NativeSignUpFragmentBinding
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.signup.RegistrationScreens
import com.pelratro.app.companion.ui.signupfork.SignUpForkActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Native sign-up with a business card from the sign-up fork (a guest's home sign-up), and its done screen. */
class NativeSignUpTest : StandInApiTest() {

    /**
     * Set by signUp and read afterwards by doneScreen and by the refusal test, so signUp must run
     * first.
     */
    private lateinit var activity: SignUpForkActivity

    /** Fills the native sign-up form the fork's "have a card" choice opens, and submits it. */
    private fun signUp(card: String, company: String, email: String, password: String) {
        activity = RegistrationScreens.openSignUpFork()
        activity.findViewById<Button>(R.id.signUpForkHaveAccountButton).performClick()
        // The fork's click posts the fragment change to the main looper; idling the looper lets
        // NativeSignUpFragment exist before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<NativeSignUpFragment>().single()
        val binding = DataBindingUtil.findBinding<NativeSignUpFragmentBinding>(form.requireView())!!
        binding.emailInput.setText(card)
        binding.phoneLayout.editText!!.setText(company)
        binding.passwordLayout.editText!!.setText(email)
        binding.birthdateLayout.editText!!.setText(password)
        binding.termsCheckBox.performClick()
        binding.submitButton.performClick()
        // Waiting for either outcome lets the success test and the refusal test share this helper.
        TestLogin.waitFor { doneScreen() != null || binding.emailLayout.error != null }
    }

    private fun doneScreen() = activity.supportFragmentManager.findFragmentByTag("NativeSignUpDoneFragment")

    @Test
    fun signingUpWithAFreeCardCreatesTheAccountAndShowsTheDoneScreen() {
        signUp("5281102003456789011000", "Bakkerij Jansen", "piet@bakkerij-jansen.test", "Piet-2024!")
        assertNotNull("no done screen", doneScreen())
        // The new account logs in with what was entered.
        val login = TestLogin.login("NL", "piet@bakkerij-jansen.test", "Piet-2024!")
        // RESULT_OK on the login activity shows that the new account's credentials were accepted.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun aCardAlreadyRegisteredIsRefused() {
        signUp("5281102002345678011000", "Eetcafé de Vries", "other@devries.test", "Other-2024!")
        assertNull(doneScreen())
        val form = activity.supportFragmentManager.fragments.filterIsInstance<NativeSignUpFragment>().single()
        val binding = DataBindingUtil.findBinding<NativeSignUpFragmentBinding>(form.requireView())!!
        // The refusal appears as the email layout's error and is compared with the string
        // resource, not with a literal.
        assertEquals(activity.getString(R.string.SignUp_Error_Cardholder_AlreadyActivated), binding.emailLayout.error?.toString())
    }
}
