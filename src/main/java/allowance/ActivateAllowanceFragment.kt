/*
 * Lets the user enter an allowance id, which may be prefilled from a code argument, and sends it
 * to the view model for activation. The button and the keyboard's GO action both trim the text and
 * validate it. Blank input marks the input layout with an error; anything else goes to
 * activateAllowance. The subscriptions from getSubscriptions turn the view model's subjects into
 * UI effects: a loading dialog, saving the id and calling onDone, and error dialogs. The view
 * model is told whether the screen opened from a URL, was opened normally, or was destroyed.
 */
package allowance

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.base.BaseFragment
import app.ui.binding.AllowanceBinding as ActivateAllowanceFragmentBinding
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.companion.AppDialog
import de.metro.alex.customer.priterix.makro.R
import androidx.core.widget.doAfterTextChanged
import app.extensions.showErrorWithoutText
import io.reactivex.android.schedulers.AndroidSchedulers
import loading.LottieProgressDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.ShoppingAllowanceStorage

internal class ActivateAllowanceFragment : BaseFragment(R.layout.activate_allowance_fragment) {

	companion object {
		private const val ARGS_CODE = "args_code"

		/**
		 * The code is stored only when it is non-null, so onViewCreated can tell a prefilled open
		 * from a manual one by reading null back.
		 */
		fun newInstance(code: String?): ActivateAllowanceFragment {
			val fragment = ActivateAllowanceFragment()
			fragment.arguments = Bundle().apply {
				code?.let { putString(ARGS_CODE, it) }
			}
			return fragment
		}
	}

	/**
	 * Runs after every activation result, whether or not person details came back; by default it
	 * does nothing.
	 */
	var onDone: () -> Unit = {}

	/**
	 * A new instance replaces this one each time the success subject emits true, and it is
	 * dismissed when the subject emits false.
	 */
	private var loadingDialog = LottieProgressDialog()

	private val viewModel: ActivateAllowanceViewModel by viewModel()

	private val repository: ShoppingAllowanceStorage by inject()

	private val binding by viewBinding(ActivateAllowanceFragmentBinding::bind)

	override fun initViews() {
		// onActivateClicked runs on every tap, even when validation then fails; for example "  "
		// only shows the error, while " A1 " is sent as "A1".
		binding.allowanceButton.setOnClickListener {
			viewModel.onActivateClicked()
			val id = binding.allowanceIdInputEditText.text.toString().trim()

			if (id.isBlank()) {
				binding.allowanceIdTextInputLayout.showErrorWithoutText()
			} else {
				viewModel.activateAllowance(id)
			}
		}
	}

	override fun getSubscriptions() = listOf(
		viewModel.successSubject
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				if (it) {
					loadingDialog = LottieProgressDialog()
					loadingDialog.show(childFragmentManager, "")
				} else {
					loadingDialog.dismiss()
				}
			},
		viewModel.activationResultSubject
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { (result, shoppingAllowanceId) ->
				if (result.personDetails != null) {
					// The id is saved only when person details are present, but onDone still runs
					// in both cases.
					repository.shoppingAllowanceId = shoppingAllowanceId
				}
				onDone()
			},
		viewModel.errorSubject
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { showErrors(it.first, it.second) },
		viewModel.errorMessageSubject
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { response ->
				AppDialog(requireContext())
					.setTitleFormatted(R.string.General_Error_Unknown_Header)
					.setBody(response)
					.setPositiveButtonAction(R.string.General_OK)
					.show()
			}
	)

	override fun onDestroy() {
		super.onDestroy()
		viewModel.onCloseClicked()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val editText = binding.allowanceIdInputEditText
		// Removes any text transformation so the id is shown exactly as typed.
		editText.transformationMethod = null
		val code = arguments?.getString(ARGS_CODE)
		code?.let {
			editText.setText(it, TextView.BufferType.EDITABLE)
		}
		// Returns true only for GO, which consumes that action; other actions return false and get
		// their default handling.
		editText.setOnEditorActionListener { _, actionId, _ ->
			when (actionId) {
				EditorInfo.IME_ACTION_GO -> {
					val id = editText.text.toString().trim()
					if (id.isBlank()) {
						binding.allowanceIdTextInputLayout.showErrorWithoutText()
					} else {
						viewModel.activateAllowance(id)
					}
					true
				}
				else -> false
			}
		}
		// Clears the error as soon as the text becomes non-blank; the error only comes back when
		// the user submits again.
		editText.doAfterTextChanged {
			val enteredCode =
				binding.allowanceIdInputEditText.text
			if (!enteredCode.isNullOrBlank()) {
				binding.allowanceIdTextInputLayout.isErrorEnabled = false
			}
		}
		if (code == null) {
			// The listener is attached before requestFocus, so the focus change it triggers opens
			// the soft keyboard straight away.
			editText.setOnFocusChangeListener { view, hasFocus ->
				if (hasFocus) {
					(activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
				}
			}
			editText.requestFocus()
		}
		if (code != null) {
			viewModel.onOpenByUrlClicked()
		} else {
			viewModel.onOpenClicked()
		}
	}

	private fun showErrors(errors: APIErrors, response: String?) {
		// A 400 shows the server's response, or the generic body if there is none; a 404 shows its
		// own message; every other error shows the generic header and body.
		val (titleFormatted, body) = when (errors) {
			is APIErrors.Error400 -> R.string.General_Error to (response ?: getString(R.string.General_Error_Unknown_Body))
			is APIErrors.Error404 -> R.string.General_Error to getString(R.string.Home_Allowance_Share_Error_404)
			else -> R.string.General_Error_Unknown_Header to getString(R.string.General_Error_Unknown_Body)
		}
		AppDialog(requireContext())
			.setTitleFormatted(titleFormatted)
			.setBody(body)
			.setPositiveButtonAction(R.string.General_OK)
			.show()
	}
}
