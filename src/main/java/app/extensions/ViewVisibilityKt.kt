package app.extensions

import android.graphics.Rect
import android.view.View

/** True when some part of this view lies inside the visible area of [container] (e.g. its scroll view). */
fun View.isVisibleIn(container: View): Boolean {
    val bounds = Rect()
    container.getHitRect(bounds)
    return getLocalVisibleRect(bounds)
}
