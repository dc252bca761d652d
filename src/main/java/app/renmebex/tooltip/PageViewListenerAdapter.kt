/*
 * Gives empty bodies to these four PageView.ActionListener callbacks, so subclasses override only
 * the ones they need.
 */
package app.renmebex.tooltip

import com.pelratro.app.companion.ui.valtetro.views.PageView

internal abstract class PageViewListenerAdapter : PageView.ActionListener {

    override fun onImageLoaded() { }

    override fun onZoomed(zoom: Float) { }

    override fun onImageLoadFailed() { }

    override fun onZoomChanged(zoom: Float) { }

}
