package com.pelratro.app.companion.utils.errors

import java.io.IOException

/**
 * Thrown by NetworkConnectivityInterceptor when the device has no usable network.
 */
class NotConnectedException : IOException("No network connection")
