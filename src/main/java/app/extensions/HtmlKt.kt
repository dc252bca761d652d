package app.extensions

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.webkit.URLUtil

/**
 * True only for a 16-character string whose first and last three characters both equal
 * compareWith.
 */
fun String.hasMatchingEnds(compareWith: String): Boolean {
    return length == 16 && take(3) == compareWith && takeLast(3) == compareWith
}


/**
 * Extension function to HTML-ify a text and make URLs clickable.
 */
fun String.htmlToClickableText(onSpanClicked: (URLSpan) -> Unit): SpannableStringBuilder {
    // Convert newlines to <br> tags
    // Convert the HTML string to a Spanned object
    val spanned = Html.fromHtml(
        replace("\n", "<br>"),
        Html.FROM_HTML_MODE_COMPACT
    )

    // Create a SpannableStringBuilder from the Spanned object
    val builder = SpannableStringBuilder(spanned)
    // Find all URLSpan instances in the SpannableStringBuilder
    val urlSpans = builder.getSpans(0, spanned.length, URLSpan::class.java)

    // Iterate over all URLSpan instances and set a click listener on each one
    urlSpans.forEach { span ->
        applyClickableSpan(
            builder = builder,
            span = span,
            onSpanClicked = onSpanClicked
        )
    }

    // Returned as a builder so callers can add more spans.
    return builder
}


/**
 * Apply clickable span to the URLSpan instances in the SpannableStringBuilder.
 */
private fun applyClickableSpan(
    builder: SpannableStringBuilder,
    span: URLSpan,
    onSpanClicked: (URLSpan) -> Unit
) {
    val start = builder.getSpanStart(span)
    val end = builder.getSpanEnd(span)
    // Reusing the original range and flags makes the clickable span cover exactly the link text.
    val flags = builder.getSpanFlags(span)
    val clickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the link color from super but removes the underline.
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            // The original span is passed so the caller can read its URL.
            onSpanClicked(span)
        }
    }
    builder.setSpan(clickableSpan, start, end, flags)

    // Remove the original span
    builder.removeSpan(span)
}

/**
 * Extension function to turn [text|url] markup in a string into clickable links.
 */
fun String.linkifyUrls(onSpanClicked: (URLSpan) -> Unit): SpannableStringBuilder {
    var urlString = this
    // Non-greedy, so each "[text|url]" pair is matched separately, never across two pairs.
    val patternToFindDisplayText = Regex("\\[.+?\\|.+?]").findAll(urlString).toList()
        .map { patternToDisplayText ->
            patternToDisplayText.value
        }

    patternToFindDisplayText.forEach { displayText ->

        val value = Regex("[\\[\\]]").replace(displayText, "")
            .split("|")
        // With more than one "|" the first piece is the text and the last the URL.
        val url = value.last()

        // if URL is invalid or not a valid URL, just replace with the value
        urlString = when {
            // replace() swaps every identical markup at once; an invalid URL leaves only the text.
            URLUtil.isValidUrl(url) -> urlString.replace(displayText, "<a href=\"$url\">" + value.first() + "</a>")
            else -> urlString.replace(displayText, value.first())
        }
    }
    return urlString.htmlToClickableText(onSpanClicked)
}
