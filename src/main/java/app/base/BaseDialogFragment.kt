package app.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseDialogFragment : DialogFragment() {

    // region Private Properties

    private val tracker by lazy { CompositeDisposable() }

    // endregion

    // region Lifecycle Methods

    /**
     * @return List of [Disposable] that are disposed when the dialog is destroyed.
     */
    abstract fun getTrackingListeners(): List<Disposable>

    /**
     * Your dialog initialization.
     */
    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are registered in onCreate and disposed in onDestroy before super runs.
        getTrackingListeners().forEach { tracker.add(it) }

        // initViews runs in onCreate, before the dialog's view exists.
        initViews()
    }

    override fun onDestroy() {
        tracker.dispose()
        super.onDestroy()
    }

    // endregion
}
