/*
 * Hosts the web view fragment in the shared container, and finishes when the launching intent
 * carries no ARG_URL extra.
 */
package com.pelratro.app.companion.ui.webview

import android.os.Bundle
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import webview.WebViewFragment

class WebViewActivity : BaseActivity() {
    override fun getTrackingListeners(): List<Disposable> = emptyList()

    public override fun setupViews() {
        // changes nothing here
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        if (!intent.hasExtra(ARG_URL)) {
            finish()
        }

        // Runs on first creation only; a recreated activity gets its fragment back from the
        // fragment manager.
        if (savedInstanceState == null) {
            val fragment = WebViewFragment()

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    companion object {
        /**
         * Intent extra key checked in onCreate.
         */
        const val ARG_URL = "URL"
    }
}
