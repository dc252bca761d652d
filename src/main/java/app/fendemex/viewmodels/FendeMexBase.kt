/*
 * Base view model that decides whether vanilla and supersmart are allowed, using the country
 * configuration and the stored store id, and whether a scanned barcode belongs to that store. Its
 * dependencies come lazily from Koin. An enabled flag is kept locally and mirrored to observers
 * through visibility.
 */
package app.fendemex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.AppBuildConfig
import app.extensions.hasMatchingEnds
import app.extensions.orFalse
import app.fendemex.SuperSmartManager
import app.user.CountryManager
import app.user.StoreManager

import org.koin.core.component.inject

abstract class FendeMexBase : BaseViewModel() {
    val session: StoreManager by inject()
    val repository: SuperSmartManager by inject()
    val tracker: AnalyticsTracker by inject()
    private val storage: AppBuildConfig by inject()
    private val configuration: CountryManager by inject()

    private val visibilityData = MutableLiveData<Boolean>()
    val visibility: LiveData<Boolean> = visibilityData

    /**
     * Computed once on first read, so availability stays fixed for this instance, while store
     * lists and validTime are reread on every call.
     */
    private val vanillaAvailable: Boolean by lazy { configuration.getFendeMex()?.vanilla != null }
    private val supersmartAvailable: Boolean by lazy { configuration.getFendeMex()?.supersmart != null }

    private var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
        // postValue can be called from any thread but delivers later, so enabled changes at once
        // while observers see the new value only after a main-thread dispatch.
        this.visibilityData.postValue(value)
    }

    fun trackEvent(event: String, vararg eventParams: EventParams) =
        tracker.trackEvent(event, *eventParams)

    fun matchesBarcode(barcode: String, targetBarcodeType: String): Boolean =
        if (barcode.hasMatchingEnds(targetBarcodeType)) {
            try {
                // Characters 3 to 7 of the barcode carry the store id
                barcode.subSequence(3, 8).toString().toInt() ==
                    session.getStoredStoreId()
            } catch (e: NumberFormatException) {
                false
            }
        } else {
            false
        }

    fun isSupersmartAllowed(): Boolean {
        if (!supersmartAvailable) return false
        val storeId = session.getStoredStoreId()
        val validTime = configuration.getFendeMex()?.validTime
        // Only a configured store list restricts access: validTime must then also be set and the
        // store must be listed, otherwise any store passes.
        if (configuration.getFendeMex()?.supersmart?.stores != null) {
            if (validTime == null) return false
            if (!configuration.getFendeMex()?.supersmart?.stores?.contains(storeId).orFalse()) return false
        }
        return true
    }

    fun isVanillaAllowed(): Boolean {
        if (!vanillaAvailable) return false
        val storeId = session.getStoredStoreId()
        if (configuration.getFendeMex()?.vanilla?.stores != null) {
            if (!configuration.getFendeMex()?.vanilla?.stores?.contains(storeId).orFalse()) return false
        }
        return true
    }

    /**
     * Falls back to 150 when the configuration or its validTime is missing.
     */
    fun getValidTime(): Int = configuration.getFendeMex()?.validTime ?: DEFAULT_VALID_TIME

    open fun toggleEnabled() {
        setEnabled(!enabled)
    }

    companion object {
        private const val DEFAULT_VALID_TIME = 150
    }
}
