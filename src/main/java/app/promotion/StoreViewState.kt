/*
 * Gives each store screen state a fixed set of eight visibility flags that the view reads
 * directly. Three singleton objects cover full-screen empty, error and connection-error states,
 * while ContentState subclasses cover the promotion and catalogue content, where the flags depend
 * only on which list is shown.
 */
package app.promotion

// handles all possible views states and returns result based on the states, eg isCataloguesVisible
sealed class StoreViewState(
    val isVelviLioVisible: Boolean,
    val isPromotionRefreshLayoutVisible: Boolean,
    val isErrorRefreshLayoutVisible: Boolean,
    val isErrorStateVisible: Boolean,
    val isEmptyStateVisible: Boolean,
    val isConnectionErrorStateVisible: Boolean,
    val isPromotionsVisible: Boolean,
    val isCataloguesVisible: Boolean
) {

    /**
     * Shows the error refresh layout and the empty view and hides everything else.
     */
    object EmptyState : StoreViewState(false, false, true, false, true, false, false, false)
    object ErrorState : StoreViewState(false, false, true, true, false, false, false, false)
    /**
     * Unlike ErrorState, this keeps isVelviLioVisible true and shows the connection-error view
     * instead of the error view.
     */
    object ConnectionErrorState : StoreViewState(true, false, true, false, false, true, false, false)

    /**
     * Fixes the first six flags, showing the first two and hiding the rest, so only the last two
     * vary.
     */
    open class ContentState(
        isPromotionsVisible: Boolean,
        isCataloguesVisible: Boolean
    ) : StoreViewState(true, true, false, false, false, false, isPromotionsVisible, isCataloguesVisible)

    /**
     * All four promotion sub-states carry identical flags, so callers can tell them apart only by
     * type, for example with a when over is checks.
     */
    sealed class PromotionContentState : ContentState(true, false) {
        object PromotionLoadingState : PromotionContentState()
        object PromotionEmptyState : PromotionContentState()
        object PromotionErrorState : PromotionContentState()
        object PromotionConnectionErrorState : PromotionContentState()
    }

    /**
     * Mirrors PromotionContentState with the catalogues list shown and promotions hidden.
     */
    sealed class CatalogueContentState : ContentState(false, true) {
        object CatalogueLoadingState : CatalogueContentState()
        object CatalogueEmptyState : CatalogueContentState()
        object CatalogueErrorState : CatalogueContentState()
        object CatalogueConnectionErrorState : CatalogueContentState()
    }
}
