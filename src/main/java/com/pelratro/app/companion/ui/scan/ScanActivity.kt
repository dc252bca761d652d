/*
 * Hosts the barcode scanner. It loads the shared activity layout and, only on first creation, puts
 * the fragment from ScanFragment.create() in the container, so a restored fragment stays after
 * recreation.
 */
package com.pelratro.app.companion.ui.scan

import android.os.Bundle
import app.barcode.ScanFragment
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class ScanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity)

        if (savedInstanceState == null) {
            val fragment = ScanFragment.create()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    /**
     * There are no views or tracking subscriptions to set up here.
     */
    override fun setupViews() {
    }

    override fun getTrackingListeners(): List<Disposable> {
        return listOf()
    }

}
