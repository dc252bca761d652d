/*
 * Holds the mock list and mock base URL for the mock screen. The base URL is read from and written
 * to DebugPreferences. Mocks come from MocksManager's flow, and each emitted list is stored in
 * mocks, whose delegate pushes it to the LiveData the fragment observes. Toggles and saves are
 * written back through MocksManager.
 */
package app.mock.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.pelratro.app.companion.domain.models.mocks.Mock
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.domain.managers.MocksManager
import app.storage.DebugPreferences

internal class MockFragmentViewModel(
    private val mocksManager: MocksManager,
    private val debugPreferences: DebugPreferences
) : BaseViewModel() {

    /**
     * Every assignment to mocks is copied into mutableMocks, so the full list is both kept here
     * and shown.
     */
    private val mocksDelegate = object : ObservableProperty<List<Mock>>(emptyList()) {
        override fun afterChange(property: KProperty<*>, oldValue: List<Mock>, newValue: List<Mock>) {
            mutableMocks.value = newValue
        }
    }
    private var mocks by mocksDelegate
    private val mutableMocks = MutableLiveData<List<Mock>>()
    private val mocksLiveData: LiveData<List<Mock>> = mutableMocks
    val mocks2: LiveData<List<Mock>>
        get() = mocksLiveData

    private val mutableBaseUrl = MutableLiveData<String>()
    val baseUrl: LiveData<String> = mutableBaseUrl

    fun start() {
        mutableBaseUrl.value = debugPreferences.mockBaseUrl
        loadMocks()
    }

    /** Keeps the typed base URL, which mocked requests go to. */
    fun onBaseUrlChanged(url: String) {
        debugPreferences.mockBaseUrl = url
    }

    private fun loadMocks() {
        mocksManager.getAllMocks()
            .onEach(::setMocks)
            .launchIn(viewModelScope)
    }

    @JvmName("applyMocks")
    private fun setMocks(list: List<Mock>) {
        mocks = list
    }

    fun onSaveClicked(mock: Mock) {
        launch {
            mocksManager.saveMock(mock)
            loadMocks()
        }
    }

    fun onMockStateChanged(mock: Mock) {
        launch {
            mocksManager.saveMock(mock)
        }
    }

    fun filterMocks(query: String) {
        // Only the LiveData gets the filtered list while mocks keeps the full one, so clearing the
        // query restores every item. Matching is a case-sensitive substring test on tag.
        mutableMocks.value = if (query.isNotEmpty()) {
            mocks.filter { it.tag.contains(query) }
        } else mocks
    }
}
