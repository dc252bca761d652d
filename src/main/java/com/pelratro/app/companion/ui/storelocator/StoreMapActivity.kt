/*
 * Shows StoreMapFragment for one store, whose id is read from the launching intent. It uses the
 * same container layout and brand-colored, up-enabled action bar as the other single-fragment
 * activities, and up navigation acts as back.
 */
package com.pelratro.app.companion.ui.storelocator

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import app.extensions.getIntExtraOrNull
import app.storelocator.StoreMapFragment
import io.reactivex.disposables.Disposable

class StoreMapActivity : BaseActivity() {
    public override fun getTrackingListeners(): List<Disposable> = emptyList()

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        // This is null when the intent has no "EXTRA_STORE_ID" extra.
        val storeId = intent.getIntExtraOrNull("EXTRA_STORE_ID")

        // The fragment is added only on a fresh start that has a store id. Without the extra, the
        // container stays empty but the action bar is still set up.
        if (savedInstanceState == null && storeId != null) {
            supportFragmentManager.beginTransaction()
                    .replace(com.qualtrics.R.id.container, StoreMapFragment.newInstance(storeId))
                    .commit()
        }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.brand1)))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Back handling runs first, then the superclass result is returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object
}
