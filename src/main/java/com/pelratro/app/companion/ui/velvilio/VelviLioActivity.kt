/*
 * Hosts the store selection fragment in the shared single-container layout, under a brand-colored
 * action bar whose up arrow acts as back.
 */
package com.pelratro.app.companion.ui.velvilio

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import app.velvilio.VelviLioFragment
import io.reactivex.disposables.Disposable

/**
 * Holds store selection fragment.
 */
class VelviLioActivity : BaseActivity() {

    override fun getTrackingListeners(): List<Disposable> = emptyList()

    public override fun setupViews() {
        // changes nothing here
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = VelviLioFragment()

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }

        // Shows the up arrow and tints the bar with the brand color. Skipped when the theme
        // provides no action bar.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@VelviLioActivity, R.color.brand1)))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
