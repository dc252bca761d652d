package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.companion.AppBuildConfig
import app.companion.ShakeDetector
import app.companion.ShakeDetector.ShakeListener
import app.extensions.Event
import app.extensions.logErrorForObject
import app.signup2.RegistrationFlowState
import app.storage.DebugPreferences
import app.storage.StoreManagerStorage
import app.user.VeldeVoManager
import app.user.QualtricsSurveyManager
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.fendemex.FendeMexResult
import com.pelratro.app.companion.domain.models.stores.Store
import com.pelratro.app.companion.ui.signup.RegistrationActivity
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import de.metro.alex.customer.priterix.makro.R
import debug.DebugBottomSheetDialog
import debug.DebugActionHandler
import debug.DebugBottomSheetDialog.ForegroundListener
import veldevo.VeldeVoDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

abstract class BaseFragment(viewRefId: Int): Fragment(viewRefId), ShakeListener, DebugActionHandler, ForegroundListener {

    /**
     * Resolved lazily on first use; by then the fragment must be inside a navigation host, or
     * findNavController throws.
     */
    val navigator: NavController
        get() = navController

    val appConfig: DebugPreferences by inject()
    val sessionHolder: AppBuildConfig by lazy { AppBuildConfig.instance }
    private val eventHandler: CompositeDisposable by lazy { CompositeDisposable() }
    private val trackingService: QualtricsSurveyManager by inject()
    private val surveyDialog: ShakeDetector? by lazy {
        // Null in release builds, so every ?. call on it does nothing there. It needs an attached
        // context on first access.
        if (!sessionHolder.isRelease) ShakeDetector(requireContext(), this, shakeThreshold = appConfig.shakeThreshold) else null
    }
    private val featureService: VeldeVoManager by inject()
    /**
     * Instance of the navigating helper tool which is
     * used in navigating through fragments.
     */
    private val navController: NavController by lazy { findNavController() }
    private val debugBottomSheet: DebugBottomSheetDialog by lazy { createDebugBottomSheet() }
    protected var activityResultLauncher: ActivityResultLauncher<Intent>? = null
        private set
    protected var permissionLauncher: ActivityResultLauncher<String>? = null
        private set
    private val storeRepository: StoreManagerStorage by inject()
    private var registrationLauncher: ActivityResultLauncher<Intent>? = null
    private var snackbarAnchorView: View? = null
    private var snackbar: Snackbar? = null

    /**
     * Navigation queue helper. Records forward navigations and stops;
     * the recorded events are evaluated and cleared in [onResume].
     */
    private val pendingNavigations = ArrayList<NavigationEvent>(2)

    private val eventLiveData = MutableLiveData<Event<Boolean>>()


    /**
     * Creates and returns a DebugBottomSheetDialog instance that:
     *
     * - Handles incoming debug actions (if any) via this Fragment instance.
     * - Notifies this Fragment instance about changes in the foreground state of the app.
     *
     * This method can be overridden by any Fragment that extends the BaseFragment.
     *
     * @return A DebugBottomSheetDialog instance bound to this Fragment.
     */
    protected open fun createDebugBottomSheet() = DebugBottomSheetDialog.create().apply {
        actionHandler = this@BaseFragment
        listener = this@BaseFragment
    }

    /**
     * This Method is called when an activity's result is expected from a dialog or
     * another screen
     */
    protected open fun onActivityResultReceived(activityResult: ActivityResult) {}

    /**
     * Callback for when the back button is pressed.
     */
    open fun onBackPressedHandled() {}

    /**
     * Initial enabled state of the back press callback. If `true`,
     * back presses are passed to onBackPressedHandled()
     */
    open fun isBackHandled() = false

    /**
     * Called with the result of the permission request: `true` if granted, `false` otherwise
     */
    protected open fun onPermissionGranted(granted: Boolean) {}


    /**
     * Handle result from start registration and show the add card result
     */
    private fun onAccountResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val dataExtras = result.data?.extras
            // Only an OK result that carries "accountStatus" produces a snackbar; all other
            // results are ignored.
            if (dataExtras?.containsKey("accountStatus") == true) {
                showAddCardResult(dataExtras.getBoolean("accountStatus"))
            }
        }
    }

    private fun showDebugBottomSheet() {
        hideKeyboard(activity)
        // Failures while showing the dialog are only logged.
        try {
            val tag = "DebugBottomSheetDialog"
            val transaction = childFragmentManager.findFragmentByTag(tag)
            // Shows the sheet only if no fragment with this tag is already attached, so repeated
            // shakes don't stack copies.
            if (transaction == null) {
                debugBottomSheet.show(childFragmentManager, tag)
            }
        } catch (e: Exception) {
            logErrorForObject(e, this, "onShowDialog")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(isBackHandled()) {
            override fun handleOnBackPressed() {
                onBackPressedHandled()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered in onCreate; before that they stay null, and the launches that
        // check for null are skipped.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResultReceived(it)
        }
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionGranted(it)
        }
        registrationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAccountResult(it)
        }
    }

    override fun onDestroy() {
        // clear() disposes the subscriptions but keeps the container usable, so a recreated view
        // can add new ones in onViewCreated. It is called again here for anything added after the
        // view was destroyed.
        eventHandler.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        eventHandler.clear()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onFragmentPaused()
            onFragmentHidden()
        } else {
            onFragmentResumed()
            onFragmentShown()
        }
    }

    override fun onPause() {
        super.onPause()
        onFragmentPaused()
        surveyDialog?.stopListening()
        // Only a resumed sheet is dismissed, so a sheet that isn't showing is left alone.
        if (debugBottomSheet.isResumed) {
            debugBottomSheet.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        onFragmentResumed()
        // Runs after onFragmentResumed, so subclasses get the resume callback before the
        // stop/navigation callbacks.
        flushPendingNavigations()
        surveyDialog?.resumeListening()
    }

    override fun onStop() {
        super.onStop()
        // Appended after any forward navigation recorded before leaving, so the order matches what
        // flushPendingNavigations expects on the next resume.
        pendingNavigations += NavigationEvent.DID_STOP
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBeforeViewCreated()
        // Subscriptions are collected after onBeforeViewCreated and before initViews.
        getSubscriptions().forEach(eventHandler::add)
        initViews()
    }

    /**
     * Sets up the views; called at the end of [onViewCreated]
     */
    abstract fun initViews()

    /**
     * Override this function for Rx subscriptions. They are collected
     * and cleared in [onDestroyView] and [onDestroy]
     */
    abstract fun getSubscriptions(): List<Disposable>

    /**
     * This method is invoked at the start of [onViewCreated],
     * before the subscriptions are collected and [initViews] is called
     */
    protected open fun onBeforeViewCreated() {}

    /**
     * Definition is called when the specific fragment is visible
     */
    protected open fun onFragmentShown() {}

    /**
     * Definition is called when the specific fragment is invisible
     */
    protected open fun onFragmentHidden() {}

    /**
     * Called from onPause() and when this fragment gets hidden
     */
    protected open fun onFragmentPaused() {}

    /**
     * Called from onResume() and when this fragment gets shown
     */
    protected open fun onFragmentResumed() {}

    /**
     * Called from [onResume] when this fragment was stopped
     * without a recorded forward navigation.
     */
    protected open fun onRestoredFromStop() {}

    /**
     * Called from [onResume] when this fragment navigated forward
     * and was stopped afterwards.
     */
    protected open fun onNavigatedForwardAndStopped() {}

    /**
     * Routine for the navigator to flush the navigation events
     */
    private fun flushPendingNavigations() {
        // The list is compared element by element, in order. Exactly [forward, stop] means this
        // fragment navigated away itself and is now back. Exactly [stop] means it was stopped for
        // another reason, such as the app going to the background. Any other sequence, for example
        // two forward navigations before the stop, or a forward navigation that never led to a
        // stop, triggers neither callback.
        when (pendingNavigations) {
            listOf(NavigationEvent.DID_NAVIGATE_FORWARD, NavigationEvent.DID_STOP) -> {
                onNavigatedForwardAndStopped()
            }
            listOf(NavigationEvent.DID_STOP) -> {
                onRestoredFromStop()
            }
        }
        // Cleared on every resume, so each pause/stop cycle is judged only on its own events.
        pendingNavigations.clear()
    }

    /**
     * Hide the soft keyboard
     */
    protected fun hideKeyboard(activity: Activity?) {
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = activity?.currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Launches the destination activity and notifies the launching [BaseActivity] before navigating.
     * Uses the given launcher, or the activityResultLauncher if none is given.
     *
     * @param customView optional launcher for the intent
     */
    protected open fun launchActivity(intent: Intent, customView: ActivityResultLauncher<Intent>? = null) {
        (requireActivity() as BaseActivity).onBeforeNavigate()
        recordForwardNavigation()
        customView?.let {
            it.launch(intent)
        } ?: kotlin.run {
            activityResultLauncher?.launch(intent)
        }
    }

    fun navigateBack(tag: String? = null, flags: Int = 0) {
        // With an empty back stack there is nothing to pop, so the host activity is finished
        // instead.
        if (parentFragmentManager.backStackEntryCount == 0) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack(tag, flags)
        }
    }

    /**
     * Launches a new specified reference
     * @param fragment New instance to be loaded to the stack
     * @param destinationId The id of box where the passed fragment should be added
     * @param fragmentTag The tag of that fragment
     * @param addToBackStack `true` for enabling backStack; `false` otherwise
     */
    fun navigateTo(fragment: Fragment,
                   @IdRes destinationId: Int,
                   fragmentTag: String? = null,
                   addToBackStack: Boolean = true,
                   transitionName: String? = null) {
        recordForwardNavigation()
        (requireActivity() as BaseActivity).replaceFragment(fragment, destinationId, fragmentTag, addToBackStack, transitionName)
    }


    fun startRegistration(source: RegistrationFlowState, snackbarAnchorView: View) {
        // The anchor is kept for the snackbar shown when the registration result returns; without
        // an anchor, showAddCardResult shows nothing. This launch is not recorded as a forward
        // navigation.
        this.snackbarAnchorView = snackbarAnchorView
        registrationLauncher?.let { launcher ->
            val intent = Intent(requireActivity(), RegistrationActivity::class.java)
            intent.putExtra("source_extra", source)
            launcher.launch(intent)
        }
    }

    /**
     * Launches a new direction from the navigation controller
     * @param navDirections
     */
    fun navigateWithDirections(navDirections: NavDirections) {
        recordForwardNavigation()
        navigator.navigate(navDirections)
    }

    /**
     * Keep a record for any forward navigation events
     */
    @CallSuper
    protected open fun recordForwardNavigation() {
        // Overrides must call super. Without this entry, returning from a launched screen is
        // reported as onRestoredFromStop instead of onNavigatedForwardAndStopped.
        pendingNavigations += NavigationEvent.DID_NAVIGATE_FORWARD
    }


    /**
     * Pops the back stack to the fragment with the given navigation id
     * @param id The Id of the fragment from the graph
     * @param isBatch If `true` the fragment with the given id is popped as well
     */
    fun navigateBack(id: Int, isBatch: Boolean = false) {
        // When isBatch is true, the destination with this id is popped as well.
        navController.popBackStack(id, isBatch)
    }

    /**
     * Navigates back to previous fragment instance; a fragment its activity hosts without a
     * navigation graph (CatalogueActivity) leaves that activity.
     */
    fun navigateUp2() {
        if (runCatching { navController }.isSuccess) navController.navigateUp() else requireActivity().finish()
    }

    protected fun checkForVeldeVo(feature: Feature) {
        // Tied to the view lifecycle, so the lookup is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                featureService.getVeldeVo(feature)
            }?.let {
                VeldeVoDialog.newInstance(it.id)
                    .show(childFragmentManager, "VeldeVoDialog")

            }
        }
    }


    protected fun openUrlInBrowser(url: String) {
        // Goes through this fragment's startActivity override, so opening the browser counts as a
        // forward navigation.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    protected fun openWebView(url: String,
                              title: String,
                              trackingName: String? = null,
                              launcher: ActivityResultLauncher<Intent>? = null,
                              authorization: String? = null) {

        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("URL", url)
        intent.putExtra("title", title)
        intent.putExtra("trackingName", trackingName)
        authorization?.let { intent.putExtra("Authorization", it) }
        launcher?.let {
            launchActivity(intent, it)
        } ?: kotlin.run {
            // This is the context's startActivity, not this fragment's override. So no forward
            // navigation is recorded and the host is not notified before leaving.
            context?.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showConfirmationDialog(store: Store,
                               feature: String? = null,
                               onShown: (() -> Unit)? = null,
                               onKeepSelection: (() -> Unit)? = null,
                               onSearchMore: (() -> Unit)? = null,
                               onClose: (() -> Unit)? = null,
                               launcher: ActivityResultLauncher<Intent>? = null) {

        val builder = AlertDialog.Builder(requireContext())
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.store_selector_confirmation_dialog, null)
        builder.setView(dialogView)
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false)

        val alertDialog = builder.create()

        val storeName = dialogView.findViewById<TextView>(R.id.dialogStoreName)
        val storeAddress = dialogView.findViewById<TextView>(R.id.dialogStoreAddress)
        storeName.text = store.name
        storeAddress.text = store.address

        val btnKeepSelection = dialogView.findViewById<Button>(R.id.dialogStoreKeep)
        val btnChooseAnother = dialogView.findViewById<Button>(R.id.dialogStoreSearch)

        btnKeepSelection.setOnClickListener {
            // The store is saved and marked as confirmed before the caller's callback runs.
            storeRepository.selectedStore = store.id
            storeRepository.isSelectionConfirmed = true
            onKeepSelection?.invoke()
            alertDialog.dismiss()
        }
        btnChooseAnother.setOnClickListener {
            val intent = Intent(context, VelviLioActivity::class.java)
            intent.putExtra("feature", feature)
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                // This is also the context's startActivity, so opening the store selector here is
                // not recorded as a forward navigation.
                requireContext().startActivity(intent)
            }
            onSearchMore?.invoke()
            alertDialog.dismiss()
        }
        // Runs on every dismissal, including after either button, so onClose always follows
        // onKeepSelection or onSearchMore.
        alertDialog.setOnDismissListener {
            onClose?.invoke()
        }
        // Invoked before the dialog is actually shown.
        onShown?.invoke()
        alertDialog.show()
    }

    /**
     * This method crashes the app on purpose.
     */
    override fun crashApp() { throw RuntimeException("In this class: ${javaClass.simpleName}")}


    fun showAddCardResult(success: Boolean) {
        // Tracking happens even when no anchor view is set and no snackbar is shown.
        trackingService.trackAddCardFinished(requireContext(), success)
        snackbarAnchorView?.let {
            val message = if (success) {
                getString(R.string.AddCard_InfoSnackbar_SuccessMessage, AppBuildConfig.instance.flavorName.uppercase())
            } else {
                getString(R.string.AddCard_InfoSnackbar_PartialSuccessMessage)
            }

            // Success shows a long snackbar. Partial success stays until the OK action is tapped;
            // its empty handler only lets the snackbar dismiss.
            snackbar = Snackbar.make(it, message, if (success) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE).apply {
                if (!success) {
                    setAction(R.string.General_OK) {  }
                }
            }
            snackbar?.show()
        }
    }

    fun submitFendeMexResult(result: FendeMexResult) {
        trackingService.trackScanGoFinished(requireContext(), result.isVanilla, result.result)
    }

    /**
     * Called whenever the device running this activity has been shaken.
     */
    override fun onShake() {
        // All three conditions must hold; the fragment must also be visible, so hidden fragments
        // ignore shakes.
        if (appConfig.isSettingsMenuEnabled &&
            appConfig.isShakeGestureEnabled &&
            isVisible) {
            showDebugBottomSheet()
        }
    }

    /**
     * Called whenever the DebugBottomSheetDialog UI switches the app's foreground state.
     *
     * @param foreground Indicates if the app/activity is now in the foreground.
     */
    override fun onForegroundChanged(foreground: Boolean) {
        when (foreground) {
            false -> surveyDialog?.stopListening()
            true -> surveyDialog?.resumeListening()
        }
    }

    fun triggerSurvey(surveyQualtricsTrigger: QualtricsSurveyManager.SurveyTrigger) {
        trackingService.showSurvey(surveyQualtricsTrigger, requireContext())
    }

    /**
     * The host must be a BaseActivity, or this cast throws. The same applies to launchActivity,
     * navigateTo and startActivityForResult.
     */
    override fun startActivity(intent: Intent) {
        (requireActivity() as BaseActivity).onBeforeNavigate()
        recordForwardNavigation()
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (requireActivity() as BaseActivity).onBeforeNavigate()
        recordForwardNavigation()
        super.startActivityForResult(intent, requestCode)
    }
}
