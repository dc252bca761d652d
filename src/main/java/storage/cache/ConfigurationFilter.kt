/*
 * Holds optional availability, visibility, home-store and customer-segment filters; each stays
 * null until set, and subclasses may override any of them.
 */
package storage.cache

import com.pelratro.app.companion.data.storages.models.ConfigurationModel

open class ConfigurationFilter {
    open var availableFor: List<String>? = null
    open var visibleFor: List<String>? = null
    open var homeStoreFilter: ConfigurationModel.HomeStoreFilter? = null
    open var customerSegmentFilter: ConfigurationModel.CustomerSegmentFilter? = null
}
