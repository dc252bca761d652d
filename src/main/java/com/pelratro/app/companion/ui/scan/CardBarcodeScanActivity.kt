/*
 * Hosts the card barcode scanner. It sets the shared activity layout and, only on first creation,
 * places the fragment from CardBarcodeScanFragment.create() in the container. After recreation,
 * the fragment manager's restored fragment stays in place.
 */
package com.pelratro.app.companion.ui.scan

import android.os.Bundle
import app.barcode.CardBarcodeScanFragment
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class CardBarcodeScanActivity : BaseActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity)

        if (savedInstanceState == null) {
            val fragment = CardBarcodeScanFragment.create()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    /**
     * There are no views to set up, because the fragment supplies the screen.
     */
    override fun setupViews() {
    }

    /**
     * There are no tracking subscriptions to hand back.
     */
    override fun getTrackingListeners(): List<Disposable> {
        return listOf()
    }

}
