/*
 * Hosts the contact-us fragment in a single container and sets up an up button and a brand-colored
 * action bar. The fragment is added only on the first creation, because after recreation the
 * fragment manager restores it.
 */
package com.pelratro.app.companion.ui.contactus

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.contactus.ContactUsFragment
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class ContactUsActivity : BaseActivity() {

    override fun setupViews() {}
    override fun getTrackingListeners() = emptyList<Disposable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        // Adding the fragment again after a configuration change would put a duplicate
        // ContactUsFragment on top of the restored one.
        if (savedInstanceState == null) {
            val contactUsFragment = ContactUsFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, contactUsFragment)
                .commit()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The non-null assertion throws if the activity theme provides no support action bar.
        supportActionBar!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.brand1
                )
            )
        )
    }

    /**
     * The up arrow takes the same path as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
