/*
 * Shows one feature introduction in a dialog, looked up by the id that newInstance stores in the
 * arguments bundle under "feature_introduction_id". onViewCreated widens the window, asks
 * VeldeVoViewModel for the feature and, once it arrives, fills the tag, title, text and buttons,
 * marks the feature as shown and tracks the open. The actionClicked flag is shared by the two
 * button listeners and onDismiss, so each dismissal is tracked either as an ok close or as a
 * close-x, never both. The root view is capped at 70% of the screen height after layout.
 */
package veldevo

import android.content.Context
import android.content.DialogInterface
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import app.base.BaseDialogFragment
import io.reactivex.disposables.Disposable
import app.ui.binding.FeatureIntroDialogBinding as VeldeVoDialogBinding
import androidx.core.view.updateLayoutParams
import app.extensions.setVisible
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class VeldeVoDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(
            veldeVoId: String,
            callback: (() -> Unit)? = null,
        ) = VeldeVoDialog()
            .apply {
                // The callback lives only in this field and is run by both buttons before the
                // dialog dismisses.
                onActionCallback = callback
                arguments = Bundle().apply {
                    putString("feature_introduction_id", veldeVoId)
                }
            }

    }

    /**
     * The binding attaches to requireView(), so it is only usable once onCreateView has returned
     * the inflated root.
     */
    private val binding by viewBinding { fragment -> VeldeVoDialogBinding.bind(fragment.requireView()) }
    private val viewModel: VeldeVoViewModel by viewModel()
    /**
     * Set by a button listener before dismiss(), so onDismiss can tell a button close from any
     * other close.
     */
    private var actionClicked = false
    var onActionCallback: (() -> Unit)? = null

    private fun getScreenHeight(context: Context): Int {
        // On API 31 and up this is the current window's bounds. Below that it is the real metrics
        // of display 0, which include system bars.
        return if (Build.VERSION.SDK_INT >= 31) {
            context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.bounds.height()
        } else {
            val dm = DisplayMetrics()
            context.getSystemService(DisplayManager::class.java).getDisplay(0).getRealMetrics(dm)
            dm.heightPixels
        }
    }

    /**
     * "primary" and "text" each touch only one button, and the other keeps its layout visibility.
     * Null or any other type calls setVisible(false) on both.
     */
    private fun updateButtons(type: String?) {
        when (type) {
            "primary" -> binding.introDefaultButton.setVisible(true)
            "text" -> binding.introTextButton.setVisible(true)
            else -> {
                binding.introDefaultButton.setVisible(false)
                binding.introTextButton.setVisible(false)
            }
        }
    }

    private fun updateTag(type: String?) {
        // "updated" gets an orange tag and "new" a red one. Null or any other value hides the tag.
        when (type) {
            "updated" -> {
                binding.introTag.text =
                    requireContext().getString(R.string.Onboarding_Tag_Updated_Caps)
                binding.introTag.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_orange)
                binding.introTag.setVisible(true)
            }
            "new" -> {
                binding.introTag.text =
                    requireContext().getString(R.string.Onboarding_Tag_New_Caps)
                binding.introTag.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_red)
                binding.introTag.setVisible(true)
            }

            else -> {
                binding.introTag.setVisible(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = VeldeVoDialogBinding.inflate(layoutInflater, container, false).root

    override fun initViews() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissed without tapping a button
        if (!actionClicked) {
            // Reached for every dismissal without a button tap, such as back or a tap outside, and
            // tracked as close-x.
            viewModel.onCloseX()
        }
    }

    override fun getTrackingListeners() = listOf<Disposable>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }

        // Limit the dialog to 70% of the screen height
        val currentScreenHeight = getScreenHeight(requireContext())
        // With a 2400 px screen the cap is 1680 px.
        val cutOfHeight = currentScreenHeight * 0.7f

        // If the feature is null or no localized message can be built, nothing is filled in,
        // marked shown or tracked, and the layout keeps its defaults.
        viewModel.getFeatureById(arguments?.getString("feature_introduction_id")) {
            if (it != null) {
                viewModel.buildMessageEntity(it, requireContext())?.let { entity ->
                    updateTag(it.tag)
                    setTitle(entity.title.toString())
                    setDescription(entity.content.toString())
                    updateButtons(it.buttonType)
                    // The feature counts as seen as soon as its content is shown, whether or not a
                    // button is tapped.
                    viewModel.setFeatureAsShown(it)
                    binding.introDefaultButton.setOnClickListener {
                        // Set before dismiss() so that onDismiss skips the close-x tracking.
                        actionClicked = true
                        viewModel.onCloseOk()
                        onActionCallback?.invoke()
                        dismiss()
                    }
                    binding.introTextButton.setOnClickListener {
                        actionClicked = true
                        viewModel.onCloseOk()
                        onActionCallback?.invoke()
                        dismiss()
                    }
                    viewModel.trackOpen(it)
                }
            }

        }

        // Runs once, after the next layout pass. It only ever shrinks the view: a 1800 px root is
        // set to 1680 px when the cap is 1680 px.
        binding.root.doOnLayout { child ->
            val height = child.height
            if (height > cutOfHeight) {
                child.updateLayoutParams { this.height = cutOfHeight.toInt() }
            }
        }
    }

    private fun setTitle(text: String) {
        binding.introTitle.setText(text)
    }

    private fun setDescription(text: String) {
        binding.introText.setText(text)
    }
}
