/*
 * Hosts the debug log screen: it inflates its layout, gives the action bar the brand colour and an
 * Up arrow, and treats Up like Back.
 */
package com.pelratro.app.companion.ui.debuglog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class DebugLogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.debug_log_activtiy)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.brand1)))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up runs the Back behaviour, so the screen closes the same way from either control.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * There are no views to prepare and no tracking streams to register.
     */
    override fun setupViews() = Unit
    override fun getTrackingListeners(): List<Disposable> = emptyList()
}
