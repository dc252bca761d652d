/*
 * Builds a debug bottom sheet whose layout already holds mock-API and clear-tokens entries, then
 * appends two more text entries in code for crashing the app and clearing the login suggestion.
 * Each entry's click listener calls one private handler.
 */
package debug

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.domain.managers.LoginSuggestionManager
import com.pelratro.app.companion.ui.mocks.MocksActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class DebugMenuDialog : DebugBottomSheetDialog() {
    /**
     * Resolved lazily by Koin on first access, so the lookup happens on the first
     * clear-login-suggestion click.
     */
    private val service: LoginSuggestionManager by inject()

    private fun clearLoginSuggestion(view: View?) {
        service.clear()
        // Closes the sheet after clearing; the other handlers leave it open.
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Inflated with a null root, so the view is attached only by setContentView below.
        val contentView = View.inflate(context, R.layout.generic_debug_menu_dialog, null)
        dialog.setContentView(contentView)
        val debugMenuInnerLinearLayout: LinearLayout =
            contentView.findViewById(R.id.debugMenuInnerLinearLayout)
        contentView.findViewById<TextView>(R.id.mockAPI).setOnClickListener { openMocks(it) }
        contentView.findViewById<TextView>(R.id.clearTokens)
            .setOnClickListener { clearTokens(it) }

        // The cast throws if the item layout's root view is not a TextView.
        val crashApp: TextView =
            View.inflate(
                context,
                R.layout.generic_debug_menu_dialog_textview,
                null
            ) as TextView
        crashApp.text = "Crash App"
        crashApp.setOnClickListener { crashApp(it) }
        // Appended after the layout's own children, so this entry appears before clear login
        // suggestion.
        debugMenuInnerLinearLayout.addView(crashApp)

        val clearLoginSuggestion: TextView =
            View.inflate(
                requireContext(),
                R.layout.generic_debug_menu_dialog_textview,
                null
            ) as TextView
        clearLoginSuggestion.text = "Clear login suggestion"
        clearLoginSuggestion.setOnClickListener { clearLoginSuggestion(it) }
        debugMenuInnerLinearLayout.addView(clearLoginSuggestion)
    }

    private fun openMocks(view: View?) {
        // Throws if the dialog is no longer attached to an activity.
        requireActivity().startActivity(Intent(requireActivity(), MocksActivity::class.java))
    }

    private fun clearTokens(view: View?) {
        // Blocks the caller until the token store has been cleared on a background dispatcher
        runBlocking {
            withContext(Dispatchers.Default) { tokenStore.clearAllTokens() }
        }
    }

    private fun crashApp(view: View?) {
        // Does nothing when actionHandler is null.
        actionHandler?.crashApp()
    }
}
