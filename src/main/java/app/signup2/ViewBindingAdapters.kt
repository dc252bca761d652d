/*
 * Data binding adapters that copy layout attribute values onto view properties. Several treat -1
 * as "no value" for resource ids, which either leaves the view unchanged or clears its error.
 * JvmName fixes the name of the generated Java class.
 */
@file:JvmName("ViewBindingAdapters")

package app.signup2

import android.content.res.ColorStateList
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.extensions.showErrorMessageWithoutIcon
import app.extensions.showErrorResource
import com.google.android.material.textfield.TextInputLayout
import com.pelratro.app.companion.ui.lottie.LottieProgressView

@BindingAdapter("setBasketSizeText")
fun setBasketSizeText(textView: TextView, basketSize: Int) {
    // Counts above 99 are capped, so 150 shows "99+" while 99 shows "99".
    val basketSizeText = if (basketSize > 99) "99+" else "$basketSize"
    textView.text = basketSizeText
}

@BindingAdapter(value = ["checkBoxTintColor"])
fun setCheckBoxTintColor(checkBox: CheckBox, @ColorRes color: Int?) {
    // A null or 0 color leaves the checkbox's current tint untouched.
    color?.let {
        if (color != 0) {
            checkBox.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    checkBox.context,
                    color
                )
            )
        }
    }
}

@BindingAdapter(value = ["inputErrorResource"])
fun setInputErrorResource(textInputLayout: TextInputLayout, @StringRes errorMessage: Int?) {
    errorMessage?.let {
        // The return skips the clearing below, so only a null or -1 id reaches it and removes the
        // error.
        if (it != -1) {
            textInputLayout.showErrorResource(it)
            return
        }
    }
    // else
    textInputLayout.error = null
}

@BindingAdapter(value = ["inputErrorString"])
fun setInputErrorString(textInputLayout: TextInputLayout, errorMessage: String?) {
    // The let block yields Unit, never null, so the run branch only runs when errorMessage is
    // null.
    errorMessage?.let {
        textInputLayout.error = it
    }
        ?: kotlin.run {
            textInputLayout.error = null
        }
}

@BindingAdapter(value = ["inputErrorStringWithoutIcon"])
fun setInputErrorStringWithoutIcon(
    textInputLayout: TextInputLayout,
    errorMessage: String?
) {
    if (errorMessage == null) {
        textInputLayout.error = null
    } else {
        textInputLayout.showErrorMessageWithoutIcon(errorMessage)
    }
}

@BindingAdapter(value = ["inputHelperText"])
fun setInputHelperText(textInputLayout: TextInputLayout, text: Pair<Int, Boolean>?) {
    // A null pair or a -1 id leaves both the helper text and its enabled state as they were; the
    // second value decides whether the helper text is enabled.
    if (text != null && text.first != -1) {
        textInputLayout.helperText = textInputLayout.context.getString(text.first)
        textInputLayout.isHelperTextEnabled = text.second
    }
}

@BindingAdapter(value = ["isVisible"])
fun setVisible(view: View, visible: Boolean) {
    // GONE takes the view out of the layout, unlike setInvisible, which keeps its space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["isChecked"])
fun setChecked(checkBox: CheckBox, checked: Boolean) {
    checkBox.isChecked = checked
}

@BindingAdapter("setImageResource")
fun setImageRes(imageView: ImageView, @DrawableRes imageRes: Int) {
    // -1 keeps whatever image is already set.
    if (imageRes != -1) imageView.setImageResource(imageRes)
}

@BindingAdapter(value = ["lottieVisibility"])
fun setLottieVisibility(lottie: LottieProgressView, lottieStatus: Boolean) {
    lottie.show(lottieStatus, true)
}

@BindingAdapter(value = ["inputHint"])
fun setInputHint(textInputLayout: TextInputLayout, @StringRes hint: Int) {
    // -1 keeps the hint the layout already has.
    if (hint != -1) {
        textInputLayout.hint = textInputLayout.context.getString(hint)
    }
}

@BindingAdapter(value = ["isInvisible"])
fun setInvisible(view: View, invisible: Boolean) {
    // INVISIBLE hides the view but keeps its space in the layout.
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}
