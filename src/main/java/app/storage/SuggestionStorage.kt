/*
 * Binds PrefsCache to the SuggestionList type, passing the context and that class to its
 * constructor.
 */
package app.storage

import android.content.Context
import com.pelratro.app.companion.data.services.suggestions.models.SuggestionList
import storage.cache.PrefsCache

class SuggestionStorage(
    context: Context,
) : PrefsCache<SuggestionList>(context, SuggestionList::class.java)
