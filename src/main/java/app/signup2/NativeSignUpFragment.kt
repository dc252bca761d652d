/*
 * Runs a sign-up form. The card-number, second-value, email and password inputs, the two consent
 * checkboxes and the submit button pass every edit, focus change, IME action and click to
 * NativeSignUpViewModel, which holds the form state and the validation. The view model answers
 * through LiveData events observed in onBeforeViewCreated: success opens SignUpDoneFragment,
 * errors show snackbars, and navigation events scroll to a field. Card scanning goes through the
 * camera permission handler: the card field's end icon asks for permission, a true value on
 * grantedFlow launches CardBarcodeScanActivity, and an OK result writes the scanned number into
 * the card field.
 */
package app.signup2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.ui.scan.CardBarcodeScanActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding

import app.base.BaseFragment
import app.extensions.clearError
import app.extensions.setOnImeNextListener
import app.extensions.setOnImeSearchListener
import app.permissions.CameraPermission
import app.permissions.PermissionHandler
import io.reactivex.disposables.Disposable
import app.ui.binding.NativeSignUpFragmentBinding

import de.metro.alex.customer.priterix.makro.R

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

class NativeSignUpFragment : BaseFragment(R.layout.native_sign_up_fragment){

    /**
     * Resolved through Koin, so the view model outlives the view and keeps the form state across
     * view recreation.
     */
    private val viewModel: NativeSignUpViewModel by viewModel()

    /**
     * Bound to the fragment's root view, so it may only be read between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(NativeSignUpFragmentBinding::bind)

    /**
     * Lazy because it needs requireContext() and string resources, which are only available once
     * the fragment is attached; it is first built when onViewCreated reads grantedFlow. Each
     * permission-dialog callback is passed to the view model, and onPermissionDenied keeps the
     * interface's default behaviour.
     */
    private val scanPanel: PermissionHandler by lazy {
        CameraPermission(
            context = requireContext(),
            activityResultLauncher = permissionLauncher,
            rationaleDialogTitle = getString(R.string.General_CameraPermissionWarning_Title),
            rationaleDialogMessage = getString(
                R.string.SignUp_Scan_CameraPermissionInfo_Body,
                getString(R.string.Main_Company_Name)
            ),
            actionListener = object : PermissionHandler.PermissionListener {
                override fun onRationaleShown() = viewModel.onCameraPermissionRequested()

                override fun onPermissionResult(isAllowed: Boolean) {
                    viewModel.onCameraPermissionRationale()
                }

                override fun onSettingsOpened() = viewModel.onCameraPermissionSettings()

                override fun onPermanentlyDenied() = viewModel.onCameraPermissionDenied()

                override fun onRationalePositive() = viewModel.onCameraPermissionAllowed()
                override fun onPermissionDenied() = super.onPermissionDenied()

                override fun onDialogCancelled() = viewModel.onCameraPermissionCancelled()

                override fun onPermissionGranted() = viewModel.onCameraPermissionSystemAllowed()
            }
        )
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled scan, returns early and leaves the card
     * field as it is.
     */
    override fun onActivityResultReceived(result: ActivityResult) {
        super.onActivityResultReceived(result)

        if (result.resultCode != Activity.RESULT_OK)
            return

        // Card number read by the barcode scanner
        val data = result.data
        // Null when the result has no intent or no "barcodeExtra" entry, and that null is passed
        // to setText unchanged.
        val accountNumber = data?.getStringExtra("barcodeExtra")
        binding.emailInput.setText(accountNumber)
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        viewModel.onSignUpScreenClosed()
    }

    override fun onRestoredFromStop() {
        super.onRestoredFromStop()
        viewModel.onPendingPageReturn()
    }

    /**
     * The view model is told before super tears the view down.
     */
    override fun onDestroyView() {
        viewModel.onSignUpScreenLeft()
        super.onDestroyView()
    }

    /**
     * The binding names do not follow the roles: emailLayout/emailInput hold the card number,
     * phoneLayout the second value, passwordLayout the email and birthdateLayout the password, and
     * scrollToField uses the same mapping.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Giving the binding a lifecycle owner lets LiveData expressions in the layout update the
        // views while the view is alive.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        binding.dataSafeMessageView.onCloseClicked = viewModel::onInfoDismissed

        binding.emailLayout.setOnImeNextListener(viewModel::onCardNumberNextClicked)

        binding.emailLayout.onFocusChanged = { _, hasFocus ->
            viewModel.onCardNumberFocusChanged(hasFocus)
        }

        // The field is formatted with the view model's card format. Each value the mask reports
        // first clears any shown error, so a stale message disappears as soon as the user edits.
        binding.emailLayout.setInputMask(viewModel.cardFormat) { s ->
            binding.emailLayout.clearError()
            viewModel.setCardNumber(s)
        }

        setupSecondValueInput()

        // The IME "next" action on the email field triggers the view model's email check rather
        // than moving focus directly.
        binding.passwordLayout.setOnImeNextListener(viewModel::isEmailInvalid)

        binding.passwordLayout.onFocusChanged = { _, hasFocus ->
            viewModel.onEmailFocusChanged(hasFocus)
        }

        // editText is nullable; if the layout has no inner EditText, no watcher is attached and
        // setEmail is never called.
        binding.passwordLayout.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.passwordLayout.clearError()
                    viewModel.setEmail(s)
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        // The password field ends the form, so its IME search action runs the password check,
        // which needs a Context.
        binding.birthdateLayout.setOnImeSearchListener {
            viewModel.isPasswordInvalid(requireContext())
        }
        binding.birthdateLayout.onFocusChanged = { _, hasFocus ->
            viewModel.onPasswordFocusChanged(requireContext(), hasFocus)
        }
        binding.birthdateLayout.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.birthdateLayout.clearError()
                    viewModel.setPassword(s)
                }
                override fun afterTextChanged(s: Editable?) {}
            }
        )

        binding.marketingCheckBox.setOnClickListener {
            viewModel.onTermsClicked()
        }
        binding.termsCheckBox.setOnClickListener {
            viewModel.onPrivacyClicked()
        }
        binding.submitButton.setOnClickListener {
            viewModel.onRegisterClicked(requireContext())
        }
        // The view model is told of the tap after the permission request has started; the scanner
        // itself opens only from grantedFlow below.
        binding.emailLayout.setEndIconOnClickListener {
            scanPanel.requestPermission()
            viewModel.onScanCardClicked()
        }

        // Collected in the view lifecycle scope, so collection stops with the view and a later
        // emission cannot launch the scanner against a destroyed view.
        scanPanel.grantedFlow.onEach { isGranted ->
            if (isGranted) {
                launchActivity(Intent(context, CardBarcodeScanActivity::class.java))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        setupLegalLinks()
        viewModel.onScreenShown()
    }

    /**
     * Observers use viewLifecycleOwner and ignore null values, so only real events act.
     */
    override fun onBeforeViewCreated() {
        viewModel.signUpSuccessEvents.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                hideKeyboard(activity)
                // Hides the keyboard first, then navigates to the done screen in the given
                // container under the "NativeSignUpDoneFragment" tag, with true as the last
                // argument.
                navigateTo(SignUpDoneFragment(), com.qualtrics.R.id.container, "NativeSignUpDoneFragment", true)
            }
        }

        viewModel.identityErrorEvents.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                showSnackbar(it)
            }
        }

        viewModel.errorEventResource.observe(viewLifecycleOwner) { msgResource ->
            msgResource?.let {
                showSnackbarRes(it)
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { field ->
            field ?: return@observe
            scrollToField(field)
        }
    }

    override fun onNavigatedForwardAndStopped() {
        viewModel.onSignUpScreenLeft()
    }

    /**
     * Nothing to set up here, because all views are wired in onViewCreated.
     */
    override fun initViews() {

    }

    /**
     * The fragment keeps no RxJava subscriptions, so the base class receives an empty list.
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf()
    }

    /**
     * The granted flag is ignored, and the permission handler is asked to re-evaluate the result
     * itself.
     */
    override fun onPermissionGranted(isGranted: Boolean) {
        scanPanel.onPermissionResult()
    }

    /**
     * Scrolls so that the field's top edge is at the top of the scroll view. y is relative to the
     * parent and is truncated by toInt, so a y of 420.7f scrolls to 420. The when has one branch
     * for each FormField value.
     */
    private fun scrollToField(field: FormField) {
        val yPosition = when(field) {
            FormField.CARD_NUMBER_FIELD -> binding.emailLayout.y
            FormField.SECOND_VALUE_FIELD -> binding.phoneLayout.y
            FormField.EMAIL_FIELD -> binding.passwordLayout.y
            FormField.PASSWORD_FIELD -> binding.birthdateLayout.y
            FormField.PRIVACY_CHECKBOX -> binding.termsCheckBox.y
            FormField.TOC_CHECKBOX -> binding.marketingCheckBox.y
        }.toInt()
        binding.scrollView.scrollTo(0, yPosition)
    }

    private fun setupLegalLinks() {
        // Each movement method reports every ACTION_UP inside the checkbox text to the view model,
        // whether or not it hits the link. It then calls super, which opens the link.
        val termsOfUseListener = object : LinkMovementMethod() {
            override fun onTouchEvent(
                widget: TextView?,
                buffer: Spannable?,
                event: MotionEvent?
            ): Boolean {
                if(event?.action == MotionEvent.ACTION_UP) {
                    viewModel.onTermsOfUseClicked()
                }

                return super.onTouchEvent(widget, buffer, event)
            }
        }

        val privacyPolicyListener = object : LinkMovementMethod() {
            override fun onTouchEvent(
                widget: TextView?,
                buffer: Spannable?,
                event: MotionEvent?
            ): Boolean {
                if(event?.action == MotionEvent.ACTION_UP) {
                    viewModel.onPrivacyPolicyClicked()
                }

                return super.onTouchEvent(widget, buffer, event)
            }
        }

        val legalEntry = viewModel.getLegalEntity()

        // The marketing checkbox carries the terms-of-use link and reports clicks as
        // onTermsClicked, while termsCheckBox carries the privacy-policy link.
        binding.marketingCheckBox
            .also { it.movementMethod = termsOfUseListener }
            .text = buildLegalLink(R.string.SignUp_AgreeTermsAndConditions,
                                    R.string.General_TermsAndConditions,
                                    legalEntry.termsOfUse)

        binding.termsCheckBox
            .also { it.movementMethod = privacyPolicyListener }
            .text = buildLegalLink(R.string.SignUp_AgreePrivacyPolicy,
                                    R.string.General_PrivatePolicy_Short,
                                    legalEntry.privacyPolicy)
    }

    /**
     * Wires the second-value field. It uses masked input when the view model supplies rules and a
     * plain TextWatcher otherwise; both paths clear the error and push the text to setSecondValue.
     */
    private fun setupSecondValueInput() {
        binding.phoneLayout.setOnImeNextListener(viewModel::onSecondValueNextClicked)

        binding.phoneLayout.onFocusChanged = { _, hasFocus ->
            viewModel.onSecondValueFocusChanged(hasFocus)
        }

        val mask = viewModel.cardScannerRules
        if (mask != null) {
            binding.phoneLayout.setInputMask(mask) { input ->
                binding.phoneLayout.clearError()
                viewModel.setSecondValue(input)
            }
        } else {
            binding.phoneLayout.editText?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int,
                                                   count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        binding.phoneLayout.clearError()
                        viewModel.setSecondValue(s)
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
            )
        }
    }

    /**
     * The link text is wrapped in an anchor and formatted into the first placeholder of the base
     * string, and the result is parsed as HTML so the link becomes a clickable span.
     */
    private fun buildLegalLink(@StringRes baseTextRes: Int, @StringRes linkTextRes: Int, link: String?): Spanned =
        Html.fromHtml(
            getString(baseTextRes, "<a href=$link>${getString(linkTextRes)}</a>")
        )

    /**
     * Takes a string resource id, whereas showSnackbar takes ready text; both use the same short
     * duration and primary3 tint.
     */
    private fun showSnackbarRes(@StringRes text: Int) {
        val snackBar = Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT)
        snackBar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.primary3))
        snackBar.show()
    }

    private fun showSnackbar(text: String) {
        val snackBar = Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT)
        snackBar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.primary3))
        snackBar.show()
    }

    companion object
}
