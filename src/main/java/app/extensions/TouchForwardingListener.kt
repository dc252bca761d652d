/*
 * Passes touches on a ViewGroup to the child that ViewUtils.findChildViewAt returns for the
 * event's coordinates.
 */
package app.extensions

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class TouchForwardingListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is ViewGroup) {
            val child = ViewUtils.findChildViewAt(v, event.x, event.y)
            if (child != null) {
                // Only down and up events are forwarded; move and cancel events are not.
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        child.onTouchEvent(event) // Forward touch events to the child
                    }

                    MotionEvent.ACTION_UP -> {
                        child.onTouchEvent(event) // Forward touch events to the child
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the group's own touch handling still
        // runs.
        return false
    }
}
