/*
 * Bottom sheet dialog base that inflates the layout given by id, registers subclass Rx
 * subscriptions once the view exists, disposes them on destroy, and calls initViews after the
 * activity is created. setCancelable also keeps the sheet's drag-to-hide behaviour and the
 * outside-touch area in step with the cancelable flag.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseBottomSheetDialog(private val viewRefId: Int) : BottomSheetDialogFragment() {

    // region Private Properties

    private val tracker by lazy { CompositeDisposable() }

    // endregion

    // region Private Methods

    private fun onOutsideTouch(dialog: Dialog, v: View?) {
        // Guards against cancelling a dialog that is already hidden.
        if (dialog.isShowing) {
            dialog.cancel()
        }
    }

    // endregion

    // region Template Methods

    abstract fun getTrackingListeners(): List<Disposable>

    /**
     * Dialog initialization method
     */
    abstract fun initViews()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(viewRefId, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        tracker.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are added on each view creation; all of them are disposed together only in
        // onDestroy.
        getTrackingListeners().forEach { tracker.add(it) }
    }

    // endregion

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Before the dialog and its window exist, only the fragment flag is set.
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val bottomSheet = window.decorView.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // When not cancelable, the sheet cannot be dragged away.
        BottomSheetBehavior.from(bottomSheet).isHideable = cancelable

        val touchOutside = window.decorView.findViewById<View>(com.google.android.material.R.id.touch_outside)

        if (cancelable) {
            // Tapping the dim area outside the sheet cancels the dialog; with cancelable false the
            // listener is removed, so those taps do nothing here.
            touchOutside.setOnClickListener { v -> onOutsideTouch(dialog, v) }
        } else {
            touchOutside.setOnClickListener(null)
        }
    }
}
