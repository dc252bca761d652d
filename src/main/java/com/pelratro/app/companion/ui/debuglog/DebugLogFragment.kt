/*
 * Shows the debug log as plain text in a WebView and lets the user jump to its end or share it.
 * Loading starts in onViewCreated through the view model. The text, or a failure signal, comes
 * back over the two streams returned by getSubscriptions, which update the WebView or reveal the
 * no-log message on the main thread. The options menu drives scrolling and sharing, and sharing
 * asks the view model for a URI to the log.
 */
package com.pelratro.app.companion.ui.debuglog

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.base.BaseFragment
import app.ui.binding.DebugLogBinding as DebugLogFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.debug.DebugLogViewModel
import app.extensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.user.QualtricsSurveyManager.SurveyTrigger

class DebugLogFragment : BaseFragment(R.layout.debug_log_fragment) {

    private val binding by viewBinding { fragment -> DebugLogFragmentBinding.bind(fragment.requireView()) }
    private val debugLogViewModel by viewModel<DebugLogViewModel>()

    /**
     * The log stream is subscribed on the IO scheduler and observed on the main thread, because
     * the WebView may only be touched from the UI thread.
     */
    override fun getSubscriptions(): List<Disposable> = listOf(
        debugLogViewModel.logText
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadLogText(it) },
        debugLogViewModel.loadError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showNoLogMessage(it) }
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.debug_log_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.debug_log_menu_scroll_down -> {
                scrollToBottom()
                true
            }
            R.id.debug_log_menu_share -> {
                shareLog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pinch zoom is enabled, while the on-screen zoom buttons stay hidden.
        binding.debugLogWebView.apply {
            settings.setBuiltInZoomControls(true)
            settings.setDisplayZoomControls(false)
        }
        debugLogViewModel.loadLog(requireContext())
        // Without this flag, the fragment's menu callbacks above are not invoked.
        setHasOptionsMenu(true)
        triggerSurvey(SurveyTrigger.DEBUG_LOG_PRESENTED)
    }

    override fun initViews() = Unit

    private fun loadLogText(log: String) {
        binding.debugLogWebView.apply {
            // <plaintext> makes the WebView render the log verbatim instead of as HTML
            loadDataWithBaseURL("", "<plaintext>$log", "text/html", "UTF-8", "")
        }
    }

    /**
     * The error carries no data and only makes the no-log text visible.
     */
    private fun showNoLogMessage(error: Unit) {
        binding.debugLogNoLogTextView.show(true)
    }

    private fun scrollToBottom() {
        binding.debugLogWebView.apply {
            // contentHeight is in density-independent units, so it is scaled to pixels; for
            // example, 1000 at density 2.5 scrolls to 2500.
            scrollTo(0, (contentHeight * this@DebugLogFragment.resources.displayMetrics.density).toInt())
        }
    }

    private fun shareLog() {
        val logUri = debugLogViewModel.getLogUri(requireContext())
        // The read-permission flag lets the chosen app open the log URI.
        Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, logUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .also { requireContext().startActivity(Intent.createChooser(it, null)) }
    }

}
