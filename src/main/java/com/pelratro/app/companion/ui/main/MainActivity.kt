/*
 * Waits for MainViewModel.ready and then routes the user. When the region is supported and no
 * country is selected, it goes straight to NavigationActivity; otherwise it goes through
 * CountrySelectionActivity and opens NavigationActivity once that returns. Both routes finish this
 * activity, and onDestroy tells the view model to finish initial tracking.
 */
package com.pelratro.app.companion.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.coroutineScope
import app.base.BaseActivity
import app.companion.DebugIntentHandler
import app.ui.main.MainViewModel
import app.user.ShortcutUpdater
import com.pelratro.app.companion.ui.countryselection.CountrySelectionActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.disposables.Disposable

class MainActivity : BaseActivity() {
    private val userModel: ShortcutUpdater by inject()

    private val mainViewModel: MainViewModel by viewModel<MainViewModel>()

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity starts. The callback ignores the result, so any return from country
        // selection leads on to navigation.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            startActivity(Intent(this@MainActivity, NavigationActivity::class.java))
            finish()
        }

        // Only a true value triggers routing; false emissions are ignored.
        mainViewModel.ready.observe(this) { isFinished ->
            if (isFinished) {
                navigateNext()
            }
        }

        DebugIntentHandler.applyDebugIntent(intent)

        mainViewModel.onActivityCreated()

        // Runs in the lifecycle scope, so the shortcut update is cancelled if the activity is
        // destroyed first.
        lifecycle.coroutineScope.launchWhenCreated {
            userModel.updateShortcuts()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        mainViewModel.finishInitialTracking()
    }

    override fun setupViews() {

    }

    private fun navigateNext() {
        when {
            mainViewModel.isRegionSupported && !mainViewModel.isCountrySelected -> {
                startActivity(Intent(this, NavigationActivity::class.java))
                finish()
            }

            else -> {
                resultLauncher?.launch(Intent(this, CountrySelectionActivity::class.java).apply {
                    putExtra("TrackingSource", "MainActivity")
                })
            }
        }
    }

    override fun getTrackingListeners(): List<Disposable> = listOf()
}
