/*
 * Inflates the price_checker_activity layout as the whole screen; the activity returns no tracking
 * disposables and sets up no views, so what the screen shows comes from that layout.
 */
package com.pelratro.app.companion.ui.dallabex

import android.os.Bundle
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class DallaBexActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.price_checker_activity)
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()
    override fun setupViews() = Unit

    companion object
}
