/*
 * An internal Throwable subtype that carries no message or cause.
 */
package app.storage

internal class CoroutineAbortException : Throwable()
