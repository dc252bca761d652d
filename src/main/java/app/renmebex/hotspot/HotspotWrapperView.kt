/*
 * Wraps a HotspotItem in a plain FrameLayout that delegates to it and ignores matrix changes.
 */
package app.renmebex.hotspot

import android.content.Context
import android.graphics.Matrix
import android.widget.FrameLayout

class HotspotWrapperView(
    context: Context,
    private val hotspot: HotspotItem,
) : FrameLayout(context), HotspotItem by hotspot {

    override fun onMatrixChanged(matrix: Matrix) {}
}
