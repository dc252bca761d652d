/*
 * Base view model that bundles RxJava subscriptions, a coroutine scope on the main dispatcher and
 * the observable channels views watch: loading state, one-shot int events, navigation, messages
 * and a logout code. Subclasses write to the mutable holders and views observe the read-only
 * LiveData and SharedFlow. onCleared cancels both coroutine scopes and disposes subscriptions, so
 * the owner must not rely on work launched here after clearing.
 */
package app.base

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.extensions.Event
import app.extensions.setValueAndReset
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

abstract class BaseViewModel : ViewModel(), KoinComponent, CoroutineScope {

    // --------
    // Disposables
    // --------

    protected val disposables = CompositeDisposable()


    // --------
    // Kotlin Coroutines
    // --------

    private val job: Job = SupervisorJob()
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, while
     * cancelling the job in onCleared still stops them all.
     */
    private val scopeContext: CoroutineContext = Dispatchers.Main + job
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * With replay 0 and no buffer, an emission made while nobody collects is dropped, and late
     * collectors never see earlier values.
     */
    private val mutableEvents = MutableSharedFlow<Int?>(replay = 0)
    val events: SharedFlow<Int?> = mutableEvents

    private val mutableCode = MutableLiveData<Int?>()
    val code: LiveData<Int?> = mutableCode

    // Publishes the logout message and emits it on the event flow
    fun loggingOut(@StringRes message: Int? = null) {
        mutableCode.setValueAndReset(message)
        // Runs in this class's own scope, so the emission is cancelled if onCleared runs before
        // the emit completes.
        launch { mutableEvents.emit(message) }
    }

    // --------
    // Loading
    // --------

    private val mutableLoading = MutableLiveData<Boolean>()
    open val loading: LiveData<Boolean> = mutableLoading

    // --------
    // Events
    // --------

    private val mutableIntEvent = MutableLiveData<Event<Int>>()
    val intEvent: LiveData<Event<Int>> = mutableIntEvent

    // --------
    // Navigation
    // --------

    protected val mutableNavigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> = mutableNavigation

    // --------
    // Messages
    // --------

    protected val mutableMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = mutableMessage

    override fun onCleared() {
        // Cancels the framework scope and this class's job, then releases Rx subscriptions; a
        // launch after this starts an already cancelled coroutine.
        viewModelScope.coroutineContext.cancel()
        job.cancel()
        disposables.dispose()
    }

    fun postIntEvent(code: Int) {
        // Uses setValue, so it must be called on the main thread, unlike the postValue calls
        // below.
        mutableIntEvent.value = Event(code)
    }

    fun hideLoading() {
        // postValue works from any thread, but a showLoading quickly followed by hideLoading may
        // deliver only the final false.
        mutableLoading.postValue(false)
    }

    fun showLoading() {
        mutableLoading.postValue(true)
    }
}
