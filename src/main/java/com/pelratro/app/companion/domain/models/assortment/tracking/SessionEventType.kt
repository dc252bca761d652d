package com.pelratro.app.companion.domain.models.assortment.tracking

/**
 * Different event types for events added to a session
 */
enum class SessionEventType(val rawValue: String) {
    // use when an article list shown
    ARTICLE_LIST_SHOWN("articleListShown"),

    // use when a single article was shown
    ARTICLE_SHOWN("articleShown"),

    // use when an interaction occurs with an article
    ARTICLE_INTERACTED("articleInteracted"),
}
