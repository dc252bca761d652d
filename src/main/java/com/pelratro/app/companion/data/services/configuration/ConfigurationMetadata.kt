/*
 * Validates a flat string map of configuration metadata during construction, throwing on any
 * missing or malformed timestamp or commit, and keeps only well-formed checksum entries.
 */
package com.pelratro.app.companion.data.services.configuration

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConfigurationMetadata(jsonMap: Map<String, String>) {

    val timestamp: Date
    val commit: String
    val checksums: Map<String, String>

    companion object {
        private val countryCodePattern = Regex("[A-Z][A-Z]")
        private val sha1Pattern = Regex("[a-fA-F0-9]{40}")
        private val md5Pattern = Regex("[a-fA-F0-9]{32}")
    }

    init {
        val timestampText = jsonMap["timestamp"] ?: throw Exception("timestamp missing")
        // Locale.ROOT keeps parsing independent of the device locale; the text needs milliseconds
        // and a numeric zone offset such as +0000.
        timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).parse(timestampText)
            ?: throw Exception("timestamp parsing failed")
        commit = jsonMap["commit"] ?: throw Exception("commit missing")
        // The commit must be exactly 40 hex digits, in either case.
        if (!sha1Pattern.matches(commit)) throw Exception("commit matching failed")

        // Keeps entries keyed by a two-letter code whose value is a 32-digit hex hash
        checksums = jsonMap.filter { countryCodePattern.matches(it.key) }.filter { md5Pattern.matches(it.value) }

    }
}
