/*
 * Shows the card tab and keeps its views in step with PriteRixViewModel. initViews connects the
 * toolbar title, the photo, pull-to-refresh and the view model's loading, points, photo-path and
 * customer streams to the views. On every resume, the screen brightness goes to full and the card
 * data is refreshed. onPause restores the brightness only if this fragment raised it. The account
 * sheet's log-out callbacks run in an injected app-wide coroutine scope. The binding exists only
 * from onViewCreated to onDestroyView.
 */
package com.pelratro.app.companion.ui.priterix

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.priterix.PriteRixViewModel
import app.ui.binding.PriteRixFragmentBinding
import accountswitch.HomeAccountSwitchBottomSheet
import app.user.UserManagerCompanion
import com.pelratro.app.companion.domain.models.LogoutReason
import org.koin.android.ext.android.inject
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The digital card tab: shows the selected customer's card, loyalty points and photo.
 */
open class PriteRixFragment : BaseFragment(R.layout.digital_card_fragment) {

    protected val priteRixViewModel: PriteRixViewModel by viewModel()
    private val session: UserManagerCompanion by inject()
    private val appScope: CoroutineScope by inject()

    private var viewBinding: PriteRixFragmentBinding? = null
    /**
     * Throws NullPointerException when read before onViewCreated or after onDestroyView, because
     * the backing field is null then.
     */
    protected val binding: PriteRixFragmentBinding get() = viewBinding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the binding is already in place while the base
        // class's onViewCreated runs.
        viewBinding = PriteRixFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        binding.toolbarText.title.setOnClickListener { showAccounts() }
        binding.orderItem.leadingIcon.setOnClickListener { startActivity(android.content.Intent(requireContext(), PhotoViewActivity::class.java)) }
        binding.swipeRefresh.setOnRefreshListener { priteRixViewModel.reloadPriteRix(true) }
        // A null loading value counts as not refreshing.
        priteRixViewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it == true }
        priteRixViewModel.loyaltyPoints.observe(viewLifecycleOwner) { binding.orderItem.subtitleText.text = it }
        // A null path passes null to setImageURI, which clears the photo.
        priteRixViewModel.photoPath.observe(viewLifecycleOwner) { path ->
            binding.orderItem.leadingIcon.setImageURI(path?.let { Uri.fromFile(File(it)) })
        }
        // Launched in the view lifecycle's scope, so collection is cancelled when the view is
        // destroyed. A null customer clears the barcode text.
        viewLifecycleOwner.lifecycleScope.launch {
            priteRixViewModel.customer.collect { customer ->
                binding.orderItem.titleText.text = customer?.selectedCardBarcodeNumber
            }
        }
    }

    /**
     * Returns no Rx subscriptions: every update here comes through LiveData or the customer flow.
     */
    override fun getSubscriptions(): List<Disposable> = emptyList()

    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    /**
     * Set by setFullBrightness and checked by onPause to decide whether to restore the brightness.
     */
    private var fullBrightnessSet = false

    override fun onPause() {
        super.onPause()
        // Only a brightness this fragment raised is handed back; a host that sets it keeps it.
        if (!fullBrightnessSet) return
        val window = requireActivity().window
        // BRIGHTNESS_OVERRIDE_NONE returns control of brightness to the system setting. The
        // attributes are assigned again because the window applies a change only when its
        // attributes are set.
        window.attributes = window.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * A subclass that overrides this without calling super leaves the flag false, so onPause then
     * leaves the brightness alone.
     */
    open fun setFullBrightness() {
        val window = requireActivity().window
        window.attributes = window.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
        fullBrightnessSet = true
    }

    /**
     * Runs on every onResume, so each return to the tab brightens the screen again and reloads the
     * card.
     */
    open fun onResumeRefresh() {
        setFullBrightness()
        priteRixViewModel.refreshCardData()
    }

    /** The account sheet: a row's log-out logs that customer out, log-out-all every one (in the app-wide scope, so leaving the tab does not cut them short). */
    private fun showAccounts() = HomeAccountSwitchBottomSheet().also { sheet ->
        sheet.onCustomerSelected = { appScope.launch { session.logout(it, LogoutReason.REGULAR_LOGOUT) } }
        sheet.onLogout = { appScope.launch { session.logoutAllCustomers() } }
        // Closing the sheet reloads the card, because a log-out may have changed which customer is
        // selected.
        sheet.onClose = { priteRixViewModel.refreshCardData() }
    }.show(childFragmentManager, "HomeAccountSwitchBottomSheet")

    fun clearPhoto() {
        priteRixViewModel.clearPhoto()
    }
}
