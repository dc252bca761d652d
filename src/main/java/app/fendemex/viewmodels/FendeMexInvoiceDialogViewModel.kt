/*
 * Backs the ScanGo advice-note warning dialog in the basket. The four advice-note methods each
 * send one fixed analytics event through trackEvent from FendeMexBase. showSelectedStore reads the
 * selected store from the base class's session and puts its name into storeName.
 */
package app.fendemex.viewmodels

import androidx.lifecycle.MutableLiveData
import app.analytics.EventParams
import com.pelratro.app.companion.domain.models.stores.Store
import kotlinx.coroutines.launch

class FendeMexInvoiceDialogViewModel : FendeMexBase() {

    /**
     * This is public and mutable, so the view can both observe it and write to it.
     */
    val storeName = MutableLiveData<String>()

    fun onAdviceNoteCancel() = trackEvent(
        "View.Action",
        EventParams("name", "scanGo-basket-adviceNoteWarning-cancel")
    )

    fun onAdviceNoteCreate() = trackEvent(
        "View.Action",
        EventParams("name", "scanGo-basket-adviceNoteWarning-create")
    )

    fun onAdviceNoteAppear() = trackEvent(
        "View.Appear",
        EventParams("name", "scanGo-basket-adviceNoteWarning")
    )

    fun onAdviceNoteDisappear() = trackEvent(
        "View.Disappear",
        EventParams("name", "scanGo-basket-adviceNoteWarning")
    )

    fun showSelectedStore() {
        launch {
            val selectedStore: Store? = session.getSelectedStore()
            // If no store is selected, storeName is set to null.
            storeName.value = selectedStore?.name
        }
    }
}
