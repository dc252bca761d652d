package app.invoicesettings

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.extensions.Event
import app.user.InvoiceSettingsManager
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The customer's invoice settings: paper printout and e-mail notification. A setting the country
 * does not offer stays null and its row is hidden.
 */
class InvoiceSettingsViewModel : BaseViewModel() {

    private val settingsManager: InvoiceSettingsManager by inject()

    private val mutableSettings = MutableLiveData<InvoiceSettingsManager.SettingStates>()
    val settings: LiveData<InvoiceSettingsManager.SettingStates> = mutableSettings

    private val mutableErrors = MutableLiveData<Event<Unit>>()
    val errors: LiveData<Event<Unit>> = mutableErrors

    // Read by the layout's binding: the first row is the e-mail notification, the second the
    // paper printout.
    val mailChecked: LiveData<Boolean> = settings.map { it.mailNotification == true }
    val printoutChecked: LiveData<Boolean> = settings.map { it.printout == true }
    val firstGroupVisible = ObservableField(false)
    val secondGroupVisible = ObservableField(false)
    val mailLoading = ObservableField(false)
    val printoutLoading = ObservableField(false)
    val mailEnabled = ObservableField(true)
    val printoutEnabled = ObservableField(true)

    fun load() = update(null) { settingsManager.getIsEnabledSettings() }

    fun setPrintout(enable: Boolean) =
        update(printoutLoading) { settingsManager.setPrintOutEnableSettings(enable) }

    fun setMailNotification(enable: Boolean) =
        update(mailLoading) { settingsManager.setMailNotificationEnableSettings(enable) }

    private fun update(
        rowLoading: ObservableField<Boolean>?,
        request: suspend () -> Result<InvoiceSettingsManager.SettingStates>
    ) {
        launch {
            showLoading()
            rowLoading?.set(true)
            mailEnabled.set(false)
            printoutEnabled.set(false)
            request()
                .onSuccess {
                    mutableSettings.value = it
                    firstGroupVisible.set(it.mailNotification != null)
                    secondGroupVisible.set(it.printout != null)
                }
                .onFailure {
                    // The switches go back to the states last read, if any were read.
                    mutableSettings.value?.let { mutableSettings.value = it }
                    mutableErrors.value = Event(Unit)
                }
            rowLoading?.set(false)
            mailEnabled.set(true)
            printoutEnabled.set(true)
            hideLoading()
        }
    }
}
