/*
 * Shows a debug bottom sheet whose buttons act on app state: crashing the app, opening the mock
 * API screen, clearing stored tokens, hotspot settings or VeldeVo data, and toggling forced mocked
 * products. The three dependencies are fetched lazily from Koin, so each is resolved on first use,
 * from a click or from onViewCreated, not when the dialog is constructed. onCreateView inflates
 * the layout, binding wraps the fragment's view through bind(), and onResume and onPause report
 * foreground changes to the listener.
 */
package app.valtetro.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.domain.managers.HotspotsSettingsManager
import app.storage.DebugPreferences
import app.user.VeldeVoManager
import app.ui.binding.DebugCatalogsDialogBinding as DebugValteTroDialogBinding
import com.pelratro.app.companion.ui.mocks.MocksActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import debug.DebugBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class RenmeBexDebugDialog : DebugBottomSheetDialog(), KoinComponent {

    companion object {}

    val catalogService: VeldeVoManager by lazy {
        getKoin().get()
    }

    private val preferences: HotspotsSettingsManager by lazy {
        getKoin().get()
    }

    private val settings: DebugPreferences by lazy {
        getKoin().get()
    }

    /**
     * Usable only while the fragment has a view, because bind reads requireView(), which throws
     * when there is none.
     */
    private val binding by viewBinding { DebugValteTroDialogBinding.bind(it.requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.debugCrashAppTextView.setOnClickListener {
            actionHandler?.crashApp()
        }
        binding.mockAPI.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), MocksActivity::class.java))
        }
        binding.clearTokens.setOnClickListener {
            // Waits until the stored tokens are cleared before closing the dialog.
            runBlocking(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    tokenStore.clearAllTokens()
                }
            }
            dismiss()
        }
        // preferences.clear() is a plain call here, so it finishes on the click thread before the
        // dialog is dismissed.
        binding.clearTooltip.setOnClickListener {
            preferences.clear()
            dismiss()
        }
        // Dismisses only after the introductions are cleared; lifecycleScope cancels both if the
        // dialog is destroyed first.
        binding.clearVeldeVo.setOnClickListener {
            lifecycleScope.launch {
                catalogService.clear()
                dismiss()
            }
        }

        // The checkbox starts from the stored flag, and each click writes its new checked state
        // straight back, so the setting persists without a separate save step.
        binding.forceMockedProducts.let {
            it.isChecked = settings.isForceMockedRenmeBexProducts
            it.setOnClickListener {
                settings.isForceMockedRenmeBexProducts = binding.forceMockedProducts.isChecked
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DebugValteTroDialogBinding.inflate(inflater, container, false).root
    }

    override fun onResume() {
        super.onResume()
        listener?.onForegroundChanged(true)
    }

    override fun onPause() {
        super.onPause()
        listener?.onForegroundChanged(false)
    }
}
