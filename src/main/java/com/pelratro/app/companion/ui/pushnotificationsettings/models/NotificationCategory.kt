/*
 * Lists the push notification categories, each with a display string resource and a
 * flavourExpected flag that defaults to false. Only CATEGORY_DIGITAL_CARD sets the flag to true.
 * findByName maps a name string back to its constant and returns null for an unknown name instead
 * of throwing like valueOf.
 */
package com.pelratro.app.companion.ui.pushnotificationsettings.models

import androidx.annotation.StringRes
import de.metro.alex.customer.priterix.makro.R

enum class NotificationCategory(
    @StringRes val phraseStringId: Int,
    val flavourExpected: Boolean = false
) {

    CATEGORY_LEAFLETS(R.string.NotificationSettings_Category_Leaflets),
    CATEGORY_DISCOUNTS(R.string.NotificationSettings_Category_Discounts),
    CATEGORY_SPECIAL_DEALS(R.string.NotificationSettings_Category_SpecialDeals),
    CATEGORY_INVOICES_AND_RECEIPTS(R.string.NotificationSettings_Category_InvoicesAndReceipts),
    /**
     * This is the only category constructed with flavourExpected set to true.
     */
    CATEGORY_DIGITAL_CARD(R.string.NotificationSettings_Category_PriteRix, true),
    CATEGORY_STORES_UPDATES(R.string.NotificationSettings_Category_StoresUpdates),
    CATEGORY_BUSINESS_SERVICES(R.string.NotificationSettings_Category_BusinessServices),
    CATEGORY_INSPIRATION_AND_EVENTS(R.string.NotificationSettings_Category_InspirationAndEvents),
    CATEGORY_RAFFLES(R.string.NotificationSettings_Category_Raffles),
    CATEGORY_SURVEYS(R.string.NotificationSettings_Category_Surveys);

    companion object {
        /**
         * The match is exact and case-sensitive on the constant name. For example,
         * "CATEGORY_RAFFLES" gives CATEGORY_RAFFLES, but "category_raffles" gives null.
         */
        fun findByName(category: String): NotificationCategory? {
            values().forEach { value ->
                if (value.name == category)
                    return value
            }
            return null
        }
    }

}
