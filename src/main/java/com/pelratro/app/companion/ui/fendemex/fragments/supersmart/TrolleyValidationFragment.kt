/*
 * Runs the trolley validation screen. It starts validation on the view model, then shows what the
 * view model's LiveData streams publish as a status message, a Lottie animation, an action button
 * and an options menu. A bottom sheet holds the card fragment tagged "digital_card_fragment" and
 * switches screen brightness between full and the value saved when the view was created. Back and
 * the done menu item both open the exit dialog, whose confirmation goes to the view model. Once
 * exitEvents delivers content, the result is stored on the More or Home back stack entry and the
 * stack is popped to it.
 */
package com.pelratro.app.companion.ui.fendemex.fragments.supersmart

import app.analytics.Screen
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.FragmentContainerBinding as FragmentTrolleyValidationBinding
import com.pelratro.app.companion.ui.fendemex.fragments.ModalPriteRixFragment
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.companion.AppBuildConfig
import de.metro.alex.customer.priterix.makro.R
import app.extensions.Event
import app.extensions.SerializableEvent
import app.extensions.expand
import app.extensions.getScreenBrightness
import app.extensions.hide
import app.extensions.setFullBrightness
import app.extensions.setScreenBrightness
import org.koin.androidx.viewmodel.ext.android.viewModel
import fendemex.ExitFendeMexDialogFragment
import fendemex.TrolleyValidationFragmentArgs
import io.reactivex.disposables.Disposable
import fendemex.supersmart.ButtonState
import fendemex.supersmart.TrolleyValidationViewModel
import fendemex.supersmart.ValidationTitle

class TrolleyValidationFragment : BaseFragment(R.layout.fragment_trolley_validation) {

    private val viewModel: TrolleyValidationViewModel by viewModel()
    private val binding by viewBinding { fragment: Fragment -> FragmentTrolleyValidationBinding.bind(fragment.requireView()) }
    /**
     * Lazy because binding needs the fragment's view; the first access is in setupBottomSheet,
     * after super.onViewCreated.
     */
    private val priteRixBehavior by lazy {
        BottomSheetBehavior.from(binding.fragmentContainer)
    }
    /**
     * Starts at 0.5f but is replaced in onViewCreated by the current screen brightness, which the
     * sheet callback restores on STATE_HIDDEN.
     */
    private var peekRatio = 0.5f
    private val navArgs by navArgs<TrolleyValidationFragmentArgs>()

    override fun initViews() = Unit
    override fun getSubscriptions(): List<Disposable> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before setupBottomSheet registers its callback, so the saved value is the
        // brightness from before any expansion set it to full.
        peekRatio = getScreenBrightness()
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        setupBottomSheet()
        viewModel.startValidation()
    }

    override fun onBeforeViewCreated() {
        viewModel.lookupEvents.observe(viewLifecycleOwner, ::handleValidationError)
        viewModel.uiState.observe(viewLifecycleOwner, ::updateStatusText)
        viewModel.animationPath.observe(viewLifecycleOwner, ::playAnimation)
        viewModel.showOverlayState.observe(viewLifecycleOwner, ::updateActionButton)
        // The done menu is offered only while loadingVisible is true; a false value removes it.
        viewModel.loadingVisible.observe(viewLifecycleOwner) { isVisible -> setHasOptionsMenu(isVisible) }
        viewModel.exitEvents.observe(viewLifecycleOwner, ::handleValidationSuccess)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.scan_and_go_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Done opens the exit dialog and returns false; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.done -> {
                showExitDialog()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        super.onPause()
        // onDestroyView makes the same call, so the view model may receive it twice when the view
        // is torn down after a pause.
        viewModel.onViewDisappeared()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onViewDisappeared()
    }

    private fun setupBottomSheet() {
        priteRixBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Full brightness while the card is shown, the earlier brightness once it is hidden
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> setFullBrightness()
                    BottomSheetBehavior.STATE_HIDDEN -> setScreenBrightness(peekRatio)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        // If no fragment has this tag or it is another type, the safe cast yields null and no
        // close listener is set.
        val modal = childFragmentManager.findFragmentByTag("digital_card_fragment") as? ModalPriteRixFragment
        modal?.setOnCloseListener { priteRixBehavior.hide() }
    }

    private fun updateStatusText(status: ValidationTitle) {
        when (status) {
            is ValidationTitle.ProcessingTitle -> binding.message.setText(status.textRes)
            is ValidationTitle.FailureTitle -> binding.message.setText(status.textRes)
            is ValidationTitle.AssistanceTitle -> binding.message.setText(status.textRes)
            is ValidationTitle.PriceTitle -> {
                // A null price shows the plain string; otherwise the price fills the string's
                // format argument.
                if (status.price != null) {
                    binding.message.text = getString(status.textRes, status.price)
                } else {
                    binding.message.setText(status.textRes)
                }
            }
        }
    }

    private fun playAnimation(resourceName: Int) {
        // Cancelling first stops any running animation before the new resource is loaded and
        // played.
        binding.lottieView.cancelAnimation()
        binding.lottieView.setAnimation(resourceName)
        binding.lottieView.playAnimation()
    }

    private fun updateActionButton(actionButtonState: ButtonState) {
        // Every branch takes its visibility from the state's own flag, before the text and click
        // handling below.
        binding.actionButton.isVisible = actionButtonState.visible
        when (actionButtonState) {
            is ButtonState.ShowMyCardButton -> {
                // The build flavor name fills the format argument of the button text.
                binding.actionButton.text = getString(actionButtonState.textRes, AppBuildConfig.instance.flavorName)
                binding.actionButton.setOnClickListener {
                    viewModel.logEvent(actionButtonState.eventParameter)
                    // A click logs the state's event parameter, then expands the sheet, which also
                    // sets full brightness through the sheet callback.
                    collapsePriteRix()
                }
            }
            is ButtonState.RefreshButton -> {
                binding.actionButton.setText(actionButtonState.textRes)
                binding.actionButton.setOnClickListener { viewModel.onRefreshClicked() }
            }
            is ButtonState.Hidden -> {
                // Clearing the listener stops a hidden button from still running an earlier
                // state's action.
                binding.actionButton.setOnClickListener(null)
            }
        }
    }

    private fun collapsePriteRix() {
        priteRixBehavior.expand()
    }

    private fun showExitDialog() {
        // Confirming the dialog asks the view model to exit; navigation follows from
        // exitEvents.
        ExitFendeMexDialogFragment.show(childFragmentManager) { refreshCard() }
    }

    /**
     * Invoked when the exit dialog is confirmed; it only forwards to onExitFendeMexClicked.
     */
    private fun refreshCard() {
        viewModel.onExitFendeMexClicked()
    }

    private fun navigateToResult() {
        // Example: if navArgs.screen equals Screen.MORE.rawValue, the destination is moreFragment;
        // Screen.HOME.rawValue or any other value gives homeFragment.
        val destinationId = when (navArgs.screen) {
            Screen.MORE.rawValue -> R.id.moreFragment
            Screen.HOME.rawValue -> R.id.homeFragment
            else -> R.id.homeFragment
        }
        // The result is written to the destination's saved state before popping, so that screen
        // finds it when it returns. getBackStackEntry throws if the destination is not on the back
        // stack.
        navigator.getBackStackEntry(destinationId).savedStateHandle[RESULT_KEY] = SerializableEvent(viewModel.fendeMexResult)
        // false keeps the destination itself and pops only the entries above it.
        navigator.popBackStack(destinationId, false)
    }

    /**
     * Because back is reported as handled, onBackPressedHandled below shows the exit dialog.
     */
    override fun isBackHandled(): Boolean = true

    override fun onBackPressedHandled() {
        showExitDialog()
    }

    /**
     * Shows the error snackbar only when getContentIfNotHandled returns content, not when it
     * returns null.
     */
    private fun handleValidationError(unit: Event<Unit>) {
        unit.getContentIfNotHandled()?.let {
            showProcessingError()
        }
    }

    /**
     * Uses the same gate as the error handler: navigation runs only when the event yields content.
     */
    private fun handleValidationSuccess(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            navigateToResult()
        }
    }

    private fun showProcessingError() {
        Snackbar.make(binding.root, R.string.ScanGo_Supersmart_Validation_Processing_Error_Message, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Key under which navigateToResult stores the result in the destination's saved state
         * handle.
         */
        private const val RESULT_KEY = "FendeMexResult"
    }
}
