/*
 * Caches one RankedPromotionsList through PrefsCache, which is given the context and the model
 * class.
 */
package app.storage

import android.content.Context
import com.pelratro.app.companion.data.services.suggestions.models.RankedPromotionsList
import storage.cache.PrefsCache

class PromotionsListStorage(context: Context) : PrefsCache<RankedPromotionsList>(
    context = context,
    modelClass = RankedPromotionsList::class.java,
)
