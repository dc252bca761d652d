/*
 * Hosts the product_activity layout and shows the action bar's up arrow, which leaves through
 * onBackPressed. setupViews does nothing, and getTrackingListeners returns no subscriptions.
 */
package com.pelratro.app.companion.ui.product

import android.os.Bundle
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class ProductActivity : BaseActivity() {


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Unlike FullScreenActivity, the layout is set here after super.onCreate.
        setContentView(R.layout.product_activity)
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun setupViews() {

    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

}
