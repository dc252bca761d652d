/*
 * Image view acting as a checkbox. The checked flag swaps between two drawables and two tint
 * colors, all read from XML attributes, and the initial state also comes from XML.
 */
package com.pelratro.app.companion.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import com.pelratro.app.companion.R.styleable

@Suppress("unused")
class CompanionCheckBox(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    @IdRes
    private var uncheckedImageRes: Int? = 0

    @ColorInt
    private var uncheckedColor: Int? = 0

    @IdRes
    private var checkedImageRes: Int? = 0

    @ColorInt
    private var checkedColor: Int? = 0

    /**
     * Each write applies the drawable and color filter for the new state, so setting the same
     * value again reapplies them.
     */
    var checked: Boolean = false
        set(value) {
            field = value

            (if (value) checkedImageRes else uncheckedImageRes)?.let(this::setImageResource)
            (if (value) checkedColor else uncheckedColor)?.let(this::setColorFilter)
        }

    init {
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet) {
        val attributes = context.theme.obtainStyledAttributes(attrs, styleable.CompanionCheckBox, 0, 0)

        // indices into the CompanionCheckBox styleable
        uncheckedImageRes = attributes.getResourceId(3, 0)
        uncheckedColor = attributes.getColor(4, 0)
        checkedImageRes = attributes.getResourceId(1, 0)
        checkedColor = attributes.getColor(2, 0)
        // Set last, after all four resources are loaded, because its setter applies them right
        // away; setting it earlier would apply zeros.
        checked = attributes.getBoolean(0, false)
        attributes.recycle()
    }
}
