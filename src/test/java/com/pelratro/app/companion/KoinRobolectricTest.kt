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
    init {
        TestKeyStore.install()
    }

    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }
}
