/*
 * Lets the user pick one of the basket addresses held by BasketToolbarViewModel and confirm it.
 * Creating the sheet tells the view model that address selection opened; creating the view
 * attaches the adapter and asks for basket data, whose results arrive through
 * basketAddressesSubject and are pushed into the adapter. Row taps go to onAddressItemSelected,
 * and the confirm button persists the view model's current address and hands its id to
 * onAddressConfirmed. On destroy the view model learns whether an address was confirmed.
 */
package app.basket2

import android.os.Bundle
import android.view.View
import app.base.BaseBottomSheetDialog
import app.extensions.setSafeClickListener
import app.ui.binding.BasketAddressBinding as BasketAddressSwitchBottomSheetBinding
import com.pelratro.app.companion.domain.models.basket.BasketAddress
import com.pelratro.app.companion.utils.viewbinding.viewBindingFor
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Bottom sheet listing the addresses and their basket content, to switch the basket
 * between multiple addresses.
 */
internal class BasketAddressSwitchBottomSheet : BaseBottomSheetDialog(R.layout.basket_address_switch_bottom_sheet) {
    /**
     * Receives the confirmed address id; the empty default lets the sheet run when the caller sets
     * nothing.
     */
    var onAddressConfirmed: (String) -> Unit = {}

    /**
     * Koin's sharedViewModel takes the instance scoped to the host activity, so this state is
     * shared with the screen that opened the sheet.
     */
    private val viewModel: BasketToolbarViewModel by sharedViewModel()

    /**
     * Built on first use, with selectAddress as the row-tap callback.
     */
    private val adapter: BasketAddressAdapter by lazy {
        BasketAddressAdapter(::selectAddress)
    }

    private val viewBinding: BasketAddressSwitchBottomSheetBinding by viewBindingFor(BasketAddressSwitchBottomSheetBinding::bind)

    /**
     * Becomes true only when confirming finds a current address with a non-null id; onDestroy
     * reports it.
     */
    private var addressSelected = false

    override fun getTrackingListeners(): List<Disposable> {
        return listOf(
            viewModel.basketAddressesSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value -> updateAddresses(value) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.openAddressSelection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports false whenever the sheet closes without a confirmed address, e.g. by swiping it
        // away.
        viewModel.onSheetDismissed(addressSelected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.addressRecyclerView.adapter = adapter
        viewModel.getBasketData()
    }

    override fun initViews() {
        viewBinding.addressButton.setSafeClickListener {
            // With no current address or a null id nothing is persisted or reported, yet the sheet
            // still dismisses below.
            viewModel.currentAddress?.addressId?.let {
                viewModel.persistCurrentAddress()
                addressSelected = true

                onAddressConfirmed(it)
            }

            dismiss()
        }
    }

    private fun selectAddress(basketAddress: BasketAddress) {
        viewModel.onAddressItemSelected(basketAddress)
    }

    private fun updateAddresses(value: List<BasketAddress>) {
        adapter.setAddresses(value)
    }
}
