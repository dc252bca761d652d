/*
 * Binds ArticlePriceState pricing data onto TextViews. A unit label shows either a bundle
 * descriptor or a weight string formatted from value and unit. A price value uses its weight
 * format first, then text plus the VAT label, then plain text, and a missing state clears the
 * text. A promotion fills in a day count when one is given, and an absent promotion hides the
 * view.
 */
package app.extensions

import android.view.View
import android.widget.TextView
import app.pricing2.ArticlePriceState

fun TextView.bindTextState(state: ArticlePriceState.UnitLabel?) {
    text = when (state) {
        null -> ""
        is ArticlePriceState.UnitLabel.CommonBundle -> state.descriptor
        is ArticlePriceState.UnitLabel.WeightedBundle -> context.getString(state.weightUnitRes, "${state.value}${state.unit}")
    }
}

fun TextView.bindTextValue(state: ArticlePriceState.PriceText?) {
    text = when {
        state?.weightTextRes != null -> {
            context.getString(state.weightTextRes, state.text)
        }
        // This is reached only when there is no weight format, and it joins the text and the VAT
        // string with one space.
        state?.text != null && state.vat != null -> {
            state.text + " " + context.getString(state.vat)
        }
        state?.text != null -> {
            state.text
        } else -> {
            ""
        }
    }
}

fun TextView.bindTextOrHide(promotion: ArticlePriceState.PromotionText?) {
    promotion?.let {
        // For example, a stringForDays pair of 3 and a unit resource fills the format with 3, a
        // space and that resource's text.
        text = promotion.stringForDays?.let { (count, unit) ->
            context.getString(promotion.textRes, "$count ${context.getString(unit)}")
        } ?: context.getString(promotion.textRes)
    } ?: let {
        visibility = View.GONE
    }
}
