/*
 * Data-binding adapters that format basket text. They cover a price with an optional VAT label, a
 * string resource where null or -1 means blank, a text colour given as a colour resource, and a
 * toolbar title that shows the article count when it is non-zero.
 */
package app.basket3

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.pricing.PriceData
import de.metro.alex.customer.priterix.makro.R

object BasketBindingAdapters {

    @JvmStatic
    @BindingAdapter("priceText")
    fun bindPriceText(textView: TextView, priceData: PriceData?) {
        // With both parts present, the result is the price, one space, then the resolved VAT
        // label; a null priceData clears the view.
        var text = priceData?.priceWithCurrency
        priceData?.vatLabelResource?.let { vatLabelResource ->
            text += " ${textView.context.getString(vatLabelResource)}"
        }
        textView.text = text
    }

    @JvmStatic
    @BindingAdapter("setText")
    fun bindTextResource(textView: TextView, textResource: Int?) {
        val text =
            if (textResource == null || textResource == -1) ""
            else textView.context.getString(textResource)
        textView.text = text
    }

    @JvmStatic
    @BindingAdapter("android:textColor")
    fun bindTextColor(textView: TextView, color: Int) {
        // The bound value is a colour resource id, not an ARGB colour, because it is resolved
        // through ContextCompat.getColor.
        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }

    @JvmStatic
    @BindingAdapter("toolbarArticleCount")
    fun bindArticleCount(toolbar: Toolbar, count: Int?) {
        if (count == null || count == 0) {
            // Null and zero both fall back to the plain title.
            toolbar.setTitle(R.string.ScanGo_Title)
        } else {
            toolbar.title = toolbar.context.getString(
                R.string.ScanGo_Basket_Title,
                count
            )
        }
    }
}
