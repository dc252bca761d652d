/*
 * Shows a tooltip as a dialog across the top of the screen and reports its closing to a callback
 * the caller supplies. The companion show builds the fragment, stores the callback and adds it to
 * the manager; both the close button and the dialog's dismiss listener lead to that callback.
 */
package app.valtetro.debug

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.HotspotsTooltipBinding as HotspotsTooltipLayoutBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R

internal class HotspotsTooltipDialog : DialogFragment(R.layout.hotspots_tooltip_layout) {

  /**
   * Held only in this instance, not in saved state; when null, dismissal is reported to nobody,
   * since both callers use a safe call.
   */
  private var onDismissed: (() -> Unit)? = null

  /**
   * The factory binds through requireView, so this binding is usable only once the view exists,
   * from onViewCreated on.
   */
  private val binding by viewBinding(ViewBindingFactory())

  override fun onStart() {
    super.onStart()

    // Set in onStart because the dialog's window exists by then; the transparent background leaves
    // only the layout's own drawing visible.
    dialog?.window?.apply {
      setLayout(MATCH_PARENT, WRAP_CONTENT)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setGravity(Gravity.TOP)
    }

    // The dialog's own dismiss listener belongs to DialogFragment; onDismiss hands the dismissal
    // on so the fragment is removed and onStart does not show the closed tooltip again.
    dialog?.setOnDismissListener {
      onDismiss(it)
      onDialogDismissed()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setOnClickListener { handleCloseClick() }
  }

  private fun onDialogDismissed() {
    onDismissed?.invoke()
  }

  private fun handleCloseClick() {
    // Allowing state loss lets the close button work even after the host has saved its state,
    // where a plain dismiss would throw.
    dismissAllowingStateLoss()
    onDismissed?.invoke()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return HotspotsTooltipLayoutBinding.inflate(inflater, container, false).root
  }

  fun setOnDismissed(runnable: (() -> Unit)?) {
    onDismissed = runnable
  }

  private class ViewBindingFactory : (Fragment) -> HotspotsTooltipLayoutBinding {
    override fun invoke(fragment: Fragment): HotspotsTooltipLayoutBinding {
      return HotspotsTooltipLayoutBinding.bind(fragment.requireView())
    }
  }


  companion object {
    fun show(fragmentManager: FragmentManager, onDismissed: () -> Unit) {
      HotspotsTooltipDialog().apply {
        // The callback is stored before show, so it is in place before the dialog can be
        // dismissed.
        this.setOnDismissed(onDismissed)
        show(fragmentManager, "ValteTroTooltipDialog")
      }
    }
  }
}
