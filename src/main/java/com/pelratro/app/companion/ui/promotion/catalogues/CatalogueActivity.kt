/*
 * Hosts the catalogue list screen by placing a CatalogueFragment into the container. It gives the
 * action bar an up arrow and the brand colour, and makes up navigation behave as a back press.
 */
package com.pelratro.app.companion.ui.promotion.catalogues

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import de.metro.alex.customer.priterix.makro.R
import app.base.BaseActivity
import io.reactivex.disposables.Disposable

class CatalogueActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the existing fragment, so a second copy is not stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, CatalogueFragment())
                .commit()
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@CatalogueActivity, R.color.brand1)))
        }
    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

    override fun setupViews() {

    }

    override fun onSupportNavigateUp(): Boolean {
        // Up runs the back press first, then returns whatever super reports.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
