/*
 * Builds a debug bottom sheet for the shopping list, appending crash, delete-all-items and
 * clear-login-suggestion rows below the mock-API and clear-tokens entries that the layout
 * provides. Deleting clears ShoppingListManager and then notifies itemsClearedListener, while
 * clearing suggestions calls LoginSuggestionManager.clear; both then dismiss. A lazily created
 * CompositeDisposable is disposed in onDestroy.
 */
package debug

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.domain.managers.LoginSuggestionManager
import app.shoppinglist.ShoppingListManager
import io.reactivex.disposables.CompositeDisposable
import com.pelratro.app.companion.ui.mocks.MocksActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class ShoppingListDebugDialog : DebugBottomSheetDialog() {

    companion object

    interface ItemsClearedListener : DebugActionHandler {
        fun onItemsCleared()
    }

    /**
     * Set from outside; when null, deleting still clears the repository and dismisses, just
     * without a notification.
     */
    var itemsClearedListener: ItemsClearedListener? = null

    private val repository: ShoppingListManager by inject()

    private val cache by lazy { CompositeDisposable() }
    private val actions: LoginSuggestionManager by inject()

    /**
     * Reading cache here forces its lazy value, so dispose() runs on destroy even if nothing used cache
     * earlier; it runs before super.onDestroy().
     */
    override fun onDestroy() {
        cache.dispose()
        super.onDestroy()
    }


    private lateinit var contentView: View

    @SuppressLint("SetTextI18n")
    override fun setupDialog(dialog: Dialog, style: Int) {
        contentView = View.inflate(
            context, R.layout.generic_debug_menu_dialog, null
        )

        dialog.setContentView(contentView)

        val root: LinearLayout = contentView.findViewById(R.id.debugMenuInnerLinearLayout)

        root.findViewById<TextView>(R.id.mockAPI).setOnClickListener { onMockApiClicked() }
        contentView.findViewById<TextView>(R.id.clearTokens).setOnClickListener { onClearTokensClicked() }

        // The cast requires the row layout's root to be a TextView; rows are appended in the order
        // crash, delete, clear login suggestion.
        var crashApp: TextView = View.inflate(
            context,
            R.layout.generic_debug_menu_dialog_textview,
            null
        ) as TextView

        crashApp.text = "Crash App"
        crashApp.setOnClickListener { onCrashAppClicked() }
        root.addView(crashApp)

        var deleteAllItems: TextView = View.inflate(
            context,
            R.layout.generic_debug_menu_dialog_textview,
            null
        ) as TextView

        deleteAllItems.text = "Delete All Items"
        deleteAllItems.setOnClickListener { onDeleteAllClicked() }
        root.addView(deleteAllItems)

        var clearLoginSuggestion: TextView = View.inflate(
            requireContext(),
            R.layout.generic_debug_menu_dialog_textview,
            null
        ) as TextView

        clearLoginSuggestion.text = "Clear login suggestion"
        clearLoginSuggestion.setOnClickListener { onClearLoginClicked() }
        root.addView(clearLoginSuggestion)
    }

    private fun onMockApiClicked() {
        requireActivity().startActivity(Intent(requireActivity(), MocksActivity::class.java))
    }

    private fun onClearTokensClicked() {
        // Blocks the main thread that delivered the click until the token clear on Dispatchers.IO
        // finishes.
        runBlocking {
            withContext(Dispatchers.IO) {
                tokenStore.clearAllTokens()
            }
        }
    }

    private fun onCrashAppClicked() {
        actionHandler?.crashApp()
    }

    private fun onClearLoginClicked() {
        actions.clear()
        dismiss()
    }

    /**
     * runBlocking waits for repository.clear() before notifying the listener, so the callback runs
     * after the clear has returned, and only then is the sheet closed.
     */
    private fun onDeleteAllClicked() = runBlocking {
        repository.clear()
        itemsClearedListener?.onItemsCleared()
        this@ShoppingListDebugDialog.dismiss()
    }
}
