/*
 * Shows a bottom-sheet debug menu whose five text entries trigger crash, mock-API, and store-reset
 * actions, and which dismisses itself once the sheet is swiped hidden. The crash action and the
 * pause/resume reports go to a handler and listener that the host binds through setSourceFragment;
 * until then both are null and those calls do nothing. Each of the three clear actions runs an
 * injected store call on the IO dispatcher while the main thread waits, and only then dismisses
 * the sheet.
 */
package debug

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.repository.CustomerRepository
import app.user.CatalogManager
import app.user.DallaBexStore
import app.user.TokenManager
import app.user.UserManagerCompanion
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelratro.app.companion.ui.mocks.MocksActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

open class DebugBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * One instance is kept so the same callback is registered with the sheet behavior each time
     * the dialog is set up.
     */
    private val bottomSheetCallback = SheetCallback()
    var actionHandler: DebugActionHandler? = null

    override fun onPause() {
        super.onPause()
        // Paired with onResume, this reports false when paused and true when resumed, so the host
        // can track whether the menu is in front.
        listener?.onForegroundChanged(false)
    }

    override fun onResume() {
        super.onResume()
        listener?.onForegroundChanged(true)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.debug_menu_dialog, null)
        dialog.setContentView(contentView)

        // Hook into the sheet's behavior so that hiding the sheet dismisses the dialog
        val contentParent = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        // If the parent's behavior is absent or not a BottomSheetBehavior, no callback is added
        // and swiping the sheet hidden will not dismiss the dialog.
        val behavior = contentParent.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }

        with(contentView) {
            findViewById<TextView>(R.id.debugCrashAppTextView).setOnClickListener { debugCrashClick(it) }
            findViewById<TextView>(R.id.mockAPI).setOnClickListener { mockApiClick(it) }
            findViewById<TextView>(R.id.clearTokens).setOnClickListener { clearTokensClick(it) }
            findViewById<TextView>(R.id.clearDoNoShowAgain).setOnClickListener { clearDoNotShowClick(it) }
            findViewById<TextView>(R.id.clearKickback).setOnClickListener { clearKickbackClick(it) }
        }
    }

    private fun debugCrashClick(view: View) {
        actionHandler?.crashApp()
    }

    private fun mockApiClick(view: View) {
        requireActivity().startActivity(Intent(requireActivity(), MocksActivity::class.java))
    }

    private fun clearTokensClick(view: View) {
        // runBlocking holds the calling UI thread until the IO work returns, so dismiss runs only
        // after the tokens are cleared.
        runBlocking {
            withContext(Dispatchers.IO) {
                tokenStore.clearAllTokens()
            }
        }
        dismiss()
    }

    private fun clearDoNotShowClick(view: View) {
        runBlocking {
            withContext(Dispatchers.IO) {
                doNotShowStore.clearAll()
            }
        }
        dismiss()
    }

    private fun clearKickbackClick(view: View) {
        runBlocking {
            withContext(Dispatchers.IO) {
                // Despite the entry's label, this calls syncCustomerState on the injected
                // companion store.
                kickbackStore.syncCustomerState()
            }
        }
        dismiss()
    }

    private inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the hidden state dismisses; dragging, settling, collapsed and expanded states
            // are ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }
    }

    companion object {
        fun create(): DebugBottomSheetDialog {
            // The new instance has no handler or listener bound yet.
            return DebugBottomSheetDialog()
        }
    }

    interface ForegroundListener {
        fun onForegroundChanged(foreground: Boolean)
    }

    var listener: ForegroundListener? = null

    /** Binds actions and foreground changes to the fragment that opens the sheet. */
    fun <T> setSourceFragment(fragment: T) where T : DebugActionHandler, T : ForegroundListener {
        actionHandler = fragment
        listener = fragment
    }

    /**
     * Each dependency is resolved from Koin lazily, on its first access.
     */
    val configRepository: CustomerRepository by inject()
    val kickbackStore: UserManagerCompanion by inject()
    val tokenStore: TokenManager by inject()
    val doNotShowStore: DallaBexStore by inject()
    val debugStore: CatalogManager by inject()
}
