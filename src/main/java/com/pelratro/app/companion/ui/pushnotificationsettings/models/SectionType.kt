/*
 * Lists three settings sections with their title string resources. findByName turns a name string
 * into its constant and returns null when no constant has exactly that name.
 */
package com.pelratro.app.companion.ui.pushnotificationsettings.models

import androidx.annotation.StringRes
import de.metro.alex.customer.priterix.makro.R

enum class SectionType(@StringRes val phraseStringId: Int) {

    SECTION_PRODUCT_OFFERS(R.string.NotificationSettings_Section_ProductOffers),
    SECTION_CUSTOMER_SERVICES(R.string.NotificationSettings_Section_CustomerServices),
    SECTION_INFO_AND_NEWS(R.string.NotificationSettings_Section_InfoAndNews);

    companion object {
        /**
         * The match is case-sensitive. For example, "SECTION_INFO_AND_NEWS" matches, but
         * "Section_Info_And_News" gives null.
         */
        fun findByName(section: String): SectionType? {
            values().forEach { value ->
                if (value.name == section)
                    return value
            }
            return null
        }
    }
}
