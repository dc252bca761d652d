package com.pelratro.app.companion

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs a test under Robolectric with the manifest's Application, which starts Koin; Koin's global
 * context outlives the Application, so it is stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class KoinRobolectricTest {
    private val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    private val activities = java.util.concurrent.CopyOnWriteArrayList<Activity>()

    init {
        TestKeyStore.install()
        // BaseActivity exits the process on an uncaught exception when no handler came before it;
        // this one makes such a crash fail the test that caused it instead of the whole test run.
        // Koin is closed only between tests: work left by the test before that reaches it is no
        // crash of the app.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (generateSequence(e) { it.cause }.none { it is org.koin.core.error.ClosedScopeException }) crashes.add(e)
        }
    }

    @Before
    fun watchActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { activities.add(activity) }
            override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
        })
    }

    /** The screens a test leaves open end their view models' work, as leaving them would. */
    private fun clearViewModels(fragments: FragmentManager) {
        fragments.fragments.forEach {
            clearViewModels(it.childFragmentManager)
            runCatching { it.viewModelStore.clear() }
        }
    }

    @After
    fun stopKoinAfterTest() {
        activities.filterIsInstance<FragmentActivity>().forEach {
            clearViewModels(it.supportFragmentManager)
            it.viewModelStore.clear()
        }
        stopKoin()
        // The Realm stand-in keeps its stores for the process; the app's files die with each test.
        Class.forName("io.realm.RealmStore").getDeclaredField("STORES").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // FileProvider keeps its roots per authority for the process; each test has other dirs.
        runCatching {
            androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
                .let { (it.get(null) as MutableMap<*, *>).clear() }
        }
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }
}
