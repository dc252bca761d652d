/*
 * Shows a non-cancelable dialog holding a Lottie progress view whose animation runs only while the
 * fragment is resumed. The window is made transparent once the view exists, and each resume widens
 * it to full width with a light dim.
 */
package loading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.LottieProgressBinding as LottieProgressFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R

/**
 * Shows simple progress dialog with animation
 */
class LottieProgressDialog : DialogFragment() {

    companion object

    /**
     * This binds to the view inflated in onCreateView, so it can only be used between view
     * creation and destruction.
     */
    private val binding by viewBinding(LottieProgressFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCancelable = false
    }

    override fun onPause() {
        super.onPause()
        binding.lottieProgressView.setVisibleAndStart(false)
    }

    override fun onResume() {
        super.onResume()
        // The window's layout params are edited and then assigned back, which is what makes the
        // full width and the 0.1 dim take effect.
        dialog?.window?.attributes?.apply {
            dialog!!.window!!.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 0.1f
            }.attributes = this
        }
        binding.lottieProgressView.setVisibleAndStart(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.lottie_progress_fragment, container, false)
}
