/*
 * Hosts SignUpFragment in the shared single-container activity layout. It shows a brand-colored
 * action bar with an up arrow, and up navigation acts like the back button.
 */
package com.pelratro.app.companion.ui.signupfork

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import app.signup.SignUpFragment
import io.reactivex.disposables.Disposable

class SignUpForkActivity : BaseActivity() {
    override fun getTrackingListeners(): List<Disposable> = emptyList()

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(com.qualtrics.R.id.container, SignUpFragment())
                .commit()
        }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.brand1)))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up first runs the back handling, then returns the superclass result.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
