/*
 * Base activity that tracks forward navigation and stops so subclasses can react when the user
 * comes back. It also disposes subclass Rx subscriptions with the activity and forwards activity
 * results to its fragments. startActivity, startActivityForResult and replaceFragment (through
 * onBeforeNavigate) each queue a forward marker, onStop queues a stop marker, and onResume reads
 * the queue, calls at most one hook and empties it. onCreate also installs a process-wide uncaught
 * exception logger once and records an analytics event when the activity is launched from a push
 * notification.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.companion.NetworkStatusLiveData
import com.pelratro.app.companion.utils.data.PushNotificationBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import java.util.Queue
import kotlin.system.exitProcess
import org.koin.android.ext.android.inject
import org.slf4j.LoggerFactory

abstract class BaseActivity : AppCompatActivity() {

    // region Private Properties

    private val tracker by lazy { CompositeDisposable() }
    private val analytics by inject<AnalyticsTracker>()
    /**
     * Filled between two resumes and cleared on every resume; only its exact contents decide which
     * hook runs.
     */
    private val navigationEvents: Queue<NavigationEvent> = LinkedList()
    private val liveData by lazy { NetworkStatusLiveData(this) }

    companion object {
        // Set once the process-wide uncaught exception handler is in place.
        private var uncaughtHandlerInstalled = false

        // Kept in the companion so that the process-wide handler holds no activity.
        private fun onUncaughtException(handler: Thread.UncaughtExceptionHandler?, t: Thread?, e: Throwable?) {
            LoggerFactory.getLogger(BaseActivity::class.java).error("Top level exception", e)
            // Hands the crash to the handler that was the default before installation; only when
            // there was none does the process end with status 2.
            handler?.uncaughtException(t, e) ?: exitProcess(2)
        }
    }

    // endregion

    // region Private Methods

    private fun processNavigationEvents() {
        // Example: startActivity queues DID_NAVIGATE_FORWARD, onStop queues DID_STOP, and the next
        // onResume sees exactly those two, so onReturnedFromForward runs. Any other contents, such
        // as two forward markers before the stop, call neither hook.
        when {
            this.navigationEvents.size == 2
                    && this.navigationEvents.first() == NavigationEvent.DID_NAVIGATE_FORWARD
                    && this.navigationEvents.last() == NavigationEvent.DID_STOP -> {
                this.onReturnedFromForward()
            }
            this.navigationEvents.size == 1
                    && this.navigationEvents.first() == NavigationEvent.DID_STOP -> {
                this.onStopped()
            }
        }

        // Cleared whatever matched, so markers never carry over to a later resume.
        this.navigationEvents.clear()
    }

    protected open fun onStopped() {
        // Empty implementation.
    }

    protected open fun onReturnedFromForward() {
        // Empty implementation.
    }

    // endregion

    fun replaceFragment(fragment: Fragment, @IdRes container: Int, tag: String?, addToBackStack: Boolean, backStackName: String?) {
        this.onBeforeNavigate()

        val transaction = this.supportFragmentManager.beginTransaction()

        if (addToBackStack) {
            transaction.addToBackStack(backStackName)
        }

        transaction.replace(container, fragment, tag)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only fragments held directly by this activity's fragment manager receive the result;
        // their child fragments are not visited here.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Log uncaught exceptions, then pass them to the previous default handler or exit
        if (!uncaughtHandlerInstalled) {
            uncaughtHandlerInstalled = true
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { t, e ->
                onUncaughtException(handler, t, e)
            }
        }

        if (intent.extras?.get("notificationExtraKey") != null) {
            // A missing topic falls back to the general notification topic.
            val target = intent.extras?.getString("notificationTopicExtraKey")
                    ?: PushNotificationBuilder.NotificationTopic.GENERAL.topic

            val parameter = EventParams(
                    "target",
                    target
            )

            analytics.trackEvent("General.PushNotification", parameter)
        }

        // Subscriptions are collected before setupViews runs and are all disposed in onDestroy.
        getTrackingListeners().forEach {
            tracker.add(it)
        }

        setupViews()
    }

    override fun onDestroy() {
        tracker.dispose()
        liveData.removeObservers(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        this.processNavigationEvents()
    }

    override fun onStop() {
        super.onStop()
        this.navigationEvents.add(NavigationEvent.DID_STOP)
        liveData.removeObservers(this)
    }

    /**
     * Sends the single parameter under the key name.
     */
    fun trackEvent(eventsType: String, eventParameter: String) {
        analytics.trackEvent(
            eventsType, EventParams(
                "name",
                eventParameter
            )
        )
    }

    // region Template Methods

    /**
     * Method must implement View related functionality.
     */
    abstract fun setupViews()

    abstract fun getTrackingListeners(): List<Disposable>

    /**
     * Subclasses overriding this must call super, or the forward marker is lost and
     * onReturnedFromForward will not fire.
     */
    @CallSuper
    open fun onBeforeNavigate() {
        this.navigationEvents.add(NavigationEvent.DID_NAVIGATE_FORWARD)
    }

    // endregion

    // region AppCompatActivity

    override fun startActivity(intent: Intent?) {
        this.navigationEvents.add(NavigationEvent.DID_NAVIGATE_FORWARD)
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        this.navigationEvents.add(NavigationEvent.DID_NAVIGATE_FORWARD)
        super.startActivityForResult(intent, requestCode)
    }

    // endregion
}
