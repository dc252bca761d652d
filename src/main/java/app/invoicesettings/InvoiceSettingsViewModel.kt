package app.invoicesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    fun load() = update { settingsManager.getIsEnabledSettings() }

    fun setPrintout(enable: Boolean) = update { settingsManager.setPrintOutEnableSettings(enable) }

    fun setMailNotification(enable: Boolean) =
        update { settingsManager.setMailNotificationEnableSettings(enable) }

    private fun update(request: suspend () -> Result<InvoiceSettingsManager.SettingStates>) {
        launch {
            showLoading()
            request()
                .onSuccess { mutableSettings.value = it }
                .onFailure {
                    // The switches go back to the states last read.
                    mutableSettings.value = mutableSettings.value
                    mutableErrors.value = Event(Unit)
                }
            hideLoading()
        }
    }
}
