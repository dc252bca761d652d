/*
 * Sends throwables to SLF4J error logging under a logger chosen by class, by an object's runtime
 * class or by name, and turns a stack trace into text through LogFileManager. The receivers are
 * nullable, so a message can be logged with no throwable attached. The top-level twins take the
 * throwable as their first parameter, and JvmName keeps their JVM signatures from clashing with
 * the extensions, which compile to the same static shape.
 */
package app.extensions

import app.companion.LogFileManager
import org.slf4j.LoggerFactory

fun Throwable?.logErrorForClass(clazz: Class<*>, message: String = "") {
    LoggerFactory.getLogger(clazz).error(message, this)
}

fun Throwable?.logErrorForObject(o: Any, message: String) {
    LoggerFactory.getLogger(o.javaClass).error(message, this)
}

fun Throwable?.logErrorForName(name: String, message: String) {
    LoggerFactory.getLogger(name).error(message, this)
}

/**
 * Takes the exception's [Throwable.getStackTrace] and makes it readable string
 */
fun Throwable.toStackTraceText(): String {
    return LogFileManager.formatStackTrace(stackTrace.asList())
}

// The same three, called with the throwable as the first argument.
@JvmName("logErrorForClassOf")
fun logErrorForClass(throwable: Throwable?, clazz: Class<*>, message: String = "") =
    throwable.logErrorForClass(clazz, message)

@JvmName("logErrorForObjectOf")
fun logErrorForObject(throwable: Throwable?, o: Any, message: String) =
    throwable.logErrorForObject(o, message)

@JvmName("logErrorForNameOf")
fun logErrorForName(throwable: Throwable?, name: String, message: String) =
    throwable.logErrorForName(name, message)
