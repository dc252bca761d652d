/*
 * Shows one catalogue page. Glide loads the full-size image into a FIT_CENTER ImageView; once it
 * loads, a hotspot layer is sized and placed over the rectangle the image actually fills, holding
 * one hotspot per valid hotspot of the page. Pinching scales the image and the layer together
 * about the view's centre, between 1 and MAX_ZOOM. Taps are mapped back through the inverse of
 * that scale to find a tappable hotspot. Hotspots are rebuilt after each image load and each size
 * change.
 */
package com.pelratro.app.companion.ui.valtetro.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.companion.ImageLoadListener
import app.renmebex.hotspot.HotspotFactory
import app.renmebex.hotspot.HotspotItem
import com.bumptech.glide.Glide
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexPage

/**
 * One e-catalogue page: the page image with its hotspots laid over it, zoomed by pinching.
 */
@SuppressLint("ViewConstructor")
class PageView(context: Context, private var page: RenmeBexPage) : FrameLayout(context) {

    /**
     * onZoomed fires on every step of a pinch, and onZoomChanged once when the pinch ends.
     * resetZoom calls neither.
     */
    interface ActionListener {
        fun onImageLoaded()
        fun onZoomed(zoom: Float)
        fun onImageLoadFailed()
        fun onZoomChanged(zoom: Float)
        fun onHotspotClicked(hotspot: HotspotItem, x: Float, y: Float)
    }

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val hotspotLayer = FrameLayout(context)
    private val hotspots = mutableListOf<HotspotItem>()
    private var actionListener: ActionListener? = null
    /**
     * Kept between 1 and MAX_ZOOM by onScale. At 1 the parent may take touch gestures.
     */
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: zoom 3.5 times scale factor 1.2 gives 4.2, which is held at 4.
            setZoom((zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM))
            actionListener?.onZoomed(zoom)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            actionListener?.onZoomChanged(zoom)
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The tap in the hotspot layer's own (unzoomed) coordinates
            val points = floatArrayOf(e.x, e.y)
            // The inverse of contentMatrix undoes the zoom. In a 1000 by 1000 view at zoom 2, a
            // tap at (700, 500) maps to (600, 500).
            Matrix().apply { contentMatrix().invert(this) }.mapPoints(points)
            // Removing the layer's margins gives coordinates inside the layer. With a left margin
            // of 100, the tap above becomes x = 500.
            val x = points[0] - hotspotLayer.left
            val y = points[1] - hotspotLayer.top
            // The first tappable hotspot containing the point wins. Returning false when none
            // matches leaves the tap unhandled.
            val hotspot = hotspots.firstOrNull { it.isTappable() && it.containsPoint(x, y) } ?: return false
            actionListener?.onHotspotClicked(hotspot, x, y)
            return true
        }
    })

    init {
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Zero-sized until placeHotspots gives it the image's bounds.
        addView(hotspotLayer, LayoutParams(0, 0))
        // Loading starts in the constructor, so the listener is not set yet. A load that finishes
        // before setActionListener is called notifies no one.
        loadPage()
    }

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    fun updatePage(page: RenmeBexPage) {
        // An equal page keeps the current image and hotspots, with no reload.
        if (page == this.page) return
        this.page = page
        loadPage()
    }

    fun resetZoom() = setZoom(1f)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        // While zoomed the page keeps the gesture, so the pager does not swipe away
        parent?.requestDisallowInterceptTouchEvent(zoom > 1f)
        // Returning true keeps the later events of the gesture coming to this view.
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so it runs after this layout pass, once the ImageView's matrix fits the new size.
        // Without a drawable there is nothing to place.
        imageView.drawable?.let { post { placeHotspots(it) } }
    }

    private fun loadPage() {
        Glide.with(this)
            .load(page.image.full().url)
            .listener(object : ImageLoadListener() {
                override fun onSuccessCleanup() {
                    // Posted for the same reason as in onSizeChanged. The drawable is read again
                    // because it may have changed before the post runs.
                    post { imageView.drawable?.let { placeHotspots(it) } }
                    actionListener?.onImageLoaded()
                }

                override fun onFailureCleanup() {
                    actionListener?.onImageLoadFailed()
                }
            })
            .into(imageView)
    }

    /** Lays the hotspot layer over the part of the view the page image fills. */
    private fun placeHotspots(drawable: Drawable) {
        // Before layout the view has no size. onSizeChanged places the hotspots later.
        if (width == 0 || height == 0) return
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        // The FIT_CENTER matrix maps the image's own bounds to where it is drawn. For a 500 by
        // 1000 image in a 1000 by 1000 view, this gives left 250 and width 500.
        imageView.imageMatrix.mapRect(rect)
        hotspotLayer.layoutParams = LayoutParams(rect.width().toInt(), rect.height().toInt()).apply {
            leftMargin = rect.left.toInt()
            topMargin = rect.top.toInt()
        }
        // Old hotspots are removed first, so repeated loads or resizes do not stack them.
        hotspotLayer.removeAllViews()
        hotspots.clear()
        val factory = HotspotFactory(context)
        page.validHotspots.forEach {
            // Each hotspot is built for the layer's size in pixels. Hotspots that are not views
            // are kept for taps and zoom but are not added to the layer.
            val hotspot = factory.createHotspot(rect.width().toInt(), rect.height().toInt(), it)
            hotspots.add(hotspot)
            (hotspot as? View)?.let(hotspotLayer::addView)
        }
    }

    /**
     * Scales about the view's centre, matching the pivots that setZoom gives the children.
     */
    private fun contentMatrix() = Matrix().apply { setScale(zoom, zoom, width / 2f, height / 2f) }

    private fun setZoom(value: Float) {
        zoom = value
        listOf(imageView, hotspotLayer).forEach {
            // A pivot is in the child's own coordinates, so the view's centre minus the child's
            // left puts both children's pivots on one shared point.
            it.pivotX = width / 2f - it.left
            it.pivotY = height / 2f - it.top
            it.scaleX = zoom
            it.scaleY = zoom
        }
        val matrix = contentMatrix()
        // Hotspots receive the same matrix that taps are inverted through.
        hotspots.forEach { it.onMatrixChanged(matrix) }
    }

    private companion object {
        const val MAX_ZOOM = 4f
    }
}
