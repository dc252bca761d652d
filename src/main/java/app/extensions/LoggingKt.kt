package app.extensions

import app.companion.LogFileManager
import vh.d_2

/**
 * The receiver may be null, so a message can be logged without an exception.
 */
fun Throwable?.logErrorForClass(clazz: Class<*>, message: String = "") {
    d_2.i(clazz).a(message, this)
}

fun Throwable?.logErrorForObject(o: Any, message: String) {
    d_2.i(o.javaClass).a(message, this)
}

fun Throwable?.logErrorForName(name: String, message: String) {
    d_2.j(name).a(message, this)
}

/**
 * Takes the exception's [Throwable.getStackTrace] and makes it readable string
 */
fun Throwable.toStackTraceText(): String {
    return LogFileManager.formatStackTrace(stackTrace.asList())
}
