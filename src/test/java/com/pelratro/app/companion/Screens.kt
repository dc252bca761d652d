package com.pelratro.app.companion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.navigation.more.MoreFragmentDirections
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import app.calnonex.VelraLixOnboardingVelviLioFragment
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How the tests and the start command walk the app's screens under Robolectric. */
object Screens {

    /** The intent the manifest's launcher entry opens, or null when the manifest names none. */
    fun launchIntent(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
    }

    /** The activity class an explicit intent names, or null while that class is out of the build. */
    fun activityClass(intent: Intent): Class<out Activity>? {
        val name = intent.component?.className ?: return null
        return try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Runs the main looper until [activity] starts another activity (work on background threads,
     * such as network calls to the backend stand-in, is waited for) or [timeoutMillis] passes.
     */
    fun nextStartedActivity(activity: Activity, timeoutMillis: Long = 10_000): Intent? {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            // The main looper's clock moves only when told: let delayed work (a splash delay) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Opens click & collect (VelraLixActivity) and starts its onboarding with the offered store; the basket follows. */
    fun startClickAndCollect(
        controller: ActivityController<VelraLixActivity> = Robolectric.buildActivity(VelraLixActivity::class.java)
    ): VelraLixActivity {
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.onboardingShopButton).performClick()
        val onboarding = activity.supportFragmentManager.fragments.single()
        val start = {
            onboarding.childFragmentManager.findFragmentByTag(VelraLixOnboardingVelviLioFragment.classTag)
                ?.view?.findViewById<View>(R.id.ccSsStartButton)
        }
        TestLogin.waitFor { start()?.isEnabled == true }
        start()!!.performClick()
        return activity
    }

    /** Opens the shell's More tab, Scan & Go from it, then [destination] of its graph with [args]. */
    fun openScanGo(destination: Int, args: Bundle): NavHostFragment {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        host.navController.navigate(MoreFragmentDirections.actionMoreFragmentToFendeMexGraph(true, "more"))
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }
}
