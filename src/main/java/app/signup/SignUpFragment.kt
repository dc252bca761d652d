/*
 * Shows a sign-up fork screen with three choices: having a card, becoming a customer, or logging
 * in. Each click is reported to SignUpTracker first and then acts. The card path reads a signup
 * configuration entity from CountryManager, picked by the app's production flag, and routes to the
 * in-app NativeSignUpFragment, a Custom Tab or an external browser. Login goes through the base
 * fragment's activity result launcher, and a successful result finishes the host activity.
 * Lifecycle callbacks forward open, close, shown and hidden events to the tracker, and after the
 * first layout pass the bottom image may be hidden.
 */
package app.signup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.analytics.Screen
import app.base.BaseFragment
import io.reactivex.disposables.Disposable
import app.signup2.NativeSignUpFragment
import app.user.CountryManager
import app.user.NativeSignUpManager
import app.extensions.ViewUtils
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.SignupBottomBinding as SignupFragmentBinding
import app.ui.binding.SignUpForkBinding as SignupFragmentContentBinding
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpFragment : BaseFragment(R.layout.signup_fragment) {

    /**
     * Koin resolves the manager only when the delegated property below is first read.
     */
    private val settingsLazy = inject<NativeSignUpManager>()
    private val settings: NativeSignUpManager by settingsLazy

    private val sessionLazy = inject<CountryManager>()
    private val session: CountryManager by sessionLazy

    /**
     * Koin's viewModel delegate scopes the tracker to this fragment as a ViewModel owner.
     */
    private val trackerLazy = viewModel<SignUpTracker>()
    private val tracker: SignUpTracker by trackerLazy

    /**
     * Both bindings wrap the same root view with different binding classes and call requireView,
     * so reading them before the view exists throws.
     */
    private val viewBinding by viewBinding { fragment ->
        SignupFragmentBinding.bind(fragment.requireView())
    }
    private val signUpFragmentContentViewBinding by viewBinding { fragment ->
        SignupFragmentContentBinding.bind(fragment.requireView())
    }

    /**
     * Returns null when the configuration has no newCustomerRegistration entry; the production
     * flag is passed on to pick the URL.
     */
    private fun getNewCustomerUrl(): String? {
        return session.getConfigurationModel().newCustomerRegistration?.getUrl(appConfig.isUseProduction)
    }

    /**
     * Returns the pp entity only outside production and only if it is present; otherwise it
     * returns production. For example, with isUseProduction false and pp null, the production
     * entity is used. The result is null when getSignup2 returns null.
     */
    private fun resolveSignupEntity(): ConfigurationModel.Signup.Entity? {
        val signup = session.getSignup2()
        val isProduction = appConfig.isUseProduction
        return if (!isProduction && signup?.pp != null) {
            signup?.pp
        } else {
            signup?.production
        }
    }

    private fun onHaveCardClick(view: View) {
        tracker.trackHaveCardClick()
        val signupEntity = resolveSignupEntity()

        // ALEX_CSS with a URL goes native only when legal identifier types are supported;
        // otherwise the URL opens in a Custom Tab with the brand1 toolbar color.
        if (signupEntity?.api == ConfigurationModel.Signup.Entity.Api.ALEX_CSS && signupEntity.url != null) {
            val isLIDSupported = settings.isLegalIdentifierTypeSupported()
            if (isLIDSupported) {
                navigateTo(NativeSignUpFragment(), R.id.container, "SignUpFragment", true)
            } else {
                CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.brand1))
                    .build()
                    .launchUrl(requireContext(), Uri.parse(signupEntity.url))
            }
        } else if (signupEntity?.api == ConfigurationModel.Signup.Entity.Api.ALEX_CSS) {
            // ALEX_CSS without a URL always takes the native flow.
            navigateTo(NativeSignUpFragment(), R.id.container, "SignUpFragment", true)
        } else if (signupEntity?.api == ConfigurationModel.Signup.Entity.Api.WEB && signupEntity.url != null) {
            // WEB with a URL opens the browser. Any other case, such as a null entity or WEB
            // without a URL, only records the tracking event.
            openUrlInBrowser(signupEntity.url)
        }
    }

    private fun onBecomeCustomerClick(view: View) {
        tracker.trackBecomeCustomerClick()
        // With no URL configured the click is still tracked but nothing opens.
        getNewCustomerUrl()?.let {
            openUrlInBrowser(it)
        }
    }

    private fun onLoginClick(view: View) {
        tracker.trackLoginClick()
        // If the launcher is null, no login is started after tracking.
        activityResultLauncher?.let {
            Intent(activity, LoginActivity::class.java).also { loginIntent ->
                loginIntent.putExtra("SourceForTracking", Feature.SignUpFork.key)
                // Brings an existing LoginActivity instance in the task to the front instead of
                // creating another.
                loginIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                it.launch(loginIntent)
            }
        }
    }

    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)
        // Only RESULT_OK closes the host activity; a cancelled login leaves the fork on screen.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the HOME screen value when there is no activity or no extra.
        val source = activity?.intent?.getStringExtra("SourceForTracking") ?: Screen.HOME.rawValue
        tracker.onSourceReceived(source)
    }

    override fun onDestroy() {
        tracker.onClose()
        super.onDestroy()
    }

    /**
     * Pause and resume fire on every hide and show, so the disappear/appear pair can repeat many
     * times per session.
     */
    override fun onPause() {
        super.onPause()
        tracker.onPaused()
    }

    override fun onResume() {
        super.onResume()
        tracker.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signUpFragmentContentViewBinding.signUpForkHaveAccountButton.text =
            getString(R.string.SignUp_HaveACard_Button, getString(R.string.Main_Company_Name))
        signUpFragmentContentViewBinding.signUpForkNewButton.text =
            getString(R.string.Login_Welcome_BecomeCustomer, getString(R.string.Main_Company_Name))
        // The login label's format argument is filled with an empty string.
        signUpFragmentContentViewBinding.signUpForkLoginExistTextView.text =
            getString(R.string.SignUp_LoginExisting_Button, "")
        signUpFragmentContentViewBinding.signUpForkHaveAccountButton.setOnClickListener { onHaveCardClick(it) }
        signUpFragmentContentViewBinding.signUpForkNewButton.setOnClickListener { onBecomeCustomerClick(it) }
        signUpFragmentContentViewBinding.signUpForkLoginButton.setOnClickListener { onLoginClick(it) }
        // Measured sizes are only known after layout, so the ratio check waits for the first
        // global layout.
        viewBinding.signupBottomImageView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Unregistering first makes the check run once.
                    viewBinding.signupBottomImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val drawable = viewBinding.signupBottomImageView.drawable
                    // Both ratios are height over width. For example, a 200×100 drawable gives
                    // 0.5, and a 400×150 view gives 0.375, which is below 0.5, so the image is
                    // hidden.
                    val ar = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
                    val v = viewBinding.signupBottomImageView
                    val vr = v.measuredHeight.toFloat() / v.measuredWidth
                    // Hide the image when its view is flatter than the drawable itself
                    if (vr < ar)
                        ViewUtils.setVisible(viewBinding.signupBottomImageView, false)
                }
            })
    }

    override fun initViews() {
    }

    /**
     * The fragment holds no Rx subscriptions for the base class to dispose.
     */
    override fun getSubscriptions(): List<Disposable> = emptyList()
}
