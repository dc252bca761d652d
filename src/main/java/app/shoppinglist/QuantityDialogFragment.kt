/*
 * A bottom sheet lets the user choose an item amount with plus and minus buttons or typed digits,
 * then confirm it or delete the item. Callers must call setQuantity and setTitle before the
 * fragment is created, because onCreate and setupDialog read both lateinit fields. setupDialog
 * inflates the layout and shows the starting amount, then bindViews wires the controls. Each edit
 * is clamped to minQuantity..9999 and written into the same Quantity object, which is passed to
 * the listener on done or delete. Each interaction is reported through a tracking call on the view
 * model.
 */
package app.shoppinglist

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.pelratro.app.companion.utils.data.Quantity
import de.metro.alex.customer.priterix.makro.R
import app.extensions.setVisible
import app.companion.DigitRangeFilter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.quantityselector.QuantityBottomSheetViewModel

@Suppress("unused")
class QuantityDialogFragment(private val trackingSource: String) : BottomSheetDialogFragment() {
    private var dialogView: View? = null
    private lateinit var titleString: String
    private lateinit var quantity: Quantity
    /**
     * Lowest allowed amount: 1 for a new item, 0 for an item that already has an amount (set in
     * setQuantity).
     */
    private var minQuantity: Int = 1
    private var quantityListener: (Quantity) -> Unit = {}

    // Shared with the hosting activity
    private val viewModel: QuantityBottomSheetViewModel by sharedViewModel()

    private fun bindViews() {
        val increase = dialogView?.findViewById<View>(R.id.stepperIncrease)
        val decrease = dialogView?.findViewById<View>(R.id.stepperDecrease)
        val done = dialogView?.findViewById<Button>(R.id.productBasketSheetButton)
        val stepperWrapper = dialogView?.findViewById<View>(R.id.stepperWrapper)
        val stepperValue = dialogView?.findViewById<EditText>(R.id.stepperValue)
        val deleteButton = dialogView?.findViewById<MaterialButton>(R.id.productBasketSheetDelete)

        // min:max
        stepperValue?.filters = arrayOf(DigitRangeFilter(minQuantity, 9999))
        increase?.setOnClickListener { handleIncrease(it) }
        decrease?.setOnClickListener { handleDecrease(it) }
        // An initialAmount of 0 marks a new item, so the button reads Done; otherwise it reads
        // Change.
        done?.text = getString(if (quantity.initialAmount == 0) R.string.General_Done else R.string.General_Change)
        done?.setOnClickListener { handleDone(it) }
        stepperWrapper?.setOnClickListener { focusInput(stepperValue, it) }
        stepperValue?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            // Empty text disables done so nothing can be confirmed from a blank field; otherwise
            // the typed number is clamped and stored in quantity.amount.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    done?.isEnabled = false
                } else {
                    done?.isEnabled = true
                    quantity.amount = clampQuantity(s.toString().toInt())
                }
            }
        })

        deleteButton?.setVisible(quantity.initialAmount != 0)
        deleteButton?.setOnClickListener { handleDelete(it) }
    }

    private fun handleIncrease(v: View) {
        viewModel.trackPlus()
        // Only the text is set here; the TextWatcher then stores the clamped value in
        // quantity.amount. At 9999, 10000 is clamped back to 9999, so plus changes nothing.
        setQuantityText(quantity.amount + 1)
        updateProductInfo()
    }

    private fun handleDecrease(v: View) {
        viewModel.trackMinus()
        // For a new item at 1, minus gives 0, which is clamped back to 1.
        setQuantityText(quantity.amount - 1)
        updateProductInfo()
    }

    private fun handleDone(v: View) {
        when {
            // New items are tracked as an add; existing ones as a change, passing whether the
            // amount ended up equal to the initial one.
            quantity.initialAmount == 0 -> viewModel.trackAdd()
            else -> viewModel.trackChangeQuantity(quantity.initialAmount == quantity.amount)
        }
        quantityListener(quantity)
    }

    private fun focusInput(stepperValue: EditText?, v: View) {
        stepperValue?.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showSoftInput(stepperValue, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun handleDelete(v: View) {
        viewModel.trackRemove()
        // Set directly rather than through clampQuantity, so 0 is passed even when minQuantity is
        // 1.
        quantity.amount = 0
        quantityListener(quantity)
    }

    private fun updateProductInfo() {
        val productTitle = dialogView?.findViewById<TextView>(R.id.productTitle)
        val productInformation = dialogView?.findViewById<TextView>(R.id.productInformation)
        productTitle?.text = titleString
        productInformation?.setVisible(false)
    }

    private fun setQuantityText(quantity: Int) {
        val stepperValue: EditText? = dialogView?.findViewById(R.id.stepperValue)
        stepperValue?.setText(clampQuantity(quantity).toString())
    }

    private fun clampQuantity(quantity: Int): Int {
        // For example, 12000 becomes 9999, and -1 with minQuantity 0 becomes 0.
        return quantity.coerceAtMost(9999).coerceAtLeast(minQuantity)
    }


    fun setQuantity(quantity: Quantity) {
        this.quantity = quantity
        // An existing item may go down to 0; a new item must start at 1 or more.
        minQuantity = if (quantity.initialAmount == 0) 1 else 0
    }

    fun setListener(listener: (Quantity) -> Unit) {
        // Done is disabled before the caller's listener runs, so it can't be pressed again until
        // new text re-enables it.
        quantityListener = { q ->
            dialogView?.findViewById<Button>(R.id.productBasketSheetButton)?.isEnabled = false
            listener(q)
        }
    }

    fun setTitle(title: String) {
        this.titleString = title
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only on cancel, such as back or a tap outside the sheet, not on done or delete.
        viewModel.trackCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BasketStepperDialog)
        // Reads quantity, so setQuantity must already have been called or the lateinit access
        // throws.
        viewModel.trackAppear(trackingSource, quantity.initialAmount == 0, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackDisappear(quantity.initialAmount == 0)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        dialogView = View.inflate(context, R.layout.product_quantity_dialog, null)
        dialog.setContentView(dialogView!!)
        // The starting amount is written before bindViews, so the digit filter and TextWatcher are
        // not yet attached and done starts enabled.
        setQuantityText(quantity.amount)
        updateProductInfo()
        bindViews()
    }

    private companion object
}
