/*
 * Shows the consent navigation graph and, when launched with the Personalization extra set to
 * true, moves straight from the tracking screen to the personalization consent screen.
 */
package com.pelratro.app.companion.ui.consent

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class ConsentActivity : BaseActivity() {

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.consent_activity)

        // if we need to go directly to Consent, go it
        if (intent?.getBooleanExtra("Personalization", false) == true) {
            // "split" navigation
            val navHost: NavHostFragment = this.supportFragmentManager.findFragmentById(R.id.consentNavId) as NavHostFragment
            // This runs after setContentView so the nav host in the layout can be found.
            // ConsentFragment reads the same extra to decide whether to finish this activity.
            navHost.navController.navigate(R.id.action_consentTrackingFragment_to_consentFragment)
        }
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()
}
