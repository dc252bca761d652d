/*
 * Shows one invoice, passed in the fragment arguments, in a bottom sheet: its date, number, net
 * and gross totals, and its article lines, which the view model loads by transaction id. The view
 * model pushes loading, articles, errors, PDF progress and PDF file names through relays.
 * getTrackingListeners subscribes to each relay on the main thread, and each handler updates views
 * or starts an intent. Opening and sharing go through the view model, which replies with a file
 * name in the cache's mrInvoices folder, exposed through FileProvider. The cachedPdfState
 * observer, together with openRequested, decides whether the PDF buttons or a Play Store search
 * prompt are shown.
 */
package app.invoice

import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetDialog
import app.companion.CardCleanupJob
import app.extensions.dpToPx
import app.extensions.openPlayStoreSearch
import app.invoices.ui.InvoiceArticleAdapter
import app.synelio.SyneLioDetailsViewModel
import app.user.CountryManager
import app.extensions.setOnClick
import app.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLio
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLioArticlesWrapper
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import app.ui.binding.InvoiceDetailBinding as SyneLioDetailsFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import io.reactivex.disposables.Disposable

class SyneLioDetailsFragment : BaseBottomSheetDialog(R.layout.mr_invoice_details_fragment) {

    /**
     * Resolved from requireView, so it can only be touched between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding { fragment -> SyneLioDetailsFragmentBinding.bind(fragment.requireView()) }

    private val viewModel by viewModel<SyneLioDetailsViewModel>()
    private val formatter by inject<CountryManager>()

    /**
     * Set by openPdf and read by onPdfStatusChanged, so the Play Store prompt appears only after
     * the user has tried to open the PDF.
     */
    private var openRequested: Boolean = false

    /**
     * The argument is cast to a non-null SyneLio, so a fragment not built through newInstance
     * fails on first access.
     */
    private val invoice by lazy { arguments?.getSerializable(ARGUMENT_INVOICE) as SyneLio }

    private val dateFormatter = CardCleanupJob()

    companion object {
        private val TAG = SyneLioDetailsFragment::class.java.simpleName
        private const val ARGUMENT_INVOICE = "invoice_argument"

        // The invoice travels as a Serializable in the arguments, so it survives the fragment
        // being recreated.
        fun newInstance(invoice: SyneLio) =
            SyneLioDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_INVOICE, invoice)
                }
            }
        fun getTag() = TAG
    }

    override fun initViews() {
    }

    /**
     * Each stream is moved to the main thread with observeOn before its handler touches views.
     */
    override fun getTrackingListeners(): List<Disposable> {
        return listOf(
            viewModel.loadingRelay.observeOn(AndroidSchedulers.mainThread()).subscribe(::onSearchingChanged),
            viewModel.customerArticlesRelay.observeOn(AndroidSchedulers.mainThread()).subscribe { customerArticles -> showArticles(customerArticles) },
            viewModel.closeRelay.observeOn(AndroidSchedulers.mainThread()).subscribe(::showDetailsError),
            viewModel.openingRelay.observeOn(AndroidSchedulers.mainThread()).subscribe { updateOpenPdfState(it) },
            viewModel.sharingRelay.observeOn(AndroidSchedulers.mainThread()).subscribe { updateShareState(it) },
            viewModel.openPdfPathRelay.observeOn(AndroidSchedulers.mainThread()).subscribe { filename -> openPdf(filename) },
            viewModel.sharePdfPathRelay.observeOn(AndroidSchedulers.mainThread()).subscribe { filename -> sharePdf(filename) },
            viewModel.errorRelay.observeOn(AndroidSchedulers.mainThread()).subscribe(::showDownloadError)
        )
    }

    override fun onPause() {
        viewModel.trackScreenDisappear()
        super.onPause()
    }

    /**
     * Runs on every resume, so returning from a PDF viewer or the Play Store re-checks the cached
     * PDF state.
     */
    override fun onResume() {
        super.onResume()
        requestPdfDownload()
        viewModel.trackScreenAppear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null invoice date leaves the date text empty.
        binding.syneLioDate.text = invoice.invoiceDate?.let { dateFormatter.format(it) }
        binding.syneLioDocumentNumber.text = invoice.invoiceNumber

        // Without an invoice number, the missing number is reported. The transactionId lookup
        // below still runs as well when an id is present.
        if (invoice.invoiceNumber.isNullOrBlank()) {
            // The transactionId lookup further down still runs afterwards when an id is present.
            viewModel.sendMissingInvoiceNumberDatadogEvent(invoice.invoiceDate, invoice.transactionId)
        }

        bindAmounts()

        binding.syneLioArticleRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Without a transactionId no lookup starts, and the header and article list are never made
        // visible.
        invoice.transactionId?.let { viewModel.loadInvoiceDetails(it) }

        binding.syneLioOpenPdfButton.setOnClick {
            viewModel.trackOpenPdf()
            viewModel.openPdf(invoice)
        }

        binding.syneLioShare.setOnClick {
            viewModel.trackSharePdf()
            viewModel.sharePdf(invoice)
        }

        binding.syneLioSearchOnGooglePlayButton.setOnClick {
            requireContext().openPlayStoreSearch()
        }

        // Add a BottomSheetCallback to listen for state changes
        dialog?.window?.decorView?.findViewById<View>(com.qualtrics.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Forwards every sheet state change to the view model.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Notify ViewModel about the state change
                    viewModel.onSheetStateChanged(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.cachedPdfState.observe(viewLifecycleOwner) { onPdfStatusChanged(it) }
    }

    private fun onSearchingChanged(isSearching: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not jump.
        binding.syneLioProgressBar.visibility = if (isSearching) View.VISIBLE else View.INVISIBLE
    }

    private fun showDownloadError(error: Throwable) {
        Snackbar.make(
            binding.syneLioDetailContentLayout,
            getString(R.string.Invoices_Download_Failed),
            Snackbar.LENGTH_LONG
        ).setAction(R.string.General_Retry) {
            // Retries through the same openPdf request the open button uses.
            retryDownload()
        }.show()
    }

    private fun retryDownload() {
        viewModel.openPdf(invoice)
    }

    /**
     * With no download link and no cached file, both PDF buttons are hidden. Example: link
     * present, openRequested true, file exists and no app resolves it, so the open button is
     * swapped for the Play Store button and label. The share button's visibility is left as it is
     * in that branch.
     */
    private fun onPdfStatusChanged(state: Pair<Boolean, String>) {
        val (exists, filePath) = state
        if (!hasDownloadLink() && !exists) {
            binding.syneLioOpenPdfButton.visibility = View.GONE
            binding.syneLioShare.visibility = View.GONE
        } else {
            val showPlayStoreSearch = openRequested && exists && !canOpenPdf(filePath)

            binding.syneLioOpenPdfButton.setVisible(!showPlayStoreSearch)
            binding.syneLioSearchOnGooglePlayButton.setVisible(showPlayStoreSearch)
            binding.syneLioNoPdfAppLabel.setVisible(showPlayStoreSearch)
        }
    }

    /**
     * Builds the same VIEW intent as openPdf and asks the package manager whether any activity can
     * handle it.
     */
    private fun canOpenPdf(filePath: String): Boolean {
        val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(getPdfUri(filePath), "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val packageManager = requireContext().packageManager
        return pdfIntent.resolveActivity(packageManager) != null
    }

    private fun showArticles(customerArticles: List<SyneLioArticlesWrapper.Embedded.CustomerArticle>) {
        // Each emission replaces the adapter with a new one over the given list.
        binding.syneLioArticleRecyclerView.adapter =
            InvoiceArticleAdapter(customerArticles, viewModel.price, formatter)

        binding.syneLioHeaderContainer.setVisible(true)
        binding.syneLioArticleRecyclerView.setVisible(true)

        // Sheet height: container height minus the action bar and a 24dp margin
        val height = dialog?.findViewById<FrameLayout>(com.qualtrics.R.id.container)?.measuredHeight?.minus(
            getThemeDimension(requireContext(), com.qualtrics.R.attr.actionBarSize) + dpToPx(24)
        )

        (dialog?.findViewById<FrameLayout>(com.qualtrics.R.id.design_bottom_sheet))?.let { bottomSheet ->
            height?.let { peekHeight ->
                bottomSheet.layoutParams?.height = peekHeight
                // Posted, so the peek height is applied after the height change has gone through
                // layout.
                bottomSheet.post { applyPeekHeight(bottomSheet, peekHeight) }
                // The sheet is expanded only when both the sheet view and the computed height
                // exist.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * The Unit value carries nothing; the signature only matches the close relay.
     */
    private fun showDetailsError(completable: Unit) {
        Snackbar.make(
            binding.syneLioDetailContentLayout,
            getString(R.string.Invoices_Detail_Error_DetailsNotAvailable),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun applyPeekHeight(bottomSheet: FrameLayout, peekHeight: Int) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = peekHeight
    }

    private fun hasDownloadLink(): Boolean {
        // A missing links object, download entry or href, or an empty href, all count as no link.
        return !invoice.links?.download?.href.isNullOrEmpty()
    }

    private fun updateOpenPdfState(isDownloading: Boolean) {
        // The label is cleared so the progress bar shown over the button is visible.
        binding.syneLioOpenPdfButton.text =
            if (isDownloading) {
                ""
            } else {
                getString(R.string.Invoices_Detail_OpenReceipt_Button)
            }
        binding.syneLioPdfProgressBar.setVisible(isDownloading)

    }

    private fun updateShareState(isSharing: Boolean) {
        // While sharing, the share button is replaced by its spinner.
        binding.syneLioShareProgressBar.setVisible(isSharing)
        binding.syneLioShare.setVisible(!isSharing)
    }

    /**
     * The authority must match a provider declared for packageName.provider, and the file must lie
     * under cacheDir/mrInvoices. Otherwise FileProvider throws IllegalArgumentException.
     */
    private fun getPdfUri(filePath: String) = FileProvider.getUriForFile(
        requireContext(),
        requireContext().packageName + ".provider",
        File(File(requireContext().cacheDir, "mrInvoices"), filePath)
    )

    private fun openPdf(filePath: String) {
        // Set before the check, so if the viewer is missing, the state refresh below can show the
        // Play Store prompt.
        openRequested = true
        if (canOpenPdf(filePath)) {
            val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(getPdfUri(filePath), "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(pdfIntent)
        } else {
            // Asks the view model again about the cached file, which drives onPdfStatusChanged.
            requestPdfDownload()
        }
    }

    /**
     * onResume calls this without arguments, so the default name is what reaches hasCachedPdfFile.
     */
    private fun requestPdfDownload(filePath: String = "dummy") {
        viewModel.hasCachedPdfFile(invoice, filePath)
    }

    @SuppressLint("SetTextI18n")
    private fun bindAmounts() {
        // When this is true, net is the primary price: the net label is used and the net total is
        // highlighted. Otherwise gross takes both roles.
        val isNETPrimary = viewModel.isPriceAvailable()
        val currency = viewModel.getCurrency()

        val priceLabel = if (isNETPrimary) {
            getString(R.string.Invoices_List_Net)
        } else {
            getString(R.string.Invoices_List_Gross)
        }

        binding.syneLioPriceHeader.text =
            if (formatter.getCountryCode() == "RS") ""
            else "${CompanionCurrency.getCurrencySymbol(currency)} $priceLabel"

        binding.syneLioTotalNet.apply {
            text = CompanionCurrency.format(
                invoice.netAmount?.toFloat(),
                currency
            )
            if (isNETPrimary) {
                setTextAppearance(R.style.Subtitle2)
                setTextColor(ContextCompat.getColor(context, R.color.brand1))
            }
        }
        binding.syneLioTotalGross.apply {
            text =
                CompanionCurrency.format(
                    invoice.grossAmount?.toFloat(),
                    currency
                )
            if (!isNETPrimary) {
                setTextAppearance(R.style.Subtitle2)
                setTextColor(ContextCompat.getColor(context, R.color.brand1))
            }
        }
    }

    private fun sharePdf(filePath: String) {
        val pdfUri = getPdfUri(filePath)

        // The stream goes in a chooser intent, and the read grant is added to that chooser so the
        // chosen app can read the content URI.
        val pdfIntent = ShareCompat.IntentBuilder(requireActivity())
            .setType("application/pdf")
            .setStream(pdfUri)
            .createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivity(pdfIntent)
    }

    private fun getThemeDimension(context: Context, attrId: Int): Int {
        // Reads a single attribute, so the value sits at index 0. It falls back to 0 if the theme
        // lacks the attribute.
        val typedArray = context.obtainStyledAttributes(intArrayOf(attrId))
        val dimension = typedArray.getDimensionPixelSize(0, 0)
        // The TypedArray must be recycled after use, so it is released before returning.
        typedArray.recycle()
        return dimension
    }
}
