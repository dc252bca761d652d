package com.pelratro.app.companion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.navigation.more.MoreFragmentDirections
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import app.calnonex.VelraLixOnboardingVelviLioFragment
import com.pelratro.app.companion.ui.dallabex.DallaBexActivity
import com.pelratro.app.companion.ui.dallabex.DallaBexScanningFragment
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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
    fun startClickAndCollect(): VelraLixActivity {
        val activity = Robolectric.buildActivity(VelraLixActivity::class.java).setup().get()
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

    /** Opens the shell's More tab and taps its price checker entry; returns the price checker it starts. */
    fun openPriceChecker(): ActivityController<DallaBexActivity> {
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shell.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        TestLogin.waitFor { shell.findViewById<View>(R.id.moreDallaBex)?.isShown == true }
        shell.findViewById<View>(R.id.moreDallaBex).performClick()
        return Robolectric.buildActivity(DallaBexActivity::class.java, shadowOf(shell).nextStartedActivity).setup()
    }

    /** Taps start on the price checker's introduction (a store known, the camera allowed); returns the scanner. */
    fun startPriceCheckerScanner(activity: DallaBexActivity): DallaBexScanningFragment {
        TestLogin.waitFor { activity.findViewById<View>(R.id.startButton)?.isShown == true }
        activity.findViewById<View>(R.id.startButton).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.priceCheckerNavId)!!
        TestLogin.waitFor { host.childFragmentManager.primaryNavigationFragment is DallaBexScanningFragment }
        return host.childFragmentManager.primaryNavigationFragment as DallaBexScanningFragment
    }

    /**
     * The customer picks [store] in the store selector that the activity of [from] just started;
     * that activity goes to the background meanwhile and gets the selector's result back.
     */
    fun chooseStore(from: ActivityController<*>, store: String) {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        TestLogin.waitFor {
            found = generateSequence { shadowOf(from.get()).nextStartedActivityForResult }
                .lastOrNull { it.intent.component?.className == VelviLioActivity::class.java.name }
            found != null
        }
        val request = found!!
        from.pause().stop()
        val selector = Robolectric.buildActivity(VelviLioActivity::class.java, request.intent).setup().get()
        val list = selector.findViewById<RecyclerView>(R.id.velviLioListView)
        val row = {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.velviLioTitle)?.text?.toString() == store }
        }
        TestLogin.waitFor { row() != null }
        (row()!!.findViewById<View>(R.id.container) ?: row()!!).performClick()
        selector.findViewById<View>(R.id.velviLioButton).performClick()
        TestLogin.waitFor { selector.isFinishing }
        shadowOf(from.get()).receiveResult(request.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        from.restart().resume()
    }
}
