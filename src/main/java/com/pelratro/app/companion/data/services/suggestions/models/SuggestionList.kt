/*
 * Wraps a list of suggestions as a single value.
 */
package com.pelratro.app.companion.data.services.suggestions.models

data class SuggestionList(val list: List<Suggestion>)
