/*
 * Builds a debug bottom sheet whose menu rows each trigger one developer action: truncating log
 * files, crashing the app, opening test screens, clearing stored tokens or deleting the selected
 * customer. setupDialog inflates the layout and binds each row to its handler. The handlers use
 * the inherited action handler, token store, config repository and customer store.
 */
package debug

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.companion.StorageLogger
import com.pelratro.app.companion.ui.mocks.MocksActivity
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MoreDebugBottomSheetDialog : DebugBottomSheetDialog() {

    /**
     * Empty every file in the logger's files directory.
     */
    private fun clearDebugLogs() {
        requireContext().let { context ->
            StorageLogger.getExternalFilesDirectory(context).listFiles()?.forEach { file ->
                if (file.isFile) {
                    // Truncates each regular file to zero length instead of deleting it, so the
                    // files stay in place. Directories are skipped, and a null listing does
                    // nothing.
                    file.writeText("")
                }
            }
        }
    }

    private fun onClearLogClick(view: View) {
        clearDebugLogs()
        dismiss()
    }

    private fun onCrashAppClick(view: View) {
        // Does nothing when no action handler is set.
        actionHandler?.crashApp()
    }

    private fun onVelviLioClick(view: View) {
        context?.startActivity(Intent(context, VelviLioActivity::class.java))
    }

    private fun onMockApiClick(view: View) {
        requireActivity().startActivity(Intent(requireContext(), MocksActivity::class.java))
    }

    private fun onClearTokensClick(view: View) {
        // Block until the tokens are cleared
        runBlocking {
            withContext(Dispatchers.IO) {
                tokenStore.clearAllTokens()
            }
        }
    }

    private fun onClearCustomerClick(view : View) {
        // Runs in the fragment's lifecycle scope, so the lookup and delete are cancelled if the
        // dialog is destroyed first.
        lifecycleScope.launch {
            configRepository.deleteCustomer(kickbackStore.fetchSelectedCustomer())
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.more_debug_menu_dialog, null)
        dialog.setContentView(contentView)

        contentView.findViewById<TextView>(R.id.debugClearLogTextView).setOnClickListener {
            onClearLogClick(it)
        }

        contentView.findViewById<TextView>(R.id.debugCrashAppTextView).setOnClickListener {
            onCrashAppClick(it)
        }

        contentView.findViewById<TextView>(R.id.debugVelviLioTextViewCC_FSD).setOnClickListener {
            onVelviLioClick(it)
        }

        contentView.findViewById<TextView>(R.id.mockAPI).setOnClickListener {
            onMockApiClick(it)
        }

        contentView.findViewById<TextView>(R.id.clearTokens).setOnClickListener {
            onClearTokensClick(it)
        }

        contentView.findViewById<TextView>(R.id.clearCustomer).setOnClickListener {
            onClearCustomerClick(it)
        }
    }
}
