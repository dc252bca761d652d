// Stands in for PhotoView (chrisbanes/PhotoView, a zoomable ImageView served only from JitPack),
// which the app carries under its own package. Only the members the app calls: the minimum scale
// is kept, and a single tap outside the shown photo reaches the outside-tap listener.
package com.pelratro.app.companion.photoview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

fun interface OnOutsidePhotoTapListener {
    fun onOutsidePhotoTap(imageView: ImageView)
}

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var minimumScale: Float = 1f

    private var outsidePhotoTapListener: OnOutsidePhotoTapListener? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val listener = outsidePhotoTapListener ?: return false
            val photo = drawable ?: return false
            val shown = RectF(0f, 0f, photo.intrinsicWidth.toFloat(), photo.intrinsicHeight.toFloat())
            imageMatrix.mapRect(shown)
            shown.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            if (shown.contains(e.x, e.y)) return false
            listener.onOutsidePhotoTap(this@PhotoView)
            return true
        }
    })

    fun setOnOutsidePhotoTapListener(listener: OnOutsidePhotoTapListener?) {
        outsidePhotoTapListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        tapDetector.onTouchEvent(event) || super.onTouchEvent(event)
}
