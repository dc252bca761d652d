/*
 * A non-reversed LinearLayoutManager in the given orientation with predictive item animations
 * turned off.
 */
package com.pelratro.app.companion.ui.home.adapters

import android.content.Context

class AppLinearLayoutManager(context: Context, orientation: Int) :
    androidx.recyclerview.widget.LinearLayoutManager(context, orientation, false) {
    override fun supportsPredictiveItemAnimations() = false
}
