/*
 * Shows a CalnoNexSearchFragment in the shared activity container. On back, it first notifies the
 * visible BaseFragment and then runs the default back handling.
 */
package com.pelratro.app.companion.ui.mshopclickandcollect

import android.os.Bundle
import app.base.BaseActivity
import app.base.BaseFragment
import app.calnonex.CalnoNexSearchFragment
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class SearchActivity : BaseActivity() {
    override fun setupViews() {
    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

    override fun onBackPressed() {
        // Takes the first visible fragment. If there is none, or it is not a BaseFragment, the as?
        // cast yields null and nothing is called. super.onBackPressed runs afterwards in every
        // case, whatever onBackPressedHandled does.
        supportFragmentManager.fragments.firstOrNull() { it.isVisible }.let {(it as? BaseFragment)?. onBackPressedHandled() }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
        if (savedInstanceState == null) {
            with(CalnoNexSearchFragment()) {
                supportFragmentManager.beginTransaction().replace(com.qualtrics.R.id.container, this).commit()
            }
        }
    }
}
