/*
 * Backs the basket preview bottom sheet. loadBasketItems turns a basket into recycler items and
 * publishes them through the articles setter. The tracking methods report view events through the
 * inherited tracker, and onArticleUpdate saves an edited article in a coroutine.
 */
package app.fendemex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventParams
import app.basket3.FendeMexRecyclerItem
import app.fendemex.FendeMexManager
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class FendeMexBottomSheetViewModel : FendeMexBase() {

    private val articleRepository: FendeMexManager by inject()
    private var articles = emptyList<FendeMexRecyclerItem>()
        /**
         * setValue requires the main thread, so loadBasketItems must be called there; each
         * assignment notifies observers even when the list is equal.
         */
        private set(value) {
            field = value
            articlesState.setValue(value)
        }
    private val articlesState = MutableLiveData<List<FendeMexRecyclerItem>>()
    private val articlesLive: LiveData<List<FendeMexRecyclerItem>> = articlesState

    /**
     * A fixed limit of 3 rows.
     */
    val maxQuantity: Int get() = 3

    fun loadBasketItems(basket: FendeMexBasket) {
        // Each basket item is wrapped with a second argument of 1, and the previous list is
        // replaced rather than merged.
        articles = basket.getBasketItems().map { FendeMexRecyclerItem(it, 1) }
    }

    fun trackBasketPreviewDisappear() {
        // The appear and disappear events share this name value and differ only in event type.
        tracker.trackEvent(
            eventName = "View.Disappear",
            EventParams("name", "scanGo-scanning-basketPreview")
        )
    }

    fun trackQuantityDecrease() {
        tracker.trackEvent(
            eventName = "View.Action",
            EventParams("name", "scanGo-basket-quantityDecrease")
        )
    }

    fun trackQuantityIncrease() {
        tracker.trackEvent(
            eventName = "View.Action",
            EventParams("name", "scanGo-basket-quantityIncrease")
        )
    }

    fun trackBasketPreviewAppear() {
        tracker.trackEvent(
            eventName = "View.Appear",
            EventParams ("name", "scanGo-scanning-basketPreview")
        )
    }

    /**
     * Only the read-only type is exposed, so callers cannot push lists themselves.
     */
    fun getBasketItemsLive(): LiveData<List<FendeMexRecyclerItem>> = articlesLive

    fun onArticleUpdate(article: FendeMexArticle) {
        launch {
            // Runs in a coroutine. When isSupersmartAllowed is true the article is updated through
            // the base repository; otherwise it is added through FendeMexManager.
            if (isSupersmartAllowed()) {
                repository.updateArticle(article)
            } else {
                articleRepository.addArticle(article)
            }
        }
    }
}
