/*
 * Drives the onboarding intro screen. It sends feature open/close and intro appear/disappear
 * analytics, checks whether the feature is available for the user, and loads the basket for the
 * current store once the user confirms. Results reach the view in two ways: availability through
 * LiveData, and loading, enabled and error states through relays. confirmAndLoadBasket emits
 * loading true first, and both the success and error paths of the basket request emit loading
 * false afterwards.
 */
package app.velralix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.logErrorForObject
import com.jakewharton.rxrelay2.PublishRelay
import app.rx2.addTo
import app.user.BasketManager
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class OnboardingViewModel : BaseViewModel() {

    private val userTypeMatcher: UserTypeMatcher by inject()
    private val basketManager: BasketManager by inject()
    private val tracking: AnalyticsTracker by inject()

    private val loadingSubject = PublishRelay.create<Boolean>()
    private val availableSubject = PublishRelay.create<Boolean>()
    private val errorMessageSubject = PublishRelay.create<String>()
    private val errorSubject = PublishRelay.create<String>()

    private val availableData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is a read-only view of availableData, so only this class can change the value.
     */
    private val availableLiveData: LiveData<Boolean> = availableData

    fun onClose() {
        // onClose and onOpen add the feature-level event on top of the intro view events that
        // onIntroDismissed and onIntroShown send alone.
        tracking.trackEvent("Feature.Close", EventParams("name", "clickCollect"))
        trackIntroDismissed()
    }

    fun onOpen() {
        tracking.trackEvent(
            "Feature.Open",
            EventParams("name", "clickCollect"),
            EventParams("source", Screen.HOME.rawValue)
        )
        trackIntroShown()
    }

    fun onIntroDismissed() {
        this.trackIntroDismissed()
    }

    fun onIntroShown() {
        this.trackIntroShown()
    }

    fun confirmAndLoadBasket() {
        getLoadingSubject().accept(true)
        loadBasket()
    }

    private fun loadBasket() {
        launch {
            // The subscription is added to disposables, so it is tied to the view model's
            // lifetime. On success, enabled true is emitted before loading false.
            basketManager.getForCurrentStore(true)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    getEnabledSubject().accept(true)
                    getLoadingSubject().accept(false)
                }, {
                    // Errors are logged and their text is sent on the error-message relay, not on
                    // the relay returned by getErrorSubject.
                    logErrorForObject(it, this, "loadBasket")
                    getErrorMessageSubject().accept(it.toString())
                    getLoadingSubject().accept(false)
                })
                .addTo(disposables)
        }
    }

    private fun trackIntroShown() {
        tracking.trackViewAppear("clickCollect-introduction")
    }

    private fun trackIntroDismissed() {
        tracking.trackViewDisappear("clickCollect-introduction")
    }

    fun refreshVelraLixAvailable() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which LiveData's value setter requires.
            // The result is dropped if the view model is cleared first.
            availableData.value = userTypeMatcher.isVelraLixAvailable()
        }
    }

    fun trackProceed() {
        tracking.trackViewAction("clickCollect-introduction-proceed")
    }

    fun getAvailable(): LiveData<Boolean> = availableLiveData

    /**
     * Despite the name, this returns availableSubject. It carries basket-load success, which is
     * separate from the availability held by getAvailable.
     */
    fun getEnabledSubject(): PublishRelay<Boolean> {
        return availableSubject
    }

    fun getErrorSubject(): PublishRelay<String> {
        return errorSubject
    }

    fun getErrorMessageSubject(): PublishRelay<String> {
        return errorMessageSubject
    }

    fun getLoadingSubject(): PublishRelay<Boolean> {
        return loadingSubject
    }
}
