/*
 * Hosts the search screen by inflating the activity layout and placing a new SearchFragment into
 * the container view; it sets up no views and no tracking subscriptions.
 */
package com.pelratro.app.companion.ui.search

import android.os.Bundle
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import app.search.SearchFragment
import io.reactivex.disposables.Disposable

class SearchActivity : BaseActivity() {

    private val searchFragment by lazy { SearchFragment.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity)

        // Skipped on recreation, because the fragment manager restores the fragment that was
        // already added.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(com.qualtrics.R.id.container, searchFragment)
                .commit()
        }
    }

    override fun setupViews() {
        // do nothing
    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }
}
