package app.analytics

import android.annotation.SuppressLint
import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import de.metro.alex.customer.priterix.makro.R
import app.storage.TrackingPreferences

/**
 * Each tracking call does nothing while consent is off; consent is read again on every call.
 */
class AnalyticsTracker(
    private val application: Application
) : hh.c_2 {

    // The root scope is looked up right away; the preferences are resolved on first use.
    private val consentProvider: Lazy<TrackingPreferences> = getKoin().c().let { rootScope ->
        lazy { rootScope.e(TrackingPreferences::class, null, null) }
    }

    private val logger: vh.c_2 = vh.d_2.i(this::class.java)

    init {
        // Runs at most once per process through the shared flag; if consent is off here, nothing
        // initializes until initialize is called.
        if (!analyticsInitialized && consent.isTrackingEnabled) {
            initialize(true)
        }
    }

    fun trackEvent(eventName: String, vararg parameters: EventParams = emptyArray()) {
        if (!consent.isTrackingEnabled) return

        val paramList = parameters.toList()
        // With no parameters, only the event name is logged and passed on.
        if (paramList.isEmpty()) {
            logger.g(eventName)
            h2.b.c(eventName)
        } else {
            val parameterString = buildString {
                paramList.forEach { param ->
                    append("[k=${param.key}, v=${param.value}]")
                }
            }
            logger.g("$eventName, P: $parameterString")
            // Duplicate keys keep the last value: [a=1, a=2] gives a map holding a=2, while the
            // log shows both.
            val parameterMap = paramList.associate { it.key to it.value }
            h2.b.d(eventName, parameterMap)
        }
    }

    fun removeUserProperty(key: String) {
        if (!consent.isTrackingEnabled) return

        logger.g("User Property removed: $key")
        h2.b.b_2.a(key)
    }

    fun setUserProperty(key: String, value: String) {
        if (!consent.isTrackingEnabled) return

        logger.g("User Property set or changed: $key, $value")
        h2.b.b_2.b(key, value)
    }

    @SuppressLint("MissingPermission")
    fun initialize(canReceiveFRCData: Boolean) {
        val configBuilder = h2.b.a()
            .d(true)
            .b(true)
            .c(10000L)
            .e(2)
        configBuilder.a(application, application.getString(R.string.flurry_api_key))

        // Collection follows the argument, so initialize(false) turns Firebase collection off but
        // still sets the flag below.
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(canReceiveFRCData)

        analyticsInitialized = true
    }

    private val consent: TrackingPreferences
        get() = consentProvider.value

    fun trackViewAction(name: String) = trackEvent("View.Action", EventParams("name", name))
    fun trackViewAppear(name: String) = trackEvent("View.Appear", EventParams("name", name))
    fun trackViewDisappear(name: String) = trackEvent("View.Disappear", EventParams("name", name))

    companion object {
        // Shared by all instances, so a new tracker does not initialize analytics again.
        private var analyticsInitialized = false
    }
}
