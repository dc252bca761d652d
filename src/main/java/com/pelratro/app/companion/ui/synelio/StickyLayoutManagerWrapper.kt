package com.pelratro.app.companion.ui.synelio

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import android.content.Context
import com.brandongogetap.stickyheaders.StickyLayoutManager

/**
 * Subclass whose only change is turning off predictive item animations; the header handler goes to
 * the base class unchanged.
 */
class StickyLayoutManagerWrapper(context: Context?, headerHandler: StickyHeaderHandler) :
    StickyLayoutManager(context, headerHandler) {

    // Predictive item animations are turned off for the sticky header layout
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
