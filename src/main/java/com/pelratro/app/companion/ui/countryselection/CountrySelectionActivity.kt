/*
 * Hosts CountrySelectionFragment in the shared container layout and routes the back button through
 * that fragment. The fragment is added only on a fresh start, because after recreation the
 * fragment manager restores it itself.
 */
package com.pelratro.app.companion.ui.countryselection

import android.os.Bundle
import app.base.BaseActivity
import countryselection.CountrySelectionFragment
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class CountrySelectionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity)

        if (savedInstanceState == null) {

            val fragment = CountrySelectionFragment()
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, fragment)
                commit()
            }
        }
    }

    override fun setupViews() {

    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

    override fun onBackPressed() {

        supportFragmentManager.findFragmentById(R.id.container).let {

            // While the selection screen is showing, back either runs the default back handling
            // and then confirms the pending selection, or, when nothing is unsaved, closes this
            // task's whole activity stack through finishAffinity.
            if (it is CountrySelectionFragment) {

                if (it.hasUnsavedChanges()) {

                    super.onBackPressed()
                    it.confirmSelection()
                } else {

                    finishAffinity()
                }
            } else {

                super.onBackPressed()
            }
        }
    }
}
