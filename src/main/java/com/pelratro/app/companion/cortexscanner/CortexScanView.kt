package com.pelratro.app.companion.cortexscanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.view.PreviewView

/** A scan screen's camera area: the preview view the scanner shows the camera in, and the offset of the scan area. */
class CortexScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val cameraXPreviewView: PreviewView = PreviewView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var scanAreaOffset = 0f
        @JvmName("updateScanAreaOffset") private set

    fun setScanAreaOffset(offset: Float) {
        scanAreaOffset = offset
    }
}
