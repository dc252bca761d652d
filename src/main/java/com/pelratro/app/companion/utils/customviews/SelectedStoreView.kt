/*
 * A compound FrameLayout that inflates its own layout, takes the warning text from its styleable
 * attributes, and shows or hides its store info, warning and choose button according to the
 * current StoreState. Assigning state updates the views at once. The two buttons forward clicks to
 * the callback properties, which can be assigned at any time after construction.
 */
package com.pelratro.app.companion.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.ui.binding.SelectedStoreViewBinding
import com.pelratro.app.companion.R

class SelectedStoreView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var onStoreChooseClicked: (() -> Unit)? = null
    var onStoreChangedClicked: (() -> Unit)? = null

    /**
     * The property's initial value does not run the setter, so the layout's own visibilities apply
     * until state is first assigned.
     */
    var state: StoreState = StoreState.NO_STORE
        set(value) {
            field = value
            updateStoreState()
        }

    private lateinit var binding: SelectedStoreViewBinding

    private var warningText: String? = null

    init {
        initViews(context, attrs)
    }

    /**
     * Only the no-store state shows the choose button; the warning shows in the no-store and
     * mismatch states, and the store info shows in the mismatch and selected states.
     */
    private fun updateStoreState() {
        when (state) {
            StoreState.NO_STORE -> {
                binding.storeInfoGroup.visibility = View.GONE
                binding.warningTextView.visibility = View.VISIBLE
                binding.chooseStoreButton.visibility = View.VISIBLE
            }

            StoreState.STORE_LOCATION_MISMATCH -> {
                binding.storeInfoGroup.visibility = View.VISIBLE
                binding.warningTextView.visibility = View.VISIBLE
                binding.chooseStoreButton.visibility = View.GONE
            }

            StoreState.STORE_SELECTED -> {
                binding.storeInfoGroup.visibility = View.VISIBLE
                binding.warningTextView.visibility = View.GONE
                binding.chooseStoreButton.visibility = View.GONE
            }
        }
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Index 0 reads the first attribute of the SelectedStoreView styleable; the finally block
        // recycles the TypedArray even if the read throws.
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SelectedStoreView, 0, 0
        )

        try {
            this.warningText = ta.getString(0)
        } finally {
            ta.recycle()
        }

        // attachToParent is true, so the inflated views become children of this FrameLayout.
        binding = SelectedStoreViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.warningTextView.text = warningText
        // The lambdas read the callback when the click happens, so a null callback makes the click
        // do nothing.
        binding.changeStoreButton.setOnClickListener { onStoreChangedClicked?.invoke() }
        binding.chooseStoreButton.setOnClickListener { onStoreChooseClicked?.invoke() }
    }

    /**
     * Both overloads update the stored text and the TextView together.
     */
    fun setWarningText(@StringRes textRes: Int) {
        this.warningText = context.getString(textRes)
        binding.warningTextView.text = this.warningText
    }

    fun setWarningText(warningText: String) {
        this.warningText = warningText
        binding.warningTextView.text = warningText
    }

    fun setChooseStoreButtonText(@StringRes textRes: Int) {
        binding.chooseStoreButton.text = context.getString(textRes)
    }

    fun setStoreName(storeName: String) {
        binding.storeNameTextView.text = storeName
    }

    enum class StoreState {
        NO_STORE,
        STORE_LOCATION_MISMATCH,
        STORE_SELECTED
    }
}
