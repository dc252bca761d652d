/*
 * Shows a blocking error screen during card issue. Its title carries the upper-cased build flavor
 * name, and it offers a contact-us button and an exit button. Tracking is bracketed by lifecycle:
 * the card issue starts in onCreate and finishes in onDestroy, with contact and cancel events
 * recorded in between. Both the exit button and the back press end the host activity with
 * RESULT_OK and no extras, so the caller gets the same result either way.
 */
package com.pelratro.app.companion.ui.signup.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.businesscard.RegistrationTracker
import app.companion.AppBuildConfig
import io.reactivex.disposables.Disposable
import app.ui.binding.ContactUsBinding2 as ContactUsBinding
import com.pelratro.app.companion.ui.contactus.ContactUsActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCardBlockFragment : BaseFragment(R.layout.fragment_add_card_block) {

    private val viewModel: RegistrationTracker by viewModel()

    /**
     * Bound from the fragment's view on access, so it may only be used once the view exists, as in
     * onViewCreated.
     */
    private val binding: ContactUsBinding by viewBinding { ContactUsBinding.bind(it.requireView()) }

    /**
     * Returning true sends back presses to onBackPressedHandled instead of the default navigation.
     */
    override fun isBackHandled() = true

    private fun onContactUsClicked(ignore: View) {
        viewModel.trackContactUs()
        val intent = Intent(requireActivity(), ContactUsActivity::class.java)
        startActivity(intent)
    }

    private fun onDoneClicked(ignore: View) {
        viewModel.trackCardIssueCancelled()
        requireActivity().apply {
            // The result is OK even though the tracked event is a cancellation.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressedHandled() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackCardIssueStarted()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackCardIssueFinished()
    }

    override fun initViews() {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A flavor of "makro", for example, becomes "MAKRO" and is inserted into the formatted
        // error title.
        AppBuildConfig.instance.flavorName.uppercase().let {
            binding.errorTitle.text = getString(R.string.ScanCard_Error_Title, it)
        }
        binding.contactUsButton.setOnClickListener(::onContactUsClicked)
        binding.exitButton.setOnClickListener(::onDoneClicked)
    }

    override fun getSubscriptions(): List<Disposable> { return emptyList() }

}
