package webview

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseFragment
import app.ui.binding.WebViewScreenBinding
import config.ServerUrls
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the page WebViewActivity was started for: its "URL" extra, sent with the "Authorization"
 * extra when there is one, under the "title" extra; "trackingName" names the tracked feature.
 */
class WebViewFragment : BaseFragment(R.layout.web_view_screen) {

    private val viewModel: WebViewViewModel by viewModel()

    private val trackingName: String?
        get() = activity?.intent?.getStringExtra("trackingName")

    override fun getSubscriptions(): List<Disposable> = listOf()

    override fun initViews() {
        val intent = requireActivity().intent
        val binding = WebViewScreenBinding.bind(requireView())
        binding.titleText.text = intent.getStringExtra("title").orEmpty()
        binding.closeButton.setOnClickListener { requireActivity().finish() }
        binding.loadingAnimationView.setVisibleAndStart(true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.loadingAnimationView.setVisibleAndStart(false)
            }
        }
        // A page named by a relative path (the configuration's legal pages) lies on the app's server.
        val url = intent.getStringExtra("URL")?.let { if (Uri.parse(it).isAbsolute) it else ServerUrls(get()).filesUrl + it } ?: return
        val authorization = intent.getStringExtra("Authorization")
        if (authorization != null) {
            binding.webView.loadUrl(url, mapOf("Authorization" to authorization))
        } else {
            binding.webView.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.openFeatureOrIgnore(trackingName, false)
    }

    override fun onPause() {
        super.onPause()
        viewModel.closeFeatureOrIgnore(trackingName)
    }
}
