/*
 * Shows a bottom sheet that tells the user whether a store is selected and whether it can be used,
 * then lets them confirm, cancel or pick another store. The view model's confirmation is opened in
 * onCreate and closed in onDismiss. Each onResume asks the view model to check the store. The
 * answer comes back on one of three subjects, subscribed in getTrackingListeners, and each one
 * switches the sheet to a single show state. The host sets onConfirmAction and
 * onOpenVelviLioAction before showing the sheet. The change-store buttons launch VelviLioActivity,
 * limited to the view model's store ids.
 */
package app.calnonex

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseBottomSheetDialog
import app.velralix.viewmodels.OnboardingVelviLioViewModel
import app.extensions.ViewUtils
import app.ui.binding.StoreStatusBinding as VelraLixOnboardingVelviLioFragmentBinding
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class VelraLixOnboardingVelviLioFragment :
    BaseBottomSheetDialog(R.layout.click_and_collect_onboarding_store_selector_fragment) {

    companion object {
        val classTag: String = VelraLixOnboardingVelviLioFragment::class.java.simpleName
    }

    /**
     * Built lazily from requireView(), so it only works once the view exists; touching it earlier
     * throws from requireView.
     */
    private val binding by viewBinding { fragment ->
        VelraLixOnboardingVelviLioFragmentBinding.bind(fragment.requireView())
    }
    private val viewModel by viewModel<OnboardingVelviLioViewModel>()

    /**
     * These default to no-ops, so if the host assigns neither, the buttons still dismiss the sheet
     * or launch the activity.
     */
    var onConfirmAction = {}
    var onOpenVelviLioAction = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pairs with dismissStoreConfirmation in onDismiss, so each shown sheet opens and
        // closes one confirmation.
        viewModel.showStoreConfirmation()
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.dismissStoreConfirmation()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the check repeats on return from VelviLioActivity
        // and one of the three subjects redraws the sheet.
        viewModel.checkIfSupportedStoreIsSelected()
    }

    override fun initViews() {
        // empty, nothing to do here
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached here rather than in initViews because the binding needs the
        // created view.
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.startButton.setOnClickListener(::onConfirmClicked)
        binding.errorChangeStoreButton.setOnClickListener(::onOpenVelviLioClicked)
        binding.changeStoreButton.setOnClickListener(::onOpenVelviLioAltClicked)
    }

    /**
     * Each subject maps to exactly one state, and each show method sets both groups and the start
     * button. Whichever subject emits last decides what is shown. The observeOn step is needed
     * because the handlers touch views.
     */
    override fun getTrackingListeners() = listOf(
        viewModel.getCompletionSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onNoStoreSelected),
        viewModel.getUnsupportedStoreNameSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onStoreNotAvailableSelected),
        viewModel.getStoreNameSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onStoreAvailableSelected)
    )

    private fun onCancelClicked(view: View) {
        // Cancel only tracks the event; it neither starts the confirmation nor runs
        // onConfirmAction.
        viewModel.trackLastEvent()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The order is view model, then host callback, then dismiss; dismiss leads to onDismiss
        // and so to dismissStoreConfirmation.
        viewModel.startStoreConfirmation()
        onConfirmAction()
        dismiss()
    }

    private fun onOpenVelviLioClicked(view: View) {
        openVelviLio()
    }

    private fun onOpenVelviLioAltClicked(view: View) {
        openVelviLio()
    }

    private fun openVelviLio() {
        // The sheet is not dismissed here, so onResume runs the store check again when the user
        // comes back.
        onOpenVelviLioAction()
        viewModel.trackStoreChosen()
        val intent = Intent(context, VelviLioActivity::class.java)
        intent.putExtra("storesOnly", true)
        intent.putExtra(
            "storesSubset",
            (viewModel.getStoreIds() ?: emptyList()).toIntArray()
        )
        intent.putExtra("feature", "mshop-click-and-collect")
        startActivity(intent)
    }

    private fun showNoStoreState() {
        ViewUtils.setVisible(binding.storeGroup, false)
        ViewUtils.setVisible(binding.noStoreGroup, true)
        binding.errorText.text = getString(R.string.VelraLix_StoreConfirmation_StoreSelection_NoStore)
        // The start button is disabled in both error states and enabled only by
        // showStoreAvailable.
        binding.startButton.isEnabled = false
    }

    private fun showStoreNotAvailable(name: String) {
        ViewUtils.setVisible(binding.storeGroup, false)
        ViewUtils.setVisible(binding.noStoreGroup, true)
        binding.errorText.text =
            getString(R.string.VelraLix_StoreConfirmation_StoreSelection_NotAvailable, name)
        binding.startButton.isEnabled = false
    }

    private fun showStoreAvailable(name: String) {
        ViewUtils.setVisible(binding.storeGroup, true)
        ViewUtils.setVisible(binding.noStoreGroup, false)
        binding.storeNameText.text = name
        binding.startButton.isEnabled = true
    }

    /**
     * The completion subject carries Unit, so its value is not used.
     */
    private fun onNoStoreSelected(ignore: Unit) {
        showNoStoreState()
    }

    private fun onStoreNotAvailableSelected(name: String) {
        showStoreNotAvailable(name)
    }

    private fun onStoreAvailableSelected(name: String) {
        showStoreAvailable(name)
    }
}
