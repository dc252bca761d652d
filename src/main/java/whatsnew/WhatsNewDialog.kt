/*
 * Shows the what's-new list in a dialog fragment, moving items from WhatsNewViewModel LiveData
 * into a FastAdapter-backed RecyclerView. Creating and dismissing the dialog are forwarded to the
 * view model for tracking. After the view is created, the root layout's height is capped at 70
 * percent of the screen, either at once if the layout is already done or on its first layout
 * through HeightLimitListener, and the window is made full width.
 */
package whatsnew

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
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
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDialogFragment
import app.ui.binding.WhatsNewDialogBinding
import androidx.core.view.updateLayoutParams
import com.pelratro.app.companion.utils.viewbinding.viewBinding

class WhatsNewDialog : BaseDialogFragment() {
    companion object Factory {
        fun create(): WhatsNewDialog {
            return WhatsNewDialog()
        }
    }

    /**
     * The view model is resolved on first access, which happens in onCreate.
     */
    private val viewModel: WhatsNewViewModel by lazy {
        getViewModel<WhatsNewViewModel>()
    }
    private val binding: WhatsNewDialogBinding by viewBinding { fragment ->
        WhatsNewDialogBinding.bind(fragment.requireView())
    }

    /**
     * On API S and above the current window bounds are used; older versions read the real metrics
     * of display 0, which include system bar areas.
     */
    private fun getScreenHeight(context: Context): Int {
        val height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            height = context.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            context.getSystemService(DisplayManager::class.java).getDisplay(0).getRealMetrics(metrics)
            height = metrics.heightPixels
        }
        return height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, so a recreated fragment logs the open event again.
        viewModel.onOpen()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val itemAdapter = ItemAdapter<WhatsNewItem>()

        binding.whatsNewRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = FastAdapter.with(itemAdapter)
        }

        // Observing with the view lifecycle owner stops updates once the view is destroyed; each
        // emission replaces the whole list.
        viewModel.items.observe(viewLifecycleOwner) {
            itemAdapter.set(it)
        }

        // The load is requested after the observer is attached, so the list the view model
        // publishes reaches the adapter.
        viewModel.getWhatsNewItems(requireContext())

        // restrict max height to 70% of the screen height
        val screenHeight = getScreenHeight(requireContext())
        // Example: a screen height of 2400 px gives 1680.
        val maxHeight = (screenHeight * 0.70f).toInt()
        val layoutRoot = binding.rootLayout
        // If layout is finished and not pending, the height is checked now; otherwise a one-shot
        // listener waits for the first layout.
        if (ViewCompat.isLaidOut(layoutRoot) && !layoutRoot.isLayoutRequested) {
            if (layoutRoot.height > maxHeight) {
                // The height is only ever reduced; shorter content keeps its own height.
                layoutRoot.updateLayoutParams { height = maxHeight }
            }
        } else {
            layoutRoot.addOnLayoutChangeListener(HeightLimitListener(maxHeight))
        }

        dialog?.window?.let { window ->
            window.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * This listener removes itself on its first call, so the cap is applied once. The layout
     * triggered by the height update does not run it again.
     */
    class HeightLimitListener(private val maxHeight: Int) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)

            if (view.height > maxHeight) {
                view.updateLayoutParams { height = maxHeight }
            }
        }
    }

    override fun initViews() {
    }

    override fun getTrackingListeners(): List<io.reactivex.disposables.Disposable> {
        return listOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated here, and the viewBinding delegate later binds through
        // requireView(), so binding is usable only from onViewCreated onward.
        return WhatsNewDialogBinding.inflate(inflater, container, false).root
    }
}
