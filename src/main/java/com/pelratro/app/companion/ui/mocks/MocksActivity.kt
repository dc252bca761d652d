/*
 * Hosts a single MockFragment in the shared activity layout's container, with no view setup and no
 * tracking subscriptions.
 */
package com.pelratro.app.companion.ui.mocks

import android.os.Bundle
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import app.mock.edit.MockFragment
import io.reactivex.disposables.Disposable

class MocksActivity: BaseActivity() {
    override fun setupViews() {

    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away the restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(com.qualtrics.R.id.container, MockFragment()).commit()
        }
    }

}
