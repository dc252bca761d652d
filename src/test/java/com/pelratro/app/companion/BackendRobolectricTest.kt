package com.pelratro.app.companion

import org.junit.After
import org.junit.Before
import stubs.backend.BackendStub

/** A KoinRobolectricTest whose app talks to the backend stand-in, started before and stopped after each test. */
abstract class BackendRobolectricTest : KoinRobolectricTest() {

    protected lateinit var backend: BackendStub

    @Before
    fun startBackendStub() {
        backend = BackendStub.start().pointAppAt()
    }

    @After
    fun stopBackendStub() {
        backend.stop()
    }
}
