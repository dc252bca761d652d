/*
 * Builds a debug bottom sheet that lists saved test logins from DebugPreferences and lets the
 * tester pick, save or remove one. newInstance puts the current credentials into the arguments,
 * and setupDialog reads them back to hide that login from the list and to choose what the bottom
 * button does. Picking reports through the listener given to setListener, while save and remove
 * write the changed list back to the store, and each then dismisses the sheet.
 */
package debug

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.extensions.dpToPxWith
import app.storage.DebugPreferences
import app.storage.DebugPreferences.User as DebugUser
import com.pelratro.app.companion.ui.mocks.MocksActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import android.content.Intent

class LoginDebugDialog : DebugBottomSheetDialog() {

    companion object {
        private const val ARGS_USERNAME = "args_username"
        private const val ARGS_PASSWORD = "args_password"

        /**
         * The credentials travel in the arguments Bundle; setupDialog treats them as the current
         * login only when both keys hold non-null strings.
         */
        fun newInstance(username: String, password: String): LoginDebugDialog {
            val fragment = LoginDebugDialog()
            fragment.arguments = Bundle().also {
                it.putString(ARGS_USERNAME, username)
                it.putString(ARGS_PASSWORD, password)
            }
            return fragment
        }
    }

    private var loginListener: LoginSelectionListener? = null
    fun setListener(listener: LoginSelectionListener?) {
        this.loginListener = listener
    }

    /**
     * Resolved lazily through Koin on first access, which happens when setupDialog reads
     * debugUsers.
     */
    val store: DebugPreferences by inject()

    @SuppressLint("SetTextI18n")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val ctx = context

        val contentView = View.inflate(ctx, R.layout.login_debug_menu_dialog, null)
        dialog.setContentView(contentView)

        val root: LinearLayout = contentView.findViewById(R.id.loginDebugRoot)

        val users = store.debugUsers
        val username = arguments?.getString(ARGS_USERNAME)
        val password = arguments?.getString(ARGS_PASSWORD)
        // If either argument is missing this stays null, so no stored user is filtered out below
        // and the remove branch cannot be taken.
        val loggedInUser = if (username != null && password != null) DebugUser(username, password) else null

        for (user in users) {
            // Compared with equals, so a stored entry matching both the current username and
            // password gets no row; for example, stored A, B and C with B logged in yields rows
            // for A and C.
            if (user != loggedInUser) {
                // Each row goes in before the root's current last child, so rows keep the order of
                // users and all sit above that last view.
                val tv = TextView(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val padPx = this@LoginDebugDialog.resources.displayMetrics.dpToPxWith(16)
                    setPadding(padPx, padPx, padPx, padPx)
                    text = "Load ${user.username}"
                    isClickable = true
                    val resolved = TypedValue()
                    requireActivity().theme.resolveAttribute(
                        android.R.attr.selectableItemBackground, resolved, true
                    )
                    // With resolveRefs true, a nonzero resourceId means the attribute names a
                    // drawable; otherwise data is used as a raw color.
                    if (resolved.resourceId != 0) {
                        setBackgroundResource(resolved.resourceId)
                    } else {
                        setBackgroundColor(resolved.data)
                    }
                    setOnClickListener { onLoginSuggestionClicked(user) }
                }
                // Insert before the last child of the root
                root.addView(tv, root.childCount - 1)
            }
        }
        contentView.findViewById<TextView>(R.id.debugCrashAppTextView).setOnClickListener {
            onCrashAppClicked()
        }

        contentView.findViewById<TextView>(R.id.mockAPI).setOnClickListener {
            onMockApiClicked()
        }

        contentView.findViewById<TextView>(R.id.clearTokens).setOnClickListener {
            onClearTokensClicked()
        }


        val addBtn: Button = contentView.findViewById(R.id.loginDebugAddButton)
        // The list never contains null, so reaching this branch means both arguments were non-null
        // and the !! below cannot fail.
        if (loggedInUser in users) {
            // Current login is already saved → offer to remove it
            addBtn.text = "Remove $username"
            addBtn.visibility = View.VISIBLE
            addBtn.backgroundTintList = ColorStateList.valueOf(Color.RED)
            addBtn.setOnClickListener {
                onRemoveLoginClicked(
                    users,
                    username!!,
                    password!!
                )
            }
        }
        else if (!(username.isNullOrEmpty()) && !(password.isNullOrEmpty())) {
            // Reached only when the current pair is not stored and both strings are non-empty, so
            // this button never adds a duplicate pair.
            addBtn.text = "Save $username"

            addBtn.visibility = View.VISIBLE

            addBtn.setOnClickListener {
                onSaveLoginClicked(
                    users,
                    username,
                    password
                )
            }
        } else {
            addBtn.visibility = View.GONE
        }
    }

    private fun onCrashAppClicked() {
        loginListener?.crashApp()
    }

    private fun onMockApiClicked() {
        requireContext().startActivity(Intent(requireActivity(), MocksActivity::class.java))
    }

    private fun onClearTokensClicked() {
        // runBlocking holds the main thread that delivered the click until the clear on
        // Dispatchers.IO returns.
        runBlocking {
            withContext(Dispatchers.IO) {
                tokenStore.clearAllTokens()
            }
        }
    }

    private fun onLoginSuggestionClicked(user: DebugUser) {
        // With no listener set, the choice is dropped but the sheet still closes.
        loginListener?.onLoginChosen(user.username, user.password)
        dismiss()
    }

    private fun onRemoveLoginClicked(
        users: ArrayList<DebugUser>,
        username: String,
        password: String
    ) {
        // Removes only the first equal entry from the list read in setupDialog, then hands the
        // whole mutated list back to the store.
        users.remove(DebugUser(username, password))
        store.debugUsers = users
        dismiss()
    }

    private fun onSaveLoginClicked(
        users: ArrayList<DebugUser>,
        username: String,
        password: String
    ) {
        // Appends, so the new login becomes the last row the next time the sheet is built.
        users.add(DebugUser(username, password))
        store.debugUsers = users
        dismiss()
    }

}
