/*
 * Records analytics events for the promotions article list through the injected
 * AssortmentTrackingManager, covering the session lifecycle and the list, shown and interaction
 * events of articles. A session must start or restart successfully before onArticleListShown can
 * add its list-shown event. That event's id becomes parentId, which every later shown and
 * interaction event carries. onArticlesChanged acts only after that event is added: it keeps a
 * pending record per listed article and reports an article as shown once it has stayed listed long
 * enough. sessionStarted, listShownEventAdded, parentId and trackedArticles are shared by all
 * these calls, and the session methods clear the flags to pause list tracking.
 */
package app.tracking

import app.companion.AssortmentTracking
import app.companion.UserTypeMatcher
import app.domain.managers.AssortmentTrackingManager
import app.filters.ArticleFilter
import app.pricing2.ArticlePriceState
import app.pricing2.WebshopArticleSelection
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.assortment.tracking.ArticleInteraction
import com.pelratro.app.companion.domain.models.assortment.tracking.AssortmentEvent
import com.pelratro.app.companion.domain.models.assortment.tracking.SessionEventType
import com.pelratro.app.companion.domain.models.assortment.tracking.SessionFeature
import com.pelratro.app.companion.domain.models.assortment.tracking.SessionTerminationResult
import com.pelratro.app.companion.utils.data.Availability
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.NetDallaBex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Singleton holding one tracking state for the whole app; its dependencies are resolved lazily
 * from Koin on first use.
 */
object PromotionsAssortmentTracker : KoinComponent {

    /**
     * Supplies the current articles and their positions. When it is null, each pass sees an empty
     * list, which drops every pending record, and positions fall back to 0.
     */
    var articleList: WebshopArticleSource? = null

    private val logger = AssortmentTracking.PromotionsTracking.getPromotionsLogger()

    private val eventTracker: AssortmentTrackingManager by inject()
    private val settings: StoreManager by inject()
    private val featureConfig: CountryManager by inject()
    private val sessionRepository: UserTypeMatcher by inject()
    private val scope: CoroutineScope by inject()

    /**
     * Set only when starting or restarting the session succeeds; the list-shown loop waits on it.
     */
    private var sessionStarted = false
    /**
     * Gate for onArticlesChanged: passes do nothing until the list-shown event has an id.
     */
    private var listShownEventAdded = false
    /**
     * One pending record per listed shopVariantId, holding when it was first seen and whether its
     * shown event was sent.
     */
    private val trackedArticles = mutableListOf<PendingArticleShownItem>()
    private var listJob: Job? = null
    private var listShownJob: Job? = null
    /**
     * Id of the latest successful list-shown event, sent as parentEventId. It changes only when a
     * new list-shown event succeeds, so events sent before the first success carry null.
     */
    private var parentId: String? = null

    /**
     * Builds a WebshopArticleSelection with the promotions search filters and the depot flag, then
     * sends one ARTICLE_INTERACTED event and logs its outcome.
     */
    private suspend fun sendInteractionEvent(
        interaction: ArticleInteraction,
        webshopArticle: WebshopArticle,
        position: Int
    ) {
        val pricing = featureConfig.getConfigurationModel().default.price
        val article = WebshopArticleSelection(
            webshopArticle,
            true,
            settings.isDepot(),
            pricing,
            ArticleFilter.getSearchFilters(featureConfig, Feature.Promotions, settings.isDepot())
        )

        // With net pricing the event takes the net and strike-through net prices of the cheapest
        // price, otherwise the gross ones; both are null when there is no cheapest price.
        val isNetPrice = NetDallaBex.isNetPrice(pricing)
        // Only an AddToCart interaction carries a cart id, other interactions send null; AVAILABLE
        // and LIMITED both count as available.
        eventTracker.trackArticleEvent(
            event = AssortmentEvent(
                timestamp = System.currentTimeMillis(),
                parentEventId = parentId,
                eventType = SessionEventType.ARTICLE_INTERACTED.rawValue,
                interaction = interaction.rawValue,
                cartId = (interaction as? ArticleInteraction.AddToCart)?.cartId,

                productId = article.previewBundle?.getMgbId(),
                productTitle = article.description,
                productPrice = if (isNetPrice) article.cheapestPrice?.articleNet else article.cheapestPrice?.articleGross,
                productStrikeThroughPrice = if (isNetPrice) article.cheapestPrice?.strikeThroughNet else article.cheapestPrice?.strikeThroughGross,
                position = position,
                onPromotions = true,
                hasImage = article.imageUrl.isNotEmpty(),
                isAvailable = article.availability == Availability.AVAILABLE || article.availability == Availability.LIMITED
            )
        ).collect { result ->
            result.onSuccess { eventId ->
                logger.info("Article interacted event added. Type: ${interaction.rawValue}. Id: $eventId, parentId: $parentId")
            }.onFailure { error ->
                logger.info("Article interacted event not added. Type: ${interaction.rawValue}. Reason: ${error.message}")
            }
        }
    }

    /**
     * Same event as sendInteractionEvent, but the prices, title and availability come from an
     * ArticlePriceState built from a bundle, and the position may be null.
     */
    private suspend fun sendBundleInteractionEvent(
        interaction: ArticleInteraction,
        bundle: CompanionBundle,
        position: Int?
    ) {
        val pricing = featureConfig.getConfigurationModel().default.price
        val article = ArticlePriceState(
            bundle,
            true,
            settings.isDepot(),
            pricing,
            ArticleFilter.getSearchFilters(featureConfig, Feature.Promotions, settings.isDepot())
        )

        val isNetPrice = NetDallaBex.isNetPrice(pricing)
        eventTracker.trackArticleEvent(
            event = AssortmentEvent(
                timestamp = System.currentTimeMillis(),
                parentEventId = parentId,
                eventType = SessionEventType.ARTICLE_INTERACTED.rawValue,
                interaction = interaction.rawValue,
                cartId = (interaction as? ArticleInteraction.AddToCart)?.cartId,

                productId = article.previewBundle?.getMgbId(),
                productTitle = article.description,
                productPrice = if (isNetPrice) article.cheapestPrice?.articleNet else article.cheapestPrice?.articleGross,
                productStrikeThroughPrice = if (isNetPrice) article.cheapestPrice?.strikeThroughNet else article.cheapestPrice?.strikeThroughGross,
                position = position,
                onPromotions = true,
                hasImage = article.imageUrl.isNotEmpty(),
                isAvailable = article.availability == Availability.AVAILABLE
                        || article.availability == Availability.LIMITED
            )
        ).collect { result ->
            result.onSuccess { eventId ->
                logger.info("Article interacted event added. Type: ${interaction.rawValue}. Id: $eventId, parentId: $parentId")
            }.onFailure { error ->
                logger.info("Article interacted event not added. Type: ${interaction.rawValue}. Reason: ${error.message}")
            }
        }
    }

    /**
     * Sends one ARTICLE_SHOWN event for an article at the given list position, with no interaction
     * or cart id; failures are only logged, and the caller marks the record as sent either way.
     */
    private suspend fun sendShownEvent(position: Int, webshopArticle: WebshopArticle) {
        val pricing = featureConfig.getConfigurationModel().default.price
        val article = WebshopArticleSelection(
            webshopArticle,
            true,
            settings.isDepot(),
            pricing,
            ArticleFilter.getSearchFilters(featureConfig, Feature.Promotions, settings.isDepot())
        )

        val isNetPrice = NetDallaBex.isNetPrice(pricing)

        eventTracker.trackArticleEvent(
            event = AssortmentEvent(
                timestamp = System.currentTimeMillis(),
                parentEventId = parentId,
                eventType = SessionEventType.ARTICLE_SHOWN.rawValue,

                productId = article.previewBundle?.getMgbId(),
                productTitle = article.description,
                productPrice = if (isNetPrice) article.cheapestPrice?.articleNet else article.cheapestPrice?.articleGross,
                productStrikeThroughPrice = if (isNetPrice) article.cheapestPrice?.strikeThroughNet else article.cheapestPrice?.strikeThroughGross,
                position = position,
                onPromotions = true,
                hasImage = article.imageUrl.isNotEmpty(),
                isAvailable = article.availability == Availability.AVAILABLE || article.availability == Availability.LIMITED
            )
        ).collect { result ->
            result.onSuccess { eventId ->
                logger.info("Article shown event added. Id: $eventId, parentId: $parentId")
            }.onFailure { error ->
                logger.info("Article shown event not added. Reason: ${error.message}")
            }
        }
    }

    // An article is reported as shown once it stayed listed for more than 200 ms and was not sent yet.
    private fun PendingArticleShownItem.isResendDue(): Boolean =
        System.currentTimeMillis() - timestamp > 200L && !wasSent

    /**
     * Starts a loop that retries every 200 ms until the list-shown event is added; while no
     * session has started it only waits.
     */
    fun onArticleListShown() {
        listShownEventAdded = false
        // Cancelling the previous loop keeps a single loop writing parentId, and the flag is
        // cleared first so the new loop always sends a fresh event.
        listShownJob?.cancel()
        listShownJob = scope.launch {
            withContext(Dispatchers.IO) {
                while (listShownEventAdded.not()) {
                    if (sessionStarted) {
                        eventTracker.trackArticleEvent(
                            event = AssortmentEvent(
                                timestamp = System.currentTimeMillis(),
                                eventType = SessionEventType.ARTICLE_LIST_SHOWN.rawValue
                            )
                        ).collect { result ->
                            result.onSuccess { eventId ->
                                logger.info("Article list shown event added. Id: $eventId")
                                // Storing the id here links every later shown and interaction
                                // event to this display of the list.
                                parentId = eventId
                                listShownEventAdded = true
                            }.onFailure { error ->
                                logger.info("Article list shown event not added. Reason: $error")
                                // On failure the flag stays false, so the next iteration, 200 ms
                                // later, tries again.
                                listShownEventAdded = false
                            }
                        }
                    }
                    delay(timeMillis = 200)
                }
            }
        }
    }

    /**
     * Runs one pass over the current list: it drops records of articles no longer listed, sends
     * shown events for records that are due and queues records for new articles.
     */
    fun onArticlesChanged() {
        val previousJob = listJob
        // The new job joins the cancelled one before starting, so only one pass edits
        // trackedArticles at a time.
        previousJob?.cancel()
        listJob = null

        // The list is read on the calling thread before the coroutine starts, so the pass works on
        // this snapshot.
        val list = articleList?.getWebshopArticles() ?: emptyList<WebshopArticle>()
        listJob = scope.launch {
            previousJob?.join()
            withContext(Dispatchers.IO) {
                // Until the list-shown event has an id, the pass returns without recording
                // anything.
                if (listShownEventAdded.not()) return@withContext

                val ids = list.map { it.shopVariantId }
                // An article that leaves the list loses its record, so if it comes back it gets a
                // new timestamp and can be reported again.
                trackedArticles.removeAll { ids.contains(it.id).not() }

                var queuedNewArticle = false
                list.forEach { article ->
                    val trackedArticle = trackedArticles.indexOfFirst { trackedArticle -> trackedArticle.id == article.shopVariantId }

                    // Example: an article first seen at t=0 gets a record with wasSent false. The
                    // pass rerun about 200 ms later sends its shown event if more than 200 ms have
                    // passed, and later passes skip it because wasSent is true.
                    if (trackedArticle != -1) {
                        val item = trackedArticles[trackedArticle]
                        if (item.isResendDue()) {
                            // The position comes from the list source by the article's id, or is 0
                            // when no source is set.
                            val index = articleList?.findPositionByAdapterItemId(adapterItemId = item.id.orEmpty()) ?: 0
                            sendShownEvent(
                                position = index,
                                webshopArticle = article
                            )
                            trackedArticles[trackedArticle].wasSent = true
                        }
                    } else {
                        trackedArticles += PendingArticleShownItem(
                            id = article.shopVariantId,
                            timestamp = System.currentTimeMillis(),
                            wasSent = false
                        )
                        // Only new records trigger the rerun below; a pass that queues nothing
                        // ends there.
                        queuedNewArticle = true
                    }
                }
                if (queuedNewArticle) {
                    delay(timeMillis = 200)
                    // The pass runs again 200 ms after new articles are queued, so that their
                    // pending entries can pass isResendDue. This replaces listJob, which cancels
                    // the job running this pass. That pass reads the list's views, so it runs
                    // on the main thread.
                    withContext(Dispatchers.Main) { onArticlesChanged() }
                }
            }
        }
    }

    /**
     * Clears both flags at once, so the list-shown loop and article passes pause until the manager
     * confirms the restart.
     */
    fun restartSession() {
        sessionStarted = false
        listShownEventAdded = false

        scope.launch {
            withContext(Dispatchers.IO) {
                // The session feature is RANKED_PROMOTIONS when the user matcher enables it for
                // this user, otherwise SEARCH_PROMOTION.
                val feature = if (sessionRepository.isFeatureEnabledForUser()) SessionFeature.RANKED_PROMOTIONS
                else SessionFeature.SEARCH_PROMOTION

                eventTracker.restartSession(feature = feature).collect { result ->
                    result.onSuccess {
                        logger.info("Session restarted")
                        // A failure only logs, so sessionStarted stays false until a later start
                        // or restart succeeds.
                        sessionStarted = true
                    }.onFailure { reason ->
                        logger.info("Session failed to restart. Reason: $reason")
                    }
                }
            }
        }
    }

    /**
     * Unlike restartSession, the flags keep their values until the manager answers, and a failure
     * clears both.
     */
    fun startSession() {
        scope.launch {
            withContext(Dispatchers.IO) {
                // Same feature choice as in restartSession.
                val feature = if (sessionRepository.isFeatureEnabledForUser()) SessionFeature.RANKED_PROMOTIONS
                else SessionFeature.SEARCH_PROMOTION

                eventTracker.startSession(feature = feature).collect { result ->
                    result.onSuccess { sessionKey ->
                        logger.info("Session started. Id: $sessionKey")
                        sessionStarted = true
                    }.onFailure { reason ->
                        logger.info("Session failed to start. Reason: $reason")
                        sessionStarted = false
                        listShownEventAdded = false
                    }
                }
            }
        }
    }

    /**
     * Any successful status, whether sent or put on hold, clears both flags; a failure leaves the
     * session state as it was.
     */
    fun stopSession() {
        scope.launch {
            withContext(Dispatchers.IO) {
                eventTracker.stopSession().collect { result ->
                    result.onSuccess { status ->
                        if (status is SessionTerminationResult.SentToDanalytics) {
                            logger.info("Session stopped and sent to danalytics. Id: ${status.sessionId}")
                        } else if (status is SessionTerminationResult.PutOnHold) {
                            logger.info("Session stopped and put on hold. Id: ${status.sessionId}")
                        }
                        sessionStarted = false
                        listShownEventAdded = false
                    }.onFailure { reason ->
                        logger.info("Session was not stopped. Reason: $reason")
                    }
                }
            }
        }
    }

    /**
     * Sends the event in a new coroutine on the injected scope, so the caller does not wait;
     * sessionStarted is not checked here.
     */
    fun onArticleInteracted(
        interaction: ArticleInteraction,
        webshopArticle: WebshopArticle,
        position: Int
    ) {
        scope.launch {
            sendInteractionEvent(
                interaction = interaction,
                webshopArticle = webshopArticle,
                position = position
            )
        }
    }

    /**
     * Bundle counterpart of onArticleInteracted, also not waited on by the caller; the position
     * may be null.
     */
    fun onBundleArticleInteracted(
        interaction: ArticleInteraction,
        bundle: CompanionBundle,
        position: Int?
    ) {
        scope.launch {
            sendBundleInteractionEvent(
                interaction = interaction,
                bundle = bundle,
                position = position
            )
        }
    }
}
