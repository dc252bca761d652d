/*
 * Shows a QuantityDialogFragment pre-filled with the old amount and a title. The submitted
 * Quantity goes to the callback, and then the dialog dismisses itself. Any exception thrown while
 * showing is logged instead of propagated.
 */
package app.shoppinglist

import androidx.fragment.app.FragmentManager
import com.pelratro.app.companion.utils.data.Quantity

class QuantityBottomSheet(
    private val oldAmount: Int,
    private val title: String,
    private val onSubmitListener: (Quantity) -> Unit,
    private val fragmentManager: FragmentManager,
    private val trackingSource: String
) {

    fun show() {
        QuantityDialogFragment(trackingSource).apply {
            // Both constructor arguments of Quantity receive oldAmount.
            setQuantity(Quantity(oldAmount, oldAmount))
            setTitle(title)
            setListener {
                onSubmitListener.invoke(it)
                dismiss()
            }
        }.apply {
            try {
                show(this@QuantityBottomSheet.fragmentManager, null)
            } catch (e: Exception) {
                org.slf4j.LoggerFactory.getLogger(QuantityBottomSheet::class.java)
                    .error("BasketBottomSheetDialog could not be shown", e)
            }
        }
    }
}
