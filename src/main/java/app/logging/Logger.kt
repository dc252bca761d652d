package app.logging

import org.slf4j.LoggerFactory

/**
 * The app's logging calls over slf4j: Logger.forClass(cls) / Logger.withTag(tag), then d (debug),
 * e (error) or log (info, or error when a Throwable is given).
 */
class Logger private constructor(private val logger: org.slf4j.Logger) {

    fun d(message: String) = logger.debug(message)

    fun e(message: String) = logger.error(message)

    fun log(message: String, throwable: Throwable? = null) =
        if (throwable == null) logger.info(message) else logger.error(message, throwable)

    companion object {
        @JvmStatic
        fun forClass(clazz: Class<*>) = Logger(LoggerFactory.getLogger(clazz))

        @JvmStatic
        fun withTag(tag: String) = Logger(LoggerFactory.getLogger(tag))

        fun withTag(clazz: Class<*>) = forClass(clazz)
    }
}
