/*
 * Hosts an AllowanceCardFragment in a BaseActivity whose action bar shows an up arrow, and adds
 * the fragment only on a fresh start. It leaves view setup empty and registers no tracking
 * subscriptions.
 */
package com.pelratro.app.companion.ui.allowance

import android.os.Bundle
import de.metro.alex.customer.priterix.makro.R
import app.base.BaseActivity
import allowance.AllowanceCardFragment
import io.reactivex.disposables.Disposable

class ShowAllowanceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity)

        // On a restore the fragment manager has already re-created the fragment, so replacing it
        // again would throw away that instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(com.qualtrics.R.id.container, AllowanceCardFragment())
                    .commit()
        }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun setupViews() {
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()
}
