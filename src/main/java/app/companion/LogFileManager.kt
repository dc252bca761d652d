/*
 * Configures Logback to write two hourly rolling files in the app's external files directory and
 * to echo to the console. It later joins the recent rolled files into combined copies and zips
 * them. Events carrying the details marker go only to log_details.txt; all other events go to
 * log.txt and the console. combineAllLogs must run before zipLogs, because the zip reads only the
 * combined files and skips any that do not exist. The companion object formats stack traces and
 * needs no instance.
 */
package app.companion

import android.content.Context
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.ConsoleAppender
import ch.qos.logback.core.filter.Filter
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy
import ch.qos.logback.core.spi.FilterReply
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.forEachLine
import kotlin.io.use
import org.slf4j.LoggerFactory

class LogFileManager(context: Context) {
    /**
     * Number of hours of rolled files the rolling policy keeps, and how many past hours combining
     * looks back over.
     */
    private val maxHistory = 3
    private val logDirectory = StorageLogger.getExternalFilesDirectory(context)

    /**
     * Writes each line read from a source file and restores the newline that forEachLine strips.
     */
    private class LineWriter(private val writer: BufferedWriter) : (String) -> Unit {
        override fun invoke(file: String) {
            writer.write(file + "\n")
        }
    }

    /**
     * Builds the encoder that both rolling files use: timestamp, short logger name and message.
     */
    private fun createConsoleAppender(loggerContext: LoggerContext): PatternLayoutEncoder {
        val encoder = PatternLayoutEncoder()
        encoder.pattern = "%date{yyyy-MM-dd HH:mm:ss} %logger{0} - %msg%n"
        encoder.context = loggerContext
        encoder.start()
        return encoder
    }

    private class LogDetailsFilter : Filter<ILoggingEvent>() {
        override fun decide(event: ILoggingEvent?): FilterReply {
            // An event goes to log_details.txt only when its marker equals the details marker;
            // MainLogFilter is the exact opposite, so each event lands in exactly one file.
            if (event?.marker == StorageLogger.detailsMarker) {
                return FilterReply.ACCEPT
            }
            return FilterReply.DENY
        }
    }

    private class MainLogFilter : Filter<ILoggingEvent>() {
        override fun decide(event: ILoggingEvent?): FilterReply {
            if (event?.marker == StorageLogger.detailsMarker) {
                return FilterReply.DENY
            }
            return FilterReply.ACCEPT
        }
    }

    /**
     * Formats the clock hour that many hours before now; for example, 2 at 14:30 gives an hour
     * field of 12, matching the %d{yyyy-MM-dd-HH} token in the file patterns.
     */
    private fun formatHourAgo(hour: Int): String {
        val format = SimpleDateFormat("yyyy-MM-dd-HH", Locale.ROOT)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, -hour)
        return format.format(calendar.time)
    }

    /**
     * Returns files oldest first: a slot for each of 3, 2 and 1 hours ago, null where that hourly
     * file is missing, then the live file if present. At 14:30 the order is the files for hours
     * 11, 12 and 13, then log.txt.
     */
    private fun listHourlyFiles(fileName: String, fileNamePattern: String): List<File?> {
        val hourlyFiles = (maxHistory downTo 1).map { hour ->
            val hourAgo = formatHourAgo(hour)
            val file = File("$logDirectory/${fileNamePattern.replace("%d{yyyy-MM-dd-HH}", hourAgo)}")
            if (file.exists()) {
                file
            } else {
                null
            }
        }
        val latest = File("$logDirectory/$fileName")
        return if (latest.exists()) hourlyFiles + latest else hourlyFiles
    }

    private fun createRollingFileAppender(
        loggerContext: LoggerContext,
        fileName: String,
        filter: Filter<ILoggingEvent>
    ): RollingFileAppender<ILoggingEvent> {
        val rollingFileAppender = RollingFileAppender<ILoggingEvent>()
        // Appending keeps earlier lines of the live file when the appender is set up again. The
        // filter decides which events reach this file.
        rollingFileAppender.isAppend = true
        rollingFileAppender.context = loggerContext
        rollingFileAppender.file = "$logDirectory/$fileName"
        rollingFileAppender.addFilter(filter)
        return rollingFileAppender
    }

    private fun createRollingPolicy(
        loggerContext: LoggerContext,
        rollingFileAppender: RollingFileAppender<ILoggingEvent>,
        fileName: String
    ): TimeBasedRollingPolicy<ILoggingEvent> {
        val rollingPolicy = TimeBasedRollingPolicy<ILoggingEvent>()
        // The %d token in the pattern sets the hourly rollover period and names the rolled files.
        // setParent links the policy to the appender whose file it renames.
        rollingPolicy.fileNamePattern = "$logDirectory/$fileName"
        rollingPolicy.maxHistory = maxHistory
        rollingPolicy.setParent(rollingFileAppender)
        rollingPolicy.context = loggerContext
        rollingPolicy.start()
        return rollingPolicy
    }

    private fun combineLogs(fileName: String, fileNamePattern: String) {
        val logFiles = listHourlyFiles(fileName, fileNamePattern)
        writeCombined(logFiles, fileName)
    }

    private fun writeCombined(
        logFiles: List<File?>,
        fileName: String
    ) {
        // The combined file is rewritten from scratch each time, and filterNotNull skips the
        // missing hourly slots.
        val destinationFile = File("$logDirectory/combined.$fileName")
        destinationFile.writer()
            .buffered()
            .use { writer ->
                logFiles.filterNotNull().forEach {
                    it.forEachLine(action = LineWriter(writer))
                }
            }
    }

    @Throws(IOException::class)
    private fun zipFiles(files: Array<String>, zipFileName: String) {
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFileName))).use { out ->
            files.forEach { file ->
                File(file).takeIf { it.exists() }?.apply {
                    FileInputStream(file).buffered()
                        .use { fi ->
                            val relativePath = file.substring(file.lastIndexOf("/") + 1)
                            out.putNextEntry(ZipEntry(relativePath))
                            fi.copyTo(out)
                        }
                }
            }
        }
    }

    companion object StackTraceFormatter {
        // Drops frames of stack-trace helpers and everything below the first frames of the app itself.
        private fun filterStackTrace(
            stackTrace: Iterable<StackTraceElement>,
            prefix: String = "com.pelratro"
        ): Iterable<StackTraceElement> {
            // Example: [getStackTrace, lib.A, com.pelratro.X, com.pelratro.Y, java.Thread.run]
            // yields lib.A, X, Y. Frames before the first app frame are kept.
            var inApp = false
            val list = ArrayList<StackTraceElement>()
            for (element in stackTrace) {
                val methodName = element.methodName
                var filter = false
                // A method name containing StackTrace marks a capture helper, and that frame is
                // dropped wherever it appears, even among app frames.
                if (methodName.contains("StackTrace")) {
                    filter = true
                } else {
                    val className = element.className
                    if (className.startsWith(prefix)) {
                        inApp = true
                    } else if (inApp) {
                        filter = true
                    }
                }

                if (!filter) {
                    list.add(element)
                }
            }
            return list
        }

        fun formatStackTrace(stackTrace: Iterable<StackTraceElement>): String {
            // The PrintWriter is closed before the buffer is read, so everything printed is
            // already in sw.
            StringWriter().use { sw ->
                PrintWriter(sw, true)
                    .use { pw ->
                        pw.println("StackTrace:")
                        filterStackTrace(stackTrace)
                            .forEach { element ->
                                pw.println("\tat $element")
                            }
                    }
                return sw.buffer.toString()
            }
        }
    }

    fun configureLogging() {
        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
        loggerContext.stop()

        // The same MainLogFilter instance serves the main file and the console appender, so both
        // drop detail events.
        val mainLogFilter = MainLogFilter()
        val mainLogAppender = createRollingFileAppender(loggerContext, "log.txt", mainLogFilter)
        val mainLogRollingPolicy =
            createRollingPolicy(loggerContext, mainLogAppender, "log.%d{yyyy-MM-dd-HH}.txt")

        val logDetailsAppender =
            createRollingFileAppender(loggerContext, "log_details.txt", LogDetailsFilter())
        val logDetailsRollingPolicy =
            createRollingPolicy(loggerContext, logDetailsAppender, "log_details.%d{yyyy-MM-dd-HH}.txt")

        val consoleEncoder = createConsoleAppender(loggerContext)

        // Each rolling policy is already started before it is assigned. Each appender is started
        // only after its policy and encoder are set, so it begins fully configured.
        mainLogAppender.rollingPolicy = mainLogRollingPolicy
        mainLogAppender.encoder = consoleEncoder
        mainLogAppender.start()

        logDetailsAppender.rollingPolicy = logDetailsRollingPolicy
        logDetailsAppender.encoder = consoleEncoder
        logDetailsAppender.start()

        // The console gets a shorter layout, thread name and message with no timestamp.
        val stdOutEncoder = PatternLayoutEncoder()
        stdOutEncoder.context = loggerContext
        stdOutEncoder.pattern = "[%thread] %msg%n"
        stdOutEncoder.start()

        val consoleAppender = ConsoleAppender<ILoggingEvent>()
        consoleAppender.context = loggerContext
        consoleAppender.encoder = stdOutEncoder
        consoleAppender.addFilter(mainLogFilter)
        consoleAppender.start()

        // Attaching to ROOT makes every logger that inherits from it write through all three
        // appenders.
        val root = LoggerFactory.getLogger("ROOT") as Logger
        root.addAppender(mainLogAppender)
        root.addAppender(logDetailsAppender)
        root.addAppender(consoleAppender)
    }

    /**
     * Builds combined.log.txt and combined.log_details.txt from the last three hourly files plus
     * the live files.
     */
    fun combineAllLogs() {
        combineLogs("log.txt", "log.%d{yyyy-MM-dd-HH}.txt")
        combineLogs("log_details.txt", "log_details.%d{yyyy-MM-dd-HH}.txt")
    }

    @Throws(IOException::class)
    fun zipLogs() {
        // Throws IOException when the zip cannot be created or written.
        zipFiles(
            arrayOf(
                "$logDirectory/combined.log.txt",
                "$logDirectory/combined.log_details.txt",
            ),
            "$logDirectory/log.zip",
        )
    }
}
