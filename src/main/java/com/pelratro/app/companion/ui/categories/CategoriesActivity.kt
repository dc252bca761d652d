/*
 * Hosts a CategoriesFragment in a single container and gives the action bar an up arrow and a
 * brand-colored background. Tapping the up arrow is handled the same way as a back press.
 */
package com.pelratro.app.companion.ui.categories

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import categories.CategoriesFragment
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class CategoriesActivity : BaseActivity() {

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)
        // The fragment is added only on first creation, because after a configuration change the
        // fragment manager restores the existing one and another replace would create a second
        // instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(com.qualtrics.R.id.container, CategoriesFragment())
                    .commit()
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@CategoriesActivity, R.color.brand1)))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow acts like the back button, so it leaves this screen the same way back does.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()
}
