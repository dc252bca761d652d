/*
 * Wraps a list of webshop articles as a single promotions value.
 */
package com.pelratro.app.companion.data.services.suggestions.models

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle

data class RankedPromotionsList(val list: List<WebshopArticle>)
