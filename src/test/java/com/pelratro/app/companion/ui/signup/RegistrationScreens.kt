package com.pelratro.app.companion.ui.signup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import accountswitch.HomeAccountSwitchBottomSheet
import app.storage.DebugPreferences
import app.user.CountryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.signupfork.SignUpForkActivity
import de.metro.alex.customer.priterix.makro.R
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** How the app reaches registration: from home's login (native sign-up) or the card tab's account sheet. */
internal object RegistrationScreens {

    /** Starts the shell (NL) and taps home's login; gives back the shell and the login screen. */
    fun openLoginFromHome(): Pair<NavigationActivity, LoginActivity> {
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        TestLogin.waitFor { shell.findViewById<View>(R.id.greetingLoginButton)?.isShown == true }
        shell.findViewById<View>(R.id.greetingLoginButton).performClick()
        return shell to follow(shell, LoginActivity::class.java)
    }

    /**
     * With the test server chosen (the debug setting), home's login, then the login screen's sign-up, which opens native
     * registration (NL's pp sign-up, alex-new).
     */
    fun openFromLogin(): RegistrationActivity {
        get<DebugPreferences>(DebugPreferences::class.java).isUseProduction = false
        val login = openLoginFromHome().second
        login.findViewById<View>(R.id.loginSignUpButton).performClick()
        return follow(login, RegistrationActivity::class.java)
    }

    /** A guest's home (NL) and its sign-up entry, which opens the sign-up fork (NL's guest menu lists it). */
    fun openSignUpFork(): SignUpForkActivity {
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        val intent = Screens.tapHomeEntry(R.string.SignUp_Title)
        check(intent.component?.className == SignUpForkActivity::class.java.name) { "opened ${intent.component?.className}" }
        return Robolectric.buildActivity(SignUpForkActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Opens the account sheet from the card tab's title (a user must be logged in). */
    fun openAccountSheet(): Pair<NavigationActivity, HomeAccountSwitchBottomSheet> {
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shell.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_metro_card
        shadowOf(Looper.getMainLooper()).idle()
        shell.findViewById<TextView>(R.id.priteRixToolbarTitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        val sheet = shell.supportFragmentManager.fragments.flatMap(::all).filterIsInstance<HomeAccountSwitchBottomSheet>().single()
        return shell to sheet
    }

    /** The account sheet's add button: registration continues at the add-card screen. */
    fun openAddCardFromAccountSheet(): RegistrationActivity {
        val (shell, sheet) = openAccountSheet()
        sheet.requireView().findViewById<View>(R.id.switcherLogin).performClick()
        return follow(shell, RegistrationActivity::class.java)
    }

    private fun <T : Activity> follow(from: Activity, to: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} opened nothing")
        check(intent.component?.className == to.name) { "opened ${intent.component?.className}, not ${to.name}" }
        return Robolectric.buildActivity(to, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
