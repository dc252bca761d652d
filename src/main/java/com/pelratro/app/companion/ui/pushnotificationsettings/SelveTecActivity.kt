/*
 * Opens the notification settings screen. It loads the shared activity layout, styles the action
 * bar with the brand colour and title, and puts a SelveTecFragment in the container on first
 * creation.
 */
package com.pelratro.app.companion.ui.pushnotificationsettings

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.pushsettings.SelveTecFragment
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

/**
 * Host for SelveTecFragment, with a brand-coloured action bar and an up arrow.
 */
class SelveTecActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        // If the theme supplies no action bar, this styling is skipped without error.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(this, R.color.brand1)
                )
            )
            actionBar.setTitle(R.string.NotificationSettings_Title)
        }

        // On recreation the fragment manager restores the existing fragment, so a new instance
        // would replace it and lose its restored state.
        if (savedInstanceState == null) {
            val fragment = SelveTecFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }


    /**
     * The up arrow acts like back: onBackPressed closes or pops first, then the base result is
     * returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * There is nothing to wire here, because the fragment owns all visible content.
     */
    override fun setupViews() {

    }

    /**
     * There are no tracking subscriptions to hand back.
     */
    override fun getTrackingListeners(): List<Disposable> {
        return listOf()
    }
}
