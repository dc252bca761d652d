/*
 * Hosts InvoiceSettingsFragment in the shared activity layout, with a titled action bar whose up
 * arrow acts like back. It does no view setup of its own and has no tracking listeners.
 */
package com.pelratro.app.companion.ui.invoice

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import invoicesettings.InvoiceSettingsFragment
import io.reactivex.disposables.Disposable

class InvoiceSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
        // The fragment is added only on first creation. On recreation the restored fragment is
        // reused instead of being replaced by a second one.
        if (savedInstanceState == null){
            val fragment: Fragment = InvoiceSettingsFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setTitle(R.string.Settings_Invoices_Title)
        }
    }
    /**
     * The up arrow first runs the normal back handling and then returns whatever the superclass
     * reports.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    override fun setupViews() {
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()

}
