/*
 * Shows CouponFragment in the shared container layout, with an up arrow and home icon in the
 * action bar. The fragment is created only when there is no saved state, so after a rotation the
 * restored fragment is reused instead of a second one being stacked on top.
 */
package com.pelratro.app.companion.ui.coupon

import android.os.Bundle
import app.base.BaseActivity
import app.coupon.CouponFragment
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class CouponActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity)

        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CouponFragment.newInstance())
                .commit()
        }

        supportActionBar?.apply {

            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun setupViews() { }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }
}
