/*
 * Bottom sheet that lets the user pick a product quantity from a minimum up to 9999 with stepper
 * buttons, typing or a bulk discount level, and reports the result as a new QuantityBundle through
 * the listener. The caller must call setQuantityBundle, and usually setListener, before onCreate
 * runs, or the sheet dismisses itself. setupDialog writes the starting amount, picks between the
 * bulk list and plain product info, then wires the inputs. Every quantity change passes through
 * the edit text: buttons and bulk clicks set its text, and the text watcher clamps the value,
 * stores it in quantityBundle.newQuantity and calls refreshQuantityBundle.
 */
package app.quantityselector

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.ProductQuantityDialogBinding
import com.pelratro.app.companion.utils.data.Fulfillment
import com.pelratro.app.companion.utils.data.QuantityBundle
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import androidx.recyclerview.widget.RecyclerView
import app.extensions.expand
import app.companion.DigitRangeFilter
import app.extensions.setVisible
import app.extensions.setOnClick as setDebouncedClickListener
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max
import kotlin.math.min

/**
 * This is a Dialog for the quantity selection/setting.
 * It can be called anywhere. You need to connect to the
 * input data and then you can use it with the returned bundle.
 */
class ProductQuantityDialog : BottomSheetDialogFragment() {

    companion object {
        private const val TRACKING_SOURCE = "tracking_source"
        private const val SHOULD_REACT_TO_DNR = "should_react_to_dnr"

        /**
         * Only the tracking source and the bulk discount flag go into the arguments, so they
         * survive recreation; the bundle and listener must be set on the instance.
         */
        fun newInstance(trackingSource: String, shouldReactToDnr: Boolean) = ProductQuantityDialog().apply {
            arguments = Bundle().also {
                it.putString(TRACKING_SOURCE, trackingSource)
                it.putBoolean(SHOULD_REACT_TO_DNR, shouldReactToDnr)
            }
        }
    }

    /**
     * A missing tracking source becomes an empty string.
     */
    private val trackingSource by lazy { requireArguments().getString(TRACKING_SOURCE).orEmpty() }
    private val shouldReactToDnr by lazy { requireArguments().getBoolean(SHOULD_REACT_TO_DNR) }

    private val viewModel: QuantityBottomSheetViewModel by viewModel()
    private lateinit var quantityBundle: QuantityBundle
    private val dialogBinding by viewBinding { ProductQuantityDialogBinding.inflate(LayoutInflater.from(requireContext()), null, false) }
    /**
     * Lazily takes the first fulfillment for the current price mode and search filter type; a null
     * list gives a null fulfillment, and quantityBundle must already be set.
     */
    private val fulfillment: Fulfillment? by lazy {
        val fulfillments = quantityBundle.bundle.getFulfillmentsWithBulkDiscounts(
            viewModel.isNetPriceEnabled,
            viewModel.searchFilterResult.fulfillmentType
        )

        fulfillments?.get(0)
    }

    /**
     * Does nothing until setListener replaces it.
     */
    private var onQuantityChanged : (QuantityBundle) -> Unit = { _ -> }

    /**
     * Built on first use with the quantity stored at that moment as its initial selection; taps on
     * a level go to onBulkDiscountClick.
     */
    private val bulkAdapter by lazy {
        DnrLevelAdapter(viewModel.isNetPriceEnabled, quantityBundle.newQuantity, ::onBulkDiscountClick)
    }

    /**
     * Lower bound for clamping and for the input filter, set by setQuantityBundle.
     */
    private var minQuantity = 1

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.trackCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BasketStepperDialog)
        // A sheet that the system recreates (rotation, process restore) has lost its caller's
        // bundle and listener, so it closes without building its dialog.
        if (!::quantityBundle.isInitialized) {
            showsDialog = false
            dismissAllowingStateLoss()
            return
        }
        // Reading isBulkAvailable here is its first lazy evaluation; the boolean tells tracking
        // whether this is a new add.
        viewModel.trackAppear(trackingSource, quantityBundle.oldQuantity == 0, isBulkAvailable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when the sheet closed in onCreate without a bundle.
        if (::quantityBundle.isInitialized) viewModel.trackDisappear(quantityBundle.oldQuantity == 0)
    }

    /**
     * showAmount runs before bindListeners, so the first setText fires no watcher and reaches
     * neither applyDnrLevel nor resetReady; the sheet is then forced open and list scrolling is
     * tied to sheet dragging.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setContentView(dialogBinding.root)

        showAmount()

        bindContent()
        bindListeners()

        //Bottom sheet expansion
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.expand()
            // Keeps a list scroll gesture from dragging the sheet.
            dialogBinding.bulkQuantityList.addOnScrollListener(BottomSheetScrollListener(behavior))
        }
    }

    /**
     * Sets the bundle whose quantities this dialog edits.
     */
    fun setQuantityBundle(_quantityBundle: QuantityBundle) {
        this.quantityBundle = _quantityBundle
        // Adding (old 0) gives a minimum of 1; editing an existing item (old 3) gives 0, so the
        // amount can be lowered to zero.
        minQuantity = if (_quantityBundle.oldQuantity == 0) 1 else 0
    }

    /**
     * This is the callback for changed and deleted quantities to base on.
     */
    fun setListener(listener: (QuantityBundle) -> Unit) {
        // The basket button is disabled before forwarding, so no second result goes out until a
        // text change enables it again.
        onQuantityChanged = {
            dialogBinding.productBasketSheetButton.isEnabled = false

            listener(it)
        }
    }

    private val isBulkAvailable by lazy {
        // The bulk list appears only when the caller asked for it and the product has bulk
        // discounts for the view model's fulfillment types and price mode.
        shouldReactToDnr && quantityBundle.bundle.areBulkDiscountsAvailable(viewModel.fulfillmentTypes, viewModel.isNetPriceEnabled)
    }

    private fun bindContent() {
        if (isBulkAvailable) {
            showBulkDiscounts()
        } else {
            showProductData()
        }
    }

    private fun showBulkDiscounts() {
        dialogBinding.productData.visibility = View.GONE
        dialogBinding.bulkData.visibility = View.VISIBLE

        dialogBinding.originalPrice.text = viewModel.getPriceText(requireContext(), quantityBundle.bundle)

        dialogBinding.bulkPriceHeader.text = viewModel.getPriceTypeLabel(requireContext())

        dialogBinding.bulkQuantityList.adapter = bulkAdapter
        // Levels are listed in ascending threshold order.
        bulkAdapter.submitList(fulfillment?.getValidDnrLevels(viewModel.isNetPriceEnabled)?.sortedBy { it?.threshold })
    }

    private fun showProductData() {
        dialogBinding.bulkData.visibility = View.GONE
        dialogBinding.productData.visibility = View.VISIBLE

        // A null description shows as empty text.
        dialogBinding.productTitle.text = quantityBundle.bundle.description ?: ""
        dialogBinding.productInformation.text = viewModel.getPriceText(requireContext(), quantityBundle.bundle)
    }

    private fun clampQuantity(amount: Int): Int {
        // With a minimum of 1: 12000 gives 9999 and 0 gives 1; with a minimum of 0, -1 gives 0.
        return max(min(amount, 9999), minQuantity)
    }

    private fun showAmount(newQuantity: Int = quantityBundle.newQuantity) {
        // Once listeners are bound, this setText fires the text watcher, which is where the
        // quantity is actually stored.
        dialogBinding.stepperLayout.valueInput.setText(clampQuantity(newQuantity).toString())
    }

    /**
     * The view model already hears of the level through onBulkDiscountClick, so resetReady is
     * cleared to keep the text change that showAmount causes from also calling applyDnrLevel.
     */
    private fun onBulkDiscountClick(newQuantity: Int) {
        quantityBundle.newQuantity = newQuantity
        resetReady = false

        viewModel.onBulkDiscountClick(quantityBundle)

        showAmount(newQuantity)
    }

    /**
     * Reports the current quantity to the view model, unless the change came from a bulk discount click,
     * and updates the selected amount in the bulk list.
     */
    private fun refreshQuantityBundle() {
        // After a bulk click the first text change only sets the flag back, and later typed or
        // stepped changes call applyDnrLevel again; the list selection is updated in both cases.
        if (resetReady) {
            viewModel.applyDnrLevel(quantityBundle)
        } else {
            resetReady = true
        }

        bulkAdapter.setSelectedAmount(quantityBundle.newQuantity)
    }

    /**
     * False while the edit text is being updated by a bulk discount click, so that the following
     * text change does not report the quantity again.
     */
    private var resetReady = true

    private fun bindListeners() {
        // Typed input is limited to values from minQuantity to 9999.
        dialogBinding.stepperLayout.valueInput.filters = arrayOf<InputFilter>(DigitRangeFilter(minQuantity, 9999))

        dialogBinding.stepperLayout.increaseButton.setOnClickListener {
            viewModel.trackPlus()

            // Steps from the stored quantity; at 9999 the clamp keeps the field at 9999.
            showAmount(quantityBundle.newQuantity + 1)
        }
        dialogBinding.stepperLayout.decreaseButton.setOnClickListener {
            viewModel.trackMinus()

            // When adding, 1 minus 1 clamps back to 1.
            showAmount(quantityBundle.newQuantity - 1)
        }

        // Label reads Add for a new item and Change for an existing one.
        dialogBinding.productBasketSheetButton.text = getString(if (quantityBundle.oldQuantity == 0) R.string.General_Add else R.string.General_Change)
        dialogBinding.productBasketSheetButton.setDebouncedClickListener {
            if (quantityBundle.oldQuantity == 0) {
                viewModel.trackAdd()
            } else {
                viewModel.trackChangeQuantity(quantityBundle.oldQuantity == quantityBundle.newQuantity)
            }

            // A fresh QuantityBundle is sent, so later edits to the sheet's own bundle do not
            // reach the listener's object.
            onQuantityChanged(QuantityBundle(quantityBundle.bundle, quantityBundle.oldQuantity, quantityBundle.newQuantity))
        }

        // Tapping the quantity field focuses the input and opens the keyboard.
        dialogBinding.stepperLayout.wrapper.setOnClickListener {
            dialogBinding.stepperLayout.valueInput.requestFocus()

            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(dialogBinding.stepperLayout.valueInput, InputMethodManager.SHOW_IMPLICIT)
        }

        dialogBinding.stepperLayout.valueInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = s

                // An empty field only disables confirmation; the stored quantity keeps its last
                // value.
                if (value.isNullOrEmpty()) {
                    dialogBinding.productBasketSheetButton.isEnabled = false
                } else {
                    dialogBinding.productBasketSheetButton.isEnabled = true
                    // Stores the clamped value, so a typed 0 while adding is stored as 1.
                    quantityBundle.newQuantity = clampQuantity(value.toString().toInt())

                    refreshQuantityBundle()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Delete is shown only for an item that already has a quantity.
        dialogBinding.productBasketSheetDelete.setVisible(quantityBundle.oldQuantity != 0)
        dialogBinding.productBasketSheetDelete.setDebouncedClickListener {
            viewModel.trackRemove()

            // Removal is always reported as old 1, new 0, whatever the real old quantity is.
            onQuantityChanged(QuantityBundle(quantityBundle.bundle, 1, 0))
        }
    }

    /**
     * While the list is dragged or settling the sheet cannot be dragged; any other state makes it
     * draggable again.
     */
    private class BottomSheetScrollListener(private val behavior: BottomSheetBehavior<FrameLayout>) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    behavior.isDraggable = false
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    behavior.isDraggable = false
                }
                else -> behavior.isDraggable = true
            }
        }
    }
}
