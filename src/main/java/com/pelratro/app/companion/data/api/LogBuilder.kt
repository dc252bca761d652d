/*
 * Builds two separate texts, a main log and a details log. append writes to both, while appendMain
 * and appendDetails each write to one. Every entry ends with a newline and starts with a tab
 * unless indentation is false. toString returns the main text and getDetails returns the details
 * text.
 */
package com.pelratro.app.companion.data.api

class LogBuilder {
    private val mainBuilder: StringBuilder = StringBuilder()
    private val detailsBuilder: StringBuilder = StringBuilder()

    fun append(value: Any?, indentation: Boolean = true) {
        appendMain(value, indentation)
        appendDetails(value, indentation)
    }

    fun appendDetails(value: Any?, indentation: Boolean = true) {
        detailsBuilder
            .append(indent(value, indentation))
            .append('\n')
    }

    fun appendMain(value: Any?, indentation: Boolean = true) {
        mainBuilder
            .append(indent(value, indentation))
            .append('\n')
    }

    /**
     * Unlike the append methods, this adds no newline, so the value joins the start of the first
     * existing details line.
     */
    fun prependDetails(value: Any?, indentation: Boolean) {
        detailsBuilder.insert(0, indent(value, indentation))
    }

    private fun indent(any: Any?, tab: Boolean): String {
        val prefix = if (tab) "\t" else "";
        // A null value is written as the text "null".
        return prefix + any
    }

    fun getDetails(): String = detailsBuilder.toString()

    override fun toString(): String = mainBuilder.toString()
}
