/*
 * Loads suggestion lists from a repository, refreshing only when the repository reports stale
 * data.
 */
package app.user

import app.promotions.SuggestionsRepository
import com.pelratro.app.companion.data.services.suggestions.models.SuggestionList

class SuggestionsManager(private val repository: SuggestionsRepository) {
    suspend fun checkForRefresh(): Result<SuggestionList> {
        // Fresh data yields an empty list, not the stored one, and nothing is loaded.
        if (!repository.isStale()) return Result.success(SuggestionList(emptyList()))

        return get()
    }

    suspend fun clearCache() = repository.clear()

    suspend fun get(): Result<SuggestionList> = repository.load(Unit)
}
