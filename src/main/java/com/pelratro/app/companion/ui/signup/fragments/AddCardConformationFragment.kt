/*
 * Confirms a card before it is added. It shows the main card's company and number from the
 * navigation arguments, plus any additional business names. Continue submits args.cardNumber
 * through the view model. The view model's loading, status and intEvent streams then drive, in
 * turn, the progress layout, finishing with an accountStatus result, and error snackbars. Restart
 * asks for confirmation in a dialog and then navigates back to the add card screen. Exit and back
 * both finish with RESULT_OK and no extras, and screen tracking runs from onCreate to onDestroy.
 */
package com.pelratro.app.companion.ui.signup.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.businesscard.AddCardConfirmationViewModel
import app.companion.AppBuildConfig
import app.companion.AppDialog
import app.extensions.Event
import app.brasanor.AddCardConformationFragmentArgs
import app.brasanor.AddCardConformationFragmentDirections
import io.reactivex.disposables.Disposable
import app.ui.binding.PriteRixBinding
import app.extensions.setVisible
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCardConformationFragment :
    BaseFragment(R.layout.fragment_add_card_conformation) {

    private val args by navArgs<AddCardConformationFragmentArgs>()

    private val viewModel: AddCardConfirmationViewModel by viewModel()

    private val binding by viewBinding { PriteRixBinding.bind(it.requireView()) }

    override fun isBackHandled() = true

    /**
     * The progress and confirmation layouts are set to opposite states, so only one of them is
     * visible at a time.
     */
    private fun updateSyncProgress(isLoading: Boolean) {
        binding.layoutSyncInProgress.setVisible(isLoading)
        binding.layoutConfirmation.setVisible(!isLoading)
        binding.lottieProgressView.run { show(isLoading) }
    }

    private fun finishWithAccountStatus(eventStatus: Event<Boolean>) {
        // Only a non-null value from getContentIfNotHandled finishes the activity. The boolean is
        // passed back under "accountStatus".
        eventStatus.getContentIfNotHandled()?.let { success ->
            requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                val bundle = Bundle().also { it.putBoolean("accountStatus", success) }
                putExtras(bundle)
            })
            requireActivity().finish()
        }
    }

    private fun onConfirmClicked(ignore: View) {
        // Exit is tracked as a cancel. It finishes with no accountStatus extra, so the caller sees
        // no submission outcome.
        viewModel.trackCancel()
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onDiscardClicked(ignore: View) {
        // Tapping Restart is tracked as a retry, but nothing leaves this screen unless the
        // dialog's positive button is pressed.
        viewModel.trackRetry()
        AppDialog(requireContext())
            .setTitleFormatted(R.string.AddCard_Discard_Title)
            .setBodyRes(R.string.AddCard_Discard_Body)
            .setPositiveButtonAction(R.string.AddCard_Discard_Button, {
                viewModel.trackRetryWarningYes()
                navigateWithDirections(AddCardConformationFragmentDirections.actionAddCardConformationToAddCardFragment())
            })
            .setNegativeButtonWithListener(R.string.General_Cancel, object : AppDialog.ButtonListener {
                override fun onClick(dialog: AlertDialog, which: AppDialog) {
                    viewModel.trackRetryWarningCancel()
                    // Cancelling closes the dialog, which also triggers the dismiss listener that
                    // stops retry-warning tracking.
                    dialog.cancel()
                }
            })
            .setOnShowListener {
                // The show and dismiss listeners bracket the retry-warning tracking for as long as
                // the dialog is visible.
                viewModel.startRetryWarningTracking()
            }
            .setOnDismissListener {
                viewModel.stopRetryWarningTracking()
            }
            .show()
    }

    private fun showErrorSnackbar(errorEvent: Event<Int>) {
        errorEvent.getContentIfNotHandled()?.let {
            Snackbar
                .make(binding.root, requireContext().getString(it), Snackbar.LENGTH_SHORT)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // onDismissed runs for every dismissal cause, including swipes, yet it is
                        // always tracked as an automatic hide.
                        viewModel.trackErrorHideAuto()
                    }

                    override fun onShown(sb: Snackbar?) {
                        super.onShown(sb)
                        viewModel.trackErrorShow()
                    }
                })
                .show()
        }
    }

    private fun onSubmitClicked(ignore: View) {
        // The submitted number comes from args.cardNumber, not from the mainCard number shown on
        // screen.
        viewModel.submitCardNumber(args.cardNumber)
    }

    override fun onBackPressedHandled() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.startScreenTracking()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopScreenTracking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonContinue.setOnClickListener(::onSubmitClicked)
        // The trolley image depends on isMakro: the makro drawable in that build, otherwise the
        // default one.
        binding.imageViewCart.setImageResource(if (AppBuildConfig.instance.isMakro()) R.drawable.bg_trolley_makro else R.drawable.bg_trolley)
        binding.exitButton.setOnClickListener(::onConfirmClicked)
        binding.buttonRestart.setOnClickListener(::onDiscardClicked)
        binding.priteRixCompany.text = args.cardToBeAdded.mainCard?.companyName
        binding.priteRixNumber.text = args.cardToBeAdded.mainCard?.cardNumber
        // A null or empty list hides the additional-business block. Otherwise the names are shown
        // one per line, so ["A", "B"] appears as "A\nB".
        if (args.cardToBeAdded.recurvableCards.isNullOrEmpty()) {
            binding.additionalBusinessInformation.isGone = true
        } else {
            binding.textViewBusinessName.text =
                args.cardToBeAdded.recurvableCards?.map { it.companyName }?.joinToString("\n")
        }
    }

    override fun initViews() {}

    override fun getSubscriptions(): List<Disposable> { return emptyList() }

    override fun onBeforeViewCreated() {
        viewModel.run {
            // The observers are tied to viewLifecycleOwner, so their callbacks stop when the view
            // is destroyed and are not duplicated when it is recreated.
            loading.observe(viewLifecycleOwner) {
                updateSyncProgress(it)
            }
            status.observe(viewLifecycleOwner) {
                finishWithAccountStatus(it)
            }
            intEvent.observe(viewLifecycleOwner) {
                showErrorSnackbar(it)
            }
        }
    }
}
