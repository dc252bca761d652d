/*
 * Shows a bottom sheet where the user confirms or changes the store before starting, and sends
 * tracking calls through the view model. Choosing a store launches VelviLioActivity for a result;
 * on success the view model loads the store name into LiveData, which this fragment observes and
 * displays. The start button is enabled on each resume from the view model's check. Confirming
 * dismisses the sheet before running the callback given to show.
 */
package dallabex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetDialog
import app.ui.binding.SelectedStoreDialogBinding as DallaBexVelviLioLayoutBinding
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import com.pelratro.app.companion.utils.customviews.SelectedStoreView
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

internal class DallaBexVelviLioFragment : BaseBottomSheetDialog(R.layout.price_checker_store_selector_layout), KoinComponent {
    private val viewModel by viewModel<DallaBexVelviLioViewModel>()
    private val binding by viewBinding(DallaBexVelviLioLayoutBinding::bind)
    /**
     * Kept only in memory, so a fragment recreated by the system has no callback.
     */
    private var onConfirmed: (() -> Unit)? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    fun setOnConfirmed(onConfirmed: (() -> Unit)?) {
        this.onConfirmed = onConfirmed
    }

    /**
     * Any other result, such as backing out, leaves the shown store unchanged.
     */
    private fun onVelviLioResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.showSelectedStore()
            binding.selectedStoreView.state = SelectedStoreView.StoreState.STORE_SELECTED
        }
    }

    private fun onCancelClicked(v: View) {
        viewModel.onCancelClicked()
        dismissAllowingStateLoss()
    }

    /**
     * Dismissing with state loss allowed works even after state is saved; the callback runs only
     * after dismissal.
     */
    private fun onConfirmClicked(v: View) {
        viewModel.onStartClicked()
        dismissAllowingStateLoss()
        onConfirmed?.invoke()
    }

    /**
     * Does nothing before onCreate has set resultLauncher.
     */
    private fun launchVelviLio() {
        Intent(requireContext(), VelviLioActivity::class.java).also {
            it.putExtra("storesOnly", true)
            it.putExtra("feature", "price-checker")
            resultLauncher?.launch(it)
        }
    }

    private fun showStoreName(storeName: String) {
        binding.selectedStoreView.setStoreName(storeName)
    }

    override fun initViews() {
        // noop
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered during creation, as the Activity Result API requires launchers to exist
        // before the fragment starts.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onVelviLioResult)
        viewModel.onScreenShown()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onScreenHidden()
    }

    override fun onResume() {
        super.onResume()

        // Re-checked on every resume, including on return from VelviLioActivity.
        binding.startButton.isEnabled = viewModel.isStoreChooserEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            cancelButton.setOnClickListener(this@DallaBexVelviLioFragment::onCancelClicked)
            startButton.setOnClickListener(this@DallaBexVelviLioFragment::onConfirmClicked)
            selectedStoreView.apply {
                // Changing and choosing a store behave the same: track the tap, then open the
                // picker.
                onStoreChangedClicked = {
                    viewModel.onChooseStore()
                    launchVelviLio()
                }
                onStoreChooseClicked = {
                    viewModel.onChooseStore()
                    launchVelviLio()
                }
                // Becomes STORE_SELECTED only after a successful picker result.
                state = SelectedStoreView.StoreState.NO_STORE
                setChooseStoreButtonText(R.string.General_ChooseStore)
            }
        }
        // Bound to the view lifecycle so updates stop once the view is gone.
        viewModel.storeName.observe(viewLifecycleOwner, this::showStoreName)
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()

    companion object {
        fun show(fm: FragmentManager, onConfirmed: (() -> Unit)?) {
            val fragment = DallaBexVelviLioFragment()
            fragment.setOnConfirmed(onConfirmed)
            fragment.show(fm, "FendeMexVelviLioFragment")
        }
    }
}
