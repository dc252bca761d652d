/*
 * Logs each HTTP exchange passing through an OkHttp chain without changing it. intercept logs the
 * request synchronously and times chain.proceed. It then hands a peeked copy of the response to a
 * coroutine on the application scope, so response logging finishes after intercept has returned.
 * Both directions pass headers through logHeaders, which masks a fixed list of names, and pass
 * plaintext bodies through the redactor's formatJson. Binary, encoded, duplex and one-shot bodies
 * are summarised rather than printed, and response bodies over 20 lines also go in full to a
 * separate details log.
 */
package com.pelratro.app.companion.data.api

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.companion.CredentialRedactor
import app.companion.StorageLogger
import java.io.EOFException
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LoggingInterceptor(
    clazz: Class<*>,
    private val applicationCoroutineScope: CoroutineScope
) : Interceptor {

    private val logger: Logger = LoggerFactory.getLogger(clazz)

    private val redactor = CredentialRedactor()

    override fun intercept(chain: Interceptor.Chain): Response {
        logRequest(chain.request().newBuilder().build())

        val requestStartNano = System.nanoTime()

        val response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            // Failures are logged and rethrown unchanged, so callers see the same exception and no
            // response entry is written.
            logger.info("<-- HTTP FAILED: $e")
            throw e
        }

        // Measures only proceed, so the time covers the network and later interceptors, not
        // request logging.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - requestStartNano)

        logResponse(response.newBuilder().build(), tookMs)

        return response
    }

    // True when the body uses an encoding other than identity or gzip.
    private fun isEncodeRequestBody(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]

        // A missing header counts as not encoded; for example "br" gives true and "GZIP" gives
        // false.
        return contentEncoding != null &&
            !contentEncoding.equals("identity", ignoreCase = true) &&
            !contentEncoding.equals("gzip", ignoreCase = true)
    }

    private fun logRequest(
        request: Request
    ) {
        val requestLogBuilder = LogBuilder()
        val requestBody = request.body

        requestLogBuilder.append("--> ${request.method} ${request.url}", false)

        if (requestBody != null) {
            requestBody.contentType()?.let { requestLogBuilder.append("Content-Type: $it") }
            // OkHttp reports -1 for an unknown length, and the header line is then left out.
            if (requestBody.contentLength() != -1L) {
                requestLogBuilder.append("Content-Length: ${requestBody.contentLength()}")
            }
        }

        logHeaders(request.headers, requestLogBuilder)

        // The checks run in this order, so an encoded duplex body is reported as encoded.
        if (requestBody == null) {
            requestLogBuilder.append("--> END ${request.method}")
        } else if (isEncodeRequestBody(request.headers)) {
            requestLogBuilder.append("--> END ${request.method} (encoded body omitted)")
        } else if (requestBody.isDuplex()) {
            requestLogBuilder.append("--> END ${request.method} (duplex request body omitted)")
        } else if (requestBody.isOneShot()) {
            requestLogBuilder.append("--> END ${request.method} (one-shot body omitted)")
        } else {
            // The body is written into a separate Buffer before proceed, which is why one-shot and
            // duplex bodies are never written here.
            val bodyBuffer = Buffer()
            requestBody.writeTo(bodyBuffer)

            // Falls back to UTF-8 when there is no Content-Type or it names no charset.
            var charset: Charset = utf8Charset
            val contentType = requestBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(utf8Charset) ?: utf8Charset
            }

            requestLogBuilder.append("")

            if (bodyBuffer.isPlaintext()) {
                val bodyString = bodyBuffer.clone().readString(charset)
                val redactedJson = redactor.formatJson(bodyString)
                // Joining on newline-tab indents every line after the first.
                requestLogBuilder.append(redactedJson.lines().joinToString("\n\t"))
                requestLogBuilder.append("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
            } else {
                requestLogBuilder.append("--> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
            }
        }

        // The assembled text goes through the redactor once more before reaching the logger.
        logger.info(redactor(requestLogBuilder.toString()))
    }

    private fun logResponse(
        response: Response,
        tookMs: Long
    ) {
        // Copies the whole body into a separate body, so the response returned to the caller stays
        // readable while the coroutine reads the copy later.
        val responseBody = response.peekBody(Long.MAX_VALUE)

        // Everything below runs after intercept has returned, so this entry can appear after later
        // log lines.
        applicationCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                val responseLogBuilder = LogBuilder()
                var isWriteToDetails = false

                val contentLength = responseBody.contentLength()

                val responseDetails = if (response.message.isEmpty()) "" else " ${response.message}"
                responseLogBuilder.append("<-- ${response.code}$responseDetails ${response.request.url} (${tookMs}ms)", false)

                logHeaders(response.headers, responseLogBuilder)

                if (!response.promisesBody()) {
                    responseLogBuilder.append("<-- END HTTP")
                } else if (isEncodeRequestBody(response.headers)) {
                    responseLogBuilder.append("<-- END HTTP (encoded body omitted)")
                } else {
                    val source = responseBody.source()
                    // Pulls the entire source into its buffer so buffer holds every byte of the
                    // copy.
                    source.request(Long.MAX_VALUE)
                    var buffer = source.buffer

                    // Gzip bodies are inflated from a clone into a new Buffer, so the sizes
                    // reported below are uncompressed sizes.
                    if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                        GzipSource(buffer.clone()).use { gzippedResponseBody ->
                            buffer = Buffer()
                            buffer.writeAll(gzippedResponseBody)
                        }
                    }

                    var charset: Charset = utf8Charset
                    responseBody.contentType()?.charset(utf8Charset)?.let { charset = it }

                    if (!buffer.isPlaintext()) {
                        responseLogBuilder.append("")
                        responseLogBuilder.append("<-- END HTTP (binary ${buffer.size}-byte body omitted)")
                    } else {
                        // An empty body skips the text but still logs the END line with its size.
                        if (contentLength != 0L) {
                            responseLogBuilder.append("")
                            val bodyString = buffer.clone().readString(charset)
                            val redactedJson = redactor.formatJson(bodyString)
                            val linesResponse = redactedJson.lines()

                            // Long bodies are shortened in the main log and written in full to the details log
                            if (linesResponse.size > 20) {
                                isWriteToDetails = true
                                val uid = UUID.randomUUID()
                                responseLogBuilder.appendMain(linesResponse.subList(0, 20).joinToString("\n\t"))
                                responseLogBuilder.appendMain("... ... ... >> $uid")
                                responseLogBuilder.prependDetails(">> $uid ", false)

                                responseLogBuilder.appendDetails(linesResponse.joinToString("\n\t"))
                            } else {
                                responseLogBuilder.append(linesResponse.joinToString("\n\t"))
                            }
                        }
                        responseLogBuilder.append("<-- END HTTP (${buffer.size}-byte body)")
                    }
                }

                logger.info(redactor(responseLogBuilder.toString()))
                if (isWriteToDetails) {
                    // Written with the details marker only when the body was cut.
                    logger.info(StorageLogger.detailsMarker, redactor(responseLogBuilder.getDetails()))
                }
            }
        }
    }

    /**
     * Initialised with the other properties at construction, before intercept can run.
     */
    private val utf8Charset = Charset.forName("UTF-8")

    private fun Buffer.isPlaintext(): Boolean {
        try {
            val prefix = Buffer()
            // Checks at most 64 bytes and 16 code points; a 10-byte body copies 10 bytes and stops
            // when the prefix is exhausted.
            val byteCount = if (size < 64) size else 64
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Control characters other than whitespace, such as NUL, mark the body as binary,
                // while tab and newline do not.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            return false
        }
    }

    /**
     * Names are matched by List.contains, so comparison is exact and case-sensitive.
     */
    private val redactedHeaderNames = listOf("Authorization", "DD-API-KEY", "x-api-key")

    private fun logHeaders(headers: Headers, builder: LogBuilder) {
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            // Masked headers keep their name and show redactor.getMask() as value.
            val value = if (name in redactedHeaderNames) redactor.getMask() else headers.value(i)
            builder.append("$name: $value")
        }
    }

}
