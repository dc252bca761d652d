/*
 * Starts the registration flow by giving its navigation host a graph built at launch. onCreate
 * sets the layout and then builds the graph. The start screen comes from the serializable
 * "source_extra" flow state, and the intent extras are passed on as the start arguments. Any
 * exception while doing this, such as a missing extra, is logged and the activity finishes.
 */
package com.pelratro.app.companion.ui.signup

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.extensions.logErrorForClass
import io.reactivex.disposables.Disposable
import app.signup2.RegistrationFlowState
import de.metro.alex.customer.priterix.makro.R

class RegistrationActivity : BaseActivity() {
    /**
     * Worked out again on every read. error() throws IllegalStateException when there is no intent
     * or when the extra is absent or not a RegistrationFlowState.
     */
    private val source: RegistrationFlowState
        get() {
            val intent = intent ?: error("No intent for RegistrationActivity activity")
            val source = intent.getSerializableExtra("source_extra") as? RegistrationFlowState
            return source ?: error("No source for RegistrationActivity activity")
        }

    companion object {
        private fun setNavGraph(activity: RegistrationActivity) {
            val navigationHostFragment =
                activity
                    .supportFragmentManager
                    .findFragmentById(R.id.registrationNavId) as NavHostFragment
            val navController = navigationHostFragment.navController
            val navGraph =
                navController.navInflater.inflate(R.navigation.registration_graph).apply {
                    // When continueRegistration is true, the flow opens directly on the add card
                    // screen instead of the graph's default start.
                    if (activity.source.continueRegistration) {
                        setStartDestination(R.id.addCardFragment)
                    }
                }
            // The intent extras become the arguments of whichever start destination was chosen.
            navController.setGraph(navGraph, activity.intent.extras)
        }
    }

    private fun initNavGraph() {
        try {
            setNavGraph(this)
        } catch (e: Exception) {
            logErrorForClass(e, RegistrationActivity::class.java, "Can not set graph to nav controller")
            finish()
        }
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setContentView(R.layout.registration_activity)
        // Must follow setContentView, because the host fragment looked up by registrationNavId
        // only exists once the layout is inflated.
        initNavGraph()
    }

    override fun getTrackingListeners(): List<Disposable> { return emptyList() }

    override fun setupViews() {}

}
