/*
 * A View that draws a phone-like panel in onDraw: the whole view takes the background color, the
 * right half is filled with the costs color, a triangle in the background color points right from
 * the midline, and a gray rounded outline is drawn around everything. The setters only store
 * colors and do not call invalidate, so new colors show on the next draw.
 */
package com.pelratro.app.companion.utils.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class StyledPhoneBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val path = Path()
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val pathPaint = Paint()

    private var phoneBackgroundColor: Int = Color.WHITE
    private var phoneCostsColor: Int = Color.RED

    private val strokeBounds: RectF = RectF()
    private var fillBounds: RectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        setBackgroundColor(phoneBackgroundColor)

        fillPaint.strokeWidth = 0f
        fillPaint.color = phoneCostsColor
        fillPaint.flags = Paint.ANTI_ALIAS_FLAG

        fillBounds.set(
            width / 2f,
            0f,
            width.toFloat(),
            height.toFloat()
        )

        canvas.drawRoundRect(fillBounds, 9.0f, 9.0f, fillPaint)
        // With width 200 the rounded fill spans 100 to 200, and this rect covers 100 to 150, which
        // squares off the left corners so only the right corners stay rounded.
        canvas.drawRect(width / 2f, 0f, width * 0.75f, height.toFloat(), fillPaint)

        // With height 80 the triangle runs from (x, 20) through (x + 20, 40) to (x, 60); its tip
        // reaches height / 4 past the midline.
        val xOffset = width / 2f
        path.reset()
        path.moveTo(xOffset, height * .25f)
        path.lineTo(xOffset + (height / 4f), height / 2f)
        path.lineTo(xOffset, height * .75f)
        path.lineTo(xOffset, height * .25f)
        path.close()

        pathPaint.flags = Paint.ANTI_ALIAS_FLAG
        pathPaint.color = phoneBackgroundColor

        canvas.drawPath(path, pathPaint)

        strokePaint.color = Color.GRAY
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 3f
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG

        // The stroke is centered on the rectangle, so half its 3 px width lies outside; insetting
        // by 1 keeps most of it inside the view.
        strokeBounds.set(
            1f,
            1f,
            width.toFloat() - 1,
            height.toFloat() - 1
        )
        canvas.drawRoundRect(strokeBounds, 9.0f, 9.0f, strokePaint)
    }

    fun setPhoneBackgroundColor(color: Int) {
        phoneBackgroundColor = color
    }

    fun setPhoneCostsBackground(color: Int) {
        phoneCostsColor = color
    }

    private companion object
}
