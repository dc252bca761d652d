package app.quantityselector

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.ChangeType
import app.analytics.EventParams
import app.base.BaseViewModel
import app.filters.ArticleFilter
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.NetDallaBex
import com.pelratro.app.companion.utils.data.QuantityBundle
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class QuantityBottomSheetViewModel : BaseViewModel() {

    private val priceConfig: CountryManager by inject()
    private val tracker: AnalyticsTracker by inject()
    private val settings: StoreManager by inject()
    private val currencyCode by lazy { priceConfig.default.price.currency }

    private val isNetPrimary: Boolean =
        NetDallaBex.isNetPrice(priceConfig.default.price)

    val searchFilterResult: ConfigurationModel.SearchFilters.Result by lazy {
        ArticleFilter.getSearchFilters(priceConfig, Feature.Search, settings.isDepot())
    }

    val fulfillmentTypes: List<String>
        get() = searchFilterResult.fulfillmentType.orEmpty()

    val isNetPriceEnabled: Boolean
        get() = isNetPrimary

    private val price: ConfigurationModel.Default.Price = priceConfig.default.price

    private fun onDnrAuto() {
        launch {
            dnrLevelFlow.emit("control-changeQuantity-dnrLevel-enable-auto")
        }
    }

    private fun onDnrDisable() {
        launch {
            dnrLevelFlow.emit("control-changeQuantity-dnrLevel-disable")
        }
    }

    /**
     * This flow must stay declared above the init block, which collects it. If it were declared
     * below, it would still be null when init runs.
     */
    private val dnrLevelFlow = MutableStateFlow<String?>(null)

    /**
     * The comparison runs against the last value that was tracked, not the last one emitted.
     * Because a StateFlow conflates, quickly repeated emissions can also be skipped before they
     * reach the collector.
     */
    init {
        launch {
            dnrLevelFlow
                // Transitions considered equivalent here are not tracked again
                .distinctUntilChanged { old, new ->
                    old == null && new == "control-changeQuantity-dnrLevel-disable" ||
                        old == "control-changeQuantity-dnrLevel-enable-direct" && new == "control-changeQuantity-dnrLevel-enable-auto" ||
                        old == new
                }
                .collect {
                    // Null is only the initial state and is never sent to analytics.
                    if (it != null) {
                        tracker.trackViewAction(it)
                    }
                }
        }
    }

    fun onBulkDiscountClick(quantityBundle: QuantityBundle) {
        val quantity = quantityBundle.newQuantity
        // With no bulk tier the threshold falls back to 0, so every quantity counts as reaching
        // it.
        val quantityThreshold = quantityBundle.bundle.getLowestBulkTier(isNetPrimary, fulfillmentTypes)?.threshold?.toInt() ?: 0

        if (quantity >= quantityThreshold) {
            launch {
                dnrLevelFlow.emit("control-changeQuantity-dnrLevel-enable-direct")
            }
        }
    }

    fun trackChangeQuantity(isDnrLevelSame: Boolean) {
        tracker.trackViewAction(
            if (isDnrLevelSame) {
                "control-changeQuantity-change-same"
            } else {
                "control-changeQuantity-change-other"
            }
        )
    }

    /**
     * Quantity below the lowest tier threshold emits disable, otherwise auto. For example,
     * threshold 10 with quantity 9 disables, and quantity 10 turns on auto.
     */
    fun applyDnrLevel(quantityBundle: QuantityBundle) {
        val quantity = quantityBundle.newQuantity
        val quantityThreshold = quantityBundle.bundle.getLowestBulkTier(isNetPrimary, fulfillmentTypes)?.threshold?.toInt() ?: 0

        if (quantity < quantityThreshold) {
            onDnrDisable()
        } else {
            onDnrAuto()
        }
    }

    /**
     * Each appearance sends two events, a generic view event and a change-quantity event that
     * carries DNR availability.
     */
    fun trackAppear(trackingSource: String, isAdd: Boolean, dnrAvailabilityOnAppear: Boolean) {
        tracker.trackEvent(
            "View.Appear",
            EventParams("name", if (isAdd) "control-changeQuantity-add" else "control-changeQuantity-change"),
            EventParams("source", trackingSource)
        )

        tracker.trackEvent(
            "ChangeQuantity.Appear",
            EventParams("action", if (isAdd) ChangeType.ADD.rawValue else ChangeType.CHANGE.rawValue),
            EventParams("dnrAvailable", dnrAvailabilityOnAppear),
            EventParams("source", trackingSource)
        )
    }

    fun trackDisappear(isAdd: Boolean) {
        tracker.trackEvent(
            "View.Disappear",
            EventParams("name", if (isAdd) "control-changeQuantity-add" else "control-changeQuantity-change")
        )
    }

    fun getPriceText(context: Context, bundle: CompanionBundle?): String {
        // A null bundle yields an empty string rather than a price.
        bundle ?: return ""

        // Despite its name, this holds the gross price when gross is the primary price type.
        val articleNet = if (isNetPrimary) {
            bundle.getCheapestFulfilmentForType(fulfillmentTypes, isNetPrimary)?.price?.articleNet?.toFloat()
        } else {
            bundle.getCheapestFulfilmentForType(fulfillmentTypes, isNetPrimary)?.price?.articleGross?.toFloat()
        }

        return when {
            // The weighted case is checked first, so weighted bundles never show the bulk-discount
            // subtitle.
            bundle.isWeighted -> {
                // Weighted bundles must have a weight per piece with a value, or this throws.
                val weight = bundle.weightPerPiece!!.value?.toFloat()!!
                // The per-unit price is multiplied by the piece weight. For example, 2.50 × 0.4
                // gives 1.00 per piece.
                val unit = articleNet?.times(weight)

                "${CompanionCurrency.format(unit, currencyCode)} / ${
                    context.getString(
                        R.string.ArticleDetails_Weighted_Unit,
                        bundle.weightPerPiece!!.formatted()
                    )
                }, ${context.getString(R.string.ArticleDetails_BundlePrice_IncludingVAT_Abbreviation)}"
            }

            bundle.areBulkDiscountsAvailable(fulfillmentTypes, isNetPrimary) -> {
                context.getString(
                    R.string.Dnr_Bulk_Selector_Subtitle,
                    CompanionCurrency.format(
                        articleNet,
                        currencyCode
                    )
                )
            }

            else -> {
                "${CompanionCurrency.format(articleNet, currencyCode)} / ${
                    bundle.bundleDescriptor.orEmpty()
                } ${context.getString(R.string.ArticleDetails_BundlePrice_IncludingVAT_Abbreviation)}"
            }
        }
    }

    fun getPriceTypeLabel(context: Context): String {
        // The label is the currency symbol followed by the net or gross caption.
        val currency = CompanionCurrency.getCurrencySymbol(price.currency)
        val priceType = if (isNetPrimary) {
            context.getString(R.string.General_Net_Caps)
        } else {
            context.getString(R.string.Invoices_List_Gross)
        }

        return "$currency $priceType"
    }

    fun trackAdd() {
        tracker.trackViewAction("control-changeQuantity-add")
    }

    fun trackCancel() {
        tracker.trackViewAction("control-changeQuantity-cancel")
    }

    fun trackRemove() {
        tracker.trackViewAction("control-changeQuantity-remove")
    }

    fun trackMinus() {
        tracker.trackViewAction("control-changeQuantity-minus")
    }

    fun trackPlus() {
        tracker.trackViewAction("control-changeQuantity-plus")
    }
}
