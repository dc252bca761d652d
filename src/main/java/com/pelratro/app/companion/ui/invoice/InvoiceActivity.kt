/*
 * Hosts InvoiceFragment in the shared activity layout, under an action bar with up navigation and
 * a brand-colored background. It does no view setup of its own and has no tracking listeners.
 */
package com.pelratro.app.companion.ui.invoice

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import app.invoice.InvoiceFragment
import io.reactivex.disposables.Disposable

class InvoiceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, InvoiceFragment.newInstance())
                    .commit()
        }

        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.brand1)))
        }
    }

    override fun setupViews() {
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()
}
