package com.pelratro.app.companion

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How the tests and the start command walk the app's screens under Robolectric. */
object Screens {

    /** The intent the manifest's launcher entry opens, or null when the manifest names none. */
    fun launchIntent(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
    }

    /** The activity class an explicit intent names, or null while that class is out of the build. */
    fun activityClass(intent: Intent): Class<out Activity>? {
        val name = intent.component?.className ?: return null
        return try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Runs the main looper until [activity] starts another activity (work on background threads,
     * such as network calls to the backend stand-in, is waited for) or [timeoutMillis] passes.
     */
    fun nextStartedActivity(activity: Activity, timeoutMillis: Long = 10_000): Intent? {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            // The main looper's clock moves only when told: let delayed work (a splash delay) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
