/*
 * Forwards analytics to Flurry and gates each tracking call on the consent flag from
 * TrackingPreferences, which is resolved through Koin on first use. Creating a tracker sets up
 * Flurry and Firebase Analytics only when tracking is enabled and the companion flag shows no
 * earlier setup, so a process does this once. initialize can also be called directly to choose
 * whether Firebase collects data. trackEvent, the view helpers and the user-property methods
 * return silently when tracking is off; otherwise they log to slf4j and then pass the data to
 * Flurry.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import de.metro.alex.customer.priterix.makro.R
import app.storage.TrackingPreferences
import com.flurry.android.FlurryAgent
import org.koin.core.component.KoinComponent

class AnalyticsTracker(
    private val application: Application
) : KoinComponent {

    // Koin is looked up right away; the preferences are resolved on first use.
    private val consentProvider: Lazy<TrackingPreferences> = getKoin().let { rootScope ->
        lazy { rootScope.get(TrackingPreferences::class, null, null) }
    }

    private val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(this::class.java)

    /**
     * Reading consent here resolves TrackingPreferences from Koin during construction, and this
     * path always enables Firebase collection.
     */
    init {
        if (!analyticsInitialized && consent.isTrackingEnabled) {
            initialize(true)
        }
    }

    /**
     * With no parameters only the name is logged and sent; otherwise each pair is also formatted
     * for the log, e.g. ("name","home") gives "View.Action, P: [k=name, v=home]".
     */
    fun trackEvent(eventName: String, vararg parameters: EventParams = emptyArray()) {
        if (!consent.isTrackingEnabled) return

        val paramList = parameters.toList()
        if (paramList.isEmpty()) {
            logger.info(eventName)
            FlurryAgent.logEvent(eventName)
        } else {
            val parameterString = buildString {
                paramList.forEach { param ->
                    append("[k=${param.key}, v=${param.value}]")
                }
            }
            logger.info("$eventName, P: $parameterString")
            // If two parameters share a key, associate keeps the last value, so only one entry
            // reaches Flurry.
            val parameterMap = paramList.associate { it.key to it.value }
            FlurryAgent.logEvent(eventName, parameterMap)
        }
    }

    fun removeUserProperty(key: String) {
        if (!consent.isTrackingEnabled) return

        logger.info("User Property removed: $key")
        FlurryAgent.UserProperties.remove(key)
    }

    fun setUserProperty(key: String, value: String) {
        if (!consent.isTrackingEnabled) return

        logger.info("User Property set or changed: $key, $value")
        FlurryAgent.UserProperties.set(key, value)
    }

    /**
     * Neither consent nor the companion flag is checked here, so each call builds Flurry with a
     * 10000 ms session continuation, sets Firebase collection from the argument, then marks setup
     * done.
     */
    @SuppressLint("MissingPermission")
    fun initialize(canReceiveFRCData: Boolean) {
        val configBuilder = FlurryAgent.Builder()
            .withLogEnabled(true)
            .withCaptureUncaughtExceptions(true)
            .withContinueSessionMillis(10000L)
            .withLogLevel(2)
        configBuilder.build(application, application.getString(R.string.flurry_api_key))

        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(canReceiveFRCData)

        analyticsInitialized = true
    }

    /**
     * The first access triggers the lazy Koin lookup, and later accesses reuse that instance.
     */
    private val consent: TrackingPreferences
        get() = consentProvider.value

    /**
     * Each of these three helpers sends one parameter keyed "name", so all of them are skipped
     * when tracking is off.
     */
    fun trackViewAction(name: String) = trackEvent("View.Action", EventParams("name", name))
    fun trackViewAppear(name: String) = trackEvent("View.Appear", EventParams("name", name))
    fun trackViewDisappear(name: String) = trackEvent("View.Disappear", EventParams("name", name))

    companion object {
        // Shared by all instances, so a new tracker does not initialize analytics again.
        private var analyticsInitialized = false
    }
}
