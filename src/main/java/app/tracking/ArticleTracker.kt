/*
 * Forwards article interactions and flush requests to PromotionsAssortmentTracker, and sets the
 * article source that tracker reads by assigning its articleList.
 */
package app.tracking

import com.pelratro.app.companion.domain.models.assortment.tracking.ArticleInteraction
import com.pelratro.app.companion.utils.data.CompanionBundle

object ArticleTracker {
    private val tracker = PromotionsAssortmentTracker

    fun track(interaction: ArticleInteraction, bundle: CompanionBundle, position: Int?) =
        tracker.onBundleArticleInteracted(interaction, bundle, position)

    fun flush() = tracker.onArticlesChanged()

    /**
     * Passing null clears the tracker's article source.
     */
    fun registerListener(source: WebshopArticleSource?) {
        PromotionsAssortmentTracker.articleList = source
    }
}
