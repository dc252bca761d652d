/*
 * Shows the final sign-up screen, whose only button opens an email app, and forwards screen events
 * to SignUpDoneViewModel for analytics. Opening is tracked in onCreate and closing in onDestroy,
 * so each pair spans the fragment's whole lifetime rather than just its view. A back press
 * finishes the hosting activity instead of returning to earlier sign-up steps.
 */
package app.signup2

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import io.reactivex.disposables.Disposable
import app.ui.binding.OpenMailBinding as NativeSignUpDoneFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpDoneFragment : BaseFragment(R.layout.native_sign_up_done_fragment) {

    /**
     * Bound lazily from requireView, so it may only be read once the view exists, as in
     * onViewCreated.
     */
    private val binding: NativeSignUpDoneFragmentBinding by viewBinding { fragment ->
        NativeSignUpDoneFragmentBinding.bind(fragment.requireView())
    }

    private val viewModel: SignUpDoneViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.trackScreenOpened()
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.trackScreenClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.openMailButton.setOnClickListener {
            openMailApp()
        }
    }

    override fun initViews() {
        // no op
    }

    override fun getSubscriptions(): List<Disposable> = emptyList()

    private fun openMailApp() {
        viewModel.trackEmailButtonClicked()

        // ACTION_MAIN with CATEGORY_APP_EMAIL targets an email app's main screen rather than
        // composing a message.
        val intent = Intent(Intent.ACTION_MAIN)
        // NEW_TASK together with CLEAR_TASK makes the email app start in its own fresh task, apart
        // from this app's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)

        // The chooser lets the user pick among several installed email apps.
        startActivity(Intent.createChooser(intent, getString(R.string.General_Choose)))
    }

    // region Backpress
    override fun isBackHandled() = true

    override fun onBackPressedHandled() {
        requireActivity().finish()
    }
    // endregion backpress

    companion object
}
