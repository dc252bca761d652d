/*
 * Converts dp to pixels and back through display density, truncating the result; 10 dp at density
 * 2.625 gives 26 px.
 */
package app.extensions

import android.content.res.Resources
import android.util.DisplayMetrics

fun DisplayMetrics.dpToPxWith(dp: Int): Int {
    return (dp * density).toInt()
}

fun DisplayMetrics.pxToDpWith(px: Int): Int {
    return (px / density).toInt()
}


fun dpToPx(dp: Int) = Resources.getSystem().displayMetrics.dpToPxWith(dp)

fun pxToDp(px: Int) = Resources.getSystem().displayMetrics.pxToDpWith(px)
