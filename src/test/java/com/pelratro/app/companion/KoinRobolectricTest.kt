package com.pelratro.app.companion

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Runs a test under Robolectric with the manifest's Application, which starts Koin; Koin's global
 * context outlives the Application, so it is stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class KoinRobolectricTest {
    private val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    init {
        TestKeyStore.install()
        // BaseActivity exits the process on an uncaught exception when no handler came before it;
        // this one makes such a crash fail the test that caused it instead of the whole test run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    }

    @After
    fun stopKoinAfterTest() {
        stopKoin()
        // The Realm stand-in keeps its stores for the process; the app's files die with each test.
        Class.forName("io.realm.RealmStore").getDeclaredField("STORES").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }
}
