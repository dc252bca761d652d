/*
 * A dialog with no title that cannot be cancelled, shown full width at the bottom-start of the
 * screen in a transparent, undimmed window. setVerticalOffset can then move it by a dimension
 * resource.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes

class BottomDialog(context: Context, @LayoutRes layoutRes: Int) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(layoutRes)

        window?.apply {
            // Don't dim the screen behind the dialog.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // Transparent window background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Set dialog position to bottom-start corner of screen
            setGravity(Gravity.START or Gravity.BOTTOM)
            // This runs after setContentView, so the window is full width and only as tall as its
            // content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setVerticalOffset(@DimenRes offset: Int) {
        window?.apply {
            val params = attributes ?: return

            // With bottom gravity, y is measured up from the screen's bottom edge, so this lifts
            // the dialog.
            params.y = this@BottomDialog.context.resources.getDimensionPixelSize(offset)
            // Assigning attributes back applies the changed params to the window.
            attributes = params
        }
    }
}
