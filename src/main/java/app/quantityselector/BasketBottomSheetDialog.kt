/*
 * Builds a ProductQuantityDialog seeded with a QuantityBundle and shows it through the given
 * fragment manager. On submit it passes the bundle to the caller's listener, then dismisses the
 * dialog.
 */
package app.quantityselector

import androidx.fragment.app.FragmentManager
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.QuantityBundle

class BasketBottomSheetDialog(
    private val bundle: CompanionBundle,
    private val quantity: Int,
    private val onSubmitListener: (QuantityBundle) -> Unit = { _ -> },
    private val fragmentManager: FragmentManager,
    private val trackingSource: String,
    private val shouldReactToDnr: Boolean = false
) {

    fun showDialog() {
        val quantitySelectDialog = ProductQuantityDialog.newInstance(trackingSource, shouldReactToDnr).apply {
            // The last value is quantity when it is above zero and 1 otherwise, so a quantity of 0
            // is passed as (bundle, 0, 1).
            setQuantityBundle(
                QuantityBundle(
                    bundle,
                    quantity,
                    if (quantity > 0) quantity else 1
                )
            )
            setListener {
                onSubmitListener(it)
                dismiss()
            }
        }
        // Errors from show are logged rather than thrown, so callers never see a failure.
        try {
            quantitySelectDialog.show(fragmentManager, null)
        } catch (e: Exception) {
            org.slf4j.LoggerFactory.getLogger(BasketBottomSheetDialog::class.java)
                .error("BasketBottomSheetDialog could not be shown", e)
        }
    }
}
