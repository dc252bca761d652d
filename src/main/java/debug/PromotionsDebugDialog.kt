/*
 * A debug bottom sheet that inflates a shared debug menu layout, wires three of its entries to
 * actions, and appends a checkbox bound to a stored preference. The settings object is injected
 * through Koin, read once to set the checkbox's starting state, then written on every toggle.
 * Listeners are attached only in setupDialog, which must run first because it assigns contentView.
 */
package debug

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.storage.DebugPreferences
import com.pelratro.app.companion.ui.mocks.MocksActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PromotionsDebugDialog : DebugBottomSheetDialog(), KoinComponent {
    private lateinit var contentView: View

    /**
     * Resolved lazily through Koin on first access, which happens in setupDialog when the
     * checkbox's initial state is read.
     */
    private val settings: DebugPreferences by inject()

    override fun setupDialog(dialog: Dialog, style: Int) {
        // contentView is lateinit and assigned only here, so reading it before setupDialog runs
        // throws.
        contentView = View.inflate(context, R.layout.generic_debug_menu_dialog, null)
        dialog.setContentView(contentView)

        val list = contentView.findViewById<LinearLayout>(R.id.debugMenuInnerLinearLayout)

        val button: TextView = list.findViewById(R.id.mockAPI)
        button.setOnClickListener(this::onMockApiClick)

        contentView.findViewById<TextView>(R.id.clearTokens).setOnClickListener(this::onClearTokensClick)

        contentView.findViewById<TextView>(R.id.clearCachedCatalogs)
            .setOnClickListener(this::onClearCachedCatalogsClick)

        // Built in code and added after the layout's existing children, so it shows at the end of
        // the list, with margin_8 on the left and right and no vertical margin.
        val nativeCatalogCheckbox = CheckBox(requireContext()).apply {
            val marginParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT)
            marginParams.setMargins(resources.getDimensionPixelSize(R.dimen.margin_8), 0, resources.getDimensionPixelSize(R.dimen.margin_8), 0)

            layoutParams = marginParams
            text = "Activate native e-catalogs"
            // Set before the change listener is attached, so this initial value does not write
            // back to settings.
            isChecked = settings.isNativeValteTro
        }

        nativeCatalogCheckbox.setOnCheckedChangeListener(this::onNativeCatalogsToggled)
        list.addView(nativeCatalogCheckbox)
    }

    private fun onMockApiClick(view: View) {
        val intent = Intent(requireActivity(), MocksActivity::class.java)
        requireActivity().startActivity(intent)
    }

    /**
     * runBlocking holds the calling thread until the IO-dispatched clear returns, and the dialog
     * stays open afterwards.
     */
    private fun onClearTokensClick(view: View) = runBlocking {
        withContext(Dispatchers.IO) { tokenStore.clearAllTokens() }
    }

    private fun onClearCachedCatalogsClick(view: View) {
        // The dialog is dismissed only after the refresh finishes, because runBlocking waits for
        // it.
        runBlocking {
            withContext(Dispatchers.IO) { debugStore.refreshCatalogs() }
        }
        dismiss()
    }

    private fun onNativeCatalogsToggled(compoundButton: CompoundButton, isChecked: Boolean) {
        // Stored at once on each toggle, with no confirmation step and no dismiss.
        settings.isNativeValteTro = isChecked
    }

    companion object
}
