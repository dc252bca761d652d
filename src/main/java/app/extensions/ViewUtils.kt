package app.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop

/**
 * The view helpers the code imports under several package names (views, app.views, vc, app.utils …):
 * one place for setVisible (VISIBLE/GONE) and its variants.
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun viewIf(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun show(view: View, visible: Boolean) = setVisible(view, visible)

    /** Sets the visibility and returns the view only when it is visible. */
    @JvmStatic
    fun <T : View> setVisibilityAndGet(view: T, visible: Boolean): T? {
        setVisible(view, visible)
        return if (visible) view else null
    }

    @JvmStatic
    fun setClickListener(view: View, listener: (View) -> Unit) = view.setOnClickListener { listener(it) }

    @JvmStatic
    fun setOnClick(view: View, listener: (View) -> Unit) = setClickListener(view, listener)

    /** The visible child of [parent] under the point ([x], [y]) in the parent's coordinates. */
    @JvmStatic
    fun findChildViewAt(parent: ViewGroup, x: Float, y: Float): View? {
        val rect = Rect()
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            child.getHitRect(rect)
            if (rect.contains(x.toInt(), y.toInt())) return child
        }
        return null
    }
}

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.visible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.show(isVisible: Boolean) = ViewUtils.setVisible(this, isVisible)

fun View.setOnClick(listener: (View) -> Unit) = ViewUtils.setClickListener(this, listener)

fun View.onClick(listener: (View) -> Unit) = ViewUtils.setClickListener(this, listener)

/** Sets the margins given; the others keep their current values. */
fun View.setMargins(
    left: Int = marginLeft,
    top: Int = marginTop,
    right: Int = marginRight,
    bottom: Int = marginBottom
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
