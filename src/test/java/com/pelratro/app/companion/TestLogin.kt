package com.pelratro.app.companion

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.user.CountryManager
import com.pelratro.app.companion.ui.login.LoginActivity
import de.metro.alex.customer.priterix.makro.R
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Logs a user in through the app's own LoginActivity (LoginFragment → LoginViewModel) against the
 * running backend stand-in (start it first: `BackendStub.start().pointAppAt()`), so a test can
 * start logged in. Tests extending KoinRobolectricTest call it from their @Before.
 */
object TestLogin {
    const val SANNE_EMAIL = "sanne.devries@companion.test"
    const val SANNE_PASSWORD = "Sanne-2024!"

    /** Logs Sanne (NL) in; returns the login activity, finished once the login is done. */
    fun loginAsSanne(): Activity = login("NL", SANNE_EMAIL, SANNE_PASSWORD)

    /** Logs Lotte (NL) in: her business is delivered (FSD) at two addresses, Utrecht (store 21) first, then Amsterdam (20). */
    fun loginAsLotte(): Activity = login("NL", "lotte.bakker@companion.test", "Lotte-2024!")

    fun login(country: String, email: String, password: String): Activity {
        get<CountryManager>(CountryManager::class.java).setCountryCode(country)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.loginUsernameEditText).setText(email)
        activity.findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
        activity.findViewById<Button>(R.id.loginLoginButton).performClick()
        waitFor { activity.isFinishing }
        check(activity.isFinishing) { "the login of $email did not finish" }
        return activity
    }

    /** Runs the main looper (and lets background work go on) until [done] or 30 s pass (CI machines are slow). */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
