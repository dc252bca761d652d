package com.pelratro.app.companion

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.ImageFormat
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.fendemex.viewmodels.FendeMexErrorDialogViewModel
import app.user.ScanErrorReportManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import app.fendemex.FendeMexManager
import app.ui.binding.FendeMexScanningBinding
import app.user.StoreManager
import com.pelratro.app.companion.ui.fendemex.fragments.FendeMexBasketFragment
import com.pelratro.app.companion.ui.fendemex.fragments.FendeMexScanningFragment
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import app.calnonex.VelraLixOnboardingVelviLioFragment
import com.pelratro.app.companion.ui.dallabex.DallaBexActivity
import com.pelratro.app.companion.ui.dallabex.DallaBexScanningFragment
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.search.SearchActivity
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult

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
    fun nextStartedActivity(activity: Activity, timeoutMillis: Long = 30_000): Intent? {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            // The main looper's clock moves only when told: let delayed work (a splash delay) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The list of the home tab the shell shows. */
    fun homeList(shell: NavigationActivity): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        val home = (shell.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        return (home.requireView() as ViewGroup).children.filterIsInstance<RecyclerView>().single()
    }

    /** The first shown row of [list] (scrolled row by row on a 480x800 screen) that [pick] takes, or null. */
    fun <T> homeRow(list: RecyclerView, pick: (View) -> T?): T? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { row ->
            list.scrollToPosition(row)
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            list.children.firstNotNullOfOrNull(pick)
        }

    /** Opens the shell's home tab and taps its quick-navigation entry titled [title]; returns the intent it starts. */
    fun tapHomeEntry(title: Int): Intent {
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val list = homeList(shell)
        val text = shell.getString(title, shell.getString(R.string.Main_Company_Name))
        val entry = { homeRow(list) { row -> row.takeIf { it.findViewById<TextView>(R.id.featureItemTitle)?.text?.toString() == text } } }
        TestLogin.waitFor { entry() != null }
        checkNotNull(entry()) { "no home entry $text" }.performClick()
        return checkNotNull(shadowOf(shell).nextStartedActivity) { "the home entry $text opened nothing" }
    }

    /** Opens the search from home's Search entry. */
    fun openSearch(): SearchActivity = Robolectric.buildActivity(SearchActivity::class.java, tapHomeEntry(R.string.Search_Title)).setup().get()

    /** Opens click & collect from its home entry and starts its onboarding with the offered store; the basket follows. */
    fun startClickAndCollect(): VelraLixActivity = clickAndCollect().get()

    /** As [startClickAndCollect], with the controller that pauses and resumes the activity (as a screen opened over it does). */
    fun clickAndCollect(): ActivityController<VelraLixActivity> {
        val controller = clickAndCollectOnboarding()
        val start = { clickAndCollectStoreSheet(controller.get())?.findViewById<View>(R.id.ccSsStartButton) }
        TestLogin.waitFor { start()?.isEnabled == true }
        start()!!.performClick()
        return controller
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
        var chosen: View? = null
        TestLogin.waitFor { chosen = row(); chosen != null }
        (chosen!!.findViewById<View>(R.id.container) ?: chosen!!).performClick()
        selector.findViewById<View>(R.id.velviLioButton).performClick()
        TestLogin.waitFor { selector.isFinishing }
        shadowOf(from.get()).receiveResult(request.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        from.restart().resume()
    }

    /** The texts of [view] and of the views inside it. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The snackbar shown inside [view], if any. */
    fun snackbar(view: View): Snackbar.SnackbarLayout? = when (view) {
        is Snackbar.SnackbarLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbar(view.getChildAt(it)) }
        else -> null
    }

    fun snackbarText(view: View) =
        snackbar(view)?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The screen of the Scan & Go graph that [host] shows. */
    fun shown(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** Opens click & collect from its home entry and taps its onboarding's shop button, which shows the store sheet. */
    fun clickAndCollectOnboarding(): ActivityController<VelraLixActivity> {
        val controller = Robolectric.buildActivity(VelraLixActivity::class.java, tapHomeEntry(R.string.VelraLix_Title)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.get().findViewById<View>(R.id.onboardingShopButton).performClick()
        return controller
    }

    /** The onboarding's store sheet (VelraLixOnboardingVelviLioFragment), once shown. */
    fun clickAndCollectStoreSheet(activity: VelraLixActivity): View? = activity.supportFragmentManager.fragments.firstOrNull()
        ?.childFragmentManager?.findFragmentByTag(VelraLixOnboardingVelviLioFragment.classTag)?.view

    /** Sanne (in [store]) opens Scan & Go from More and starts it; returns the nav host once the store sheet is open. */
    fun openScanGoStoreSheet(store: Int = 20): NavHostFragment = scanGoHost(openScanGo(store).get())

    /** As [openScanGoStoreSheet], returning the app's screen (which a case can turn). */
    fun openScanGo(store: Int = 20): ActivityController<NavigationActivity> {
        TestLogin.loginAsSanne()
        val stores = get<StoreManager>(StoreManager::class.java)
        TestLogin.waitFor { stores.getStoredStoreId() == 20 }
        if (store != 20) runBlocking { stores.setSelectedStore(store) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(NavigationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)).setup()
        val activity = screen.get()
        val host = scanGoHost(activity)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        TestLogin.waitFor { activity.findViewById<View>(R.id.moreFendeMex)?.isShown == true }
        activity.findViewById<View>(R.id.moreFendeMex).performClick()
        TestLogin.waitFor { activity.findViewById<View>(R.id.startScanGoButton)?.isShown == true }
        activity.findViewById<View>(R.id.startScanGoButton).performClick()
        TestLogin.waitFor { scanGoStoreSheet(host)?.view != null }
        return screen
    }

    fun scanGoHost(activity: NavigationActivity) = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment

    fun scanGoStoreSheet(host: NavHostFragment) =
        shown(host)?.childFragmentManager?.findFragmentByTag("FendeMexVelviLioFragment") as DialogFragment?

    /** Confirms the store in the open store sheet and reaches the scanner. */
    fun startScanGo(host: NavHostFragment): FendeMexScanningFragment {
        val start = scanGoStoreSheet(host)!!.requireView().findViewById<View>(R.id.startButton)
        TestLogin.waitFor { start.isEnabled }
        start.performClick()
        TestLogin.waitFor { shown(host) is FendeMexScanningFragment }
        return shown(host) as FendeMexScanningFragment
    }

    /** In the scanner's open error dialog, switches reports of failed scans on once the dialog has read the stored setting. */
    fun allowScanReports(scanning: Fragment) {
        val dialog = { scanning.childFragmentManager.findFragmentByTag("FendeMexErrorDialog") }
        TestLogin.waitFor { dialog()?.view != null }
        val shown = ViewModelProvider(dialog()!!)[FendeMexErrorDialogViewModel::class.java].reportErrorStatusLiveData
        TestLogin.waitFor { shown.value != null }
        dialog()!!.requireView().findViewById<CompoundButton>(R.id.errorSwitch).performClick()
        TestLogin.waitFor { runBlocking { get<ScanErrorReportManager>(ScanErrorReportManager::class.java).getReportErrorStatus() } == true }
    }

    fun scan(scanning: FendeMexScanningFragment, barcode: String) =
        scanning.onScanResult(ScanResult.ScanResultBarcode(barcode, CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)))

    /** Scans the stand-in's NL water and adds it to the basket in the article dialog. */
    fun scanWater(scanning: FendeMexScanningFragment) = scanArticle(scanning, "8712345000011", "Bronwater 1,5 l", 1)

    /** Scans [barcode], adds the article the dialog shows as [description] to the basket and waits for its [lines]. */
    fun scanArticle(scanning: FendeMexScanningFragment, barcode: String, description: String, lines: Int) {
        scan(scanning, barcode)
        addShownArticle(scanning, description, lines)
    }

    /** Adds the article that [scanning]'s article dialog shows as [description] to the basket and waits for its [lines]. */
    fun addShownArticle(scanning: Fragment, description: String, lines: Int) {
        val dialog = { scanning.childFragmentManager.findFragmentByTag("FendeMexAddArticleDialog") as DialogFragment? }
        val shown = { dialog()?.view?.findViewById<TextView>(R.id.descriptionTextView)?.text?.toString() }
        TestLogin.waitFor { shown() == description }
        check(shown() == description) { "the article dialog shows ${shown()}" }
        dialog()!!.requireView().findViewById<View>(R.id.addToBasketButton).performClick()
        TestLogin.waitFor { scanGoBasketLines().size == lines }
    }

    /** The lines of the stored Scan & Go basket. */
    fun scanGoBasketLines() = runBlocking { get<FendeMexManager>(FendeMexManager::class.java).getBasket() }
        ?.getBasketItems(false).orEmpty()

    /** Opens the basket from the scanner. */
    fun openScanGoBasket(host: NavHostFragment, scanning: FendeMexScanningFragment): FendeMexBasketFragment {
        DataBindingUtil.getBinding<FendeMexScanningBinding>(scanning.requireView())!!.scanOverlay.performClick()
        TestLogin.waitFor { shown(host) is FendeMexBasketFragment }
        return shown(host) as FendeMexBasketFragment
    }
}
