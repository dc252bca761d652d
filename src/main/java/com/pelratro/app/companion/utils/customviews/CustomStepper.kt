/*
 * Quantity stepper with minus and plus buttons around an editable number, kept between 1 and 9999.
 * While editing, the text field is the source of truth: a TextWatcher parses each change into
 * amount, whose setter refreshes the buttons' enabled state and tint. Button clicks write the new
 * number into the field and report it through onAmountChanged. Typed values are reported only when
 * the keyboard's done action fires.
 */
package com.pelratro.app.companion.utils.customviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import app.ui.binding.CustomStepperBinding
import de.metro.alex.customer.priterix.makro.R
import app.extensions.setTintColor
import app.companion.DigitRangeFilter
import kotlin.math.max
import kotlin.math.min
import views.hideKeyboard

class CustomStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // view
    private var binding = CustomStepperBinding.inflate(LayoutInflater.from(context), this, true)

    // amount
    private var amount: Int = 1
        set(value) {
            field = value
            updateButtons()
        }

    // value changed listener
    var onAmountChanged: ((Int) -> Unit)? = null

    private var textWatcher: TextWatcher? = null

    init {
        binding.run {
            // The watcher clamps whatever this filter lets through, e.g. a parsed 0 becomes 1.
            valueInput.filters = arrayOf<InputFilter>(DigitRangeFilter(MIN_AMOUNT, MAX_AMOUNT))
            valueInput.setText(amount.toString())
            valueInput.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Writes the clamped amount back so the field matches it before reporting. For
                    // example, a cleared field has amount 1, shows "1" again, and then 1 is
                    // reported.
                    notifyAmountChanged()
                    textView.clearFocus()
                    this@CustomStepper.hideKeyboard(context)

                    return@setOnEditorActionListener true
                }

                return@setOnEditorActionListener false
            }
            valueInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    moveCursorToEnd()
                }
            }
        }

        setupListeners()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Disabling greys both buttons and drops the end chevron. Enabling restores the chevron,
        // then lets updateButtons grey out whichever button sits at a bound.
        if (enabled) {
            enableControls()
        } else {
            disableControls()
        }
    }

    private fun attachTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text counts as 1 instead of failing to parse, so clearing the field while
                // typing still leaves a valid amount.
                val parseableAmount = if (!char.isNullOrEmpty()) {
                    parseAmount(char).clamp()
                } else {
                    1
                }

                amount = parseableAmount
            }

            override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {
                // stub
            }

            override fun afterTextChanged(editable: Editable?) {
                // stub
            }
        }.also { watcher ->
            binding.valueInput.addTextChangedListener(watcher)
        }
    }

    private fun notifyAmountChanged() {
        binding.valueInput.setText(amount.toString())
        onAmountChanged?.invoke(amount)
    }

    private fun updateButtons() {
        // At 1 the decrease button is disabled and greyed while increase stays active in primary1;
        // at 9999 it is the other way round.
        binding.decreaseButton.isEnabled = (amount != MIN_AMOUNT)
        binding.decreaseButton.setTintColor(if (amount == MIN_AMOUNT) R.color.black_disabled else R.color.primary1)
        binding.increaseButton.isEnabled = (amount != MAX_AMOUNT)
        binding.increaseButton.setTintColor(if (amount == MAX_AMOUNT) R.color.black_disabled else R.color.primary1)
    }

    /**
     * Moves cursor to the end of the value when editing
     */
    private fun moveCursorToEnd() {
        val position = binding.valueInput.text?.length ?: 0
        binding.valueInput.setSelection(position)
    }

    private fun disableControls() {
        binding.run {
            decreaseButton.isEnabled = false
            decreaseButton.setTintColor(R.color.black_disabled)
            increaseButton.isEnabled = false
            increaseButton.setTintColor(R.color.black_disabled)
            valueInput.isEnabled = false
            valueInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun enableControls() {
        binding.run {
            decreaseButton.isEnabled = true
            increaseButton.isEnabled = true
            valueInput.isEnabled = true
            valueInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0)
        }

        updateButtons()
    }

    private fun setupListeners() {
        binding.increaseButton.setOnClickListener {
            // Clamps the next value and only sets the text; the watcher then updates amount. For
            // example, 5 becomes "6" and amount becomes 6 before the listener hears 6.
            val newAmount = (amount + 1).clamp()
            binding.valueInput.setText(newAmount.toString())
            onAmountChanged?.invoke(newAmount)
            moveCursorToEnd()
        }
        binding.decreaseButton.setOnClickListener {
            val newAmount = (amount - 1).clamp()
            binding.valueInput.setText(newAmount.toString())
            onAmountChanged?.invoke(newAmount)
            moveCursorToEnd()
        }

        attachTextWatcher()
    }

    /**
     * Sets amount directly and never calls onAmountChanged. With triggerListener true, the watcher
     * is detached around setText and a fresh one attached, so the value is stored unclamped. With
     * false, the watcher runs and replaces amount with the clamped parse of the text.
     */
    fun updateAmount(amount: Int, triggerListener: Boolean = true) {
        this.amount = amount

        if (triggerListener) {
            textWatcher?.let { watcher ->
                binding.valueInput.removeTextChangedListener(watcher)
            }

            binding.valueInput.setText(amount.toString())

            // attachTextWatcher creates a new watcher and keeps it in textWatcher, so the next
            // call removes the right one.
            attachTextWatcher()
        } else {
            binding.valueInput.setText(amount.toString())
        }
    }

    private fun parseAmount(char: CharSequence?) = char.toString().toInt()
    private fun Int.clamp() = max(min(this, MAX_AMOUNT), MIN_AMOUNT)

    private companion object {
        private const val MIN_AMOUNT = 1
        private const val MAX_AMOUNT = 9999
    }
}
