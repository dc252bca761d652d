package app.logging

import org.slf4j.LoggerFactory

/**
 * The app's logger for a class, over slf4j.
 */
class Logger private constructor(private val logger: org.slf4j.Logger) {

    fun log(message: String) = logger.info(message)

    fun e(message: String) = logger.error(message)

    companion object {
        @JvmStatic
        fun forClass(clazz: Class<*>) = Logger(LoggerFactory.getLogger(clazz))
    }
}
